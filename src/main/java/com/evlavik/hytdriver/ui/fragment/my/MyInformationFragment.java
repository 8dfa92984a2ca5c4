/*
 * Shows and edits the driver's profile screen. initData sets up the title bar and calls
 * loadUserInfo, which fetches the record for the current user id, stores it in UserCache and App,
 * and fills the avatar, name, plate, car type and phone views. Taps go through onViewClicked: rows
 * open other screens, and the car-type row returns its choice through onActivityResult with code
 * 48. The save button sends only a changed plate or car type to updateUserInfo, whose success
 * calls refreshUserInfo to refetch the record before opening MainActivity. The view fields exist
 * only between ButterKnife.bind in onCreateView and unbind in onDestroyView.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureConfig;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.utils.DMPermissions;
import com.evlavik.common.utils.comm.FileUtils;
import com.evlavik.common.utils.comm.GlideUtils;
import com.evlavik.common.utils.comm.PictureUtils;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.request.login.UserInfoRequestObject;
import com.evlavik.hytdriver.model.request.login.UserInfoRequestParam;
import com.evlavik.hytdriver.model.request.my.UpdateUserInfoRequestObject;
import com.evlavik.hytdriver.model.request.my.UpdateUserInfoRequestParam;
import com.evlavik.hytdriver.model.response.login.LoginResponseObject;
import com.evlavik.hytdriver.ui.MainActivity;
import com.evlavik.hytdriver.ui.activity.home.CarTypeActivity;
import com.evlavik.hytdriver.ui.activity.login.SetPayPasswordActivity;
import com.evlavik.hytdriver.ui.activity.my.DriverAuthActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

public class MyInformationFragment extends BaseFragment implements PromptButtonListener {
    public static MyInformationFragment newInstance() {
        return new MyInformationFragment();
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_information_main;
    }

    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.ami_head_iv)
    ImageView amiHeadIv;
    @Bind(R.id.ami_name_tv)
    TextView amiNameTv;
    /**
     * Although the id reads as a text view, this field is an EditText, so the plate number is
     * typed directly here and read back on save.
     */
    @Bind(R.id.ami_carid_tv)
    EditText amiCaridEt;
    @Bind(R.id.ami_phone_tv)
    TextView amiPhoneTv;
    @Bind(R.id.ami_rz_tv)
    TextView amiRzTv;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.ami_cartype_tv)
    TextView amiCartypeTv;
    /**
     * Set only by the album-pick branch of onActivityResult, to the chosen image path after it has
     * been passed through FileUtils.imgYS.
     */
    private String imagePath;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the fields are looked up inside the root
        // view it returns.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null, so no view field may be used until the view
        // is created again.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initData() {
        // The right title button doubles as the save button; its clicks reach the title_right case
        // of onViewClicked.
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("保存");
        titleTvMessage.setText("我的");
        loadUserInfo();
    }

    private void loadUserInfo() {
        showLoading();
        UserInfoRequestObject requestObject = new UserInfoRequestObject();
        // Requires a logged-in user, since the request is keyed by App.getBaseUser().getUserId().
        requestObject.setParam(new UserInfoRequestParam(App.getBaseUser().getUserId()));
        httpTool.post(requestObject, Apis.USER_INFO, new HttpTool.HttpCallBack<LoginResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(LoginResponseObject result) {
                hideLoading();
                // The same record is written to the persistent cache and to App;
                // App.getLoginResponse() later serves as the baseline that the save button
                // compares the edited values against.
                UserCache.save(result.getRecord());
                App.setLoginResponse(result.getRecord());
                App.setUser(result.getRecord());
                GlideUtils.showImg(amiHeadIv ,result.getRecord().getImgurl());
                // Concatenating with "" turns a null field into the text "null" instead of
                // throwing from setText.
                amiNameTv.setText(""+result.getRecord().getName());
                amiCaridEt.setText(""+result.getRecord().getCarId());
                amiCartypeTv.setText(""+result.getRecord().getCarLongType());
                amiPhoneTv.setText(""+result.getRecord().getPhone());
            }

            @Override
            public void onError(String message, String errcode) {
                hideLoading();
                showToast(message);
            }

        });

    }


    @Override
    public void onClick(PromptButton button) {
        // The prompt buttons are told apart only by their label text: the "拍照" button requests the
        // camera permission with code 10083, and any other button opens the single-image picker.
        if ("拍照".equals(button.getText())) {
            new DMPermissions(getActivity()).requestCamera(10083);
        }else {
            PictureUtils.chooseSinglePic(getActivity());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, leaving the current avatar and car
        // type unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: // 相册
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used; its compressed path is preferred when
                    // the picker produced one.
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media1 = selectList.get(0);
                        if (media1.isCompressed()) {
                            imagePath = media1.getCompressPath();
                        } else {
                            imagePath = media1.getPath();
                        }
                        imagePath = FileUtils.imgYS(imagePath);
                        GlideUtils.concerImg(amiHeadIv, imagePath);
                    }
                    break;
                // Code 48 matches the startActivityForResult call for the car-type row. Extras
                // length "4.2" and type "X" produce "4.2|X", and a missing extra appears as
                // "null". This text is what save compares with getCarLongType.
                case 48: // car type picked in CarTypeActivity
                    amiCartypeTv.setText(data.getStringExtra("length") + "|" + data.getStringExtra("type"));
                    break;
                default:
                    break;
            }

        }
    }


    @OnClick({R.id.ami_account_safe_ll, R.id.ami_cartype_ll, R.id.actionbar_back, R.id.title_right, R.id.ami_head_iv, R.id.ami_head_ll, R.id.ami_name_ll, R.id.ami_carid_ll, R.id.ami_update_pw_ll, R.id.ami_phone_ll, R.id.ami_rz_ll})
    public void onViewClicked(View view) {
        // The int stored under "type" selects which mode the opened screen runs in;
        // DriverAuthActivity receives 0, 1, 2 or 3 depending on the row tapped.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ami_account_safe_ll:
                bundle.putInt("type", 1);
                openActivity(SetPayPasswordActivity.class, bundle);
                break;
            case R.id.ami_cartype_ll:
                startActivityForResult(new Intent(getActivity(), CarTypeActivity.class), 48);
                break;
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.title_right:
                // Both values are trimmed so that whitespace-only input counts as empty in the
                // checks below.
                String carId = amiCaridEt.getText().toString().trim();
                String cartype = amiCartypeTv.getText().toString().trim();
                if (StringUtils.isEmpty(carId)) {
                    showToast("请输入车牌号码");
                    return;
                }
                if (StringUtils.isEmpty(cartype)) {
                    showToast("请选择车长车型");
                    return;
                }
                // Only fields that differ from the cached record are set. Example: plate unchanged
                // and type changed sends only carLongType; plate changed sends carId plus
                // carLongType if that also changed; both unchanged shows a toast and sends no
                // request.
                UpdateUserInfoRequestParam param = new UpdateUserInfoRequestParam();
                if (!TextUtils.isEmpty(carId) && !carId.equals(App.getLoginResponse().getCarId())) {
                    param.setCarId(carId);
                    if (!TextUtils.isEmpty(cartype) && !cartype.equals(App.getLoginResponse().getCarLongType())) {
                        param.setCarLongType(cartype);
                    }
                    updateUserInfo(param);
                } else {
                    if (!TextUtils.isEmpty(cartype) && !cartype.equals(App.getLoginResponse().getCarLongType())) {
                        param.setCarLongType(cartype);
                        updateUserInfo(param);
                    } else {
                        showToast("您未修改信息");
                    }
                }
                break;
            case R.id.ami_head_iv:
            case R.id.ami_head_ll:
                bundle.putInt("type", 2);
                openActivity(DriverAuthActivity.class, bundle);
                break;
            case R.id.ami_name_ll:
                bundle.putInt("type", 0);
                openActivity(DriverAuthActivity.class, bundle);
                break;
            case R.id.ami_carid_ll:
                // No action for this row, because the plate is edited in place in amiCaridEt.
                break;
            case R.id.ami_update_pw_ll:
                bundle.putInt("type", 0);
                UpdatePassWordFragment fragment1 = new UpdatePassWordFragment();
                fragment1.setArguments(bundle);
                // UpdatePassWordFragment is added through the base class under its class-name tag
                // with type 0, instead of being opened as an activity.
                addFragment(this,fragment1 , "UpdatePassWordFragment");
                break;
            case R.id.ami_phone_ll:
                bundle.putInt("type", 1);
                openActivity(DriverAuthActivity.class, bundle);
                break;
            case R.id.ami_rz_ll:
                bundle.putInt("type", 3);
                openActivity(DriverAuthActivity.class, bundle);
                break;
        }
    }

    /**
     * The loading indicator started here is hidden on error only; on success it stays up until
     * refreshUserInfo's callback hides it.
     */
    protected void updateUserInfo(UpdateUserInfoRequestParam param) {
        UpdateUserInfoRequestObject requestObject = new UpdateUserInfoRequestObject();
        requestObject.setParam(param);
        showLoading();
        httpTool.post(requestObject, Apis.UPDATE_USER_INFO, new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                refreshUserInfo();
            }

            @Override
            public void onError(String message, String errcode) {
                hideLoading();
                showToast(message);
            }

        });
    }

    /**
     * Refetches the record after a successful update so that UserCache and App hold the saved
     * values. It then opens MainActivity and closes this page; on error it only hides the loading
     * indicator and shows the message, leaving the page open.
     */
    protected void refreshUserInfo() {
        UserInfoRequestObject requestObject = new UserInfoRequestObject();
        requestObject.setParam(new UserInfoRequestParam(App.getBaseUser().getUserId()));
        httpTool.post(requestObject, Apis.USER_INFO, new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject result) {
                hideLoading();
                UserCache.save(result.getRecord());
                App.setLoginResponse(result.getRecord());
                App.setUser(result.getRecord());
                showToast("修改成功");
                openActivity(MainActivity.class);
                finishPage();
            }

            @Override
            public void onError(String message, String errcode) {
                hideLoading();
                showToast(message);
            }

        });

    }
}
