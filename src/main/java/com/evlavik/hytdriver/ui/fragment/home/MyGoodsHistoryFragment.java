/*
 * Shows the logged-in user's goods search history as a paged list that the user can pull to
 * refresh, scroll to load more, open for details, pay a deposit on, or call the shipper about.
 * initData sets the title and builds the adapter over goodsList, which fires the first load, and
 * only then does initListeners hook pull-to-refresh and load-more to the same loader. Every load
 * shares the pagination object: each success appends records to goodsList, advances the page and
 * stores the response's first query time. A refresh resets both and empties the list before
 * loading again.
 */
package com.evlavik.hytdriver.ui.fragment.home;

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
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.request.goods.GoodsDetailRequestObject;
import com.evlavik.hytdriver.model.request.goods.GoodsDetailRequestParam;
import com.evlavik.hytdriver.model.request.goods.GoodsHistoryListRequestObject;
import com.evlavik.hytdriver.model.request.goods.GoodsHistoryListRequestParam;
import com.evlavik.hytdriver.model.response.goods.GoodsHistoryResponseObject;
import com.evlavik.hytdriver.model.response.goods.GoodsHistoryResponseParam;
import com.evlavik.hytdriver.ui.activity.home.MyGoodsDetailActivity;
import com.evlavik.hytdriver.ui.activity.source.DepositActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的历史找货
 */
public class MyGoodsHistoryFragment extends BaseFragment{
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fsm_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.fsm_refresh_lyt)
    XRefreshLayout refreshLyt;
    private int page;




    /**
     * Shared paging state sent with every list request; it is created once in initRecyclerView and
     * then changed only by the load callback and resetPagination.
     */
    private PaginationBaseObject pagination;

    /*Adapter*/
    private BaseQuickAdapter<GoodsHistoryResponseParam,BaseViewHolder> adapter;

    /**
     * The adapter shows this list directly, so rows change by editing it and calling
     * notifyDataSetChanged; item clicks also read from it by position.
     */
    private List<GoodsHistoryResponseParam>  goodsList;


    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;


    public static MyGoodsHistoryFragment newInstance() {
        return new MyGoodsHistoryFragment();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goodshistory_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated fields and the back-button click from the view the base class
        // returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment keeps no references to the destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initData() {

        titleTvMessage.setText("找货记录");
        // Must run before initListeners, because the load-more listener is set on the adapter
        // created here.
        initRecyclerView();

        initListeners();
    }


    /*  recyclerView   */
    private void initRecyclerView() {
        goodsList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceBottomItemDecoration(WindowUtils.dp2px(10)));
        // Each row uses the item_source_main layout, and convert fills it from one history record.
        adapter = new BaseQuickAdapter<GoodsHistoryResponseParam, BaseViewHolder>(R.layout.item_source_main, goodsList) {

            @Override
            protected void convert(BaseViewHolder helper, final GoodsHistoryResponseParam item) {
                GlideUtils.concerImg(((ImageView)helper.getView(R.id.item_img_iv)), item.getImgurl());
                // Concatenating with an empty string shows a null name as the text "null" instead
                // of passing null.
                helper.setText(R.id.item_name, item.getName() + "");

                helper.setText(R.id.item_num_tv,"最近浏览 "+item.getLastLookDate());

                // An empty origin falls back to a fixed label, as does an empty destination below.
                if(StringUtils.isEmpty(item.getOrigin()))
                    helper.setText(R.id.item_line_from_tv,"全国");
                else
                    helper.setText(R.id.item_line_from_tv,item.getOrigin());

                if(StringUtils.isEmpty(item.getDestination()))
                    helper.setText(R.id.item_line_to_tv,"全国");
                else
                    helper.setText(R.id.item_line_to_tv,item.getDestination());

                // The trailing bar separates the car type from the weight shown next to it.
                helper.setText(R.id.item_cartype_tv, item.getCarLongType() + "|");
                helper.setText(R.id.item_weight_tv, item.getWeight());

                // Builds the summary only from non-empty fields, each followed by a separator; for
                // example, goods name "coal" and freight "50" alone give "货物名称:coal , 运费:50元/吨, ".
                StringBuffer bffer=new StringBuffer();
                if(!TextUtils.isEmpty(item.getGoodsName())) bffer.append("货物名称:"+item.getGoodsName() + " , ");
                if(!TextUtils.isEmpty(item.getWay())) bffer.append("装卸方式:"+item.getWay() + " , ");
                if(!TextUtils.isEmpty(item.getFreight())) bffer.append("运费:"+item.getFreight()+"元/吨, ");
                // Only the first 11 characters of the loading date are shown.
                if(!StringUtils.isEmpty(item.getLoadingDate())) bffer.append("装货时间："+item.getLoadingDate().substring(0,11) + " , ");
                if(!TextUtils.isEmpty(item.getInfo())) bffer.append("其他:"+item.getInfo());
                helper.setText(R.id.item_content_tv,bffer);
                // The creation date is shown as a relative time computed by DateUtils.
                helper.setText(R.id.item_time_tv, DateUtils.showDistanceTime(item.getCreatedate()));

                helper.setText(R.id.item_deal,"交易数:"+item.getTradingNum());

                // The pay button opens DepositActivity with the goods id, the record's user id as
                // shipper id, and the deposit amount.
                helper.getView(R.id.item_pay_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("goodsId",item.getGoodsId());
                        bundle.putString("shipperId",item.getUserId());
                        bundle.putString("money",item.getDeposit());

                        openActivity(DepositActivity.class, bundle);
                    }
                });
                //联系
                helper.getView(R.id.item_call_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Asks for confirmation first; the call request is sent only when the
                        // confirm button is pressed.
                        UIDefaultDialogHelper.showDefaultPhoneAlert(getActivity(), "是否联系该货主？", "去联系", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog lives in a static field on the helper, so it is
                                // dismissed and then cleared so the next dialog starts from null.
                                UIDefaultDialogHelper.dialog.dismiss();
                                UIDefaultDialogHelper.dialog=null;
                                requestGoodsDetailAndCall(item.getGoodsId(),item.getPhone() );

                            }
                        });
                    }
                });
            }
        };
        // Rows missing an origin or a destination show a toast instead of opening the detail page.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转货源详情页面
                if(StringUtils.isEmpty(goodsList.get(position).getOrigin()) || StringUtils.isEmpty(goodsList.get(position).getDestination())){
                    showToast("暂无数据，请刷新后重新");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("goodsId",goodsList.get(position).getGoodsId());
                openActivity(MyGoodsDetailActivity.class, bundle);
            }
        });




        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Shown by the adapter in place of rows while goodsList is empty.
        View view = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);//空布局
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);

        // A fresh pagination with no first query time marks the next load as the first page, which
        // the load callback relies on when it decides whether to disable load-more.
        pagination = new PaginationBaseObject();
        loadGoodsHistory();

    }

    private void initListeners() {
        // Pull-to-refresh discards all loaded rows and starts again from page 1.
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                resetPagination();
            }
        });
        // Load-more is attached to recyclerView and appends the next page through the same loader.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {       //recyclerview上拉加载刷新lintener
            @Override
            public void onLoadMoreRequested() {
                loadGoodsHistory();
            }
        },recyclerView);
    }
    /**
     * The list is cleared and the adapter notified before loading, so the reloaded first page
     * replaces the old rows instead of being appended to them.
     */
    private void resetPagination() {
        pagination.setPage(1);
        pagination.setFirstQueryTime(null);
        goodsList.clear();
        adapter.notifyDataSetChanged();
        loadGoodsHistory();
    }


    @OnClick(R.id.actionbar_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:      //返回键
                getActivity().finish();
                break;

        }
    }


    /**
     * 货源详情数据  -----获取电话
     */
    protected void  requestGoodsDetailAndCall(String id, final String phone){
        // Posts the goods id to CALL_SHE and dials only if that succeeds. The number dialed is the
        // phone passed in by the caller, not a value from the response. On error, no call is made
        // and the server message is shown.
        GoodsDetailRequestObject requestObject = new GoodsDetailRequestObject();

        GoodsDetailRequestParam param = new GoodsDetailRequestParam(id);
        requestObject.setParam(param);
        showLoading();
        httpTool.post(requestObject, Apis.CALL_SHE, new HttpTool.HttpCallBack<GoodsHistoryResponseObject>() {
            @Override
            public void onSuccess(GoodsHistoryResponseObject response) {
                hideLoading();
                CommonUtil.callPhone(getActivity(), phone);
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
            }
        });
    }


    /**
     * 获取找货记录列表
     */
    protected void loadGoodsHistory() {
        // Each request carries the logged-in user's id and the shared pagination, so the page sent
        // is whatever the last success or reset left there.
        GoodsHistoryListRequestObject requestObject = new GoodsHistoryListRequestObject();
        GoodsHistoryListRequestParam param = new GoodsHistoryListRequestParam();

        param.setUserId(App.getLoginResponse().getUserId());//用户
        requestObject.setParam(param);
        requestObject.setPagination(pagination);

        showLoading();
        httpTool.post(requestObject, Apis.GOODS_HISTORY_LIST, new HttpTool.HttpCallBack<GoodsHistoryResponseObject>() {
            @Override
            public void onSuccess(GoodsHistoryResponseObject response) {
                // Stops the pull-to-refresh spinner when this load came from a refresh.
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                hideLoading();
                // 处理 数据
                if (response.getRecordList() != null && response.getRecordList().size() > 0) {
                    goodsList.addAll(response.getRecordList());
                    adapter.notifyDataSetChanged();
                }

                // Load-more stays on only while fewer rows are loaded than totalCount and this
                // page held at least 10 records. For example, with totalCount 25, pages of 10 and
                // 10 keep it on, and a third page of 5 ends it.
                if ((goodsList.size() < response.getTotalCount()) && response.getRecordList() != null && (response.getRecordList().size() >= 10)) {   //开启加载更多
                    adapter.setEnableLoadMore(true);
                } else {
                    // The first query time is still null only when this was the first page, so
                    // load-more is simply disabled there; on later pages loadMoreEnd shows that no
                    // more data remains.
                    if (pagination.getFirstQueryTime()==null) {   //先判断第一次有没有数据
                        adapter.setEnableLoadMore(false);
                    } else {
                        adapter.loadMoreEnd(); //数据加载完毕
                    }
                }
                // The page advances after every success, even one that returned no records.
                pagination.setPage(pagination.getPage() + 1);//加载完数据之后+1
                pagination.setFirstQueryTime(response.getFirstQueryTime());
            }

            @Override
            public void onError(String message, String errorCode) {
                // On error, the page and first query time stay unchanged, so the next load
                // requests the same page again.
                hideLoading();
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                showToast(message);
            }});
    }

}
