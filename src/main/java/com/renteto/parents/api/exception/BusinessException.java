package com.renteto.parents.api.exception;

/**
 * Thrown when the server answers with status false: the request arrived but was refused, with a
 * code and a message for the user.
 */
public class BusinessException extends RuntimeException {
    public final String code;

    public BusinessException(String code, String message) {
        super(message);
        this.code = code;
    }
}
