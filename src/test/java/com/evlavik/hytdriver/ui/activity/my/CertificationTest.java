/*
 * Drives the driver certification screen and the phone-change screen under Robolectric, against
 * the fake server record of the seeded driver. The tests use the screen in the order a user would:
 * type the fields, pick photos through the gallery intent, wait for the uploads, then confirm.
 * After each step they check what the app shows and what the server stored. The `type` extra given
 * to the certification screen picks its mode, and each test sets the server record before logging
 * in. That way the session starts from the state the test needs.
 */
package com.evlavik.hytdriver.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;

import com.evlavik.common.base.UserCache;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class CertificationTest extends AppTestBase {

    /** Picks a fresh image for the given photo view from the gallery, as the user would. */
    private void pickPhoto(DriverAuthActivity auth, int viewId) throws Exception {
        click(auth, viewId);
        chooseInSheet("从手机相册获取");
        Intent pick = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The view id is part of the file name, so the three photos in one test never overwrite
        // each other's file.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + viewId + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The stream closes before the result is delivered, so the app never reads a half-written
        // file.
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
    }

    @Test
    public void aNewDriverCertifiesWithNamePhoneAndUploadedPhotos() throws Exception {
        // The first login makes the seeded record reachable. The test then strips the three image
        // keys and sets `checkStatus` to "0" on that same object. The second login starts the
        // session against the edited record.
        loginAsSeededDriver();
        com.alibaba.fastjson.JSONObject me = server.driverByPhone(PHONE);
        for (String k : new String[]{"imgurl", "drivingImg", "licenseImg"}) {
            me.remove(k);
        }
        me.put("checkStatus", "0");
        loginAsSeededDriver();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverAuthActivity.class).putExtra("type", 4);
        DriverAuthActivity auth = launch(DriverAuthActivity.class, intent);

        // The screen checks its fields in a fixed order: name, head photo, driving licence,
        // vehicle licence. Each confirm here fails on the first missing field, and the toasts
        // below prove that order.
        type(auth, R.id.ada_name_et, "");
        click(auth, R.id.ada_sure_tv);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.ada_name_et, "钱师傅");
        click(auth, R.id.ada_sure_tv);
        assertEquals("请上传本人头像", ShadowToast.getTextOfLatestToast());

        pickPhoto(auth, R.id.ada_head_iv);
        // After the head photo is picked, the back key must be consumed (`onKeyDown` returns
        // true), so the screen stays open.
        assertTrue(auth.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Uploads run asynchronously. Confirming before the `uploading` flag clears would be
        // rejected, or would send a record without the image.
        waitFor(() -> !uploading(auth));
        click(auth, R.id.ada_sure_tv);
        assertEquals("请上传驾驶证", ShadowToast.getTextOfLatestToast());
        pickPhoto(auth, R.id.ada_driver_card_iv);
        waitFor(() -> !uploading(auth));
        click(auth, R.id.ada_sure_tv);
        assertEquals("请上传行驶证", ShadowToast.getTextOfLatestToast());
        pickPhoto(auth, R.id.ada_drive_card_iv);
        waitFor(() -> !uploading(auth));

        click(auth, R.id.ada_sure_tv);
        waitFor(() -> UIDefaultDialogHelper.dialog != null);
        assertEquals("审核已提交请耐心等待，如有疑问请联系客服！", UIDefaultDialogHelper.dialog.getUiDialogMessage().getText().toString());
        // A successful submission clears the cached user. On the server it moves `checkStatus`
        // from "0" to "1".
        assertNull(UserCache.getUser());
        assertEquals("1", me.getString("checkStatus"));
        assertEquals("钱师傅", me.getString("name"));
        // The stored head image must be a relative `.jpg` name, not a full URL.
        assertTrue(me.getString("imgurl").endsWith(".jpg") && !me.getString("imgurl").startsWith("http"));
        String photo = me.getString("licenseImg");
        // Fetches the licence image back through the server's `/img/` path, which proves that real
        // bytes were uploaded and not just a name.
        byte[] stored = new java.net.URL(server.getBaseUrl() + "/img/" + photo).openStream().readAllBytes();
        assertTrue(stored.length > 0);
        UIDefaultDialogHelper.dialog.getPositiveButton().performClick();
        assertTrue(auth.isFinishing());
    }

    /**
     * Reads the private `uploading` flag by reflection. Any lookup or access failure becomes an
     * `IllegalStateException`, so a renamed field fails the test loudly instead of ending the wait
     * early.
     */
    private static boolean uploading(DriverAuthActivity auth) {
        try {
            java.lang.reflect.Field f = DriverAuthActivity.class.getDeclaredField("uploading");
            f.setAccessible(true);
            return f.getBoolean(auth);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void changingThePhoneComesBackFromUpdatePhone() throws Exception {
        loginAsSeededDriver();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverAuthActivity.class).putExtra("type", 1);
        DriverAuthActivity auth = launch(DriverAuthActivity.class, intent);
        // A wrong code still lets the phone screen finish and return the number. The code is only
        // rejected when the certification screen is confirmed, so the new number must not exist on
        // the server yet.
        changePhone(auth, true, false);
        click(auth, R.id.ada_sure_tv);
        waitForToast("验证码错误");
        assertNull(server.driverByPhone("13700001234"));

        changePhone(auth, false, true);
        assertEquals("13700001234", text(auth, R.id.ada_phone_et));
        click(auth, R.id.ada_sure_tv);
        waitFor(() -> server.driverByPhone("13700001234") != null);
        // The record now found under the new number is the same driver, `d1`, so the phone changed
        // in place and no new account was created.
        assertEquals("d1", server.driverByPhone("13700001234").getString("userId"));
    }

    /** Takes the phone screen to 13700001234 with the code the phone got, or with a wrong one. */
    private void changePhone(DriverAuthActivity auth, boolean first, boolean rightCode) {
        // Tapping the phone field opens `UpdatePhoneActivity` for a result with `type` 0. The new
        // number is typed there, and the result is handed back to the certification screen by
        // `returnResult`.
        click(auth, R.id.ada_phone_et);
        UpdatePhoneActivity update = followForResult(auth, UpdatePhoneActivity.class);
        assertEquals(0, update.getIntent().getIntExtra("type", -1));
        type(update, R.id.fup_phone_et, "13700001234");
        if (first) {
            // Only on the first pass: confirming before any code has been requested shows a toast
            // instead of finishing.
            click(update, R.id.fup_register_tv);
            assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        }
        click(update, R.id.fup_request_code_tv);
        waitForReply();
        // Reads the code the server issued for this number under type "3", the same code the phone
        // would receive.
        String code = server.code("13700001234", "3");
        // The wrong code is chosen to always differ from the real one. If the real code is "0000"
        // it sends "1111", otherwise it sends "0000".
        type(update, R.id.fup_code_et, rightCode ? code : code.equals("0000") ? "1111" : "0000");
        click(update, R.id.fup_register_tv);
        assertTrue(update.isFinishing());
        returnResult(auth, update);
    }

    /**
     * Has no assertions. It passes if destroying the screen while the code countdown runs leaves
     * nothing that throws when the main looper later runs 3 seconds of pending work.
     */
    @Test
    public void leavingThePhoneScreenDuringTheCountdown() throws Exception {
        loginAsSeededDriver();
        org.robolectric.android.controller.ActivityController<UpdatePhoneActivity> c =
                org.robolectric.Robolectric.buildActivity(UpdatePhoneActivity.class).setup();
        type(c.get(), R.id.fup_phone_et, "13700001234");
        click(c.get(), R.id.fup_request_code_tv);
        waitForReply();
        c.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }

    @Test
    public void licencePhotosAreBothNeededForTheCertificateUpdate() throws Exception {
        // The licence image is removed before login, so the update screen (`type` 3) must refuse
        // to confirm with only one photo. It must also leave the seeded `checkStatus` of "2"
        // unchanged.
        server.driverByPhone(PHONE).remove("licenseImg");
        loginAsSeededDriver();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverAuthActivity.class).putExtra("type", 3);
        DriverAuthActivity auth = launch(DriverAuthActivity.class, intent);
        click(auth, R.id.ada_sure_tv);
        assertEquals("请上传行驶证", ShadowToast.getTextOfLatestToast());
        assertEquals("2", server.driverByPhone(PHONE).getString("checkStatus"));
    }

    @Test
    public void theBackArrowCloses() throws Exception {
        loginAsSeededDriver();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverAuthActivity.class).putExtra("type", 0);
        DriverAuthActivity auth = launch(DriverAuthActivity.class, intent);
        click(auth, R.id.actionbar_back);
        assertTrue(auth.isFinishing());
    }
}
