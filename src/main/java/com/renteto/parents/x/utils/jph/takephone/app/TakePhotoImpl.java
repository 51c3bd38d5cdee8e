/*
 * Runs a two-step flow across activity results. A pick call records the output uri and crop
 * options, then launches the camera or gallery. The matching result starts the crop screen, and
 * the crop result reports success. The fields carry state between those steps and are saved and
 * restored through onSaveInstanceState and onCreate, so the host must forward both or a recreated
 * activity loses the uris. The host must also forward onActivityResult; codes other than the three
 * here are ignored.
 */
package com.renteto.parents.x.utils.jph.takephone.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.jph.takephone.model.CropOptions;
import com.renteto.parents.x.utils.jph.takephone.model.TImage;
import com.renteto.parents.x.utils.jph.takephone.model.TResult;

import java.io.File;

/**
 * TakePhoto through the system apps: the camera writes the photo to a file next to the output,
 * the gallery hands back the chosen picture, and the system crop screen writes the cropped
 * picture to the output uri, whose path goes to the listener.
 */
public class TakePhotoImpl implements TakePhoto {
    /**
     * These codes must not clash with the host's own request codes, because onActivityResult
     * treats them as belonging to this flow.
     */
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private static final int REQUEST_CROP = 1003;
    private static final String STATE_OUTPUT = "takePhoto.outPutUri";
    private static final String STATE_CAPTURE = "takePhoto.captureUri";
    private static final String STATE_CROP = "takePhoto.crop";

    private final Activity activity;
    private final TakeResultListener listener;
    /**
     * Set by each pick call and read when the crop starts and when its result arrives; null until
     * the first pick.
     */
    private Uri outPutUri;
    private Uri captureUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        // outPutUri must be a file uri because its path becomes a File. For /x/avatar.jpg the
        // camera writes /x/capture_avatar.jpg, which later becomes the crop source.
        File output = new File(outPutUri.getPath());
        captureUri = Uri.fromFile(new File(output.getParentFile(), "capture_" + output.getName()));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // When no app handles the intent, the listener hears a failure with a null result
            // instead of the exception reaching the caller.
            listener.takeFail(null, activity.getString(R.string.widget_take_photo_no_app));
        }
    }

    private void crop(Uri source) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // The crop app needs read access to the source, which may be a content uri handed back by
        // the gallery.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", cropOptions.getAspectX());
        intent.putExtra("aspectY", cropOptions.getAspectY());
        intent.putExtra("outputX", cropOptions.getOutputX());
        intent.putExtra("outputY", cropOptions.getOutputY());
        intent.putExtra("scale", true);
        // Asks for the cropped picture to be written to outPutUri rather than returned inside the
        // result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        start(intent, REQUEST_CROP);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outPutUri = savedInstanceState.getParcelable(STATE_OUTPUT);
        captureUri = savedInstanceState.getParcelable(STATE_CAPTURE);
        int[] crop = savedInstanceState.getIntArray(STATE_CROP);
        // The array order must match onSaveInstanceState: aspectX, aspectY, outputX, outputY.
        if (crop != null) cropOptions = new CropOptions(crop[0], crop[1], crop[2], crop[3]);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(STATE_OUTPUT, outPutUri);
        outState.putParcelable(STATE_CAPTURE, captureUri);
        if (cropOptions != null) {
            outState.putIntArray(STATE_CROP, new int[]{cropOptions.getAspectX(), cropOptions.getAspectY(),
                    cropOptions.getOutputX(), cropOptions.getOutputY()});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CROP) return;
        // A non-OK result from any of the three steps, including a cancelled crop, is reported as
        // a cancel.
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        switch (requestCode) {
            case REQUEST_CAPTURE:
                // The camera wrote to captureUri, so that file is cropped rather than anything in
                // data.
                crop(captureUri);
                break;
            case REQUEST_GALLERY:
                if (data == null || data.getData() == null) {
                    listener.takeFail(null, activity.getString(R.string.widget_take_photo_failed));
                } else {
                    crop(data.getData());
                }
                break;
            case REQUEST_CROP:
                // Reports the path of outPutUri, the file the crop app was asked to write.
                listener.takeSuccess(new TResult(new TImage(outPutUri.getPath())));
                break;
        }
    }
}
