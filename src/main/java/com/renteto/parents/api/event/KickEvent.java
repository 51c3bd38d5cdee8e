package com.renteto.parents.api.event;

import com.renteto.parents.api.exception.ApiException;

/**
 * Posted on RxBus when the server logs this session out; KickOutHandler answers it.
 */
public class KickEvent {
    public final ApiException.KickType kickType;

    public KickEvent(ApiException.KickType kickType) {
        this.kickType = kickType;
    }
}
