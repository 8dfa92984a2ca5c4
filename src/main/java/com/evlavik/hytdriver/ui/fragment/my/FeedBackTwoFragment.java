/*
 * Shows a common-questions list using the same title-and-back pattern as the other screens. The
 * title TextView is bound in onCreateView, its text is set in initData, and onViewClicked
 * dispatches clicks by view id. Back finishes the hosting activity, while items one, three and
 * five push another instance of this same fragment through addFragment with an empty tag.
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

/**
 * 意见反馈 - 常见问题
 */
public class FeedBackTwoFragment extends BaseFragment {


    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_two;
    }

    @Override
    protected void initData() {
        titleTvMessage.setText("常见问题");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ffm_item_1, R.id.ffm_item_2, R.id.ffm_item_3, R.id.ffm_item_4, R.id.ffm_item_5, R.id.actionbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                // This finishes the whole hosting activity, not just this fragment, and requires
                // getActivity() to be non-null.
                getActivity().finish();
                break;
            case R.id.ffm_item_1:
                addFragment(this, new FeedBackTwoFragment(), "");
                break;
            case R.id.ffm_item_2:
                break;
            case R.id.ffm_item_3:
                addFragment(this, new FeedBackTwoFragment(), "");
                break;
            case R.id.ffm_item_4:
                break;
            case R.id.ffm_item_5:
                addFragment(this, new FeedBackTwoFragment(), "");
                break;
        }
    }
}
