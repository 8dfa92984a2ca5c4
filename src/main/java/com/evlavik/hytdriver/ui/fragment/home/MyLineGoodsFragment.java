/*
 * Shows the freight listings for one route and lets the driver act on them. initData reads the
 * route id and end-point names from the arguments, sets the title, builds the adapter over
 * goodsList and calls loadGoodsHistory, whose records are appended to that shared list.
 * Pull-to-refresh and a successful return from the deposit screen both go through refreshData,
 * which empties the list before reloading. Each row can open a detail fragment, start a deposit
 * payment, or dial the shipper after a confirm dialog and a detail request.
 */
package com.evlavik.hytdriver.ui.fragment.home;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.common.base.BaseFragment;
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
import com.evlavik.hytdriver.model.request.goods.GoodsDetailRequestObject;
import com.evlavik.hytdriver.model.request.goods.GoodsDetailRequestParam;
import com.evlavik.hytdriver.model.request.goods.GoodsHistoryListRequestObject;
import com.evlavik.hytdriver.model.request.goods.GoodsHistoryListRequestParam;
import com.evlavik.hytdriver.model.response.goods.GoodsHistoryResponseObject;
import com.evlavik.hytdriver.model.response.goods.GoodsHistoryResponseParam;
import com.evlavik.hytdriver.ui.activity.source.DepositActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  货源列表
 */

public class MyLineGoodsFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and cleared in onDestroyView, so these views are
     * usable only between those two calls.
     */
    @Bind(R.id.fsm_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.fsm_refresh_lyt)
    XRefreshLayout refreshLyt;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mylinegoods_home;
    }
    /**
     * No arguments are set here; the route id and names that initData reads must come through the
     * arguments bundle.
     */
    public static MyLineGoodsFragment newInstance() {
        MyLineGoodsFragment fragment = new MyLineGoodsFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view that the base class inflates, so it must follow
        // super.onCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment no longer holds the destroyed view
        // hierarchy.
        ButterKnife.unbind(this);
    }


    @Override
    protected void initData() {
        if (arguments != null) {
            lineId = arguments.getString("lineId");
            startName = arguments.getString("startName");
            endName = arguments.getString("endName");
        }
        // Built by plain concatenation, so start "A" and end "B" give "A—B", and missing arguments
        // give "null—null".
        titleTvMessage.setText(startName+"—"+endName);
        // Order matters: goodsList and the adapter must exist before loadGoodsHistory appends
        // results and notifies the adapter.
        setupRecyclerView();
        setupRefreshListener();
        loadGoodsHistory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result is handled. Code 64 is the one the pay button passes when
        // opening DepositActivity, so the list is fetched again after a completed deposit.
        if(resultCode== Activity.RESULT_OK){
            switch(requestCode){
                case 64: //支付
                    refreshData();
                    break;
            }
        }
    }

    /**
     * lineId scopes the list request and is forwarded to the detail fragment; the two names only
     * build the title.
     */
    private String lineId;
    private String startName;
    private String endName;
    /**
     * The same goodsList instance is handed to the adapter, so later clear and addAll calls change
     * what it displays, and rows redraw once notifyDataSetChanged runs.
     */
    private void setupRecyclerView() {
        goodsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceBottomItemDecoration(WindowUtils.dp2px(10.0F)));
        // convert fills one item_source_main row. The item is final so that the click listeners
        // below capture that row's own data.
        adapter = new BaseQuickAdapter<GoodsHistoryResponseParam, BaseViewHolder>(R.layout.item_source_main, goodsList) {
            @Override
            protected void convert(BaseViewHolder helper, final GoodsHistoryResponseParam item) {
                GlideUtils.concerImg((ImageView) helper.getView(R.id.item_img_iv), item.getImgurl());
                helper.setText(R.id.item_name, "" + item.getName())
                        .setText(R.id.item_num_tv, "已有" + item.getPhoneNum() + "人联系");
               // A missing or empty origin or destination is shown as "全国" instead of a blank
               // label.
               if ( StringUtils.isEmpty(item.getOrigin())) {
                   helper.setText(R.id.item_line_from_tv, "全国");
               } else {
                helper.setText(R.id.item_line_from_tv, item.getOrigin());

               }
              if ( StringUtils.isEmpty(item.getDestination())) {
                   helper.setText(R.id.item_line_to_tv, "全国");
               } else {
                helper.setText(R.id.item_line_to_tv, item.getDestination());

               }
              helper.setText(R.id.item_cartype_tv, item.getCarLongType() + "|")
                        .setText(R.id.item_weight_tv, item.getWeight());
                // Only non-empty fields are added, each with its separator. Goods name "coal", no
                // way and freight "50" give "货物名称:coal , 运费:50元/吨, ".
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
                    // Keeps the first 11 characters of the loading date, so the string must be at
                    // least that long.
                    buffer.append("装货时间："+item.getLoadingDate().substring(0,11)+ " , ");
                }
                if (!TextUtils.isEmpty(item.getInfo())) {
                    buffer.append("其他:" + item.getInfo());
                }
                helper.setText(R.id.item_content_tv, buffer)
                        .setText(R.id.item_time_tv, DateUtils.showDistanceTime(item.getCreatedate()))
                        .setText(R.id.item_deal, "交易数:" + item.getTradingNum());
                // The call button first shows a phone confirm dialog; the number is dialled only
                // after requestGoodsDetail's request succeeds.
                helper.getView(R.id.item_call_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIDefaultDialogHelper.showDefaultPhoneAlert(getActivity(),  item.getPhone(), "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The helper holds its dialog in a shared static field, so it is
                                // dismissed and cleared before the request starts.
                                UIDefaultDialogHelper.dialog.dismiss();
                                UIDefaultDialogHelper.dialog = null;
                                requestGoodsDetail(item.getGoodsId(), item.getPhone());
                            }
                        });

                    }
                });
                helper.getView(R.id.item_pay_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", item.getGoodsId());
                        bundle.putString("shipperId", item.getUserId());
                        bundle.putString("money", item.getDeposit());
                        // Request code 64 ties this launch to the case in onActivityResult. Goods
                        // id, shipper user id and deposit amount travel as strings.
                        openActivityForResult(DepositActivity.class, bundle, 64);
                    }
                });

            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("lineId", lineId);
                // position indexes goodsList directly, which matches the adapter because both use
                // the same list and no header is added.
                bundle.putString("goodsId", goodsList.get(position).getGoodsId());
                MyGoodsDetailFragment fragment = new MyGoodsDetailFragment();
                fragment.setArguments(bundle);
                addFragment(MyLineGoodsFragment.this, fragment, "MyGoodsDetailFragment");
            }

        });
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Inflated without a parent. The adapter shows it whenever goodsList is empty, for example
        // after refreshData clears it or when a load returns no records.
        View inflate = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);
        adapter.setEmptyView(inflate);
        recyclerView.setAdapter(adapter);
    }

        private void setupRefreshListener() {
            // A pull gesture reloads through refreshData, and both callbacks of loadGoodsHistory
            // turn the spinner off.
            refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

    /**
     * 请求货源详情后拨打货主电话
     */
    protected void requestGoodsDetail(String goodsId, final String phone) {
        GoodsDetailRequestObject object = new GoodsDetailRequestObject();
        // Only the goods id is sent; the phone number comes from the row and is held by the
        // callback.
        object.setParam(new GoodsDetailRequestParam(goodsId));
        showLoading();
        // The response body is not inspected, so any success dials the number. An error shows the
        // message and places no call, and loading is hidden on both paths.
        httpTool.post(object, Apis.CALL_SHE, new HttpTool.HttpCallBack<GoodsHistoryResponseObject>() {
            @Override
            public void onSuccess(GoodsHistoryResponseObject result) {
                onDetailResponse(result);
            }

            public void onDetailResponse(GoodsHistoryResponseObject response) {
                hideLoading();
                CommonUtil.callPhone(getActivity(), phone);

            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private void refreshData() {
        // Clearing first is required because loadGoodsHistory appends, so without it each refresh
        // would duplicate the rows.
        goodsList.clear();
        adapter.notifyDataSetChanged();
        loadGoodsHistory();
    }

    /**
     * goodsList is created only in setupRecyclerView and is otherwise changed in place, never
     * replaced.
     */
    private BaseQuickAdapter<GoodsHistoryResponseParam, BaseViewHolder> adapter;
    private List<GoodsHistoryResponseParam> goodsList;
    /**
     * 获取货源信息
     */
    protected void loadGoodsHistory() {
        GoodsHistoryListRequestObject object = new GoodsHistoryListRequestObject();
        GoodsHistoryListRequestParam param = new GoodsHistoryListRequestParam();
        // Every request is scoped to the route id from the arguments and uses a fixed car-length
        // filter value.
        param.setLingId(lineId);
        param.setCarLongType("不限|不限");
        object.setParam(param);
        showLoading();
        httpTool.post(object, Apis.SOURCE_LIST, new HttpTool.HttpCallBack<GoodsHistoryResponseObject>() {
            @Override
            public void onSuccess(GoodsHistoryResponseObject result) {
                onHistoryResponse(result);
            }

            public void onHistoryResponse(GoodsHistoryResponseObject response) {
                // Either callback can end a pull-to-refresh, so both stop the spinner. A load that
                // did not start from a pull leaves it untouched.
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }

                hideLoading();
                    // A null or empty record list leaves goodsList unchanged, so after a refresh
                    // the empty view stays visible.
                    if ( response.getRecordList() != null && response.getRecordList().size() > 0) {
                        goodsList.addAll(response.getRecordList());
                        adapter.notifyDataSetChanged();
                    }

            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                showToast(msg);
            }
        });
    }

    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @OnClick({R.id.actionbar_back})
    public void onViewClicked(View view) {
        // Only the back button is handled, and it finishes the hosting activity rather than
        // removing just this fragment.
        switch (view.getId()) {
            case R.id.actionbar_back:
                getActivity().finish();
                break;
        }
    }
}
