/*
 * Shows the detail of one goods listing, plus a list of related listings, and lets the driver
 * call, pay a deposit, report, open the shipper's page or start navigation. readArguments takes
 * goodsId and an optional lineId. initData then sets up the title, geocoder, prompt dialog and
 * list, and fires the detail and history requests independently. When the detail arrives it is
 * kept in goodsDetail and fillGoodsInfo writes it into the views. It also starts a two-step
 * reverse geocode, origin first and then destination, whose addresses feed the map-app chooser.
 * onViewClicked ignores every button except back and report until goodsDetail is set.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.model.request.PaginationBaseObject;
import com.evlavik.common.utils.CommonUtil;
import com.evlavik.common.utils.comm.DateUtils;
import com.evlavik.common.utils.comm.GlideUtils;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.comm.WindowUtils;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.view.SpaceBottomItemDecoration;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.map.MapNavigator;
import com.evlavik.hytdriver.model.request.goods.GoodsDetailRequestObject;
import com.evlavik.hytdriver.model.request.goods.GoodsDetailRequestParam;
import com.evlavik.hytdriver.model.request.goods.GoodsHistoryListRequestObject;
import com.evlavik.hytdriver.model.request.goods.GoodsHistoryListRequestParam;
import com.evlavik.hytdriver.model.response.goods.GoodsDetailResponseObject;
import com.evlavik.hytdriver.model.response.goods.GoodsDetailResponseParam;
import com.evlavik.hytdriver.model.response.goods.GoodsHistoryResponseObject;
import com.evlavik.hytdriver.model.response.goods.GoodsHistoryResponseParam;
import com.evlavik.hytdriver.ui.activity.home.MyGoodsDetailActivity;
import com.evlavik.hytdriver.ui.activity.source.DepositActivity;
import com.evlavik.hytdriver.ui.fragment.my.JuBaoFragment;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * The fragment passes itself as the geocoder's result listener and as the listener for the
 * chooser's app buttons. Both callbacks therefore land in this class and share goodsDetail and the
 * two address fields.
 */
public class MyGoodsDetailFragment extends BaseFragment implements OnGetGeoCoderResultListener, PromptButtonListener {
    @Bind(R.id.fgh_recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.fgh_line_from_tv)
    TextView fghLineFromTv;
    @Bind(R.id.fgh_line_to_tv)
    TextView fghLineTRoTv;
    @Bind(R.id.fgh_lcs_tv)
    TextView fghLcsTv;
    @Bind(R.id.fgh_dt_tv)
    TextView fghDtTv;
    @Bind(R.id.fgh_car_tv)
    TextView fghCarTv;
    @Bind(R.id.fgh_good_tv)
    TextView fghGoodTv;
    @Bind(R.id.fgh_zx_tv)
    TextView fghZxTv;
    @Bind(R.id.fgh_tips_tv)
    TextView fghTipsTv;
    @Bind(R.id.fgh_img_iv)
    ImageView fghImgIv;
    @Bind(R.id.fgh_name_tv)
    TextView fghNameTv;
    @Bind(R.id.fgh_pj_tv)
    TextView fghPjTv;
    @Bind(R.id.fgh_jy_tv)
    TextView fghJyTv;
    @Bind(R.id.fgh_my_tv)
    TextView fghMyTv;
    @Bind(R.id.fgh_pay_tv)
    TextView fghPayTv;
    @Bind(R.id.fgh_call_tv)
    TextView fghCallTv;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.layout_address)
    LinearLayout layoutAddress;

    /**
     * goodsId is read from the arguments and used in three places: the detail request, the history
     * request filter and the deposit screen opened from this detail.
     */
    private String goodsId;

    /**历史货源列表**/
    private BaseQuickAdapter<GoodsHistoryResponseParam, BaseViewHolder> historyAdapter;
    /**
     * historyList is the same list instance the adapter displays. It is only ever appended to,
     * followed by notifyDataSetChanged.
     */
    private List<GoodsHistoryResponseParam> historyList;
    /**
     * pagination is created once in initData and sent with the history request. Nothing shown here
     * advances it.
     */
    private PaginationBaseObject pagination;
    //货源详情
    GoodsDetailResponseParam goodsDetail;

    /**百度地图初始化信息**/
    private int geocodeStep  = 0;  //起点或终点listener标识符，用作反地理编码区分
    /**
     * Both addresses stay null until the matching reverse-geocode result succeeds. If a map app is
     * chosen before then, null is what gets passed as the address names.
     */
    private String originAddress, destAddress;    //获取的起点终点地址
    GeoCoder geoCoder = null;
    private PromptDialog promptDialog;

    /**
     * lineId stays null when the arguments lack the key, and is passed as-is to the history
     * request.
     */
    private String lineId;

    public static MyGoodsDetailFragment newInstance() {
        return new MyGoodsDetailFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goodsdetail_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // super inflates the layout from getLayoutId. ButterKnife.bind then fills the @Bind
         // fields from root, so anything touching those fields must run after this.
         View root=super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // geoCoder is still null if initData never ran, hence the check. It is destroyed before
        // unbind clears the view fields.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        ButterKnife.unbind(this);
    }

    @Override
    protected void readArguments(Bundle args) {
        goodsId = args.getString("goodsId");
        // The containsKey check leaves lineId null when no line was passed.
        if(args.containsKey("lineId")){
            lineId = args.getString("lineId");
        }
    }

    @Override
    protected void initData() {
        titleTvMessage.setText("详情");
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("举报");

        /**初始化地图**/
        geoCoder = GeoCoder.newInstance();
        // The listener must be set before fillGoodsInfo issues its first reverse-geocode query, or
        // the origin result would have nowhere to go.
        geoCoder.setOnGetGeoCodeResultListener(this);

        // The dialog is created only once per fragment instance. The builder call sets the sheet's
        // cell padding and a corner radius of zero.
        if(promptDialog == null) {
            promptDialog = new PromptDialog(getActivity());
            promptDialog.getAlertDefaultBuilder().sheetCellPad(13).round(0);
        }
        pagination = new PaginationBaseObject();
        //recycerview

        setupRecyclerView();

        // The two requests run independently, and each one calls showLoading and hideLoading on
        // its own. Which one finishes first is not fixed.
        loadGoodsDetail();//详情
        loadGoodsHistory();//历史货源


    }

    /**
     * Prepares a vertical list with 10dp spacing below each item, backed by the adapter over
     * historyList.
     */
    private void setupRecyclerView() {
        historyList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceBottomItemDecoration(WindowUtils.dp2px(10)));

        historyAdapter = new BaseQuickAdapter<GoodsHistoryResponseParam, BaseViewHolder>(R.layout.item_source_main,historyList) {
            @Override
            protected void convert(BaseViewHolder helper, final GoodsHistoryResponseParam item) {
                ImageView imageView = helper.getView(R.id.item_img_iv);
                if(StringUtils.isEmpty(item.getImgurl())){
                    GlideUtils.concerImg(imageView,R.drawable.icon_default);
                }else{
                    GlideUtils.concerImg(imageView,R.drawable.icon_default,item.getImgurl());
                }
                helper.setText(R.id.item_name,item.getName());
                if(StringUtils.isEmpty(item.getOrigin())){
                    helper.setText(R.id.item_line_from_tv,"全国");
                }else{
                    helper.setText(R.id.item_line_from_tv,item.getOrigin());
                }
                if(StringUtils.isEmpty(item.getDestination())){
                    helper.setText(R.id.item_line_to_tv,"全国");
                }else{
                    helper.setText(R.id.item_line_to_tv,item.getDestination());
                }
                // The summary is built from whichever fields are present, each appended as
                // "label:value , ". For example, goods name "steel", an empty way and freight "80"
                // produce "货物名称:steel , 运费:80元/吨, ". The loading date is cut to its first 11
                // characters.
                StringBuffer mString = new StringBuffer();
                if (!TextUtils.isEmpty(item.getGoodsName())) {
                    mString.append("货物名称:" + item.getGoodsName() + " , ");
                }
                if (!TextUtils.isEmpty(item.getWay())) {
                    mString.append("装卸方式:" + item.getWay() + " , ");
                }
                if (!TextUtils.isEmpty(item.getFreight())) {
                    mString.append("运费:" + item.getFreight() + "元/吨, ");
                }
                if (!StringUtils.isEmpty(item.getLoadingDate())) {
                    mString.append("装货时间：" + item.getLoadingDate().substring(0,11) + " , ");
                }
                if (!TextUtils.isEmpty(item.getInfo())) {
                    mString.append("其他:" + item.getInfo());
                }
                helper.setText(R.id.item_content_tv,mString);
                helper.setText(R.id.item_time_tv,DateUtils.showDistanceTime(item.getCreatedate()));
                // Car length type and weight are joined with "|", so a row whose type is "9.6米"
                // and weight is "30" shows "9.6米|30".
                helper.setText(R.id.item_cartype_tv,item.getCarLongType()+"|"+item.getWeight());

                helper.setText(R.id.item_num_tv,"已有"+item.getPhoneNum()+"人联系");
                helper.setText(R.id.item_time_tv,DateUtils.showDistanceTime(item.getCreatedate()));
                helper.setText(R.id.item_deal,"交易数:"+item.getTradingNum());
                // The pay button opens the deposit screen with that row's own goods id, shipper id
                // and deposit amount, not the ones shown on this screen.
                helper.getView(R.id.item_pay_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("goodsId",item.getGoodsId());
                        bundle.putString("shipperId",item.getUserId());
                        bundle.putString("money", item.getDeposit());
                        openActivity(DepositActivity.class, bundle);
                    }
                });
                helper.getView(R.id.item_call_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming first dismisses the shared static dialog and clears the
                        // reference, then calls callShipperPhone. That method records the contact
                        // with the server before dialing.
                        UIDefaultDialogHelper.showDefaultPhoneAlert(getActivity(), "是否联系该货主？", "去联系", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIDefaultDialogHelper.dialog.dismiss();
                                UIDefaultDialogHelper.dialog=null;
                                callShipperPhone(item.getPhone(), item.getGoodsId());
                            }
                        });
                    }
                });
            }
        };
        // Tapping a row opens a new detail screen for that listing only when the row has both an
        // origin and a destination. Otherwise it shows a toast.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!StringUtils.isEmpty(historyList.get(position).getOrigin()) && !StringUtils.isEmpty(historyList.get(position).getDestination())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", historyList.get(position).getGoodsId());
                    openActivity(MyGoodsDetailActivity.class, bundle);
                } else {
                    showToast("暂无数据，请刷新后重新");
                }

            }
        });
        // ALPHAIN fades rows in as they first appear.
        historyAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(historyAdapter);

    }
    @SuppressLint("SetTextI18n")
    private void fillGoodsInfo() {
        if(StringUtils.isEmpty(goodsDetail.getOrigin())){
            fghLineFromTv.setText("全国");
        }else{
            fghLineFromTv.setText(goodsDetail.getOrigin());
        }
        if(StringUtils.isEmpty(goodsDetail.getDestination())){
            fghLineTRoTv.setText("全国");
        }else{
            fghLineTRoTv.setText(goodsDetail.getDestination());
        }
        fghCarTv.setText(goodsDetail.getCarLongType());
        // The goods line takes one of three forms. With no loading date it shows only the goods
        // name. With a date but no name it shows only the date cut to 10 characters. Otherwise it
        // shows both, date first.
        if(StringUtils.isEmpty(goodsDetail.getLoadingDate())){
            fghGoodTv.setText("货物名称:"+goodsDetail.getGoodsName());
        }else if(StringUtils.isEmpty(goodsDetail.getGoodsName())){
            fghGoodTv.setText("装车时间:"+goodsDetail.getLoadingDate().substring(0, 10));
        }else{
            fghGoodTv.setText("装车时间:"+goodsDetail.getLoadingDate().substring(0, 10)+",货物名称:"+goodsDetail.getGoodsName());
        }
        // The loading/unloading method is optional, while the pay type is always shown.
        if(StringUtils.isEmpty(goodsDetail.getWay())){
            fghZxTv.setText("付费模式:"+goodsDetail.getPayType());
        }else{
            fghZxTv.setText("装卸方式:"+goodsDetail.getWay()+",付费模式:"+goodsDetail.getPayType());
        }



        StringBuffer stringBuffer = new StringBuffer();
        // Freight, deposit and remarks are each appended as "label:value , " when present. Each is
        // wrapped in String.valueOf before the empty check.
        if (!StringUtils.isEmpty(String.valueOf(goodsDetail.getFreight()))) {
            stringBuffer.append("运费:" + goodsDetail.getFreight() + "元/吨, ");
        }

        // A deposit equal to "0" is left out of the text even though it is present.
        if (!StringUtils.isEmpty(String.valueOf(goodsDetail.getDeposit())) && !goodsDetail.getDeposit().equals("0")) {
            stringBuffer.append("定金:" + goodsDetail.getDeposit() + " , ");
        }

        if (!StringUtils.isEmpty(String.valueOf(goodsDetail.getInfo()))) {
            stringBuffer.append("备注:" + goodsDetail.getInfo() + " , ");
        }
        fghTipsTv.setText(stringBuffer);
        fghNameTv.setText(goodsDetail.getName());
        // An empty rate or a rate of "0" is shown as 100%. Otherwise the value is used as-is, so
        // rate "95" gives "好评率 95%".
        if(!StringUtils.isEmpty(goodsDetail.getRate())&&!goodsDetail.getRate().equals("0")){
            fghPjTv.setText("好评率 " + goodsDetail.getRate() + "%");
        }else{
            fghPjTv.setText("好评率 "+"100"+"%");
        }

        fghJyTv.setText("交易 "+goodsDetail.getTradingNum()+" | 发货 "+goodsDetail.getDeliveryNum());
        // The address block and distance appear only when both origin and destination are known.
        // Otherwise the whole block is hidden.
        if(!StringUtils.isEmpty(goodsDetail.getOrigin())&&!StringUtils.isEmpty(goodsDetail.getDestination())){
            layoutAddress.setVisibility(View.VISIBLE);
            fghLcsTv.setText(StringUtils.getDistance(goodsDetail.getDistance()));
        }else{
            layoutAddress.setVisibility(View.GONE);
        }


        GlideUtils.concerImg(fghImgIv,goodsDetail.getImgurl());
        /**反地理编码起点地址，终点在回调中继续查询**/
        geocodeStep =0;
        LatLng mLatLng = new LatLng(goodsDetail.getOrilat(), goodsDetail.getOrilon());
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mLatLng).newVersion(0).radius(500));


    }

    /**
     * Posts the goods id to the CALL_SHE endpoint and dials only after that succeeds. On error it
     * shows the message and does not dial.
     */
    protected void callShipperPhone(final String phone, String goodsId) {
        GoodsDetailRequestObject goodsDetailRequestObject = new GoodsDetailRequestObject();
        GoodsDetailRequestParam goodsDetailRequestParam = new GoodsDetailRequestParam(goodsId);
        goodsDetailRequestObject.setParam(goodsDetailRequestParam);
        showLoading();
        httpTool.post(goodsDetailRequestObject, Apis.CALL_SHE, new HttpTool.HttpCallBack<GoodsHistoryResponseObject>() {
            @Override
            public void onSuccess(GoodsHistoryResponseObject response) {
                hideLoading();
                CommonUtil.callPhone(getActivity(),phone);

            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**查询历史货源**/
    protected void loadGoodsHistory() {
        GoodsHistoryListRequestObject historyListRequestObject = new GoodsHistoryListRequestObject();
        GoodsHistoryListRequestParam goodsHistoryListRequestParam = new GoodsHistoryListRequestParam();
        goodsHistoryListRequestParam.setLingId(lineId);
        // The history query uses fixed filters, "0" and an unrestricted car-length value. It is
        // narrowed by lineId and goodsId.
        goodsHistoryListRequestParam.setQueryType("0");
        goodsHistoryListRequestParam.setCarLongType("不限|不限");
        goodsHistoryListRequestParam.setGoodsId(goodsId);
        historyListRequestObject.setParam(goodsHistoryListRequestParam);
        historyListRequestObject.setPagination(pagination);
        showLoading();
        httpTool.post(historyListRequestObject, Apis.SOURCE_LIST, new HttpTool.HttpCallBack<GoodsHistoryResponseObject>() {
            @Override
            public void onSuccess(GoodsHistoryResponseObject response) {
                handleHistory(response);
            }

            private void handleHistory(GoodsHistoryResponseObject response) {
                hideLoading();
                // A null or empty record list leaves the adapter untouched. Results are appended,
                // not replaced, so calling this again adds the same page to the list a second
                // time.
                if (response.getRecordList() != null && response.getRecordList().size() > 0) {
                    historyList.addAll(response.getRecordList());
                    historyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * 货源详情
     **/
    protected void loadGoodsDetail() {
        GoodsDetailRequestObject goodsDetailRequestObject = new GoodsDetailRequestObject();
        GoodsDetailRequestParam goodsDetailRequestParam = new GoodsDetailRequestParam(goodsId);
        goodsDetailRequestObject.setParam(goodsDetailRequestParam);
        showLoading();
        httpTool.post(goodsDetailRequestObject, Apis.SOURCE_DETAIL, new HttpTool.HttpCallBack<GoodsDetailResponseObject>() {
            @Override
            public void onSuccess(GoodsDetailResponseObject response) {
                handleDetail(response);
            }

            private void handleDetail(GoodsDetailResponseObject response) {
                hideLoading();
                goodsDetail = new GoodsDetailResponseParam();
                // The response's param replaces goodsDetail. If the response carries no param,
                // goodsDetail ends up null, so the views stay unfilled and onViewClicked ignores
                // the detail buttons.
                goodsDetail = response.getParam();
                if (goodsDetail != null) {
                    fillGoodsInfo();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }


    /**
     * Forward geocoding is never requested, so this callback is left empty.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On step 0 a successful result is stored as the origin address. The destination query
        // starts, and the step moves to 1 so the next result is stored as the destination. Any
        // failed or null result shows a toast and ends the chain, so the address not yet fetched
        // stays null.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if(geocodeStep == 0){
                LatLng mLatLng = new LatLng(goodsDetail.getDeslat(), goodsDetail.getDeslon());
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mLatLng).newVersion(0).radius(500));
                originAddress = reverseGeoCodeResult.getAddress();
                geocodeStep = 1;
            }else if(geocodeStep == 1){
                destAddress = reverseGeoCodeResult.getAddress();
            }
        } else {
            showToast("抱歉，未能找到结果");
        }
    }

    /**
     * Any dialog already showing is dismissed before the sheet is shown. Each app button reports
     * back to this fragment's onClick.
     */
    private void showMapChooser() {
        if(promptDialog != null) {
            promptDialog.dismiss();
        }
        // Cancel has no listener, so it only closes the sheet.
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#2AC2AC"));

        promptDialog.showAlertSheet("", true, cancel,
                new PromptButton("腾讯地图", MyGoodsDetailFragment.this),
                new PromptButton("高德地图", MyGoodsDetailFragment.this),
                new PromptButton("百度地图", MyGoodsDetailFragment.this));
    }



    @Override
    public void onClick(PromptButton button) {
        // A coordinate of exactly 0 is treated as missing. All four must be nonzero before any app
        // is launched.
        if (goodsDetail.getOrilat() == 0d || goodsDetail.getOrilon() == 0d || goodsDetail.getDeslat() == 0d || goodsDetail.getDeslon() == 0d ) {
            showToast("获取出发地目的地失败，请稍后再试");
            return;
        }
        // Each branch first checks, by package name, that the app is installed. This branch passes
        // the origin and destination text from goodsDetail. The other two pass coordinates
        // together with the reverse-geocoded address names.
        if ("百度地图".equals(button.getText())) {
            if (!MapNavigator.isAppInstalled("com.baidu.BaiduMap")) {
                showToast("暂未安装百度地图");
                return;
            }
            String startLatLng = goodsDetail.getOrigin();
            String endLatLng = goodsDetail.getDestination();
            MapNavigator.openBaiduMap(getActivity(), startLatLng, endLatLng);
        } else if ("高德地图".equals(button.getText())) {
            if (!MapNavigator.isAppInstalled("com.autonavi.minimap")) {
                showToast("暂未安装高德地图");
                return;
            }
            MapNavigator.openAmap(getActivity(),goodsDetail.getOrilat(), goodsDetail.getOrilon(), originAddress,goodsDetail.getDeslat(), goodsDetail.getDeslon(), destAddress);
        } else if ("腾讯地图".equals(button.getText())) {
            if (!MapNavigator.isAppInstalled("com.tencent.map")) {
                showToast("暂未安装腾讯地图");
                return;
            }
            MapNavigator.openQqMap(getActivity(),originAddress, goodsDetail.getOrilat(), goodsDetail.getOrilon(), destAddress, goodsDetail.getDeslat(), goodsDetail.getDeslon());
        }

    }


    /**
     * One handler serves all six ids. The binder wires each of them through a debouncing listener.
     */
    @OnClick({R.id.actionbar_back, R.id.fgh_call_tv, R.id.fgh_dt_tv, R.id.fgh_my_tv, R.id.fgh_pay_tv, R.id.title_right})
    public void onViewClicked(View view) {
        // until the detail has loaded only back and report can be used
        if (goodsDetail == null && view.getId() != R.id.actionbar_back && view.getId() != R.id.title_right) {
            return;
        }
        switch (view.getId()) {
            case R.id.actionbar_back:
               goBack();
                break;
            case R.id.fgh_call_tv:
                // The dialog shows the shipper's number as its message. Confirming dials it
                // directly, without the CALL_SHE request that history rows make first.
                UIDefaultDialogHelper.showDefaultPhoneAlert(getActivity(), goodsDetail.getPhone(), "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIDefaultDialogHelper.dialog.dismiss();
                        UIDefaultDialogHelper.dialog=null;
                        CommonUtil.callPhone(getActivity(),goodsDetail.getPhone());
                    }
                });
                break;
            case R.id.fgh_dt_tv:
                showMapChooser();
                break;
            case R.id.fgh_my_tv:
                // A null or empty userId gets a toast. Otherwise the shipper's page is added as a
                // fragment with that userId in its arguments.
                if(goodsDetail.getUserId()!=null&& !goodsDetail.getUserId().equals("")){
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("userId", goodsDetail.getUserId());
                    GoodsHolderFragment holderFragment=new GoodsHolderFragment();
                    holderFragment.setArguments(bundle1);
                    addFragment(MyGoodsDetailFragment.this,holderFragment,"GoodsHolderFragment");
                }else{
                    showToast("该用户已被删除");
                }
                break;
            case R.id.fgh_pay_tv:
                Bundle bundle = new Bundle();
                // The deposit screen gets this screen's goodsId argument but takes the shipper and
                // amount from the loaded detail.
                bundle.putString("goodsId",goodsId);
                bundle.putString("shipperId",goodsDetail.getUserId());
                bundle.putString("money", goodsDetail.getDeposit());
                openActivity(DepositActivity.class, bundle);
                break;
            case R.id.title_right:
                // The report screen can be opened even before the detail has loaded, because
                // onViewClicked lets title_right through.
                addFragment(MyGoodsDetailFragment.this,new JuBaoFragment(),"JuBaoFragment");
                break;
        }
    }

}
