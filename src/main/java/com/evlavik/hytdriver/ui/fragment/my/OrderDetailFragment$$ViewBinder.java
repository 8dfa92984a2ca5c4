/*
 * Connects the fragment's layout views to its fields and sends clicks to its single handler. bind
 * looks up each required view by id under the given source, casts it to the field's type and
 * stores it. For six of those ids it also attaches a debouncing click listener that calls
 * target.onViewClicked. unbind clears the view fields again, so the fields are only usable between
 * a bind call and the matching unbind call.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

/**
 * The type parameter lets the binder fill any subclass of OrderDetailFragment, because it writes
 * only fields and calls only the method declared on that class.
 */
public class OrderDetailFragment$$ViewBinder<T extends com.evlavik.hytdriver.ui.fragment.my.OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted description
    // when an id is not found, so a missing view stops binding at that point instead of leaving a
    // null field behind.
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    // The description names both the field and the method because this one view is stored and also
    // gets a listener. The listener below is set on the same view that was just cast.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // The debouncing listener ignores repeated taps in quick succession, so a double tap reaches
    // onViewClicked once. All six listeners route to the same handler, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fod_type_tv, "field 'fodTypeTv'");
    target.fodTypeTv = finder.castView(view, R.id.fod_type_tv, "field 'fodTypeTv'");
    view = finder.findRequiredView(source, R.id.fod_time_tv, "field 'fodTimeTv'");
    target.fodTimeTv = finder.castView(view, R.id.fod_time_tv, "field 'fodTimeTv'");
    view = finder.findRequiredView(source, R.id.fod_lcs_tv, "field 'fodLcsTv'");
    target.fodLcsTv = finder.castView(view, R.id.fod_lcs_tv, "field 'fodLcsTv'");
    view = finder.findRequiredView(source, R.id.fod_dt_tv, "field 'fodDtTv' and method 'onViewClicked'");
    target.fodDtTv = finder.castView(view, R.id.fod_dt_tv, "field 'fodDtTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fod_car_tv, "field 'fodCarTv'");
    target.fodCarTv = finder.castView(view, R.id.fod_car_tv, "field 'fodCarTv'");
    view = finder.findRequiredView(source, R.id.fod_good_tv, "field 'fodGoodTv'");
    target.fodGoodTv = finder.castView(view, R.id.fod_good_tv, "field 'fodGoodTv'");
    view = finder.findRequiredView(source, R.id.fod_zx_tv, "field 'fodZxTv'");
    target.fodZxTv = finder.castView(view, R.id.fod_zx_tv, "field 'fodZxTv'");
    view = finder.findRequiredView(source, R.id.fod_tips_tv, "field 'fodTipsTv'");
    target.fodTipsTv = finder.castView(view, R.id.fod_tips_tv, "field 'fodTipsTv'");
    view = finder.findRequiredView(source, R.id.fod_img_iv, "field 'fodImgIv'");
    target.fodImgIv = finder.castView(view, R.id.fod_img_iv, "field 'fodImgIv'");
    view = finder.findRequiredView(source, R.id.fod_name_tv, "field 'fodNameTv'");
    target.fodNameTv = finder.castView(view, R.id.fod_name_tv, "field 'fodNameTv'");
    view = finder.findRequiredView(source, R.id.fod_pj_tv, "field 'fodPjTv'");
    target.fodPjTv = finder.castView(view, R.id.fod_pj_tv, "field 'fodPjTv'");
    view = finder.findRequiredView(source, R.id.fod_jy_tv, "field 'fodJyTv'");
    target.fodJyTv = finder.castView(view, R.id.fod_jy_tv, "field 'fodJyTv'");
    view = finder.findRequiredView(source, R.id.fod_my_tv, "field 'fodMyTv' and method 'onViewClicked'");
    target.fodMyTv = finder.castView(view, R.id.fod_my_tv, "field 'fodMyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fod_ysd_tv, "field 'fodYsdTv' and method 'onViewClicked'");
    target.fodYsdTv = finder.castView(view, R.id.fod_ysd_tv, "field 'fodYsdTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fod_orderid_tv, "field 'fodOrderidTv'");
    target.fodOrderidTv = finder.castView(view, R.id.fod_orderid_tv, "field 'fodOrderidTv'");
    view = finder.findRequiredView(source, R.id.fod_ordertime_tv, "field 'fodOrdertimeTv'");
    target.fodOrdertimeTv = finder.castView(view, R.id.fod_ordertime_tv, "field 'fodOrdertimeTv'");
    view = finder.findRequiredView(source, R.id.fod_sure_tv, "field 'fodSureTv' and method 'onViewClicked'");
    target.fodSureTv = finder.castView(view, R.id.fod_sure_tv, "field 'fodSureTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fgh_line_from_tv, "field 'fghLineFromTv'");
    target.fghLineFromTv = finder.castView(view, R.id.fgh_line_from_tv, "field 'fghLineFromTv'");
    // The field name differs from the id's wording. Binding goes by R.id.fgh_line_to_tv, so only
    // the id has to match the layout.
    view = finder.findRequiredView(source, R.id.fgh_line_to_tv, "field 'fghLineTRoTv'");
    target.fghLineTRoTv = finder.castView(view, R.id.fgh_line_to_tv, "field 'fghLineTRoTv'");
    // layoutAddress is bound as a plain container. The fragment shows or hides the whole row
    // through it.
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
    target.layoutAddress = finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
    // The back button has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are set to null here. The click listeners attached in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.titleTvMessage = null;
    target.titleRight = null;
    target.fodTypeTv = null;
    target.fodTimeTv = null;
    target.fodLcsTv = null;
    target.fodDtTv = null;
    target.fodCarTv = null;
    target.fodGoodTv = null;
    target.fodZxTv = null;
    target.fodTipsTv = null;
    target.fodImgIv = null;
    target.fodNameTv = null;
    target.fodPjTv = null;
    target.fodJyTv = null;
    target.fodMyTv = null;
    target.fodYsdTv = null;
    target.fodOrderidTv = null;
    target.fodOrdertimeTv = null;
    target.fodSureTv = null;
    target.fghLineFromTv = null;
    target.fghLineTRoTv = null;
    target.layoutAddress = null;
  }
}
