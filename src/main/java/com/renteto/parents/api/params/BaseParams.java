package com.renteto.parents.api.params;

/**
 * Fields any request may carry besides its own. FormParamMapper looks these three up by name
 * (getField), so they stay public; one left null is left out of the form.
 */
public class BaseParams {
    public String version;
    public String merchant_id;
    public String project_id;
}
