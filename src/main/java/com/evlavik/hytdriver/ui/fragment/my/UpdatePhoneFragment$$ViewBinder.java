/*
 * Binds the phone-change fragment's views. The title, the phone and code inputs, the current-phone
 * label and the request-code and submit buttons are found by id and stored on the fragment. The
 * request-code, submit and back buttons all call the same onViewClicked, which branches on the
 * view id. unbind clears every stored reference, while the listeners stay on the views themselves.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class UpdatePhoneFragment$$ViewBinder<T extends UpdatePhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.fup_phone_et, "field 'fupPhoneEt'");
    target.fupPhoneEt = finder.castView(view, R.id.fup_phone_et, "field 'fupPhoneEt'");
    view = finder.findRequiredView(source, R.id.fup_code_et, "field 'fupCodeEt'");
    target.fupCodeEt = finder.castView(view, R.id.fup_code_et, "field 'fupCodeEt'");
    // This view is both stored and given a listener, so its description names the field and the
    // method for the exception raised if the id is missing.
    view = finder.findRequiredView(source, R.id.fup_request_code_tv, "field 'fupRequestCodeTv' and method 'onViewClicked'");
    target.fupRequestCodeTv = finder.castView(view, R.id.fup_request_code_tv, "field 'fupRequestCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fup_register_tv, "field 'fupRegisterTv' and method 'onViewClicked'");
    target.fupRegisterTv = finder.castView(view, R.id.fup_register_tv, "field 'fupRegisterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fup_phone_tv, "field 'fupPhoneTv'");
    target.fupPhoneTv = finder.castView(view, R.id.fup_phone_tv, "field 'fupPhoneTv'");
    // The back button gets only a listener and has no field, so unbind leaves it alone.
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
    target.fupPhoneEt = null;
    target.fupCodeEt = null;
    target.fupRequestCodeTv = null;
    target.fupRegisterTv = null;
    target.fupPhoneTv = null;
  }
}
