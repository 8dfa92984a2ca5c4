/*
 * Binds the pay-password screen's views to the activity's fields and sends clicks on the submit,
 * request-code and back views to the activity's single onViewClicked handler, which tells them
 * apart by view id. bind must run before the activity reads any of these fields, and unbind clears
 * the same fields afterwards. Each lookup is required, so a layout missing one of these ids fails
 * during bind rather than leaving a null field.
 */
package com.evlavik.hytdriver.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;

public class SetPayPasswordActivity$$ViewBinder<T extends SetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view that also gets a click listener, since the listener must
    // be set on the same view that was stored.
    View view;
    target.arPhoneEt = finder.castView((View) finder.findRequiredView(source, R.id.ar_phone_et, "field 'arPhoneEt'"), R.id.ar_phone_et, "field 'arPhoneEt'");
    target.arCodeEt = finder.castView((View) finder.findRequiredView(source, R.id.ar_code_et, "field 'arCodeEt'"), R.id.ar_code_et, "field 'arCodeEt'");
    target.arPasswordEt = finder.castView((View) finder.findRequiredView(source, R.id.ar_password_et, "field 'arPasswordEt'"), R.id.ar_password_et, "field 'arPasswordEt'");
    target.arPasswordConfirmEt = finder.castView((View) finder.findRequiredView(source, R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'"), R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'");
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = (View) finder.findRequiredView(source, R.id.ar_register_tv, "field 'arRegisterTv' and method 'onViewClicked'");
    target.arRegisterTv = finder.castView(view, R.id.ar_register_tv, "field 'arRegisterTv'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, which limits duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ar_request_code_tv, "field 'arRequestCodeTv' and method 'onViewClicked'");
    target.arRequestCodeTv = finder.castView(view, R.id.ar_request_code_tv, "field 'arRequestCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTvMessage = finder.castView((View) finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
    // The back view only gets a listener and no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only fields are nulled; the click listeners stay on the views, which are discarded with the
   * activity.
   */
  @Override
  public void unbind(T target) {
    target.arPhoneEt = null;
    target.arCodeEt = null;
    target.arPasswordEt = null;
    target.arPasswordConfirmEt = null;
    target.arRegisterTv = null;
    target.arRequestCodeTv = null;
    target.titleTvMessage = null;
  }
}
