/*
 * Runs one screen that resets a login password using a phone number and an SMS code, or, depending
 * on an int extra, is titled for changing or setting a six-digit numeric payment password. The
 * extra is read first, and initViewsAndEvents then sets the title and the input limits. Clicks
 * reach onViewClicked, which checks the input and either calls sendCaptcha or builds a request for
 * updatePassword. sendCaptcha stores the phone in codePhone when it succeeds, and submitting is
 * refused until that has happened. A successful update clears the cached user and login response
 * and closes the screen.
 */
package com.evlavik.hytdriver.ui.activity.login;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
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

public class FindPasswordActivity extends BaseActivity {

    @Bind(R.id.ar_phone_et)
    ClearEditText arPhoneEt;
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

    private int type = 0; //找回密码 0  修改支付密码 1  其他为设置支付密码
    /**
     * Stays null until a code send succeeds; the submit branch treats an empty value as meaning no
     * code has been requested yet.
     */
    private String codePhone;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_password_main;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key falls back to 0, so the screen acts as login-password recovery unless the
        // caller says otherwise.
        type = extras.getInt("type", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        if (type == 0) {
            titleTvMessage.setText("找回密码");
        } else {
            if (type == 1) {
                titleTvMessage.setText("修改支付密码");
            } else {
                titleTvMessage.setText("设置支付密码");
            }
            // In both payment-password modes, the two password fields accept only digits, mask
            // them, and the length filter stops input at six characters.
            arPasswordEt.setInputType( InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            arPasswordEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            arPasswordConfirmEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            arPasswordConfirmEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Ends the countdown that the code-request click started on arRequestCodeTv.
        TimeUtil.finishTimeCount();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up the annotated ids in this activity's view, so the layout must
        // already be in place; the unbind in onDestroy undoes it.
        ButterKnife.bind(this);
    }

    /**
     * 发送验证码
     */
    protected void sendCaptcha() {
        CaptchRequestObject captchRequestObject = new CaptchRequestObject();
        CaptchRequestParam param = new CaptchRequestParam();
        if (type == 0) {
            param.setActionType("1");
        } else {
            param.setActionType("1");
        }
        // The request object wraps a param that holds the action type and the phone; the success
        // callback reads the phone back from that same param.
        param.setPhone(arPhoneEt.getText().toString());
        captchRequestObject.setParam(param);
        httpTool.post(captchRequestObject, Apis.SEND_CODE, new HttpTool.HttpCallBack<CaptchResponseObject>() {
            public void onSuccess(CaptchResponseObject resultObj) {
                handleCaptchaResult(resultObj);
            }

            public void handleCaptchaResult(CaptchResponseObject result) {
                hideLoading();
               // the server checks the code; this keeps the phone it was sent to
               codePhone = param.getPhone();
                showToast("验证码发送成功！");
            }
            // On failure codePhone keeps its previous value, so an earlier successful send still
            // lets the submit branch go ahead.
            public void onError(String ex, String errorNo){
                hideLoading();
                showToast(ex);

            }
        });
    }

    /**
     * 修改密码
     */
    protected void updatePassword(UpdateLoginPwdRequestParam params) {
        UpdateLoginPwdRequestObject userObject = new UpdateLoginPwdRequestObject();
        userObject.setParam(params);
        // Both callbacks hide the loading indicator shown here.
        showLoading();
        httpTool.post(userObject, Apis.FORGET_LOGIN_PWD, new HttpTool.HttpCallBack<MyLineResponseObject>() {
            public void onSuccess(MyLineResponseObject resultObj) {
                handleUpdateResult(resultObj);
            }

            public void handleUpdateResult(MyLineResponseObject result) {
                hideLoading();
                showToast("密码设置成功！");
                // The submit view was made unclickable before this call; both callbacks make it
                // clickable again so the user can try once more.
                arRegisterTv.setClickable(true);
                    // Clears the saved user, the in-memory user and the login response, so no
                    // signed-in session state remains when the screen closes.
                    UserCache.save(null);
                    App.setUser(null);
                    App.setLoginResponse(null);
                    finish();
            }

            public void onError(String ex, String errorNo) {
                hideLoading();
                arRegisterTv.setClickable(true);
               showToast(ex);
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
                //信息校验
                String phone = StringUtils.getEditString(arPhoneEt);
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                } else {
                    String code = StringUtils.getEditString(arCodeEt);
                    // Only a successful sendCaptcha sets codePhone, so this blocks submitting
                    // until a code has been sent during this screen's lifetime.
                    if(TextUtils.isEmpty(codePhone)){
                        showToast("请先获取验证码");
                        return ;
                    }
                    if(StringUtils.isEmpty(code)){
                        showToast("请输入验证码");
                        return ;
                    }
                    String password = StringUtils.getEditString(arPasswordEt);
                    if (StringUtils.isEmpty(password)) {
                        showToast("请输入密码");
                    } else {
                        String confirm = StringUtils.getEditString(arPasswordConfirmEt);
                        if (StringUtils.isEmpty(confirm)) {
                            showToast("请输入确认密码");
                        } else if (!TextUtils.equals(password, confirm)) {
                            showToast("两次输入的密码不一致，请重新输入");
                        } else {
                            //可请求注册（找回密码）
                           //注册前设置按钮不可点击

                            UpdateLoginPwdRequestParam  param = new UpdateLoginPwdRequestParam();
                            param.setCaptcha(code);
                           param.setPhone(phone);
                           param.setUserPwd(password);
                            // Disabling the submit view before the request stops a second tap from
                            // sending another update while one is still running; updatePassword's
                            // callbacks enable it again.
                            arRegisterTv.setClickable(false);
                            updatePassword(param);
                        }
                    }
                }
                break;
            case R.id.ar_request_code_tv:

                // An empty phone is rejected first, so the format check only ever sees non-empty
                // text.
                if(StringUtils.isEmpty(arPhoneEt.getText().toString().trim()))
                {
                    showToast("请输入手机号");
                    return ;
                }
                if (Validator.isValidatedPhone(arPhoneEt.getText().toString().trim())) {
                    //获取验证码
                    TimeUtil.startTimeCount(arRequestCodeTv);
                    sendCaptcha();
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
        }
    }
}
