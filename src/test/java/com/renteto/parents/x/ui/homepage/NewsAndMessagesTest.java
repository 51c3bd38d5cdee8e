/*
 * Opens the news list with a page address in WEB_PAGE_URL and expects its web view to load exactly
 * that address under the news title. Then, with the messages folder served, it opens the message
 * screen and checks the title, the title line and the content of its one row.
 */
package com.renteto.parents.x.ui.homepage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;
import com.renteto.parents.x.ui.homepage.activity.NewsListActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * News and messages job: the news list opens the article list page it was handed; the message
 * screen lists the parent's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsAndMessagesTest {

    @Test
    public void newsPageOpensAndMessagesAreListed() throws Exception {
        // The address carries token and merchant query parameters, and the web view must load it
        // unchanged.
        String url = "https://h5.example/view/Article/articleList.html?token_key=k&token_val=v&merchant_id=m";
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("WEB_PAGE_URL", url)).setup().get();
        // The shadow records the last URL handed to the web view, which is enough to check the
        // load without rendering anything.
        assertEquals(url, Shadows.shadowOf((WebView) news.findViewById(R.id.wv_news)).getLastLoadedUrl());
        assertEquals("资讯", ((ToolbarWrapper) news.findViewById(R.id.toolbar)).getTitle().toString());

        // The message screen loads its rows from the stub server, so the folder is served before
        // that activity is started.
        TestApi.serve("src/test/resources/homepage/messages");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("消息", messages.getTitle().toString());
        final RecyclerView list = (RecyclerView) messages.findViewById(R.id.swipe_target);
        // Rows appear only after the response arrives, so the test waits for exactly one before
        // reading its text views.
        TestApi.await(() -> list.getChildCount() == 1);
        assertEquals("校区通知", ((TextView) list.getChildAt(0).findViewById(R.id.itemNotificationTitle)).getText().toString());
        assertEquals("本周六校区开放日，欢迎参加", ((TextView) list.getChildAt(0).findViewById(R.id.itemNotificationContent)).getText().toString());
    }
}
