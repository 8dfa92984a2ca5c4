/*
 * Lets the user type and send feedback. onCreateView binds the title and the text field, and
 * initData sets the title. The submit click checks that the trimmed text is not empty before
 * submitFeedback posts it to the FEEDBACK endpoint. A loading indicator is shown for the request
 * and hidden in both callbacks; success shows a thank-you toast and goes back, while failure shows
 * the server's error message and leaves the form as it was.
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
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.model.request.my.FeedBackRequestObject;
import com.evlavik.hytdriver.model.request.my.FeedBackRequestParam;
import com.evlavik.hytdriver.model.response.my.MyLineResponseObject;

/**
 * 意见反馈 - 填写
 */
public class FeedBackOneFragment extends BaseFragment {

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.af_content_et)
    EditText afContentEt;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_one;
    }

    @Override
    protected void initData() {
        titleTvMessage.setText("意见反馈");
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
     * 提交反馈
     */
    protected void submitFeedback() {
        FeedBackRequestObject request = new FeedBackRequestObject();
        FeedBackRequestParam param = new FeedBackRequestParam();
        // The text is trimmed the same way as in the empty check, so leading and trailing spaces
        // are never sent.
        param.setContent(afContentEt.getText().toString().trim());
        request.setParam(param);
        showLoading();
        httpTool.post(request, Apis.FEEDBACK, new HttpTool.HttpCallBack<MyLineResponseObject>() {
            @Override
            public void onSuccess(MyLineResponseObject o) {
                handleResponse(o);
            }

            // Not an override; onSuccess delegates here, and the response body itself is not read.
            public void handleResponse(MyLineResponseObject response) {
                hideLoading();
                showToast("感谢您的意见反馈！");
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
            case R.id.al_accent_login_tv://提交
                // Whitespace-only input counts as empty: "  " trims to "", so a toast is shown and
                // no request is made.
                if (TextUtils.isEmpty(afContentEt.getText().toString().trim())) {
                    showToast("请输入您的意见");
                    return;
                }
                submitFeedback();
                break;
        }
    }
}
