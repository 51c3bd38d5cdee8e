/*
 * Shows one saved search condition with a delete button. deleteButton is public and gets no
 * listener here, so any click handling must be attached by the code that holds the holder.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;

public class SearchHistoryVH extends BaseViewHolder2<SearchHistory> {
    private TextView conditionText;
    public View deleteButton;

    public SearchHistoryVH(View itemView) {
        super(itemView);
        conditionText = (TextView) itemView.findViewById(R.id.condition);
        deleteButton = itemView.findViewById(R.id.delete);
    }

    @Override
    public void bind(SearchHistory history, int position) {
        conditionText.setText(history.getCondition());
    }
}
