/*
 * Binds the about screen's version label and web view to the activity's fields and routes clicks
 * on the back view to the activity's onViewClicked. The back view gets only a listener, so unbind
 * clears just the two fields. A layout lacking any of these ids fails during bind.
 */
package com.evlavik.hytdriver.ui.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.versionTv = finder.castView((View) finder.findRequiredView(source, R.id.version_tv, "field 'versionTv'"), R.id.version_tv, "field 'versionTv'");
    target.aaContentTv = finder.castView((View) finder.findRequiredView(source, R.id.aa_content_tv, "field 'aaContentTv'"), R.id.aa_content_tv, "field 'aaContentTv'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.versionTv = null;
    target.aaContentTv = null;
  }
}
