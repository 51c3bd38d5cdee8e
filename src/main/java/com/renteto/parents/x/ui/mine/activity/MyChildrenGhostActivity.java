/*
 * Lists the students loaded by MyChildrenPresenter and lets a Fragment either pick one student or
 * pick "all children". startFromFragment always sets ALL_CHILDREN, so the all-children row is
 * shown and the add button is hidden. initData reads the extras, attaches the click subscriptions
 * and starts the load. The presenter replies through the MyChildrenView callbacks, which create or
 * refresh the ChildrenAdapter or show emptyPage. selectedChild is shared by the row taps, the
 * all-children row, the adapter and the result sent back by selectOk.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.mine.adapter.ChildrenAdapter;
import com.renteto.parents.x.ui.mine.presenter.MyChildrenPresenter;
import com.renteto.parents.x.ui.mine.view.MyChildrenView;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.ToolbarWrapper;

import java.util.List;

import rx.functions.Action1;

public class MyChildrenGhostActivity extends BaseMvpActivity implements MyChildrenView {

    @Bind(R.id.childrenList)
    ListView childrenList;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.selectOk)
    Button selectOk;
    @Bind(R.id.childSelector)
    View childSelector;
    @Bind(R.id.allChildrenChecker)
    ImageView allChildrenChecker;
    /**
     * Stays null until showChildren first receives data.
     */
    private ChildrenAdapter adapter;
    private boolean selectChildOnly;
    /**
     * Null either means "all children" or that no student was preselected. It is returned as-is
     * under SELECTED_CHILD.
     */
    private StudentsResponse.Student selectedChild;

    @Override
    protected MvpPresenter createPresenter() {
        return createMyChildrenPresenter();
    }

    /**
     * The Fragment starts the activity, so the result with request code 0x21 arrives in that
     * Fragment's onActivityResult. ALL_CHILDREN is always true from this entry point.
     */
    public static void startFromFragment(Fragment from, boolean selectChildOnly, @Nullable StudentsResponse.Student selectedChild) {
        Intent intent = new Intent(from.getActivity(), MyChildrenGhostActivity.class);
        intent.putExtra("SELECTED_CHILD", selectedChild);
        intent.putExtra("SELECT_CHILD_ONLY", selectChildOnly);
        intent.putExtra("ALL_CHILDREN", true);
        from.startActivityForResult(intent, 0x21);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_children;
    }

    protected MyChildrenPresenter createMyChildrenPresenter() {
        return new MyChildrenPresenter();
    }

    @Override
    protected void initData() {
        // This must be read before loadChildren, because showChildren passes it to the
        // ChildrenAdapter constructor.
        selectedChild = getIntent().getParcelableExtra("SELECTED_CHILD");
        selectChildOnly = getIntent().getBooleanExtra("SELECT_CHILD_ONLY", false);
        boolean canSelectAll = getIntent().getBooleanExtra("ALL_CHILDREN", false);
        // From startFromFragment this branch always runs. It shows the all-children row and hides
        // the toolbar's add button.
        if (canSelectAll) {
            childSelector.setVisibility(View.VISIBLE);
            addSubscription(
                    RxView.clicks(childSelector).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Choosing all children drops the single pick, so selectOk will return
                            // null.
                            selectedChild = null;
                            if (adapter != null) adapter.select(selectedChild);
                            allChildrenChecker.setImageResource(R.mipmap.ic_selected);
                        }
                    })
            );
            // With no preselected student, the all-children mark starts checked, matching the null
            // that selectOk would return. A preselected student leaves the icon in its layout
            // state.
            if (selectedChild == null) allChildrenChecker.setImageResource(R.mipmap.ic_selected);
            ((ToolbarWrapper) toolbar).getRightTextButton().setVisibility(View.GONE);
        }
        // Without SELECT_CHILD_ONLY, selectOk has no handler and is never made visible.
        if (selectChildOnly) {
            //如果只做选择孩子的功能，完成设置后需要返回所选孩子
            addSubscription(
                    RxView.clicks(selectOk)
                            .compose(CategoryHelper.throttleClicks())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    //返回设置
                                    Intent data = new Intent();
                                    data.putExtra("SELECTED_CHILD", selectedChild);
                                    // The caller checks result code 0x22 together with the
                                    // SELECTED_CHILD extra; finish follows so the result is
                                    // delivered.
                                    setResult(0x22, data);
                                    finish();
                                }
                            })
            );
        }
        //添加孩子
        addSubscription(
                RxView.clicks(((ToolbarWrapper) toolbar).getRightTextButton())
                        .compose(CategoryHelper.throttleClicks())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                AddChildActivity.start(getActivity());
                            }
                        })
        );
        addSubscription(
                RxAdapterView.itemClickEvents(childrenList)
                        .compose(CategoryHelper.throttleClicks())
                        .subscribe(new Action1<AdapterViewItemClickEvent>() {
                            @Override
                            public void call(AdapterViewItemClickEvent event) {
                                // In picking mode a tap replaces any all-children choice, and the
                                // icon switches to ic_unselected. For example, a tap on row 0
                                // makes adapter item 0 the result.
                                if (selectChildOnly) {
                                    selectedChild = (StudentsResponse.Student) adapter.getItem(event.position());
                                    adapter.select(selectedChild);
                                    allChildrenChecker.setImageResource(R.mipmap.ic_unselected);
                                } else {
                                    //编辑孩子信息
                                    EditChildActivity.start(getActivity(), (StudentsResponse.Student) adapter.getItem(event.position()));
                                }
                            }
                        })
        );


        // The retry on the empty or error page repeats the initial load below.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                ((MyChildrenPresenter) presenter).loadChildren();
            }
        });
        ((MyChildrenPresenter) presenter).loadChildren();
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmptyState() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
        childrenList.setVisibility(View.GONE);
        // selectOk is hidden in both modes here and reappears only through showChildren in picking
        // mode.
        selectOk.setVisibility(View.GONE);
    }

    @Override
    public void showErrorState() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
        childrenList.setVisibility(View.GONE);
        selectOk.setVisibility(View.GONE);
    }

    @Override
    public void hideErrorState() {

    }

    /**
     * Only 0x9/0x10 and 0x5/0x6 trigger a reload; every other pair is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x9 && resultCode == 0x10) {
            ((MyChildrenPresenter) presenter).loadChildren();
        } else if (requestCode == 0x5 && resultCode == 0x6) {
            ((MyChildrenPresenter) presenter).loadChildren();
        }
    }

    @Override
    public void setSelectedChild(StudentsResponse.Student child) {
        // This is a no-op until the adapter exists.
        if (adapter != null) adapter.setDefaultChild(child);
    }

    @Override
    public void showChildren(List<StudentsResponse.Student> data) {
        emptyPage.setVisibility(View.GONE);
        childrenList.setVisibility(View.VISIBLE);
        if (selectChildOnly) {
            selectOk.setVisibility(View.VISIBLE);
        }
        // The first data creates the adapter with the mode and preselected student. Later loads
        // reuse it through replaceData.
        if (adapter == null) {
            adapter = new ChildrenAdapter(data, selectChildOnly, selectedChild, new ChildrenAdapter.OnChildClickListener() {
                // No request is sent when is_default equals "1". Any other value, including null,
                // asks the presenter to change the default.
                @Override
                public void onChildClick(StudentsResponse.Student child) {
                    //设为默认孩子
                    if (!"1".equals(child.is_default)) {
                        ((MyChildrenPresenter) presenter).setDefaultChild(child);
                    }
                }
            });
            childrenList.setAdapter(adapter);
        } else {
            adapter.replaceData(data);
        }
    }
}
