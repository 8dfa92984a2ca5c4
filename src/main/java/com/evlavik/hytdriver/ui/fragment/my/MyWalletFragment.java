/*
 * Wallet screen showing the total balance and a paged list of money records. initData builds an
 * adapter over the records list and hooks load-more to loadAccountInfo, then requests the first
 * page. Each request reuses one PaginationBaseObject. handleAccountInfo appends the returned rows,
 * updates the balance and load-more state, and advances the page and first query time, so the next
 * scroll-triggered request asks for the following page. The title action and cash-out row open
 * other fragments.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.model.request.PaginationBaseObject;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.model.request.login.AccountInfoRequestObject;
import com.evlavik.hytdriver.model.request.login.AccountInfoRequestParam;
import com.evlavik.hytdriver.model.response.login.AccountInfoResponseObject;
import com.evlavik.hytdriver.model.response.login.AccountInfoResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName MyWalletFragment
 * @Description 我的钱包
 */
public class MyWalletFragment extends BaseFragment {

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fmw_money_tv)
    TextView fmwMoneyTv;
    @Bind(R.id.fmw_crash_ll)
    LinearLayout fmwCrashLl;
    @Bind(R.id.fmw_recyclerview)
    RecyclerView recyclerView;

    /**
     * records is the list passed into the adapter, so adding to it and calling
     * notifyDataSetChanged shows new rows. pagination carries the page number and first query time
     * from one request to the next.
     */
    private BaseQuickAdapter<AccountInfoResponseParam, BaseViewHolder> adapter;
    private List<AccountInfoResponseParam> records;
    private PaginationBaseObject pagination;
    public MyWalletFragment() {
        // Required empty public constructor
    }

    public static MyWalletFragment newInstance() {
        MyWalletFragment fragment = new MyWalletFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_wallet;
    }

    @Override
    protected void initData() {
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("设置");
        titleTvMessage.setText("我的钱包");
        records = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<AccountInfoResponseParam, BaseViewHolder>
                (R.layout.item_money_detail, records) {
            @Override
            protected void convert(BaseViewHolder helper, AccountInfoResponseParam item) {
                // Type 0 is shown as income with "+"; every other type is shown with "-". For
                // example, type 1 with money 20 shows "-20".
                if (item.getType() == 0){
                    helper.setText(R.id.item_money,"+"+item.getMoney());
                }else{
                    helper.setText(R.id.item_money,"-"+item.getMoney());
                }
                helper.setText(R.id.item_title,item.getInfo());
                helper.setText(R.id.item_time,item.getCreatedate());

            }
        };
        //设置默认空布局
        View emptyView = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);
        // The empty view is shown while records is empty, for example when the first page returns
        // no rows.
        adapter.setEmptyView(emptyView);
        // The listener does nothing, but setting it makes the empty view clickable, so it takes
        // taps on that area.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Passing recyclerView lets the adapter notice when the list is scrolled to its end. It
        // calls loadAccountInfo only while load-more is enabled.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadAccountInfo();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // Created before the first load, so the first request carries no first query time.
        pagination = new PaginationBaseObject();
        loadAccountInfo();
    }

    protected void loadAccountInfo() {

        AccountInfoRequestObject requestObject = new AccountInfoRequestObject();
        AccountInfoRequestParam param = new AccountInfoRequestParam();
        requestObject.setParam(param);
        // The same pagination object is sent every time, so the page and time set in
        // handleAccountInfo go into the next request.
        requestObject.setPagination(pagination);
        showLoading();
        httpTool.post(requestObject, Apis.ACCOUT_INFO, new HttpTool.HttpCallBack<AccountInfoResponseObject>() {
            @Override
            public void onSuccess(AccountInfoResponseObject orderObject) {
                handleAccountInfo(orderObject);
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    public void handleAccountInfo(AccountInfoResponseObject result) {
        hideLoading();

        // The balance is replaced on every page, so it shows the value from the latest reply.
        fmwMoneyTv.setText(result.getAllMoney()+"");
        if (result.getRecordList() != null && result.getRecordList().size() > 0) {
            records.addAll(result.getRecordList());
            adapter.notifyDataSetChanged();
            // A page with fewer than 10 rows is treated as the last. If the first page returns 7
            // rows, firstQueryTime is still null, since it is set only below, and load-more is
            // simply turned off. If a later page returns 7 rows, loadMoreEnd shows the no-more
            // footer instead. A full page of 10 keeps load-more on.
            if (result.getRecordList().size() < 10) {
                //如果加载完成
                if (pagination.getFirstQueryTime() == null) {
                    adapter.setEnableLoadMore(false);
                } else {
                    adapter.loadMoreEnd();//显示没有更多数据
                }
            } else {
                adapter.setEnableLoadMore(true);
            }
            // The page advances only when rows arrived, so an empty reply leaves pagination
            // unchanged.
            pagination.setFirstQueryTime(result.getFirstQueryTime());
            pagination.setPage(pagination.getPage() + 1);
        } else {
            // A null or empty record list stops further loading, while the balance has already
            // been updated.
            adapter.setEnableLoadMore(false);
        }
    }


    @OnClick({R.id.actionbar_back, R.id.title_right, R.id.fmw_crash_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id){
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.title_right:
                // Both targets are opened with addFragment under a tag named after their class, on
                // top of this fragment.
                addFragment(this, new MyAccountFragment(), "MyAccountFragment");
                break;
            case R.id.fmw_crash_ll:
                addFragment(this, new CrashOutFragment(), "CrashOutFragment");
                break;
        }
    }

}
