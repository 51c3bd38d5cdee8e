package com.renteto.parents.api.exception;

/**
 * Thrown on the kick path: the server answered that this session was logged out.
 */
public class ApiException extends RuntimeException {

    /**
     * System: forced off by the system or an administrator (API_COMM_008). BeKicked: logged in on
     * another device (API_COMM_007).
     */
    public enum KickType {
        System,
        BeKicked
    }

    public ApiException() {
        super();
    }
}
