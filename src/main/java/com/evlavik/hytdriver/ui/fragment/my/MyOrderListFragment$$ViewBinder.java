/*
 * Connects the order-list screen's views to the fields and click handlers of a
 * MyOrderListFragment. bind looks up each view by id in the given source, casts it to the field's
 * type and assigns it to the target. It gives the three filter text views and the back button
 * debounced click listeners that forward to the target's two onViewClicked methods. unbind clears
 * the view fields, so bind must run before the fragment touches them and unbind must run after it
 * stops.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.common.view.XRefreshLayout;
import com.evlavik.hytdriver.R;

/**
 * The type bound T lets any subclass of MyOrderListFragment reuse these bindings, because each
 * access goes through fields declared on the base fragment.
 */
public class MyOrderListFragment$$ViewBinder<T extends MyOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the layout, and its description names the
    // field in the resulting error; castView then checks the view against the field's declared
    // type.
    target.refreshLyt = finder.castView(finder.findRequiredView(source, R.id.fmo_refresh_lyt, "field 'refreshLyt'"), R.id.fmo_refresh_lyt, "field 'refreshLyt'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.fmo_recyclerView, "field 'recyclerView'"), R.id.fmo_recyclerView, "field 'recyclerView'");
    target.fhFilter1Ll = finder.castView(finder.findRequiredView(source, R.id.fmo_filter_1_ll, "field 'fhFilter1Ll'"), R.id.fmo_filter_1_ll, "field 'fhFilter1Ll'");
    View view;
    // The same found view is both stored in the field and given a listener, so the lookup is kept
    // in a local instead of being repeated.
    view = finder.findRequiredView(source, R.id.fmo_filter_1_tv, "field 'fhFilter1Tv' and method 'onViewClicked'");
    target.fhFilter1Tv = finder.castView(view, R.id.fmo_filter_1_tv, "field 'fhFilter1Tv'");
    // The debouncing listener drops rapid repeat taps, so a double tap cannot open two pickers or
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fhFilter2Ll = finder.castView(finder.findRequiredView(source, R.id.fmo_filter_2_ll, "field 'fhFilter2Ll'"), R.id.fmo_filter_2_ll, "field 'fhFilter2Ll'");
    view = finder.findRequiredView(source, R.id.fmo_filter_2_tv, "field 'fhFilter2Tv' and method 'onViewClicked'");
    target.fhFilter2Tv = finder.castView(view, R.id.fmo_filter_2_tv, "field 'fhFilter2Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fhFilter3Ll = finder.castView(finder.findRequiredView(source, R.id.fmo_filter_3_ll, "field 'fhFilter3Ll'"), R.id.fmo_filter_3_ll, "field 'fhFilter3Ll'");
    view = finder.findRequiredView(source, R.id.fmo_filter_3_tv, "field 'fhFilter3Tv' and method 'onViewClicked'");
    target.fhFilter3Tv = finder.castView(view, R.id.fmo_filter_3_tv, "field 'fhFilter3Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTvMessage = finder.castView(finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
    // The back button is bound only for its click, with no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to their views, which are
   * released along with the fragment's view.
   */
  @Override
  public void unbind(T target) {
    target.refreshLyt = null;
    target.recyclerView = null;
    target.fhFilter1Ll = null;
    target.fhFilter1Tv = null;
    target.fhFilter2Ll = null;
    target.fhFilter2Tv = null;
    target.fhFilter3Ll = null;
    target.fhFilter3Tv = null;
    target.titleTvMessage = null;
  }
}
