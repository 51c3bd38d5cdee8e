/*
 * Browses an organization tree of chat contacts. The first instance loads the root through
 * OrganizationInfoPresenter, and each tapped organization row opens a new instance with that node
 * passed in the intent. Tapping a person either starts a private RongIM chat or, in card-selection
 * mode, asks for confirmation, stores the friend in SelectedFriends.current and calls
 * ContactHelper.sendCard. Only the first instance hands SelectedFriends.current back to its caller
 * when it finishes.
 */
package com.renteto.parents.x.ui.IM.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.selection.SelectedFriends;
import com.renteto.parents.x.ui.IM.entity.OrganizationInfo;
import com.renteto.parents.x.ui.IM.ui.adapter.OrganizationAdapter;
import com.renteto.parents.x.ui.IM.ui.adapter.listener.OnItemClickListener;
import com.renteto.parents.x.ui.IM.ui.presenter.OrganizationInfoPresenter;
import com.renteto.parents.x.ui.IM.ui.view.OrganizationListView;
import com.renteto.parents.x.ui.IM.utils.ContactHelper;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Description   :具体的组织结构或者老师详情页
 */

public class OrganizationActivity extends BaseMvpActivity implements OnItemClickListener , OrganizationListView{

    /**
     * Entry point for the root level; it uses request code 95, and finish supplies the result with
     * code 94.
     */
    public static void start(Activity activity, String title, boolean selectCard) {
        Intent intent = new Intent(activity, OrganizationActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("SELECT_CARD", selectCard);
        activity.startActivityForResult(intent, 95);
    }

    /**
     * Opens a nested level with the node already in hand; it is started without a result, so
     * nested levels never report back.
     */
    public static void startWithOrganization(Activity activity, String title, OrganizationResponse.ResultBean.DataBean organization, boolean selectCard) {
        Intent intent = new Intent(activity, OrganizationActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("ORGANIZATION", organization);
        intent.putExtra("SELECT_CARD", selectCard);
        activity.startActivity(intent);
    }

    private RecyclerView organizationRecycler;
    private OrganizationAdapter adapter;

    private OrganizationResponse.ResultBean.DataBean organization;
    private String title;
    private boolean selectCard;
    private ContactHelper contactHelper;
    private ConfirmDialog confirmDialog;
    /**
     * True only on the root level, where finish returns SelectedFriends.current to the caller.
     */
    private boolean returnResult=true;

    @Override
    protected BasePresenter createPresenter() {
        return createOrganizationPresenter();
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
        adapter = new OrganizationAdapter(getActivity());
        organizationRecycler.setAdapter(adapter);
        adapter.setOnItemListener(this);
    }

    private void loadOrganization() {
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        organization = intent.getParcelableExtra("ORGANIZATION");
        selectCard = intent.getBooleanExtra("SELECT_CARD", false);
        // ContactHelper is a shared instance, so each newly opened level takes over as its
        // listener.
        contactHelper = ContactHelper.getInstance();
        contactHelper.setListener(this);
        // The root clears the shared card before loading, so a card chosen on an earlier visit is
        // not returned; nested levels show the passed node without fetching anything.
        if (organization == null) {
            returnResult=true;
            SelectedFriends.current = null;
            ((OrganizationInfoPresenter) presenter).loadOrganization("");
        } else {
            returnResult=false;
            List<OrganizationInfo> list = new ArrayList<>();
            list.add(new OrganizationInfo(organization));
            adapter.setData(list);
        }
        // With no title extra, the toolbar title is left as it is.
        if (!TextUtils.isEmpty(title)){
            ((ToolbarWrapper)toolbar).setCenterTitle(title);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization;
    }

    protected OrganizationInfoPresenter createOrganizationPresenter() {
        return new OrganizationInfoPresenter();
    }


    @Override
    public void showOrganizationList(OrganizationInfo info) {
        List<OrganizationInfo> list = new ArrayList<>();
        list.add(info);
        adapter.setData(list);
    }


    @Override
    public void finish() {
        // On the root, the result always carries the FRIEND extra, which stays null unless a card
        // is confirmed at some level after the root cleared it.
        if (returnResult){
            Intent data=new Intent();
            data.putExtra("FRIEND", SelectedFriends.current);
            setResult(94,data);
        }
        super.finish();

    }

    @Override
    public void onItemClick(View view, final Object data, int position, int type) {
        // Type 0 rows carry an organization node and open the next level; type 1 rows carry a
        // Friend.
        if (type == 0) {
            OrganizationResponse.ResultBean.DataBean organ = (OrganizationResponse.ResultBean.DataBean) data;
            startWithOrganization(this, organ.name, organ,selectCard);
        } else if (type == 1) {
            final Friend friend = (Friend) data;
            if (selectCard) {
                // built per click so the dialog always sends the card that was tapped
                confirmDialog = new ConfirmDialog.MessageDialogBuilder()
                        .setContext(getActivity())
                        .setTitle("是否发送此名片")
                        .setNegativeText("否")
                        .setPositiveText("是")
                        .setListener(new ConfirmDialog.DialogConfirmListener() {
                            @Override
                            public void onPositiveClick(DialogInterface dialog) {

                                // Stores the tapped friend in the shared holder, which the root
                                // also returns from finish, before asking the helper to send the
                                // card.
                                SelectedFriends.current = friend;
                                contactHelper.sendCard();
                                dialog.dismiss();
                            }
                        }).build();
                confirmDialog.show();
            } else {
                // Outside selection mode the tap opens a private chat, passing the Friend under
                // "FRIEND" in the same way as the group settings screen.
                Bundle extras = new Bundle();
                extras.putParcelable("FRIEND",friend);
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                        friend.getId(), friend.getName(), extras);
            }
        }
    }
}
