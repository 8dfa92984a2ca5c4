/*
 * Shows a cargo owner's profile: name, avatar, date, company and address, delivery and trade
 * counts, a grid of labels, and good, middle and bad review counts with a rate and three progress
 * bars. onCreateView binds the views. initData reads the user id, puts placeholder counts on
 * screen, builds the label grid and starts loadGoodsHolder. A successful response is stored in
 * holderRecord and drawn by fillViews. The labels list is shared with the adapter, so fillViews
 * changes it in place and then notifies the adapter.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.utils.SpanUtil;
import com.evlavik.common.utils.comm.GlideUtils;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.model.request.login.UserInfoRequestObject;
import com.evlavik.hytdriver.model.request.login.UserInfoRequestParam;
import com.evlavik.hytdriver.model.response.LabelMapContent;
import com.evlavik.hytdriver.model.response.goods.GoodsHolderResponseObject;
import com.evlavik.hytdriver.model.response.goods.GoodsHolderResponseParam;

import java.util.ArrayList;
import java.util.List;

public class GoodsHolderFragment extends BaseFragment {

    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fsm_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.fgh_address_tv)
    TextView fghAddressTv;
    @Bind(R.id.fgh_address2_tv)
    TextView fghAddress2Tv;
    @Bind(R.id.fgh_address3_tv)
    TextView fghAddress3Tv;
    @Bind(R.id.fgh_head_iv)
    ImageView fghHeadIv;
    @Bind(R.id.fgh_name_tv)
    TextView fghNameTv;
    @Bind(R.id.fgh_time_tv)
    TextView fghTimeTv;
    @Bind(R.id.fgh_rz1_tv)
    TextView fghRz1Tv;
    @Bind(R.id.fgh_rz2_tv)
    TextView fghRz2Tv;
    @Bind(R.id.fgh_rz3_tv)
    TextView fghRz3Tv;
    @Bind(R.id.fgh_company_tv)
    TextView fghCompanyTv;
    @Bind(R.id.number_good)
    TextView numberGood;
    @Bind(R.id.number_bad)
    TextView numberBad;
    @Bind(R.id.number_commonly)
    TextView numberCommonly;
    @Bind(R.id.number_sum)
    TextView numberSum;
    @Bind(R.id.evaluate)
    TextView evaluate;
    @Bind(R.id.progress_good)
    ProgressBar goodBar;
    @Bind(R.id.progress_commonly)
    ProgressBar commonlyBar;
    @Bind(R.id.progress_bad)
    ProgressBar badBar;

    /**
     * Backing list of the adapter, which holds this same instance. Reassigning it instead of
     * mutating it would disconnect the grid.
     */
    private List<LabelMapContent> labels;

    /**
     * These three counts and their sum are copied from the latest record in fillViews and drive
     * both the number labels and the bar percentages.
     */
    private int goodNum;
    private int middleNum;
    private int badNum;
    private int totalNum;
    /**
     * Taken from the fragment arguments and sent as the only request parameter.
     */
    private String userId;

    /**
     * Set only inside the success callback, immediately before fillViews reads it.
     */
    private GoodsHolderResponseParam holderRecord;

    private BaseQuickAdapter<LabelMapContent, BaseViewHolder> adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goodsholder_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout, and binding needs that inflated view, so it must
        // come after the super call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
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
        // If the arguments lack "userId", getString returns null, and that null is what goes into
        // the request.
        userId = arguments.getString("userId");
        titleTvMessage.setText("货主信息");
        // Fixed placeholder numbers, drawn black at absolute size 70 above a caption on a second
        // line. fillViews overwrites both views with the real counts.
        SpanUtil.create().addForeColorSection("8932",Color.BLACK).setAbsSize(70).addSection("\n发货数").showIn(fghAddress2Tv);
        SpanUtil.create().addForeColorSection("9032",Color.BLACK).setAbsSize(70).addSection("\n交易数").showIn(fghAddress3Tv);
        initRecyclerView();
        loadGoodsHolder();
    }

    private void initRecyclerView() {
        labels = new ArrayList<>();
        // Three columns filled vertically. Auto-measure lets the RecyclerView size itself to its
        // rows inside the page.
        StaggeredGridLayoutManager grid = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        grid.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(grid);

        // Each cell shows the label text, a space and its count. For example, info "Fast" with
        // labelNum 3 shows "Fast 3".
        adapter = new BaseQuickAdapter<LabelMapContent, BaseViewHolder>(R.layout.item_goods_holder, labels) {
            @Override
            protected void convert(BaseViewHolder helper, LabelMapContent item) {
                helper.setText(R.id.title, item.getInfo()+" "+item.getLabelNum());
            }
        };
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
    }

    private void fillViews() {
        fghNameTv.setText(holderRecord.getName());
        GlideUtils.concerImg(fghHeadIv, holderRecord.getImgurl());
        fghTimeTv.setText(holderRecord.getCreatedate());
        fghCompanyTv.setText(holderRecord.getCompanyName());
        fghAddressTv.setText(holderRecord.getCompanyAddrDetail());

        // Replaces the placeholders with the record's counts. The empty-string prefix turns the
        // numbers into text.
        SpanUtil.create().addForeColorSection(""+holderRecord.getDeliveryNum(),Color.BLACK).setAbsSize(70).addSection("\n发货数").showIn(fghAddress2Tv);
        SpanUtil.create().addForeColorSection(""+holderRecord.getTradingNum(),Color.BLACK).setAbsSize(70).addSection("\n交易数").showIn(fghAddress3Tv);


        //标签设置
        if (holderRecord.getLabelMap() != null && holderRecord.getLabelMap().size() > 0) {
            // Clears the labels from an earlier load before adding the new ones, so a reload does
            // not duplicate cells.
            if (labels.size() > 0) {
                labels.clear();
                adapter.notifyDataSetChanged();
            }
            labels.addAll(holderRecord.getLabelMap());
            adapter.notifyDataSetChanged();
        }
        goodNum = holderRecord.getGoodNum();
        numberGood.setText(goodNum + "");
        middleNum = holderRecord.getMiddleNum();
        numberCommonly.setText(middleNum + "");
        badNum = holderRecord.getBadNum();
        numberBad.setText(badNum + "");
        // For example, 6 good, 3 middle and 1 bad give 10, shown as "10条评价".
        totalNum = goodNum + middleNum + badNum;
        numberSum.setText(totalNum + "条评价");

        //好评率
        if (totalNum == 0) {
            evaluate.setText("100%");
        } else {
            evaluate.setText(holderRecord.getRate() + "%");
        }
        // Each bar gets its share truncated to an int. For 6 of 10 the bar shows 60; for 2 of 3 it
        // shows 66, so the bars can total below 100. When totalNum is 0 the float division gives
        // NaN, and casting NaN to int gives 0, so all bars stay empty.
        float goodPrg = (goodNum / (float) totalNum) * 100;
        goodBar.setProgress((int) goodPrg);
        float middlePrg = (middleNum / (float) totalNum) * 100;
        commonlyBar.setProgress((int) middlePrg);
        float badPrg = (badNum / (float) totalNum) * 100;
        badBar.setProgress((int) badPrg);
    }

    /*货主信息*/
    protected void loadGoodsHolder() {
        UserInfoRequestObject object = new UserInfoRequestObject();
        object.setParam(new UserInfoRequestParam(userId));
        showLoading();
        httpTool.post(object, Apis.GOODS_HOLDER, new HttpTool.HttpCallBack<GoodsHolderResponseObject>() {
            @Override
            public void onSuccess(GoodsHolderResponseObject object) {
                bindRecord(object);
            }

            // A plain helper on the callback object, not an override. It is reached only from
            // onSuccess.
            public void bindRecord(GoodsHolderResponseObject responseObject) {
                hideLoading();
                holderRecord = responseObject.getRecord();
                fillViews();
            }

            @Override
            public void onError(String err_msg, String err_code) {
                // On failure the server message is toasted and the views keep the placeholder
                // values from initData.
                hideLoading();
                showToast(err_msg);
            }
        });
    }


    /**
     * Only the back button is routed here, and it returns through the base fragment's goBack.
     */
    @OnClick(R.id.actionbar_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBack();
                break;
        }
    }
}
