/*
 * Confirms a completed withdrawal. It sets the title and shows a message naming the payout
 * channel, read from the "type" argument that CrashOutFragment supplies. Both the action bar back
 * control and the system back handler call popBackTo with the "CrashOutFragment" tag instead of
 * going back a single step.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.view.backpress.FragmentBackHandler;
import com.evlavik.hytdriver.R;

public class CrashOutSuccessFragment extends BaseFragment implements FragmentBackHandler {


    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.pay_mode)
    TextView payMode;

    /**
     * Defaults to 0, and getInt also returns 0 when the key is absent. So a missing bundle or a
     * missing key shows the first channel's message.
     */
    private int payType = 0;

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
        return R.layout.fragment_crash_out_success;
    }

    @Override
    protected void initData() {
        titleTvMessage.setText("提现成功");
        if (arguments != null) {
            payType = arguments.getInt("type");
        }
        // Any value other than 0, for example 1, picks the second message.
        if (payType == 0) {
            payMode.setText("你的微信余额！");
        } else {
            payMode.setText("你的支付宝余额！");
        }

    }

    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        popBackTo("CrashOutFragment");
    }

    @Override
    public boolean onBackPressed() {
        popBackTo("CrashOutFragment");
        // Returns true after popping, reporting the back press as handled.
        return true;
    }

}
