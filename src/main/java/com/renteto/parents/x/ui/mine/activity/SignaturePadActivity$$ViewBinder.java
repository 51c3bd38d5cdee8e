/*
 * Connects SignaturePadActivity's four view fields to the views in its layout. bind finds each id
 * in the source, casts the view to the field's declared type and assigns it. unbind sets the same
 * four fields back to null. bind must run before the activity reads these fields.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.signaturepad.views.SignaturePad;

public class SignaturePadActivity$$ViewBinder<T extends SignaturePadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, so a layout that lacks this id fails with an error
    // pointing at mSignaturePad.
    view = finder.findRequiredView(source, R.id.signature_pad, "field 'mSignaturePad'");
    target.mSignaturePad = finder.castView(view, R.id.signature_pad, "field 'mSignaturePad'");
    view = finder.findRequiredView(source, R.id.tvComplete, "field 'mComplete'");
    target.mComplete = finder.castView(view, R.id.tvComplete, "field 'mComplete'");
    view = finder.findRequiredView(source, R.id.tvClear, "field 'mClearButton'");
    target.mClearButton = finder.castView(view, R.id.tvClear, "field 'mClearButton'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.tvCancel, "field 'mCancel'");
  }

  /**
   * After this call, any use of the four fields hits null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mSignaturePad = null;
    target.mComplete = null;
    target.mClearButton = null;
    target.mCancel = null;
  }
}
