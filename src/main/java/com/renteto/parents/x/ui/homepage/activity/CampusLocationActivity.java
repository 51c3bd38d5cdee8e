/*
 * Shows a place handed over in four string extras: a title line that is hidden when empty, the
 * address, and a line of longitude and latitude built from the LNG and LAT text.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * 校区位置: the place it is handed, by its title, address and coordinates.
 */
public class CampusLocationActivity extends BaseMvpActivity {

    /**
     * The coordinates travel as strings and are shown as given, with no parsing and no map.
     */
    public static void start(Activity activity, String title, String address, String lng, String lat) {
        Intent intent = new Intent(activity, CampusLocationActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("LNG", lng);
        intent.putExtra("LAT", lat);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_location;
    }

    @Override
    protected void initView() {
        // The screen title is fixed text; the title passed in only fills tv_location_title.
        setTitle("校区位置");
        String title = getIntent().getStringExtra("TITLE");
        TextView titleText = (TextView) findViewById(R.id.tv_location_title);
        titleText.setText(title);
        // An empty or missing title hides the line entirely (GONE), so it takes no space instead
        // of showing blank.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_location_address)).setText(getIntent().getStringExtra("ADDRESS"));
        ((TextView) findViewById(R.id.tv_location_coordinates)).setText(
                "经度 " + getIntent().getStringExtra("LNG") + "，纬度 " + getIntent().getStringExtra("LAT"));
    }
}
