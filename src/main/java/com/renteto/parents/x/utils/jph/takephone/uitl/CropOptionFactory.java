package com.renteto.parents.x.utils.jph.takephone.uitl;

import com.renteto.parents.x.utils.jph.takephone.model.CropOptions;

/**
 * The crop settings the app uses.
 */
public final class CropOptionFactory {

    private CropOptionFactory() {
    }

    /**
     * A square crop saved at 480 x 480, for avatars.
     */
    public static CropOptions captureCropOption() {
        return new CropOptions(1, 1, 480, 480);
    }
}
