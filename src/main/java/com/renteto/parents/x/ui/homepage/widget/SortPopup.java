/*
 * Shows a list of sort choices in a full-width popup and reports the chosen one. The constructor
 * wires the list's click handler, then fills the rows through updateOptions, which callers also
 * use to swap the choices later. The options array and the adapter are replaced together, so a row
 * index always finds its own entry. A click checks the row, hands the entry's value and label to
 * the listener if one is set, and closes the popup.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort choices under the filter bar, one row a choice. Each option is {value, label}; a pick
 * hands both to the listener and closes the popup.
 */
public class SortPopup extends PopupWindow {
    /**
     * Used to build each adapter in updateOptions, so it has to be assigned before the constructor
     * calls that method.
     */
    private final Context context;
    private final ListView optionList;
    private String[][] options;
    private SortListener sortListener;

    public interface SortListener {
        void onSortSelected(String sort, String name);
    }

    public SortPopup(Context context, String[][] options) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_search_options, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        optionList = (ListView) getContentView().findViewById(R.id.optionList);
        setFocusable(true);
        setOutsideTouchable(true);
        // Together with focusable and outside-touchable, the background lets a tap outside the
        // popup close it.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                optionList.setItemChecked(position, true);
                if (sortListener != null) {
                    // Reads the array at click time, so entries set by a later updateOptions are
                    // used; a tap on row 2 sends options[2][0] and options[2][1].
                    sortListener.onSortSelected(SortPopup.this.options[position][0], SortPopup.this.options[position][1]);
                }
                dismiss();
            }
        });
        updateOptions(options);
    }

    public void setSortListener(SortListener sortListener) {
        this.sortListener = sortListener;
    }

    /** Replaces the choices; null shows none. */
    public void updateOptions(String[][] options) {
        // Each entry needs at least two strings, or option[1] below throws.
        this.options = options == null ? new String[0][] : options;
        List<String> labels = new ArrayList<>();
        for (String[] option : this.options) {
            labels.add(option[1]);
        }
        optionList.setAdapter(new ArrayAdapter<>(context, R.layout.item_search_option, labels));
    }
}
