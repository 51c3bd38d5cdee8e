/*
 * A bottom navigation bar of six tabs (home, category, message, timetable, mall and mine), each a
 * LinearLayout holding a checkable icon and text. Taps go to clickListener, which ignores the
 * already selected tab, unchecks all tabs, calls the matching NavBarActionListener method and then
 * checks the tapped tab. The select methods change only the checked state and selectedTabId,
 * without calling the listener. touchListener uses the pressed flag to keep other tabs unclickable
 * while one is held. Views are bound in onFinishInflate, so other methods here need that call to
 * have run first.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.x.R;
import com.renteto.parents.x.data.badge.BadgeCounts;

/**
 * 导航栏
 */
public class NavBar extends LinearLayout {


    //首页
    @Bind(R.id.homePageIcon)
    CheckedTextView homePageIcon;
    @Bind(R.id.homePageText)
    CheckedTextView homePageText;
    @Bind(R.id.homePage)
    LinearLayout homePage;

    //分类
    @Bind(R.id.categoryIcon)
    CheckedTextView categoryIcon;
    @Bind(R.id.categoryText)
    CheckedTextView categoryText;
    @Bind(R.id.category)
    LinearLayout category;

    //我的
    @Bind(R.id.mineIcon)
    CheckedTextView mineIcon;
    @Bind(R.id.mineText)
    CheckedTextView mineText;
    @Bind(R.id.mine)
    LinearLayout mine;

    //上课表
    @Bind(R.id.timeTableIcon)
    CheckedTextView timeTableIcon;
    @Bind(R.id.timeTableText)
    CheckedTextView timeTableText;
    @Bind(R.id.timeTable)
    LinearLayout timeTable;

    //消息
    @Bind(R.id.messageIcon)
    CheckedTextView messageIcon;
    @Bind(R.id.messageText)
    CheckedTextView messageText;
    @Bind(android.R.id.message)
    LinearLayout message;
    //消息数量
    @Bind(R.id.tv_message_count)
    TextView tv_message_count;

    //商城
    @Bind(R.id.mallIcon)
    CheckedTextView mallIcon;
    @Bind(R.id.mallText)
    CheckedTextView mallText;
    @Bind(R.id.mall)
    LinearLayout mall;

    //红点
    @Bind(R.id.navbarRed)
    TextView navbarRed;


    /**
     * Receiver of tab selections; while it is null, clickListener returns at once and taps do
     * nothing.
     */
    private NavBarActionListener listener;

    /**
     * A view built in code is not finished by an inflater, so onFinishInflate is called by hand
     * after the children are inflated. Without it the fields stay unbound and no tab gets
     * listeners.
     */
    public NavBar(Context context) {
        this(context, null);
        onFinishInflate();
    }

    /**
     * Inflates widget_navbar as this view's children. Binding waits for onFinishInflate, which the
     * inflater calls when this view comes from XML.
     */
    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_navbar, this, true);
    }

    /**
     * One method per tab, called only from clickListener and selectHomeTabInitially, never from
     * the select methods.
     */
    public interface NavBarActionListener {
        void onHomeSelected();

        void onCategorySelected();

        void onMessageSelected();

        void onTimeTableSelected();

        void onMallSelected();

        void onMineSelected();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Only the JiaYi and Jerry values set the mall tab's visibility; any other value keeps
        // what the layout declares. A hidden mall tab still gets both listeners below.
        switch (AppConfig.flavor) {
            case JiaYi:
                mall.setVisibility(View.GONE);
                break;
            case Jerry:
                mall.setVisibility(View.VISIBLE);
                break;
        }
        // All six containers share one click listener and one touch listener, which tell the tabs
        // apart by view id.
        homePage.setOnClickListener(clickListener);
        category.setOnClickListener(clickListener);
        message.setOnClickListener(clickListener);
        timeTable.setOnClickListener(clickListener);
        mine.setOnClickListener(clickListener);
        mall.setOnClickListener(clickListener);

        homePage.setOnTouchListener(touchListener);
        category.setOnTouchListener(touchListener);
        message.setOnTouchListener(touchListener);
        timeTable.setOnTouchListener(touchListener);
        mall.setOnTouchListener(touchListener);
        mine.setOnTouchListener(touchListener);
    }


    /**
     * 更新红点数量
     */
    public void updateRedPoint() {
        // Reads the shared BadgeCounts.redPointCount. A count of 3 shows "3"; zero, a negative
        // count or null hides the dot. Unlike the message badge, the full number is printed with
        // no cap.
        if (BadgeCounts.redPointCount != null) {
            if (BadgeCounts.redPointCount > 0) {
                navbarRed.setText(BadgeCounts.redPointCount + "");
                navbarRed.setVisibility(View.VISIBLE);
            } else {
                navbarRed.setVisibility(View.GONE);
            }
        } else {
            navbarRed.setVisibility(View.GONE);
        }
    }

    /**
     * 更新消息数量
     */
    public void updateMessageCount() {
        // Above 9 the badge is capped, so 5 shows "5" and 12 shows "9+". Null, zero or a negative
        // count hides it.
        if (BadgeCounts.messageCount != null) {
            if (BadgeCounts.messageCount > 0) {
                if (BadgeCounts.messageCount > 9) {
                    tv_message_count.setText("9+");
                } else {
                    tv_message_count.setText(BadgeCounts.messageCount + "");
                }
                tv_message_count.setVisibility(VISIBLE);
            } else {
                tv_message_count.setVisibility(View.GONE);
            }
        } else {
            tv_message_count.setVisibility(View.GONE);
        }
    }


    /**
     * Id of the tab drawn as checked. It starts at home to match selectHomeTabInitially, and a
     * click on the tab with this id is ignored.
     */
    private int selectedTabId = R.id.homePage;
    /**
     * True from a tab's ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so a further DOWN while held
     * does not change which tab stays clickable.
     */
    private boolean pressed = false;
    // 按下时只让当前标签可点击，抬起后恢复全部
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the event to the view's own handling, so the held tab still
            // gets its normal click. Passing -1 on release matches no tab id, which leaves every
            // tab clickable.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!pressed) {
                        pressed = true;
                        setTabsClickable(v.getId(), false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pressed) {
                        pressed = false;
                        setTabsClickable(-1, true);
                    }
            }
            return false;
        }
    };

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener == null) return;
            // Re-tapping the current tab calls nothing. Example: with home selected, tapping
            // category unchecks all tabs, calls onCategorySelected, then checks only the category
            // icon and text and records the category id.
            if (selectedTabId != v.getId()) {
                clearCheckedStates();
                switch (v.getId()) {
                    case R.id.homePage: {
                        listener.onHomeSelected();
                        break;
                    }
                    case R.id.category: {
                        listener.onCategorySelected();
                        break;
                    }
                    case android.R.id.message: {
                        listener.onMessageSelected();
                        break;
                    }
                    case R.id.timeTable: {
                        listener.onTimeTableSelected();
                        break;
                    }
                    case R.id.mall: {
                        listener.onMallSelected();
                        break;
                    }
                    case R.id.mine: {
                        listener.onMineSelected();
                        break;
                    }
                }
                setTabChecked(v.getId());
                selectedTabId = v.getId();
            }
        }
    };

    /**
     * First sets all six tabs to the given value, then forces the tab matching tabId back to
     * clickable. With false, only that tab stays tappable; an id matching no case leaves all six
     * at the given value.
     */
    private void setTabsClickable(int tabId, boolean clickable) {
        homePage.setClickable(clickable);
        category.setClickable(clickable);
        message.setClickable(clickable);
        timeTable.setClickable(clickable);
        mine.setClickable(clickable);
        mall.setClickable(clickable);

        switch (tabId) {
            case R.id.homePage: {
                homePage.setClickable(true);
                break;
            }
            case R.id.category: {
                category.setClickable(true);
                break;
            }
            case android.R.id.message: {
                message.setClickable(true);
                break;
            }
            case R.id.timeTable: {
                timeTable.setClickable(true);
                break;
            }
            case R.id.mall: {
                mall.setClickable(true);
                break;
            }
            case R.id.mine: {
                mine.setClickable(true);
                break;
            }
        }
    }

    /**
     * Unchecks the icon and text of every tab, so a following setTabChecked leaves exactly one tab
     * checked.
     */
    private void clearCheckedStates() {
        homePageText.setChecked(false);
        homePageIcon.setChecked(false);

        categoryText.setChecked(false);
        categoryIcon.setChecked(false);

        messageIcon.setChecked(false);
        messageText.setChecked(false);

        timeTableText.setChecked(false);
        timeTableIcon.setChecked(false);

        mallText.setChecked(false);
        mallIcon.setChecked(false);

        mineText.setChecked(false);
        mineIcon.setChecked(false);
    }

    /**
     * Checks the icon and text of the tab whose container id matches; an unknown id checks
     * nothing. It never unchecks other tabs, so refreshSelection and clickListener clear first.
     */
    private void setTabChecked(int tabId) {
        switch (tabId) {
            case R.id.homePage: {
                homePageText.setChecked(true);
                homePageIcon.setChecked(true);
                break;
            }
            case R.id.category: {
                categoryIcon.setChecked(true);
                categoryText.setChecked(true);
                break;
            }
            case android.R.id.message: {
                messageIcon.setChecked(true);
                messageText.setChecked(true);
                break;
            }
            case R.id.timeTable: {
                timeTableIcon.setChecked(true);
                timeTableText.setChecked(true);
                break;
            }
            case R.id.mall: {
                mallText.setChecked(true);
                mallIcon.setChecked(true);
                break;
            }
            case R.id.mine: {
                mineText.setChecked(true);
                mineIcon.setChecked(true);
                break;
            }
        }
    }

    /**
     * Setting a non-null listener at once marks home checked and calls its onHomeSelected within
     * this call; null is only stored.
     */
    public void setOnNavBarActionListener(NavBarActionListener listener) {
        this.listener = listener;
        selectHomeTabInitially();
    }

    private void selectHomeTabInitially() {
        if (listener != null) {
            setTabChecked(R.id.homePage);
            listener.onHomeSelected();
        }
    }

    /**
     * The select methods move the checked state and selectedTabId without notifying the listener,
     * so a later tap on that tab is ignored as already selected.
     */
    public void selectTimeTable() {
        selectedTabId = R.id.timeTable;
        refreshSelection();
    }

    public void selectHomePage() {
        selectedTabId = R.id.homePage;
        refreshSelection();
    }

    public void selectCategory() {
        selectedTabId = R.id.category;
        refreshSelection();
    }

    public void selectMessage() {
        selectedTabId = android.R.id.message;
        refreshSelection();
    }

    public void selectMine() {
        selectedTabId = R.id.mine;
        refreshSelection();
    }

    public void selectMall() {
        selectedTabId = R.id.mall;
        refreshSelection();
    }

    private void refreshSelection() {
        clearCheckedStates();
        setTabChecked(selectedTabId);
    }
}
