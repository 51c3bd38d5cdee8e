/*
 * Serves the data folder named by the data system property, launches FiringActivity and follows
 * the chain of started screens. For each screen it runs the main looper, prints the class name and
 * visible texts, appends the name to the static screens list, and draws the decor view into a
 * 720×1280 PNG. The walk ends when a screen starts nothing or after five screens.
 */
package com.renteto.parents.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.ui.enter.activity.FiringActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's start as Android runs it: the Application, then the launcher screen; it follows each
 * screen the app opens, prints the screen's name and visible texts, and saves a PNG of it under
 * target/screens. Run by {@link Start}; the API answers come from the stand-in server's data
 * folder (system property "data", default stubs/server/data).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartRun {
    /**
     * Static and public so a caller can read the visited screen names, in visit order, after JUnit
     * has run the test.
     */
    public static final List<String> screens = new ArrayList<>();

    @Test
    public void start() throws Exception {
        TestApi.serve(System.getProperty("data", "stubs/server/data"));
        Activity activity = Robolectric.buildActivity(FiringActivity.class).setup().get();
        // At most five screens are shown; a null next activity ends the walk earlier.
        for (int i = 0; activity != null && i < 5; i++) {
            // Three seconds of looper time, a short real sleep so work on background threads can
            // finish, then one more second to run what that work posted back.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Thread.sleep(300);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            show(activity, i);
            // getNextStartedActivity takes the intent off the queue, so each started screen is
            // opened once.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : open(next);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked because Class.forName returns Class<?>; the component's class name
        // is taken as an Activity subclass.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity, int index) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = activity.getClass().getSimpleName();
        screens.add(name);
        System.out.println("== screen " + (index + 1) + ": " + name);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        // 720×1280 px is the w360dp-h640dp configuration at xhdpi's density of 2 (360×2, 640×2),
        // so the laid-out view fills the bitmap exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists; the result is not used.
        dir.mkdirs();
        // The name carries the 1-based step, so with index 0 the first screen is written as
        // 1-FiringActivity.png.
        File file = new File(dir, (index + 1) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file.getPath() + ")");
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            // An empty text falls back to the hint in brackets, so a placeholder can be told apart
            // from real text; a view with neither adds nothing.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (textView.getHint() != null) {
                texts.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
