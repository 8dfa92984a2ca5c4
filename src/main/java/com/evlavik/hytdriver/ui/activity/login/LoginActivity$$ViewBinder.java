/*
 * Binds the login screen's views to the fields of a LoginActivity and sends their clicks to its
 * onViewClicked handlers. bind finds each view by id in source through the finder, casts it to the
 * field's declared type and stores it on target, then attaches a click listener where one is
 * needed. unbind only clears the stored fields. bind must run before any bound field of target is
 * read, and unbind after its last use.
 */
package com.evlavik.hytdriver.ui.activity.login;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required: findRequiredView fails with an error quoting the description string
   * when source lacks the view, so a layout missing any of these ids cannot be bound at all.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'tabLayout'");
    // castView turns the found View into the field's type. The same description text appears in
    // the cast error, so a view of the wrong kind is reported against the field it was meant for.
    target.tabLayout = finder.castView(view, R.id.sliding_tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.al_accent_phone_et, "field 'alAccentPhoneEt'");
    target.alAccentPhoneEt = finder.castView(view, R.id.al_accent_phone_et, "field 'alAccentPhoneEt'");
    view = finder.findRequiredView(source, R.id.al_accent_pwd_et, "field 'alAccentPwdEt'");
    target.alAccentPwdEt = finder.castView(view, R.id.al_accent_pwd_et, "field 'alAccentPwdEt'");
    view = finder.findRequiredView(source, R.id.al_accent_lyt, "field 'alAccentLyt'");
    target.alAccentLyt = finder.castView(view, R.id.al_accent_lyt, "field 'alAccentLyt'");
    view = finder.findRequiredView(source, R.id.al_fast_phone_et, "field 'alFastPhoneEt'");
    target.alFastPhoneEt = finder.castView(view, R.id.al_fast_phone_et, "field 'alFastPhoneEt'");
    view = finder.findRequiredView(source, R.id.al_fast_code_et, "field 'alFastCodeEt'");
    target.alFastCodeEt = finder.castView(view, R.id.al_fast_code_et, "field 'alFastCodeEt'");
    view = finder.findRequiredView(source, R.id.al_fast_lyt, "field 'alFastLyt'");
    target.alFastLyt = finder.castView(view, R.id.al_fast_lyt, "field 'alFastLyt'");
    view = finder.findRequiredView(source, R.id.al_accent_login_tv, "field 'alAccentLoginTv' and method 'onViewClicked'");
    target.alAccentLoginTv = finder.castView(view, R.id.al_accent_login_tv, "field 'alAccentLoginTv'");
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops rapid repeated
    // taps, and then reach the one-argument onViewClicked, where the view's id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.al_fast_login_tv, "field 'alFastLoginTv' and method 'onViewClicked'");
    target.alFastLoginTv = finder.castView(view, R.id.al_fast_login_tv, "field 'alFastLoginTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.al_fast_request_code_tv, "field 'alFastRequestCodeTv' and method 'onViewClicked'");
    target.alFastRequestCodeTv = finder.castView(view, R.id.al_fast_request_code_tv, "field 'alFastRequestCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // The back button calls the no-argument onViewClicked, so it bypasses the id switch that the
    // other buttons go through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The register and password links get a listener but no field, which is why unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.al_register_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.al_pwd_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to the views
   * and still hold target.
   */
  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.alAccentPhoneEt = null;
    target.alAccentPwdEt = null;
    target.alAccentLyt = null;
    target.alFastPhoneEt = null;
    target.alFastCodeEt = null;
    target.alFastLyt = null;
    target.alAccentLoginTv = null;
    target.alFastLoginTv = null;
    target.alFastRequestCodeTv = null;
    target.actionbarBack = null;
  }
}
