/*
 * Binds FeedBackOneFragment to its layout. The title TextView and the feedback EditText are looked
 * up by id in source and stored in the fragment, and the back button and the submit view both
 * forward clicks to onViewClicked. Each lookup throws if its id is missing, and the error message
 * names the member.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class FeedBackOneFragment$$ViewBinder<T extends FeedBackOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleTvMessage = finder.castView((View) finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
    target.afContentEt = finder.castView((View) finder.findRequiredView(source, R.id.af_content_et, "field 'afContentEt'"), R.id.af_content_et, "field 'afContentEt'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.al_accent_login_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are nulled; the click listeners stay attached to the views.
    target.titleTvMessage = null;
    target.afContentEt = null;
  }
}
