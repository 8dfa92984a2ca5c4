/*
 * Shows a paged list of the user's orders with origin, destination and date filters, a per-row
 * action button and pull-to-refresh. initData creates the filter parameters, the date picker, the
 * adapter over the shared orders list, the pagination state and the listeners. reloadOrders resets
 * pagination and clears the list before each full reload, and it runs from onResume,
 * pull-to-refresh, an order event and a successful confirm. loadOrders posts the current filters
 * with the current page, and its success callback appends the rows and advances the page. The
 * filter taps update requestParam through ProvinceActivity results or the date picker.
 */
package com.evlavik.hytdriver.ui.fragment.my;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.model.request.PaginationBaseObject;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.comm.DateUtils;
import com.evlavik.common.utils.comm.GlideUtils;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.comm.WindowUtils;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.view.SpaceBottomItemDecoration;
import com.evlavik.common.view.XRefreshLayout;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.model.event.OrderEvent;
import com.evlavik.hytdriver.model.request.goods.OrderListRequestObject;
import com.evlavik.hytdriver.model.request.goods.OrderListRequestParam;
import com.evlavik.hytdriver.model.request.goods.OrderStatusRequestObject;
import com.evlavik.hytdriver.model.request.goods.OrderStatusRequestParam;
import com.evlavik.hytdriver.model.response.my.OrderListResponseObject;
import com.evlavik.hytdriver.model.response.my.OrderListResponseParam;
import com.evlavik.hytdriver.ui.activity.ProvinceActivity;
import com.evlavik.hytdriver.ui.activity.my.PingLunActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 产品描述：我的订单
 */
public class MyOrderListFragment extends BaseFragment {
    @Bind(R.id.fmo_refresh_lyt)
    XRefreshLayout refreshLyt;

    @Bind(R.id.fmo_filter_1_ll)
    LinearLayout fhFilter1Ll;
    @Bind(R.id.fmo_filter_1_tv)
    TextView fhFilter1Tv;
    /**
     * Holds the active filters and goes with every loadOrders request; it is created in initData,
     * and the date callback and onActivityResult write into it.
     */
    OrderListRequestParam requestParam;

    @Bind(R.id.fmo_filter_2_ll)
    LinearLayout fhFilter2Ll;
    @Bind(R.id.fmo_filter_2_tv)
    TextView fhFilter2Tv;

    @Bind(R.id.fmo_filter_3_ll)
    LinearLayout fhFilter3Ll;
    @Bind(R.id.fmo_filter_3_tv)
    TextView fhFilter3Tv;
    @Bind(R.id.fmo_recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    private BaseQuickAdapter<OrderListResponseParam, BaseViewHolder> orderAdapter;
    /**
     * Tracks the next page number and the server's first-query time; a null first-query time marks
     * the next request as a first page, which onLoaded relies on to decide whether to clear old
     * rows.
     */
    private PaginationBaseObject pagination;
    /**
     * This list is the adapter's backing data, so it is only changed in place and then followed by
     * notifyDataSetChanged; replacing it would detach the adapter from the rows.
     */
    private List<OrderListResponseParam> orders;
    private TimePickerView datePicker;//时间选择器

    private int filterViewId;

    /**
     * Taken from the "type" extra of a ProvinceActivity result and copied into requestParam at the
     * start of each loadOrders call.
     */
    private String originType;      //接单地点类型
    private String destinationType; //送货地点类型

    private int filterMode;

    public MyOrderListFragment(){}

    /**
     * 创建一个实例对象
     */
    public static MyOrderListFragment newInstance(){
        return new MyOrderListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout; onDestroyView unbinds, so
        // view fields are usable only between these two calls.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_orderlist;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Delivered on the main thread because reloadOrders touches the adapter and the views; event
     * types other than 0 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataUpdate(OrderEvent event) {
        if(event.getType()==0){
            DMLog.d("评论成功成功");
            reloadOrders();
        }
    }

    @Override
    protected void initData() {
        titleTvMessage.setText("我的订单");

        requestParam = new OrderListRequestParam();

        initAdapter();
        initListeners();
    }

    private void initListeners() {
        //下拉刷新事件
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadOrders();
            }
        });
        // Passing recyclerView lets the adapter detect the end of the list; each trigger calls
        // loadOrders with whatever page onLoaded last stored.
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadOrders();
            }
        }, recyclerView);
    }

    private void initAdapter() {
        // The picker is built only once per fragment instance, even if initData runs again. Its
        // range runs from 30 years before today up to today, because adding 0 years leaves endDate
        // at the current time.
        if (datePicker == null) {
            Calendar calendar = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            startDate.add(Calendar.YEAR, -30);
            Calendar endDate = Calendar.getInstance();
            endDate.add(Calendar.YEAR, 0);
            //时间选择器
            datePicker = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    fhFilter3Tv.setText(format.format(date));
                    // The chosen day becomes the created-date filter, formatted as year-month-day.
                    requestParam.setCreatedate(""+format.format(date));
                    // Resets to page 1 with a null first-query time but does not clear orders
                    // here; onLoaded sees the null time and clears the old rows before adding the
                    // filtered ones.
                    pagination.setPage(1);
                    pagination.setFirstQueryTime(null);
                    loadOrders();
                }
            })
                    .setCancelText("取消")
                    .setSubmitText("确认")
                    .setTitleText("选择时间")
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setDate(calendar)
                    .setRangDate(startDate, endDate)
                    .isCenterLabel(false)
                    .build();
        }
        // The list is created before the adapter so the adapter and this fragment share one
        // instance.
        orders = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Puts a 10dp gap below each row, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceBottomItemDecoration(WindowUtils.dp2px(10)));
        orderAdapter = new BaseQuickAdapter<OrderListResponseParam, BaseViewHolder>(R.layout.item_order_list, orders) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderListResponseParam item) {
                GlideUtils.showImg(((ImageView) helper.getView(R.id.item_img_iv)),item.getUserImgurl());
                helper.setText(R.id.item_name,""+item.getName());
                // An empty origin or destination is shown with a fixed placeholder label instead
                // of a blank.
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
                helper.setText(R.id.item_cartype_tv,item.getCarLongType()+ "|");
                helper.setText(R.id.item_weight_tv, item.getWeight());

                // Each part is appended only when its value is non-empty. For example, a goods
                // name X and a freight Y with no other values give "货物名称:X , 运费:Y元/吨, ", and the
                // trailing separator stays.
                StringBuffer content = new StringBuffer();
                if (!TextUtils.isEmpty(item.getGoodsName())) {
                    content.append("货物名称:" + item.getGoodsName() +" , ");
                }
                if (!TextUtils.isEmpty(item.getWay())) {
                    content.append("装卸方式:" + item.getWay() +" , ");
                }
                if (!TextUtils.isEmpty(item.getFreight())) {
                    content.append("运费:" + item.getFreight() +"元/吨, ");
                }
                if (!StringUtils.isEmpty(item.getLoadingDate())) {
                    // Only the first 11 characters of the loading date are shown.
                    content.append("装货时间：" + item.getLoadingDate().substring(0,11) + " , ");
                }
                if (!TextUtils.isEmpty(item.getInfo())) {
                    content.append("其他:" + item.getInfo());
                }
                helper.setText(R.id.item_content_tv,content);
                helper.setText(R.id.item_time_tv,
                        DateUtils.showDistanceTime(item.getCreatedate()));

                // The listener is set again on every bind because holders are recycled, so it
                // always captures the item currently shown in this row.
                final TextView sureTv = helper.getView(R.id.item_sure_tv);
                sureTv.setBackgroundColor(getResources().getColor(R.color.colorMain));
                sureTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 0 with driverStatus 1 sends a confirm with status "0". Status 1
                        // with isComment 0 opens PingLunActivity with goodsId as "orderId" and
                        // shipperid as "objid". Every other combination does nothing on tap.
                        if(item.getStatus()==0){
                            if(item.getDriverStatus()==1){
                                confirmOrder(item.getGoodsorderId(),"0");
                            }
                        }else if (item.getStatus()==1){
                            if(item.getIsComment()==0){//未评论
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId" ,item.getGoodsId());
                                bundle.putString("objid" ,item.getShipperid());
                                openActivity(PingLunActivity.class, bundle);
                            }
                        }
                    }
                });

                // A recycled holder may have been hidden for an earlier row, so the button is made
                // visible before this row's state decides whether to hide it.
                if (sureTv.getVisibility() == View.GONE) {
                    sureTv.setVisibility(View.VISIBLE);
                }
                // For status 0, driverStatus 1 gives an active confirm button, shipperStatus 1
                // gives a grey waiting label, and anything else hides the button. For status 1,
                // the button shows the driver date as plain text when a comment exists, or an
                // active comment button when none exists.
                if(item.getStatus()==0){
                    if(item.getDriverStatus()==1){
                        helper.setText(R.id.item_sure_tv,"确认完成");
                        sureTv.setTextColor(getResources().getColor(R.color.white));
                        sureTv.setBackgroundColor(getResources().getColor(R.color.colorMain));
                    }else if(item.getShipperStatus()==1){
                        helper.setText(R.id.item_sure_tv,"待货主确认");
                        sureTv.setTextColor(getResources().getColor(R.color.white));
                        sureTv.setBackgroundColor(getResources().getColor(R.color.colorGrey));
                    }else{
                        sureTv.setVisibility(View.GONE);
                    }
                }else if(item.getStatus()==1){
                    if(item.getIsComment()==1){
                        helper.setText(R.id.item_sure_tv,item.getDriverDate());
                        sureTv.setTextColor(getResources().getColor(R.color.colorTime));
                        sureTv.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    if(item.getIsComment()==0){
                        Bundle bundle = new Bundle();
                        sureTv.setTextColor(getResources().getColor(R.color.white));
                        helper.setText(R.id.item_sure_tv,"立即评论");
                        sureTv.setBackgroundColor(getResources().getColor(R.color.colorMain));
                    }
                }

            }
        };
        //点击事件
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置点击事件
                if(StringUtils.isEmpty(orders.get(position).getOrigin()) ||
                        StringUtils.isEmpty(orders.get(position).getDestination())){
                    showToast("暂无数据，请刷新后重新");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId",orders.get(position).getGoodsorderId());
                    OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
                    orderDetailFragment.setArguments(bundle);
                    addFragment(MyOrderListFragment.this, orderDetailFragment, "OrderDetailFragment");
                }
            }
        });
        orderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The adapter is attached only after its item click listener and animation are set.
        recyclerView.setAdapter(orderAdapter);
        //初始化分页
        pagination = new PaginationBaseObject();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads each time the fragment resumes, so filters stored by onActivityResult
        // take effect on that reload.
        reloadOrders();
    }

    /**
     * 刷新订单
     */
    private void reloadOrders() {
        // Returning to page 1 with a null first-query time makes onLoaded treat the response as a
        // first page.
        pagination.setPage(1);
        pagination.setFirstQueryTime(null);
        // Clearing and notifying before the request removes stale rows at once, instead of leaving
        // them visible until the response arrives.
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        loadOrders();
    }

    /**
     * 确认订单
     */
    protected void confirmOrder(String orderId, String status) {
        // Sends the new status for one order. On success the whole list reloads, and loadOrders
        // shows and later hides the loading indicator. On error the indicator is hidden and the
        // error code is shown.
        OrderStatusRequestObject objectRequest = new OrderStatusRequestObject();
        objectRequest.setParam(new OrderStatusRequestParam(orderId, status));
        showLoading();
        httpTool.post(objectRequest,
                Apis.ORDER_STATUS,
                new HttpTool.HttpCallBack<OrderListResponseObject>() {
                    @Override
                    public void onSuccess(OrderListResponseObject result) {
                        onConfirmed(result);
                    }

                    @Override
                    public void onError(String code, String message) {
                        hideLoading();
                        showToast(code);
                    }

                    public void onConfirmed(OrderListResponseObject result) {
                        reloadOrders();
                    }
                });
    }



    /**
     * 加载订单列表
     */
    protected void loadOrders() {
        // The origin and destination types are copied into requestParam on every call, so a type
        // picked since the last request is always sent; the same pagination object carries the
        // page number.
        OrderListRequestObject objectRequest = new OrderListRequestObject();
        requestParam.setOriType(originType);
        requestParam.setDesType(destinationType);
        objectRequest.setPagination(pagination);
        objectRequest.setParam(requestParam);
        showLoading();
        httpTool.post(objectRequest,
                Apis.ORDERLIST,
                new HttpTool.HttpCallBack<OrderListResponseObject>() {
                    @Override
                    public void onSuccess(OrderListResponseObject result) {
                        onLoaded(result);
                    }

                    @Override
                    public void onError(String code, String message) {
                        // The refresh spinner is stopped only if a pull-to-refresh started it.
                        if(refreshLyt.isRefreshing()){
                            refreshLyt.setRefreshing(false);
                        }
                        hideLoading();
                        showToast(code);
                    }

                    public void onLoaded(OrderListResponseObject result) {
                        if(refreshLyt.isRefreshing()){
                            refreshLyt.setRefreshing(false);
                        }
                        hideLoading();
                        //第一页时清空旧数据
                        if (orders.size() > 0 && pagination.getFirstQueryTime() == null) {
                            orders.clear();
                            orderAdapter.notifyDataSetChanged();
                        }
                        //请求数据
                        if (result.getOrderList() != null && result.getOrderList().size() > 0) {
                            orders.addAll(result.getOrderList());
                            orderAdapter.notifyDataSetChanged();
                        }
                        //判断是否加载更多
                        if (orders.size() < result.getTotalCount() && result.getOrderList().size() >= 10) {
                            orderAdapter.setEnableLoadMore(true);
                        } else {
                            if(pagination.getFirstQueryTime()==null) {
                                orderAdapter.setEnableLoadMore(false);
                            }else {
                                orderAdapter.loadMoreEnd();
                            }
                        }
                        // The page advances and the server's first-query time is stored, so the
                        // next call requests the following page and is no longer treated as the
                        // first.
                        pagination.setPage(pagination.getPage()+1);
                        pagination.setFirstQueryTime(result.getFirstQueryTime());
                    }
                });
    }

    /**
     * 选择城市选择/省份选择
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 16 is the origin filter and 32 is the destination filter, matching the
        // codes used in onViewClicked. Each result supplies cityId for the request, cityName for
        // the label and type for the stored type. No reload happens here; the new filter is sent
        // on the next loadOrders.
        if(Activity.RESULT_OK==resultCode){
            if(requestCode== 32){//送货城市
                requestParam.setDestination(data.getStringExtra("cityId"));
                fhFilter2Tv.setText(data.getStringExtra("cityName"));
                destinationType = data.getStringExtra("type");
            }else if(requestCode== 16){//接单城市
                requestParam.setOrigin(data.getStringExtra("cityId"));
                fhFilter1Tv.setText(data.getStringExtra("cityName"));
                originType = data.getStringExtra("type");
            }
        }


    }

    @OnClick({R.id.fmo_filter_1_tv, R.id.fmo_filter_2_tv, R.id.fmo_filter_3_tv})
    public void onViewClicked(View view) {

        //颜色重置
        fhFilter1Tv.setTextColor(getActivity().getResources().getColor(R.color.black));
        fhFilter2Tv.setTextColor(getActivity().getResources().getColor(R.color.black));
        fhFilter3Tv.setTextColor(getActivity().getResources().getColor(R.color.black));

        switch (view.getId()) {
            case R.id.fmo_filter_1_tv://接单城市

                fhFilter1Tv.setTextColor(getResources().getColor(R.color.colorMain));
                fhFilter2Tv.setTextColor(getResources().getColor(R.color.black));
                fhFilter3Tv.setTextColor(getResources().getColor(R.color.black));

                openActivityForResult(ProvinceActivity.class, 16);//接单城市
                break;
            case R.id.fmo_filter_2_tv://送货城市

                fhFilter2Tv.setTextColor(getResources().getColor(R.color.colorMain));
                fhFilter1Tv.setTextColor(getResources().getColor(R.color.black));
                fhFilter3Tv.setTextColor(getResources().getColor(R.color.black));

                openActivityForResult(ProvinceActivity.class, 32);//送货城市
                break;
            case R.id.fmo_filter_3_tv://下单日期

                fhFilter3Tv.setTextColor(getResources().getColor(R.color.colorMain));
                fhFilter1Tv.setTextColor(getResources().getColor(R.color.black));
                fhFilter2Tv.setTextColor(getResources().getColor(R.color.black));
                filterMode = 0;
                // The picker reopens on today's date each time, not on the last date chosen.
                datePicker.setDate(Calendar.getInstance());
                datePicker.show();
                break;
        }
        // Stores the id of the filter view that was last tapped.
        filterViewId = view.getId();
    }

    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        // Back closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
