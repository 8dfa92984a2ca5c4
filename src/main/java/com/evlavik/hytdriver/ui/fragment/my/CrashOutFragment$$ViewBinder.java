/*
 * Generated binder that wires a CrashOutFragment's withdrawal screen: the title, the payout radio
 * group and its buttons, the amount input, the fee text and the action views. Each id is looked up
 * in source and cast to the target field's type, and bind fails with the given description if a
 * view is missing. Four views (title right, all-out, confirm and back) forward taps to the one
 * onViewClicked method, which branches on the view id. unbind sets the nine fields to null but
 * leaves the listeners attached.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;

public class CrashOutFragment$$ViewBinder<T extends CrashOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    // titleRight is both a field and a click source. It is stored first, and then the same view
    // gets the listener.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Only the radio group field is set here. Its checked-change listener is added by the fragment
    // itself in initData, not by this binder.
    view = finder.findRequiredView(source, R.id.fco_pay_type_rg, "field 'payTypeRg'");
    target.payTypeRg = finder.castView(view, R.id.fco_pay_type_rg, "field 'payTypeRg'");
    view = finder.findRequiredView(source, R.id.fco_wechat_rb, "field 'fcoWechatRb'");
    target.fcoWechatRb = finder.castView(view, R.id.fco_wechat_rb, "field 'fcoWechatRb'");
    view = finder.findRequiredView(source, R.id.fco_ali_rb, "field 'fcoAliRb'");
    target.fcoAliRb = finder.castView(view, R.id.fco_ali_rb, "field 'fcoAliRb'");
    view = finder.findRequiredView(source, R.id.fco_money_ct, "field 'fcoMoneyCt'");
    target.fcoMoneyCt = finder.castView(view, R.id.fco_money_ct, "field 'fcoMoneyCt'");
    view = finder.findRequiredView(source, R.id.fco_fee_tv, "field 'fcoFeeTv'");
    target.fcoFeeTv = finder.castView(view, R.id.fco_fee_tv, "field 'fcoFeeTv'");
    // Each clickable view gets its own debouncing wrapper that passes along the tapped view. This
    // lets the fragment tell the all-out and confirm taps apart by id.
    view = finder.findRequiredView(source, R.id.fco_allout_tv, "field 'fcoAlloutTv' and method 'onViewClicked'");
    target.fcoAlloutTv = finder.castView(view, R.id.fco_allout_tv, "field 'fcoAlloutTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fco_sure_tv, "field 'fcoSureTv' and method 'onViewClicked'");
    target.fcoSureTv = finder.castView(view, R.id.fco_sure_tv, "field 'fcoSureTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The back control has no field, only a listener, so it does not appear in unbind.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleTvMessage = null;
    target.titleRight = null;
    target.payTypeRg = null;
    target.fcoWechatRb = null;
    target.fcoAliRb = null;
    target.fcoMoneyCt = null;
    target.fcoFeeTv = null;
    target.fcoAlloutTv = null;
    target.fcoSureTv = null;
  }
}
