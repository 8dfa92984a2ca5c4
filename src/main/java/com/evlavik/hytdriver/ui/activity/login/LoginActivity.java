/*
 * Runs the driver login screen, which offers password login and SMS-code login on two tabs and
 * asks for agreement to the user agreement and privacy policy on first run. initViewsAndEvents
 * loads the dictionary cache, clears any stored session, unbinds the push account and builds the
 * tabs. The click handler validates input and then calls login or requestCaptcha. login stores the
 * returned user record and sends the user on by its check status: to driver authentication, to a
 * waiting dialog, to the main screen or to vehicle information. codePhone is set only after a code
 * is sent, and SMS login stays blocked until then.
 */
package com.evlavik.hytdriver.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.model.request.AppDicInfoParam;
import com.evlavik.common.model.request.AppDicInfoRequestObject;
import com.evlavik.common.model.response.DataIndexResponseObject;
import com.evlavik.common.model.response.DataIndexResponseParam;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.comm.Validator;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.utils.time.TimeUtil;
import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.event.LoginEvent;
import com.evlavik.hytdriver.model.request.login.CaptchRequestObject;
import com.evlavik.hytdriver.model.request.login.CaptchRequestParam;
import com.evlavik.hytdriver.model.request.login.LoginRequestObject;
import com.evlavik.hytdriver.model.request.login.LoginRequestParam;
import com.evlavik.hytdriver.model.response.login.CaptchResponseObject;
import com.evlavik.hytdriver.model.response.login.LoginResponseObject;
import com.evlavik.hytdriver.ui.MainActivity;
import com.evlavik.hytdriver.ui.activity.WebActivity;
import com.evlavik.hytdriver.ui.activity.my.DriverAuthActivity;
import com.evlavik.hytdriver.ui.activity.my.MyInformationActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and set back to null in onDestroy,
     * so they are only usable between those two calls.
     */
    @Bind(R.id.sliding_tabs)
    TabLayout tabLayout;
    @Bind(R.id.al_accent_phone_et)
    ClearEditText alAccentPhoneEt;
    @Bind(R.id.al_accent_pwd_et)
    ClearEditText alAccentPwdEt;
    @Bind(R.id.al_accent_lyt)
    LinearLayout alAccentLyt;
    @Bind(R.id.al_fast_phone_et)
    ClearEditText alFastPhoneEt;
    @Bind(R.id.al_fast_code_et)
    ClearEditText alFastCodeEt;
    @Bind(R.id.al_fast_lyt)
    LinearLayout alFastLyt;
    @Bind(R.id.al_accent_login_tv)
    TextView alAccentLoginTv;
    @Bind(R.id.al_fast_login_tv)
    TextView alFastLoginTv;
    @Bind(R.id.al_fast_request_code_tv)
    TextView alFastRequestCodeTv;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    /**
     * Tab order matters: index 0 is password login and index 1 is SMS-code login, matching the
     * position test in the tab listener.
     */
    private String[] tabTitles = {"账号登录", "快捷登录"};
    /**
     * Written by the tab listener as 0 or 1, but never read in this class.
     */
    private int currentTabIndex;


    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_main;
    }

    @Override
    protected void initViewsAndEvents() {
        loadDictData();
        //尚未同意协议时弹出用户协议与隐私政策对话框
        if (TextUtils.isEmpty(App.getIsNew())) {
            // App.getIsNew stays empty until the user taps agree, which stores "not", so the
            // dialog comes back on every launch until then.
            showAgreementDialog();
        }
        // Prefills the password form with the phone and password that login's success path saved
        // last time.
        if (!StringUtils.isEmpty(App.getUserPhone())) {
            alAccentPhoneEt.setText(App.getUserPhone());
        }
        if (!StringUtils.isEmpty(App.getPassword())) {
            alAccentPwdEt.setText(App.getPassword());
        }
        // The toolbar back button is hidden, so the user leaves this screen with the system back
        // key, which goes through onBackPressed.
        actionbarBack.setVisibility(View.GONE);
        // Reaching this screen drops any cached login: the saved user record, the login response
        // and the current user all become null.
        if (App.getLoginResponse() != null) {
            UserCache.save(null);
            App.setLoginResponse(null);
            App.setUser(null);
        }
        //解绑推送账号
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            // Either outcome is only logged; the screen does not wait for the unbind to finish.
            @Override
            public void onSuccess(String response) {
                Log.e("response", "unBind success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("response", "@用户绑定账号 ：demo 失败，原因 ： " + errorMessage);
            }
        });
        requestDicDataIndex();
        // Fixed mode spreads the two tabs across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            tabLayout.addTab(tab);
            // The listener is set on each pass and each call replaces the previous one, so the
            // listener left after the loop handles both tabs.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab selectedTab) {
                    DMLog.d("=========" + selectedTab.getPosition());
                    // Position 0 shows the password form and hides the SMS form; any other
                    // position does the opposite.
                    if (selectedTab.getPosition() == 0) {
                        currentTabIndex = 0;
                        alAccentLyt.setVisibility(View.VISIBLE);
                        alFastLyt.setVisibility(View.GONE);
                    } else {
                        currentTabIndex = 1;
                        alAccentLyt.setVisibility(View.GONE);
                        alFastLyt.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Both cancel options are off, so the user must choose: cancel closes the login screen, agree
     * records consent.
     */
    private void showAgreementDialog() {
        final Dialog dialog = new Dialog(this, R.style.Teldialog);
        dialog.setContentView(R.layout.dialog_show);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String text = "请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向您提供交易相关基本功能，我们会收集、使用必要的信息。你可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”接受我们的服务。";
        spannableString.append(text);

        // The two links are found by the first and last 《. Each span covers 6 characters: 《用户协议》
        // is 《, four characters and 》, so position1 + 6 ends just past the closing bracket. Edited
        // text must keep one bracket pair per link and four-character titles.
        int position1 = text.indexOf("《");
        int position2 = text.lastIndexOf("《");
        ClickableSpan clickable1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", "用户协议");
                mBundle.putInt("showType", 0);
                // The agreement body is read from the dictionary cache under USER_AGREEMENT, so
                // its content depends on loadDictData having finished.
                mBundle.putString("content", App.getCache().get("USER_AGREEMENT"));
                go(WebActivity.class, mBundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {  //使用主题色且不显示下划线
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorMain));   //设置字体颜色
                ds.setUnderlineText(false);      //设置没有下划线
            }
        };
        spannableString.setSpan(clickable1, position1, position1 + 6, 0); //将点击事件加到《用户协议》上
        ClickableSpan clickable2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", "隐私政策");
                mBundle.putInt("showType", 0);
                mBundle.putString("content", App.getCache().get("YSZC"));
                go(WebActivity.class, mBundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {  //使用主题色且不显示下划线
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorMain));   //设置字体颜色
                ds.setUnderlineText(false);      //设置没有下划线
            }
        };
        spannableString.setSpan(clickable2, position2, position2 + 6, 0); //将点击事件加到《隐私政策》上

        // Without LinkMovementMethod the text view would not pass taps to the clickable spans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannableString, TextView.BufferType.SPANNABLE);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining stores nothing and ends this activity, so the dialog appears again
                // next time.
                finish();
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Any non-empty value stops the dialog from showing again, since
                // initViewsAndEvents only checks for emptiness.
                App.setIsNew("not");
            }
        });
    }

    /**
     * 登录
     *
     * @param param 登录请求参数
     */
    protected void login(LoginRequestParam param) {
        // Called with a type "0" param (phone and password) or a type "1" param (phone and code).
        // Both login buttons are re-enabled in both callbacks because onViewClicked disables one
        // of them before calling here.
        LoginRequestObject object = new LoginRequestObject();
        object.setParam(param);
        showLoading();
        httpTool.post(object, Apis.LOGIN, new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(final LoginResponseObject response) {
                hideLoading();
                alAccentLoginTv.setClickable(true);
                alFastLoginTv.setClickable(true);
                App.setUserPhone(response.getRecord().getPhone());
                // The password is read from the password field even after an SMS-code login, so
                // whatever that field holds is stored.
                App.setPassword(alAccentPwdEt.getText().toString().trim());
                UserCache.save(response.getRecord());
                App.setUser(response.getRecord());
                // The check status decides where the user goes next; a value other than "0" to "3"
                // matches no case and leaves the user on this screen.
                App.setLoginResponse(response.getRecord());
                //认证状态（驾驶证认证：2已通过，0：未认证，1：待认证；3：认证失败）
                switch (response.getRecord().getCheckStatus()) {
                    case "0":
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("type", 4);
                        go(DriverAuthActivity.class, mBundle);//0：未认证,跳驾驶证
                        EventBus.getDefault().post(new LoginEvent(2));
                        break;
                    case "1":
                        //1：待认证，弹框提示审核已提交
                        UIDefaultDialogHelper.showAuthAskAlert(LoginActivity.this, "审核已提交请耐心等待，如有疑问请联系客服！", "联系客服", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // If the dictionary cache is empty, this tap only reloads it and
                                // the user must tap again to dial. An empty SERVICE_PHONE shows a
                                // toast instead of dialing.
                                if (BaseApp.getCache().size() <= 0) {
                                    loadDictData();
                                } else {
                                    if (StringUtils.isEmpty(BaseApp.getCache().get("SERVICE_PHONE"))) {
                                        showToast("暂无客服电话");
                                    } else {
                                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BaseApp.getCache().get("SERVICE_PHONE"))));
                                    }
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The confirm button of the waiting dialog closes the login
                                // screen.
                                finish();
                            }
                        });
                        break;
                    case "2":
                        //2：已通过,进入首页
                        EventBus.getDefault().post(new LoginEvent(0));
                        // An approved driver with no car length type is sent to fill in vehicle
                        // information first, and any other approved driver goes to the main
                        // screen; either way this activity finishes.
                        if (StringUtils.isEmpty(App.getLoginResponse().getCarLongType())) {
                            go(MyInformationActivity.class);//车辆认证
                            finish();
                        } else {
                            go(MainActivity.class);
                            finish();
                        }

                        break;
                    case "3":
                        //3：认证失败,
                        UIDefaultDialogHelper.showDefaultAlert(LoginActivity.this, "审核不通过，重新申请？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle mBundle = new Bundle();
                                mBundle.putInt("type", 4);
                                EventBus.getDefault().post(new LoginEvent(2));
                                go(DriverAuthActivity.class, mBundle);
                                finish();
                            }
                        });
                        break;
                }

            }

            @Override
            public void onError(String msg, String errcode) {
                // On failure the server's message is shown, and the re-enabled buttons let the
                // user retry at once.
                alAccentLoginTv.setClickable(true);
                alFastLoginTv.setClickable(true);
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Replaces the whole dictionary cache with the server's name-to-content pairs, and clearing
     * first drops keys absent from the new list. Runs on start and again from the waiting-review
     * dialog when the cache is empty.
     */
    private void loadDictData() {
        showLoading();
        AppDicInfoParam param = new AppDicInfoParam();
        param.setRequestType(requestType);
        AppDicInfoRequestObject object = new AppDicInfoRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.DATA_INDEX, new HttpTool.HttpCallBack<DataIndexResponseObject>() {

            @Override
            public void onSuccess(DataIndexResponseObject response) {
                hideLoading();
                // On error the existing cache is kept unchanged, since clear only runs on success.
                App.getCache().clear();
                for (DataIndexResponseParam dataIndexResponseParam : response.getDataList()) {
                    App.getCache().put(dataIndexResponseParam.getName(), dataIndexResponseParam.getContent());
                }
            }

            @Override
            public void onError(String msg, String errcode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Releases the bound view fields and stops the code-button countdown if it is still running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        TimeUtil.finishTimeCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound here and released in onDestroy.
        ButterKnife.bind(this);
    }

    /**
     * Phone number the last code was sent to. It stays null until a code request succeeds, and SMS
     * login refuses to run while it is empty.
     */
    private String codePhone;

    /**
     * 获取验证码
     */
    protected void requestCaptcha() {
        CaptchRequestObject object = new CaptchRequestObject();
        CaptchRequestParam param = new CaptchRequestParam();
        // Action type "2" is sent with every code request from this screen.
        param.setActionType("2");
        param.setPhone(alFastPhoneEt.getText().toString());
        object.setParam(param);
        showLoading();
        httpTool.post(object, Apis.SEND_CODE, new HttpTool.HttpCallBack<CaptchResponseObject>() {
            @Override
            public void onSuccess(CaptchResponseObject response) {
                hideLoading();
                // the server checks the code; this keeps the phone it was sent to
                codePhone = param.getPhone();
                showToast("验证码发送成功！");
            }

            @Override
            public void onError(String msg, String errcode) {
                hideLoading();
                // A failed request stops the countdown started in onViewClicked, so the code
                // button can be used again.
                TimeUtil.finishTimeCount();
                showToast(msg);
            }
        });
    }

    /**
     * Posts LoginEvent(2) before closing, as the unverified and rejected status paths also do.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new LoginEvent(2));
        finish();
    }

    /**
     * One handler for every button except back. Each branch validates its input and returns early
     * with a toast at the first problem.
     */
    @OnClick({R.id.al_accent_login_tv, R.id.al_register_tv, R.id.al_pwd_tv, R.id.al_fast_request_code_tv, R.id.al_fast_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_accent_login_tv:
                //账号登录
                String accentPhone = StringUtils.getEditString(alAccentPhoneEt);
                // An empty phone is reported before the format check, so the user sees the message
                // that fits the problem.
                if (StringUtils.isEmpty(accentPhone)) {
                    showToast("请输入手机号");
                    return;
                } else {
                    if (!Validator.isValidatedPhone(accentPhone)) {
                        showToast("请输入正确的手机号");
                        return;
                    }

                }
                String pwd = StringUtils.getEditString(alAccentPwdEt);
                if (StringUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }

                //登录
                LoginRequestParam loginRequestParam = new LoginRequestParam();
                loginRequestParam.setType("0");
                loginRequestParam.setLoginName(accentPhone);
                loginRequestParam.setUserPwd(pwd);
                // Stays disabled until login's callback re-enables it, so a second tap cannot send
                // a second request.
                alAccentLoginTv.setClickable(false);
                login(loginRequestParam);

                break;
            case R.id.al_fast_login_tv:
                //快捷登录
                String fastPhone = StringUtils.getEditString(alFastPhoneEt);
                if (StringUtils.isEmpty(fastPhone)) {
                    showToast("请输入手机号");
                    return;
                } else {
                    if (!Validator.isValidatedPhone(fastPhone)) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                }

                String fastCode = StringUtils.getEditString(alFastCodeEt);
                // SMS login needs a successful code request on this screen first; the code field
                // is checked only after that.
                if (TextUtils.isEmpty(codePhone)) {
                    showToast("请先获取验证码");
                    return;
                }
                if (StringUtils.isEmpty(fastCode)) {
                    showToast("请输入验证码");
                    return;
                }

                //登录
                LoginRequestParam loginRequestFastParam = new LoginRequestParam();
                // Type "1" marks a code login and carries the captcha in place of a password.
                loginRequestFastParam.setType("1");
                loginRequestFastParam.setLoginName(fastPhone);
                loginRequestFastParam.setCaptch(fastCode);
                alFastLoginTv.setClickable(false);
                login(loginRequestFastParam);
                break;
            case R.id.al_fast_request_code_tv:
                //获取验证码
                if (StringUtils.isEmpty(alFastPhoneEt.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                } else {
                    if (!Validator.isValidatedPhone(alFastPhoneEt.getText().toString().trim())) {
                        showToast("请输入正确的手机号");
                        return;
                    }

                }
                // The countdown starts before the request is sent; if the request fails,
                // requestCaptcha's error path stops it.
                TimeUtil.startTimeCount(alFastRequestCodeTv);
                //调用网络请求
                requestCaptcha();
                break;
            case R.id.al_pwd_tv:
                go(FindPasswordActivity.class);
                break;
            case R.id.al_register_tv:
                go(RegisterActivity.class);
                break;
        }
    }

    /**
     * The toolbar back button closes the screen without posting the LoginEvent that onBackPressed
     * sends.
     */
    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
