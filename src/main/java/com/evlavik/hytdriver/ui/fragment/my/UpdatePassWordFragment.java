/*
 * Lets the user change a password and then forces a fresh sign-in. On submit the fragment checks
 * the old, new and confirmation entries and posts the old and new values to the login-password
 * endpoint. On success it clears the cached user and login state and opens the login screen. The
 * title switches between login and payment password according to the "type" argument, but the
 * request sent is the same in both cases. The submit button's clickable state is what stops a
 * second request while one is pending.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.utils.time.TimeUtil;
import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.request.my.UpdateLoginPwdRequestObject;
import com.evlavik.hytdriver.model.request.my.UpdateLoginPwdRequestParam;
import com.evlavik.hytdriver.model.response.login.RegisterResponseObject;
import com.evlavik.hytdriver.ui.activity.login.LoginActivity;

public class UpdatePassWordFragment extends BaseFragment {
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.fup_old_password_et)
    ClearEditText fupOldPasswordEt;
    @Bind(R.id.fup_password_et)
    ClearEditText fupPasswordEt;
    @Bind(R.id.fup_password_confirm_et)
    ClearEditText fupPasswordConfirmEt;
    @Bind(R.id.fup_register_tv)
    TextView fupRegisterTv;

    /**
     * Comes from the "type" argument: 0 picks the login-password title and any other value the
     * payment-password title. getInt returns 0 when the key is absent.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_password;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        type = arguments.getInt("type");
    }

    @Override
    protected void initData() {
        if (type == 0) {
            titleTvMessage.setText("修改登录密码");
        } else {
            titleTvMessage.setText("修改支付密码");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TimeUtil.finishTimeCount();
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
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 发送新密码
     */
    protected void submitNewPassword() {
        UpdateLoginPwdRequestObject  updateLoginPwdRequestObject  = new UpdateLoginPwdRequestObject();
        UpdateLoginPwdRequestParam updateLoginPwdRequestParam = new UpdateLoginPwdRequestParam();
        // Both values are trimmed here, so spaces around the typed text are not sent.
        updateLoginPwdRequestParam.setNewPwd(fupPasswordEt.getText().toString().trim() );
        updateLoginPwdRequestParam.setOldPwd(fupOldPasswordEt.getText().toString().trim() );
        updateLoginPwdRequestObject.setParam(updateLoginPwdRequestParam);
        showLoading();
        httpTool.post(updateLoginPwdRequestObject, Apis.UPDATE_LOGIN_PWD, new HttpTool.HttpCallBack<RegisterResponseObject>() {
            @Override
            public void onSuccess(RegisterResponseObject result) {
                handleRegisterResult(result);
            }

            // Success logs the user out locally by clearing the saved user, the App user and the
            // login response. It then opens LoginActivity and finishes the hosting activity, so
            // the app continues from a fresh login.
            public void handleRegisterResult(RegisterResponseObject registerResponseObject) {
                hideLoading();
                UserCache.save(null);
                App.setUser(null);
                App.setLoginResponse(null);
                fupRegisterTv.setClickable(true);
                showToast("修改密码成功！");
                openActivity(LoginActivity.class);
                getActivity().finish();
            }

            @Override
            public void onError(String message, String code) {
                // Making the button clickable again on failure lets the user correct the input and
                // retry, since onViewClicked disabled it just before the request.
                fupRegisterTv. setClickable(true);
                hideLoading();
                showToast(message);
            }

        });
    }


    @OnClick({R.id.actionbar_back, R.id.fup_register_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBack();
                break;
            case R.id.fup_register_tv:
                // Checks run in this order: old, new, confirmation, then equality. Each failure
                // shows one toast and returns before the button is disabled, so a tap produces at
                // most one message.
                if (StringUtils.isEmpty(StringUtils.getEditString(fupOldPasswordEt))) {
                    showToast("请输入旧密码");
                    return;
                }
                String password = StringUtils.getEditString(fupPasswordEt);
                if (StringUtils.isEmpty(password)) {
                    showToast("请输入新密码");
                    return;
                }
                String passwordConfirm = StringUtils.getEditString(fupPasswordConfirmEt);
                if (StringUtils.isEmpty(passwordConfirm)) {
                    showToast("请输入确认新密码");
                    return;
                }
                // For example, new "abc123" with confirmation "abc124" stops here. The old
                // password is not compared with the new one.
                if (!TextUtils.equals(password, passwordConfirm)) {
                    showToast("两次输入的新密码不一致，请重新输入");
                    return;
                }

                // Disabled before sending so further taps do nothing while the request is in
                // flight, and each callback makes it clickable again.
                fupRegisterTv.setClickable(false);
                submitNewPassword();
                break;
        }
    }
}
