/*
 * Binds ModifyAccountFragment to its layout. It stores the title, the title_right view and the two
 * account EditTexts in the fragment's fields, and attaches listeners that forward clicks from
 * title_right, the back button and the confirm view to onViewClicked. title_right is both a field
 * and a click target, so its single lookup is reused for the cast and the listener.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class ModifyAccountFragment$$ViewBinder<T extends ModifyAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleTvMessage = finder.castView((View) finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
    View view;
    // The description names both uses, so a missing title_right reports the field and the method
    // together in the error.
    view = (View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fmaZfbEt = finder.castView((View) finder.findRequiredView(source, R.id.fma_zfb_et, "field 'fmaZfbEt'"), R.id.fma_zfb_et, "field 'fmaZfbEt'");
    target.fmaWxEt = finder.castView((View) finder.findRequiredView(source, R.id.fma_wx_et, "field 'fmaWxEt'"), R.id.fma_wx_et, "field 'fmaWxEt'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fma_sure_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All four fields are cleared, while the listeners stay on the views.
    target.titleTvMessage = null;
    target.titleRight = null;
    target.fmaZfbEt = null;
    target.fmaWxEt = null;
  }
}
