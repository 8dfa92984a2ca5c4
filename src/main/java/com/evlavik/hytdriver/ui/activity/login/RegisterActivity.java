/*
 * Runs the driver registration screen: it validates the phone, captcha, password, confirmation and
 * agreement input, sends a captcha request and a registration request through httpTool, and
 * finishes on success. A click on the send-code button starts a countdown in which countdownTask
 * repaints the button once a second and asks handler to decrement countdown. Once the value goes
 * negative, handler restores the button. registerParam collects form values across clicks, and
 * codePhone records that a captcha was sent successfully; registration will not start until it is
 * set.
 */
package com.evlavik.hytdriver.ui.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.comm.Validator;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.request.login.CaptchRequestObject;
import com.evlavik.hytdriver.model.request.login.CaptchRequestParam;
import com.evlavik.hytdriver.model.request.login.RegisterRequestObject;
import com.evlavik.hytdriver.model.request.login.RegisterRequestParam;
import com.evlavik.hytdriver.model.response.login.CaptchResponseObject;
import com.evlavik.hytdriver.model.response.login.RegisterResponseObject;
import com.evlavik.hytdriver.ui.activity.WebActivity;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.ar_phone_et)
    ClearEditText arPhoneEt;
    @Bind(R.id.ar_code_et)
    ClearEditText arCodeEt;
    @Bind(R.id.ar_password_et)
    ClearEditText arPasswordEt;
    @Bind(R.id.ar_password_confirm_et)
    ClearEditText arPasswordConfirmEt;
    @Bind(R.id.ar_tjm_et)
    ClearEditText arTjmEt;
    @Bind(R.id.ar_agree_img)
    CheckBox arAgreeImg;
    @Bind(R.id.ar_protocol_tv)
    TextView arProtocolTv;
    @Bind(R.id.ar_register_tv)
    TextView arRegisterTv;
    @Bind(R.id.ar_request_code_tv)
    TextView arRequestCodeTv;

    ///填写的数据
    RegisterRequestParam registerParam;
    /**
     * Stays null until a captcha request succeeds, and only its emptiness is checked before
     * registering.
     */
    private String codePhone;
    /**
     * 验证码倒计时实现
     */
    private Runnable countdownTask;

    private final int countdownMessage = 0x100;
    private final int countdownFinishedMessage = 0x110;
    private int countdown;
    /**
     * Created on the main thread, so its messages run on the same thread as countdownTask and the
     * click handler, and countdown needs no locking.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case countdownMessage:
                    // The decrement message is queued at once, while the next repaint is posted a
                    // second later, so each repaint sees the already reduced value.
                    countdown--;
                    break;
                case countdownFinishedMessage:
                    resetCaptchaButton();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_main;
    }

    @Override
    protected void initViewsAndEvents() {
        //倒计时通过runnable进行实现
        countdownTask = new Runnable() {
            @Override
            public void run() {
                // Trace from startCountdown: at 60 the button shows "60s", a decrement is queued
                // and the task reposts itself. The 61st run shows "0s" and drops the value to -1,
                // and the next run shows "-1s" and sends the finished message, whose reset
                // replaces that text. Setting countdown to -1 anywhere else ends the loop the same
                // way on its next run.
                arRequestCodeTv.setText(String.format("%ds", countdown));

                if(countdown<0){
                    handler.sendEmptyMessage(countdownFinishedMessage);
                }else{
                    handler.sendEmptyMessage(countdownMessage);
                    arRequestCodeTv.postDelayed(this, 1000);
                }
            }
        };
        registerParam = new RegisterRequestParam();
        //请求协议数据
        requestDicDataIndex();
    }

    @Override
    public void onDestroy() {
        //销毁前停止倒计时Runnable，释放资源
        if(arRequestCodeTv!=null && countdownTask!=null){
            arRequestCodeTv.removeCallbacks(countdownTask);
        }
        super.onDestroy();
        // Runs last because unbind nulls the bound fields, including the arRequestCodeTv that the
        // removal above needs. A countdownTask still queued after that would read a null view.
        ButterKnife.unbind(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Posts the collected registerParam. Both callbacks hide the loading view and make
     * arRegisterTv clickable again, undoing the disable done in onViewClicked, so a failed attempt
     * can be retried. Success closes the screen.
     */
    protected void requestRegister(){
        RegisterRequestObject object = new RegisterRequestObject();
        object.setParam(registerParam);
        showLoading();
        httpTool.post(object, Apis.REGISTER, new HttpTool.HttpCallBack<RegisterResponseObject>() {
            @Override
            public void onSuccess(RegisterResponseObject result) {
                hideLoading();
                arRegisterTv.setClickable(true);
                showToast("注册成功");
                RegisterActivity.this.finish();
            }

            @Override
            public void onError(String message, String code) {
                arRegisterTv.setClickable(true);
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * Reads the phone from the field at send time, together with the fixed action type and type
     * values shown. onViewClicked has already validated that phone before calling this.
     */
    protected void requestCaptcha() {
        CaptchRequestObject object =new CaptchRequestObject();
        CaptchRequestParam param=new CaptchRequestParam();
        param.setActionType("0");
        param.setPhone(arPhoneEt.getText().toString());
        param.setType("0");
        object.setParam(param);
        showLoading();
        httpTool.post(object, Apis.SEND_CODE, new HttpTool.HttpCallBack<CaptchResponseObject>() {
            @Override
            public void onSuccess(CaptchResponseObject result) {
                hideLoading();
                // the server checks the code; this keeps the phone it was sent to
                codePhone = param.getPhone();
                showToast("验证码发送成功！");
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
                // A negative value makes the next countdownTask run send the finished message, so
                // the button comes back within about a second of a failed send.
                countdown=-1;    //立即停止倒计时
            }
        });
    }

    /**
     * Disables the button before posting the first tick so it cannot be pressed again during the
     * countdown. post runs the first repaint on a later pass of the main thread, not inline.
     */
    private void startCountdown() {
        this.countdown = 60;
        arRequestCodeTv.setClickable(false);
        arRequestCodeTv.setTextColor(getResources().getColor(R.color.colorHint));
        arRequestCodeTv.post(countdownTask);
    }

    /**
     * Reached only through the finished message, so the clickable state, colour and text are
     * restored on the main thread.
     */
    private void resetCaptchaButton() {
        arRequestCodeTv.setClickable(true);
        arRequestCodeTv.setTextColor(getResources().getColor(R.color.colorMain));
        this.countdown = 0;
        arRequestCodeTv.setText("发送验证码");
    }

    //注册页面的点击事件
    @OnClick({R.id.actionbar_back, R.id.ar_agree_tv, R.id.ar_register_tv, R.id.ar_request_code_tv, R.id.ar_protocol_tv})
    public void onViewClicked(View view) {
        // Read on every click, even for back or the agreement toggle, but only the send-code and
        // register branches use it.
        String phone = StringUtils.getEditString(arPhoneEt);
        switch (view.getId()) {
            case R.id.actionbar_back ://点击返回上一个界面
                finish();
                break;
            case R.id.ar_agree_tv :
                arAgreeImg.setChecked(!arAgreeImg.isChecked());
                break;
            case R.id.ar_protocol_tv ://查看用户协议
                Bundle bundle = new Bundle();
                bundle.putString("title", "货源通用户协议");
                bundle.putInt("showType", 0);
                bundle.putString("content", App.getCache().get("USER_AGREEMENT"));
                go(WebActivity.class, bundle);
                break;
            case R.id.ar_request_code_tv://点击请求手机验证码
                if(StringUtils.isEmpty(phone) ){
                    showToast("请输入手机号");
                }else if(!Validator.isValidatedPhone(phone)){
                    showToast("请输入正确的手机号");
                }else{
                    startCountdown();
                    requestCaptcha();
                }
                break;
            case R.id.ar_register_tv ://点击进行注册
                // Checks run in this order: agreement, phone present, phone valid, captcha sent,
                // code, password, confirmation. The first failure shows its toast and stops, so an
                // unchecked agreement box is reported even when every field is empty. Values that
                // pass are written into registerParam as they are checked, so a later failure
                // leaves the earlier ones set.
                if(!arAgreeImg.isChecked()){
                    showToast("请同意货源通用户协议");
                }else if(StringUtils.isEmpty(phone)){
                    showToast("请输入手机号");
                }else if(!Validator.isValidatedPhone(phone)){
                    showToast("请输入正确的手机号");
                }else {
                    registerParam.setPhone(phone);
                    if (TextUtils.isEmpty(codePhone)) {
                        showToast("请先获取验证码");
                        return;
                    }

                    String verifyCode = StringUtils.getEditString(arCodeEt);
                    if (StringUtils.isEmpty(verifyCode)) {
                        showToast("请输入验证码");
                    } else {
                        registerParam.setCaptch(verifyCode);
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
                                registerParam.setLoginPwd(password);
                                // The type is always 1 here, and the invitation code is optional:
                                // it is written only when its field has text.
                                registerParam.setType(1);
                                if(!TextUtils.isEmpty(arTjmEt.getText().toString())) {
                                    registerParam.setInvitationCode(arTjmEt.getText().toString());
                                }
                                // Disabled before sending so repeated taps cannot start a second
                                // request, and both requestRegister callbacks enable it again.
                                arRegisterTv.setClickable(false);
                                requestRegister();
                            }
                        }
                    }
                }
            default:
                break;
        }
    }

}
