/*
 * Wires the message screen's views to its fields and click handlers. bind looks up each required
 * view in the source by id, casts it into the matching field on the target, and attaches debounced
 * click listeners that forward to onViewClicked or onChoose. unbind nulls the same six fields so
 * the target no longer holds its views.
 */
package com.evlavik.hytdriver.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.common.view.XRefreshLayout;
import com.evlavik.hytdriver.R;

public class MessageActivity$$ViewBinder<T extends com.evlavik.hytdriver.ui.activity.home.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // title_right both fills a field and gets a click handler. findRequiredView fails with the
    // quoted description if the id is not in the source.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fsm_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fsm_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fsm_refresh_lyt, "field 'refreshLyt'");
    target.refreshLyt = finder.castView(view, R.id.fsm_refresh_lyt, "field 'refreshLyt'");
    // All three tab views route to onChoose, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.fsm_left_item_tv, "field 'fsmLeftItemTv' and method 'onChoose'");
    target.fsmLeftItemTv = finder.castView(view, R.id.fsm_left_item_tv, "field 'fsmLeftItemTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fsm_right_item_tv, "field 'fsmRightItemTv' and method 'onChoose'");
    target.fsmRightItemTv = finder.castView(view, R.id.fsm_right_item_tv, "field 'fsmRightItemTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fsm_middle_item_tv, "field 'fsmMiddleItemTv' and method 'onChoose'");
    target.fsmMiddleItemTv = finder.castView(view, R.id.fsm_middle_item_tv, "field 'fsmMiddleItemTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose(p0);
      }
    });
    // The back button is looked up only to attach its handler. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind. The click listeners set in bind stay attached to the
    // views themselves.
    target.titleRight = null;
    target.recyclerView = null;
    target.refreshLyt = null;
    target.fsmLeftItemTv = null;
    target.fsmRightItemTv = null;
    target.fsmMiddleItemTv = null;
  }
}
