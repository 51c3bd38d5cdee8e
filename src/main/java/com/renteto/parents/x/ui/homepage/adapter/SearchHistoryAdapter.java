/*
 * Each bind fills a SearchHistoryVH and gives its delete button a handler. The handler deletes the
 * entry from the database through the shared DAO session, removes the same object from the
 * adapter's list, redraws, and posts the remaining count on the RxBus.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.bus.HistoryCountEvent;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchHistoryVH;

import java.util.List;

/**
 * The kept searches. A row's delete button removes that search from the table and the list, and
 * posts how many are left.
 */
public class SearchHistoryAdapter extends BaseListAdapter {

    public SearchHistoryAdapter(List<SearchHistory> list) {
        super(list);
    }

    @Override
    protected BaseViewHolder2 onCreateViewHolder(LayoutInflater inflater, int type) {
        return new SearchHistoryVH(inflater.inflate(R.layout.item_search_history, null));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder2 holder, final int position) {
        // The item is fetched through getItem and cast, so the list must hold only SearchHistory
        // objects.
        final SearchHistory history = (SearchHistory) getItem(position);
        SearchHistoryVH historyVH = (SearchHistoryVH) holder;
        historyVH.bind(history, position);
        historyVH.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaoSessionHelper.getDaoSession().getSearchHistoryDao().delete(history);
                // Removes by object, not by the bound position, so the right entry goes even after
                // earlier deletes have shifted the rows.
                dataList.remove(history);
                notifyDataSetChanged();
                // Posted after the removal, so the count no longer includes the deleted entry;
                // deleting the last entry posts 0.
                RxBus.post(new HistoryCountEvent(getCount()));
            }
        });
    }
}
