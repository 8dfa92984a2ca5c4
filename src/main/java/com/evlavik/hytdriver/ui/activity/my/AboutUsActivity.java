/*
 * Shows an about page with the app version in a label and HTML content in a web view. The content
 * is read from the app cache under a fixed key and wrapped by StringUtils.getHtmlData before
 * loading. Views are bound in onCreate and unbound in onDestroy, and the back view's click, the
 * only click handled, closes the screen.
 */
package com.evlavik.hytdriver.ui.activity.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.AppConstants;
import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;

public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.version_tv)
    TextView versionTv;
    @Bind(R.id.aa_content_tv)
    WebView aaContentTv;


    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        versionTv.setText("货源通 "+AppConstants.AppInfo.version);
        // A null base URL means relative links in the cached HTML have no origin to resolve
        // against; the content is declared as UTF-8 HTML.
        aaContentTv.loadDataWithBaseURL(null, StringUtils.getHtmlData(App.getCache().get("ABOUT_AS_DRIVER")), "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.actionbar_back)
    public void onViewClicked(View view) {
        // Only the back id is wired here, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
        }
    }
}
