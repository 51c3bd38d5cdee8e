/*
 * Browses an organization tree of sub-organizations and people, either to open a private chat or,
 * in card-select mode, to pick a contact card to send. The root page is started for a result and
 * loads its organization through the presenter. Tapping a sub-organization opens another instance
 * of this page that shows the passed node directly. A card is confirmed in a dialog, stored in the
 * static FriendSelection.selectedCard and sent through the shared CardManager. Only the root page
 * returns a result, carrying that card, when it finishes.
 */
package com.renteto.parents.im.ui.activity;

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
import com.renteto.parents.im.R;
import com.renteto.parents.im.cache.FriendSelection;
import com.renteto.parents.im.entity.OrganizationInfo;
import com.renteto.parents.im.ui.adapter.OrganizationAdapter;
import com.renteto.parents.im.ui.adapter.listener.ItemClickListener;
import com.renteto.parents.im.ui.presenter.OrganizationPresenter;
import com.renteto.parents.im.ui.view.OrganizationView;
import com.renteto.parents.im.utils.CardManager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class OrganizationActivity extends BaseMvpActivity implements ItemClickListener, OrganizationView {

    private RecyclerView recyclerView;
    private OrganizationAdapter adapter;
    /**
     * Node passed in by a parent page; null on the root page.
     */
    private OrganizationResponse.ResultBean.DataBean organization;
    private String title;
    /**
     * When true, tapping a person asks whether to send their card instead of opening a chat; the
     * flag is passed on to every nested page.
     */
    private boolean selectCard;
    /**
     * Shared singleton that each page points at itself in initData, so the page created most
     * recently is the one registered.
     */
    private CardManager cardManager;
    private ConfirmDialog confirmDialog;
    // card the shown confirm dialog refers to
    private Friend pendingCard;
    /**
     * Set true on the root page and false on nested pages, so only the root page returns a result.
     */
    private boolean returnResult = true;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity, String title, boolean selectCard) {
        Intent intent = new Intent(activity, OrganizationActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("SELECT_CARD", selectCard);
        // Root entry point, started for a result with request code 95 so the caller gets the
        // chosen card back.
        activity.startActivityForResult(intent, 95);
    }

    public static void startWithOrganization(Activity activity, String title, OrganizationResponse.ResultBean.DataBean organization,boolean selectCard) {
        Intent intent = new Intent(activity, OrganizationActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("ORGANIZATION", organization);
        intent.putExtra("SELECT_CARD", selectCard);
        // Nested pages are started without a result request, which matches returnResult being
        // false for them.
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization;
    }

    protected OrganizationPresenter newPresenter() {
        return new OrganizationPresenter();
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
        adapter = new OrganizationAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        organization = intent.getParcelableExtra("ORGANIZATION");
        selectCard = intent.getBooleanExtra("SELECT_CARD",false);
        cardManager = CardManager.getInstance();
        cardManager.setView(this);
        // The root page clears any card left from an earlier pick before asking the presenter to
        // load, so an old card cannot be returned by mistake.
        if (organization == null) {
            returnResult = true;
            FriendSelection.selectedCard = null;
            ((OrganizationPresenter) presenter).loadOrganization("");
        } else {
            returnResult = false;
            // A nested page wraps the passed node in a one-item list and makes no presenter call.
            List<OrganizationInfo> organizations = new ArrayList<>();
            organizations.add(new OrganizationInfo(organization));
            adapter.replaceItems(organizations);
        }
        if (!TextUtils.isEmpty(title)) {
            ((ToolbarWrapper) toolbar).setCenterTitle(title);
        }
    }

    @Override
    public void showOrganization(OrganizationInfo organization) {
        List<OrganizationInfo> list = new ArrayList<>();
        list.add(organization);
        adapter.replaceItems(list);
    }

    @Override
    public void finish() {
        // Result code 94 carries FriendSelection.selectedCard, which stays null when no card was
        // confirmed, for example when the user simply backs out.
        if (returnResult) {
            Intent intent = new Intent();
            intent.putExtra("FRIEND", FriendSelection.selectedCard);
            setResult(94, intent);
        }
        super.finish();
    }

    @Override
    public void onItemClick(View view, Object data, int position, int intExtra) {
        // intExtra tells the row kind: 0 is a sub-organization, 1 is a person, and any other value
        // is ignored.
        if (intExtra == 0) {
            OrganizationResponse.ResultBean.DataBean organization = (OrganizationResponse.ResultBean.DataBean) data;
            OrganizationActivity.startWithOrganization(OrganizationActivity.this,organization.name,organization,selectCard);
        } else if (intExtra == 1) {
            final Friend friend = (Friend) data;
            if(selectCard){
                // The dialog is built only once. Its listener reads pendingCard at confirm time,
                // so it always acts on the person tapped last, not the first one.
                if(confirmDialog == null){
                    confirmDialog = new ConfirmDialog.ConfirmDialogBuilder().setContext(getActivity()).setMessage("是否发送此名片").setNegativeText("否").setPositiveText("是")
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(DialogInterface dialog) {
                                    // The card becomes the selection only on confirmation;
                                    // choosing no leaves the earlier selection untouched.
                                    FriendSelection.selectedCard = pendingCard;
                                    cardManager.sendCard();
                                    dialog.dismiss();
                                }
                            }).build();
                }
                pendingCard = friend;
                confirmDialog.show();
            }else{
                // Outside card-select mode the person opens a private conversation, passed under
                // "FRIEND" and keyed by their id.
                Bundle bundle = new Bundle();
                bundle.putParcelable("FRIEND", friend);
                RongIM.getInstance().startConversation(this,
                        Conversation.ConversationType.PRIVATE, friend.getId(),
                        friend.getName(), bundle);
            }

        }
    }
}
