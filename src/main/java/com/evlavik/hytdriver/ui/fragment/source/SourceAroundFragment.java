/*
 * Shows a paged list of nearby cargo sources. The device location is read first and its
 * coordinates go into the shared request parameter. refreshList then resets paging and calls
 * loadGoods, whose response handler appends records and advances the pagination. Pull-to-refresh
 * repeats the location step, and the adapter's load-more callback calls loadGoods directly for the
 * next page with the same parameters. Destination and car-type filters are chosen in other
 * activities and applied in onActivityResult, which rebuilds the list, as the deposit screen's
 * result also does.
 */
package com.evlavik.hytdriver.ui.fragment.source;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.baidu.location.BDLocation;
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
import com.evlavik.common.view.XRefreshLayout;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.map.BaiduLocator;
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

public class SourceAroundFragment extends BaseFragment {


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

    private int selectedFilterId;
    /**
     * Shared paging cursor: refreshList resets it to page 1 with no first-query time, and each
     * successful list response advances the page and stores the server's first-query time.
     */
    private PaginationBaseObject pagination;
    private BaseQuickAdapter<GoodsHistoryResponseParam, BaseViewHolder> adapter;
    /**
     * One instance is reused for every list request, so location, destination and car-type values
     * persist between loads until they are overwritten.
     */
    private GoodsHistoryListRequestParam requestParam;
    /**
     * Backing list of the adapter, changed in place, so each change must be followed by
     * notifyDataSetChanged.
     */
    private List<GoodsHistoryResponseParam> goodsList;
    private Map<String, String> filterParams;
    /**
     * Stays null until a city is picked through request code 32, and is sent with every list
     * request.
     */
    private String destinationCityId;
    /**
     * Car length and car type joined by '|', the same shape onActivityResult builds from the
     * car-type picker's result.
     */
    private String carTypeFilter = "不限|不限";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_source_around;
    }

    /**
     * initAdapter dereferences recyclerView, so the views must be bound here before initData runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields once the view hierarchy is gone, pairing with the bind in
        // onCreateView.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * initAdapter must run first because it creates goodsList, the adapter and pagination, which
     * initListeners and the location callback's refreshList all use.
     */
    @Override
    protected void initData() {
        filterParams = new HashMap<>();
        selectedFilterId = R.id.fsm_left_item_tv;
        requestParam = new GoodsHistoryListRequestParam();
        initAdapter();
        initListeners();
        loadLocation();
    }

    private void loadLocation() {
        BaiduLocator.create(getActivity()).startLocation(new BaiduLocator.LocationCallback() {
            @Override
            public void onLocation(BDLocation location) {
                // A fix without a city counts as a failure: nothing is loaded, and only a spinner
                // started by pull-to-refresh is stopped.
                if (!StringUtils.isEmpty(location.getCity())) {
                    // Coordinates are stored as decimal strings and kept in requestParam for every
                    // later page and filter reload.
                    requestParam.setLat(location.getLatitude()+"");
                    requestParam.setLon(location.getLongitude()+"");

                    refreshList();
                } else if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Serves both the first page, through refreshList, and later pages, through load-more, so it
     * never clears the list itself and depends on pagination for which page it fetches.
     */
    protected void loadGoods() {
        requestParam.setQueryType("1");
        requestParam.setCarLongType(carTypeFilter);
        requestParam.setDestination(destinationCityId);
        GoodsHistoryListRequestObject requestObject = new GoodsHistoryListRequestObject();
        requestObject.setParam(requestParam);
        requestObject.setPagination(pagination);

        // Each showLoading here is matched by hideLoading in both the success and the error path.
        showLoading();
        httpTool.post(requestObject, Apis.SOURCE_LIST, new HttpTool.HttpCallBack<GoodsHistoryResponseObject>() {
            @Override
            public void onSuccess(GoodsHistoryResponseObject data) {
                handleResponse(data);
            }

            public void handleResponse(GoodsHistoryResponseObject data) {
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                hideLoading();

                // Records are appended rather than replaced, which lets later pages extend the
                // list; refreshList empties it before the first page.
                if (data.getRecordList()!=null && data.getRecordList().size()>0) {
                    goodsList.addAll(data.getRecordList());
                    adapter.notifyDataSetChanged();
                }

                // Load-more stays on only while rows remain on the server and this page was full
                // (10 or more rows). With totalCount 25: page one brings 10 (10 < 25, enabled),
                // page two brings 10 (20 < 25, enabled), page three brings 5 (25 is not < 25), so
                // the else branch runs.
                if (goodsList.size() < data.getTotalCount() && data.getRecordList()!=null && data.getRecordList().size()>=10) {
                    adapter.setEnableLoadMore(true);
                } else {
                    // The first-query time here is still the one from before this response, so it
                    // is null only on the first page after refreshList. A short first page turns
                    // load-more off entirely, while a short later page marks the end with
                    // loadMoreEnd.
                    if (pagination.getFirstQueryTime() == null) {
                        adapter.setEnableLoadMore(false);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }

                // Advanced after every successful response, even an empty one, so the next
                // load-more asks for the following page anchored at the server's first-query time.
                pagination.setPage(pagination.getPage() + 1);
                pagination.setFirstQueryTime(data.getFirstQueryTime());
            }

            @Override
            public void onError(String code, String msg) {
                // Pagination is left unchanged on failure, so a later load-more requests the same
                // page again.
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                hideLoading();
                showToast(code);
            }
        });
    }

    private void initAdapter() {
        goodsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceBottomItemDecoration(WindowUtils.dp2px(10.0F)));
        // Each row shows one GoodsHistoryResponseParam from goodsList, using the item_source_main
        // layout.
        adapter = new BaseQuickAdapter<GoodsHistoryResponseParam, BaseViewHolder>(R.layout.item_source_main, goodsList) {
            @Override
            protected void convert(BaseViewHolder helper, final GoodsHistoryResponseParam item) {
                GlideUtils.concerImg((ImageView) helper.getView(R.id.item_img_iv), item.getImgurl());
                helper.setText(R.id.item_num_tv, "已有"+item.getPhoneNum()+"人联系");
                helper.setText(R.id.item_name, item.getName()+"");
                // An empty origin or destination is shown as a fixed placeholder label instead of
                // a blank.
                if(StringUtils.isEmpty(item.getOrigin())){
                    helper.setText(R.id.item_line_from_tv, "全国");
                }else{
                    helper.setText(R.id.item_line_from_tv, item.getOrigin());
                }
                if(StringUtils.isEmpty(item.getDestination())){
                    helper.setText(R.id.item_line_to_tv, "全国");
                }else{
                    helper.setText(R.id.item_line_to_tv, item.getDestination());
                }
                helper.setText(R.id.item_cartype_tv, item.getCarLongType()+"|");
                helper.setText(R.id.item_weight_tv, item.getWeight());
                // The detail text is built only from the fields that are present, each with a
                // separator except the last part, and the loading date is cut to its first 11
                // characters.
                StringBuffer buffer=new StringBuffer();
                if(!TextUtils.isEmpty(item.getGoodsName())){
                    buffer.append("货物名称:"+item.getGoodsName()+" , ");
                }
                if(!TextUtils.isEmpty(item.getWay())){
                    buffer.append("装卸方式:"+item.getWay()+" , ");
                }
                if(!TextUtils.isEmpty(item.getFreight())){
                    buffer.append("运费:"+item.getFreight()+"元/吨, ");
                }
                if(!StringUtils.isEmpty(item.getLoadingDate())){
                    buffer.append("装货时间："+item.getLoadingDate().substring(0,11)+" , ");
                }
                if(!TextUtils.isEmpty(item.getInfo())){
                    buffer.append("其他:"+item.getInfo());
                }
                helper.setText(R.id.item_content_tv, buffer);
                helper.setText(R.id.item_time_tv, DateUtils.showDistanceTime(item.getCreatedate()));
                helper.setText(R.id.item_deal, "交易数:"+item.getTradingNum());
                // Listeners are reset on every bind because rows are recycled, and each captures
                // this row's item so a tap acts on the data currently shown.
                helper.getView(R.id.item_pay_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("goodsId", item.getGoodsId());
                        bundle.putString("shipperId", item.getUserId());
                        bundle.putString("money", item.getDeposit());
                        // Request code 64 makes onActivityResult reload the list when the deposit
                        // screen returns RESULT_OK.
                        openActivityForResult(DepositActivity.class, bundle, 64);
                    }
                });

                helper.getView(R.id.item_call_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIDefaultDialogHelper.showDefaultPhoneAlert(getActivity(), "是否联系该货主？", "去联系", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog is reached through UIDefaultDialogHelper's static
                                // field, which is dismissed and cleared before the call request
                                // starts.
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
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The detail screen opens only when both origin and destination are present;
                // otherwise a toast is shown instead.
                if(!StringUtils.isEmpty(goodsList.get(position).getOrigin())&&!StringUtils.isEmpty(goodsList.get(position).getDestination())){
                    Bundle bundle=new Bundle();
                    bundle.putString("goodsId", goodsList.get(position).getGoodsId());
                    openActivity(MyGoodsDetailActivity.class, bundle);
                }else{
                    showToast("暂无数据，请刷新后重新");
                }

            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The adapter shows this view whenever goodsList is empty, for example after refreshList
        // clears it and before the first page arrives.
        View emptyView = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);
        adapter.setEmptyView(emptyView);

        recyclerView.setAdapter(adapter);
        // Created before any request can run, since loadLocation is called only after initAdapter
        // returns.
        pagination = new PaginationBaseObject();
    }

    private void initListeners() {
        // Pull-to-refresh re-runs the location step rather than loadGoods, so a refresh also
        // updates the coordinates and loads nothing if no city is found.
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLocation();
            }
        });

        // Load-more listener that does nothing
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fetches the next page with the pagination already advanced by the previous
                // successful response.
                loadGoods();
            }
        }, recyclerView);
    }

    /**
     * Restarts paging at page 1 with no first-query time, and redraws the emptied list at once so
     * old rows disappear before the new request.
     */
    private void refreshList() {
        pagination.setPage(1);
        pagination.setFirstQueryTime(null);
        goodsList.clear();
        adapter.notifyDataSetChanged();
        loadGoods();
    }

    /**
     * Reports the contact for goodsId to the server and dials phone only after that request
     * succeeds; on error the number is not dialed and the error code is shown.
     */
    protected void callShipper(String goodsId,final String phone) {
        GoodsDetailRequestObject requestObject = new GoodsDetailRequestObject();
        requestObject.setParam(new GoodsDetailRequestParam(goodsId));

        showLoading();
        httpTool.post(requestObject, Apis.CALL_SHE, new HttpTool.HttpCallBack<GoodsHistoryResponseObject>() {
            @Override
            public void onSuccess(GoodsHistoryResponseObject data) {
                handleResponse(data);
            }

            public void handleResponse(GoodsHistoryResponseObject responseObject) {
                hideLoading();

                CommonUtil.callPhone(getActivity(), phone);
            }

            @Override
            public void onError(String code, String msg) {
                hideLoading();
                showToast(code);
            }
        });
    }

    /**
     * Highlights the tapped filter and opens its picker, while the first filter row falls to the
     * default branch and only records selectedFilterId.
     */
    @OnClick({R.id.fsm_filter_1_ll, R.id.fsm_filter_2_ll, R.id.fsm_filter_3_ll})
    public void onViewClicked(View view) {
        selectedFilterId = view.getId();
        switch (view.getId()) {
            case R.id.fsm_filter_2_ll:
                fsmFilter2Tv.setTextColor(getResources().getColor(R.color.colorMain));
                fsmFilter1Tv.setTextColor(getResources().getColor(R.color.black));
                fsmFilter3Tv.setTextColor(getResources().getColor(R.color.black));
                openActivityForResult(ProvinceActivity.class, 32);
                break;
            case R.id.fsm_filter_3_ll:
                fsmFilter3Tv.setTextColor(getResources().getColor(R.color.colorMain));
                fsmFilter2Tv.setTextColor(getResources().getColor(R.color.black));
                fsmFilter1Tv.setTextColor(getResources().getColor(R.color.black));
                Intent intent = new Intent(getActivity(), CarTypeActivity.class);
                startActivityForResult(intent, 48);
                // The list reloads at once with the current car-type filter, and the picker's
                // choice causes another reload when it returns through request code 48.
                refreshList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are applied, so a cancelled picker leaves the filters and the
        // list unchanged.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case 32:
                {
                    // A city choice updates the label, stores name, id and type in filterParams,
                    // and sets destinationCityId, which loadGoods sends as the destination.
                    fsmFilter2Tv.setText(data.getStringExtra("cityName"));
                    filterParams.put("cityName", data.getStringExtra("cityName"));
                    filterParams.put("cityId", data.getStringExtra("cityId"));
                    filterParams.put("cityType", data.getStringExtra("type"));
                    destinationCityId = data.getStringExtra("cityId");
                    refreshList();
                }
                break;
                case 48:{
                    // The same two extras are stored as length|type for the request but shown as
                    // "length type" in the label.
                    carTypeFilter = data.getStringExtra("length")+"|"+data.getStringExtra("type");
                    fsmFilter3Tv.setText(data.getStringExtra("length")+" "+data.getStringExtra("type"));
                    refreshList();
                }
                break;
                case 64:{
                    refreshList();
                }
                break;
                default:
                    break;
            }
        }
    }

}
