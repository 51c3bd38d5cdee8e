/*
 * Builds and shows a paged ad pop-up over an activity. The constructor copies the ad list, creates
 * the dialog and posts show to the main looper, so setters called in the same main-thread task as
 * the constructor take effect and later ones do not reach the shown dialog. show sizes the pager
 * from the screen width, wires the close button, applies gravity and dim to the window, shows the
 * dialog and plays a zoom-and-fade entrance. AdAdapter makes one image page per ad and passes a
 * tap, with that page's ad, to the listener.
 */
package com.renteto.parents.x.widget.activedialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.widget.activedialog.util.ScreenConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The pop-up ad over the home page: the ads' images one per page, with a close button under them.
 * It shows itself as soon as the code that made it is done, so the settings chained after the
 * constructor apply. A tap on an image goes to the OnAdClickListener.
 */
public class ActiveDialog {
    private final Activity activity;
    private final List<AdInfo> adInfos;
    private final Dialog dialog;
    private OnAdClickListener onAdClickListener;
    private long animationDuration = 300;
    private float dimAmount = 0.5f;
    private int gravity = Gravity.CENTER;

    public ActiveDialog(Activity activity, List<AdInfo> adInfos) {
        this.activity = activity;
        // Copied, so changes to the caller's list after construction do not change the pages.
        this.adInfos = new ArrayList<>(adInfos);
        this.dialog = new Dialog(activity, R.style.WidgetActiveDialog);
        // Posting defers show until the current main-thread work ends; the dialog is never shown
        // from within the constructor.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                show();
            }
        });
    }

    public ActiveDialog setOnAdClickListener(OnAdClickListener onAdClickListener) {
        this.onAdClickListener = onAdClickListener;
        return this;
    }

    /**
     * In milliseconds; it only affects the entrance animation.
     */
    public ActiveDialog setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
        return this;
    }

    /**
     * How dark the page behind becomes, from 0 (not at all) to 1 (black).
     */
    public ActiveDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * Where the dialog sits, as android.view.Gravity flags; a value that is not a gravity (0 or
     * negative) keeps it centred.
     */
    public ActiveDialog setGravity(int gravity) {
        this.gravity = gravity > 0 ? gravity : Gravity.CENTER;
        return this;
    }

    public void dismiss() {
        // Calling this when the dialog is not showing, for example before the posted show has run,
        // does nothing.
        if (dialog.isShowing()) dialog.dismiss();
    }

    private void show() {
        // Nothing is shown when the activity is finishing or there are no ads.
        if (activity.isFinishing() || adInfos.isEmpty()) return;
        View content = activity.getLayoutInflater().inflate(R.layout.widget_active_dialog, null);
        ViewPager pager = (ViewPager) content.findViewById(R.id.active_dialog_pager);
        // The pager is three quarters of the screen width and 4:3 tall. The width comes from
        // ScreenConfig when that has been filled and from the display metrics otherwise; 1080 px
        // gives 810 by 1080 px. Multiplying before dividing keeps the integer fraction from being
        // cut off early.
        int width = (ScreenConfig.widthPixels > 0 ? ScreenConfig.widthPixels
                : activity.getResources().getDisplayMetrics().widthPixels) * 3 / 4;
        ViewGroup.LayoutParams lp = pager.getLayoutParams();
        lp.width = width;
        lp.height = width * 4 / 3;
        pager.setLayoutParams(lp);
        pager.setAdapter(new AdAdapter());
        content.findViewById(R.id.active_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = dimAmount;
            window.setAttributes(attributes);
            // Without this flag the window does not dim what is behind it, so dimAmount would have
            // no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The dialog is shown first, and only then does the animation start on its content.
        dialog.show();
        AnimationSet enter = new AnimationSet(true);
        // Scales from 60% to full size about the content's centre while fading from transparent to
        // opaque, both over animationDuration; true makes the two share one interpolator.
        enter.addAnimation(new ScaleAnimation(0.6f, 1f, 0.6f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        enter.addAnimation(new AlphaAnimation(0f, 1f));
        enter.setDuration(animationDuration);
        content.startAnimation(enter);
    }

    private class AdAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return adInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView that instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Captured for each page, so a tap reports the ad of the page that was tapped.
            final AdInfo adInfo = adInfos.get(position);
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.load(activity, adInfo.getImageUrl(), imageView, R.drawable.widget_banner_placeholder, R.drawable.widget_banner_placeholder);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after the dialog was shown
                    // still receives taps.
                    if (onAdClickListener != null) onAdClickListener.onAdClick(v, adInfo);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that the pager no longer keeps.
            container.removeView((View) object);
        }
    }

    public interface OnAdClickListener {
        void onAdClick(View view, AdInfo adInfo);
    }
}
