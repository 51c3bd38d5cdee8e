/*
 * Shows a text that opens a popup list under itself when tapped; picking a row updates the text
 * and reports the choice. setItemsData copies the items into the widget's own list, and the popup
 * is built on the first tap after that and reused on later taps until the data is replaced. The
 * text set by setItemsText is separate from the items, so nothing shows as chosen until the caller
 * sets it or the user picks a row.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A small drop-down: it shows the chosen item's text, and a tap opens the list of items under it.
 * Picking one shows its text and tells the OnSpinnerItemListener its index and text.
 */
public class XCDropDownListView extends LinearLayout {
    private TextView text;
    private final List<String> items = new ArrayList<>();
    private PopupWindow popup;
    private OnSpinnerItemListener listener;

    public XCDropDownListView(Context context) {
        this(context, null);
    }

    public XCDropDownListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCDropDownListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_dropdown, this, true);
        text = (TextView) findViewById(R.id.dropdown_text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    public void setItemsText(String itemText) {
        text.setText(itemText);
    }

    /**
     * Copies the given items into the widget's own list, so later changes to the caller's list do
     * not reach the popup; null leaves the list empty.
     */
    public void setItemsData(List<String> data) {
        items.clear();
        // read through size()/get(): a list may compute its items rather than hold them
        if (data != null) for (int i = 0; i < data.size(); i++) items.add(data.get(i));
        // Dropping the popup makes the next tap rebuild it, taking its width from the view's width
        // at that moment.
        popup = null;
    }

    public void setSpinnerItemListener(OnSpinnerItemListener listener) {
        this.listener = listener;
    }

    private void showList() {
        // With no items a tap does nothing.
        if (items.isEmpty()) return;
        if (popup == null) {
            ListView list = new ListView(getContext());
            list.setBackgroundResource(R.drawable.widget_dropdown_bg);
            // The adapter wraps the items list itself, so a row's position is its index into
            // items.
            list.setAdapter(new ArrayAdapter<>(getContext(), R.layout.widget_dropdown_item, R.id.dropdown_item_text, items));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String item = items.get(position);
                    text.setText(item);
                    // The popup is dismissed before the listener is called, so the listener sees
                    // it already closed.
                    popup.dismiss();
                    if (listener != null) listener.onItemSelected(position, item);
                }
            });
            // The width is the view's width but at least 96dp; at a density of 2 the floor is 192
            // px, so a 150 px wide view gets a 192 px list. The last argument makes the popup
            // focusable, so it takes touches and the back key.
            popup = new PopupWindow(list, Math.max(getWidth(), (int) (96 * getResources().getDisplayMetrics().density)),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setOutsideTouchable(true);
            // A transparent background drawable; on older Android releases a PopupWindow closes on
            // an outside touch only when it has one.
            popup.setBackgroundDrawable(new ColorDrawable(0));
        }
        popup.showAsDropDown(this);
    }

    public interface OnSpinnerItemListener {
        void onItemSelected(int index, String text);
    }
}
