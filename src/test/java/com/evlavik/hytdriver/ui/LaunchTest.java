/*
 * Tests where the splash screen sends the user after its 2 s delay: to login, main or vehicle
 * info, depending on the stored user, its checkStatus and its car type. A stored user whose status
 * is not approved is wiped. The tests also drive the permission request through a denial, the
 * retry dialog and the refusal that closes the app. A final test checks that logging out clears
 * the stored user, so a fresh splash goes to login.
 */
package com.evlavik.hytdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.response.login.LoginResponseParam;
import com.evlavik.hytdriver.ui.activity.login.LoginActivity;
import com.evlavik.hytdriver.ui.activity.my.MyInformationActivity;
import com.evlavik.hytdriver.ui.activity.my.MyWalletActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

public class LaunchTest extends AppTestBase {

    private SplashActivity splashFor2s() {
        SplashActivity splash = launch(SplashActivity.class);
        // Advances the paused looper's clock by 2 s so the splash's delayed navigation runs.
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
        // MainActivity must start nothing further, so a complete, approved profile is not
        // redirected.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anApprovedDriverWithoutCarTypeIsSentToVehicleInfo() throws Exception {
        LoginResponseParam user = loginAsSeededDriver();
        // An empty car type alone causes the redirect. The user is saved again because the splash
        // reads it from the cache.
        user.setCarLongType("");
        UserCache.save(user);
        follow(splashFor2s(), MyInformationActivity.class);
    }

    @Test
    public void aStoredDriverNotApprovedIsClearedAndSentToLogin() throws Exception {
        LoginResponseParam user = loginAsSeededDriver();
        user.setCheckStatus("1");
        UserCache.save(user);
        // The static response is cleared, so the splash must read the user from the cache, as
        // after a restart.
        App.setLoginResponse(null);
        follow(splashFor2s(), LoginActivity.class);
        assertNull(UserCache.getUser());
        assertNull(App.getLoginResponse());
    }

    /** Answers the pending permission request as the system does, with the last one denied. */
    private void answerDenyingLast(SplashActivity splash) throws Exception {
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        int requestCode = shadowOf(splash).getLastRequestedPermission().requestCode;
        // Java zero-fills new arrays and PERMISSION_GRANTED is 0, so every permission except the
        // last is reported as granted.
        int[] results = new int[asked.length];
        results[asked.length - 1] = PackageManager.PERMISSION_DENIED;
        Intent data = new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // The framework's non-public dispatcher is called by reflection with the same intent
        // extras a real permission screen returns, so the activity's result handling runs through
        // its normal path.
        Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
        dispatch.setAccessible(true);
        dispatch.invoke(splash, requestCode, data);
        idle();
    }

    @Test
    public void aDeniedPermissionAsksAgainOrCloses() throws Exception {
        // With one permission revoked, the splash requests; the assertion shows it asks for all
        // six in one request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(6, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        answerDenyingLast(splash);
        assertTrue(UIDefaultDialogHelper.dialog.isShowing());
        assertEquals("现在授权", UIDefaultDialogHelper.dialog.getNegativeButton().getText().toString());
        // Clicking the negative button requests again, which is why a second request can be
        // answered. After that second denial, the positive button gives up and finishes the
        // splash.
        UIDefaultDialogHelper.dialog.getNegativeButton().performClick();
        idle();
        answerDenyingLast(splash);
        assertEquals("不了", UIDefaultDialogHelper.dialog.getPositiveButton().getText().toString());
        UIDefaultDialogHelper.dialog.getPositiveButton().performClick();
        assertTrue(splash.isFinishing());
        // Anything started in the meantime may only be a permission request, never a navigation
        // screen.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next.getAction());
        }
    }

    @Test
    public void logoutReturnsToLoginAndARestartStaysLoggedOut() throws Exception {
        loginAsSeededDriver();
        // Extra type 4 opens the page whose ffm_sure_tv button logs out and finishes the host, as
        // the assertions below show.
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("type", 4);
        MyWalletActivity host = launch(MyWalletActivity.class, settings);
        click(host, R.id.ffm_sure_tv);
        assertTrue(host.isFinishing());
        follow(host, LoginActivity.class);
        assertNull(UserCache.getUser());
        // The static fields are cleared by hand to model a fresh process, leaving only persisted
        // state, which logout has already emptied.
        BaseApp.setUser(null);
        App.setLoginResponse(null);
        follow(splashFor2s(), LoginActivity.class);
        assertFalse(App.hasUserInfo());
    }
}
