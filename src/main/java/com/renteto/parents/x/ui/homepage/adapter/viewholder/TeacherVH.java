/*
 * Fills a teacher list cell from one Teacher record. The constructor injects the annotated view
 * fields through ButterKnife. bind writes the photo, name, seniority, course labels, excellence
 * badge, intro, up to two tags, sex icon and campus. bindTeacherWithIntro calls bind and then sets
 * the intro and campus visibility. ellipsize shortens each tag before it is shown.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.util.ResourceUtils;

public class TeacherVH extends BaseViewHolder2<TeachersResponse.Result.Teacher> {
    @Bind(R.id.head)
    ImageView head;
    @Bind(R.id.sex)
    ImageView sex;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.teachingYear)
    TextView teachingYear;
    @Bind(R.id.teacherTag1)
    TextView teacherTag1;
    @Bind(R.id.teacherTag2)
    TextView teacherTag2;
    @Bind(R.id.courses)
    TextView courses;
    @Bind(R.id.introduce)
    TextView introduce;
    @Bind(R.id.belongCampuses)
    TextView belongCampuses;
    @Bind(R.id.iv_excellent_tea)
    ImageView iv_excellent_tea;

    public TeacherVH(View itemView) {
        super(itemView);
        // Injection must happen before bind, or the view fields are null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TeachersResponse.Result.Teacher teacher, int position) {
        ImageLoader.load(ParentApplication.getInstance(), teacher.photo, head,
                R.mipmap.ic_default_teacher_comment, R.mipmap.ic_default_teacher_comment);
        if (TextUtils.isEmpty(teacher.realname)) {
            name.setText(R.string.text_teacher_name_placeholder);
        } else {
            name.setText(teacher.realname);
        }
        // An empty seniority hides the row. Otherwise the row is shown again, which matters on
        // recycled cells, and the value goes into the text_teacher_teaching_years format string.
        if (TextUtils.isEmpty(teacher.seniority)) {
            teachingYear.setVisibility(View.GONE);
        } else {
            teachingYear.setVisibility(View.VISIBLE);
            teachingYear.setText(ResourceUtils.formatString(teachingYear.getContext(), R.string.text_teacher_teaching_years, teacher.seniority));
        }
        // Labels are joined, each followed by two spaces, so ["A", "B"] becomes "A  B  " with a
        // trailing gap. A null or empty list shows the no-classes text instead.
        if (teacher.goods_label == null || teacher.goods_label.size() == 0) {
            courses.setText(R.string.text_teacher_no_classes);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String s : teacher.goods_label) {
                sb.append(s).append("  ");
            }
            courses.setText(sb.toString());
        }
        // The badge shows only for "1". "2", null and every other value hide it.
        if ("1".equals(teacher.is_excellent)) {
            iv_excellent_tea.setVisibility(View.VISIBLE);
        } else if ("2".equals(teacher.is_excellent)) {
            iv_excellent_tea.setVisibility(View.GONE);
        } else {
            iv_excellent_tea.setVisibility(View.GONE);
        }
        introduce.setText(TextUtils.isEmpty(teacher.intro) ? "无" : teacher.intro);
        // Tags follow the list size. With none, both tags are hidden. With one, only the first is
        // shown. With two or more, only the first two are shown and the rest are ignored.
        if (teacher.label == null || teacher.label.size() == 0) {
            teacherTag1.setVisibility(View.GONE);
            teacherTag2.setVisibility(View.GONE);
        } else {
            if (teacher.label.size() == 1) {
                teacherTag1.setVisibility(View.VISIBLE);
                teacherTag1.setText(ellipsize(teacher.label.get(0)));
                teacherTag2.setVisibility(View.GONE);
            } else {
                teacherTag1.setVisibility(View.VISIBLE);
                teacherTag2.setVisibility(View.VISIBLE);
                teacherTag1.setText(ellipsize(teacher.label.get(0)));
                teacherTag2.setText(ellipsize(teacher.label.get(1)));
            }

        }
        // "1" shows the male icon and "2" the female icon. Any other value, including null, hides
        // the icon.
        if ("1".equals(teacher.sex)) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.ic_sex_male_blue);
        } else if ("2".equals(teacher.sex)) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.ic_sex_female_red);
        } else {
            sex.setVisibility(View.GONE);
        }
        belongCampuses.setText(teacher.campus_name);
    }

    /**
     * Null or empty input gives "". Input longer than 6 chars keeps its first 6 and adds "...", so
     * an 8-char label becomes 9 chars. Input of 6 chars or fewer is returned unchanged.
     */
    static String ellipsize(String s) {
        if (TextUtils.isEmpty(s)) return "";
        if (s.length() > 6) return s.substring(0, 6) + "...";
        return s;
    }

    /**
     * bind must run first, because this method overrides the visibility it sets. The intro is
     * hidden in both branches, so hideIntro only decides the campus line: true hides it and false
     * shows it.
     */
    public void bindTeacherWithIntro(TeachersResponse.Result.Teacher teacher, int position, boolean hideIntro) {
        bind(teacher, position);
        if (hideIntro) {
            introduce.setVisibility(View.GONE);
            belongCampuses.setVisibility(View.GONE);
        } else {
            introduce.setVisibility(View.GONE);// 老师介绍隐藏
            belongCampuses.setVisibility(View.VISIBLE);
        }
    }
}
