/*
 * Fragment that shows fragment_home_main. It binds its title TextView with ButterKnife when the
 * view is created and releases the binding when the view is destroyed. initData only calls an
 * empty initViews.
 */
package com.evlavik.hytdriver.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evlavik.common.base.BaseFragment;
import com.evlavik.hytdriver.R;

public class DemoFragment extends BaseFragment{

	@Bind(R.id.title_tv_message)
	TextView titleTvMessage;

	/**
	 * 在这里实现Fragment视图,在XML定义
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home_main;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binding must come after super.onCreateView, because it needs the view that call returns.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * 在这里实现Fragment数据的缓加载.
	 */
	@Override
	protected void initData() {
		initViews();
	}

	private void initViews() {
	}
}
