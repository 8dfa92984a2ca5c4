/*
 * Shows notices of one type at a time in a paged, pull-to-refresh list, with three tabs choosing
 * the type and actions to delete one item or all of them. initViewsAndEvents builds the adapter,
 * hooks up refresh and load-more, then loads the first page. Each load posts noticeType with the
 * shared pagination object, appends the returned records to noticeList and advances the page. Tab
 * switches and refreshes go through reloadNotices, which resets pagination and empties the list
 * first. Both deletes reuse deleteParam, whose type ("0" one item, "1" all) also decides how the
 * list changes on success.
 */
package com.evlavik.hytdriver.ui.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.model.request.PaginationBaseObject;
import com.evlavik.common.utils.comm.GlideUtils;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.view.XRefreshLayout;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.model.request.my.DeleteNoticeRequestObject;
import com.evlavik.hytdriver.model.request.my.DeleteNoticeRequestParam;
import com.evlavik.hytdriver.model.request.my.MyNoticeRequestObject;
import com.evlavik.hytdriver.model.request.my.MyNoticeRequestParam;
import com.evlavik.hytdriver.model.response.my.MyNoticeResponseObject;
import com.evlavik.hytdriver.model.response.my.MyNoticeResponseParam;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fsm_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.fsm_refresh_lyt)
    XRefreshLayout refreshLyt;

    @Bind(R.id.fsm_left_item_tv)
    TextView fsmLeftItemTv;
    @Bind(R.id.fsm_right_item_tv)
    TextView fsmRightItemTv;
    @Bind(R.id.fsm_middle_item_tv)
    TextView fsmMiddleItemTv;

    // ui

    private BaseQuickAdapter<MyNoticeResponseParam, BaseViewHolder> adapter;

    private PaginationBaseObject pagination;

    /**
     * Backing list handed to the adapter. Loads append to it and deletes remove from it, each
     * followed by notifyDataSetChanged.
     */
    private List<MyNoticeResponseParam> noticeList;


    // data
    private int noticeType; // 0:系统消息 1:举报消息 2:定金消息

    /**
     * Compared in onChoose, so tapping the tab that is already selected does not reload.
     */
    private int checkedTabId; // 选择的item的id

    /**
     * Shared by both delete paths. The item delete sets type "0" and the record id, and clear-all
     * sets type "1" and a null id. The success handler reads type back to choose how to update the
     * list.
     */
    DeleteNoticeRequestParam deleteParam;

    /**
     * Index of the row tapped last, read when a single-item delete succeeds to remove that row.
     */
    private int clickedPosition;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("清空");


        // Starts on the left tab with type 0, matching onChoose's mapping of the left tab to type
        // 0.
        checkedTabId = R.id.fsm_left_item_tv;
        noticeType = 0;

        deleteParam = new DeleteNoticeRequestParam();

        // The adapter must exist before initListeners registers load-more on it and before
        // loadNotices fills noticeList.
        initAdapter();

        initListeners();

        loadNotices();

    }

    private void initAdapter() {

        pagination = new PaginationBaseObject();
        noticeList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseQuickAdapter<MyNoticeResponseParam, BaseViewHolder>(R.layout.item_message_main, noticeList) {
            @Override
            protected void convert(BaseViewHolder helper, MyNoticeResponseParam item) {

                ImageView iconImg = (ImageView) helper.getView(R.id.item_img);

                // Icon and title come from the current noticeType, not from the item, so every row
                // shows the selected tab's type. Types 0 and 1 have their own image, and any other
                // value falls to the deposit branch.
                if (noticeType == 0){
                    GlideUtils.showImg(iconImg, R.drawable.xtxx);
                    helper.setText(R.id.item_title_tv, "系统消息");
                }else if (noticeType == 1){
                    GlideUtils.showImg(iconImg, R.drawable.icon_report);
                    helper.setText(R.id.item_title_tv, "举报消息");
                }else{
                    helper.setText(R.id.item_title_tv, "定金消息");
                    GlideUtils.showImg(iconImg, R.drawable.icon_recdeposit);
                }

                helper.setText(R.id.item_content_tv, item.getContent());
                helper.setText(R.id.item_time_tv, item.getCreatedate());
            }
        };

        // 设置item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {

                // Stored for handleDeleteResponse, which removes this index once the delete
                // request succeeds.
                MessageActivity.this.clickedPosition = position;

                UIDefaultDialogHelper.showDefaultAskAlert(MessageActivity.this,
                        "您确定要删除该消息吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The helper keeps its dialog in a static field, which is dismissed and
                        // nulled here before the request is sent.
                        UIDefaultDialogHelper.dialog.dismiss();
                        UIDefaultDialogHelper.dialog = null;

                        deleteParam.setType("0");
                        // position is the adapter index that was tapped, so it indexes noticeList
                        // directly.
                        deleteParam.setObjId(noticeList.get(position).getRecordId());

                        deleteNotice();

                    }
                });

            }
        });

        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // Set as the adapter's empty view, for when noticeList has no items, such as after
        // clear-all.
        View view = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);
        adapter.setEmptyView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {

        /** 下拉刷新 */
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1. The spinner is stopped in the load
                // callbacks.
                reloadNotices();
            }
        });

        /** 触发请求下一页 */
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more calls loadNotices without a reset, so it requests pagination's current
                // page, which the previous success already advanced.
                loadNotices();
            }
        }, recyclerView);
    }

    private void reloadNotices() {
        // Page 1 with a null firstQueryTime marks a fresh query. handleLoadResponse uses that null
        // to pick setEnableLoadMore(false) over loadMoreEnd. Clearing and notifying before the
        // request keeps the old tab's rows from showing while the new ones load.
        pagination.setPage(1);
        pagination.setFirstQueryTime(null);
        noticeList.clear();
        adapter.notifyDataSetChanged();

        loadNotices();
    }


    protected void deleteNotice() {

        DeleteNoticeRequestObject object = new DeleteNoticeRequestObject();
        object.setParam(deleteParam);


        showLoading();
        httpTool.post(object, Apis.DELETE_NOTICE, new HttpTool.HttpCallBack<MyNoticeResponseObject>() {
            @Override
            public void onSuccess(MyNoticeResponseObject object) {

                handleDeleteResponse(object);
            }

            public void handleDeleteResponse(MyNoticeResponseObject object) {
                hideLoading();

                // Type "1" (clear all) empties the whole list, and type "0" removes only the row
                // at clickedPosition. Pagination is not reset here, so a later load-more continues
                // from the page already reached.
                if (deleteParam.getType().equals("1")) {
                    noticeList.clear();
                    adapter.notifyDataSetChanged();
                } else if (deleteParam.getType().equals("0")) {
                    noticeList.remove(clickedPosition);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();

                // 响应请求结束
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }

                showToast(msg);
            }
        });
    }

    protected void loadNotices() {

        // noticeType is sent as its decimal string; for example, 2 becomes "2".
        MyNoticeRequestObject object = new MyNoticeRequestObject(new MyNoticeRequestParam(noticeType + ""));
        // The same pagination instance is sent every time, so the page and firstQueryTime updated
        // on success carry into the next request.
        object.setPagination(pagination);

        showLoading();
        httpTool.post(object, Apis.MY_NOTICE, new HttpTool.HttpCallBack<MyNoticeResponseObject>() {
            @Override
            public void onSuccess(MyNoticeResponseObject object) {

                handleLoadResponse(object);
            }

            public void handleLoadResponse(MyNoticeResponseObject object) {
                hideLoading();

                // 响应请求结束
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }

                // A null or empty record list only disables load-more and leaves the page and
                // firstQueryTime as they were.
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    noticeList.addAll(object.getRecordList());
                    adapter.notifyDataSetChanged();

                    // 判断加载状态
                    if (noticeList.size() < object.getTotalCount() && object.getRecordList().size() >= 10) {
                        adapter.setEnableLoadMore(true);
                    } else {
                        if (pagination.getFirstQueryTime() == null) {
                            adapter.setEnableLoadMore(false);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    // 拿到firstQueryTime
                    pagination.setFirstQueryTime(object.getFirstQueryTime());
                    // 页码增加
                    pagination.setPage(pagination.getPage() + 1);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();

                // 响应请求结束
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }

                showToast(msg);
            }
        });
    }


    @OnClick({R.id.actionbar_back, R.id.title_right})
    public void onViewClicked(View view) {
        // Back closes the screen. title_right, labelled 清空 in initViewsAndEvents, asks for
        // confirmation before clearing all notices.
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;

            case R.id.title_right:

                UIDefaultDialogHelper.showDefaultAskAlert(this,
                        "您是否确定要清空全部消息？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIDefaultDialogHelper.dialog.dismiss();
                        UIDefaultDialogHelper.dialog = null;

                        // Type "1" with a null object id is the clear-all request. On success,
                        // handleDeleteResponse empties noticeList.
                        deleteParam.setType("1");
                        deleteParam.setObjId(null);
                        deleteNotice();
                    }
                });

                break;
        }


    }

    @OnClick({R.id.fsm_left_item_tv, R.id.fsm_middle_item_tv, R.id.fsm_right_item_tv})
    public void onChoose(View view) {

        // A tap on the tab that is already selected does nothing, which avoids a needless reload.
        if (checkedTabId != view.getId()) {
            checkedTabId = view.getId();

            // Each case restyles all three tabs so only the tapped one is highlighted, then sets
            // noticeType (left 0, middle 1, right 2) and reloads from page 1.
            switch (view.getId()) {
                case R.id.fsm_left_item_tv:

                    // 点击, 字体变成白色

                    fsmLeftItemTv.setTextColor(getResources().getColor(R.color.white));
                    fsmLeftItemTv.setBackgroundResource(R.drawable.bg_corner_left_border_main);

                    fsmRightItemTv.setTextColor(getResources().getColor(R.color.colorMain));
                    fsmRightItemTv.setBackgroundResource(R.drawable.bg_corner_right_main);

                    fsmMiddleItemTv.setTextColor(getResources().getColor(R.color.colorMain));
                    fsmMiddleItemTv.setBackgroundResource(R.drawable.bg_corner_tb_main);

                    noticeType = 0;

                    reloadNotices();

                    break;
                case R.id.fsm_middle_item_tv:


                    // 点击, 字体变成白色, 背景变成colorMain

                    fsmLeftItemTv.setBackgroundResource(R.drawable.bg_corner_left_main);
                    fsmLeftItemTv.setTextColor(getResources().getColor(R.color.colorMain));

                    fsmRightItemTv.setTextColor(getResources().getColor(R.color.colorMain));
                    fsmRightItemTv.setBackgroundResource(R.drawable.bg_corner_right_main);


                    fsmMiddleItemTv.setTextColor(getResources().getColor(R.color.white));
                    // The middle tab gets a plain colour background rather than a drawable, unlike
                    // the outer tabs.
                    fsmMiddleItemTv.setBackgroundColor(getResources().getColor(R.color.colorMain));

                    noticeType = 1;

                    reloadNotices();

                    break;
                case R.id.fsm_right_item_tv:

                    // 点击, 字体变成白色

                    fsmRightItemTv.setTextColor(getResources().getColor(R.color.white));
                    fsmLeftItemTv.setBackgroundResource(R.drawable.bg_corner_left_main);
                    fsmLeftItemTv.setTextColor(getResources().getColor(R.color.colorMain));
                    fsmRightItemTv.setBackgroundResource(R.drawable.bg_corner_right_border_main);
                    fsmMiddleItemTv.setTextColor(getResources().getColor(R.color.colorMain));
                    fsmMiddleItemTv.setBackgroundResource(R.drawable.bg_corner_tb_main);

                    noticeType = 2;

                    reloadNotices();

                    break;
            }
        }

    }

}
