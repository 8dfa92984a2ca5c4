/*
 * Shows one freight order's details to a driver. initData reads goodsId from the arguments,
 * creates a geocoder and posts a detail request. On success the record goes into detail and phone,
 * and showOrderDetail fills the bound views and starts reverse geocoding of the origin. The
 * geocoding runs in two steps tracked by geoStep, origin then destination, and fills startAddress
 * and endAddress, which the navigation sheet later passes to an external map app. Clicks arrive
 * through onViewClicked, which ignores buttons that need detail until a record has loaded, and a
 * type 0 OrderEvent reloads the order.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.comm.GlideUtils;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.map.MapNavigator;
import com.evlavik.hytdriver.model.event.OrderEvent;
import com.evlavik.hytdriver.model.request.goods.OrderDetailRequestObject;
import com.evlavik.hytdriver.model.request.goods.OrderDetailRequestParam;
import com.evlavik.hytdriver.model.response.my.OrderDetailResponseObject;
import com.evlavik.hytdriver.model.response.my.OrderDetailResponseParam;
import com.evlavik.hytdriver.ui.activity.home.DZHDActivity;
import com.evlavik.hytdriver.ui.activity.my.PingLunActivity;
import com.evlavik.hytdriver.ui.fragment.home.GoodsHolderFragment;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The geocoder listener handles the two-step address lookup, and the prompt button listener
 * handles the map choice sheet. Both callbacks read detail, so they depend on a load having
 * succeeded.
 */
public class OrderDetailFragment extends BaseFragment implements OnGetGeoCoderResultListener, PromptButtonListener {

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fod_type_tv)
    TextView fodTypeTv;
    @Bind(R.id.fod_time_tv)
    TextView fodTimeTv;
    @Bind(R.id.fod_lcs_tv)
    TextView fodLcsTv;
    @Bind(R.id.fod_dt_tv)
    TextView fodDtTv;
    @Bind(R.id.fod_car_tv)
    TextView fodCarTv;
    @Bind(R.id.fod_good_tv)
    TextView fodGoodTv;
    @Bind(R.id.fod_zx_tv)
    TextView fodZxTv;
    @Bind(R.id.fod_tips_tv)
    TextView fodTipsTv;
    @Bind(R.id.fod_img_iv)
    ImageView fodImgIv;
    @Bind(R.id.fod_name_tv)
    TextView fodNameTv;
    @Bind(R.id.fod_pj_tv)
    TextView fodPjTv;
    @Bind(R.id.fod_jy_tv)
    TextView fodJyTv;
    @Bind(R.id.fod_my_tv)
    TextView fodMyTv;
    @Bind(R.id.fod_ysd_tv)
    TextView fodYsdTv;
    @Bind(R.id.fod_orderid_tv)
    TextView fodOrderidTv;
    @Bind(R.id.fod_ordertime_tv)
    TextView fodOrdertimeTv;
    @Bind(R.id.fod_sure_tv)
    TextView fodSureTv;
    @Bind(R.id.fgh_line_from_tv)
    TextView fghLineFromTv;
    @Bind(R.id.fgh_line_to_tv)
    TextView fghLineTRoTv;
    @Bind(R.id.layout_address)
    LinearLayout layoutAddress;
    /**
     * Order key taken from the arguments. It is sent with every detail request and checked before
     * an event-driven reload.
     */
    private String goodsId;
    /**
     * The last loaded record. It stays null until the first successful response, and onViewClicked
     * uses that as its gate.
     */
    OrderDetailResponseParam detail;
    /**
     * Contact number copied from the record and handed to the report screen. It is still null if
     * report is tapped before the load finishes.
     */
    private String phone;
    /**
     * 0 while the origin lookup is pending and 1 once the destination lookup has been issued.
     * showOrderDetail resets it, so every reload geocodes both ends again.
     */
    private int geoStep = 0;
    private String startAddress;
    private String endAddress;
    /**
     * Created in initData and destroyed in onDestroyView. showOrderDetail needs it to be non-null
     * when it starts the lookup.
     */
    GeoCoder geoCoder = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    /**
     * Runs on the main thread so it can update views. Only type 0 triggers a reload, and the
     * goodsId check skips the reload when no id has been read yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataUpdate(final OrderEvent orderEvent) {
        if (orderEvent.getType() == 0) {
            DMLog.d("评论成功成功");
            if (goodsId != null) {
                loadOrderDetail();//更新订单
            }
        }
    }
    @Override
    protected void initData() {
        titleRight.setText("举报");
        titleRight.setVisibility(View.VISIBLE);
        titleTvMessage.setText("详情");
        // The geocoder and its listener are set up before the request is posted, because the
        // success path calls showOrderDetail, which uses the geocoder straight away.
        goodsId = arguments.getString("goodsId");
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        loadOrderDetail();
    }

    /**
     * Binds the annotated fields to the view returned by the base class, through the generated
     * binder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases the geocoder and then clears the view fields. After this call every bound field is
     * null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Fills every view from detail, which must already be set, and then starts the reverse
     * geocoding chain for the origin.
     */
    @SuppressLint("SetTextI18n")
    private void showOrderDetail() {
        // An empty origin or destination shows the nationwide label. The same empty check later
        // hides the address and distance row.
        if (StringUtils.isEmpty(detail.getOrigin())) {
            fghLineFromTv.setText("全国");
        } else {
            fghLineFromTv.setText(detail.getOrigin());
        }
        if (StringUtils.isEmpty(detail.getDestination())) {
            fghLineTRoTv.setText("全国");
        } else {
            fghLineTRoTv.setText(detail.getDestination());
        }
        fodCarTv.setText(detail.getCarLongType());
        // Combines the loading date and the goods name into one line. The date is cut to its first
        // 10 characters. With both values present, a date that isCaptcha accepts is dropped and
        // only the name is shown. With neither value present, the text is not touched.
        if (StringUtils.isEmpty(detail.getGoodsName())) {
            if (!StringUtils.isEmpty(detail.getLoadingDate())) {
                fodGoodTv.setText("装车时间:" + detail.getLoadingDate().substring(0, 10));
            }
        } else {
            if (StringUtils.isEmpty(detail.getLoadingDate())) {
                fodGoodTv.setText("货物名称:" + detail.getGoodsName());
            } else {
                if (!StringUtils.isCaptcha(detail.getLoadingDate())) {
                    fodGoodTv.setText("装车时间:" + detail.getLoadingDate().substring(0, 10) + ",货物名称:" + detail.getGoodsName());
                } else {
                    fodGoodTv.setText("货物名称:" + detail.getGoodsName());
                }
            }
        }

        // The loading method is prefixed only when present. The pay type is always written, even
        // if it is empty.
        if (StringUtils.isEmpty(detail.getWay())) {
            fodZxTv.setText("付费模式:" + detail.getPayType());
        } else {

            fodZxTv.setText("装卸方式:" + detail.getWay() + ",付费模式:" + detail.getPayType());
        }

        // Freight, deposit and remark are appended in that order, each followed by a separator. A
        // freight or deposit of "0" is left out. For example, freight "120", deposit "0" and a
        // remark give the freight part followed by the remark part.
        StringBuffer buffer = new StringBuffer();
        if (!StringUtils.isEmpty(String.valueOf(detail.getFreight()))) {
            if (detail.getFreight().equals("0")) {
                //是否报价
            } else {
                buffer.append("运费:" + detail.getFreight() + "元/吨, ");
            }
        }
        if (!StringUtils.isEmpty(String.valueOf(detail.getDeposit()))) {
            if (detail.getDeposit().equals("0")) {
                //是否报价
            } else {
                buffer.append("定金:" + detail.getDeposit() + " , ");
            }
        }
        if (!StringUtils.isEmpty(String.valueOf(detail.getInfo()))) {
            buffer.append("备注:" + detail.getInfo() + " , ");
        }
        fodTipsTv.setText(buffer);

        fodNameTv.setText(detail.getName());
        // An empty rate and a rate of "0" both display 100%. A rate of "95" displays 95%.
        if (!StringUtils.isEmpty(detail.getRate())) {
            if (detail.getRate().equals("0")) {
                fodPjTv.setText("好评率 100%");
            } else {
                fodPjTv.setText("好评率 " + detail.getRate() + "%");
            }
        } else {
            fodPjTv.setText("好评率 100%");
        }
        fodJyTv.setText("交易 " + detail.getTradingNum());
        // The distance is only filled when both ends are known. Otherwise the whole row is hidden.
        if (StringUtils.isEmpty(detail.getOrigin()) || StringUtils.isEmpty(detail.getDestination())) {
            layoutAddress.setVisibility(View.GONE);
        } else {
            layoutAddress.setVisibility(View.VISIBLE);
            fodLcsTv.setText(StringUtils.getDistance(detail.getDistance()));
        }

        // Status 1 puts the icon on the right, shows the completion time and shows the rating
        // button. Status 0 puts the icon on the left and hides both. Any other status leaves these
        // views as they were.
        if (detail.getStatus() == 1) {//已完成
            Drawable transport_icon = getResources().getDrawable(R.drawable.icon_comporder);
            fodTypeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, transport_icon, null);
            fodTypeTv.setText("货物已运达");
            fodTimeTv.setText("完成时间：" + detail.getDriverDate());//司机完成订单时间
            fodSureTv.setVisibility(View.VISIBLE);
        } else if (detail.getStatus() == 0) {//运输中
            Drawable transport_icon = getResources().getDrawable(R.drawable.icon_transport);
            fodTypeTv.setCompoundDrawablesWithIntrinsicBounds(transport_icon, null, null, null);
            fodTypeTv.setText("货物运输中");
            fodTimeTv.setVisibility(View.GONE);
            fodSureTv.setVisibility(View.GONE);
        }
        fodOrderidTv.setText(detail.getGoodsorderId() + "");
        fodOrdertimeTv.setText(detail.getCreatedate() + "");
        GlideUtils.concerImg(fodImgIv, detail.getUserImgurl());

        // An isComment of "0" leaves the rating button in the main colour. Any other value makes
        // it unclickable and greys it with the border colour.
        if ("0".equals(detail.getIsComment())) {
            fodSureTv.setBackgroundColor(getResources().getColor(R.color.colorMain));
        } else {
            fodSureTv.setClickable(false);
            fodSureTv.setBackgroundColor(getResources().getColor(R.color.colorBorder));
        }

        // geoStep is set to 0 before the origin lookup so that the first result is stored as the
        // start address. The lookup searches within 500 around the origin coordinates.
        geoStep = 0;
        LatLng point_s = new LatLng(detail.getOrilat(), detail.getOrilon());
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(point_s).newVersion(0)
                .radius(500));
    }

    /**
     * 获取订单详情
     */
    protected void loadOrderDetail() {
        // Wraps goodsId in the request param and object pair and posts it. The loading indicator
        // stays up until either callback hides it.
        OrderDetailRequestObject requestObject = new OrderDetailRequestObject();
        OrderDetailRequestParam requestParam = new OrderDetailRequestParam();
        requestParam.setGoodsId(goodsId);
        requestObject.setParam(requestParam);
        showLoading();
        httpTool.post(requestObject, Apis.ORDER_DETAIL, new HttpTool.HttpCallBack<OrderDetailResponseObject>() {
            @Override
            public void onSuccess(OrderDetailResponseObject responseObject) {
                handleDetailResponse(responseObject);
            }

            // detail must be assigned before showOrderDetail runs, because that method reads it.
            // phone is taken afterwards from the same record.
            public void handleDetailResponse(OrderDetailResponseObject responseObject) {
                hideLoading();
                detail = responseObject.getRecord();
                showOrderDetail();
                phone=responseObject.getRecord().getPhone();

            }

            @Override
            public void onError(String message, String content) {
                // Failure leaves detail unchanged. A failed reload therefore keeps the previous
                // data on screen, and if nothing has loaded yet, the buttons stay gated.
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @OnClick({R.id.actionbar_back, R.id.fod_dt_tv, R.id.fod_my_tv, R.id.fod_sure_tv, R.id.title_right, R.id.fod_ysd_tv})
    public void onViewClicked(View view) {
        // until the detail has loaded only back and report can be used
        if (detail == null && view.getId() != R.id.actionbar_back && view.getId() != R.id.title_right) {
            return;
        }
        // Back and report work without a record. Every other case reads detail and relies on the
        // gate above.
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBack();
                break;
            case R.id.fod_dt_tv://导航
                showMapChooser();
                break;
            case R.id.fod_my_tv:
                // A null or empty shipper id shows a notice. Otherwise the holder screen opens
                // with that id as userId.
                if (detail.getShipperId() == null || detail.getShipperId().equals("")) {
                    showToast("该用户已被删除");
                } else {
                    Bundle driverInfo = new Bundle();
                    driverInfo.putString("userId", detail.getShipperId());
                    GoodsHolderFragment ftr = new GoodsHolderFragment();
                    ftr.setArguments(driverInfo);
                    addFragment(OrderDetailFragment.this, ftr, "GoodsHolderFragment");

                }

                break;
            // Opens the report screen with the loaded phone number.
            case R.id.title_right://举报
                JuBaoFragment juBaoFragment = new JuBaoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                juBaoFragment.setArguments(bundle);
                addFragment(OrderDetailFragment.this, juBaoFragment, "JuBaoFragment");
                break;
            // The rating screen receives goodsId under the key orderId and the shipper id under
            // objid.
            case R.id.fod_sure_tv://评价
                Bundle b =new Bundle();
                b.putString("orderId",detail.getGoodsId());
                b.putString("objid",detail.getShipperId());
                openActivity(PingLunActivity.class,b);
                break;
            // Passes the same goodsId to DZHDActivity.
            case R.id.fod_ysd_tv:
                Bundle c =new Bundle();
                c.putString("goodsId",detail.getGoodsId());
                openActivity(DZHDActivity.class,c);
                break;
        }
    }

    /**
     * Dismisses any prompt already showing before opening the sheet. The three map buttons call
     * back onClick on this fragment, and the cancel button has no listener.
     */
    private void showMapChooser() {
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
        PromptButton cancelBtn = new PromptButton("取消", null);
        cancelBtn.setTextColor(Color.parseColor("#2AC2AC"));

        promptDialog.showAlertSheet("", true, cancelBtn, new PromptButton("腾讯地图", this)
                , new PromptButton("高德地图", this)
                , new PromptButton("百度地图", this)
        );
    }

    @Override
    public void onClick(PromptButton button) {
        // A zero in any of the four coordinates is treated as not loaded and stops navigation,
        // because every map branch needs both ends.
        if (detail.getOrilat() == 0 || detail.getOrilon() == 0
                || detail.getDeslat() == 0 || detail.getDeslon() == 0) {
            showToast("获取出发地目的地失败，请稍后再试");
            return;
        }
        // Buttons are matched by their label text, so these strings must match the labels in
        // showMapChooser. Each branch checks that the app's package is installed before launching
        // it. The first branch passes only the geocoded addresses, while the other two also pass
        // the coordinates.
        if ("百度地图".equals(button.getText())) {
            if (!MapNavigator.isAppInstalled("com.baidu.BaiduMap")) {
                showToast("暂未安装百度地图");
            } else {
                MapNavigator.openBaiduMap(getActivity(), startAddress, endAddress);
            }
        } else if ("高德地图".equals(button.getText())) {
            if (!MapNavigator.isAppInstalled("com.autonavi.minimap")) {
                showToast("暂未安装高德地图");
            } else {
                MapNavigator.openAmap(getActivity(), detail.getOrilat(), detail.getOrilon(), startAddress,
                        detail.getDeslat(), detail.getDeslon(), endAddress);
            }
        } else if ("腾讯地图".equals(button.getText())) {
            if (!MapNavigator.isAppInstalled("com.tencent.map")) {
                showToast("暂未安装腾讯地图");
            } else {
                MapNavigator.openQqMap(getActivity(), startAddress,
                        detail.getOrilat(), detail.getOrilon(), endAddress, detail.getDeslat(), detail.getDeslon());
            }
        }
    }

    /**
     * Forward geocoding is never requested, so this callback does nothing.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or an error shows a notice and ends the chain. Whichever address was still
        // pending keeps its previous value.
        if (reverseGeoCodeResult == null ||
                reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
            return;
        }
        // Step 0 issues the destination lookup, stores the origin address and moves to step 1.
        // Step 1 stores the destination address. geoStep stays at 1 afterwards, so any later
        // result overwrites endAddress.
        if (geoStep == 0) {
            LatLng pt = new LatLng(detail.getDeslat(), detail.getDeslon());
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(pt).newVersion(0)
                    .radius(500));
            startAddress = reverseGeoCodeResult.getAddress();
            geoStep = 1;
        } else if (geoStep == 1) {
            endAddress = reverseGeoCodeResult.getAddress();
        }

    }


}
