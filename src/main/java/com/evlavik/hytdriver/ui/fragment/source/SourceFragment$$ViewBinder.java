/*
 * Binds the source container's tab views. Both tab labels are found, cast into target fields and
 * given a debounced click listener. The history view gets only the listener. Every listener
 * forwards to target.onViewClicked, which tells the views apart by id. unbind clears the two label
 * fields and leaves the listeners on the views.
 */
package com.evlavik.hytdriver.ui.fragment.source;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class SourceFragment$$ViewBinder<T extends com.evlavik.hytdriver.ui.fragment.source.SourceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = finder.findRequiredView(source, R.id.fsm_left_item_tv, "field 'fsmLeftItemTv' and method 'onViewClicked'");
    target.fsmLeftItemTv = finder.castView(view, R.id.fsm_left_item_tv, "field 'fsmLeftItemTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fsm_right_item_tv, "field 'fsmRightItemTv' and method 'onViewClicked'");
    target.fsmRightItemTv = finder.castView(view, R.id.fsm_right_item_tv, "field 'fsmRightItemTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fsm_history_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.fsmLeftItemTv = null;
    target.fsmRightItemTv = null;
  }
}
