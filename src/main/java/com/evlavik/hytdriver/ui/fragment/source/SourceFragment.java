/*
 * Hosts two child list fragments in one container and switches between them with a two-tab header.
 * initData either finds both children by tag in the child fragment manager or adds new ones, then
 * hides the nearby list and shows the current one. A tap on a tab swaps visibility and restyles
 * both labels, and selectedId skips that work when the tab already shown is tapped again. The
 * history view opens the search history screen.
 */
package com.evlavik.hytdriver.ui.fragment.source;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseFragment;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.activity.home.MyGoodsHistoryActivity;

/**
 * 货源页--当前 附近
 */
public class SourceFragment extends BaseFragment {


    @Bind(R.id.fsm_left_item_tv)
    TextView fsmLeftItemTv;
    @Bind(R.id.fsm_right_item_tv)
    TextView fsmRightItemTv;

    private int selectedId;

    private FragmentManager fragmentManager;

    private Fragment curFragment;
    private Fragment aroundFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_source_main;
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

    @Override
    protected void initData() {
        selectedId = R.id.fsm_left_item_tv;

        // Using the child manager ties both lists to this fragment's lifecycle rather than the
        // activity's.
        fragmentManager = getChildFragmentManager();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // after a recreation the manager has restored both lists already
        aroundFragment = fragmentManager.findFragmentByTag("SourceAroundFragment");
        curFragment = fragmentManager.findFragmentByTag("SourceCurFragment");

        // Adding only the children that are missing keeps exactly one instance per tag. Both are
        // in the transaction before hide and show are applied to them.
        if (aroundFragment == null) {
            aroundFragment = new SourceAroundFragment();
            ft.add(R.id.source_main, aroundFragment, "SourceAroundFragment");
        }
        if (curFragment == null) {
            curFragment = new SourceCurFragment();
            ft.add(R.id.source_main, curFragment, "SourceCurFragment");
        }
        // Hide and show keep both fragments and their list state alive. The current list starts
        // visible, matching the selectedId set above.
        ft.hide(aroundFragment).show(curFragment).commit();
    }

    @OnClick({R.id.fsm_left_item_tv, R.id.fsm_right_item_tv, R.id.fsm_history_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.fsm_left_item_tv:
                // Tapping the tab that is already active does nothing: no transaction and no
                // restyle.
                if (view.getId() != selectedId) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.hide(aroundFragment).show(curFragment).commit();

                    selectedId = view.getId();

                    fsmLeftItemTv.setTextColor(getResources().getColor(R.color.white));
                    fsmLeftItemTv.setBackgroundResource(R.drawable.bg_corner_left_border_main);

                    fsmRightItemTv.setTextColor(getResources().getColor(R.color.colorMain));
                    fsmRightItemTv.setBackgroundResource(R.drawable.bg_corner_right_main);
                }
                break;
            case R.id.fsm_right_item_tv:
                if (view.getId() != selectedId) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // Mirrors the left-tab branch: the nearby list is shown, and each label swaps
                    // its text color and background to the opposite style.
                    ft.hide(curFragment).show(aroundFragment).commit();

                    selectedId = view.getId();

                    fsmRightItemTv.setTextColor(getResources().getColor(R.color.white));
                    fsmLeftItemTv.setBackgroundResource(R.drawable.bg_corner_left_main);

                    fsmLeftItemTv.setTextColor(getResources().getColor(R.color.colorMain));
                    fsmRightItemTv.setBackgroundResource(R.drawable.bg_corner_right_border_main);
                }
                break;
            case R.id.fsm_history_tv: // 查看检索历史

                openActivity(MyGoodsHistoryActivity.class);

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
