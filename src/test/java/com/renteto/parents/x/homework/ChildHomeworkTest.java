/*
 * Saves a parent and token, sets the current city and opens MainActivity against the homework/list
 * data folder. Two taps followed by TestApi.next reach MyChildWorkActivity; the test waits for the
 * two homework rows, checks titles and student, then taps the first row and reads the details
 * dialog. The last checks confirm the list request carried parent id p1 and the detail request
 * homework id h1.
 */
package com.renteto.parents.x.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.TestApi.text;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.manager.CityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StubApiServer;

/**
 * Homework job: home → 学习更多 → 孩子作业 lists the children's homework from the server; a tapped
 * homework shows its details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ChildHomeworkTest {

    @Test
    public void homeworkIsListedAndATapShowsItsDetails() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/homework/list");
        UserSession.saveParent(new Parent("p1", "王芳", "wangfang", "13800000000", ""));
        UserSession.saveToken(new Token(1L, "k1", "v1"));
        CityManager.setCurrentCity("440300", "深圳");
        // The tall w360dp-h1000dp configuration gives the screens room to lay out what the test
        // taps and counts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.aboutMore).performClick();
        Activity learnMore = TestApi.next(main);
        learnMore.findViewById(R.id.tv_child_work).performClick();
        Activity homework = TestApi.next(learnMore);
        assertEquals(MyChildWorkActivity.class, homework.getClass());

        final RecyclerView list = (RecyclerView) homework.findViewById(R.id.childWorkList);
        // RecyclerView only has children for rows it has laid out, so the count reaches two only
        // after the list reply is bound and both rows fit on screen.
        TestApi.await(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("数学思维 第3课 练习", text(first, R.id.tv_work_title));
        assertEquals("小明", text(first, R.id.tv_work_student));
        assertEquals("英语绘本 朗读", text(list.getChildAt(1), R.id.tv_work_title));

        first.performClick();
        // The details dialog shows up only after the detail request is answered, so the test waits
        // for a showing dialog.
        TestApi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("数学思维 第3课 练习", text(details.findViewById(R.id.dialog_title)));
        // Content, teacher and comment are joined with newline characters in one message text.
        assertEquals("完成练习册第12页\n布置老师：李老师\n老师批语：全部正确", text(details.findViewById(R.id.dialog_message)));
        // %5B and %5D are the URL-encoded brackets of the form keys data[parent_id] and
        // data[homework_id].
        assertTrue(TestApi.requested(server, "Homework/getHomeworkList", "data%5Bparent_id%5D=p1"));
        assertTrue(TestApi.requested(server, "Homework/getHomeworkInfo", "data%5Bhomework_id%5D=h1"));
    }
}
