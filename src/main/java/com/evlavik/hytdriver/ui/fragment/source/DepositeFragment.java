/*
 * Lets a driver pay a deposit for a goods source by Alipay or WeChat, and closes the hosting
 * activity with RESULT_OK once it is paid. initData reads the fragment arguments. With an orderId
 * the order already exists and the confirm click pays it directly; otherwise the click first posts
 * a deposit order, then pays with the returned order id. The amount either comes fixed from the
 * "money" argument or, when that is zero or less, is typed by the user. Alipay results arrive
 * through a listener and WeChat results through an EventBus event, and both failure paths offer a
 * retry dialog that reuses the same pay data.
 */
package com.evlavik.hytdriver.ui.fragment.source;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.utils.WXPayTool;
import com.evlavik.common.utils.alipay.AliPayTool;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.view.alipay.Callback;
import com.evlavik.common.view.alipay.PasswordKeypad;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.request.goods.WeChatOrderRequestObject;
import com.evlavik.hytdriver.model.request.goods.WeChatOrderRequestParam;
import com.evlavik.hytdriver.model.request.my.DepositeRequestObject;
import com.evlavik.hytdriver.model.request.my.DepositeRequestParam;
import com.evlavik.hytdriver.model.response.goods.DepositOrderResponseObject;
import com.evlavik.hytdriver.model.response.goods.PayOrderRequestEntity;
import com.evlavik.hytdriver.model.response.goods.WeChatOrderResponseObject;
import com.evlavik.hytdriver.model.response.goods.WeChatOrderResponseParam;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.Subscribe;

public class DepositeFragment extends BaseFragment{


    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.fdm_money_tv)
    TextView fdmMoneyTv;
    @Bind(R.id.fdm_wechat_rb)
    RadioButton fdmWechatRb;
    @Bind(R.id.fdm_ali_rb)
    RadioButton fdmAliRb;
    @Bind(R.id.fco_pay_type_rg)
    RadioGroup payTypeRg;
    @Bind(R.id.fdm_sure_tv)
    TextView fdmSureTv;
    @Bind(R.id.money_other)
    LinearLayout moneyOther;
    @Bind(R.id.money_mine)
    EditText moneyMine;
    /**
     * Built with a six-digit length and a callback in initPayViews; its completion callback calls
     * submitDeposit only when Alipay is selected.
     */
    private PasswordKeypad passwordKeypad;

    double amount;//金额
    /**
     * Kept in step with the radio group by its change listener; it starts as WeChat, so it only
     * changes if the user checks another button.
     */
    private int payType = 1;//0支付宝1微信
    /**
     * Set from the arguments or from the deposit order response, and cleared to an empty string
     * once any pay result comes back.
     */
    private String orderId;
    /**
     * Alipay order string, either passed in as "paramStr" or taken from the deposit response;
     * payByAli hands it to the SDK unchanged, also on retry.
     */
    private String payParam;
    /**
     * True when the arguments carry an "orderId", which makes the confirm click skip creating a
     * deposit order.
     */
    private boolean hasOrder;
    /**
     * The tool and request are kept as fields so the WeChat retry dialog can send the same request
     * again without asking the server for new prepay data.
     */
    private WXPayTool wxPayTool;
    private WXPayTool.WXPay wxPay;
    String money;//订单支付的定金

    public static DepositeFragment newInstance() {
        return new DepositeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deposite_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout; binding then fills the @Bind fields from that
        // inflated view.
        View view =  super.onCreateView(inflater, container,
                savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder after the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initData() {
        titleTvMessage.setText("支付定金");
        // arguments comes from the base class; "paramStr" is only read here, so it matters only
        // when an orderId is given.
        if (arguments.containsKey("orderId")) {
            hasOrder = true;
            payParam = arguments.getString("paramStr");
            orderId = arguments.getString("orderId");
        } else {
            hasOrder = false;
        }
        initPayViews();
    }

    protected void submitDeposit(String password) {
        DepositeRequestObject requestObject = new DepositeRequestObject();
        DepositeRequestParam requestParam = new DepositeRequestParam();
        // The goods and shipper ids come straight from the arguments, and the driver id from the
        // logged-in user.
        requestParam.setSupplygoodsId(arguments.getString("goodsId"));
        requestParam.setDriverId(App.getLoginResponse().getUserId());
        requestParam.setShipperId(arguments.getString("shipperId"));
        requestParam.setPayType(payType + "");
        // Same rule as initPayViews: a fixed amount above zero sends the "money" argument,
        // otherwise the typed text is sent as is, e.g. money "0" and input "200" sends "200".
        if (amount > 0) {
            requestParam.setMoney(arguments.getString("money"));
        } else {
            requestParam.setMoney(moneyMine.getText().toString());
        }
        requestObject.setParam(requestParam);
        showLoading();
        httpTool.post(requestObject, Apis.DEPOSITE_ORDER, new HttpTool.HttpCallBack<DepositOrderResponseObject>() {
            @Override
            public void onSuccess(DepositOrderResponseObject t) {
                handleDepositResponse(t);
            }
            public void handleDepositResponse(DepositOrderResponseObject responseObject) {
                hideLoading();
                orderId = responseObject.getRecord().getOrderId();
                // For Alipay the pay string comes with this response, and if it is missing nothing
                // further happens; for WeChat the new orderId is used in a second request for
                // prepay data.
                if (payType == 0) {
                    if (responseObject.getParam() != null) {
                        payParam = responseObject.getParam().getParamStr();
                        Log.e("aliParam", payParam);
                        payByAli();
                    }
                } else {
                    payByWeChat();
                }
            }


            @Override
            public void onError(String errorMsg, String code) {
                hideLoading();
                // Re-enables the confirm view so the user can try again.
                fdmSureTv.setClickable(true);
                showToast(errorMsg);
            }
        });
    }

    private void initPayViews() {
        /**
         * 显示支付金额
         */
        money = arguments.getString("money");
        // parseDouble throws on a null or non-numeric argument, so "money" must always be passed;
        // for example "30.5" gives 30.5 and shows the fixed amount, while "0" hides it and shows
        // the input field.
        amount = Double.parseDouble(money);
        if (amount > 0) {//需要定金时
            moneyOther.setVisibility(View.VISIBLE);
            moneyMine.setVisibility(View.GONE);
            fdmMoneyTv.setText(arguments.getString("money")+"");//金额
        }else {//不需要定金时
            moneyOther.setVisibility(View.GONE);
            moneyMine.setVisibility(View.VISIBLE);
        }

        /**
         * 选择支付方式
         */
        payTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Ids other than the two buttons leave payType unchanged.
                switch (checkedId) {
                    case R.id.fdm_ali_rb:
                        payType = 0;
                        break;
                    case R.id.fdm_wechat_rb:
                        payType = 1;
                        break;
                }
            }
        });
        passwordKeypad = new PasswordKeypad();
        passwordKeypad.setPasswordCount(6);
        passwordKeypad.setCallback(new Callback() {
            @Override
            public void onForgetPassword() {
                Toast.makeText(App.getInstance(), "忘记密码", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onInputCompleted(final CharSequence password) {
                // The result is applied one second after the last digit: with Alipay selected the
                // keypad closes and the deposit is submitted, and any other type marks the
                // password as wrong.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (payType == 0) {
                            passwordKeypad.dismiss();
                            submitDeposit(password.toString());
                        } else {
                            passwordKeypad.setPasswordState(false, "密码输入错误");
                        }
                    }
                }, 1000);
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
    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    private void payByAli() {
        AliPayTool aliPayTool = new AliPayTool(getActivity());
        aliPayTool.setOnAliPayResultListener(new AliPayTool.OnAliPayResultListener() {
            @Override
            public void onPaySuccess() {
                // Clearing orderId and setting RESULT_OK before finish lets the calling activity
                // see that the deposit was paid.
                orderId = "";
                titleTvMessage.setText("支付成功");
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void onPayError(String errorMessage) {
                orderId = "";
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示信息")
                        .setMessage("支付失败，是否重新支付")
                        .setCancelable(false)
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retrying calls payByAli again with the same payParam and a fresh
                                // tool and listener.
                                payByAli();
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });
        // The confirm view is re-enabled as soon as the SDK is launched, not when the result comes
        // back.
        fdmSureTv.setClickable(true);
        aliPayTool.pay(payParam);
    }

    private void payByWeChat() {
        WeChatOrderRequestParam requestParam = new WeChatOrderRequestParam();
        requestParam.setOrderId(orderId);
        // The server is asked for prepay data for this order; "APP" marks an in-app payment.
        requestParam.setTradeType("APP");
        WeChatOrderRequestObject requestObject = new WeChatOrderRequestObject();
        requestObject.setParam(requestParam);
        showLoading();
        fdmSureTv.setClickable(true);
        httpTool.post(requestObject, Apis.WECHAT_ORDER, new HttpTool.HttpCallBack<WeChatOrderResponseObject>() {
            @Override
            public void onSuccess(WeChatOrderResponseObject t) {
                handleWeChatResponse(t);
            }

            public void handleWeChatResponse(WeChatOrderResponseObject responseObject) {
                hideLoading();
                WeChatOrderResponseParam weChatOrderResponse = responseObject.getData();
                PayOrderRequestEntity weChatParam = weChatOrderResponse.getParam();
                // Copies each signed field from the server response into the request object
                // unchanged; the tool is created with the appid from the same response.
                wxPay = new WXPayTool.WXPay();
                wxPay.setNonceStr(weChatParam.getNoncestr());
                wxPay.setPrepayId(weChatParam.getPrepayid());
                wxPay.setSign(weChatParam.getSign());
                wxPay.setAppId(weChatParam.getAppid());
                wxPay.setPartnerId(weChatParam.getPartnerid());
                wxPay.setTimeStamp(weChatParam.getTimestamp());
                wxPay.setPackageStr(weChatParam.getPackageStr());
                wxPayTool = new WXPayTool(getActivity(), responseObject.getData().getParam().getAppid());
                wxPayTool.payRequest(wxPay);
            }

            @Override
            public void onError(String errorMsg, String code) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    /**
     * Receives the WeChat SDK response posted on EventBus; orderId is cleared for every response,
     * but only pay responses are acted on.
     */
    @Subscribe
    public void onWeChatPayResultEvent( BaseResp response){
        DMLog.d("微信回调"+orderId);
        orderId="";
        if (response.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any error code other than ERR_OK, including a user cancel, shows the retry dialog.
            if (response.errCode == BaseResp.ErrCode.ERR_OK) {
                titleTvMessage.setText("支付成功");
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else  {
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示信息")
                        .setMessage("支付失败，是否重新支付")
                        .setCancelable(false)
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry resends the stored wxPay through the tool that payByWeChat
                                // stored.
                                wxPayTool.payRequest(wxPay);
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        }
    }

    /**
     * 返回与提交点击
     */
    @OnClick({R.id.actionbar_back,R.id.fdm_sure_tv})
    public void onViewClicked(View view) {
        // Checks run in order: a typed amount is required when there is no fixed amount, WeChat
        // must be installed when it is chosen, then an existing order is paid directly and
        // otherwise a deposit order is created first.
        switch (view.getId()) {
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.fdm_sure_tv:
                if (amount <= 0 ) {
                    if (TextUtils.isEmpty(moneyMine.getText().toString().trim())) {
                        showToast("请输入您所支付的定金金额");
                        return;
                    }

                }
                if (payType == 1) {
                    WXPayTool weChatTool = new WXPayTool(getActivity());
                    if (!weChatTool.hasWeixin(getActivity())) {
                        showToast("您的手机未安装微信，无法微信支付");
                        return;
                    }
                }

                if (hasOrder) {
                    // Disabled here to stop repeat taps while paying; the pay methods turn it back
                    // on.
                    fdmSureTv.setClickable(false);
                    if (payType == 0) {
                        payByAli();
                    } else {
                        payByWeChat();
                    }
                    return;
                }
                // The empty string fills the password parameter, which submitDeposit does not
                // send.
                submitDeposit("");
                break;
        }
    }
}
