/*
 * Popup that asks for MATCH_PARENT width and 3/5 of the screen height, and collects course filter
 * choices into one FilterParams instance. Coin taps write params.courseCoin at once. Checkbox
 * state is copied into params only when sure is pressed, and confirmFilters then dismisses the
 * popup and passes that same instance to the FilterConfirmListener. A listener that keeps the
 * instance therefore sees later edits unless it calls copy(). Reset unchecks every box, clears the
 * coin highlight and resets params without notifying anyone. onViewReady must bind the views
 * before any click handler or updateCourseCount runs.
 */
package com.renteto.parents.x.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class CourseFilterPopupWindow extends BasePopupWindow {

    @Bind(R.id.courseCoins)
    FixedGridView courseCoins;
    @Bind(R.id.courseCounter)
    TextView courseCounter;

    @Bind({R.id.freeTrail, R.id.joinAnyTime, R.id.exitAnyTime, R.id.preparing})
    List<CheckBox> attrs;

    @Bind({R.id.multiple, R.id.combo,R.id.panicBuy,R.id.reducePrice,R.id.discount})
    List<CheckBox> privileges;

    @Bind({R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday, R.id.sunday})
    List<CheckBox> days;
    @Bind({R.id.morning, R.id.afternoon, R.id.night})
    List<CheckBox> times;

    /**
     * Created once and never replaced; reset() and confirmFilters mutate it in place.
     */
    private FilterParams params = new FilterParams();
    private FilterConfirmListener listener;

    public CourseFilterPopupWindow(Activity context) {
        super(context);
    }

    @Override
    protected int getPopupWidth() {
        return FrameLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupHeight() {
        // Example: a 1920px-tall screen gives 1920 * 3 / 5 = 1152.
        return ScreenUtils.getScreenHeight(activity) * 3 / 5;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popupwindow_course_filter;
    }

    @Override
    protected void onViewReady(View contentView) {
        ButterKnife.bind(this, contentView);
        // The grid shows AppConstants.COURSE_COINS, and the click handler below casts each item to
        // String.
        courseCoins.setAdapter(new CoinAdapter(AppConstants.COURSE_COINS));
        // Toggles the highlight in the adapter and mirrors the same toggle in params, so a second
        // tap on the chosen coin clears both.
        courseCoins.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((CoinAdapter) (courseCoins.getAdapter())).selectCoin(position);
                String ci = (String) ((CoinAdapter) (courseCoins.getAdapter())).getItem(position);
                // A trailing 以上 becomes ~, so an item '500以上' is stored as '500~'.
                if (ci.endsWith("以上")) ci = ci.replace("以上", "~");

                // The comparison uses the rewritten value, so tapping the same coin twice sets
                // courseCoin back to null, while tapping a different one replaces it.
                params.courseCoin = ci.equals(params.courseCoin) ? null : ci;
            }
        });
        // Stays hidden until updateCourseCount supplies a number.
        courseCounter.setVisibility(View.GONE);
    }

    @Override
    protected void onSetup() {
        super.onSetup();
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the one confirmFilters triggers before it
                // notifies the listener.
                ScreenUtils.resetBackground(activity);
            }
        });
    }

    @OnClick({R.id.reset, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset:
                resetFilters();
                break;
            case R.id.sure:
                confirmFilters();
                break;
        }
    }

    private void resetFilters() {
        for (CheckBox cb : attrs) {
            cb.setChecked(false);
        }

        for (CheckBox cb : privileges) {
            cb.setChecked(false);
        }

        for (CheckBox cb : days) {
            cb.setChecked(false);
        }
        for (CheckBox cb : times) {
            cb.setChecked(false);
        }

        // selectCoin(-1) yields -1 in both branches: from -1 it toggles to -1, and from any other
        // position it sets -1, so no coin stays highlighted.
        if (courseCoins.getAdapter() != null) {
            ((CoinAdapter) courseCoins.getAdapter()).selectCoin(-1);
        }

        // Only params and the views change; the listener is not called and the popup stays open.
        params.reset();
    }

    private void confirmFilters() {
        // Each attribute flag is '1' when checked and null otherwise, matching the
        // null-means-unset convention of FilterParams.
        params.freeTrail = attrs.get(0).isChecked() ? "1" : null;
        params.joinAnyTime = attrs.get(1).isChecked() ? "1" : null;
        params.exitAnyTime = attrs.get(2).isChecked() ? "1" : null;
        params.preparing= attrs.get(3).isChecked() ? "1" : null;

        // Starts empty, so the first checked day is assigned and later ones are appended after a
        // comma. With tags 'a' and 'c' checked the result is 'a,c'; with none checked it stays ''
        // rather than null. Every checked box must have a tag, since getTag().toString() is called
        // on it.
        params.dayOfWeek="";
        for (CheckBox cb:days){
            if (cb.isChecked ()){
                if (TextUtils.isEmpty (params.dayOfWeek)){
                    params.dayOfWeek = cb.getTag ().toString ();
                }else {
                    params.dayOfWeek += ",";
                    params.dayOfWeek += cb.getTag ().toString ();
                }
            }
        }

        params.multiple = privileges.get(0).isChecked() ? "1" : null;
        params.combo = privileges.get(1).isChecked() ? "1" : null;
        // Uses the same comma join as dayOfWeek over all five privilege boxes, so multiple and
        // combo also appear here besides their own flags.
        params.privilegeTags="";
        for (CheckBox cb:privileges){
            if (cb.isChecked ()){
                if (TextUtils.isEmpty (params.privilegeTags)){
                    params.privilegeTags = cb.getTag ().toString ();
                }else {
                    params.privilegeTags += ",";
                    params.privilegeTags += cb.getTag ().toString ();
                }
            }
        }

        // Cleared before refilling so times unchecked since an earlier confirm do not linger; each
        // element holds one tag.
        params.times.clear();
        for (CheckBox cb : times) {
            if (cb.isChecked()) {
                params.times.add(cb.getTag().toString());
            }
        }

        // Dismissing first means the dismiss listener runs before the listener receives params.
        dismiss();

        if (listener != null) {
            listener.onFilterConfirmed(params);
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public void updateCourseCount(int count) {
        this.courseCounter.setVisibility(View.VISIBLE);
        // For example, a count of 12 shows '12门课程'.
        this.courseCounter.setText(count+"门课程");
    }

    public void setFilterListener(FilterConfirmListener listener) {
        this.listener = listener;
    }

    public static class CoinViewHolder extends BaseViewHolder2<String> {

        private TextView coinText;

        public CoinViewHolder(View itemView) {
            super(itemView);
            this.coinText = (TextView) itemView.findViewById(R.id.coin);
        }

        /**
         * Only the selected coin's text view is left enabled; every other item is disabled.
         */
        public void bindCoin(String content, boolean selected) {
            this.coinText.setText(content);
            this.coinText.setEnabled(selected);
        }
    }

    public static class CoinAdapter extends BaseListAdapter {
        /**
         * -1 means no coin is selected.
         */
        private int selectedPosition = -1;

        public CoinAdapter(List itemList) {
            super(itemList);
        }

        @Override
        protected BaseViewHolder2 onCreateViewHolder(LayoutInflater inflater, int viewType) {
            return createCoinViewHolder(inflater, viewType);
        }

        @Override
        protected void onBindViewHolder(BaseViewHolder2 holder, int position) {
            bindCoinViewHolder((CoinViewHolder) holder, position);
        }

        protected CoinViewHolder createCoinViewHolder(LayoutInflater inflater, int viewType) {
            return new CoinViewHolder(inflater.inflate(R.layout.widget_filter_course_coin, null));
        }

        protected void bindCoinViewHolder(CoinViewHolder holder, int position) {
            holder.bindCoin((String) getItem(position), position == selectedPosition);
        }

        public void selectCoin(int position) {
            // Selecting the already selected position clears it, so each item toggles.
            // notifyDataSetChanged then rebinds every row with the new enabled state.
            if (selectedPosition == position) {
                selectedPosition = -1;
            } else {
                selectedPosition = position;
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Filter values where null or empty means unset. Flags hold '1' when set, dayOfWeek and
     * privilegeTags hold comma-joined tags, and times holds one tag per element.
     */
    public static class FilterParams implements Cloneable {

        public String freeTrail = null;
        public String joinAnyTime = null;
        public String exitAnyTime = null;
        public String preparing = null;
        public String multiple = null;
        public String combo = null;
        public String dayOfWeek = null;
        public String privilegeTags;
        public List<String> times = new ArrayList<>();
        public String courseCoin = null;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        public void reset() {
            this.freeTrail = null;
            this.joinAnyTime = null;
            this.exitAnyTime = null;
            this.preparing = null;
            this.dayOfWeek = null;
            this.multiple = null;
            this.combo = null;
            this.courseCoin = null;
            this.privilegeTags = null;
            this.times.clear();
        }

        @Override
        public boolean equals(Object o) {
            // Two params are equal when their toString outputs match, so an empty value and a null
            // value count as the same.
            return o instanceof FilterParams ? this.toString().equals(o.toString()) : false;
        }

        @Override
        public String toString() {
            // Times are concatenated with no separator, e.g. ['a','b'] gives 'ot' + 'ab'. Each
            // other field adds its label and value only when it is non-empty.
            String timeString = "";
            for (String t : this.times) {
                timeString += t;
            }

            return (TextUtils.isEmpty(this.freeTrail) ? "" : "mFreeTrail"+this.freeTrail)
                    + (TextUtils.isEmpty(this.joinAnyTime) ? "" : "mJoinAnyTime"+this.joinAnyTime)
                    + (TextUtils.isEmpty(this.exitAnyTime) ? "" : "mExitAnyTime"+this.exitAnyTime)
                    + (TextUtils.isEmpty(this.preparing) ? "" : "mPreparing"+this.preparing)
                    + (TextUtils.isEmpty(this.multiple) ? "" : "multiple"+this.multiple)
                    + (TextUtils.isEmpty(this.combo) ? "" : "combo"+this.combo)
                    + (TextUtils.isEmpty(this.dayOfWeek) ? "" : "mDayOfWeek"+this.dayOfWeek)
                    + (TextUtils.isEmpty(this.courseCoin) ? "" : "mCourseCoin"+this.courseCoin)
                    + (TextUtils.isEmpty(this.privilegeTags) ? "" : "panicBuy"+this.privilegeTags)
                    + (TextUtils.isEmpty(timeString) ? "" : "ot"+timeString);
        }

        public FilterParams copy() throws CloneNotSupportedException {
            // super.clone() first copies every field by reference. The lines below turn empty
            // strings into null for six fields and give the copy its own times list, so clearing
            // this.times later leaves the copy untouched. multiple, combo and courseCoin keep
            // their cloned values unchanged.
            FilterParams p = (FilterParams) super.clone();
            p.freeTrail = TextUtils.isEmpty(this.freeTrail) ? null : this.freeTrail;
            p.joinAnyTime = TextUtils.isEmpty(this.joinAnyTime) ? null : this.joinAnyTime;
            p.exitAnyTime = TextUtils.isEmpty(this.exitAnyTime) ? null : this.exitAnyTime;
            p.preparing = TextUtils.isEmpty(this.preparing) ? null : this.preparing;
            p.dayOfWeek = TextUtils.isEmpty(this.dayOfWeek) ? null : this.dayOfWeek;
            p.privilegeTags = TextUtils.isEmpty(this.privilegeTags) ? null : this.privilegeTags;
            List<String> ts = new ArrayList<>();
            for (String st : this.times) {
                ts.add(st+"");
            }

            p.times = ts;
            return p;
        }
    }

    /**
     * Receives the window's own FilterParams instance after the popup has been dismissed.
     */
    public interface FilterConfirmListener {
        void onFilterConfirmed(FilterParams filterParams);
    }


}
