package com.renteto.parents.x.ui.IM;

import static org.junit.Assert.assertEquals;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.app.ui.MainPresenter;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.ui.IM.message.ContactMessage;
import com.renteto.parents.x.wrapper.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;

/** Connect at start: the main screen fetches the parent's IM token and signs in; what the app start set up is in force. */
@RunWith(RobolectricTestRunner.class)
public class ConnectAtStartTest {

    @After
    public void signOut() {
        UserSession.clear();
    }

    @Test
    public void parentSignsInWithFetchedToken() throws Exception {
        TestApi.serve("src/test/resources/im/connect");
        ImScreens.signIn();
        new MainPresenter().connectRongIM();
        TestApi.await(() -> DaoSessionHelper.getDaoSession().getRongTokenDao().count() == 1
                && RongIM.getInstance().getCurrentUserInfo() != null && "王家长".equals(RongIM.getInstance().getCurrentUserInfo().getName()));
        assertEquals("p1", RongIMClient.getInstance().getCurrentUserId());
        assertEquals("p1@rongtoken", DaoSessionHelper.getDaoSession().getRongTokenDao().loadAll().get(0).getRongToken());

        // The chat's own message types were registered, and names come from the stored contacts.
        assertEquals(ContactMessage.class, RongIMClient.getMessageType("JY:CardMsg"));
        DaoSessionHelper.getDaoSession().getFriendDao().insert(new Friend("t5", "周老师", "", "13900003333", "2"));
        assertEquals("周老师", RongUserInfoManager.getInstance().getUserInfo("t5").getName());
    }
}
