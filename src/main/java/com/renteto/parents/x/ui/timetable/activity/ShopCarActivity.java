/*
 * Shows the cart for each child and lets the user settle or delete the checked entries. The cart
 * is fetched from the presenter on every resume and after each delete. The presenter answers
 * through showCart or showEmptyCart. ShopCarAdapter keeps the check state and calls back on each
 * change, so the total and count are redrawn from it. The editing flag switches the bottom bar
 * between settle and delete.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.ShopCarAdapter;
import com.renteto.parents.x.ui.timetable.presenter.ShopCarPresenter;
import com.renteto.parents.x.ui.timetable.view.ShopCarView;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

/**
 * 购物车: the courses put in the cart for each child. Checked entries of one child go on to the
 * order confirmation; in edit mode they are taken out of the cart instead.
 */
public class ShopCarActivity extends BaseMvpActivity implements ShopCarView {
    private ListView cartList;
    private TextView emptyText;
    private TextView totalText;
    private TextView settleButton;
    private TextView deleteButton;
    private TextView editButton;
    private ShopCarAdapter adapter;
    /**
     * false shows the total and settle; true shows delete. Only setEditing changes it, so the bar
     * and the button text stay in step.
     */
    private boolean editing;

    /**
     * extras, when given, go into the screen's intent as they are.
     */
    public static void start(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, ShopCarActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new ShopCarPresenter();
    }

    @Override
    protected void initView() {
        setTitle("购物车");
        cartList = (ListView) findViewById(R.id.lv_shop_car);
        emptyText = (TextView) findViewById(R.id.tv_cart_empty);
        totalText = (TextView) findViewById(R.id.tv_cart_total);
        settleButton = (TextView) findViewById(R.id.tv_cart_settle);
        deleteButton = (TextView) findViewById(R.id.tv_cart_delete);
        editButton = (TextView) findViewById(R.id.tv_cart_edit);
        adapter = new ShopCarAdapter(this);
        adapter.setOnCheckChangeListener(new ShopCarAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged() {
                showChecked();
            }
        });
        cartList.setAdapter(adapter);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditing(!editing);
            }
        });
        settleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settle();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete acts on the checked ids. With none checked it only shows a toast.
                List<String> ids = adapter.getCheckedCartIds();
                if (ids.isEmpty()) {
                    showToast("请选择要删除的课程");
                } else {
                    ((ShopCarPresenter) presenter).deleteCartItems(UserSession.getUserId(), ids);
                }
            }
        });
        // Puts the bar in its settle state before any cart arrives.
        setEditing(false);
    }

    /**
     * Loads on each resume, so the cart is fetched again whenever this screen returns to the
     * front, for example after the order screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((ShopCarPresenter) presenter).loadCart(UserSession.getUserId());
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        editButton.setText(editing ? "完成" : "编辑");
        settleButton.setVisibility(editing ? View.GONE : View.VISIBLE);
        totalText.setVisibility(editing ? View.GONE : View.VISIBLE);
        deleteButton.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    private void showChecked() {
        // The checked prices are summed and given two decimals. For example, 120 and 99.5 checked
        // give 219.50, which is then put into the mall_cost format. The count is of checked
        // entries, so a package holding three courses counts once.
        totalText.setText("合计：" + String.format(getString(R.string.mall_cost), String.format("%.2f", adapter.getCheckedTotal())));
        settleButton.setText("结算(" + adapter.getCheckedCount() + ")");
    }

    private void settle() {
        List<String> ids = adapter.getCheckedCartIds();
        if (ids.isEmpty()) {
            showToast("请选择要结算的课程");
            return;
        }
        // The adapter keeps all checks within one child, so getCheckedStudent gives the child for
        // every id in this order.
        SubOrderActivity.start(this, UserSession.getUserId(), ids, adapter.getCheckedStudent(), "1");
    }

    @Override
    public void showCart(List<ShopCarDetailResponse.ResultBean> students) {
        // The list is shown again in case an earlier empty cart had hidden it.
        emptyText.setVisibility(View.GONE);
        cartList.setVisibility(View.VISIBLE);
        adapter.setStudents(students);
        showChecked();
    }

    @Override
    public void showEmptyCart() {
        emptyText.setVisibility(View.VISIBLE);
        cartList.setVisibility(View.GONE);
        // An empty list clears the old entries and checks, so showChecked then reads a count of 0
        // and a total of 0.00.
        adapter.setStudents(new java.util.ArrayList<ShopCarDetailResponse.ResultBean>());
        showChecked();
    }

    @Override
    public void onCartEdited() {
        showToast("删除成功");
        // Editing ends and the cart reloads. The reload rebuilds the entries, which drops all
        // checks.
        setEditing(false);
        ((ShopCarPresenter) presenter).loadCart(UserSession.getUserId());
    }
}
