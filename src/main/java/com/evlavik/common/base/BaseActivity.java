/*
 * Base class for screens. onCreate puts the activity in ActivityStack, creates an HttpTool bound
 * to it and passes intent extras to getBundleExtras. It then registers with EventBus and builds a
 * PromptDialog if the subclass asks for them, sets the layout, binds views with ButterKnife and
 * calls initViewsAndEvents. onDestroy undoes these steps in roughly reverse order. Subclasses
 * supply only the layout id and the init hook, and override the boolean switches to opt in to
 * EventBus or the prompt dialog. The loading dialog and the OSS uploader are created on first use
 * and reused for the activity's lifetime.
 */
package com.evlavik.common.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.evlavik.common.model.request.AppDicInfoParam;
import com.evlavik.common.model.request.AppDicInfoRequestObject;
import com.evlavik.common.model.response.DataIndexResponseObject;
import com.evlavik.common.model.response.DataIndexResponseParam;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.utils.oss.OSSUploadFile;
import com.evlavik.common.view.backpress.FragmentBackHandler;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 界面基类：布局、绑定、请求工具、加载框和跳转
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate before any subclass hook, so getBundleExtras and initViewsAndEvents can
     * already use it.
     */
    protected HttpTool httpTool;
    /** 字典请求类型，空为全部 */
    protected String requestType;
    protected PromptDialog promptDialog;
    /**
     * Built on the first showLoading call and reused after that; hideLoading does nothing while it
     * is null.
     */
    protected Dialog loadingPop;
    private OSSUploadFile ossUploadFile;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected void getBundleExtras(Bundle extras) {
    }

    protected boolean isImmersionBarEnabled() {
        return false;
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * When true, promptDialog is built in onCreate; otherwise it stays null.
     */
    protected boolean isInitPhotoChooseHere() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
        httpTool = HttpTool.newInstance(this);
        // Extras are read before setContentView, so getBundleExtras must not touch views; the hook
        // is skipped when the intent has no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        if (isInitPhotoChooseHere()) {
            promptDialog = new PromptDialog(this);
            promptDialog.getAlertDefaultBuilder().sheetCellPad(13).round(0);
        }
        // The layout is set before ButterKnife.bind, and binding happens before
        // initViewsAndEvents, so bound view fields are ready when the subclass hook runs.
        setContentView(getContentViewLayoutID());
        ButterKnife.bind(this);
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        // Uses the same switch as onCreate, so unregister runs only when register did.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        hideLoading();
        httpTool.clear();
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Offers back to each visible fragment that implements FragmentBackHandler. The first one
        // whose onBackPressed returns true consumes it; if none does, the activity's default back
        // handling runs.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment instanceof FragmentBackHandler
                    && ((FragmentBackHandler) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loadingPop == null) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
            loadingPop = dialog;
        }
        // Does not show the dialog on an activity that is already finishing; the dialog object is
        // still kept for later calls.
        if (!isFinishing()) {
            loadingPop.show();
        }
    }

    public void hideLoading() {
        // Dismisses only a dialog that is showing, so a repeated call, or a call before
        // showLoading, does nothing.
        if (loadingPop != null && loadingPop.isShowing()) {
            loadingPop.dismiss();
        }
    }

    protected void go(Class<?> clazz) {
        go(clazz, null);
    }

    /**
     * Extras are attached only when a bundle is given; the one-argument forms pass null.
     */
    protected void go(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void goForResult(Class<?> clazz, int requestCode) {
        goForResult(clazz, null, requestCode);
    }

    protected void goForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Creates one uploader per activity on the first call, using the application context, and
     * returns that same instance afterwards.
     */
    public OSSUploadFile getOssInstence() {
        if (ossUploadFile == null) {
            ossUploadFile = new OSSUploadFile(getApplicationContext());
        }
        return ossUploadFile;
    }

    /**
     * 加载字典数据到 BaseApp.getCache()
     */
    protected void requestDicDataIndex() {
        // On success the whole BaseApp cache is cleared and refilled from dataList, so a request
        // for one type also removes entries of every other type. When two entries share a name,
        // the later content wins. On error the cache is left unchanged.
        AppDicInfoParam param = new AppDicInfoParam();
        param.setRequestType(requestType);
        AppDicInfoRequestObject object = new AppDicInfoRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.DATA_INDEX, new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject data) {
                BaseApp.getCache().clear();
                for (DataIndexResponseParam p : data.getDataList()) {
                    BaseApp.getCache().put(p.getName(), p.getContent());
                }
            }

            @Override
            public void onError(String msg, String errcode) {
            }
        });
    }
}
