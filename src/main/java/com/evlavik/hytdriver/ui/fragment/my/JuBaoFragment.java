/*
 * Lets the user report a cargo owner. onCreateView binds the title and two input fields, and
 * initData fills the phone field from the fragment arguments when there are any. The submit click
 * checks both trimmed fields before submitReport posts them to the JUBAO endpoint. Loading is
 * shown during the request and hidden in both callbacks; success thanks the user and goes back,
 * while failure shows the error message and keeps the entered text.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.model.request.my.JuBaoRequestObject;
import com.evlavik.hytdriver.model.request.my.JuBaoRequestParam;
import com.evlavik.hytdriver.model.response.my.MyLineResponseObject;

/**
 * 举报
 */
public class JuBaoFragment extends BaseFragment {

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;

    @Bind(R.id.af_content_et)
    EditText afContentEt;
    @Bind(R.id.af_phone_et)
    ClearEditText afPhoneEt;

    public static JuBaoFragment newInstance() {
        return new JuBaoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jubao;
    }

    @Override
    protected void initData() {
        titleTvMessage.setText("举报货主");
        // With arguments, the phone number comes from the "phone" key. Without them, the field is
        // made focusable so the user can type the number.
        if(arguments !=null){
            afPhoneEt.setText(arguments.getString("phone"));
        }else {
            afPhoneEt.setFocusable(true);
            afPhoneEt.setFocusableInTouchMode(true);
        }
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
     * 提交举报
     */
    protected void submitReport() {
        JuBaoRequestObject request = new JuBaoRequestObject();
        JuBaoRequestParam param = new JuBaoRequestParam();
        // Phone and reason are trimmed exactly as in the checks in onViewClicked, so the values
        // sent are the ones that were validated.
        param.setPhone(afPhoneEt.getText().toString().trim());
        param.setInfo(afContentEt.getText().toString().trim());
        request.setParam(param);
        showLoading();
        httpTool.post(request, Apis.JUBAO, new HttpTool.HttpCallBack<MyLineResponseObject>() {
            @Override
            public void onSuccess(MyLineResponseObject o) {
                handleResponse(o);
            }

            // onSuccess delegates here; the response content is not read.
            public void handleResponse(MyLineResponseObject response) {
                hideLoading();
                showToast("感谢您的举报！");
                goBack();
            }

            @Override
            public void onError(String errorMsg, String result) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }


    @OnClick({R.id.actionbar_back, R.id.al_accent_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBack();
                break;
            case R.id.al_accent_login_tv://举报
                // The phone is checked before the reason, so with both empty only the phone prompt
                // is shown. Only emptiness after trimming is checked.
                if (TextUtils.isEmpty(afPhoneEt.getText().toString().trim())) {
                    showToast("请输入您要举报的货主手机号码");
                    return;
                }
                if (TextUtils.isEmpty(afContentEt.getText().toString().trim())) {
                    showToast("请输入您的举报理由");
                    return;
                }
                submitReport();
                break;
        }
    }
}
