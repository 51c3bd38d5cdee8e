/*
 * Holds the views of one student row and fills them from a student record. The adapter calls bind
 * with the row's data, then calls setChecked with whether that student is the selected one.
 */
package com.renteto.parents.x.ui.timetable.widget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.widget.adapter.RelationData;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.ParentApplication;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildSelectorViewHolder extends BaseViewHolder2<StudentsResponse.Student> {

    @Bind(R.id.tvChildName)
    TextView tvChildName;
    @Bind(R.id.tvChildBelone)
    TextView tvChildBelone;
    @Bind(R.id.checker)
    CheckBox checker;
    @Bind(R.id.civ_head)
    CircleImageView civ_head;

    public ChildSelectorViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(StudentsResponse.Student data, int position) {
        tvChildName.setText(data.name);
        ImageLoader.load(ParentApplication.getContext(), data.avatar, civ_head, R.mipmap.ic_default_child, R.mipmap.ic_default_child);
        // Both codes must be present and numeric: an empty one clears the text, while a
        // non-numeric one makes Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(data.relation) && !TextUtils.isEmpty(data.sex)) {
            tvChildBelone.setText(RelationData.getRelationText(Integer.valueOf(data.relation), Integer.valueOf(data.sex)));
        } else {
            // Clearing matters because row views are reused; without it the previous student's
            // relation text would stay visible.
            tvChildBelone.setText("");
        }
    }

    public void setChecked(boolean checked) {
        checker.setChecked(checked);
    }
}
