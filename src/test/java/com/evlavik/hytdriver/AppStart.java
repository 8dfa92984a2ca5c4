/*
 * Starts the app as a user would under Robolectric. The splash activity is launched, the paused
 * main looper is advanced past its delay, and the activity the splash started is launched with
 * that same intent. The resulting window is then rendered to a PNG. Any login happens before the
 * splash, because the splash picks its target from the stored user.
 */
package com.evlavik.hytdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evlavik.hytdriver.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: launches the launcher activity against the backend replacement,
 * lets the 2 s splash run, opens the screen it starts, prints its name and writes a screenshot
 * to target/start-Screen.png. -Dstart.loggedIn=true starts with the seeded driver logged in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.loggedIn")) {
            loginAsSeededDriver();
        }
        Activity splash = launch(SplashActivity.class);
        // Advancing the paused looper by 2 s fires the splash's delayed navigation. Without this,
        // getNextStartedActivity returns null and reading its component throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is loaded from the intent's component name, so whichever screen the splash
        // picked is launched with its original extras.
        Activity screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        // waitFor(() -> true) idles the looper once and returns at once. The sleep and the later
        // idle give background replies real time to post onto the main thread before the
        // screenshot.
        waitFor(() -> true);
        Thread.sleep(1500);
        idle();
        System.out.println("Screen shown: " + screen.getClass().getSimpleName());
        System.out.println("Screenshot: " + screenshot(screen, "start-" + screen.getClass().getSimpleName()));
    }

    /** Draws the window's decor view into a PNG under target/. */
    public static String screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Integer arithmetic gives 1080 / 3 * 2 = 720 and 1920 / 3 * 2 = 1280. EXACTLY specs force
        // a 720 x 1280 layout whatever the emulated display size is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080 / 3 * 2, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 / 3 * 2, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create missing directories, so target must already exist.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
