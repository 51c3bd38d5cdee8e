/*
 * Fills a course cell in search-style lists from one Goods record. The constructor injects the
 * annotated view fields through ButterKnife. bindCourse writes the name, teacher photo, prices,
 * dates, enrolment, privilege rows, price tag and course flags. bindCourseWithOptions runs
 * bindCourse first, then decides whether the shared field shows the teacher or the campus and
 * whether the logo area is dropped. Holders are recycled, so the show and hide pairs in bindCourse
 * reset visibility on every bind.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.widget.PrivilegeTagTextView;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.widget.PrivilegeTextView;
import com.renteto.parents.x.wrapper.ParentApplication;

public class TeacherSearchCourseVH extends BaseViewHolder2<GoodsResponse.Result.Goods> {
    @Bind(R.id.logoArea)
    View logoArea;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.infoArea)
    public FrameLayout infoArea;//课程信息布局
    @Bind(R.id.ivClassFull)
    ImageView ivClassFull;
    @Bind(R.id.privileges)
    LinearLayout privileges; //优惠栏目
    @Bind(R.id.privilegePriceTag)
    PrivilegeTagTextView privilegePriceTag;
    @Bind(R.id.preferentialArea)
    RelativeLayout preferentialArea;
    @Bind(R.id.name)
    TextView name;//课程的名字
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
    @Bind(R.id.areaDistance)
    TextView distanceCounter;

    public TeacherSearchCourseVH(View itemView) {
        super(itemView);
        // Injection must happen before any bind call, or every annotated field is still null.
        ButterKnife.bind(this, itemView);
    }

    public void bindCourse(GoodsResponse.Result.Goods course, int position) {
        name.setText(course.name);
        ImageLoader.load(ParentApplication.getInstance(), course.teacher_photo, logo,
                R.mipmap.ic_default_teacher_comment, R.mipmap.ic_default_teacher_comment);
        saleMoney.setText("￥" + course.mall_cost);
        // A null or empty cost hides the original price with INVISIBLE rather than GONE, so the
        // view keeps its space and the neighbouring views do not shift.
        if (TextUtils.isEmpty(course.cost)) {
            originalMoney.setVisibility(View.INVISIBLE);
        } else {
            originalMoney.setText(course.cost);
            originalMoney.setVisibility(View.VISIBLE);
        }
        // The strike-through flag is OR-ed into the existing paint flags, so repeating it on each
        // bind is idempotent and other flags are kept.
        originalMoney.getPaint().setFlags(originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        openDate.setText(course.open_date + "至" + course.end_date);
        // Only "1" counts as a full class: it swaps the counter for the full-class image. Any
        // other value, including null, shows the enrolment counter.
        if ("1".equals(course.is_full_class)) {
            saleCounter.setVisibility(View.GONE);
            ivClassFull.setVisibility(View.VISIBLE);
        } else {
            saleCounter.setVisibility(View.VISIBLE);
            ivClassFull.setVisibility(View.GONE);
            // For saled 12 and total 30 the text is "已报12/30人". The span runs from index 2, just
            // past the two-character prefix, up to the "/" at index 4, so only "12" is colored.
            String disText = "已报" + course.saled + "/" + course.total + "人";
            SpannableString t = new SpannableString(disText);
            t.setSpan(new ForegroundColorSpan(Color.parseColor("#cf1b1b")), 2, disText.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            saleCounter.setText(t);

        }
        // Privilege rows reuse existing child views, and a null list counts as zero. For 2
        // children and 5 privileges, 3 new views are added. For 3 children and 1 privilege,
        // removeViews(0, 2) drops the first two. The loop below then rewrites every remaining row,
        // so views created from the first entries still end up with the right privilege. Every
        // child is cast to PrivilegeTextView, so this layout must hold nothing else.
        int privilegesLength = course.privileges == null ? 0 : course.privileges.size();
        int extraViewCounts = privileges.getChildCount();
        if (extraViewCounts != privilegesLength) {
            if (privilegesLength > extraViewCounts) {
                for (int i = 0; i < privilegesLength - extraViewCounts; i++) {
                    privileges.addView(PrivilegeTextView.getFactory().create(itemView.getContext(), course.privileges.get(i)));
                }
            } else {
                privileges.removeViews(0, extraViewCounts - privilegesLength);
            }
        }
        for (int i = 0; i < privilegesLength; i++) {
            ((PrivilegeTextView) privileges.getChildAt(i)).setPrivilege(course.privileges.get(i));
        }
        if ("1".equals(course.panic_buy_existing)) {

        }
        //价格标签的判断标准看 privilege_price_tag
        if (course.privilege_price_tag != null && course.privilege_price_tag.isUseful()) {
            // The tag is shown only when privilege_price_tag is present and isUseful() returns
            // true. Otherwise it is removed with GONE.
            privilegePriceTag.setVisibility(View.VISIBLE);
            privilegePriceTag.setPrivilegeTag(course.privilege_price_tag);
        } else {
            privilegePriceTag.setVisibility(View.GONE);
        }
        //根据退转 试听进行处理
        exitAnyTime.setVisibility("1".equals(course.retreat_rule) ? View.VISIBLE : View.GONE);
        // Each flag shows its label only for the exact string "1". Null or any other value hides
        // it.
        joinAnyTime.setVisibility("1".equals(course.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(course.is_audition) ? View.VISIBLE : View.GONE);
        distanceCounter.setText(course.districtinfo);
        // An empty or null teacher name falls back to the placeholder text.
        teacherName.setText(TextUtils.isEmpty(course.teacher_name) ? "待定" : course.teacher_name);
        openWeekDay.setText(course.goods_week);
    }

    /**
     * @param unstableFieldIsTeacher true:teacherName false:校区
     * @param isInMyFavorite true 时隐藏 logoArea
     */
    public void bindCourseWithOptions(GoodsResponse.Result.Goods course, int position,
                                      boolean unstableFieldIsTeacher, boolean isInMyFavorite) {
        // bindCourse must run first, because the lines below override some of what it sets.
        bindCourse(course, position);
        // unstableField is enabled only when it shows the campus. When it shows the teacher, it
        // uses the same placeholder fallback as bindCourse, and teacherName is hidden so the name
        // does not appear twice.
        unstableField.setEnabled(!unstableFieldIsTeacher);
        if (unstableFieldIsTeacher) teacherName.setVisibility(View.GONE);
        unstableField.setText(unstableFieldIsTeacher ? TextUtils.isEmpty(course.teacher_name) ? "待定" : course.teacher_name : course.campus_name);
        // Hiding the logo leaves a gap, so infoArea gets fresh params: full width, wrapped height
        // and zero left margin. Because these params are new, any positioning from the layout file
        // is replaced.
        if (isInMyFavorite) {
            logoArea.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 0;
            infoArea.setLayoutParams(lp);
        }
    }

}
