package com.evlavik.hytdriver.ui;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.ui.activity.login.LoginActivity;

import org.junit.Test;

import java.time.Duration;

public class LaunchTest extends AppTestBase {

    private SplashActivity splashFor2s() {
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    @Test
    public void withNoStoredUserTheSplashOpensLogin() {
        follow(splashFor2s(), LoginActivity.class);
    }

    @Test
    public void withAStoredApprovedDriverTheSplashOpensMain() throws Exception {
        loginAsSeededDriver();
        MainActivity main = follow(splashFor2s(), MainActivity.class);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
