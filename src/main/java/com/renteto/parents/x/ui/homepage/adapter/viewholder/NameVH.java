/*
 * Shows one text label in a list cell. bindText only sets the text, while bindTextWithMargins also
 * replaces the cell's layout params.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;

public class NameVH extends RecyclerView.ViewHolder {
    private TextView nameText;

    public NameVH(View itemView) {
        super(itemView);
        nameText = (TextView) itemView.findViewById(R.id.name);
    }

    public void bindText(String name) {
        nameText.setText(name);
    }

    public void bindTextWithMargins(String name) {
        // The new params make the cell as wide as the parent with 15-pixel side margins and let
        // its height wrap. They stay on the holder after recycling, even if bindText is used next.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 15;
        lp.rightMargin = 15;
        itemView.setLayoutParams(lp);
        nameText.setText(name);
    }
}
