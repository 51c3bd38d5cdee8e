/*
 * Fills one row of a student's course list from a CourseDetail. It loads the avatar with a default
 * child image, sets the course, address, student and classroom text, and shows the comment view
 * only when is_allow_comment is "1". It then picks one of four status renderings from the string
 * is_enforce. Each rendering sets both lessonStatus and nextLesson, so a reused row never keeps
 * the previous item's status text.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.CalendarNames;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.ParentApplication;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildCourseVH extends BaseViewHolder2<StudentCourseResponse.Result.CourseDetail> {
    @Bind(R.id.tv_class_report)
    public TextView tv_class_report;
    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.lessonAddress)
    TextView lessonAddress;
    @Bind(R.id.lessonStatus)
    TextView lessonStatus;
    @Bind(R.id.nextLesson)
    TextView nextLesson;
    @Bind(R.id.attendanceInfo)
    public TextView attendanceInfo;
    @Bind(R.id.tvStudentName)
    TextView tvStudentName;
    @Bind(R.id.classRoom)
    TextView classRoom;
    @Bind(R.id.comment)
    public TextView  comment;

    public ChildCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(StudentCourseResponse.Result.CourseDetail data, int pos) {
        ImageLoader.load(ParentApplication.getContext(), data.avatar, childHead, R.mipmap.ic_default_child, R.mipmap.ic_default_child);
        lessonName.setText(data.course_name);
        lessonAddress.setText("地址: " + data.address);
        tvStudentName.setText(data.student_name);
        // TextUtils.isEmpty treats null and "" alike, so either one shows the "待定" placeholder
        // instead of a name.
        if(TextUtils.isEmpty(data.classroom_name)) {
            classRoom.setText("教室: 待定");
        } else {
            classRoom.setText("教室: " + data.classroom_name);
        }
        // The comparison is written with the literal first, so a null flag does not throw. Null
        // and every value except "1" hide the comment view.
        if("1".equals(data.is_allow_comment)){
            comment.setVisibility(View.VISIBLE);
        }else{
            comment.setVisibility(View.GONE);
        }

        // Values are compared as strings. A null, empty or unknown is_enforce falls through to
        // showNoNextLesson.
        if ("1".equals(data.is_enforce)) {  //开课
            showOngoingLesson(data);
        } else if ("2".equals(data.is_enforce)) {  //停课
            showSuspended();
        } else if ("3".equals(data.is_enforce)) {  //结课
            showEnded();
        } else {
            showNoNextLesson();
        }
    }

    /**
     * A missing next_lesson and an empty open_date both show "下节: 无". Otherwise the line is
     * open_date, weekday name and class_time joined by single spaces.
     */
    private void showOngoingLesson(StudentCourseResponse.Result.CourseDetail data) {
        lessonStatus.setText("正常开课");
        if (data.next_lesson != null) {
            if(TextUtils.isEmpty(data.next_lesson.open_date)){
                nextLesson.setText("下节: 无");
            }else {
                nextLesson.setText("下节: " + data.next_lesson.open_date + " "
                        + CalendarNames.getWeekdayName(data.next_lesson.week, false) + " "
                        + data.next_lesson.class_time);
            }
        } else {
            nextLesson.setText("下节: 无");
        }
    }

    private void showSuspended() {
        lessonStatus.setText("已经停课");
        nextLesson.setText("下节: 已停课");
    }

    private void showEnded() {
        lessonStatus.setText("已经结课");
        nextLesson.setText("下节: 已结课");
    }

    /**
     * The status label is cleared here rather than left alone, because a reused row could still
     * show an earlier course's status.
     */
    private void showNoNextLesson() {
        lessonStatus.setText("");
        nextLesson.setText("下节: 无");
    }

}
