/*
 * Screen titled as the class circle, whose only content is a text view. It shows the class id
 * passed to start, or a fixed empty message when the id is missing or empty.
 */
package com.renteto.parents.x.ui.classcircle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * The class circle, opened from "learn more": its title, and the class it was handed, if any.
 */
public class MonmentsActivity extends BaseMvpActivity {

    /**
     * The id travels as the CLASS_ID extra, the same key initView reads back.
     */
    public static void start(Activity activity, String classId) {
        Intent intent = new Intent(activity, MonmentsActivity.class);
        intent.putExtra("CLASS_ID", classId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monments;
    }

    @Override
    protected void initView() {
        setTitle(R.string.learn_more_class_circle);
        String classId = getIntent().getStringExtra("CLASS_ID");
        TextView content = (TextView) findViewById(R.id.monmentsContent);
        content.setText(TextUtils.isEmpty(classId) ? getString(R.string.monments_empty) : classId);
    }
}
