/*
 * Drives a balance withdrawal screen. It fetches the user record, lets the user pick one of two
 * payout channels, checks an amount and then collects a six-digit pay password before posting the
 * withdrawal. initData starts loadUserInfo, whose reply fills payPasswordSet and balance and
 * refreshes the cached login record. The confirm tap reads those values, so until the reply
 * arrives payPasswordSet is still 0 and the set-password alert appears. The keypad's completion
 * callback calls cashOut. On success it opens CrashOutSuccessFragment with the chosen channel; on
 * error the message is shown inside the keypad so the user can retry.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.view.ClearEditText;
import com.evlavik.common.view.alipay.Callback;
import com.evlavik.common.view.alipay.PasswordKeypad;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.request.login.UserInfoRequestObject;
import com.evlavik.hytdriver.model.request.login.UserInfoRequestParam;
import com.evlavik.hytdriver.model.request.my.CashOutRequestObject;
import com.evlavik.hytdriver.model.request.my.CashOutRequestParam;
import com.evlavik.hytdriver.model.response.login.LoginResponseObject;
import com.evlavik.hytdriver.model.response.my.MyLineResponseObject;
import com.evlavik.hytdriver.ui.activity.login.SetPayPasswordActivity;

public class CrashOutFragment extends BaseFragment {


    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.fco_wechat_rb)
    RadioButton fcoWechatRb;
    @Bind(R.id.fco_ali_rb)
    RadioButton fcoAliRb;
    @Bind(R.id.fco_money_ct)
    ClearEditText fcoMoneyCt;
    @Bind(R.id.fco_fee_tv)
    TextView fcoFeeTv;
    @Bind(R.id.fco_allout_tv)
    TextView fcoAlloutTv;
    @Bind(R.id.fco_sure_tv)
    TextView fcoSureTv;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fco_pay_type_rg)
    RadioGroup payTypeRg;

    /**
     * 0 means no pay password is set and 1 means one is. With any other value, the confirm tap
     * passes the amount checks and then does nothing.
     */
    private int payPasswordSet;
    /**
     * Copied from the latest user record and read only by the all-out button. The amount check
     * reads App's cached login record instead, though both are set from the same record in
     * handleLoginResponse.
     */
    private double balance;
    private PasswordKeypad passwordKeypad;
    /**
     * Sent as the withdrawal type and passed on to the success screen. It stays 0 until the radio
     * group reports a change.
     */
    private int withdrawType = 0;// 提现方式：0微信   1 支付宝

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crash_out;
    }

    @Override
    protected void initData() {
        loadUserInfo();
        titleTvMessage.setText("账户");
        payTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves withdrawType unchanged.
                switch (checkedId) {
                    case R.id.fco_wechat_rb:
                        withdrawType = 0;// 微信
                        break;
                    case R.id.fco_ali_rb:
                        withdrawType = 1;// 支付宝
                        break;
                }
            }
        });
        passwordKeypad = new PasswordKeypad();// 初始化密码键盘
        // onInputCompleted fires once six digits have been entered.
        passwordKeypad.setPasswordCount(6);
        passwordKeypad.setCallback(new Callback() {

            @Override
            public void onInputCompleted(final CharSequence password) {
                // new Handler() is tied to the looper of the thread running this callback. cashOut
                // runs one second after the last digit, with the typed password captured through
                // the final parameter.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cashOut(password.toString());
                    }
                }, 1000);
            }

            @Override
            public void onForgetPassword() {
                Bundle bundle = new Bundle();
                // The no-password alert below also passes type 2, so both routes open
                // SetPayPasswordActivity in the same mode.
                bundle.putInt("type", 2);
                openActivity(SetPayPasswordActivity.class, bundle);
            }

            @Override
            public void onPasswordCorrectly() {
                passwordKeypad.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds the withdrawal request and posts it to Apis.CASH_OUT. The request holds the trimmed
     * amount text, read at send time, plus the entered password and withdrawType.
     */
    protected void cashOut(String payPwd) {
        CashOutRequestObject cashOutRequestObject = new CashOutRequestObject();
        CashOutRequestParam cashOutRequestParam = new CashOutRequestParam();
        cashOutRequestParam.setMoney(fcoMoneyCt.getText().toString().trim());
        cashOutRequestParam.setPayPwd(payPwd);
        cashOutRequestParam.setWithdrawType(withdrawType);
        cashOutRequestObject.setParam(cashOutRequestParam);
        httpTool.post(cashOutRequestObject, Apis.CASH_OUT, new HttpTool.HttpCallBack<MyLineResponseObject>() {
            @Override
            public void onSuccess(MyLineResponseObject responseObject) {
                handleSuccess(responseObject);
            }

            @Override
            public void onError(String error, String status) {
                // A failure keeps the keypad open and shows the returned error text through
                // setPasswordState(false, error).
                passwordKeypad.setPasswordState(false, error);
            }

            public void handleSuccess(MyLineResponseObject responseObject) {
                passwordKeypad.dismiss();
                CrashOutSuccessFragment crashOutSuccessFragment = new CrashOutSuccessFragment();
                Bundle bundle = new Bundle();
                // The success screen reads "type" to choose its wording: 0 gives the first
                // channel's message and any other value gives the second.
                bundle.putInt("type", withdrawType);
                crashOutSuccessFragment.setArguments(bundle);
                CrashOutFragment.this.addFragment(CrashOutFragment.this, crashOutSuccessFragment, "CrashOutSuccessFragment");
            }
        });
    }

    @OnClick({R.id.actionbar_back, R.id.fco_allout_tv, R.id.fco_sure_tv, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBack();
                break;
            case R.id.fco_allout_tv:
                // The cast drops the fraction, so a balance of 123.75 fills the field with "123".
                // Before the user record arrives, balance is 0 and the field gets "0".
                int allOut = (int) balance;// 全额提现
                fcoMoneyCt.setText(String.valueOf(allOut));
                break;
            case R.id.fco_sure_tv:
                // This emptiness check uses the untrimmed text. Input of spaces only passes here,
                // trims to "" and then fails parsing with the invalid-amount toast.
                if (TextUtils.isEmpty(fcoMoneyCt.getText().toString())) {
                    showToast("请输入提现金额");
                    return;
                }
                double money;
                try {
                    money = Double.parseDouble(fcoMoneyCt.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showToast("请输入正确的提现金额");
                    return;
                }
                // The limit comes from App's cached login record, which loadUserInfo refreshes.
                // With money 100.0, an entry of 100.5 gets the insufficient-balance toast while
                // 100 passes.
                if (money > App.getLoginResponse().getMoney()) {
                    showToast("余额不足，请重新输入");
                    return;
                }
                // Zero and negative entries such as "-5" parse without error, so they are rejected
                // here after the balance check.
                if (money <= 0) {
                    showToast("请输入正确的提现金额");
                    return;
                }
                if (payPasswordSet == 0) {
                    UIDefaultDialogHelper.showDefaultAlert(this.getContext(), "暂未设置支付密码，请前往设置！", "去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The alert lives in a static field on the helper. Dismissing it and
                            // setting that field to null means the helper no longer holds the
                            // closed dialog when the next screen opens.
                            UIDefaultDialogHelper.dialog.dismiss();
                            UIDefaultDialogHelper.dialog = null;
                            Bundle intent = new Bundle();
                            intent.putInt("type", 2);
                            openActivity(SetPayPasswordActivity.class, intent);
                        }
                    });

                } else if (payPasswordSet == 1) {

                    // The account for the chosen channel must exist in the cached login record
                    // before the keypad opens. For example, withdrawType 1 with an empty ali
                    // number stops here.
                    if (withdrawType == 0 && TextUtils.isEmpty(App.getLoginResponse().getWeixinNo())) {
                        showToast("您还没有设置微信账号");
                        return;
                    }
                    if (withdrawType == 1 && TextUtils.isEmpty(App.getLoginResponse().getApplyNo())) {
                        showToast("您还没有设置支付宝账号");
                        return;
                    }
                    // The flow continues in the keypad callback set up in initData.
                    passwordKeypad.show(getFragmentManager(), "PasswordKeypad");
                }
                break;
            case R.id.title_right:
                // Opens the account editing screen on top of this one through the base class's
                // addFragment.
                addFragment(this, new ModifyAccountFragment(), "ModifyAccountFragment");
                break;
        }
    }


    /**
     * 个人信息级司机信息请求
     */
    private void loadUserInfo() {
        // The loading indicator is hidden on both the success path and the error path.
        showLoading();
        UserInfoRequestObject loginRequestObject = new UserInfoRequestObject();
        loginRequestObject.setParam(new UserInfoRequestParam(App.getLoginResponse().getUserId()));
        httpTool.post(loginRequestObject, Apis.USER_INFO, new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject responseObject) {
                handleLoginResponse(responseObject);
            }

            @Override
            public void onError(String error, String status) {
                hideLoading();
                showToast(error);
            }

            public void handleLoginResponse(LoginResponseObject responseObject) {
                hideLoading();
                // The fresh record is saved to UserCache and set as both the login response and
                // the user in App. Later reads of App.getLoginResponse(), such as the amount limit
                // and the account checks, then see the updated balance and accounts.
                UserCache.save(responseObject.getRecord());
                App.setLoginResponse(responseObject.getRecord());
                App.setUser(responseObject.getRecord());

                // These two fields are what the confirm and all-out taps depend on, and they stay
                // at 0 until this point.
                payPasswordSet = responseObject.getRecord().getIsPayPwd();
                balance = responseObject.getRecord().getMoney();
                // Each radio label shows either the bound account number in brackets or a
                // not-bound notice, depending on whether that number is empty.
                if (TextUtils.isEmpty(responseObject.getRecord().getApplyNo())) {
                    fcoAliRb.setText("暂未绑定支付宝账户");
                }else{
                    fcoAliRb.setText("支付宝("+responseObject.getRecord().getApplyNo()+")");
                }

                if (TextUtils.isEmpty(responseObject.getRecord().getWeixinNo())) {
                    fcoWechatRb.setText("暂未绑定微信账户");
                }else{
                    fcoWechatRb.setText("微信("+responseObject.getRecord().getWeixinNo()+")");
                }

            }
        });
    }
}
