/*
 * Base activity for screens that capture or choose pictures. It owns one TakePhoto instance and
 * forwards the activity's creation, state saving, result and permission callbacks to it. Before a
 * capture runs, invoke asks PermissionManager, and a call still waiting for permission is kept
 * until onRequestPermissionsResult passes it back. Failures show as a toast, and cancellation does
 * nothing by default.
 */
package com.renteto.parents.x.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.renteto.parents.x.utils.jph.takephone.app.TakePhoto;
import com.renteto.parents.x.utils.jph.takephone.app.TakePhotoImpl;
import com.renteto.parents.x.utils.jph.takephone.model.InvokeParam;
import com.renteto.parents.x.utils.jph.takephone.model.TResult;
import com.renteto.parents.x.utils.jph.takephone.permission.InvokeListener;
import com.renteto.parents.x.utils.jph.takephone.permission.PermissionManager;
import com.renteto.parents.x.utils.jph.takephone.permission.TakePhotoInvocationHandler;

import java.io.File;

public abstract class TakePhotoAboutActivity<V extends BaseView, P extends BasePresenter2<V>> extends BaseActivity<V, P> implements TakePhoto.TakeResultListener, InvokeListener {
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super so TakePhoto restores its saved state ahead of the base class's own
        // creation steps.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    protected TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built lazily and cached, so every lifecycle forward and subclass call shares one
            // instance; the TakePhotoImpl is wrapped through the invocation handler made for this
            // activity and the result is cast to TakePhoto.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The invokeParam passed here is the one invoke stored on a WAIT answer; it is null if no
        // call has waited yet.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 is Activity.RESULT_CANCELED, so cancelled results reach neither
        // TakePhoto nor the superclass.
        if (resultCode != 0) {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asked before each picture is taken: a call that still waits for the user's permission is
     * kept, and run from onRequestPermissionsResult once it is granted.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(this, invokeParam);
        if (type == PermissionManager.TPermissionType.WAIT) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
    }

    /**
     * A new file in the app's cache that the cropped picture is written to.
     */
    protected Uri getOutputUri() {
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is used then.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "takephoto/" + System.currentTimeMillis() + ".jpg");
        // Only the takephoto folder is created here; the file itself, e.g.
        // cacheDir/takephoto/<millis>.jpg, is left for the writer.
        file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }
}
