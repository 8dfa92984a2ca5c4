/*
 * Binds the fragment's four view fields and its back-button click to views looked up in the given
 * source, and clears the fields again on unbind. Every lookup is required, so a layout missing one
 * of these ids fails inside bind rather than later in the fragment. bind must run before the
 * fragment touches titleRight, recyclerView, refreshLyt or titleTvMessage. unbind nulls only the
 * fields and leaves the click listener on the back view.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.common.view.XRefreshLayout;
import com.evlavik.hytdriver.R;

public class MyGoodsHistoryFragment$$ViewBinder<T extends MyGoodsHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field so that a failed lookup or cast reports which field it was.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.fsm_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fsm_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fsm_refresh_lyt, "field 'refreshLyt'");
    target.refreshLyt = finder.castView(view, R.id.fsm_refresh_lyt, "field 'refreshLyt'");
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleRight = null;
    target.recyclerView = null;
    target.refreshLyt = null;
    target.titleTvMessage = null;
  }
}
