/*
 * Collects a new phone number and a verification code and hands them back to the calling activity
 * as a result. Tapping request-code checks the phone, starts a 60-second countdown on that button
 * and posts the phone to the send-code endpoint. A successful response stores the phone in
 * codePhone, and submit refuses to proceed until that is set. A Runnable reposting itself on the
 * button each second and a Handler that decrements the counter or restores the button drive the
 * countdown. Both view and fragment teardown remove the pending Runnable.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseFragment;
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
import com.evlavik.hytdriver.model.response.login.CaptchResponseObject;

public class UpdatePhoneFragment extends BaseFragment {
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.fup_phone_et)
    ClearEditText fupPhoneEt;
    @Bind(R.id.fup_code_et)
    ClearEditText fupCodeEt;
    @Bind(R.id.fup_request_code_tv)
    TextView fupRequestCodeTv;
    @Bind(R.id.fup_register_tv)
    TextView fupRegisterTv;
    @Bind(R.id.fup_phone_tv)
    TextView fupPhoneTv;

    public static UpdatePhoneFragment newInstance(){
        UpdatePhoneFragment updatePhoneFragment = new UpdatePhoneFragment();
        return updatePhoneFragment;
    }
    /**
     * Read from the "type" argument in initData, and -1 when there are no arguments or the key is
     * absent.
     */
    private int requestType = -1;
    /**
     * Seconds left in the countdown. startCountdown sets it to 60, the Handler decrements it on
     * each tick and stopCountdown resets it to 0.
     */
    private int countdownSeconds;
    private Runnable countdownRunnable;
    private final int tickMessageWhat = 0x100;
    private final int finishMessageWhat = 0x110;
    /**
     * Phone of the last successful code request. It is null until then, which is how submit knows
     * a code was requested.
     */
    private String codePhone;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_phone;
    }

    @Override
    protected void initData() {
        if (arguments != null)
            requestType = arguments.getInt("type", -1);
        fupPhoneTv.setVisibility(View.VISIBLE);
        titleTvMessage.setText("修改手机号");
        // The login response must already be set here, because its phone is read without a null
        // check.
        fupPhoneTv.setText("当前手机号："+App.getLoginResponse().getPhone());
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // Trace from 60: the text shows 60s, a tick message lowers the counter to 59, and
                // a second later the run repeats. After the run that shows 0s, the tick makes the
                // counter -1. The next run then sends the finish message, and stopCountdown puts
                // the label back.
                fupRequestCodeTv.setText(String.format("%ds", countdownSeconds));
                if (countdownSeconds < 0) {
                    handler.sendEmptyMessage(finishMessageWhat);
                } else {
                    handler.sendEmptyMessage(tickMessageWhat);
                    // Posting on the view rather than on the Handler is what lets onDestroyView
                    // and onDestroy cancel the loop with removeCallbacks.
                    fupRequestCodeTv.postDelayed(this, 1000);
                }
            }
        };

    }

    @Override
    public void onDestroy() {
        // Cancels any pending countdown run before the views are released, so it cannot update
        // them afterwards.
        if (fupRequestCodeTv != null && countdownRunnable != null)
            fupRequestCodeTv.removeCallbacks(countdownRunnable);
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (fupRequestCodeTv != null && countdownRunnable != null)
            fupRequestCodeTv.removeCallbacks(countdownRunnable);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 请求验证码
     */
    protected void requestCaptcha() {
        CaptchRequestObject captchRequestObject = new CaptchRequestObject();
        CaptchRequestParam captchRequestParam = new CaptchRequestParam();
        captchRequestParam.setActionType("3");
        captchRequestParam.setPhone(fupPhoneEt.getText().toString());
        captchRequestParam.setType("0");
        captchRequestObject.setParam(captchRequestParam);
        showLoading();
        httpTool.post(captchRequestObject, Apis.SEND_CODE, new HttpTool.HttpCallBack<CaptchResponseObject>() {
            @Override
            public void onSuccess(CaptchResponseObject result) {
                handleCaptchaResult(result);
            }

            public void handleCaptchaResult(CaptchResponseObject captchResponseObject) {
                hideLoading();
                // the server checks the code when the phone is submitted; this keeps the phone it was sent to
                codePhone = captchRequestParam.getPhone();
                TimeUtil.finishTimeCount();
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
                TimeUtil.finishTimeCount();
            }

        });
    }
    @OnClick({R.id.actionbar_back, R.id.fup_register_tv,  R.id.fup_request_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBack();
                break;
            case R.id.fup_register_tv:
                String phone = StringUtils.getEditString(fupPhoneEt);
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                String code = StringUtils.getEditString(fupCodeEt);
                // Requires only that a code request succeeded earlier in this fragment. The phone
                // and code are then returned as the "phone" and "captcha" extras with RESULT_OK
                // for the calling activity to use.
                if (TextUtils.isEmpty(codePhone)) {
                    showToast("请先获取验证码");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // Disabled so a second tap cannot set the result again before the activity
                // finishes.
                fupRegisterTv.setClickable(false);
                Intent intent = new Intent();
                intent.putExtra("phone",phone);
                intent.putExtra("captcha",code);
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
                break;
            case R.id.fup_request_code_tv:
                String phoneNum = StringUtils.getEditString(fupPhoneEt);
                if (StringUtils.isEmpty(phoneNum)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phoneNum)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                // The countdown starts before the request is sent, so the button stays locked even
                // if the request fails. It unlocks only when the countdown ends.
                startCountdown();
                requestCaptcha();
                break;
        }
    }

    /**
     * Created with the looper of the thread that builds the fragment, so counter changes and
     * stopCountdown run there in the order the Runnable queued them.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case tickMessageWhat:
                    countdownSeconds--;
                    break;
                case finishMessageWhat:
                    stopCountdown();
                    break;
            }
        }
    };

    /**
     * 启动倒计时
     */
    private void startCountdown() {
        // Locks the button and greys it with the hint colour. It then posts the first run at once
        // so the label shows 60s without waiting a second.
        countdownSeconds = 60;
        fupRequestCodeTv.setClickable(false);
        fupRequestCodeTv.setTextColor(getResources().getColor(R.color.colorHint));
        fupRequestCodeTv.post(countdownRunnable);
    }

    /**
     * 停止倒计时
     */
    private void stopCountdown() {
        // Restores the clickable state and main colour and resets the counter, so another code can
        // be requested.
        fupRequestCodeTv.setClickable(true);
        fupRequestCodeTv.setTextColor(getResources().getColor(R.color.colorMain));
        countdownSeconds = 0;
        fupRequestCodeTv.setText("发送验证码");
    }

}
