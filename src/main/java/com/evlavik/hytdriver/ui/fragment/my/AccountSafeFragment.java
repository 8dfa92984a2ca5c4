/*
 * Shows an account security screen with old, new and confirm password inputs and checks them when
 * the submit view is tapped. The base class inflates the layout in onCreateView, and ButterKnife
 * then fills the @Bind fields through the generated binder. initData and onViewClicked depend on
 * that binding being done. Validation stops at the first failure and shows a toast. Passing every
 * check only disables the submit view.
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
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;

public class AccountSafeFragment extends BaseFragment {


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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_safe;
    }

    @Override
    protected void initData() {
        titleTvMessage.setText("账户安全");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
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


    /**
     * The back control and the submit view share this handler, and the view id picks the branch.
     * Any other id falls through and does nothing.
     */
    @OnClick({R.id.actionbar_back, R.id.fup_register_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBack();
                break;
            case R.id.fup_register_tv:
                // The checks run in the order old, new, confirm, then match. With an empty old
                // password and mismatched new ones, only the old-password toast appears.
                if (StringUtils.isEmpty(StringUtils.getEditString(fupOldPasswordEt))) {
                    showToast("请输入旧密码");
                    return;
                }
                String password = StringUtils.getEditString(fupPasswordEt);
                if (StringUtils.isEmpty(password)) {
                    showToast("请输入新密码");
                    return;
                }
                String confirm = StringUtils.getEditString(fupPasswordConfirmEt);
                if (StringUtils.isEmpty(confirm)) {
                    showToast("请输入确认新密码");
                    return;
                }
                // TextUtils.equals compares the text content. "abc123" against "abc124" fails here
                // even though both pass the emptiness checks.
                if (!TextUtils.equals(password, confirm)) {
                    showToast("两次输入的新密码不一致，请重新输入");
                    return;
                }
                // Disabling the view blocks any further submit after a valid entry; nothing in
                // this class turns it back on.
                fupRegisterTv.setClickable(false);
                break;
        }
    }
}
