/*
 * Looks up the account screen's views in the inflated layout, stores four of them in
 * MyAccountFragment's package-private fields, and routes clicks on title_right and actionbar_back
 * to its onViewClicked; unbind clears the stored fields again.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class MyAccountFragment$$ViewBinder<T extends com.evlavik.hytdriver.ui.fragment.my.MyAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    // title_right is both stored and clickable, so one lookup serves both; findRequiredView fails
    // with the quoted description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fma_zfb_tv, "field 'fmaZfbTv'");
    target.fmaZfbTv = finder.castView(view, R.id.fma_zfb_tv, "field 'fmaZfbTv'");
    view = finder.findRequiredView(source, R.id.fma_wx_tv, "field 'fmaWxTv'");
    target.fmaWxTv = finder.castView(view, R.id.fma_wx_tv, "field 'fmaWxTv'");
    // actionbar_back only gets a listener and is kept in no field, so unbind has nothing to clear
    // for it.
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
    target.titleTvMessage = null;
    target.titleRight = null;
    target.fmaZfbTv = null;
    target.fmaWxTv = null;
  }
}
