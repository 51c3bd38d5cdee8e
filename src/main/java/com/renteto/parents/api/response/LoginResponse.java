/*
 * Login answer whose result pairs the Parent that signed in with its Token, held in token_infos.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;

public class LoginResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public Parent parent;
        public Token token_infos;
    }
}
