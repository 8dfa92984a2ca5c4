/*
 * Drives the account flows against the backend replacement: the first-run agreement dialog,
 * password and code login with their input checks and server refusals, routing by checkStatus,
 * registration, password reset, pay password setup and a revoked token. Codes the app requested
 * are read back from the server with server.code(phone, kind). Driver records are edited through
 * server.driverByPhone before or between steps to make the server answer differently.
 */
package com.evlavik.hytdriver.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.ui.MainActivity;
import com.evlavik.hytdriver.ui.activity.WebActivity;
import com.evlavik.hytdriver.ui.activity.my.DriverAuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountJobsTest extends AppTestBase {

    private LoginActivity loginScreen() {
        // Setting isNew to "not" skips the agreement dialog; the agreement test shows that
        // agreeing stores this same value.
        App.setIsNew("not");
        LoginActivity login = launch(LoginActivity.class);
        // Waiting for the SERVICE_PHONE entry ensures the screen's start-up request has answered,
        // so its reply cannot land in the middle of a login.
        waitFor(() -> BaseApp.getCache().containsKey("SERVICE_PHONE"));
        return login;
    }

    private void passwordLogin(LoginActivity login, String phone, String pwd) {
        // type also reaches hidden views, but click fails unless the login button is visible with
        // a size.
        type(login, R.id.al_accent_phone_et, phone);
        type(login, R.id.al_accent_pwd_et, pwd);
        click(login, R.id.al_accent_login_tv);
    }

    @Test
    public void agreementDialogShowsUntilAgreedAndLinksOpenTheDictionaryPages() {
        LoginActivity login = launch(LoginActivity.class);
        // The agreement texts are fetched into the cache, and the privacy content the link passes
        // on is read from the YSZC key.
        waitFor(() -> BaseApp.getCache().containsKey("YSZC"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The second clickable span is the one whose started page the asserts below check against
        // the cached YSZC content.
        links[1].onClick(content);
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals(BaseApp.getCache().get("YSZC"), web.getStringExtra("content"));
        WebActivity page = launch(WebActivity.class, web);
        assertEquals("隐私政策", text(page, R.id.title_tv_message));

        // Agreeing closes the dialog and stores isNew. The loop then proves a later LoginActivity
        // showed no new dialog with agreement content.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("not", App.getIsNew());
        launch(LoginActivity.class);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown == dialog || shown.findViewById(R.id.tv_content) == null);
        }
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        LoginActivity login = launch(LoginActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void seededDriverLogsInWithPasswordAndReachesMain() {
        LoginActivity login = loginScreen();
        passwordLogin(login, PHONE, PASSWORD);
        // LoginActivity finishes once the login reply is handled, and follow takes the
        // MainActivity intent it started.
        waitFor(() -> login.isFinishing());
        follow(login, MainActivity.class);
        assertEquals(PHONE, App.getLoginResponse().getPhone());
        assertNotNull(UserCache.getUser());
        assertEquals(PHONE, App.getUserPhone());
    }

    @Test
    public void passwordLoginChecksItsInputsAndShowsTheServersRefusal() {
        LoginActivity login = loginScreen();
        // The checks run in order: empty phone, malformed phone, empty password. Each shows its
        // toast without waiting on the server; only the wrong password reaches it.
        passwordLogin(login, "", PASSWORD);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        passwordLogin(login, "12345", PASSWORD);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        passwordLogin(login, PHONE, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        passwordLogin(login, PHONE, "wrong1");
        waitForToast("手机号或密码错误");
        assertNull(App.getLoginResponse());
    }

    @Test
    public void loginRoutesByCheckStatus() {
        // The record is edited before each login: status 0 opens DriverAuthActivity with type 4,
        // status 1 shows a pending dialog whose negative button dials, and status 3 shows a
        // rejection dialog whose positive button reopens authentication.
        server.driverByPhone(PHONE).put("checkStatus", "0");
        LoginActivity login = loginScreen();
        passwordLogin(login, PHONE, PASSWORD);
        // peek leaves the intent queued so the next line can take and inspect it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent auth = shadowOf(login).getNextStartedActivity();
        assertEquals(DriverAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(4, auth.getIntExtra("type", -1));

        server.driverByPhone(PHONE).put("checkStatus", "1");
        passwordLogin(login, PHONE, PASSWORD);
        waitFor(() -> UIDefaultDialogHelper.dialog != null);
        assertEquals("审核已提交请耐心等待，如有疑问请联系客服！", UIDefaultDialogHelper.dialog.getUiDialogMessage().getText().toString());
        UIDefaultDialogHelper.dialog.getNegativeButton().performClick();
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        // The dialog is dismissed and its static field cleared, so the next waitFor only sees the
        // dialog from the following login.
        UIDefaultDialogHelper.dialog.dismiss();
        UIDefaultDialogHelper.dialog = null;

        server.driverByPhone(PHONE).put("checkStatus", "3");
        passwordLogin(login, PHONE, PASSWORD);
        waitFor(() -> UIDefaultDialogHelper.dialog != null);
        assertEquals("审核不通过，重新申请？", UIDefaultDialogHelper.dialog.getUiDialogMessage().getText().toString());
        UIDefaultDialogHelper.dialog.getPositiveButton().performClick();
        assertEquals(DriverAuthActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeLoginWithTheSentCode() {
        LoginActivity login = loginScreen();
        // Index 1 switches to the code login tab.
        TabLayoutHelper.select(login, 1);
        type(login, R.id.al_fast_phone_et, PHONE);
        click(login, R.id.al_fast_login_tv);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.al_fast_request_code_tv);
        waitForToast("验证码发送成功！");
        // The second argument is the code kind the screen requested: 2 for code login here, 0 for
        // register, 1 for reset and 4 for pay password.
        String code = server.code(PHONE, "2");
        assertEquals(4, code.length());
        click(login, R.id.al_fast_login_tv);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a four-digit code that differs from the real one in every case.
        type(login, R.id.al_fast_code_et, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.al_fast_login_tv);
        waitForToast("验证码错误");
        type(login, R.id.al_fast_code_et, code);
        click(login, R.id.al_fast_login_tv);
        waitFor(() -> login.isFinishing());
        follow(login, MainActivity.class);
    }

    @Test
    public void registerChecksInOrderThenTheNewAccountLogsInToCertification() {
        RegisterActivity reg = launch(RegisterActivity.class);
        String phone = "13900001111";
        click(reg, R.id.ar_register_tv);
        assertEquals("请同意货源通用户协议", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.ar_agree_tv);
        click(reg, R.id.ar_register_tv);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.ar_phone_et, phone);
        click(reg, R.id.ar_register_tv);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.ar_request_code_tv);
        waitForToast("验证码发送成功！");
        // Register rejects in order: missing agreement, phone, code request, password and
        // mismatched confirmation. Only the last click sends the request.
        type(reg, R.id.ar_code_et, server.code(phone, "0"));
        click(reg, R.id.ar_register_tv);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.ar_password_et, "abc123");
        type(reg, R.id.ar_password_confirm_et, "abc124");
        click(reg, R.id.ar_register_tv);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.ar_password_confirm_et, "abc123");
        type(reg, R.id.ar_tjm_et, "HYT8001");
        click(reg, R.id.ar_register_tv);
        waitForToast("注册成功");
        assertTrue(reg.isFinishing());
        // The referral code typed in is stored on the server as the new driver's referrer.
        assertEquals("HYT8001", server.driverByPhone(phone).getString("referrer"));

        LoginActivity login = loginScreen();
        passwordLogin(login, phone, "abc123");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // A freshly registered, unverified account logs in straight to DriverAuthActivity.
        assertEquals(DriverAuthActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeringATakenPhoneIsRefusedWhenAskingForTheCode() {
        RegisterActivity reg = launch(RegisterActivity.class);
        type(reg, R.id.ar_phone_et, PHONE);
        click(reg, R.id.ar_request_code_tv);
        waitForToast("该手机号已注册");
        // The taken phone is refused before any register code is stored for it.
        assertNull(server.code(PHONE, "0"));
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() {
        FindPasswordActivity find = launch(FindPasswordActivity.class);
        type(find, R.id.ar_phone_et, PHONE);
        click(find, R.id.ar_request_code_tv);
        waitForToast("验证码发送成功！");
        type(find, R.id.ar_code_et, server.code(PHONE, "1"));
        type(find, R.id.ar_password_et, "654321");
        type(find, R.id.ar_password_confirm_et, "654321");
        click(find, R.id.ar_register_tv);
        waitForToast("密码设置成功！");

        LoginActivity login = loginScreen();
        passwordLogin(login, PHONE, PASSWORD);
        // The old password is refused, which shows the reset reached the server.
        waitForToast("手机号或密码错误");
        passwordLogin(login, PHONE, "654321");
        waitFor(() -> login.isFinishing());
        follow(login, MainActivity.class);
    }

    @Test
    public void payPasswordIsSetWithACodeSentToTheLoginPhone() throws Exception {
        loginAsSeededDriver();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SetPayPasswordActivity.class).putExtra("type", 1);
        SetPayPasswordActivity pay = launch(SetPayPasswordActivity.class, intent);
        // The phone field shows the logged-in phone masked, and the code is sent to that phone.
        assertEquals("当前手机号:138****8000", text(pay, R.id.ar_phone_et));
        click(pay, R.id.ar_request_code_tv);
        waitForToast("验证码发送成功！");
        type(pay, R.id.ar_code_et, server.code(PHONE, "4"));
        type(pay, R.id.ar_password_et, "135790");
        type(pay, R.id.ar_password_confirm_et, "135790");
        click(pay, R.id.ar_register_tv);
        waitForToast("密码设置成功！");
        // The server stores the pay password exactly as typed.
        assertEquals("135790", server.driverByPhone(PHONE).getString("payPwd"));
    }

    @Test
    public void aLoggedOutTokenSendsTheUserToLogin() throws Exception {
        loginAsSeededDriver();
        // Once the server's token is replaced, MainActivity's requests are refused, so the app
        // shows the expired-login toast and starts LoginActivity.
        server.driverByPhone(PHONE).put("token", "revoked");
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
