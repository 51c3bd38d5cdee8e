package com.renteto.parents.testing;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.ApiConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import server.StubApiServer;

/**
 * Test helper: one stand-in API server for the run, answering from the data folder a test names,
 * with the app pointed at it (and the host state an earlier test may leave reset); and a wait that
 * runs the main looper until a condition holds.
 */
public final class TestApi {
    private static StubApiServer server;

    private TestApi() {
    }

    /** Answers from dataDir (relative to the project root) and points the app's API and web page URLs at the server. */
    public static StubApiServer serve(String dataDir) {
        try {
            if (server == null) {
                server = new StubApiServer(new File(dataDir)).start();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.setDataDir(new File(dataDir));
        // A tap at the end of an earlier test can leave ButterKnife's one-tap-at-a-time gate shut.
        try {
            Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Fresco looks for native libraries in the app's library folder, which a device has.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("target").getAbsolutePath();
        ApiConfig.apiUrl = server.url();
        ApiConfig.parentApiUrl = server.url();
        ApiConfig.homeApiUrl = server.url();
        // The web pages' bases too: the online configuration leaves them empty.
        ApiConfig.webviewUrl = server.url();
        ApiConfig.legacyUrl = server.url();
        return server;
    }

    /** Whether the server got a request to this path whose form holds bodyPart. */
    public static boolean requested(StubApiServer server, String path, String bodyPart) {
        for (StubApiServer.Request request : server.requests()) {
            if (request.path.equals(path) && request.body.contains(bodyPart)) return true;
        }
        return false;
    }

    /** Opens the screen the given one started, as Android would. */
    public static Activity next(Activity from) throws Exception {
        await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("condition not met within 5 s", condition.call());
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Every shown text under root, depth first. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The first shown TextView (or Button) under root whose text is exactly text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
