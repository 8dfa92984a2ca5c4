/*
 * Wires the password fragment's views and clicks after its layout is inflated. Each required view
 * is looked up by id, cast to the type of the matching field and stored on the fragment. The
 * submit and back buttons both call the fragment's single onViewClicked, which tells them apart by
 * view id. unbind clears the stored references so the fragment no longer holds the old view tree.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class UpdatePassWordFragment$$ViewBinder<T extends UpdatePassWordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the layout lacks this id, so a
    // renamed or removed id fails at bind time rather than as a null later.
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.fup_old_password_et, "field 'fupOldPasswordEt'");
    target.fupOldPasswordEt = finder.castView(view, R.id.fup_old_password_et, "field 'fupOldPasswordEt'");
    view = finder.findRequiredView(source, R.id.fup_password_et, "field 'fupPasswordEt'");
    target.fupPasswordEt = finder.castView(view, R.id.fup_password_et, "field 'fupPasswordEt'");
    view = finder.findRequiredView(source, R.id.fup_password_confirm_et, "field 'fupPasswordConfirmEt'");
    target.fupPasswordConfirmEt = finder.castView(view, R.id.fup_password_confirm_et, "field 'fupPasswordConfirmEt'");
    view = finder.findRequiredView(source, R.id.fup_register_tv, "field 'fupRegisterTv' and method 'onViewClicked'");
    target.fupRegisterTv = finder.castView(view, R.id.fup_register_tv, "field 'fupRegisterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button only gets a listener and has no field, so unbind has nothing to clear for
    // it.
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
    target.fupOldPasswordEt = null;
    target.fupPasswordEt = null;
    target.fupPasswordConfirmEt = null;
    target.fupRegisterTv = null;
  }
}
