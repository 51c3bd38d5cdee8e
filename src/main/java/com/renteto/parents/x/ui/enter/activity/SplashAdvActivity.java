/*
 * Full-screen splash advert that comes before the app's next screen. The advert passed in the
 * intent is loaded from its local file with Glide. Once the image is ready, a Timer ticks every
 * second, and its task posts to a Handler that updates the countdown on the main thread and moves
 * on when the count reaches zero. Tapping the countdown skips ahead, tapping the image opens the
 * advert's link instead, and navigateNext picks the next screen by flavor, login state and current
 * city. The activity registers with ActivityStack on create and removes itself on destroy.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.ActivityStack;
import com.renteto.parents.x.R;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.x.ui.homepage.activity.AdvertWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class SplashAdvActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView adImage;
    TextView countDownText;
    RelativeLayout countDownLayout;

    /**
     * Cleared when the advert image is tapped, so a tick that reaches zero afterwards does not
     * navigate as well.
     */
    private boolean autoJumpEnabled = true;
    /**
     * Decremented on each one-second tick. Starting from 3, the ticks show 2, 1 and 0, and the
     * third tick, three seconds after the image appears, ends the countdown.
     */
    private int secondsLeft = 3;
    Timer timer = new Timer();
    private AdvertResponse.ResultBean.DataBean advert;

    public static void start(Activity activity, AdvertResponse.ResultBean.DataBean advert) {
        Intent intent = new Intent(activity, SplashAdvActivity.class);
        intent.putExtra("splashAdvert", advert);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityStack.getInstance().addActivity(this);
        setContentView(R.layout.activity_splash_adv);
        initViews();
        loadSplashImage();
    }

    public void initViews() {
        adImage = (ImageView) findViewById(R.id.ivSplash);
        countDownText = (TextView) findViewById(R.id.tvCountDown);
        countDownLayout = (RelativeLayout) findViewById(R.id.rlCountDown);
        adImage.setOnClickListener(this);
        countDownLayout.setOnClickListener(this);
    }

    protected void loadSplashImage() {
        // Without an advert or a file path, the splash is skipped at once.
        advert = (AdvertResponse.ResultBean.DataBean) getIntent().getExtras().get("splashAdvert");
        if (advert == null || TextUtils.isEmpty(advert.filePath)) {
            navigateNext();
        } else {
            Glide.with(ParentApplication.getInstance()).load(new File(advert.filePath)).into(new DrawableImageViewTarget(adImage) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    // Ticks start only after the image is shown, the first after one second and
                    // then every second. A failed load goes straight to the next screen.
                    if (timer != null) {
                        timer.schedule(countDownTask, 1000, 1000);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    navigateNext();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSplash:
                // Turning off the auto jump first keeps a pending countdown from also navigating.
                // JiaYi opens only the advert page; Jerry starts MainActivity with 0 and then the
                // advert page. Both branches then finish the splash.
                autoJumpEnabled = false;
                switch (AppConfig.flavor) {
                    case JiaYi:
                        AdvertWebViewActivity.start(this, advert.jump_link);
                        finish();
                        break;
                    case Jerry:
                        MainActivity.start(this, 0);
                        AdvertWebViewActivity.start(this, advert.jump_link);
                        finish();
                        break;
                }
                break;
            // Skips ahead at once without waiting for the countdown.
            case R.id.rlCountDown:
                navigateNext();
                break;
        }
    }

    private void navigateNext() {
        if (timer != null) {
            timer.cancel();
            // Nulled too, so an image that arrives after a skip schedules nothing.
            timer = null;
        }
        // JiaYi requires a login and sends logged-out users to the password login. For logged-in
        // JiaYi users, and for every Jerry user, a missing current city leads to city selection
        // and otherwise to MainActivity.
        switch (AppConfig.flavor) {
            case JiaYi:
                if (!UserSession.isLoggedIn()) {
                    ActivityNavigator.Launcher.start(this, PwdLoginActivity.class);
                } else {

                    if (CityManager.getCurrentCity() == null) {
                        ActivityNavigator.Launcher.start(this, ChangeCityActivity.class);
                    } else {
                        ActivityNavigator.Launcher.start(this, MainActivity.class);
                    }
                }
                break;
            case Jerry:
                if (CityManager.getCurrentCity() == null) {
                    ActivityNavigator.Launcher.start(this, ChangeCityActivity.class);
                } else {
                    ActivityNavigator.Launcher.start(this, MainActivity.class);
                }
                break;
        }
        // The splash finishes after choosing a screen, whichever branch ran.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        // Covers leaving the screen without navigateNext, such as after an advert tap, so the
        // timer stops with the activity.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    //退出倒计时
    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread, so it can update views that the timer thread cannot. The
            // number is written before the check, so 0 appears on the label just before the layout
            // is hidden.
            switch (msg.what) {
                case 1:
                    countDownText.setText(secondsLeft + "");
                    if (secondsLeft < 1) {
                        countDownLayout.setVisibility(View.GONE);
                        if (autoJumpEnabled) {
                            navigateNext();
                        }
                    }
                    break;
            }
        }
    };
    TimerTask countDownTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer's background thread, so it only counts down and hands the view
            // update to countDownHandler.
            secondsLeft--;
            Message message = new Message();
            message.what = 1;
            countDownHandler.sendMessage(message);
        }
    };
}
