/*
 * Wires the deposit fragment's layout views into its fields and sends clicks to its click handler,
 * then clears those fields again. bind looks up each required view in the source by id, casts it
 * to the field's type and assigns it. The confirm text and the back button both get a debouncing
 * listener that forwards to onViewClicked. unbind comes after bind, once the views are gone, so
 * the fragment keeps no stale view references.
 */
package com.evlavik.hytdriver.ui.fragment.source;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class DepositeFragment$$ViewBinder<T extends com.evlavik.hytdriver.ui.fragment.source.DepositeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.fdm_money_tv, "field 'fdmMoneyTv'");
    target.fdmMoneyTv = finder.castView(view, R.id.fdm_money_tv, "field 'fdmMoneyTv'");
    view = finder.findRequiredView(source, R.id.fdm_wechat_rb, "field 'fdmWechatRb'");
    target.fdmWechatRb = finder.castView(view, R.id.fdm_wechat_rb, "field 'fdmWechatRb'");
    view = finder.findRequiredView(source, R.id.fdm_ali_rb, "field 'fdmAliRb'");
    target.fdmAliRb = finder.castView(view, R.id.fdm_ali_rb, "field 'fdmAliRb'");
    view = finder.findRequiredView(source, R.id.fco_pay_type_rg, "field 'payTypeRg'");
    target.payTypeRg = finder.castView(view, R.id.fco_pay_type_rg, "field 'payTypeRg'");
    // The confirm view is both a field and a click source, so one lookup serves both and its
    // message names the field and the method.
    view = finder.findRequiredView(source, R.id.fdm_sure_tv, "field 'fdmSureTv' and method 'onViewClicked'");
    target.fdmSureTv = finder.castView(view, R.id.fdm_sure_tv, "field 'fdmSureTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.money_other, "field 'moneyOther'");
    target.moneyOther = finder.castView(view, R.id.money_other, "field 'moneyOther'");
    view = finder.findRequiredView(source, R.id.money_mine, "field 'moneyMine'");
    target.moneyMine = finder.castView(view, R.id.money_mine, "field 'moneyMine'");
    // The back button has only a click listener and no field, which is why unbind has nothing to
    // clear for it.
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
    // Only the fields are nulled; the listeners set in bind stay on the views.
    target.titleTvMessage = null;
    target.fdmMoneyTv = null;
    target.fdmWechatRb = null;
    target.fdmAliRb = null;
    target.payTypeRg = null;
    target.fdmSureTv = null;
    target.moneyOther = null;
    target.moneyMine = null;
  }
}
