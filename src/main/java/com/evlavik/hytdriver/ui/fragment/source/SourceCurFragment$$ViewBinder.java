/*
 * Binds the current-source fragment's views. bind finds each required view in source, casts it
 * into the matching target field, and gives the three filter containers a debounced click listener
 * that forwards to target.onViewClicked. unbind nulls the same fields, so the fragment holds no
 * view references once its view is gone. bind must run before any of these fields is read.
 */
package com.evlavik.hytdriver.ui.fragment.source;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.common.view.XRefreshLayout;
import com.evlavik.hytdriver.R;

public class SourceCurFragment$$ViewBinder<T extends com.evlavik.hytdriver.ui.fragment.source.SourceCurFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The description string passed with each id is what
    // names the field or method in the error when that id is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.fsm_filter_1_tv, "field 'fsmFilter1Tv'");
    target.fsmFilter1Tv = finder.castView(view, R.id.fsm_filter_1_tv, "field 'fsmFilter1Tv'");
    view = finder.findRequiredView(source, R.id.fsm_filter_2_tv, "field 'fsmFilter2Tv'");
    target.fsmFilter2Tv = finder.castView(view, R.id.fsm_filter_2_tv, "field 'fsmFilter2Tv'");
    view = finder.findRequiredView(source, R.id.fsm_filter_3_tv, "field 'fsmFilter3Tv'");
    target.fsmFilter3Tv = finder.castView(view, R.id.fsm_filter_3_tv, "field 'fsmFilter3Tv'");
    view = finder.findRequiredView(source, R.id.fsm_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fsm_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fsm_refresh_lyt, "field 'refreshLyt'");
    target.refreshLyt = finder.castView(view, R.id.fsm_refresh_lyt, "field 'refreshLyt'");
    // The filter containers get only click listeners, not fields. All three share one handler,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.fsm_filter_1_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fsm_filter_2_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fsm_filter_3_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five field references are cleared; the listeners set on the containers stay on
    // those views.
    target.fsmFilter1Tv = null;
    target.fsmFilter2Tv = null;
    target.fsmFilter3Tv = null;
    target.recyclerView = null;
    target.refreshLyt = null;
  }
}
