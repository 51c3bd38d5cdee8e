/*
 * Supplies recommended-course rows to an AdapterView. setCourses replaces the list and refreshes,
 * and getView fills each row with a tag icon, location, date range, price, course and teacher
 * names, and the teacher photo. Rows are recycled through the holder stored as the view's tag, so
 * every field is set on each bind. That includes hiding the icon and clearing the date when there
 * is nothing to show.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.List;

public class RecommendedCoursesAdapter extends BaseAdapter {
    private List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> courses;
    private Context context;

    public RecommendedCoursesAdapter(Context context) {
        this.context = context;
    }

    public void setCourses(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Both a null and an empty list give zero rows, so getView is only called once courses
        // holds data.
        return courses == null || courses.isEmpty() ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position. Row data is reached only through the list given to
        // setCourses.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommended_courses, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            // A recycled row already carries its holder as a tag, set in the holder's constructor.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean course = courses.get(position);
        // Tags 1 to 4 each select their own icon. Any other value, null included, hides the icon,
        // so a recycled row does not keep the previous course's icon.
        if ("1".equals(course.tag)) {//抢
            viewHolder.ivTipStatus.setVisibility(View.VISIBLE);
            viewHolder.ivTipStatus.setImageResource(R.mipmap.grab_tip);
        } else if ("2".equals(course.tag)) {//热
            viewHolder.ivTipStatus.setVisibility(View.VISIBLE);
            viewHolder.ivTipStatus.setImageResource(R.mipmap.hot_tip);
        } else if ("3".equals(course.tag)) {//荐
            viewHolder.ivTipStatus.setVisibility(View.VISIBLE);
            viewHolder.ivTipStatus.setImageResource(R.mipmap.recommend_tip);
        } else if ("4".equals(course.tag)) {//新
            viewHolder.ivTipStatus.setVisibility(View.VISIBLE);
            viewHolder.ivTipStatus.setImageResource(R.mipmap.new_tip);
        } else {
            viewHolder.ivTipStatus.setVisibility(View.GONE);
        }
        //处理上课地点
        viewHolder.tvCourseLocation.setText(course.districtinfo);
        //处理上课时间
        String openDate = course.open_date;
        String endDate = course.end_date;
        // If either date is missing the text is cleared; otherwise the two dates are joined by a
        // fixed separator character.
        if (TextUtils.isEmpty(openDate) || TextUtils.isEmpty(endDate)) {
            viewHolder.tvCourseDate.setText("");
        } else {
            viewHolder.tvCourseDate.setText(course.open_date + "至" + course.end_date);
        }
        //处理价格
        viewHolder.tvCoursePrice.setText(context.getString(R.string.mall_cost, course.mall_cost));
        //设置课程名字
        viewHolder.tvCourseName.setText(course.name);
        //设置老师名字
        viewHolder.tvLessonTeacher.setText(course.teacher_name);

        //设置图片
        ImageLoader.load(ParentApplication.getContext(), course.teacher_photo, viewHolder.ivRecommendedCourses,
                R.mipmap.ic_default_teacher_comment, R.mipmap.ic_default_teacher_comment);
        return convertView;
    }

    static class ViewHolder {
        /**
         * 抢热荐新的标识
         */
        @Bind(R.id.ivTipStatus)
        ImageView ivTipStatus;
        /**
         * 上课地点
         */
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        /**
         * 课程时间
         */
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        /**
         * 价格
         */
        @Bind(R.id.tvCoursePrice)
        TextView tvCoursePrice;
        /**
         * 课程名字
         */
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        /**
         * 老师名字
         */
        @Bind(R.id.tvLessonTeacher)
        TextView tvLessonTeacher;
        /**
         * 老师头像
         */
        @Bind(R.id.ivRecommendedCourses)
        ImageView ivRecommendedCourses;

        /**
         * Binds the row's views and stores itself as the view's tag, which getView reads back when
         * the row is recycled.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
