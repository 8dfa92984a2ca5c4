/*
 * Collects a star score and optional text for the order and shipper ids given in the extras, sends
 * them in one HTTP post, and closes only when the server accepts them.
 */
package com.evlavik.hytdriver.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.model.event.OrderEvent;
import com.evlavik.hytdriver.model.request.my.CommentRequestObject;
import com.evlavik.hytdriver.model.request.my.CommentRequestParam;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价货主：星级和评语，成功后发出 OrderEvent(0) 并关闭
 */
public class PingLunActivity extends BaseActivity {
    private String orderId;
    private String shipperId;
    private RatingBar ratingBar;
    private EditText contentEt;

    @Override
    protected void getBundleExtras(Bundle extras) {
        orderId = extras.getString("orderId");
        // The shipper id is read from the extra key objid, not shipperId, so a caller must put it
        // under objid or it stays null.
        shipperId = extras.getString("objid");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ping_lun;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.title_tv_message)).setText("评价货主");
        ratingBar = findViewById(R.id.apl_rating_bar);
        contentEt = findViewById(R.id.apl_content_et);
        findViewById(R.id.actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.apl_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The bar can report fractions, and Math.round turns them into a whole star count: for
        // example 2.5 becomes 3 and 0.4 becomes 0, which the check below rejects.
        int star = Math.round(ratingBar.getRating());
        if (star <= 0) {
            showToast("请选择评分");
            return;
        }
        CommentRequestParam param = new CommentRequestParam();
        param.setOrderId(orderId);
        param.setShipperId(shipperId);
        param.setStar(star);
        // The text is trimmed and may be empty; only the star score is required.
        param.setContent(contentEt.getText().toString().trim());
        CommentRequestObject object = new CommentRequestObject();
        object.setParam(param);
        // The loading view is shown before the post, and both callbacks hide it, so every outcome
        // clears it.
        showLoading();
        httpTool.post(object, Apis.COMMENT, new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject data) {
                hideLoading();
                showToast("评价成功");
                EventBus.getDefault().post(new OrderEvent(0));
                finish();
            }

            @Override
            public void onError(String msg, String errcode) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
