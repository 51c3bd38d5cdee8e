package com.renteto.parents.common.M.permission;

import android.Manifest;

/**
 * The permissions the app asks for, in groups.
 */
public final class Permissions {
    private Permissions() {
    }

    public static final class Group {
        public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        private Group() {
        }
    }
}
