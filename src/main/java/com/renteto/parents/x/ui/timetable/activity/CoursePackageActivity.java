/*
 * Shows the packages a course is sold in as rows inflated into a LinearLayout. initData passes the
 * goods id from the intent to the presenter, which answers through showPackages. Each call to
 * showPackages rebuilds all rows from the list it is given.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.presenter.CoursePackagePresenter;
import com.renteto.parents.x.ui.timetable.view.CoursePackageView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠套餐: each package the course is sold in, with its price, its price before, and its
 * courses.
 */
public class CoursePackageActivity extends BaseMvpActivity implements CoursePackageView {
    private LinearLayout packageList;
    private TextView emptyText;

    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, CoursePackageActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_package;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new CoursePackagePresenter();
    }

    @Override
    protected void initView() {
        setTitle("优惠套餐");
        packageList = (LinearLayout) findViewById(R.id.ll_packages);
        emptyText = (TextView) findViewById(R.id.tv_packages_empty);
    }

    @Override
    protected void initData() {
        ((CoursePackagePresenter) presenter).loadPackages(getIntent().getStringExtra("GOODS_ID"));
    }

    @Override
    public void showPackages(List<GoodsPackagesListResponse.Package> packages) {
        // Old rows go first, so a second call replaces the list rather than adding to it.
        packageList.removeAllViews();
        // packages is read without a null check, so the presenter must pass a list, empty when
        // there are no packages.
        emptyText.setVisibility(packages.isEmpty() ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (GoodsPackagesListResponse.Package coursePackage : packages) {
            // The container is given as parent but not attached (false), so the row gets its
            // layout params from it. addView then attaches the row at the end.
            View item = inflater.inflate(R.layout.item_course_package, packageList, false);
            ((TextView) item.findViewById(R.id.tv_package_name)).setText(coursePackage.package_name);
            ((TextView) item.findViewById(R.id.tv_package_price)).setText(
                    String.format(getString(R.string.mall_cost), coursePackage.package_price));
            // An empty or null earlier price hides this field. Otherwise it is formatted like the
            // price and struck through, with the strike flag OR-ed into the paint's other flags.
            // Each row is freshly inflated, so the hidden state never needs undoing.
            TextView originalPrice = (TextView) item.findViewById(R.id.tv_package_original_price);
            if (TextUtils.isEmpty(coursePackage.original_price)) {
                originalPrice.setVisibility(View.GONE);
            } else {
                originalPrice.setText(String.format(getString(R.string.mall_cost), coursePackage.original_price));
                originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Sub-course names, one per line. A package without sub_goods shows empty text.
            List<String> names = new ArrayList<>();
            if (coursePackage.sub_goods != null) {
                for (GoodsPackagesListResponse.Package.Goods goods : coursePackage.sub_goods) {
                    names.add(goods.goods_name);
                }
            }
            ((TextView) item.findViewById(R.id.tv_package_courses)).setText(TextUtils.join("\n", names));
            packageList.addView(item);
        }
    }
}
