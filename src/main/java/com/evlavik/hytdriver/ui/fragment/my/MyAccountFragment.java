/*
 * Shows two account labels on an account screen with an edit action in the title bar. Values
 * cached in App's login response are drawn at once, then loadUserInfo fetches fresh user info,
 * stores it in UserCache and App, and redraws the same labels. The fetch runs again each time the
 * fragment is shown after being hidden, and tapping the title action adds ModifyAccountFragment.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.request.login.UserInfoRequestObject;
import com.evlavik.hytdriver.model.request.login.UserInfoRequestParam;
import com.evlavik.hytdriver.model.response.login.LoginResponseObject;

public class MyAccountFragment extends BaseFragment {

    @Bind(R.id.fma_zfb_tv)
    TextView fmaZfbTv;
    @Bind(R.id.fma_wx_tv)
    TextView fmaWxTv;

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.title_right)
    TextView titleRight;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the four view fields that bind set.
        ButterKnife.unbind(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_account;
    }

    @Override
    protected void initData() {
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("修改");
        titleTvMessage.setText("账户");
        // TextUtils.isEmpty treats null and "" alike, giving the fixed not-set label; otherwise
        // the number goes inside the full-width parentheses, so a value abc gives the prefix
        // followed by （abc）.
        if (TextUtils.isEmpty(App.getLoginResponse().getApplyNo())) {
            fmaZfbTv.setText("支付宝（未设置）");
        } else {
            fmaZfbTv.setText("支付宝（"+App.getLoginResponse().getApplyNo()+"）");
        }

        if (TextUtils.isEmpty(App.getLoginResponse().getWeixinNo())) {
            fmaWxTv.setText("微信（未设置）");
        } else {
            fmaWxTv.setText("微信（"+App.getLoginResponse().getWeixinNo()+"）");

        }
        // The server copy overwrites these cached labels when it arrives.
        loadUserInfo();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("123","--------Fragment 不在最前端显示");
        } else {
            loadUserInfo();
            Log.e("123","--------Fragment 重新显示到最前端");
        }
    }

    /**
     * Posts the logged-in user id to USER_INFO with the loading indicator up; both outcomes hide
     * it, and on error the toast shows the error argument while msg is ignored.
     */
    private void loadUserInfo() {
        showLoading();
        UserInfoRequestObject userInfoRequestObject = new UserInfoRequestObject();
        userInfoRequestObject.setParam(new UserInfoRequestParam(App.getLoginResponse().getUserId()));
        httpTool.post(userInfoRequestObject, Apis.USER_INFO, new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject entity) {
                handleUserInfo(entity);
            }

            @Override
            public void onError(String error, String msg) {
                hideLoading();
                showToast(error);
            }

            public void handleUserInfo(LoginResponseObject entity) {
                hideLoading();
                // The fresh record is written to UserCache and both App holders before the labels
                // are redrawn, with the same empty test as initData.
                UserCache.save(entity.getRecord());
                App.setLoginResponse(entity.getRecord());
                App.setUser(entity.getRecord());

                if (TextUtils.isEmpty(entity.getRecord().getApplyNo())) {
                    fmaZfbTv.setText("支付宝（未设置）");
                } else {
                    fmaZfbTv.setText("支付宝（"+entity.getRecord().getApplyNo()+"）");
                }

                if (TextUtils.isEmpty(entity.getRecord().getWeixinNo())) {
                    fmaWxTv.setText("微信（未设置）");
                } else {
                    fmaWxTv.setText("微信（"+entity.getRecord().getWeixinNo()+"）");
                }
            }
        });
    }

    /**
     * Both ids share one handler: title_right adds ModifyAccountFragment on top of this one under
     * that tag, actionbar_back calls goBack, and any other id does nothing.
     */
    @OnClick({R.id.actionbar_back,R.id.title_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_right:
                addFragment(this, new ModifyAccountFragment(), "ModifyAccountFragment");
                break;
            case R.id.actionbar_back:
                goBack();
                break;
        }
    }
}
