/*
 * Reads the invitation code once while the views are set up and uses that same value both for the
 * label and for the shared text.
 */
package com.evlavik.hytdriver.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;

/**
 * 邀请好友：显示我的邀请码，通过系统分享发出
 */
public class ShareActivity extends BaseActivity {
    private String code;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.title_tv_message)).setText("邀请好友");
        // With no login response the code falls back to empty, so the label is blank and the
        // shared text ends with nothing after the prompt.
        code = App.getLoginResponse() == null ? "" : App.getLoginResponse().getInvitationCode();
        ((TextView) findViewById(R.id.as_code_tv)).setText(code);
        findViewById(R.id.actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.as_share_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, "快来注册货源通司机端，注册时填写我的邀请码：" + code);
                // createChooser shows the system picker every time, even when the user has set a
                // default app for text/plain.
                startActivity(Intent.createChooser(send, "分享到"));
            }
        });
    }
}
