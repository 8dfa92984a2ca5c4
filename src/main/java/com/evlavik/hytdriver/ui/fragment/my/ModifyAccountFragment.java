/*
 * Shows and edits the user's two account numbers. initData sets the title and starts loadUserInfo,
 * which fetches the current record for the logged-in user id, refreshes the cached and app-wide
 * user with it, and fills both EditTexts. initData then creates the update parameter object.
 * Pressing confirm runs submitAccount, which copies the trimmed field text into that object and
 * posts it to UPDATE_USER_INFO, and success shows a toast and goes back. Both requests show
 * loading first and hide it on both the success and error paths.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.request.login.UserInfoRequestObject;
import com.evlavik.hytdriver.model.request.login.UserInfoRequestParam;
import com.evlavik.hytdriver.model.request.my.UpdateUserInfoRequestObject;
import com.evlavik.hytdriver.model.request.my.UpdateUserInfoRequestParam;
import com.evlavik.hytdriver.model.response.login.LoginResponseObject;

/**
 * 修改账户
 */
public class ModifyAccountFragment extends BaseFragment {

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fma_zfb_et)
    EditText fmaZfbEt;
    @Bind(R.id.fma_wx_et)
    EditText fmaWxEt;
    /**
     * Created in initData and reused by every submit. submitAccount must not run before initData,
     * or it throws NullPointerException.
     */
    private UpdateUserInfoRequestParam updateParam;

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
        return R.layout.fragment_modify_account;
    }


    @Override
    protected void initData() {
        titleTvMessage.setText("账户");
        // The fields are filled only when the USER_INFO callback runs, so a submit before then
        // sends whatever text the fields already hold.
        loadUserInfo();
        updateParam = new UpdateUserInfoRequestParam();
    }

    protected void submitAccount() {
        showLoading();
        // The zfb field goes to setApplyNo and the wx field to setWeixinNo. This is the same
        // pairing loadUserInfo uses when filling them, so a load-then-submit round trip sends the
        // values back unchanged apart from trimming, unless the user edits them.
        updateParam.setApplyNo(fmaZfbEt.getText().toString().trim());
        updateParam.setWeixinNo(fmaWxEt.getText().toString().trim());
        UpdateUserInfoRequestObject request = new UpdateUserInfoRequestObject();
        request.setParam(updateParam);
        httpTool.post(request, Apis.UPDATE_USER_INFO, new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject o) {
                handleResponse(o);
            }

            public void handleResponse(BaseResponseObject response) {
                hideLoading();
                showToast("修改成功");
                goBack();
            }

            @Override
            public void onError(String errorMsg, String result) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    private void loadUserInfo() {
        showLoading();
        UserInfoRequestObject request = new UserInfoRequestObject();
        // App.getLoginResponse() must be non-null here, since its user id selects whose record is
        // loaded.
        request.setParam(new UserInfoRequestParam(App.getLoginResponse().getUserId()));
        httpTool.post(request, Apis.USER_INFO, new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject o) {
                handleResponse(o);
            }

            public void handleResponse(LoginResponseObject response) {
                hideLoading();
                // The same record is written to UserCache and to both App holders before the
                // fields are filled, so later reads of those holders return this record.
                UserCache.save(response.getRecord());
                App.setLoginResponse(response.getRecord());
                App.setUser(response.getRecord());
                // A null account value leaves the field empty, since TextView treats null text as
                // "".
                fmaZfbEt.setText(response.getRecord().getApplyNo());
                fmaWxEt.setText(response.getRecord().getWeixinNo());
            }

            @Override
            public void onError(String errorMsg, String result) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    @OnClick({R.id.actionbar_back, R.id.fma_sure_tv, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBack();
                break;
            case R.id.fma_sure_tv:
                submitAccount();
                break;
            case R.id.title_right:
                break;
        }
    }
}
