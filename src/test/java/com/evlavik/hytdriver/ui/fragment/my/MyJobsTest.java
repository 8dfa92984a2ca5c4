/*
 * Tests the "my" area: the overview page, vehicle information, changing the password, and the
 * wallet, settings, feedback and report pages, which all live in `MyWalletActivity` and are picked
 * by its `type` extra. The mapping is proved by the overview test: 1 wallet, 2 orders, 3 feedback,
 * 4 settings, 5 report. Navigation is checked through `started`, which takes the next started
 * intent and renders it as the class name plus "#type". Each such check therefore consumes one
 * intent, and the checks must follow the order of the clicks. Form tests go through each
 * validation toast in the screen's order before the one valid submission, then check the fake
 * server record.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.view.alipay.PasswordKeypad;
import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.ui.MainActivity;
import com.evlavik.hytdriver.ui.activity.WebActivity;
import com.evlavik.hytdriver.ui.activity.home.MessageActivity;
import com.evlavik.hytdriver.ui.activity.login.LoginActivity;
import com.evlavik.hytdriver.ui.activity.login.SetPayPasswordActivity;
import com.evlavik.hytdriver.ui.activity.my.AboutUsActivity;
import com.evlavik.hytdriver.ui.activity.my.DriverAuthActivity;
import com.evlavik.hytdriver.ui.activity.my.MyInformationActivity;
import com.evlavik.hytdriver.ui.activity.my.MyWalletActivity;
import com.evlavik.hytdriver.ui.activity.my.ShareActivity;
import com.evlavik.hytdriver.ui.service.LocalService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MyJobsTest extends AppTestBase {

    /**
     * Logs in, then opens `MyWalletActivity` on the page chosen by `type`.
     */
    private MyWalletActivity host(int type) throws Exception {
        loginAsSeededDriver();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("type", type);
        return launch(MyWalletActivity.class, intent);
    }

    private String started(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Throws if nothing was started, because `getNextStartedActivity` then returns null.
        return next.getComponent().getClassName() + (next.hasExtra("type") ? "#" + next.getIntExtra("type", -1) : "");
    }

    @Test
    public void myOverviewShowsTheServerRecordAndOpensEachEntry() throws Exception {
        loginAsSeededDriver();
        // The name is changed on the server after login, so the page only shows it if it fetches
        // the record again when opened.
        server.driverByPhone(PHONE).put("name", "赵大师傅");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.am_my_page);
        waitFor(() -> "赵大师傅".equals(text(main, R.id.am_name_tv)));
        assertEquals("浙A12345", text(main, R.id.am_carid_tv));
        assertEquals("6.8米|厢式", text(main, R.id.am_carheight_tv));
        assertEquals("我的邀请码:HYT8001", text(main, R.id.text_code));

        int[] rows = {R.id.am_wallet_ll, R.id.am_order_ll, R.id.am_feedback_ll, R.id.am_setting_ll, R.id.am_jubao_ll};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // Row `i` opens `MyWalletActivity` with `type` `i + 1`. For example, the third row,
            // feedback, must start "#3".
            assertEquals(MyWalletActivity.class.getName() + "#" + (i + 1), started(main));
        }
        click(main, R.id.am_aboutus_ll);
        assertEquals(AboutUsActivity.class.getName(), started(main));
        click(main, R.id.am_inviting_ll);
        assertEquals(ShareActivity.class.getName(), started(main));
        click(main, R.id.layout_mine);
        assertEquals(MyInformationActivity.class.getName(), started(main));
        click(main, R.id.actionbar_back);
        assertEquals(MessageActivity.class.getName(), started(main));
        // The customer-service chooser reads the phone number from the app cache. It is opened
        // only after that key exists.
        waitFor(() -> BaseApp.getCache().containsKey("SERVICE_PHONE"));
        click(main, R.id.am_custservice_ll);
        LinearLayout items = UIDefaultDialogHelper.uiChooseDialog.findViewById(com.evlavik.common.R.id.ll_addView);
        items.getChildAt(0).findViewById(com.evlavik.common.R.id.message_tv).performClick();
        assertEquals("tel:4001234567", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void vehicleInfoSavesPlateAndChecksItsFields() throws Exception {
        loginAsSeededDriver();
        MyInformationActivity info = launch(MyInformationActivity.class);
        waitFor(() -> "浙A12345".equals(text(info, R.id.ami_carid_tv)));
        click(info, R.id.title_right);
        // Saving with no change shows the not-modified toast. The empty plate is then reported
        // before the empty car type.
        assertEquals("您未修改信息", ShadowToast.getTextOfLatestToast());
        type(info, R.id.ami_carid_tv, "");
        click(info, R.id.title_right);
        assertEquals("请输入车牌号码", ShadowToast.getTextOfLatestToast());
        type(info, R.id.ami_carid_tv, "浙B99999");
        type(info, R.id.ami_cartype_tv, "");
        click(info, R.id.title_right);
        assertEquals("请选择车长车型", ShadowToast.getTextOfLatestToast());
        type(info, R.id.ami_cartype_tv, "6.8米|厢式");
        click(info, R.id.title_right);
        waitForToast("修改成功");
        assertEquals("浙B99999", server.driverByPhone(PHONE).getString("carId"));
        // A successful save restarts `MainActivity` and finishes the info screen.
        assertEquals(MainActivity.class.getName(), started(info));
        assertTrue(info.isFinishing());
    }

    @Test
    public void vehicleInfoRowsOpenTheirScreens() throws Exception {
        loginAsSeededDriver();
        MyInformationActivity info = launch(MyInformationActivity.class);
        int[] rows = {R.id.ami_name_ll, R.id.ami_phone_ll, R.id.ami_head_ll, R.id.ami_rz_ll};
        for (int i = 0; i < rows.length; i++) {
            click(info, rows[i]);
            // The four rows open `DriverAuthActivity` with `type` 0 to 3, in the same order as the
            // array.
            assertEquals(DriverAuthActivity.class.getName() + "#" + i, started(info));
        }
        click(info, R.id.ami_account_safe_ll);
        assertEquals(SetPayPasswordActivity.class.getName() + "#1", started(info));
        click(info, R.id.ami_update_pw_ll);
        assertNotNull(info.getSupportFragmentManager().findFragmentByTag("UpdatePassWordFragment"));
        // Back pops the password fragment but leaves the info screen open.
        info.onBackPressed();
        idle();
        assertFalse(info.isFinishing());
    }

    @Test
    public void changeLoginPasswordThenTheNewOneLogsIn() throws Exception {
        loginAsSeededDriver();
        MyInformationActivity info = launch(MyInformationActivity.class);
        click(info, R.id.ami_update_pw_ll);
        type(info, R.id.fup_old_password_et, PASSWORD);
        type(info, R.id.fup_password_et, "112233");
        type(info, R.id.fup_password_confirm_et, "112233");
        click(info, R.id.fup_register_tv);
        waitForToast("修改密码成功！");
        // After the password change the app goes to the login screen. The server stores the new
        // password.
        assertEquals(LoginActivity.class.getName(), started(info));
        assertEquals("112233", server.driverByPhone(PHONE).getString("loginPwd"));
    }

    @Test
    public void walletShowsBalanceAndRecordsAndTheAccountsAreEdited() throws Exception {
        MyWalletActivity wallet = host(1);
        // Three seeded records. The second record is an outgoing one, shown as "-200".
        waitFor(() -> count(wallet, R.id.fmw_recyclerview) == 3);
        assertTrue(text(wallet, R.id.fmw_money_tv).contains("1250.5"));
        assertEquals("-200", text(row(wallet, R.id.fmw_recyclerview, 1), R.id.item_money));

        // The first title tap opens the accounts page, where the unset second account shows the
        // not-set label. The second tap switches that page to editable fields pre-filled from the
        // server.
        click(wallet, R.id.title_right);
        waitFor(() -> "支付宝（zhao@alipay.example）".equals(text(wallet, R.id.fma_zfb_tv)));
        assertEquals("微信（未设置）", text(wallet, R.id.fma_wx_tv));
        click(wallet, R.id.title_right);
        waitFor(() -> "zhao@alipay.example".equals(text(wallet, R.id.fma_zfb_et)));
        type(wallet, R.id.fma_wx_et, "zhao_wx");
        click(wallet, R.id.fma_sure_tv);
        waitForToast("修改成功");
        assertEquals("zhao_wx", server.driverByPhone(PHONE).getString("weixinNo"));
        waitFor(() -> "微信（zhao_wx）".equals(text(wallet, R.id.fma_wx_tv)));
    }

    /**
     * An overload that looks a view up inside a given row, not inside a whole activity, so it can
     * read an item field of a list row.
     */
    private static String text(android.view.View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The keypad is a fragment found by tag. It is null until a valid cash-out has been confirmed.
     */
    private PasswordKeypad keypad(MyWalletActivity wallet) {
        return (PasswordKeypad) wallet.getSupportFragmentManager().findFragmentByTag("PasswordKeypad");
    }

    private void typePassword(MyWalletActivity wallet, String pwd) {
        // Child 1 of the keypad's root view is the password input, and child 2 is its message
        // line. The one-second idle lets the keypad's delayed handling of a complete password run.
        EditText input = (EditText) ((ViewGroup) keypad(wallet).getView()).getChildAt(1);
        input.setText(pwd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void cashOutChecksThenTheKeypadTakesThePayPassword() throws Exception {
        MyWalletActivity wallet = host(1);
        click(wallet, R.id.fmw_crash_ll);
        waitFor(() -> text(wallet, R.id.fco_ali_rb).contains("zhao@alipay.example"));
        click(wallet, R.id.fco_sure_tv);
        // The amount checks run in order: empty, above the balance (5000 against 1250.5), then
        // zero or unparsable (".").
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(wallet, R.id.fco_money_ct, "5000");
        click(wallet, R.id.fco_sure_tv);
        assertEquals("余额不足，请重新输入", ShadowToast.getTextOfLatestToast());
        type(wallet, R.id.fco_money_ct, "0");
        click(wallet, R.id.fco_sure_tv);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        type(wallet, R.id.fco_money_ct, "5000");
        click(wallet, R.id.fco_sure_tv);
        type(wallet, R.id.fco_money_ct, ".");
        click(wallet, R.id.fco_sure_tv);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        click(wallet, R.id.fco_allout_tv);
        // The cash-out-all button fills in only the whole part of the 1250.5 balance.
        assertEquals("1250", text(wallet, R.id.fco_money_ct));
        type(wallet, R.id.fco_money_ct, "100");
        click(wallet, R.id.fco_sure_tv);
        // The second account is the default choice. It has no number set, so the account check
        // fails before the keypad opens, until the first account is chosen.
        assertEquals("您还没有设置微信账号", ShadowToast.getTextOfLatestToast());

        click(wallet, R.id.fco_ali_rb);
        click(wallet, R.id.fco_sure_tv);
        typePassword(wallet, "000000");
        // A wrong password keeps the keypad open and shows the error in its message line. The
        // right one replaces it with the success fragment.
        waitFor(() -> "支付密码错误".equals(((android.widget.TextView) ((ViewGroup) keypad(wallet).getView()).getChildAt(2)).getText().toString()));
        typePassword(wallet, "666666");
        waitFor(() -> wallet.getSupportFragmentManager().findFragmentByTag("CrashOutSuccessFragment") != null);
        // The balance drops by the 100 withdrawn: 1250.5 - 100 = 1150.5.
        assertEquals(1150.5, server.driverByPhone(PHONE).getDoubleValue("money"), 0.001);
        assertEquals("你的支付宝余额！", text(wallet, R.id.pay_mode));
        wallet.onBackPressed();
        idle();
        // Back from the success page must return to the wallet page with its balance visible
        // again.
        waitFor(() -> wallet.findViewById(R.id.fmw_money_tv) != null && wallet.findViewById(R.id.fmw_money_tv).isShown());
    }

    @Test
    public void cashOutWithoutPayPasswordOffersToSetOne() throws Exception {
        // With `isPayPwd` at 0 on the server, confirming a valid amount shows a dialog instead of
        // the keypad. Its positive button opens the pay-password setup with `type` 2.
        server.driverByPhone(PHONE).put("isPayPwd", 0);
        MyWalletActivity wallet = host(1);
        click(wallet, R.id.fmw_crash_ll);
        waitFor(() -> text(wallet, R.id.fco_ali_rb).contains("zhao@alipay.example"));
        type(wallet, R.id.fco_money_ct, "100");
        click(wallet, R.id.fco_sure_tv);
        assertEquals("暂未设置支付密码，请前往设置！", UIDefaultDialogHelper.dialog.getUiDialogMessage().getText().toString());
        UIDefaultDialogHelper.dialog.getPositiveButton().performClick();
        assertEquals(SetPayPasswordActivity.class.getName() + "#2", started(wallet));
    }

    @Test
    public void settingsLocationSwitchUpdatesTheServerAndTheService() throws Exception {
        MyWalletActivity settings = host(4);
        // Each tap flips `isSwitch` in the cached login and on the server. Turning it on starts
        // `LocalService` and turning it off stops it, so the next started and next stopped service
        // are checked in that order.
        click(settings, R.id.location_switch);
        waitFor(() -> "1".equals(App.getLoginResponse().getIsSwitch()));
        assertEquals("1", server.driverByPhone(PHONE).getString("isSwitch"));
        assertEquals(LocalService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        click(settings, R.id.location_switch);
        waitFor(() -> "0".equals(App.getLoginResponse().getIsSwitch()));
        assertEquals("0", server.driverByPhone(PHONE).getString("isSwitch"));
        assertEquals(LocalService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // The first settings item checks for updates and reports that none is available.
        click(settings, R.id.ffm_item_1);
        assertEquals("暂无可用更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentAndHelpOpensTheDictionaryPage() throws Exception {
        MyWalletActivity feedback = host(3);
        // The help text is taken from the cache when the item is tapped and passed as the
        // `content` extra, so it must be put in first.
        BaseApp.getCache().put("HELP", "<p>帮助</p>");
        click(feedback, R.id.ffm_item_2);
        Intent web = shadowOf(feedback).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("<p>帮助</p>", web.getStringExtra("content"));
        click(feedback, R.id.ffm_item_1);
        click(feedback, R.id.al_accent_login_tv);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.af_content_et, "希望增加夜间模式");
        click(feedback, R.id.al_accent_login_tv);
        waitForToast("感谢您的意见反馈！");
    }

    @Test
    public void reportChecksPhoneAndReasonThenSends() throws Exception {
        MyWalletActivity report = host(5);
        // The report form requires the phone number before the reason. After a successful send it
        // finishes.
        click(report, R.id.al_accent_login_tv);
        assertEquals("请输入您要举报的货主手机号码", ShadowToast.getTextOfLatestToast());
        type(report, R.id.af_phone_et, "13900000001");
        click(report, R.id.al_accent_login_tv);
        assertEquals("请输入您的举报理由", ShadowToast.getTextOfLatestToast());
        type(report, R.id.af_content_et, "虚假货源");
        click(report, R.id.al_accent_login_tv);
        waitForToast("感谢您的举报！");
        assertTrue(report.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndShareCarriesTheInvitationCode() throws Exception {
        loginAsSeededDriver();
        // The about page content is put in the cache before the screen is created.
        BaseApp.getCache().put("ABOUT_AS_DRIVER", "<p>关于</p>");
        AboutUsActivity about = launch(AboutUsActivity.class);
        assertEquals("货源通 1.0", text(about, R.id.version_tv));
        ShareActivity share = launch(ShareActivity.class);
        assertEquals("HYT8001", text(share, R.id.as_code_tv));
        click(share, R.id.as_share_tv);
        // Sharing starts a chooser whose wrapped intent carries the invitation code in its text.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("HYT8001"));
    }
}
