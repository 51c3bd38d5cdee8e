package com.renteto.parents.x.api.rx.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renteto.parents.x.utils.Constants;

import rx.functions.Action1;

/**
 * A tap on "apply for an introduction": opens the dialler with the service phone, where the
 * parent asks for one.
 */
public class ApplyIntroduceClickHandler implements Action1<Void> {
    private final Context context;

    public ApplyIntroduceClickHandler(Context context) {
        this.context = context;
    }

    @Override
    public void call(Void aVoid) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(Constants.telUri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
