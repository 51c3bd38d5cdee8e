/*
 * Holds the views of a course cell as fields that ButterKnife fills from the @Bind resource ids.
 * It covers the name, prices, dates, counters, course flags and the info and extras areas. No bind
 * logic is written here.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;

public class TeacherCourseVH extends BaseViewHolder2<GoodsResponse.Result.Goods> {
    /**
     * extras and infoArea are public so that code outside this package can reach them. The other
     * fields are package-private, because ButterKnife cannot inject private fields.
     */
    @Bind(R.id.extras)
    public View extras;
    @Bind(R.id.stamp)
    View stamp;
    @Bind(R.id.panicBuyTag)
    ImageView panicBuyTag;//团购标签
    @Bind(R.id.privileges)
    LinearLayout privileges;
    @Bind(R.id.infoArea)
    public LinearLayout infoArea;
    @Bind(R.id.preferentialArea)
    RelativeLayout preferentialArea;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.originalMoney)
    TextView originalMoney;
    @Bind(R.id.saleMoney)
    TextView saleMoney;
    @Bind(R.id.openDate)
    TextView openDate;
    @Bind(R.id.saleCounter)
    TextView saleCounter;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.unstableField)
    TextView unstableField;
    @Bind(R.id.openWeekDay)
    TextView openWeekDay;
    @Bind(R.id.freeTrail)
    TextView freeTrail;
    @Bind(R.id.exitAnyTime)
    TextView exitAnyTime;
    @Bind(R.id.joinAnyTime)
    TextView joinAnyTime;
    @Bind(R.id.distanceCounter)
    TextView distanceCounter;

    /**
     * This is the only constructor, and it is protected, so only subclasses or this package can
     * create instances. Every path into it passes null to BaseViewHolder2 as the item view.
     */
    protected TeacherCourseVH() {
        super(null);
    }
}
