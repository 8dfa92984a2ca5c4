/*
 * Connects a MyLineGoodsFragment to its inflated layout. bind looks up the title, list and refresh
 * views by id, stores them in the fragment's fields and attaches the back-button handler. unbind
 * clears those fields again, so it pairs with a prior bind when the view is torn down.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class MyLineGoodsFragment$$ViewBinder<T extends com.evlavik.hytdriver.ui.fragment.home.MyLineGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here and the quoted
    // field name appears in the error, rather than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.fsm_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fsm_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fsm_refresh_lyt, "field 'refreshLyt'");
    target.refreshLyt = finder.castView(view, R.id.fsm_refresh_lyt, "field 'refreshLyt'");
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    // The debouncing listener drops a repeated click that arrives right after the first, so a
    // double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled, and the back listener stays on the detached view; the
    // fragment must not use these fields again until the next bind.
    target.titleRight = null;
    target.recyclerView = null;
    target.refreshLyt = null;
    target.titleTvMessage = null;
  }
}
