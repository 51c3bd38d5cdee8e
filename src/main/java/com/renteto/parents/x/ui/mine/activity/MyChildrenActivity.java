/*
 * Shows the students loaded by MyChildrenPresenter in a ListView, in one of two modes set by the
 * SELECT_CHILD_ONLY extra. In editing mode a row tap opens EditChildActivity; in picking mode a
 * row tap marks that student and selectOk returns it to the caller. initData reads the extras,
 * attaches every click subscription and then asks the presenter to load. The presenter answers
 * through the MyChildrenView callbacks: showChildren creates the ChildrenAdapter once and
 * refreshes it on later loads, while the empty and error states swap the list for emptyPage.
 * selectedChild is the state shared by the click handlers, the adapter and the returned result.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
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
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.adapter.ChildrenAdapter;
import com.renteto.parents.x.ui.mine.presenter.MyChildrenPresenter;
import com.renteto.parents.x.ui.mine.view.MyChildrenView;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.ToolbarWrapper;

import java.util.List;

import rx.functions.Action1;

public class MyChildrenActivity extends BaseMvpActivity implements MyChildrenView {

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
     * Null until the first showChildren call, and the list has no rows before then, so the row-tap
     * handler only runs once the adapter exists.
     */
    private ChildrenAdapter adapter;
    /**
     * Set once from the SELECT_CHILD_ONLY extra. It decides whether a row tap picks or edits, and
     * whether selectOk is ever shown.
     */
    private boolean selectChildOnly;
    /**
     * The student picked so far. Null means nothing picked yet or, after a tap on childSelector,
     * all children. This is the value sent back under SELECTED_CHILD.
     */
    private StudentsResponse.Student selectedChild;

    @Override
    protected MvpPresenter createPresenter() {
        return createMyChildrenPresenter();
    }

    /**
     * Opens the list directly only when UserSession reports a login. Otherwise it starts
     * LoginActivity with a Target that carries the caller's class name and this activity's class.
     */
    public static void start(Activity activity) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(activity, MyChildrenActivity.class);
            activity.startActivity(intent);
        } else {
            Class fromClz = activity.getClass();
            LoginActivity.Target target = new LoginActivity.Target();
            target.data = fromClz.getName();
            target.activityClass = MyChildrenActivity.class;
            LoginActivity.start(activity, target);
        }

    }

    /**
     * Entry point for picking. The caller's onActivityResult receives request code 0x21; after
     * selectOk it gets result code 0x22 with the student, possibly null, under SELECTED_CHILD.
     * Neither launcher in this class sets ALL_CHILDREN.
     */
    public static void startForResult(Activity activity, boolean selectChildOnly, @Nullable StudentsResponse.Student selectedChild) {
        Intent intent = new Intent(activity, MyChildrenActivity.class);
        intent.putExtra("SELECTED_CHILD", selectedChild);
        intent.putExtra("SELECT_CHILD_ONLY", selectChildOnly);
        activity.startActivityForResult(intent, 0x21);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_children;
    }

    protected MyChildrenPresenter createMyChildrenPresenter() {
        return new MyChildrenPresenter();
    }

    /**
     * selectedChild must be read before loadChildren runs, because showChildren hands it to the
     * new ChildrenAdapter. All subscriptions are attached before any data can arrive.
     */
    @Override
    protected void initData() {
        selectedChild = getIntent().getParcelableExtra("SELECTED_CHILD");
        selectChildOnly = getIntent().getBooleanExtra("SELECT_CHILD_ONLY", false);
        // ALL_CHILDREN defaults to false, so the all-children row appears only when a caller adds
        // that extra.
        boolean canSelectAll = getIntent().getBooleanExtra("ALL_CHILDREN", false);
        if (canSelectAll) {
            childSelector.setVisibility(View.VISIBLE);
            addSubscription(
                    RxView.clicks(childSelector).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Clearing the single pick means a later selectOk returns null under
                            // SELECTED_CHILD.
                            selectedChild = null;
                            if (adapter != null) adapter.select(selectedChild);
                            // This icon and the ic_unselected set on a row tap keep the
                            // all-children mark and a single pick from showing at the same time.
                            allChildrenChecker.setImageResource(R.mipmap.ic_selected);
                        }
                    })
            );

        }
        // In editing mode selectOk gets no handler, and showChildren never makes it visible.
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
                                    // setResult must come before finish so that the caller
                                    // receives this Intent with result code 0x22.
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
                                if (selectChildOnly) {
                                    // event.position() indexes the adapter directly; for example,
                                    // a tap on the third row picks adapter item 2.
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


        // The refresh action on the empty or error page reruns the same load as the initial call
        // just below.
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
        // selectOk is hidden here in both modes. Only showChildren in picking mode makes it
        // visible again.
        childrenList.setVisibility(View.GONE);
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
     * Only the request/result pairs 0x9/0x10 and 0x5/0x6 reload the list. Any other result is
     * ignored here.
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
        // Before the first showChildren call there is no adapter, so the new default is dropped.
        if (adapter != null) adapter.setDefaultChild(child);
    }

    @Override
    public void showChildren(List<StudentsResponse.Student> data) {
        emptyPage.setVisibility(View.GONE);
        childrenList.setVisibility(View.VISIBLE);
        // The empty or error page is hidden only here, so hideErrorState and hideLoading leave the
        // screen as it is.
        if (selectChildOnly) {
            selectOk.setVisibility(View.VISIBLE);
        }
        // The adapter is built once with the mode and the preselected student. Later loads keep
        // the same adapter and only swap its list through replaceData.
        if (adapter == null) {
            adapter = new ChildrenAdapter(data, selectChildOnly, selectedChild, new ChildrenAdapter.OnChildClickListener() {
                // A request is sent only when is_default is not the string "1". A null is_default
                // counts as not default, so the presenter is asked in that case too.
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
