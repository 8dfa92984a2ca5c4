/*
 * Shows the current goods-source list as a paged, pull-to-refresh list, filtered by origin,
 * destination and car type. initData builds the adapter and listeners once. Every resume and every
 * pull-down goes through refreshData, which resets pagination to page 1 and clears the shared
 * goodsList before loadGoodsList posts the request. Scrolling to the end calls loadGoodsList
 * directly, so the next page is appended. Filter taps open picker activities under distinct
 * request codes, and onActivityResult stores the picked values in fields that the next
 * loadGoodsList copies into listParam.
 */
package com.evlavik.hytdriver.ui.fragment.source;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.model.request.PaginationBaseObject;
import com.evlavik.common.utils.CommonUtil;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.comm.DateUtils;
import com.evlavik.common.utils.comm.GlideUtils;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.comm.WindowUtils;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.view.SpaceBottomItemDecoration;
import com.evlavik.common.view.XRefreshLayout;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.model.request.goods.GoodsDetailRequestObject;
import com.evlavik.hytdriver.model.request.goods.GoodsDetailRequestParam;
import com.evlavik.hytdriver.model.request.goods.GoodsHistoryListRequestObject;
import com.evlavik.hytdriver.model.request.goods.GoodsHistoryListRequestParam;
import com.evlavik.hytdriver.model.response.goods.GoodsHistoryResponseObject;
import com.evlavik.hytdriver.model.response.goods.GoodsHistoryResponseParam;
import com.evlavik.hytdriver.ui.activity.ProvinceActivity;
import com.evlavik.hytdriver.ui.activity.home.CarTypeActivity;
import com.evlavik.hytdriver.ui.activity.home.MyGoodsDetailActivity;
import com.evlavik.hytdriver.ui.activity.source.DepositActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 源头当前页
 */
public class SourceCurFragment extends BaseFragment {


    @Bind(R.id.fsm_filter_1_tv)
    TextView fsmFilter1Tv;
    @Bind(R.id.fsm_filter_2_tv)
    TextView fsmFilter2Tv;
    @Bind(R.id.fsm_filter_3_tv)
    TextView fsmFilter3Tv;
    @Bind(R.id.fsm_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.fsm_refresh_lyt)
    XRefreshLayout refreshLyt;


    /**
     * Holds the id of the last tapped filter container; initData seeds it with an id from the
     * parent's tab layout.
     */
    private int selectedId;

    /**
     * Paging state sent with every list request. The page advances by one after each successful
     * reply, and firstQueryTime is taken from that reply. refreshData resets both.
     */
    private PaginationBaseObject pagination;

    /**
     * Keep the picked name, id and type under the keys cityName, cityId and cityType.
     * loadGoodsList sends the separate id and type fields instead.
     */
    private Map<String, String> originParams;
    private Map<String, String> destParams;

    private String cityId;

    private String originCityId;
    private String destCityId;
    private String originCityName;

    private String originType;
    private String destType;

    /**
     * The adapter renders goodsList by reference, so every add to or clear of that list must be
     * followed by notifyDataSetChanged.
     */
    private BaseQuickAdapter<GoodsHistoryResponseParam, BaseViewHolder> adapter;
    private List<GoodsHistoryResponseParam> goodsList;

    /**
     * One request param object is reused for every page; loadGoodsList overwrites its filter
     * fields on each call.
     */
    private GoodsHistoryListRequestParam listParam;

    /**
     * Car type filter in length|type form, matching what onActivityResult builds. It keeps this
     * default until the car type picker returns OK.
     */
    private String carTypeFilter = "不限|不限";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_source_cur;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields. onDestroyView unbinds them, so they are null between view
        // destruction and the next onCreateView.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initData() {
        selectedId = R.id.fsm_left_item_tv;

        originParams = new HashMap<>();
        destParams = new HashMap<>();

        listParam = new GoodsHistoryListRequestParam();

        // initAdapter must run first: initListeners attaches load-more to the adapter it creates,
        // and refreshData needs goodsList, adapter and pagination from it.
        initAdapter();
        initListeners();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume. Returning from a picker calls onActivityResult
        // before onResume, so this reload already uses the new filter.
        refreshData();
    }

    private void initAdapter() {
        goodsList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceBottomItemDecoration(WindowUtils.dp2px(10.0F)));

        adapter = new BaseQuickAdapter<GoodsHistoryResponseParam, BaseViewHolder>(R.layout.item_source_main, goodsList) {
            @Override
            protected void convert(BaseViewHolder helper, final GoodsHistoryResponseParam item) {
                GlideUtils.concerImg((ImageView) helper.getView(R.id.item_img_iv), item.getImgurl());

                helper.setText(R.id.item_name, "" + item.getName());
                helper.setText(R.id.item_num_tv, "已有" + item.getPhoneNum() + "人联系");

                // An empty origin or destination is shown as the whole-country label rather than
                // as a blank.
                if (StringUtils.isEmpty(item.getOrigin())) {
                    helper.setText(R.id.item_line_from_tv, "全国");
                } else {
                    helper.setText(R.id.item_line_from_tv, item.getOrigin());
                }

                if (StringUtils.isEmpty(item.getDestination())) {
                    helper.setText(R.id.item_line_to_tv, "全国");
                } else {
                    helper.setText(R.id.item_line_to_tv, item.getDestination());
                }

                helper.setText(R.id.item_cartype_tv, item.getCarLongType() + "|");
                helper.setText(R.id.item_weight_tv, item.getWeight());

                // Builds the details line from whichever fields are present, each as a label and
                // value with a separator. For example, a row with only a goods name and freight 50
                // gives the name segment followed by the freight segment reading 50 元/吨.
                StringBuffer buffer = new StringBuffer();
                if (!TextUtils.isEmpty(item.getGoodsName())) {
                    buffer.append("货物名称:" + item.getGoodsName() + " , ");
                }
                if (!TextUtils.isEmpty(item.getWay())) {
                    buffer.append("装卸方式:" + item.getWay() + " , ");
                }
                if (!TextUtils.isEmpty(item.getFreight())) {
                    buffer.append("运费:" + item.getFreight() + "元/吨, ");
                }
                if (!StringUtils.isEmpty(item.getLoadingDate())) {
                    // Only the first 11 characters of the loading date are shown.
                    buffer.append("装货时间：" + item.getLoadingDate().substring(0, 11) + " , ");
                }
                if (!TextUtils.isEmpty(item.getInfo())) {
                    buffer.append("其他:" + item.getInfo());
                }
                helper.setText(R.id.item_content_tv, buffer);
                helper.setText(R.id.item_time_tv, DateUtils.showDistanceTime(item.getCreatedate()));
                helper.setText(R.id.item_deal, "交易数:" + item.getTradingNum());

                // Passes the goods id, the shipper's user id and the deposit amount. Request code
                // 64 lands in the deposit branch of onActivityResult.
                helper.getView(R.id.item_pay_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", item.getGoodsId());
                        bundle.putString("shipperId", item.getUserId());
                        bundle.putString("money", item.getDeposit());
                        openActivityForResult(DepositActivity.class, bundle, 64);
                    }
                });

                helper.getView(R.id.item_call_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Asks for confirmation first. The positive action dismisses the helper's
                        // static dialog and clears it before callShipper runs.
                        UIDefaultDialogHelper.showDefaultPhoneAlert(getActivity(), "是否联系该货主？", "去联系", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIDefaultDialogHelper.dialog.dismiss();
                                UIDefaultDialogHelper.dialog = null;

                                callShipper(item.getGoodsId(), item.getPhone());
                            }
                        });
                    }
                });

            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail page opens only when the row has both an origin and a destination;
                // otherwise a toast asks the user to refresh.
                if (!StringUtils.isEmpty(goodsList.get(position).getOrigin()) && !StringUtils.isEmpty(goodsList.get(position).getDestination())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", goodsList.get(position).getGoodsId());
                    openActivity(MyGoodsDetailActivity.class, bundle);
                } else {
                    showToast("暂无数据，请刷新后重新");
                }
            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Shown whenever goodsList is empty, for example between refreshData clearing the list and
        // the reply arriving.
        View emptyView = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        // pagination is created here, so refreshData and loadGoodsList can only be used after
        // initAdapter has run.
        pagination = new PaginationBaseObject();
        DMLog.d("kaishi...");
    }

    private void initListeners() {
        // 下拉刷新
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Load-more requests the next page without clearing the list; the page number was already
        // advanced by the previous successful reply.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadGoodsList();
            }
        }, recyclerView);
    }

    /**
     * 刷新界面
     */
    private void refreshData() {
        // The order matters. Page 1 and a null first query time make the next reply restart
        // paging, and clearing before loading keeps the new first page from being appended after
        // the old rows.
        pagination.setPage(1);
        pagination.setFirstQueryTime(null);
        goodsList.clear();
        adapter.notifyDataSetChanged();
        loadGoodsList();
    }

    /**
     * 联系货主 获取电话
     */
    protected void callShipper(String goodsId, final String phone) {
        // Posts the goods id to the call endpoint first. The dialer opens with the phone number
        // held on the row only after the server succeeds; an error only shows a toast.
        final GoodsDetailRequestObject object = new GoodsDetailRequestObject();
        GoodsDetailRequestParam param = new GoodsDetailRequestParam(goodsId);
        object.setParam(param);

        showLoading();

        httpTool.post(object, Apis.CALL_SHE, new HttpTool.HttpCallBack<GoodsHistoryResponseObject>() {
            @Override
            public void onSuccess(GoodsHistoryResponseObject data) {
                hideLoading();
                CommonUtil.callPhone(getActivity(), phone);
            }

            @Override
            public void onError(String error, String errorcode) {
                hideLoading();
                showToast(error);
            }
        });
    }

    /**
     * 查询源头 货物列表
     */
    protected void loadGoodsList() {
        GoodsHistoryListRequestObject object = new GoodsHistoryListRequestObject();

        // All filters are copied from fields on each call, so a picker result takes effect on the
        // next load. Filters never picked are set from fields that are still null.
        listParam.setQueryType("1");

        listParam.setOrigin(originCityId);
        listParam.setDestination(destCityId);

        listParam.setCarLongType(carTypeFilter);

        object.setParam(listParam);

        listParam.setOriType(originType);
        listParam.setDesType(destType);
        object.setPagination(pagination);

        showLoading();

        httpTool.post(object, Apis.SOURCE_LIST, new HttpTool.HttpCallBack<GoodsHistoryResponseObject>() {
            @Override
            public void onSuccess(GoodsHistoryResponseObject data) {
                // Stops the pull-down spinner whether this load came from a pull, a resume or
                // load-more.
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                hideLoading();
                // 城市
                cityId = data.getCityId();
                // 列表
                if (data.getRecordList() != null && data.getRecordList().size() > 0) {
                    goodsList.addAll(data.getRecordList());
                    adapter.notifyDataSetChanged();
                }

                // Load-more stays enabled only when fewer rows are held than the total and this
                // page brought at least 10 rows. For example, with a total of 25, holding 20 after
                // a 10-row page keeps it on, while the next 5-row page ends it.
                if (goodsList.size() < data.getTotalCount() && data.getRecordList().size() >= 10) {
                    adapter.setEnableLoadMore(true);// 启动加载更多
                } else {
                    // A null first query time means this reply was the first page after a reset,
                    // so load-more is simply disabled. On later pages, loadMoreEnd marks the list
                    // as finished.
                    if(pagination.getFirstQueryTime()==null){
                        adapter.setEnableLoadMore(false);
                    }else{
                        adapter.loadMoreEnd();
                    }
                }
                // Page and first query time advance only on success, so a failed load-more retries
                // the same page.
                pagination.setPage(pagination.getPage() + 1);
                // 设置 第一次查询时间
                pagination.setFirstQueryTime(data.getFirstQueryTime());

            }

            @Override
            public void onError(String error, String errorcode) {
                // On failure, the rows and the paging state are kept as they were.
                hideLoading();
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                showToast(error);
            }
        });
    }


    @OnClick({R.id.fsm_filter_1_ll, R.id.fsm_filter_2_ll, R.id.fsm_filter_3_ll})
    public void onViewClicked(View view) {
        selectedId = view.getId();

        switch (view.getId()) {
            // Highlights the tapped filter and sets the other two to black, then opens a picker.
            // Origin and destination share the province picker and are told apart by request codes
            // 96 and 32.
            case R.id.fsm_filter_1_ll: // 出发地
                fsmFilter1Tv.setTextColor(getResources().getColor(R.color.colorMain));
                fsmFilter2Tv.setTextColor(getResources().getColor(R.color.black));
                fsmFilter3Tv.setTextColor(getResources().getColor(R.color.black));

                openActivityForResult(ProvinceActivity.class, 96);

                break;

            case R.id.fsm_filter_2_ll: // 目的地

                fsmFilter2Tv.setTextColor(getResources().getColor(R.color.colorMain));
                fsmFilter1Tv.setTextColor(getResources().getColor(R.color.black));
                fsmFilter3Tv.setTextColor(getResources().getColor(R.color.black));

                openActivityForResult(ProvinceActivity.class, 32);
                break;

            case R.id.fsm_filter_3_ll: // 车辆类型

                fsmFilter3Tv.setTextColor(getResources().getColor(R.color.colorMain));
                fsmFilter2Tv.setTextColor(getResources().getColor(R.color.black));
                fsmFilter1Tv.setTextColor(getResources().getColor(R.color.black));
                Intent intent = new Intent(getActivity(), CarTypeActivity.class);
                // Started with the fragment's own startActivityForResult, so the result returns to
                // onActivityResult here under code 48.
                startActivityForResult(intent, 48);

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves every filter unchanged, because data is read only when the
        // result is OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 96: // 选择城市返回----出发地

                    originType = data.getStringExtra("type");
                    fsmFilter1Tv.setText(data.getStringExtra("cityName"));

                    // The map keeps name, id and type, but loadGoodsList sends only the id and
                    // type fields set below.
                    originParams.put("cityName", data.getStringExtra("cityName"));
                    originParams.put("cityId", data.getStringExtra("cityId"));
                    originParams.put("cityType", data.getStringExtra("type"));

                    originCityId = data.getStringExtra("cityId");
                    originType = data.getStringExtra("type");
                    break;
                case 32: // 选择城市返回----目的地

                    fsmFilter2Tv.setText(data.getStringExtra("cityName"));

                    destParams.put("cityName", data.getStringExtra("cityName"));
                    destParams.put("cityId", data.getStringExtra("cityId"));
                    destParams.put("cityType", data.getStringExtra("type"));
                    destCityId = data.getStringExtra("cityId");
                    destType = data.getStringExtra("type");
                    break;
                case 48: // 车辆类型返回
                    // Joined as length|type, the same form as the default, and shown as-is on the
                    // filter label.
                    carTypeFilter = data.getStringExtra("length") + "|" + data.getStringExtra("type");
                    fsmFilter3Tv.setText(data.getStringExtra("length") + "|" + data.getStringExtra("type"));
                    break;
                case 64: // 定金页面返回: onResume, which follows, reloads the list
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Handles only message 16. It puts originCityName on the origin label when the label is bound
     * and the name is not empty.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 16:

                    if (fsmFilter1Tv != null && !TextUtils.isEmpty(originCityName)) {
                        fsmFilter1Tv.setText(originCityName);
                    }

                    break;
            }
        }

    };

}
