/*
 * Shared base for the Robolectric UI tests. One backend replacement server is started once per JVM
 * in a static block, and the app is pointed at it through system properties; every test then
 * starts from cleared server, app, cache and dialog state. Activities are launched through
 * ActivityControllers that are remembered and torn down newest first after the test. Because the
 * main looper is paused, every interaction helper idles it, and the wait helpers poll it with real
 * sleeps. call and loginAsSeededDriver talk to the server directly in the app's gzip-then-DES
 * format, so a logged-in user can be set up without the UI.
 */
package com.evlavik.hytdriver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.http.CompressUtil;
import com.evlavik.common.utils.http.EncryptUtil;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.response.login.LoginResponseObject;
import com.evlavik.hytdriver.model.response.login.LoginResponseParam;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against one in-process backend replacement, reset before each
 * test. The main looper is paused: replies arrive through runOnUiThread, so waits idle it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * These are the credentials loginAsSeededDriver sends, and the account tests type them into
     * the login screen.
     */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";
    /**
     * Static, so every test class in the JVM shares one server. Isolation between tests comes from
     * reset() in resetState, not from a new server.
     */
    protected static StubServer server;
    /**
     * Every controller this test launched, in launch order. destroyActivities walks the list
     * backwards.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    static {
        try {
            // Port 0 is passed, so the real address is known only through getBaseUrl, which the
            // properties below use.
            server = StubServer.start(0, new File("stubs/data"));
        } catch (Exception e) {
            // Wrapping turns a start failure into an ExceptionInInitializerError, so the first
            // test class that loads this base fails.
            throw new IllegalStateException(e);
        }
        // The API and upload hosts both point at the same server, and image URLs go under its /img
        // path.
        System.setProperty("hyt.api", server.getBaseUrl());
        System.setProperty("hyt.oss", server.getBaseUrl());
        System.setProperty("hyt.img", server.getBaseUrl() + "/img");
    }

    @Before
    public void resetState() throws Exception {
        // Server data, the static login fields, the shared cache and the static dialog field all
        // outlive a single test. Each is cleared here; otherwise a login or an open dialog from
        // one test would leak into the next.
        server.reset();
        App.setLoginResponse(null);
        BaseApp.setUser(null);
        BaseApp.getCache().clear();
        UIDefaultDialogHelper.dialog = null;
        // Granting these up front keeps launch flows from stopping at a permission request. A test
        // that needs a denial revokes one afterwards, as LaunchTest does for CALL_PHONE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
    }

    @After
    public void destroyActivities() throws InterruptedException {
        // Settling first lets replies still in flight land on live activities rather than on
        // destroyed ones.
        settle();
        // Going backwards destroys the newest screen first, the way a back stack unwinds.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                // A controller whose activity already finished or was destroyed can throw here.
                // The exception is swallowed so the remaining controllers are still torn down.
                controllers.get(i).pause().stop().destroy();
            } catch (Exception ignored) {
                // already destroyed
            }
        }
        controllers.clear();
        // Runs whatever the lifecycle callbacks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and resumes the activity, and destroys it after the test. */
    protected <T extends Activity> T launch(Class<T> clazz, Intent intent) {
        // setup() drives create, start, postCreate, resume and visible, so the activity is on
        // screen before the looper is idled for its posted work.
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> clazz) {
        // Builds an explicit intent with no extras.
        return launch(clazz, new Intent(RuntimeEnvironment.getApplication(), clazz));
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so a second follow from the
        // same activity sees the next one. A null intent short-circuits the check and shows up as
        // "null" in the AssertionError message.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but was " + next);
        }
        return launch(expected, next);
    }

    /** Pauses and resumes the activity, as returning to it from another screen does. */
    protected void pauseAndResume(Activity activity) {
        // Matches by object identity, so only activities launched through launch can be paused and
        // resumed here.
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) {
                c.pause().resume();
                idle();
                return;
            }
        }
        throw new AssertionError("not launched here");
    }

    /** Opens the activity that the given one started for a result. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T followForResult(Activity from, Class<T> expected) {
        // peek leaves the request in the queue, so returnResult can later take this same intent.
        Intent next = shadowOf(from).peekNextStartedActivityForResult().intent;
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but was " + next);
        }
        return launch(expected, next);
    }

    /** Hands the finished callee's result back to the caller that started it. */
    protected void returnResult(Activity caller, Activity callee) {
        // Takes the request that followForResult only peeked, so the two must be called in that
        // order for the same caller.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    protected android.support.v7.widget.RecyclerView list(Activity activity, int id) {
        android.support.v7.widget.RecyclerView rv = activity.findViewById(id);
        // A fixed 720 x 4000 layout makes the RecyclerView bind rows even when the window has not
        // laid it out, and the tall height leaves room for many rows at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv;
    }

    /** The row view at the position, laid out. */
    protected View row(Activity activity, int listId, int position) {
        android.support.v7.widget.RecyclerView rv = list(activity, listId);
        // Scrolling only requests a layout. The measure and layout that follow bind the row at
        // that position; without them findViewHolderForAdapterPosition can return null.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the picker row (ListView of item_province_city) showing the name. */
    protected void tapRow(Activity activity, int listId, String name) {
        android.widget.ListView list = activity.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built fresh from the adapter rather than read from the ListView's children,
            // so rows that were never laid out are found too. The click reaches whatever listener
            // getView set on the row.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(com.evlavik.hytdriver.R.id.ipc_name_txt)).getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    protected int count(Activity activity, int listId) {
        // Reads the adapter's item count directly, so it counts bound data, not rows on screen.
        return ((android.support.v7.widget.RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Taps the item of the latest action sheet (PromptDialog stand-in) with the given label. */
    protected void chooseInSheet(String label) {
        // The cast assumes the latest dialog is a framework AlertDialog with a list. Any other
        // dialog type throws ClassCastException.
        android.app.AlertDialog sheet = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView items = sheet.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (label.equals(items.getAdapter().getItem(i).toString())) {
                // Passing a null view still fires the list's OnItemClickListener with position and
                // id both set to i.
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no sheet item " + label);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper for 300 ms, so replies still on their way arrive and run. */
    protected void settle() throws InterruptedException {
        // Ten rounds of idle plus a 30 ms sleep give background threads real time to post replies.
        // Idling alone would only run work that is already queued.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(30);
        }
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    protected void waitFor(BooleanSupplier condition) {
        // This is a wall-clock deadline. The condition is checked after each idle, so a condition
        // that is already true returns after one idle.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // A 20 ms pause between polls lets network threads make progress. An interrupt is
                // rethrown unchecked, so callers need no throws clause.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected void waitForToast(String text) {
        // Only the latest toast is compared, so a matching toast that a later one replaced does
        // not count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the view as a user would: it must be on screen with a size. */
    protected void click(Activity activity, int id) {
        seen(activity, id).performClick();
        idle();
    }

    /** The view with the id, laid out as the screen shows it; fails when a user can't see it. */
    protected static View seen(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        // Lays the window out again only when something requested it, reusing its current size, so
        // views shown since the last layout get real bounds.
        if (root.isLayoutRequested()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
        View view = find(activity, id);
        // isShown requires the view and all its ancestors to be visible. A zero width or height
        // also counts as unseen.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("a user can't see " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }

    /** The view with the id that is on screen, where pushed fragments leave hidden twins behind. */
    protected static View find(Activity activity, int id) {
        View shown = shown(activity.getWindow().getDecorView(), id);
        // Falls back to findViewById when no shown view has the id. type and text therefore still
        // reach hidden views, while seen rejects them.
        return shown != null ? shown : activity.findViewById(id);
    }

    private static View shown(View view, int id) {
        // Searches depth-first and returns the first shown match in child order.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) find(activity, id)).setText(value);
    }

    /** Idles until the request in flight has answered (the loading dialog is gone). */
    protected void waitForReply() {
        // Returns once the latest dialog is not a ProgressDialog or is no longer showing. It also
        // returns at once when no dialog exists, or when another dialog opened after the progress
        // one.
        waitFor(() -> !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)
                || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    /** Logs the seeded driver in on the server and stores the user as the app does after login. */
    protected LoginResponseParam loginAsSeededDriver() throws Exception {
        // Request code 1001 is answered with a LoginResponseObject, whose record is the logged-in
        // user.
        String json = call("1001", "{\"param\":{\"type\":\"0\",\"loginName\":\"" + PHONE + "\",\"userPwd\":\"" + PASSWORD + "\"}}");
        LoginResponseParam user = JSON.parseObject(json, LoginResponseObject.class).getRecord();
        // The same object goes into the persisted cache and both static fields, so screens see a
        // logged-in driver without going through LoginActivity. Changes made to the returned
        // object show in both static fields.
        UserCache.save(user);
        BaseApp.setUser(user);
        App.setLoginResponse(user);
        return user;
    }

    /** One request in the app's wire encoding, straight to the backend replacement. */
    protected static String call(String code, String json) throws Exception {
        // The request code travels in the c query parameter. setDoOutput turns the request into a
        // POST carrying the encoded JSON body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/do?c=" + code).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Uses the same encoding and key as the app: UTF-8 bytes, gzip, then DES. The reply is
            // decoded in the reverse order.
            out.write(EncryptUtil.encryptDES(CompressUtil.compressByGzip(json.getBytes("UTF-8")), "YOUR_KEY"));
        }
        // HttpURLConnection throws an IOException from getInputStream when the status is 400 or
        // above, so a server error fails the calling test.
        byte[] reply = c.getInputStream().readAllBytes();
        return new String(CompressUtil.uncompressByGzip(EncryptUtil.decryptDES(reply, "YOUR_KEY"), "UTF-8"), "UTF-8");
    }
}
