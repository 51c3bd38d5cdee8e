/*
 * An answer whose result is a plain list of CampusCity entries, with no paging wrapper.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.CampusCity;
import java.util.List;

public class CampusCityResponse extends BaseResponse {
    public List<CampusCity> result;
}
