/*
 * Opens TeacherDetailActivity with teacher t1 and campus c1 and waits for the name from the canned
 * response. It then checks the introduction, the teaching years and the first recorded request.
 */
package com.renteto.parents.x.ui.homepage.search;

import static org.junit.Assert.assertEquals;
import static com.renteto.parents.testing.TestApi.text;

import android.content.Intent;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.testing.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubApiServer;

/**
 * Teacher detail: the header and the introduction page show the teacher the server describes,
 * asked for by the teacher's and the campus's ids.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherDetailTest {

    @Test
    public void headerAndIntroductionShowTheTeacher() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/search/teacher");
        Intent intent = new Intent();
        intent.putExtra("TEACHER_ID", "t1");
        intent.putExtra("CAMPUS_ID", "c1");
        final TeacherDetailActivity activity = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();

        // The name arrives asynchronously, so it is polled for before the other fields are read.
        TestApi.await(() -> "王老师".equals(text(activity, R.id.name)));
        assertEquals("钢琴十级，擅长少儿启蒙。", text(activity, R.id.introduce));
        // The years are shown through a string resource, so the expected text is formatted from it
        // with 8.
        assertEquals(activity.getString(R.string.text_teacher_detail_teaching_years, "8"),
                text(activity, R.id.teachYear));
        // The first request recorded is the teacher detail call, and its decoded body must hold
        // both ids.
        String body = java.net.URLDecoder.decode(server.requests().get(0).body, "UTF-8");
        assertEquals("app/member/Employee/getTeacherDetail", server.requests().get(0).path);
        assertEquals(true, body.contains("t1") && body.contains("c1"));
    }
}
