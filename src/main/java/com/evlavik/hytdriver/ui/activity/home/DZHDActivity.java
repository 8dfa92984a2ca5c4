/*
 * Shows a goods image fetched from the server and lets the user save it to the device with a long
 * press. Once the views are bound, initViewsAndEvents reads the screen size, prepares one
 * PromptDialog and requests the image URL for goodsId with that size. Glide then loads the bitmap
 * into the photo view and keeps it in photoBitmap. A long press opens a sheet whose save button
 * calls back into onClick, which writes photoBitmap to a file path made by FileUtils.
 */
package com.evlavik.hytdriver.ui.activity.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.utils.comm.FileUtils;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.model.request.SeePhotoRequestObject;
import com.evlavik.hytdriver.model.request.SeePhotoRequestParam;
import com.evlavik.hytdriver.model.response.SeePhotoResponseObject;
import com.github.chrisbanes.photoview.PhotoView;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 查看货源图片，长按可保存到本地
 */
public class DZHDActivity extends BaseActivity implements PromptButtonListener {

    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.adh_img_iv)
    PhotoView adhImgIv;

    /**
     * Goods id from the starting extras, sent in the image request.
     */
    private String goodsId;
    private PromptDialog promptDialog;
    private int screenWidth;
    private int screenHeight;
    /**
     * Set only when Glide delivers the image, so it stays null while loading or after a failed
     * load, which onClick reports.
     */
    private Bitmap photoBitmap;
    @Override
    protected void getBundleExtras(Bundle extras) {
        goodsId = extras.getString("goodsId");
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dzhd_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which is why the Glide callback checks adhImgIv before
        // using it.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        DisplayMetrics dm = new DisplayMetrics();
        // Pixel size of the default display, sent as the requested image width and height.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Built only once, so later calls reuse the same dialog and its styling.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            //设置对话框的一些自定义属性
            promptDialog.getAlertDefaultBuilder().sheetCellPad(13).round(0);
        }
        loadPhoto();

        adhImgIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveOptions();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }
    private void showSaveOptions() {
        // Closes any sheet already showing before a new one opens.
        if (promptDialog != null) promptDialog.dismiss();
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#2AC2AC"));
        promptDialog.showAlertSheet("", true, cancel,
                new PromptButton("保存到本地", DZHDActivity.this));
    }
    private void loadPhoto() {
        showLoading();
        SeePhotoRequestParam param = new SeePhotoRequestParam();
        param.setGoodsId(goodsId);
        param.setImageHeight(screenHeight);
        param.setImageWidth(screenWidth);
        SeePhotoRequestObject object = new SeePhotoRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.SEE_PHOTO, new HttpTool.HttpCallBack<SeePhotoResponseObject>() {
            @Override
            public void onSuccess(SeePhotoResponseObject o) {
                hideLoading();
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.icon_default)
                        .error(R.drawable.icon_default);
                // Glide is tied to the application context, so the load can finish after this
                // activity is destroyed; setResource guards against that case.
                Glide.with(BaseApp.getInstance()).asBitmap().load(o.getRecord().getImgurl()).apply(requestOptions).into(new BitmapImageViewTarget(adhImgIv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        if (adhImgIv != null) {
                            photoBitmap = resource;
                            adhImgIv.setImageBitmap(resource);
                        }
                    }
                });
            }

            @Override
            public void onError(String error, String code) {
                hideLoading();
                showToast(error);
            }
        });
    }
    @OnClick({R.id.actionbar_back})
    public void onViewClicked(View view) {
        // Only the back button is wired to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
        }
    }
    @Override
    public void onClick(PromptButton button) {

        if ("保存到本地".equals(button.getText())) {
            if (photoBitmap != null) {
                String path = FileUtils.createPhotoPath(this);
                // saveImageToGallery reports success as a boolean, which decides the toast shown.
                if (FileUtils.saveImageToGallery(path,photoBitmap)) {
                    showToast("保存图片成功！");
                } else {
                    showToast("保存图片失败！");
                }
            } else {
                // Reached when the save is chosen before the image has loaded or after its load
                // failed.
                showToast("获取图片失败！");
            }
        }
    }


}
