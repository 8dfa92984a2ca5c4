/*
 * Wires the wallet fragment to its layout. It stores the title, the right-hand title action, the
 * balance text, the cash-out row and the record list in the target's fields. It gives the title
 * action, cash-out row and back view debounced listeners that all call target.onViewClicked. Every
 * lookup is required, so a layout without one of these ids fails during bind. unbind nulls every
 * stored field.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class MyWalletFragment$$ViewBinder<T extends MyWalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    // The right title view is kept as a field, because initData makes it visible and sets its
    // text, and it also opens the account fragment when tapped.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fmw_money_tv, "field 'fmwMoneyTv'");
    target.fmwMoneyTv = finder.castView(view, R.id.fmw_money_tv, "field 'fmwMoneyTv'");
    view = finder.findRequiredView(source, R.id.fmw_crash_ll, "field 'fmwCrashLl' and method 'onViewClicked'");
    target.fmwCrashLl = finder.castView(view, R.id.fmw_crash_ll, "field 'fmwCrashLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list is stored only; its adapter and scroll-driven paging are set up by the fragment.
    view = finder.findRequiredView(source, R.id.fmw_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fmw_recyclerview, "field 'recyclerView'");
    // The back view gets a listener but no field, so it is absent from unbind.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the order they were bound; the listeners stay on the views.
    target.titleTvMessage = null;
    target.titleRight = null;
    target.fmwMoneyTv = null;
    target.fmwCrashLl = null;
    target.recyclerView = null;
  }
}
