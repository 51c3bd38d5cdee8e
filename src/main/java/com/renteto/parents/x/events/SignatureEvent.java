package com.renteto.parents.x.events;

import android.graphics.Bitmap;

/**
 * Posted by the signature pad once the parent has signed; the order confirmation takes the
 * signature from it.
 */
public class SignatureEvent {
    private final Bitmap signature;

    public SignatureEvent(Bitmap signature) {
        this.signature = signature;
    }

    public Bitmap getSignature() {
        return signature;
    }
}
