/*
 * Binds FeedBackTwoFragment to its layout. The title TextView is looked up and stored, and the
 * back button plus five item views, ffm_item_1 to ffm_item_5, each get a listener that forwards
 * the clicked view to onViewClicked. All six views are required, so a layout lacking any of those
 * ids fails at bind time rather than at click time.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class FeedBackTwoFragment$$ViewBinder<T extends FeedBackTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleTvMessage = finder.castView((View) finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    // Each listener is a DebouncingOnClickListener, which drops clicks that arrive before it has
    // re-enabled itself on the main thread. A quick double tap therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ffm_item_1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ffm_item_2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ffm_item_3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ffm_item_4, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ffm_item_5, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only titleTvMessage is cleared, because the item views were never stored in fields.
    target.titleTvMessage = null;
  }
}
