package com.renteto.parents.x.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.FormParamMapper;
import com.renteto.parents.api.event.KickEvent;
import com.renteto.parents.api.exception.ApiException;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.StudentAnalysisActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Web pages job: a child's learning report opens its page for that child and course, titled with
 * the child's name; the page's "logout" call logs the parent out.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class WebPagesTest {

    @Test
    public void reportPageShowsTheChildsReportAndPageLogoutKicksTheParent() throws Exception {
        ApiConfig.webviewUrl = "https://h5.example/";
        ApiInitializer.appContext = RuntimeEnvironment.getApplication();
        ApiInitializer.setListener(new FormParamMapper.TokenInfo() {
            @Override
            public String getTokenVal() {
                return "val";
            }

            @Override
            public String getTokenKey() {
                return "key";
            }
        });
        final List<KickEvent> kicks = new ArrayList<>();
        RxBus.toObservable(KickEvent.class).subscribe(new Action1<KickEvent>() {
            @Override
            public void call(KickEvent event) {
                kicks.add(event);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentAnalysisActivity.class)
                .putExtra("STUDENT_NAME", "小明")
                .putExtra("GOODS_ID", "g7")
                .putExtra("STUDENT_ID", "s3")
                .putExtra("GOODS_NAME", "数学");
        StudentAnalysisActivity activity = Robolectric.buildActivity(StudentAnalysisActivity.class, intent).setup().get();

        assertEquals("小明的学习报告", ((ToolbarWrapper) activity.findViewById(R.id.toolbar)).getTitle().toString());
        WebView page = (WebView) activity.findViewById(R.id.wv_report);
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.example/view/LearnAnalysis/learnReport.html?token_key=key&token_val=val"));
        assertTrue(url, url.contains("&goods_id=g7&student_id=s3&goods_name=数学"));

        // The page calls the bridge's "logout" handler, as its script would.
        Object bridge = Shadows.shadowOf(page).getJavascriptInterface("BridgeWebViewNative");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "logout", "", "");
        ShadowLooper.idleMainLooper();

        assertEquals(1, kicks.size());
        assertEquals(ApiException.KickType.BeKicked, kicks.get(0).kickType);
    }
}
