/*
 * Shows a page with a title and a back button that closes it; its body is HTML text passed in the
 * extras and shown in a WebView.
 */
package com.evlavik.hytdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.hytdriver.R;

/**
 * 网页：showType 0 显示 content 的 HTML
 */
public class WebActivity extends BaseActivity {
    private String title;
    private int showType;
    private String content;

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        // showType defaults to 0 when the extra is absent. That is the only value that loads
        // anything, so any other value leaves the WebView blank.
        showType = extras.getInt("showType", 0);
        content = extras.getString("content");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.title_tv_message)).setText(title);
        findViewById(R.id.actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webContent = findViewById(R.id.web_content);
        if (showType == 0) {
            // The content is passed through StringUtils.getHtmlData and then loaded as data with a
            // null base URL, so the HTML has no page address against which to resolve relative
            // links.
            webContent.loadDataWithBaseURL(null, StringUtils.getHtmlData(content), "text/html", "utf-8", null);
        }
    }
}
