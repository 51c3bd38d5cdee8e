/*
 * Three-tab bar of checkable text views with a cursor view that slides between them. The
 * two-argument constructor inflates the layout and binds the views. onFinishInflate places the
 * cursor under the first tab and gives all three tabs one shared click listener. That listener
 * slides the cursor from the current tab to the clicked one, recolors the labels and calls the
 * matching CourseTabListener method. currentTab holds 0, 1 or 2, starts at 0, and drives both the
 * animation start point and the text colors.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.aft.tools.Screen;

import com.renteto.parents.x.R;

public class CourseBottomWidget extends LinearLayout{

    private Context context;
    @Bind(R.id.tv_homepage)
    CheckedTextView tvHomepage;
    @Bind(R.id.tv_course)
    CheckedTextView tvCourse;
    @Bind(R.id.tv_appraise)
    CheckedTextView tvAppraise;
    @Bind(R.id.cursor)
    View cursor;

    private int tabWidth;
    private int cursorOffset=0;
    private int currentTab = 0;
    private CourseTabListener listener;

    /**
     * Only the two-argument constructor inflates and binds; with this one, context and the bound
     * views stay unset.
     */
    public CourseBottomWidget(Context context) {
        super(context);
    }

    public CourseBottomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's children are attached to this view (attachToRoot true) before binding, so
        // ButterKnife.bind can find their ids here.
        LayoutInflater.from(context).inflate(R.layout.course_indicator_item, this, true);
        this.context = context;
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initCursor();
        tvHomepage.setOnClickListener(tabClickListener);
        tvAppraise.setOnClickListener(tabClickListener);
        tvCourse.setOnClickListener(tabClickListener);
    }

    private void initCursor() {
        cursor = findViewById(R.id.cursor);
        // Example on a 1080px-wide screen: tabWidth is 216 and one third is 360, so cursorOffset
        // is (360 - 216) / 2 = 72, centering a 216-wide span inside the first third.
        tabWidth = Screen.getWidth(context)/5;
        cursorOffset = ((Screen.getWidth(context) / 3) - tabWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0);
        // This is the resting X; every later TranslateAnimation is measured relative to it.
        cursor.setX(cursorOffset);
    }

    /**
     * 设置课程页面小标
     */

    public void setTextColor(int currentTab)
    {
        // Highlights only the given tab; any value other than 0, 1 or 2 leaves all colors
        // unchanged. The parameter shadows the field of the same name.
        if(currentTab==0) {
            tvHomepage.setTextColor(getResources().getColor(R.color.search_clear_textcolor));
            tvCourse.setTextColor(getResources().getColor(R.color.search_textcolor));
            tvAppraise.setTextColor(getResources().getColor(R.color.search_textcolor));
        }
        else if(currentTab==1) {
            tvCourse.setTextColor(getResources().getColor(R.color.search_clear_textcolor));
            tvHomepage.setTextColor(getResources().getColor(R.color.search_textcolor));
            tvAppraise.setTextColor(getResources().getColor(R.color.search_textcolor));
        }
        else if(currentTab==2) {
            tvAppraise.setTextColor(getResources().getColor(R.color.search_clear_textcolor));
            tvCourse.setTextColor(getResources().getColor(R.color.search_textcolor));
            tvHomepage.setTextColor(getResources().getColor(R.color.search_textcolor));
        }

    }

    /**
     * 课程页面TAB点击事件监听设置
     */
    private OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no listener the click is ignored entirely: currentTab, colors and cursor all
            // stay as they were.
            if (listener == null) {
                return;
            }
            Animation animation = null;
            // Distance between neighbouring tab positions: with the 1080px example, 72*2 + 216 =
            // 360, one third of the screen, so tab 2 sits 720 from the resting X.
            int totalOffsetX=cursorOffset*2+tabWidth;
            switch (view.getId()) {
                case R.id.tv_homepage: {
                    // Starts at the old tab's offset and ends at 0. Clicking the tab that is
                    // already selected leaves animation null, so the cursor does not move, yet the
                    // listener still fires.
                    if(currentTab==1){
                        animation = new TranslateAnimation(totalOffsetX, 0f, 0f, 0F);
                    }
                    else if(currentTab==2){
                       animation = new TranslateAnimation(totalOffsetX*2, 0, 0f, 0F);
                    }
                    currentTab = 0;
                    listener.onHomepageSelected();
                }
                break;
                case R.id.tv_course: {
                    if(currentTab==0){
                        animation = new TranslateAnimation(0f,totalOffsetX, 0f, 0F);
                    }
                    else if(currentTab==2){
                        animation = new TranslateAnimation(totalOffsetX*2,totalOffsetX, 0f, 0F);
                    }
                    currentTab = 1;
                    listener.onCourseSelected();
                }
                break;
                case R.id.tv_appraise: {
                    if(currentTab==0){
                        animation = new TranslateAnimation(0f,totalOffsetX*2, 0f, 0F);
                    }
                    else if(currentTab==1){
                        animation = new TranslateAnimation(totalOffsetX,totalOffsetX*2, 0f, 0F);
                    }
                    currentTab = 2;
                    listener.onAppraiseSelected();
                }
                break;
            }

            setTextColor(currentTab);
            if(animation!=null) {
                // fillAfter keeps the cursor drawn at the end offset after the 200 ms run, because
                // the animation never changes the view's actual X.
                animation.setFillAfter(true);
                animation.setDuration(200);
                cursor.startAnimation(animation);
            }

        }
    };
    /**
     * 点击事件回调集合
     */
    public interface  CourseTabListener {
        /**
         * 点击了 首页 事件
         */
        void onHomepageSelected();
        /**
         * 点击了 课程 事件
         */
        void onCourseSelected();
        /**
         * 点击了 评价 事件
         */
        void onAppraiseSelected();
    }

    /**
     * 点击事件回调监听接口
     */
    public void setCourseItemListener(CourseTabListener listener) {
        this.listener = listener;
        // Setting a listener immediately reports onHomepageSelected, whatever currentTab is,
        // without recoloring or moving the cursor.
        notifyListener();
    }

    private void notifyListener() {
        if (this.listener == null) return;
        this.listener.onHomepageSelected();
    }
}
