/*
 * Shows a popup listing relations, keeps the tapped item as the current choice, and hands it to a
 * listener when the confirm view is clicked, then closes. The list adapter is built on first show
 * from the shared relation data with the current choice highlighted. The screen is dimmed while
 * the popup is open and restored on dismiss.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.framework.listener.OnOnceItemClickListener;
import cn.aft.tools.Screen;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.widget.adapter.RelationAdapter;
import com.renteto.parents.x.ui.mine.widget.adapter.RelationData;
import com.renteto.parents.x.ui.mine.widget.adapter.RelationItem;
import com.renteto.parents.x.widget.BasePopupWindow;

public class RelationSelectorPopupWindow extends BasePopupWindow {


    @Bind(R.id.relations)
    ListView relations;
    @Bind(R.id.ok)
    TextView ok;

    private RelationItem selected;
    private RelationAdapter adapter;
    private OnRelationSelectedListener listener;

    public RelationSelectorPopupWindow(Activity context,OnRelationSelectedListener listener,RelationItem selected) {
        super(context);
        this.listener = listener;
        // A null initial selection falls back to a default item, so confirming without tapping a
        // row still reports an item.
        this.selected = selected == null?new RelationItem("妈妈",1):selected;
    }

    @Override
    protected int getPopupWidth() {
        return Screen.getWidth(activity)/2;
    }

    @Override
    protected int getPopupHeight() {
        // Height is one and a half times the width, which is half the screen width: a
        // 1080-pixel-wide screen gives 540 by 810.
        return getPopupWidth()*3/2;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popupwindow_relation_selector;
    }

    @Override
    protected void onViewReady(View view) {
        ButterKnife.bind(this, view);
        relations.setOnItemClickListener(new OnOnceItemClickListener() {
            @Override
            public void onOnceItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updates both the value reported on confirm and the adapter's highlighted row.
                selected = (RelationItem) parent.getAdapter().getItem(position);
                adapter.setSelectedPosition(position);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onRelationSelected(selected);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onSetup() {
        super.onSetup();
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied in showAtLocation, however the popup is closed.
                Screen.becomeNormal(activity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The adapter is created once, with the selection current at first show, and reused on
        // later shows; relations must already be bound by onViewReady at this point.
        if(adapter == null){
            adapter = new RelationAdapter(RelationData.getRelations(),selected);
        }
        if(relations.getAdapter() == null){
            relations.setAdapter(adapter);
        }
        Screen.becomeDark(activity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }


    public interface OnRelationSelectedListener{
        void onRelationSelected(RelationItem relationItem);
    }
}
