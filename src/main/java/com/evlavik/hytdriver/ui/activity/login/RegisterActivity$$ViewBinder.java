/*
 * Wires the register screen's views into RegisterActivity. bind looks up each required view by id
 * in source, casts it to the field's declared type and stores it on the target. It also attaches a
 * debouncing click listener to the five clickable views, and every one of them calls the single
 * onViewClicked method. unbind clears the nine view fields again, so bind must run before the
 * activity reads any field and unbind only after it stops using them.
 */
package com.evlavik.hytdriver.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;

public class RegisterActivity$$ViewBinder<T extends com.evlavik.hytdriver.ui.activity.login.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws with a message naming its
    // quoted description when the id is absent, so a layout missing any of these ids stops binding
    // at that point.
    View view;
    view = finder.findRequiredView(source, R.id.ar_phone_et, "field 'arPhoneEt'");
    target.arPhoneEt = finder.castView(view, R.id.ar_phone_et, "field 'arPhoneEt'");
    view = finder.findRequiredView(source, R.id.ar_code_et, "field 'arCodeEt'");
    target.arCodeEt = finder.castView(view, R.id.ar_code_et, "field 'arCodeEt'");
    view = finder.findRequiredView(source, R.id.ar_password_et, "field 'arPasswordEt'");
    target.arPasswordEt = finder.castView(view, R.id.ar_password_et, "field 'arPasswordEt'");
    view = finder.findRequiredView(source, R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'");
    target.arPasswordConfirmEt = finder.castView(view, R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'");
    view = finder.findRequiredView(source, R.id.ar_tjm_et, "field 'arTjmEt'");
    target.arTjmEt = finder.castView(view, R.id.ar_tjm_et, "field 'arTjmEt'");
    view = finder.findRequiredView(source, R.id.ar_agree_img, "field 'arAgreeImg'");
    target.arAgreeImg = finder.castView(view, R.id.ar_agree_img, "field 'arAgreeImg'");
    view = finder.findRequiredView(source, R.id.ar_protocol_tv, "field 'arProtocolTv' and method 'onViewClicked'");
    target.arProtocolTv = finder.castView(view, R.id.ar_protocol_tv, "field 'arProtocolTv'");
    // The listener captures the final target and forwards the clicked view, so onViewClicked tells
    // the buttons apart by view id. The debouncing base class ignores repeat clicks until its
    // posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ar_register_tv, "field 'arRegisterTv' and method 'onViewClicked'");
    target.arRegisterTv = finder.castView(view, R.id.ar_register_tv, "field 'arRegisterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ar_request_code_tv, "field 'arRequestCodeTv' and method 'onViewClicked'");
    target.arRequestCodeTv = finder.castView(view, R.id.ar_request_code_tv, "field 'arRequestCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ar_agree_tv and actionbar_back get only a listener and no field, so the activity cannot
    // reach these views directly and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ar_agree_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared and the click listeners stay on the views. Afterwards the
    // activity reads arRequestCodeTv only behind a null check.
    target.arPhoneEt = null;
    target.arCodeEt = null;
    target.arPasswordEt = null;
    target.arPasswordConfirmEt = null;
    target.arTjmEt = null;
    target.arAgreeImg = null;
    target.arProtocolTv = null;
    target.arRegisterTv = null;
    target.arRequestCodeTv = null;
  }
}
