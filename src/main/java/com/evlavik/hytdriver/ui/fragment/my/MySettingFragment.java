/*
 * Settings screen for location sharing, logout, back and an update check. initData sets switchOn
 * from the cached login response and picks the switch image. A tap on the switch asks the server
 * to store the opposite value. Only a successful reply flips switchOn, swaps the image, starts or
 * stops LocalService, writes the new value into the login response and saves it to UserCache.
 * switchOn is the single shared state between these steps.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.model.BaseUserModel;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.request.my.UpdateUserInfoRequestObject;
import com.evlavik.hytdriver.model.request.my.UpdateUserInfoRequestParam;
import com.evlavik.hytdriver.model.response.login.UpdateUserInfoResponseObject;
import com.evlavik.hytdriver.ui.activity.login.LoginActivity;
import com.evlavik.hytdriver.ui.service.LocalService;

/**
 * @ClassName MySettingFragment
 */
public class MySettingFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so they are valid only while the view exists.
     */
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.location_switch)
    ImageView location_switch;
    /**
     * Mirrors the login response's isSwitch value: "1" means on, anything else means off.
     */
    private boolean switchOn = true;
    public MySettingFragment() {
        // Required empty public constructor
    }

    public static MySettingFragment newInstance() {
        MySettingFragment fragment = new MySettingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The binder looks views up under rootView, so binding has to follow the call that
        // produces it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_main;
    }

    @Override
    protected void initData() {
        titleTvMessage.setText("更多设置");

        // With isSwitch "1", switchOn becomes true and the open image is shown. "0" or any other
        // string gives false and the close image.
        if ( App.getLoginResponse().getIsSwitch().equals("1")){
            switchOn = true;
        }else {
            switchOn = false;
        }
        if (!switchOn){
            location_switch.setImageResource(R.drawable.close);
        }else{
            location_switch.setImageResource(R.drawable.open);
        }
    }

    @OnClick({R.id.actionbar_back, R.id.ffm_sure_tv, R.id.ffm_item_1, R.id.location_switch})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id){
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.ffm_sure_tv:
                // Logout clears the saved cache and both in-memory login objects before opening
                // the login screen, so nothing of the old session is kept.
                UserCache.save(null);
                App.setUser((BaseUserModel)null);
                App.setLoginResponse(null);
                openActivity(LoginActivity.class);
                getActivity().finish();
                break;
            case R.id.location_switch:
                updateLocationSwitch();
                break;
            case R.id.ffm_item_1:
                // No update check is made; this item only shows a fixed message.
                showToast("暂无可用更新");
                break;
        }
    }

    /**
     * Sends the opposite of the current state, so switchOn true sends "0". switchOn itself is not
     * changed here, which leaves the screen as it was if the request fails.
     */
    protected void updateLocationSwitch() {

        UpdateUserInfoRequestObject requestObject = new UpdateUserInfoRequestObject();
        UpdateUserInfoRequestParam param = new UpdateUserInfoRequestParam();
        if (!switchOn){
            param.setIsSwitch("1");
        }else{
            param.setIsSwitch("0");
        }
        requestObject.setParam(param);
        showLoading();
        httpTool.post(requestObject, Apis.UPDATE_USER_INFO, new HttpTool.HttpCallBack<UpdateUserInfoResponseObject>() {
            @Override
            public void onSuccess(UpdateUserInfoResponseObject response) {
                handleUpdateResult(response);
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                // The error code is ignored; only the message is shown.
                showToast(msg);
            }
        });
    }

    public void handleUpdateResult(UpdateUserInfoResponseObject result) {
        hideLoading();
        // The response body is not read; success alone flips the state, so with switchOn false the
        // request sent "1" and this line makes it true.
        switchOn = !switchOn;
        if (!switchOn){
            location_switch.setImageResource(R.drawable.close);
        }else{
            location_switch.setImageResource(R.drawable.open);
        }
        if (switchOn == true){
            App.getLoginResponse().setIsSwitch("1");
            Intent intent=new Intent(getActivity(), LocalService.class);
            // From Android O, the service is started with startForegroundService. The platform
            // then expects LocalService to call startForeground shortly afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                getActivity().startForegroundService(intent);
            } else {
                getActivity().startService(intent);
            }
        }else{
            App.getLoginResponse().setIsSwitch("0");
            Intent intent=new Intent(getActivity(), LocalService.class);
            getActivity().stopService(intent);
        }
        // Saving the updated login response lets the next initData, even after a restart, show the
        // value the server accepted.
        UserCache.save(App.getLoginResponse());
    }

}
