/*
 * Screen where a logged-in user sets or changes the pay password, confirmed by a texted code. The
 * request-code click validates the phone held by the login response, starts the resend countdown
 * and asks the server for a code. A successful send records codePhone, and the submit click
 * refuses to proceed until that is set. Submit checks the form, disables itself, and posts the
 * code and new password; on success the new value is written into the login response, persisted,
 * and the screen closes.
 */
package com.evlavik.hytdriver.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.comm.Validator;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.utils.time.TimeUtil;
import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.request.login.CaptchRequestObject;
import com.evlavik.hytdriver.model.request.login.CaptchRequestParam;
import com.evlavik.hytdriver.model.request.my.UpdateLoginPwdRequestObject;
import com.evlavik.hytdriver.model.request.my.UpdateLoginPwdRequestParam;
import com.evlavik.hytdriver.model.response.login.CaptchResponseObject;
import com.evlavik.hytdriver.model.response.my.MyLineResponseObject;

public class SetPayPasswordActivity extends BaseActivity {

    @Bind(R.id.ar_phone_et)
    TextView arPhoneEt;
    @Bind(R.id.ar_code_et)
    ClearEditText arCodeEt;
    @Bind(R.id.ar_password_et)
    ClearEditText arPasswordEt;
    @Bind(R.id.ar_password_confirm_et)
    ClearEditText arPasswordConfirmEt;
    @Bind(R.id.ar_register_tv)
    TextView arRegisterTv;
    @Bind(R.id.ar_request_code_tv)
    TextView arRequestCodeTv;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    private String codePhone;
    /**
     * Only 1 selects the change title; any other value, including a missing extra, shows the set
     * title.
     */
    private int type =0;//0设置，1修改

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_password_main;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A caller that omits the key gets 0, the set mode.
        type = extras.getInt("type",0);
    }

    @Override
    protected void initViewsAndEvents() {
        if(type==1){
            titleTvMessage.setText("修改支付密码");
        }else{
            titleTvMessage.setText("设置支付密码");
        }
        // The phone is masked by keeping the first three characters and everything from index 7,
        // e.g. "13812345678" becomes "138****5678"; a phone shorter than seven characters makes
        // substring throw.
        String phone = App.getLoginResponse().getPhone();
        phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        arPhoneEt.setText("当前手机号:" + phone);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Stops the resend countdown started by the request-code click so it does not keep
        // updating a destroyed view.
        TimeUtil.finishTimeCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 请求验证码
     */
    protected void requestCaptcha() {
        CaptchRequestObject requestObject = new CaptchRequestObject();
        CaptchRequestParam param = new CaptchRequestParam();
        // The phone is taken from the login response, not from the form, so the code always goes
        // to the account's own number.
        param.setActionType("4");
        param.setPhone(App.getLoginResponse().getPhone());
        requestObject.setParam(param);
        httpTool.post(requestObject, Apis.SEND_CODE, new HttpTool.HttpCallBack<CaptchResponseObject>() {
            @Override
            public void onSuccess(CaptchResponseObject captchResponseObject) {
                hideLoading();
                // the server checks the code; this keeps the phone it was sent to
                codePhone = param.getPhone();
                showToast("验证码发送成功！");

            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                hideLoading();
                showToast(errorMessage);

            }
        });
    }


    protected void updatePayPassword(final UpdateLoginPwdRequestParam param) {
        UpdateLoginPwdRequestObject requestObject = new UpdateLoginPwdRequestObject();
        requestObject.setParam(param);
        showLoading();
        httpTool.post(requestObject, Apis.FORGET_PAY_PWD, new HttpTool.HttpCallBack<MyLineResponseObject>() {
            @Override
            public void onSuccess(MyLineResponseObject myLineResponseObject) {
                // Keeping the cached login response and its saved copy in step lets other screens
                // see the new pay password without a reload.
                App.getLoginResponse().setPayPwd(param.getPayPwd());
                UserCache.save(App.getLoginResponse());
                hideLoading();
                showToast("密码设置成功！");
                // Re-enabled on both outcomes because the submit path disabled it before posting;
                // on error this lets the user retry.
                arRegisterTv.setClickable(true);
                finish();

            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                hideLoading();
                arRegisterTv.setClickable(true);
                showToast(errorMessage);

            }
        });
    }

    @OnClick({R.id.actionbar_back, R.id.ar_register_tv, R.id.ar_request_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ar_register_tv:
                String code = StringUtils.getEditString(arCodeEt);
                // Checked first so the user is told to request a code before any field is
                // validated.
                if (TextUtils.isEmpty(codePhone)) {
                    showToast("请先获取验证码");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                String pwd = StringUtils.getEditString(arPasswordEt);
                if (StringUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                String pwdAgain = StringUtils.getEditString(arPasswordConfirmEt);
                if (StringUtils.isEmpty(pwdAgain)) {
                    showToast("请输入确认密码");
                    return;
                }
                // TextUtils.equals compares content, e.g. "1234" and "1243" fail here and no
                // request is sent.
                if (!TextUtils.equals(pwd, pwdAgain)) {
                    showToast("两次输入的密码不一致，请重新输入");
                    return;
                }
                final UpdateLoginPwdRequestParam param = new UpdateLoginPwdRequestParam();
                param.setCaptcha(code);
                param.setPayPwd(pwd);
                // Disabled until the request returns so repeated taps cannot post the same change
                // twice.
                arRegisterTv.setClickable(false);
                updatePayPassword(param);
                break;
            case R.id.ar_request_code_tv:
                // The number validated is the account's phone, the same one requestCaptcha sends
                // to.
                String phone = App.getLoginResponse().getPhone();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request is sent, so it runs even if the send
                // later fails.
                TimeUtil.startTimeCount(arRequestCodeTv);
                requestCaptcha();
                break;
        }
    }
}
