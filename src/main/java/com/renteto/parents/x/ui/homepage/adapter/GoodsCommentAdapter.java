/*
 * Binds goods comments one per row. Each row is inflated from the comment layout with a null
 * parent and filled from the list item at the same position.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.GoodsCommentVH;

import java.util.List;

public class GoodsCommentAdapter extends BaseListAdapter {
    public GoodsCommentAdapter(List list) {
        super(list);
    }

    protected GoodsCommentVH createViewHolder(LayoutInflater inflater, int position) {
        return new GoodsCommentVH(inflater.inflate(R.layout.widget_goods_comment, null));
    }

    @Override
    protected BaseViewHolder2 onCreateViewHolder(LayoutInflater inflater, int type) {
        // The view type is passed in but not used, so every row gets the same kind of holder.
        return createViewHolder(inflater, type);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder2 holder, int position) {
        bindComment((GoodsCommentVH) holder, position);
    }

    protected void bindComment(GoodsCommentVH holder, int position) {
        // Each list element must be a goods comment, because it is cast before binding.
        holder.bindData((GoodsCommentsResponse.Result.GoodsComment) getItem(position), position);
    }
}
