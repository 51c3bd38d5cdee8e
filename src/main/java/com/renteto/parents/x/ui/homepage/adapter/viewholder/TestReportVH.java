/*
 * Fills a homepage test-report cell from one report record. It shows the course name, lesson
 * progress and the total, right and wrong question counts, with the numbers colored through
 * HighlightTextBuilder. tv_detail is public and not written here.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.HomeTestReportResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.common.utils.HighlightTextBuilder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;

public class TestReportVH extends BaseViewHolder2<HomeTestReportResponse.ResultBean.ReportBean> {

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_class)
    TextView tv_class;

    @Bind(R.id.tv_total_que)
    TextView tv_total_que;

    @Bind(R.id.tv_right_que)
    TextView tv_right_que;

    @Bind(R.id.tv_wrong_que)
    TextView tv_wrong_que;

    @Bind(R.id.tv_detail)
    public TextView tv_detail;

    public TestReportVH(View itemView) {
        super(itemView);
        // Injection must happen before bind, or the view fields are null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(HomeTestReportResponse.ResultBean.ReportBean reportBean, int position) {
        tv_name.setText(reportBean.goods_name);
        // The braces wrap the completed-lesson count, and setMarkers("{}") names them as the
        // builder's markers. For 3 of 10 lessons the input is "第{3}/10节课". The highlight and
        // normal colors are passed in the same chain.
        CharSequence result = HighlightTextBuilder.from((CharSequence) ("第{" + reportBean.complete_lessons + "}/" + reportBean.all_lessons + "节课"))
                .setMarkers("{}").setHighlightColor(Color.parseColor("#f84848")).setNormalColor(Color.parseColor("#848484")).build();
        tv_class.setText(result);

        // The total count goes into the total_question format string, so its wording comes from
        // resources.
        tv_total_que.setText(ParentApplication.getInstance().getString(R.string.total_question, reportBean.all_topic_count));
        // The right and wrong counts use the same marker pattern. The right count has its own
        // highlight color, while the wrong count reuses the lesson count's color.
        CharSequence result1 = HighlightTextBuilder.from((CharSequence) ("答对{" + reportBean.yes_topic_count + "}题"))
                .setMarkers("{}").setHighlightColor(Color.parseColor("#4AC85A")).setNormalColor(Color.parseColor("#333333")).build();
        tv_right_que.setText(result1);
        CharSequence result2 = HighlightTextBuilder.from((CharSequence) ("答错{" + reportBean.wrong_topic_count + "}题"))
                .setMarkers("{}").setHighlightColor(Color.parseColor("#f84848")).setNormalColor(Color.parseColor("#333333")).build();
        tv_wrong_que.setText(result2);
    }
}
