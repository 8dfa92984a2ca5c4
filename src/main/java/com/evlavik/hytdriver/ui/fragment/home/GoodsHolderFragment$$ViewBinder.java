/*
 * Connects a GoodsHolderFragment's annotated view fields to the views of its inflated layout and
 * disconnects them again. bind looks up each view id through the Finder, casts it to the field's
 * type and stores it on the target. It then hooks the back button's click to the fragment's
 * onViewClicked. unbind nulls the same fields so the fragment keeps no view references. The
 * fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, which
 * lead here.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

/**
 * Typed on T so that the same binder serves GoodsHolderFragment and any subclass, with every field
 * write going to the concrete target.
 */
public class GoodsHolderFragment$$ViewBinder<T extends GoodsHolderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field in error messages. Keep it in step with the field
    // name when renaming.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.fsm_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fsm_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.fgh_address_tv, "field 'fghAddressTv'");
    target.fghAddressTv = finder.castView(view, R.id.fgh_address_tv, "field 'fghAddressTv'");
    view = finder.findRequiredView(source, R.id.fgh_address2_tv, "field 'fghAddress2Tv'");
    target.fghAddress2Tv = finder.castView(view, R.id.fgh_address2_tv, "field 'fghAddress2Tv'");
    view = finder.findRequiredView(source, R.id.fgh_address3_tv, "field 'fghAddress3Tv'");
    target.fghAddress3Tv = finder.castView(view, R.id.fgh_address3_tv, "field 'fghAddress3Tv'");
    view = finder.findRequiredView(source, R.id.fgh_head_iv, "field 'fghHeadIv'");
    target.fghHeadIv = finder.castView(view, R.id.fgh_head_iv, "field 'fghHeadIv'");
    view = finder.findRequiredView(source, R.id.fgh_name_tv, "field 'fghNameTv'");
    target.fghNameTv = finder.castView(view, R.id.fgh_name_tv, "field 'fghNameTv'");
    view = finder.findRequiredView(source, R.id.fgh_time_tv, "field 'fghTimeTv'");
    target.fghTimeTv = finder.castView(view, R.id.fgh_time_tv, "field 'fghTimeTv'");
    view = finder.findRequiredView(source, R.id.fgh_rz1_tv, "field 'fghRz1Tv'");
    target.fghRz1Tv = finder.castView(view, R.id.fgh_rz1_tv, "field 'fghRz1Tv'");
    view = finder.findRequiredView(source, R.id.fgh_rz2_tv, "field 'fghRz2Tv'");
    target.fghRz2Tv = finder.castView(view, R.id.fgh_rz2_tv, "field 'fghRz2Tv'");
    view = finder.findRequiredView(source, R.id.fgh_rz3_tv, "field 'fghRz3Tv'");
    target.fghRz3Tv = finder.castView(view, R.id.fgh_rz3_tv, "field 'fghRz3Tv'");
    view = finder.findRequiredView(source, R.id.fgh_company_tv, "field 'fghCompanyTv'");
    target.fghCompanyTv = finder.castView(view, R.id.fgh_company_tv, "field 'fghCompanyTv'");
    view = finder.findRequiredView(source, R.id.number_good, "field 'numberGood'");
    target.numberGood = finder.castView(view, R.id.number_good, "field 'numberGood'");
    view = finder.findRequiredView(source, R.id.number_bad, "field 'numberBad'");
    target.numberBad = finder.castView(view, R.id.number_bad, "field 'numberBad'");
    view = finder.findRequiredView(source, R.id.number_commonly, "field 'numberCommonly'");
    target.numberCommonly = finder.castView(view, R.id.number_commonly, "field 'numberCommonly'");
    view = finder.findRequiredView(source, R.id.number_sum, "field 'numberSum'");
    target.numberSum = finder.castView(view, R.id.number_sum, "field 'numberSum'");
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
    // The three bar fields are named differently from their ids, for example progress_good feeds
    // goodBar. The description therefore names the field, not the id.
    view = finder.findRequiredView(source, R.id.progress_good, "field 'goodBar'");
    target.goodBar = finder.castView(view, R.id.progress_good, "field 'goodBar'");
    view = finder.findRequiredView(source, R.id.progress_commonly, "field 'commonlyBar'");
    target.commonlyBar = finder.castView(view, R.id.progress_commonly, "field 'commonlyBar'");
    view = finder.findRequiredView(source, R.id.progress_bad, "field 'badBar'");
    target.badBar = finder.castView(view, R.id.progress_bad, "field 'badBar'");
    // The back button gets no field, only a listener, so nothing for it is cleared in unbind. The
    // description names the handler method that a missing id would affect.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so that onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the 21 fields that bind set, in the same order. A field added to bind must
    // also be added here, or the fragment keeps a view after its view is destroyed.
    target.titleRight = null;
    target.recyclerView = null;
    target.titleTvMessage = null;
    target.fghAddressTv = null;
    target.fghAddress2Tv = null;
    target.fghAddress3Tv = null;
    target.fghHeadIv = null;
    target.fghNameTv = null;
    target.fghTimeTv = null;
    target.fghRz1Tv = null;
    target.fghRz2Tv = null;
    target.fghRz3Tv = null;
    target.fghCompanyTv = null;
    target.numberGood = null;
    target.numberBad = null;
    target.numberCommonly = null;
    target.numberSum = null;
    target.evaluate = null;
    target.goodBar = null;
    target.commonlyBar = null;
    target.badBar = null;
  }
}
