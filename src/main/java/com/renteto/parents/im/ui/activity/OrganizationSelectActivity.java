/*
 * Lets the user tick people across an organization tree and then create a group from them. The
 * root page loads the organization through the presenter, a tapped sub-organization opens a nested
 * instance with that node, and a tapped person toggles their selection. Selection lives in two
 * places: the isSelect flag inside this page's selectedOrganization, which the adapter draws, and
 * the static FriendSelection.selectedFriends list shared by all nested pages. The toolbar's right
 * button opens CreateGroupActivity with that shared list and refuses when it is empty.
 */
package com.renteto.parents.im.ui.activity;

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
import com.renteto.parents.im.R;
import com.renteto.parents.im.cache.FriendSelection;
import com.renteto.parents.im.entity.OrganizationInfo;
import com.renteto.parents.im.ui.adapter.OrganizationSelectAdapter;
import com.renteto.parents.im.ui.adapter.listener.ItemClickListener;
import com.renteto.parents.im.ui.presenter.OrganizationSelectPresenter;
import com.renteto.parents.im.ui.view.OrganizationSelectView;
import com.renteto.parents.im.utils.CardManager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;

import java.util.ArrayList;
import java.util.List;

public class OrganizationSelectActivity extends BaseMvpActivity implements ItemClickListener, OrganizationSelectView {

    private RecyclerView recyclerView;
    private OrganizationSelectAdapter adapter;
    private OrganizationResponse.ResultBean.DataBean organization;
    private String title;
    private CardManager cardManager;
    /**
     * The single node this page shows; person taps are looked up in its user_info, so taps before
     * it is set are ignored.
     */
    private OrganizationInfo selectedOrganization;
    private boolean isNewOrganization;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, OrganizationSelectActivity.class);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    public static void startWithOrganization(Activity activity, String title, OrganizationResponse.ResultBean.DataBean organization) {
        Intent intent = new Intent(activity, OrganizationSelectActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("ORGANIZATION", organization);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_select;
    }

    protected OrganizationSelectPresenter newPresenter() {
        return new OrganizationSelectPresenter();
    }

    @Override
    protected void initView() {
        initRecycler();
        initData();
    }

    private void initRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_organization);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrganizationSelectAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        ((ToolbarWrapper) toolbar).getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty shared selection shows a toast and stops; the list may also hold
                // people picked on other pages of the tree.
                if(FriendSelection.selectedFriends == null || FriendSelection.selectedFriends.size() == 0){
                    ToastUtils.show("请先选择人员再建群");
                    return;
                }
                CreateGroupActivity.start(getActivity(),"新建群组",FriendSelection.selectedFriends);
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        organization = intent.getParcelableExtra("ORGANIZATION");
        // Shared singleton, repointed to this page each time one starts.
        cardManager = CardManager.getInstance();
        cardManager.setView(this);
        // The root page has no passed node and loads through the presenter; a nested page shows
        // the passed node at once.
        if (organization == null) {
            isNewOrganization = true;
            ((OrganizationSelectPresenter) presenter).loadOrganization("");
        } else {
            isNewOrganization = false;
            List<OrganizationInfo> organizations = new ArrayList<>();
            selectedOrganization = new OrganizationInfo(organization);
            organizations.add(selectedOrganization);
            adapter.replaceItems(organizations);
        }
        if (!TextUtils.isEmpty(title)) {
            ((ToolbarWrapper) toolbar).setCenterTitle(title);
        }
    }

    @Override
    public void showOrganization(OrganizationInfo organization) {
        List<OrganizationInfo> list = new ArrayList<>();
        selectedOrganization = organization;
        list.add(selectedOrganization);
        adapter.replaceItems(list);
    }

    @Override
    public void onItemClick(View view, Object data, int position, int intExtra) {
        // Row kind as in the adapter: 0 opens a nested page for a sub-organization, 1 toggles a
        // person.
        if (intExtra == 0) {
            OrganizationResponse.ResultBean.DataBean organization = (OrganizationResponse.ResultBean.DataBean) data;
            OrganizationSelectActivity.startWithOrganization(OrganizationSelectActivity.this,organization.name,organization);
        } else if (intExtra == 1) {
            final Friend friend = (Friend) data;
            if(selectedOrganization != null){
                // Finds the person by id in this page's node and updates that stored entry. A
                // clicked isSelect of "1" becomes "2" and is deselected; any other value becomes
                // "1" and is selected. Example: an entry at "2" or null turns to "1" and is added
                // to FriendSelection. The loop stops at the first id match.
                for(int i = 0; i < selectedOrganization.getUser_info().size(); i++ ){
                    if(friend.getId().equals(selectedOrganization.getUser_info().get(i).getId())){
                        if("1".equals(friend.getIsSelect())){
                            selectedOrganization.getUser_info().get(i).setIsSelect("2");
                            FriendSelection.deselect(selectedOrganization.getUser_info().get(i));
                        }else{
                            selectedOrganization.getUser_info().get(i).setIsSelect("1");
                            FriendSelection.select(selectedOrganization.getUser_info().get(i));
                        }
                        break;
                    }
                }
                // The one-item list is rebuilt and handed back to the adapter so the changed flag
                // is redrawn; if no id matched, it redraws unchanged.
                List<OrganizationInfo> list = new ArrayList<>();
                list.add(selectedOrganization);
                adapter.replaceItems(list);
            }
        }
    }
}
