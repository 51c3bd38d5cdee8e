/*
 * Adapts a list of message records to RecyclerView rows, each built from the item_notification
 * layout as a MessageVH that fills itself from its record. A long press on a row opens a
 * confirmation dialog, and confirming asks the shared MessagePresenter to delete that record by
 * id. The adapter does not drop the row at that point; removeItem takes it out later by the same
 * id. setItems replaces the backing list and addItems appends to it.
 */
package com.renteto.parents.x.ui.message.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.message.adapter.viewholder.MessageVH;
import com.renteto.parents.x.ui.message.presenter.MessagePresenter;
import com.renteto.parents.x.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Row positions index straight into this list; after setItems it is the caller's own list
     * object, which addItems then appends to.
     */
    List<GetMessageListResponse.Result.PushCourse> items = new ArrayList<>();
    Context context;
    MessagePresenter presenter;

    public MessageAdapter(Context context, MessagePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageVH(parent, viewType);
    }

    public MessageVH createMessageVH(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params to the root
        // while leaving it to RecyclerView to attach the row.
        return new MessageVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns whatever createMessageVH builds, so this cast holds unless
        // that method is overridden to build another holder type.
        bindItem((MessageVH) holder, position);
    }

    /**
     * Binds the row and adds its long-press delete dialog, which deletes the row's message by id.
     */
    public void bindItem(final MessageVH holder, final int position) {
        // The record must be set before bindContent, which reads it; the delete listener also
        // reads holder.item when clicked, so a recycled holder deletes the record it currently
        // shows.
        holder.item = items.get(position);
        holder.bindContent(context);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog is non-cancelable and ignores outside touches, so it closes only
                // through its two buttons.
                new ConfirmDialog.MessageDialogBuilder()
                        .setContext(context)
                        .setLayout(R.layout.dialog_single)
                        .setTitle("提示")
                        .setMessage("确认要删除这条信息么？")
                        .setNegativeText("取消")
                        .setPositiveText("确认")
                        .setListener(new ConfirmDialog.DialogActionListener() {
                            @Override
                            public void onNegativeClick(DialogInterface dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick(DialogInterface dialog) {
                                // Only the presenter is asked to delete; the row stays on screen
                                // until removeItem is called with this id.
                                presenter.deleteMessage(holder.item.id);
                                dialog.dismiss();
                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                super.onDismiss(dialog);
                            }
                        })
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .build().show();
                // Returning true consumes the long press, so the row's click handler from
                // bindContent does not also run.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<GetMessageListResponse.Result.PushCourse> list) {
        // Appends a later page and redraws every row.
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 移除item
     */
    public void removeItem(String messageId) {
        // Linear search for the first record with this id; each record's id must be non-null. With
        // ids [a, b, c], "b" stops at 1, while "z" runs to 3, equal to the size, and nothing is
        // removed.
        int position = 0;
        while (position < items.size() && !items.get(position).id.equals(messageId)) {
            position++;
        }
        // An id no longer in the list does nothing.
        if (items != null && items.size() > position) {
            items.remove(items.get(position));
            notifyItemRemoved(position);
            // Rows after the removed one shift up, so they are rebound from the new position
            // onward.
            notifyItemRangeChanged(position, items.size());
        }
    }

    public void setItems(List<GetMessageListResponse.Result.PushCourse> items) {
        // A null list keeps the current records, but the list is still redrawn.
        if (items != null) {
            this.items = items;
        }
        notifyDataSetChanged();
    }
}
