/*
 * Wires the settings fragment to its layout. It looks up each required view in the source and
 * stores the title text and the location switch in the target's fields. It gives the switch, back,
 * update and logout views debounced click listeners that all call target.onViewClicked, which
 * tells them apart by view id. unbind clears only the two stored fields, and bind must run before
 * the fragment touches them.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class MySettingFragment$$ViewBinder<T extends MySettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    // One view is both stored in a field and given a listener. The description string names both
    // uses in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.location_switch, "field 'location_switch' and method 'onViewClicked'");
    target.location_switch = finder.castView(view, R.id.location_switch, "field 'location_switch'");
    // DebouncingOnClickListener ignores clicks that follow too closely after an earlier one, so a
    // fast double tap sends one toggle request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view only gets a listener and is not kept as a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ffm_item_1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ffm_sure_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are nulled; the listeners stay attached to the views, which are
    // released along with the destroyed view tree.
    target.titleTvMessage = null;
    target.location_switch = null;
  }
}
