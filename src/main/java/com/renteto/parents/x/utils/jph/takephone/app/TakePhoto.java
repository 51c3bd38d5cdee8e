package com.renteto.parents.x.utils.jph.takephone.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.renteto.parents.x.utils.jph.takephone.model.CropOptions;
import com.renteto.parents.x.utils.jph.takephone.model.TResult;

/**
 * Takes a picture with the camera or picks one from the gallery, crops it into the given file and
 * tells the TakeResultListener. The host activity forwards its creation, state saving and activity
 * results to it.
 */
public interface TakePhoto {
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
