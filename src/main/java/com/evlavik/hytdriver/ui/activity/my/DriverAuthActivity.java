/*
 * Lets a driver submit details for review: name, phone, a head photo and two card photos.
 * getBundleExtras reads a type that decides which parts may change (0 name, 1 phone, 2 head photo,
 * 3 cards, 4 everything), and initViewsAndEvents fills the form and an AuthRequestParam from the
 * login response. A photo pick goes through a prompt sheet, a camera permission or the gallery,
 * and onActivityResult. It then runs a background upload, and setPicPath writes the returned
 * server path into the slot named by selectedPicViewId. Submit checks the fields the type needs
 * and posts the request; on success the local login is wiped and a dialog leads out.
 */
package com.evlavik.hytdriver.ui.activity.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureConfig;
import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.model.BaseUserModel;
import com.evlavik.common.model.event.PermissionsEvent;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.utils.CommonUtil;
import com.evlavik.common.utils.DMPermissions;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.comm.FileUtils;
import com.evlavik.common.utils.comm.GlideUtils;
import com.evlavik.common.utils.comm.PictureUtils;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.utils.oss.OSSFileBean;
import com.evlavik.common.utils.oss.OSSFileResultBean;
import com.evlavik.common.utils.oss.OSSUploadFile;
import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.event.LoginEvent;
import com.evlavik.hytdriver.model.request.my.AuthRequestObject;
import com.evlavik.hytdriver.model.request.my.AuthRequestParam;
import com.evlavik.hytdriver.model.response.login.LoginResponseParam;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 司机认证
 */
public class DriverAuthActivity extends BaseActivity implements PromptButtonListener {
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.ada_name_et)
    ClearEditText adaNameEt;
    @Bind(R.id.ada_phone_et)
    ClearEditText adaPhoneEt;
    @Bind(R.id.ada_head_iv)
    ImageView adaHeadIv;
    @Bind(R.id.ada_drivercard_tv)
    TextView adaDrivercardTv;
    @Bind(R.id.ada_driver_card_iv)
    ImageView adaDriverCardIv;
    @Bind(R.id.ada_drivecard_tv)
    TextView adaDrivecardTv;
    @Bind(R.id.ada_drive_card_iv)
    ImageView adaDriveCardIv;
    @Bind(R.id.ada_sure_tv)
    TextView adaSureTv;

    //0 姓名
    //1 手机号信息
    //2 本人头像
    //3 本人证件
    //4 全部信息
    private int authType = -1;
    /**
     * Set while an image upload runs; onKeyDown reads it to swallow the back key, and both upload
     * callbacks clear it.
     */
    private boolean uploading;
    /**
     * Resource id of the image view whose photo is being chosen. It is set before the chooser
     * opens and read again when the picked file returns and when its upload finishes, so one pick
     * updates one slot.
     */
    private int selectedPicViewId;
    /**
     * Request body holding name, phone, captcha and image paths. It starts from the login data and
     * is then changed by setPicPath, the phone-change result and the submit checks.
     */
    private AuthRequestParam authParam;
    /**
     * Each holds one slot's image path: the login image with the host prefix removed, the local
     * file just after a pick, or the server path after an upload.
     */
    private String headImgUrl, licenseImgUrl, drivingImgUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_driver_auth;
    }

    @Override
    protected boolean isInitPhotoChooseHere() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the view fields are null, so nothing running later may use them.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this call; findRequiredView fails unless the layout
        // holding these ids is already on the activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing type leaves -1, which matches none of the checks below. Every picker stays
        // locked, and submit sends only the login phone with the seeded values.
        authType = extras.getInt("type", -1);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        authParam = new AuthRequestParam();
        // Both hints colour two ranges red by character index. In this text 3 to 5 covers 清晰 and
        // 12 to 15 covers 无遮挡, so rewording means recounting the offsets.
        SpannableStringBuilder style = new SpannableStringBuilder("请上传清晰的行驶证正页，无遮挡证件头像");
        style.setSpan(new ForegroundColorSpan(Color.RED), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.RED), 12, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        adaDrivecardTv.setText(style);
        // The two texts differ only in the character at index 6, so the same offsets still mark
        // the same words.
        SpannableStringBuilder style2 = new SpannableStringBuilder("请上传清晰的驾驶证正页，无遮挡证件头像");
        style2.setSpan(new ForegroundColorSpan(Color.RED), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(Color.RED), 12, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        adaDrivercardTv.setText(style2);
        // Concatenating with an empty string turns a null phone or name into the text null instead
        // of throwing.
        adaPhoneEt.setText("" + App.getLoginResponse().getPhone());
        adaNameEt.setText("" + App.getLoginResponse().getName());

        if (!StringUtils.isEmpty(App.getLoginResponse().getImgurl())) {
            GlideUtils.concerImg(adaHeadIv, App.getLoginResponse().getImgurl());
            // The stored value drops a fixed image-host prefix from the URL; a URL without that
            // prefix is kept whole.
            headImgUrl = App.getLoginResponse().getImgurl().replace("http://img-store.example/userimg/", "");

        }
        if (!StringUtils.isEmpty(App.getLoginResponse().getDrivingImg())) {
            GlideUtils.concerImg(adaDriverCardIv, App.getLoginResponse().getDrivingImg());
            drivingImgUrl = App.getLoginResponse().getDrivingImg().replace("http://img-store.example/userimg/", "");
        }
        if (!StringUtils.isEmpty(App.getLoginResponse().getLicenseImg())) {
            GlideUtils.concerImg(adaDriveCardIv, App.getLoginResponse().getLicenseImg());
            licenseImgUrl = App.getLoginResponse().getLicenseImg().replace("http://img-store.example/userimg/", "");
        }


        // Seeds the request with the existing images and name, so a type that changes only one
        // part still sends the others.
        if (App.getLoginResponse() != null) {
            authParam.setDrivingImg(drivingImgUrl);
            authParam.setLicenseImg(licenseImgUrl);
            authParam.setName(App.getLoginResponse().getName());
            authParam.setImgurl(headImgUrl);
        }
        // Only name-editing types make the name field focusable here; other types keep the
        // layout's setting.
        if (authType == 0 || authType == 4) {
            adaNameEt.setFocusable(true);
            adaNameEt.setFocusableInTouchMode(true);
        }
        if (authType == 1) {

        } else if (authType == 4) {
        }

        if (authType == 2) {

        } else if (authType == 3) {

        } else if (authType == 4) {


        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe
    public void refreshUI(PermissionsEvent event) {
        // 10083 is the request code passed to requestCamera in onClick, so only the answer to that
        // request opens the camera.
        if (event.getType() == 10083) {
            DMLog.d("拍照-有相机权限，去拍照" + event.getType());
            PictureUtils.openCamera(this);
        }
    }

    @Override
    public void onClick(PromptButton button) {
        // The choice is told apart by button text, so this label must match the one built in
        // showPhotoChooser. Any other button with this listener, the gallery one, opens the
        // single-picture picker. Cancel has no listener and never arrives here.
        if ("拍照".equals(button.getText())) {
            new DMPermissions(this)
                    .requestCamera(10083);
        } else {
            PictureUtils.chooseSinglePic(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored, so the previous image and phone stay in place.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: // 图片选择结果
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
                    if (list != null && list.size() > 0) {
                        LocalMedia media = list.get(0);
                        // Takes the compressed file when the picker made one and passes it through
                        // FileUtils.imgYS; that result is both previewed and uploaded.
                        String url = FileUtils.imgYS(media.isCompressed() ? media.getCompressPath() : media.getPath());
                        // The slot field gets the local path for the preview now; the request
                        // itself changes only when the upload succeeds and setPicPath runs.
                        if (selectedPicViewId == R.id.ada_head_iv) {
                            headImgUrl = url;
                            GlideUtils.concerImg(adaHeadIv, headImgUrl);
                        } else if (selectedPicViewId == R.id.ada_driver_card_iv) {
                            drivingImgUrl = url;
                            GlideUtils.concerImg(adaDriverCardIv, drivingImgUrl);
                        } else if (selectedPicViewId == R.id.ada_drive_card_iv) {
                            licenseImgUrl = url;
                            GlideUtils.concerImg(adaDriveCardIv, licenseImgUrl);
                        }
                        uploadImage(url);
                    }
                    break;
                // 32 is the request code used when opening UpdatePhoneActivity; the new phone and
                // its captcha go straight into the request.
                case 32://更换手机号
                    authParam.setPhone(intent.getStringExtra("phone"));
                    authParam.setCaptcha(intent.getStringExtra("captcha"));
                    adaPhoneEt.setText(intent.getStringExtra("phone"));
                    break;
            }

        }
    }


    @OnClick({R.id.ada_head_iv, R.id.ada_driver_card_iv, R.id.ada_drive_card_iv,
            R.id.ada_sure_tv
            , R.id.ada_phone_et, R.id.actionbar_back
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ada_phone_et:
                // Only types 1 and 4 open the phone-change screen; for other types the tap does
                // nothing.
                if (authType == 1 || authType == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    goForResult(UpdatePhoneActivity.class, bundle, 32);
                }
                break;
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ada_head_iv:
                if (authType == 2 || authType == 4) {
                    // Records the target slot before the chooser opens, because every later step
                    // of the pick and upload reads it.
                    selectedPicViewId = R.id.ada_head_iv;
                    showPhotoChooser();
                }
                break;
            case R.id.ada_driver_card_iv:
                if (authType == 3 || authType == 4) {
                    selectedPicViewId = R.id.ada_driver_card_iv;
                    showPhotoChooser();
                }
                break;
            case R.id.ada_drive_card_iv:
                if (authType == 3 || authType == 4) {
                    selectedPicViewId = R.id.ada_drive_card_iv;
                    showPhotoChooser();
                }
                break;
            case R.id.ada_sure_tv:
                // Name is required and trimmed only for types 0 and 4; other types keep the name
                // seeded from the login data.
                if (authType == 0 || authType == 4) {
                    if (TextUtils.isEmpty(adaNameEt.getText().toString().trim())) {
                        showToast("请输入真实姓名");
                        return;
                    }
                    authParam.setName(adaNameEt.getText().toString().trim());
                }
                // Type 1 needs a phone already placed in the request by the phone-change result,
                // so text in the field alone does not count. Type 4 takes the field text, and
                // every other type resends the login phone.
                if (authType == 1) {
                    if (TextUtils.isEmpty(authParam.getPhone())) {
                        showToast("请输入手机号码");
                        return;
                    }
                } else if (authType == 4) {
                    if (TextUtils.isEmpty(adaPhoneEt.getText().toString().trim())) {
                        showToast("请输入手机号码");
                        return;
                    }
                    authParam.setPhone(adaPhoneEt.getText().toString().trim());

                } else {
                    authParam.setPhone(App.getLoginResponse().getPhone());
                }
                if (authType == 2 || authType == 4) {
                    // The check reads the request, which holds a value only from the login data or
                    // a finished upload. A photo still uploading, or one whose upload failed, does
                    // not count by itself.
                    if (TextUtils.isEmpty(authParam.getImgurl())) {
                        showToast("请上传本人头像");
                        return;
                    }
                    authParam.setImgurl(headImgUrl);
                }

                // With type 3 both card images must be present. For example, a request with a
                // driving image but no licence image stops at the 请上传行驶证 prompt.
                if (authType == 3) {
                    if (TextUtils.isEmpty(authParam.getDrivingImg()) || TextUtils.isEmpty(authParam.getLicenseImg())) {
                        if (TextUtils.isEmpty(authParam.getDrivingImg())) {
                            showToast("请上传驾驶证");
                            return;
                        }
                        if (TextUtils.isEmpty(authParam.getLicenseImg())) {
                            showToast("请上传行驶证");
                            return;
                        }
                        authParam.setLicenseImg(licenseImgUrl);
                        authParam.setDrivingImg(drivingImgUrl);
                    }
                }
                //全部信息
                if (authType == 4) {
                    // Type 4 checks the cards after name, phone and head photo, so the first
                    // missing item is reported in that order.
                    if (TextUtils.isEmpty(authParam.getDrivingImg())) {
                        showToast("请上传驾驶证");
                        return;
                    }
                    if (TextUtils.isEmpty(authParam.getLicenseImg())) {
                        showToast("请上传行驶证");
                        return;
                    }
                    authParam.setLicenseImg(licenseImgUrl);
                    authParam.setDrivingImg(drivingImgUrl);
                }
                // Reached only when every check for the type has passed, since each failed check
                // returns first.
                submitAuth();
                break;
            default:
                break;
        }
    }

    private void showPhotoChooser() {
        // The cancel button has no listener; the other two pass this activity, whose onClick tells
        // them apart by their text.
        PromptButton cancelBtn = new PromptButton("取消", null);
        cancelBtn.setTextColor(Color.parseColor("#327dff"));
        promptDialog.showAlertSheet("", true, cancelBtn,
                new PromptButton("拍照", this),
                new PromptButton("从手机相册获取", this));
    }

    private void uploadImage(final String path) {
        showLoading();
        // The loading popup cannot be dismissed while the upload runs, and with uploading set the
        // back key is swallowed too, so the user stays until a callback fires.
        loadingPop.setCancelable(false);
        uploading = true;
        // Starts the upload from a new worker thread rather than the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSFileBean item = new OSSFileBean();
                item.setFile(new File(path));
                // The destination folder comes from the cached USER_IMG value.
                getOssInstence().upload(item, App.getCache().get("USER_IMG"), new OSSUploadFile.OSSResultCallback() {
                    @Override
                    public void onSuccess(LinkedList<OSSFileResultBean> list) {
                        uploading = false;
                        hideLoading();
                        // Only the first result is used, since one file was sent; its server path
                        // goes into the slot named by selectedPicViewId.
                        setPicPath(list.get(0).getFilePath());
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the popup becomes cancelable again, and the request keeps its
                        // previous image value.
                        if (loadingPop != null) {
                            loadingPop.setCancelable(true);
                        }
                        uploading = false;
                        hideLoading();
                        showToast(msg);
                    }
                });

            }
        }).start();
    }

    private void setPicPath(String filePath) {
        DMLog.d("requestPic..." + filePath);
        // Writes one path to both the request and the slot field, so submit sees the same value;
        // an id matching no slot changes nothing.
        if (selectedPicViewId == R.id.ada_head_iv) {
            authParam.setImgurl(filePath);
            headImgUrl = filePath;
        } else if (selectedPicViewId == R.id.ada_driver_card_iv) {
            authParam.setDrivingImg(filePath);
            drivingImgUrl = filePath;
        } else if (selectedPicViewId == R.id.ada_drive_card_iv) {
            authParam.setLicenseImg(filePath);
            licenseImgUrl = filePath;
        }
    }

    protected void submitAuth() {
        AuthRequestObject requestObject = new AuthRequestObject();
        requestObject.setParam(authParam);
        showLoading();
        // Loading stays visible until a callback runs; on success showAuthResult hides it.
        httpTool.post(requestObject, Apis.DRIVER_AUTH,
                new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                showAuthResult(result);
            }

            @Override
            public void onError(String msg, String errcode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private void showAuthResult(final BaseResponseObject item) {
        // Once the server accepts the request, the cached user, the login response and the user
        // model are all cleared, so later reads of them find null.
        hideLoading();
        // 提交后清除本地登录信息
        UserCache.save(null);
        App.setLoginResponse((LoginResponseParam) null);
        App.setUser((BaseUserModel) null);
        UIDefaultDialogHelper.showAuthAskAlert(this, "审核已提交请耐心等待，如有疑问请联系客服！", "联系客服", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The service number is read from the cache when the button is tapped.
                CommonUtil.callPhone(DriverAuthActivity.this, App.getCache().get("SERVICE_PHONE"));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The helper's static dialog is dismissed and cleared before the login event is
                // posted and the screen closes.
                UIDefaultDialogHelper.dialog.dismiss();
                UIDefaultDialogHelper.dialog = null;
                EventBus.getDefault().post(new LoginEvent(2));
                finish();
            }
        });

    }


    /**
     * 监听返回事件，上传图片过程中，不可跳转
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // During an upload only the back key's down event is swallowed; the toolbar back button
        // still calls finish directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (uploading) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
