/*
 * Binds the success screen's three text views to the fragment's fields and sends taps on the back
 * control to its no-argument onViewClicked. A missing view makes bind fail with the given
 * description. unbind clears the three fields.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class CrashOutSuccessFragment$$ViewBinder<T extends CrashOutSuccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_mode, "field 'payMode'");
    target.payMode = finder.castView(view, R.id.pay_mode, "field 'payMode'");
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // The back control has no field, so it only gets a debounced listener.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The tapped view is not passed on because the handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.payMode = null;
    target.titleTvMessage = null;
    target.titleRight = null;
  }
}
