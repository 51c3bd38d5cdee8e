package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.TitleBar;

/**
 * The child's homework. Nothing in the app tells what the homework pages hold, so the screen shows
 * its title and the page it was opened on (start's page: 0, or 2 from a "checked homework"
 * message).
 */
public class MyChildWorkActivity extends AppCompatActivity implements TitleBar.TitleBarActionListener {
    private static final String EXTRA_PAGE = "PAGE";

    public static void start(Activity activity, int page) {
        Intent intent = new Intent(activity, MyChildWorkActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_child_work);
        ((TitleBar) findViewById(R.id.titleBar)).setOnTitleBarActionListener(this);
        int page = getIntent().getIntExtra(EXTRA_PAGE, 0);
        ((TextView) findViewById(R.id.child_work_page)).setText(getString(R.string.widget_child_work_page, page));
    }

    @Override
    public void onBack(View v) {
        finish();
    }

    @Override
    public void onLeftTextClick(View v) {
    }

    @Override
    public void onLeftImgClick(View v) {
    }

    @Override
    public void onRightTextClick(View v) {
    }

    @Override
    public void onRightImgClick(View v) {
    }

    @Override
    public void onCenterImgClick(View v, ImageView iv) {
    }
}
