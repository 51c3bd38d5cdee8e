/*
 * Shows the parent's auditions in a list and forwards row actions to an AuditionActionListener.
 * The base class's create and bind hooks delegate to createViewHolder and bindViewHolder. The
 * holder fills the row, and its action field decides whether the cancel view reacts and which
 * callback a tap fires. updateAudition and removeAudition find an audition in the shared dataList
 * by id, change it, then redraw the list.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.adapter.BaseHolderAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.AuditionViewHolder;

import java.util.List;

public class AuditionAdapter extends BaseHolderAdapter {

    /**
     * May be null; each click checks it before calling.
     */
    private AuditionActionListener listener;


    @Override
    protected BaseViewHolder2 onCreateDefViewHolder(LayoutInflater inflater, int viewType) {
        return createViewHolder(inflater,viewType);
    }


    @Override
    protected void onBindDefViewHolder(BaseViewHolder2 holder, int position) {
        bindViewHolder((AuditionViewHolder) holder,position);
    }

    public AuditionAdapter(List<ParentAuditionsResponse.Result.Audition> dataList, AuditionActionListener listener) {
        super(dataList);
        this.listener = listener;
    }

    protected AuditionViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        // With a null root the inflated row gets no layout params from a parent.
        View view = inflater.inflate(R.layout.widget_audition, null);
        return new AuditionViewHolder( view);
    }

    /**
     * holder.action is read after holder.bind, and it decides whether the cancel view gets a click
     * listener.
     */
    protected void bindViewHolder(final AuditionViewHolder holder, final int position) {
        holder.bind((ParentAuditionsResponse.Result.Audition) getItem(position), position);

        if (holder.action != AuditionViewHolder.ActionType.NONE) {
            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The action is read when the tap happens. REDO calls onRedoAudition; any
                        // other action except NONE calls onCancelAudition.
                        if (holder.action == AuditionViewHolder.ActionType.REDO) {
                            listener.onRedoAudition((ParentAuditionsResponse.Result.Audition) getItem(position));
                        } else {
                            listener.onCancelAudition((ParentAuditionsResponse.Result.Audition) getItem(position));
                        }
                    }
                }
            });
        }

    }

    /**
     * Copies only status onto the first list entry whose id equals audition.id. A null audition or
     * list, or no match, leaves the list and screen unchanged. audition.id must be non-null
     * because equals is called on it.
     */
    public void updateAudition(ParentAuditionsResponse.Result.Audition audition) {
        if (audition == null) return;
        if (dataList == null) return;
        for (ParentAuditionsResponse.Result.Audition audit : (List<ParentAuditionsResponse.Result.Audition>) dataList) {
            if (audition.id.equals(audit.id)) {
                audit.status = audition.status;
                notifyDataSetChanged();
                break;
            }
        }

    }

    public void removeAudition(ParentAuditionsResponse.Result.Audition audition) {
        if (audition == null) return;
        if (dataList == null) return;
        for (ParentAuditionsResponse.Result.Audition audit : (List<ParentAuditionsResponse.Result.Audition>) dataList) {
            if (audition.id.equals(audit.id)) {
                // Removing inside the for-each works only because break follows at once and leaves
                // the loop before the iterator advances, which would throw
                // ConcurrentModificationException.
                dataList.remove(audit);
                notifyDataSetChanged();
                break;
            }
        }

    }


    /**
     * Receives the audition at the tapped row's bound position.
     */
    public interface AuditionActionListener {
        void onRedoAudition(ParentAuditionsResponse.Result.Audition audition);

        void onCancelAudition(ParentAuditionsResponse.Result.Audition audition);
    }
}
