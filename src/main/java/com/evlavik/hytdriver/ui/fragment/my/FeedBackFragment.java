/*
 * Shows the feedback menu screen. After the base class inflates fragment_feedback_main, the view
 * is bound so initData can set the title. Clicks on the back button or the two menu rows go
 * through onViewClicked, which closes the activity, pushes the feedback form fragment, or opens a
 * web page with help content taken from the app cache.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseFragment;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.ui.activity.WebActivity;

/**
 * 意见反馈 -主页
 */
public class FeedBackFragment extends BaseFragment {


    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;


    public static FeedBackFragment newInstance() {
        return new FeedBackFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_main;
    }

    @Override
    protected void initData() {
        titleTvMessage.setText("意见反馈");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound against the view the base class returned, so titleTvMessage is null
        // until this line runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field after the base teardown so the fragment keeps no reference to the
        // destroyed view.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ffm_item_1, R.id.ffm_item_2, R.id.actionbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                // Back finishes the whole hosting activity rather than only this fragment, and
                // getActivity() must not be null at this point.
                getActivity().finish();
                break;
            case R.id.ffm_item_1:
                //意见反馈
                addFragment(this, new FeedBackOneFragment(), "FeedBackOneFragment");
                break;
            case R.id.ffm_item_2:
                //常见问题
                Bundle bundle =  new Bundle();
                bundle.putString("title","常见问题");
                bundle.putInt("showType",0);
                // The cached HELP entry must be a String or null, or the cast on the next line
                // throws ClassCastException; a null entry simply puts no content.
                Object article = App.getCache().get("HELP");
                bundle.putString("content",(String)article);
                openActivity(WebActivity.class,bundle);
                break;
        }
    }
}
