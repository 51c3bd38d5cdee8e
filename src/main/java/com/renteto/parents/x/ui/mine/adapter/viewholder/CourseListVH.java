/*
 * Fills one course row of a list from a GoodsResponse goods item and runs a sign-up countdown for
 * that row. bindData writes the item's values into the views bound in the constructor. It also
 * resizes the privilege container to the item's count and rebuilds the lesson-time rows. When the
 * countdown value is positive, it replaces the holder's timer. The countdown length subtracts the
 * milliseconds counted by the static TimeElapseHelper, so the remaining time is only right if that
 * ticker was started when the server values arrived. cancelTimers stops the holder's timer.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.utils.DateUtils;
import com.renteto.parents.common.utils.LogUtils;
import com.renteto.parents.common.utils.TimeUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.widget.PrivilegeTagTextView;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.widget.PrivilegeTextView;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程列表项
 */
public class CourseListVH extends BaseViewHolder2<GoodsResponse.Result.Goods> {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.saleMoney)
    TextView saleMoney;
    @Bind(R.id.originalMoney)
    TextView originalMoney;
    @Bind(R.id.unstableField)
    TextView unstableField;
    @Bind(R.id.openDate)
    TextView openDate;
    @Bind(R.id.saleCounter)
    TextView saleCounter;
    @Bind(R.id.preferentialArea)
    RelativeLayout preferentialArea;
    @Bind(R.id.infoArea)
    public FrameLayout infoArea;
    @Bind(R.id.exitAnyTime)
    TextView exitAnyTime;
    @Bind(R.id.joinAnyTime)
    TextView joinAnyTime;
    @Bind(R.id.freeTrail)
    TextView freeTrail;
    @Bind(R.id.areaDistance)
    TextView distanceCounter;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.privileges)
    LinearLayout privileges;
    @Bind(R.id.logoArea)
    View logoArea;
    @Bind(R.id.privilegePriceTag)
    PrivilegeTagTextView privilegePriceTag;
    @Bind(R.id.ivClassFull)
    ImageView ivClassFull;
    @Bind(R.id.ll_course_time)
    LinearLayout ll_course_time;
    @Bind(R.id.tv_recommend_course)
    public TextView tvRecommendCourse;
    @Bind(R.id.tv_remain_time)
    public TextView tvRemainTime;

    /**
     * Timers are keyed by tvRemainTime's hash code. Every put uses that one key, so the array
     * holds at most one timer: the one from the latest bind.
     */
    private SparseArray<RemainTimer> remainTimers = new SparseArray<>();

    /**
     * Writes the remaining time into tvRemainTime once per interval and hides the label at zero.
     * It uses the enclosing holder's field, so it always updates this holder's current label.
     */
    private class RemainTimer extends CountDownTimer {
        public RemainTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvRemainTime.setText(DateUtils.formatCountDown(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            tvRemainTime.setVisibility(View.GONE);
        }
    }


    public CourseListVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(GoodsResponse.Result.Goods data, int position) {
        name.setText(data.name);
        // Item flags arrive as strings, and only the exact value "1" counts as set. Null or any
        // other value hides the badge.
        if ("1".equals(data.push)) {
            tvRecommendCourse.setVisibility(View.VISIBLE);
        } else {
            tvRecommendCourse.setVisibility(View.GONE);
        }
        // Example: a sign_up_count_down of "120" with 5000 ms counted gives a timer of 120 * 1000
        // - 5000 = 115000 ms, ticking every second. The previous timer is cancelled first;
        // otherwise a recycled row would keep its old item's timer writing into the same label.
        if (!TextUtils.isEmpty(data.sign_up_count_down) && TimeUtils.toLong(data.sign_up_count_down) > 0) {
            tvRemainTime.setVisibility(View.VISIBLE);
            RemainTimer oldTimer = remainTimers.get(tvRemainTime.hashCode());
            if (oldTimer != null) {
                oldTimer.cancel();
            }
            RemainTimer timer = new RemainTimer(TimeUtils.toLong(data.sign_up_count_down) * 1000L - TimeElapseHelper.getElapsed(), 1000);
            timer.start();
            remainTimers.put(tvRemainTime.hashCode(), timer);
        } else {
            tvRemainTime.setVisibility(View.GONE);
        }
        ImageLoader.load(ParentApplication.getAppContext(), data.teacher_photo, logo, R.mipmap.ic_default_teacher_comment, R.mipmap.ic_default_teacher_comment);
        saleMoney.setText("￥" + data.mall_cost);
        // INVISIBLE rather than GONE keeps the original price's space in the layout.
        if (TextUtils.isEmpty(data.cost)) {
            originalMoney.setVisibility(View.INVISIBLE);
        } else {
            originalMoney.setText(data.cost);
            originalMoney.setVisibility(View.VISIBLE);
        }
        // The strike-through flag is ORed into the existing paint flags, so repeated binds keep it
        // set without touching the other flags.
        originalMoney.getPaint().setFlags(originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        openDate.setText(data.open_date + "至" + data.end_date);
        if ("1".equals(data.is_full_class)) {
            saleCounter.setVisibility(View.GONE);
            ivClassFull.setVisibility(View.VISIBLE);
        } else {
            saleCounter.setVisibility(View.VISIBLE);
            ivClassFull.setVisibility(View.GONE);
            // total and saled must both be integer strings, or parseInt throws
            // NumberFormatException and the bind stops here. Example: total "30" and saled "12"
            // show 18 remaining.
            String remain = "剩余名额：" + (Integer.parseInt(data.total) - Integer.parseInt(data.saled));
            saleCounter.setText(remain);
        }
        // Existing child views are reused. Example: 3 privileges with 1 child adds 2 views, while
        // 1 privilege with 3 children removes the first 2. The loop below then sets every child
        // from the item, so the add step only has to get the count right.
        int privilegeCount = data.privileges == null ? 0 : data.privileges.size();
        int privilegeViewCount = privileges.getChildCount();
        if (privilegeViewCount != privilegeCount) {
            if (privilegeCount > privilegeViewCount) {
                for (int i = 0; i < privilegeCount - privilegeViewCount; i++) {
                    privileges.addView(PrivilegeTextView.getFactory().create(rootView.getContext(), data.privileges.get(i)));
                }
            } else {
                privileges.removeViews(0, privilegeViewCount - privilegeCount);
            }
        }
        for (int i = 0; i < privilegeCount; i++) {
            ((PrivilegeTextView) privileges.getChildAt(i)).setPrivilege(data.privileges.get(i));
        }
        if ("1".equals(data.panic_buy_existing)) {
        }
        if (data.privilege_price_tag != null && data.privilege_price_tag.isUseful()) {
            privilegePriceTag.setVisibility(View.VISIBLE);
            privilegePriceTag.setPrivilegeTag(data.privilege_price_tag);
        } else {
            privilegePriceTag.setVisibility(View.INVISIBLE);
        }
        exitAnyTime.setVisibility("1".equals(data.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(data.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(data.is_audition) ? View.VISIBLE : View.GONE);
        distanceCounter.setText(data.districtinfo);/*区域距离*/
        teacherName.setText(TextUtils.isEmpty(data.teacher_name) ? "待定" : data.teacher_name);
        unstableField.setText(TextUtils.isEmpty(data.campus_name) ? "待定" : data.campus_name);
        // The rows are rebuilt on every bind, and a null or empty list leaves the container empty.
        if (data.lesson_arrange != null && data.lesson_arrange.size() > 0) {
            ll_course_time.removeAllViews();
            for (String s : data.lesson_arrange) {
                View v = LayoutInflater.from(ParentApplication.getAppContext()).inflate(R.layout.layout_course_time, null);
                TextView tv_week = (TextView) v.findViewById(R.id.tv_week);
                TextView tv_time = (TextView) v.findViewById(R.id.tv_time);
                // The text before the first space fills tv_week, and the text after it is split at
                // "、" into times. Any further space-separated parts are ignored. An entry with no
                // second part leaves tv_time as inflated.
                String[] strs = s.split(" ");
                if (strs.length > 0) {
                    tv_week.setText(strs[0]);
                    if (strs.length > 1) {
                        String[] times = strs[1].split("、");
                        if (times.length > 0) {
                            StringBuffer buffer = new StringBuffer();
                            // Odd indexes get "、" before them and even nonzero indexes get a line
                            // break, giving two times per line. Example: "B、C、D" shows "B、C" and
                            // then "D" on the next line.
                            for (int i = 0; i < times.length; i++) {
                                if (i != 0) {
                                    if (i % 2 == 1) {
                                        buffer.append("、");
                                    }
                                    if (i % 2 == 0) {
                                        buffer.append("\n");
                                    }
                                }
                                buffer.append(times[i]);
                            }
                            tv_time.setText(buffer.toString());
                        }
                    }
                }
                ll_course_time.addView(v);
            }
        } else {
            ll_course_time.removeAllViews();
        }
    }

    /**
     * Cancels the held timer but leaves it in the array; the next bind finds it there, cancels it
     * and replaces it.
     */
    public void cancelTimers() {
        if (remainTimers != null) {
            int size = remainTimers.size();
            for (int i = 0; i < size; i++) {
                RemainTimer timer = remainTimers.get(remainTimers.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    /**
     * A process-wide counter, in milliseconds, that a handler advances by 1000 about once a second
     * after startTicker. It ages countdown values that were received earlier, and because its
     * state is static, every holder shares one count.
     */
    public static class TimeElapseHelper {
        private static Handler handler;
        private static Runnable ticker;
        private static Map<String, Long> elapsedBuffer;
        private static final Object lock = new Object();

        /**
         * The first call creates the Handler on the calling thread, which therefore needs a
         * Looper. The key is seeded with 0 and a ticker posted only when the key is absent, so
         * calling again while running neither resets the count nor posts a second ticker.
         */
        public static void startTicker() {
            synchronized (lock) {
                if (elapsedBuffer == null) {
                    handler = new Handler();
                    elapsedBuffer = new HashMap<>();
                }
                if (!elapsedBuffer.containsKey("TimeElapseBuffer")) {
                    elapsedBuffer.put("TimeElapseBuffer", 0L);
                    ticker = new Runnable() {
                        @Override
                        public void run() {
                            for (String k : elapsedBuffer.keySet()) {
                                // Each tick adds 1000 to every key and reposts itself. The count
                                // therefore moves in whole seconds and can trail real time by up
                                // to a second plus any looper delay.
                                elapsedBuffer.put(k, elapsedBuffer.get(k) + 1000);
                            }
                            handler.postDelayed(ticker, 1000);
                        }
                    };
                    handler.postDelayed(ticker, 1000);
                }
            }
        }

        /**
         * Stopping clears the key, which lets startTicker seed 0 again and post a fresh ticker on
         * the existing handler.
         */
        public static void reset() {
            stopTicker();
            startTicker();
        }

        /**
         * Returns 0 before the first startTicker and after stopTicker, so a countdown then uses
         * the server value unchanged.
         */
        public static long getElapsed() {
            if (elapsedBuffer != null && elapsedBuffer.containsKey("TimeElapseBuffer")) {
                LogUtils.logger.log("TimeElapseBuffer", "%s", elapsedBuffer.get("TimeElapseBuffer"));
                return elapsedBuffer.get("TimeElapseBuffer");
            } else {
                LogUtils.logger.log("TimeElapseBuffer", "0L");
                return 0;
            }
        }

        /**
         * Before the first startTicker, handler and elapsedBuffer are null and the resulting
         * exception is swallowed, so the call does nothing. The handler and map are kept for the
         * next start.
         */
        public static void stopTicker() {
            try {
                handler.removeCallbacks(ticker);
                elapsedBuffer.clear();
                ticker = null;
            } catch (Exception e) {
            }
        }
    }
}
