/*
 * Walks through the app's start-up screens under Robolectric with native graphics and saves a PNG
 * of each. It stores the shared API server's base URL in the "leap_vpn" MMKV instance and launches
 * WelcomeActivity. It then lets the main looper run until the current activity records a started
 * intent, takes a screenshot, and sets up the activity that intent names. The walk ends when no
 * intent arrives in time or the intent has no component, and it prints the last activity's class.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.eltalin.agent.universe.ui.activity.WelcomeActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import apiserver.ApiServer;

/**
 * The host's part of starting the app (README): the API server stand-in, the launcher activity,
 * then each activity it starts, with a screenshot of each in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Written before any activity is built, so it is in place when WelcomeActivity starts.
        MMKV.mmkvWithID("leap_vpn").encode("key_base_url", ApiServer.shared().baseUrl());
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // There is no upper bound; only the break below ends the walk.
        for (int screen = 1; ; screen++) {
            Intent next = null;
            // At most 100 rounds: 10 s of looper time and about 2 s of real sleep, which lets
            // other threads post their results back.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Taken before the exit check, so the last screen is captured too, for example as
            // 1-WelcomeActivity.png.
            screenshot(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            if (next == null || next.getComponent() == null) break;
            // Passing the intent gives the new activity its extras; setup runs create, start and
            // resume.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Ended on " + activity.getClass().getName());
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, which a view that has not been laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
