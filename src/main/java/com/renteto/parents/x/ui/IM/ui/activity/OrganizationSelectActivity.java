/*
 * Lets the user pick people from the organization tree to build a new group. The first instance
 * fetches the root through OrganizationInfoViewPresenter, and tapping an organization opens
 * another instance for that node. Tapping a person toggles their isSelect flag in the node on
 * screen and adds them to or removes them from the shared SelectedFriends list. The toolbar's
 * right button hands that list to CreateGroupActivity, so picks made at different levels collect
 * in one place.
 */
package com.renteto.parents.x.ui.IM.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.common.utils.ToastUtils;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.selection.SelectedFriends;
import com.renteto.parents.x.ui.IM.entity.OrganizationInfo;
import com.renteto.parents.x.ui.IM.ui.adapter.OrganizationSelectAdapter;
import com.renteto.parents.x.ui.IM.ui.adapter.listener.OnItemClickListener;
import com.renteto.parents.x.ui.IM.ui.presenter.OrganizationInfoViewPresenter;
import com.renteto.parents.x.ui.IM.ui.view.OrganizationView;
import com.renteto.parents.x.ui.IM.utils.ContactHelper;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description   :选择组织或者老师
 */

public class OrganizationSelectActivity extends BaseMvpActivity implements  OnItemClickListener,
        OrganizationView {

    /**
     * Root entry point, started without a result; picks leave through CreateGroupActivity, not
     * through a result.
     */
    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, OrganizationSelectActivity.class);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    /**
     * Opens a nested level showing the given node.
     */
    public static void startWithOrganization(Activity activity, String title, OrganizationResponse.ResultBean.DataBean organizationInfo) {
        Intent intent = new Intent(activity, OrganizationSelectActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("ORGANIZATION", organizationInfo);
        activity.startActivity(intent);
    }

    private RecyclerView organizationRecycler;
    private OrganizationSelectAdapter adapter;

    private OrganizationResponse.ResultBean.DataBean organization;
    private String title;
    private ContactHelper contactHelper;
    /**
     * The node currently on screen; its friends list is changed in place when a person is toggled,
     * and it stays null until the root fetch returns.
     */
    private OrganizationInfo selectedInfo;
    private boolean needsFetch;

    @Override
    protected BasePresenter createPresenter() {
        return createOrganizationSelectPresenter();
    }



    @Override
    protected void initView() {
        initRecycler();
        loadOrganization();
    }

    private void initRecycler() {
        organizationRecycler = (RecyclerView) findViewById(R.id.rv_organization);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        organizationRecycler.setLayoutManager(layoutManager);
        adapter = new OrganizationSelectAdapter(getActivity());
        organizationRecycler.setAdapter(adapter);
        adapter.setOnItemListener(this);


        ((ToolbarWrapper) toolbar).getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty selection only shows a toast asking the user to pick people
                // first; otherwise the whole shared list goes to CreateGroupActivity.
                if (SelectedFriends.selected == null || SelectedFriends.selected.size() == 0) {
                    ToastUtils.show("请先选择人员再建群");
                } else {
                    CreateGroupActivity.start(getActivity(), "新建群组", SelectedFriends.selected);
                }
            }
        });
    }

    private void loadOrganization() {
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        organization = intent.getParcelableExtra("ORGANIZATION");
        contactHelper = ContactHelper.getInstance();
        contactHelper.setListener(this);
        // Only the root fetches; nested levels build the display from the node in the intent and
        // keep it as selectedInfo.
        if (organization == null) {
            needsFetch = true;
            ((OrganizationInfoViewPresenter) presenter).loadOrganization("");
        } else {
            needsFetch = false;
            List<OrganizationInfo> list = new ArrayList<>();
            selectedInfo = new OrganizationInfo(organization);
            list.add(selectedInfo);
            adapter.setData(list);
        }
        if (!TextUtils.isEmpty(title)) {
            ((ToolbarWrapper) toolbar).setCenterTitle(title);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_select;
    }

    protected OrganizationInfoViewPresenter createOrganizationSelectPresenter() {
        return new OrganizationInfoViewPresenter();
    }

    @Override
    public void showOrganization(OrganizationInfo info) {
        List<OrganizationInfo> list = new ArrayList<>();
        selectedInfo=info;
        list.add(selectedInfo);
        adapter.setData(list);
    }


    @Override
    public void onItemClick(View view, Object data, int position, int type) {
        // Type 0 rows carry an organization node and open a deeper level; type 1 rows carry a
        // Friend to toggle.
        if (type == 0) {
            OrganizationResponse.ResultBean.DataBean organ = (OrganizationResponse.ResultBean.DataBean) data;
            startWithOrganization(this, organ.name, organ);
        } else if (type == 1) {
            Friend friend = (Friend) data;
            // Taps made before any node is loaded are ignored.
            if (selectedInfo!=null){
                // Finds the entry in the node's friends list with the tapped id and stops at the
                // first match. For example, a friend whose isSelect is "1" becomes "2" and is
                // removed through SelectedFriends.removeFirst, while any other value becomes "1"
                // and is added through select. The current state is read from the tapped object,
                // but the change is written to the matching list entry.
                for (int i = 0; i < selectedInfo.getFriends().size(); i++) {
                    if (friend.getId().equals(selectedInfo.getFriends().get(i).getId())) {
                        if ("1".equals(friend.getIsSelect())){
                            selectedInfo.getFriends().get(i).setIsSelect("2");
                            SelectedFriends.removeFirst(selectedInfo.getFriends().get(i));
                        }else {
                            selectedInfo.getFriends().get(i).setIsSelect("1");
                            SelectedFriends.select(selectedInfo.getFriends().get(i));
                        }
                        break;
                    }
                }
                // The adapter gets a new one-element list so that it redraws the changed flags.
                List<OrganizationInfo>list=new ArrayList<>();
                list.add(selectedInfo);
                adapter.setData(list);
            }
        }
    }
}
