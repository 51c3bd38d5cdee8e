/*
 * Collects extras into one Bundle by checking each value's runtime type, then copies them into an
 * intent or into a new Bundle.
 */
package com.renteto.parents.common.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The extras a screen is opened with, gathered by name and then put into the intent.
 */
public class IntentExtras {
    private final Bundle extras = new Bundle();

    public IntentExtras put(String name, Object value) {
        // Parcelable is tested before Serializable, so a value that is both is stored as
        // Parcelable; a value of none of these types, null included, is left out.
        if (value instanceof Parcelable) {
            extras.putParcelable(name, (Parcelable) value);
        } else if (value instanceof String) {
            extras.putString(name, (String) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(name, (Boolean) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(name, (Serializable) value);
        }
        return this;
    }

    public void applyTo(Intent intent) {
        intent.putExtras(extras);
    }

    public Bundle toBundle() {
        return new Bundle(extras);
    }
}
