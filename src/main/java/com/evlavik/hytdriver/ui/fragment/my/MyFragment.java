/*
 * Renders a profile page: name, avatar, car fields and an invitation code are fetched from
 * USER_INFO in initData and on every resume, cached in UserCache and App, then drawn. One click
 * handler routes the page's rows to other screens, most of them MyWalletActivity with a numeric
 * type. The customer-service row dials a phone number read from the shared dictionary cache,
 * loading that cache first through DATA_INDEX when it is empty.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.model.request.AppDicInfoParam;
import com.evlavik.common.model.request.AppDicInfoRequestObject;
import com.evlavik.common.model.response.DataIndexResponseObject;
import com.evlavik.common.model.response.DataIndexResponseParam;
import com.evlavik.common.utils.comm.GlideUtils;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.dialog.UIChooseDialog;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.request.login.UserInfoRequestObject;
import com.evlavik.hytdriver.model.request.login.UserInfoRequestParam;
import com.evlavik.hytdriver.model.response.login.LoginResponseObject;
import com.evlavik.hytdriver.ui.activity.home.MessageActivity;
import com.evlavik.hytdriver.ui.activity.my.AboutUsActivity;
import com.evlavik.hytdriver.ui.activity.my.MyInformationActivity;
import com.evlavik.hytdriver.ui.activity.my.MyWalletActivity;
import com.evlavik.hytdriver.ui.activity.my.ShareActivity;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment {

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.am_head_iv)
    ImageView amHeadIv;
    @Bind(R.id.am_name_tv)
    TextView amNameTv;
    @Bind(R.id.am_rz_tv)
    TextView amRzTv;
    @Bind(R.id.am_carid_tv)
    TextView amCaridTv;
    @Bind(R.id.am_carheight_tv)
    TextView amCarheightTv;
    @Bind(R.id.text_code)
    TextView text_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_main;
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

    @Override
    protected void initData() {
        loadUserInfo();
    }
    /**
     * Runs on every resume, including after an activity opened from this page closes, so the
     * displayed profile is refetched each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    /**
     * Posts the logged-in user's id from App.getLoginResponse() to USER_INFO; the error path hides
     * the loading indicator and toasts the error argument, ignoring msg.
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
                // The fresh record replaces the cached login data in UserCache and App before any
                // view is touched, so other code reading App sees it too.
                UserCache.save(entity.getRecord());
                App.setLoginResponse(entity.getRecord());
                App.setUser(entity.getRecord());

                amNameTv.setText(entity.getRecord().getName());
                GlideUtils.concerImg(amHeadIv, entity.getRecord().getImgurl());
                // Appending an empty string turns the car id into text, so the CharSequence
                // overload of setText is used whatever type getCarId returns.
                amCaridTv.setText(entity.getRecord().getCarId() + "");
                amCarheightTv.setText(entity.getRecord().getCarLongType());
                // Fixed prefix plus the code, so a code ABC12 shows as the prefix followed by
                // ABC12.
                text_code.setText("我的邀请码:"+entity.getRecord().getInvitationCode());
            }
        });
    }

    /**
     * Ten ids share this handler and are told apart by id; a Bundle is built for every click even
     * though only some cases fill it.
     */
    @OnClick({R.id.actionbar_back, R.id.layout_mine, R.id.am_wallet_ll, R.id.am_order_ll, R.id.am_aboutus_ll, R.id.am_inviting_ll, R.id.am_jubao_ll, R.id.am_feedback_ll, R.id.am_custservice_ll, R.id.am_setting_ll})
    public void onViewClicked(View v) {
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.layout_mine:
                openActivity(MyInformationActivity.class);
                break;
            // Five rows open MyWalletActivity and differ only in the int extra type: wallet 1,
            // order 2, feedback 3, setting 4, jubao 5, so tapping am_setting_ll passes type 4.
            case R.id.am_wallet_ll:
                b.putInt("type", 1);
                openActivity(MyWalletActivity.class, b);
                break;
            case R.id.am_order_ll:
                b.putInt("type", 2);
                openActivity(MyWalletActivity.class, b);
                break;
            case R.id.am_feedback_ll:
                b.putInt("type", 3);
                openActivity(MyWalletActivity.class, b);
                break;
            case R.id.am_setting_ll:
                b.putInt("type", 4);
                openActivity(MyWalletActivity.class, b);
                break;
            case R.id.am_jubao_ll:
                b.putInt("type", 5);
                openActivity(MyWalletActivity.class, b);
                break;

            case R.id.am_custservice_ll:
                List<String> strings = new ArrayList<>();
                strings.add("您要联系客服吗？");
                // Asks for confirmation first; onClicked ignores the text it receives and goes
                // straight to the call flow.
                UIDefaultDialogHelper.showDefaultChoose(getActivity(), strings, new UIChooseDialog.ClickListener() {
                    @Override
                    public void onClicked(String text) {
                        // The dictionary cache is empty until it has been loaded once
                        if (BaseApp.getCache().size()<=0){
                            loadDicInfo();
                        }else {
                            // An empty entry gives a toast instead of dialling; otherwise
                            // ACTION_DIAL opens the dialer pre-filled, so a number 4001234567
                            // becomes tel:4001234567, without placing the call itself.
                            if(StringUtils.isEmpty(BaseApp.getCache().get("SERVICE_PHONE"))){
                                showToast("暂无客服电话");
                                return;
                            }
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BaseApp.getCache().get("SERVICE_PHONE"))));

                        }
                    }
                });
                break;
            // About-us and share both receive the still-empty Bundle b.
            case R.id.am_aboutus_ll:
                openActivity(AboutUsActivity.class, b);
                break;
            case R.id.am_inviting_ll:
                openActivity(ShareActivity.class, b);
                break;
            // actionbar_back here opens MessageActivity rather than navigating back.
            case R.id.actionbar_back:
                openActivity(MessageActivity.class);
                break;
        }
    }

    /**
     * Fetches the dictionary with the requestType inherited from BaseFragment, replaces the App
     * cache with one entry per name/content pair, and dials SERVICE_PHONE if that key now has a
     * value; if it has none, nothing more happens, unlike the toast shown when the cache was
     * already filled.
     */
    private void loadDicInfo() {
        showLoading();
        AppDicInfoParam appDicInfoParam = new AppDicInfoParam();
        appDicInfoParam.setRequestType(requestType);
        AppDicInfoRequestObject appDicInfoRequestObject = new AppDicInfoRequestObject();
        appDicInfoRequestObject.setParam(appDicInfoParam);
        httpTool.post(appDicInfoRequestObject, Apis.DATA_INDEX, new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject entity) {
                handleDicInfo(entity);
            }

            public void handleDicInfo(DataIndexResponseObject object) {
                hideLoading();
                // Clearing first means entries absent from this response do not linger in the
                // cache.
                App.getCache().clear();
                for (DataIndexResponseParam para : object.getDataList()) {
                    App.getCache().put(para.getName(), para.getContent());
                }
                // loaded for the customer-service call, which goes on now
                if (!StringUtils.isEmpty(BaseApp.getCache().get("SERVICE_PHONE"))) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BaseApp.getCache().get("SERVICE_PHONE"))));
                }
            }

            // On failure the cache is left unchanged, so the next customer-service tap finds it
            // still empty and tries the load again.
            @Override
            public void onError(String error, String msg) {
                hideLoading();
                showToast(error);
            }
        });
    }
}
