/*
 * A screen where the user draws a signature and submits it as an image to other parts of the app.
 * initView asks for storage write permission and wires the pad and the three buttons. Pad
 * callbacks enable Complete and Clear while strokes exist and disable them once the pad is
 * cleared. Complete takes the pad's bitmap, compresses it to JPEG in memory, posts a
 * SignatureEvent carrying the bitmap on RxBus, then closes the screen. Cancel closes the screen
 * without posting anything.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.events.SignatureEvent;
import com.renteto.parents.x.ui.mine.presenter.SignaturePadPresenter;
import com.renteto.parents.x.ui.mine.view.SignaturePadView;
import com.renteto.parents.x.widget.signaturepad.views.SignaturePad;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SignaturePadActivity extends BaseMvpActivity implements SignaturePadView {
    //Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Passed whole to requestPermissions, so it holds just the one permission that
     * checkSelfPermission tests.
     */
    private static String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Bind(R.id.signature_pad)
    SignaturePad mSignaturePad;
    @Bind(R.id.tvComplete)
    TextView mComplete;
    @Bind(R.id.tvClear)
    TextView mClearButton;
    @Bind(R.id.tvCancel)
    TextView mCancel;


    /**
     * Delegates to newPresenter, so a subclass can supply a different presenter by overriding that
     * one method.
     */
    @Override
    protected BasePresenter createPresenter() {

        return newPresenter();
    }

    /**
     * Builds an explicit intent with no extras and hands it to ActivityNavigator.Launcher instead
     * of calling startActivity directly.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SignaturePadActivity.class);
        ActivityNavigator.Launcher.start(activity,intent);
    }

    protected SignaturePadPresenter newPresenter() {
        return new SignaturePadPresenter();
    }

    /**
     * Results are matched to the request from requestStoragePermission by code 1. The first grant
     * result belongs to WRITE_EXTERNAL_STORAGE, since PERMISSIONS has only that entry.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                }
            }
        }
    }

    @Override
    protected void initView() {
        // requestPermissions returns at once and the answer arrives later in
        // onRequestPermissionsResult, so the listeners below are wired whether or not access is
        // granted.
        requestStoragePermission(this);

        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                // These two callbacks are the only code here that changes whether Complete and
                // Clear are enabled.
                mComplete.setEnabled(true);
                mClearButton.setEnabled(true);
            }

            @Override
            public void onSignatureCleared() {
                mComplete.setEnabled(false);
                mClearButton.setEnabled(false);
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without posting a SignatureEvent, so subscribers get nothing
                // on cancel.
                getActivity().finish();
            }
        });
        // Clear the signature
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the pad leads to onSignatureCleared, which disables Complete and Clear
                // again.
                mSignaturePad.clear();
            }
        });

        // Submit the existing signature
        mComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Bitmap bitmap = mSignaturePad.getSignatureBitmap();
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // JPEG at quality 80 of 100, written into an in-memory stream, so nothing
                    // touches storage here.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    // Subscribers receive the Bitmap object itself. Because this comes after the
                    // stream calls, an IOException from flush or close skips the post.
                    RxBus.post(new SignatureEvent(bitmap));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs after the try and the catch alike, so the screen closes even when the event
                // was not posted.
                getActivity().finish();
            }
        });
    }

    /**
     * Static and takes any Activity, so other screens can reuse it. It prompts only when the
     * permission is not already granted.
     */
    public static void requestStoragePermission(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

}
