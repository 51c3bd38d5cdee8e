/*
 * Shows one child from a student list as a row. The constructor binds the seven views. bindStudent
 * then loads the avatar, writes the name, relation and birthday, and marks the child as default or
 * not. setDefaultChecked only swaps the checker image, so a caller can toggle the mark without
 * rebinding the whole row.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.widget.adapter.RelationData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 孩子列表Item
 */

public class ChildVH extends BaseViewHolder2<StudentsResponse.Student> {
    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.childName)
    TextView childName;
    @Bind(R.id.childRelation)
    TextView childRelation;
    @Bind(R.id.childBirthdayTag)
    TextView childBirthdayTag;
    @Bind(R.id.childBirthday)
    TextView childBirthday;
    @Bind(R.id.defaultChildTag)
    TextView defaultChildTag;
    @Bind(R.id.defaultChildTagChecker)
    public ImageView defaultChildTagChecker;

    public ChildVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindStudent(StudentsResponse.Student student, int position) {
        // The avatar load is tied to the application context rather than to the row's screen. The
        // default-child image shows while the avatar loads and again if the load fails.
        Glide.with(ParentApplication.getInstance())
                .load(student.avatar)
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.mipmap.ic_default_child)
                        .error(R.mipmap.ic_default_child))
                .into(childHead);
        childName.setText(student.name);
        // relation and sex arrive as strings and are parsed to integers. If either is null or not
        // a number, such as "x", Integer.valueOf throws NumberFormatException and the row shows
        // the fallback label.
        try {
            childRelation.setText(RelationData.getRelationText(Integer.valueOf(student.relation), Integer.valueOf(student.sex)));
        } catch (NumberFormatException e) {
            childRelation.setText("其他");
        }
        childBirthday.setText(student.birthday);
        // Only the exact string "1" counts as default. Null or any other value hides the default
        // tag with GONE, so the tag takes no space in the row.
        if ("1".equals(student.is_default)) {
            setDefaultChecked(true);
            defaultChildTag.setVisibility(View.VISIBLE);
            defaultChildTagChecker.setImageResource(R.mipmap.ic_selected);
        } else {
            setDefaultChecked(false);
            defaultChildTag.setVisibility(View.GONE);
            defaultChildTagChecker.setImageResource(R.mipmap.ic_unselected);
        }
    }

    public void setDefaultChecked(boolean isChecked) {
        if (isChecked) {
            defaultChildTagChecker.setImageResource(R.mipmap.ic_selected);
        } else {
            defaultChildTagChecker.setImageResource(R.mipmap.ic_unselected);
        }
    }
}
