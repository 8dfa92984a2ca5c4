/*
 * Connects the views of MyGoodsDetailFragment's layout to its fields and click handler. bind looks
 * up each view by id in source, casts it to the field's type and stores it on the fragment. It
 * routes clicks from six views, including the back button, to the one target.onViewClicked method.
 * findRequiredView fails with the given description if an id is absent, so every id here must
 * exist in the inflated layout. unbind nulls the same fields once the view is torn down, so the
 * fragment keeps no references to discarded views.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class MyGoodsDetailFragment$$ViewBinder<T extends com.evlavik.hytdriver.ui.fragment.home.MyGoodsDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field, so a missing view or a view of the wrong type
    // produces an error that points at it. castView checks the found view against the field's
    // declared type before assigning.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.fgh_recyclerView, "field 'recyclerView'"), R.id.fgh_recyclerView, "field 'recyclerView'");
    target.titleTvMessage = finder.castView((View) finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
    target.fghLineFromTv = finder.castView((View) finder.findRequiredView(source, R.id.fgh_line_from_tv, "field 'fghLineFromTv'"), R.id.fgh_line_from_tv, "field 'fghLineFromTv'");
    target.fghLineTRoTv = finder.castView((View) finder.findRequiredView(source, R.id.fgh_line_to_tv, "field 'fghLineTRoTv'"), R.id.fgh_line_to_tv, "field 'fghLineTRoTv'");
    target.fghLcsTv = finder.castView((View) finder.findRequiredView(source, R.id.fgh_lcs_tv, "field 'fghLcsTv'"), R.id.fgh_lcs_tv, "field 'fghLcsTv'");
    View view;
    // The single lookup serves both the field and the click listener. Its description names both
    // roles, so a failure reports either of them.
    view = (View) finder.findRequiredView(source, R.id.fgh_dt_tv, "field 'fghDtTv' and method 'onViewClicked'");
    target.fghDtTv = finder.castView(view, R.id.fgh_dt_tv, "field 'fghDtTv'");
    // A debouncing listener drops a second tap that arrives while the first is still being
    // dispatched. This keeps onViewClicked from running twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method, which tells them apart with v.getId(). That
        // is why the fragment's switch must list each id wired here.
        target.onViewClicked(v);
      }
    });
    target.fghCarTv = finder.castView((View) finder.findRequiredView(source, R.id.fgh_car_tv, "field 'fghCarTv'"), R.id.fgh_car_tv, "field 'fghCarTv'");
    target.fghGoodTv = finder.castView((View) finder.findRequiredView(source, R.id.fgh_good_tv, "field 'fghGoodTv'"), R.id.fgh_good_tv, "field 'fghGoodTv'");
    target.fghZxTv = finder.castView((View) finder.findRequiredView(source, R.id.fgh_zx_tv, "field 'fghZxTv'"), R.id.fgh_zx_tv, "field 'fghZxTv'");
    target.fghTipsTv = finder.castView((View) finder.findRequiredView(source, R.id.fgh_tips_tv, "field 'fghTipsTv'"), R.id.fgh_tips_tv, "field 'fghTipsTv'");
    target.fghImgIv = finder.castView((View) finder.findRequiredView(source, R.id.fgh_img_iv, "field 'fghImgIv'"), R.id.fgh_img_iv, "field 'fghImgIv'");
    target.fghNameTv = finder.castView((View) finder.findRequiredView(source, R.id.fgh_name_tv, "field 'fghNameTv'"), R.id.fgh_name_tv, "field 'fghNameTv'");
    target.fghPjTv = finder.castView((View) finder.findRequiredView(source, R.id.fgh_pj_tv, "field 'fghPjTv'"), R.id.fgh_pj_tv, "field 'fghPjTv'");
    target.fghJyTv = finder.castView((View) finder.findRequiredView(source, R.id.fgh_jy_tv, "field 'fghJyTv'"), R.id.fgh_jy_tv, "field 'fghJyTv'");
    View view1;
    view1 = (View) finder.findRequiredView(source, R.id.fgh_my_tv, "field 'fghMyTv' and method 'onViewClicked'");
    target.fghMyTv = finder.castView(view1, R.id.fgh_my_tv, "field 'fghMyTv'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view2;
    view2 = (View) finder.findRequiredView(source, R.id.fgh_pay_tv, "field 'fghPayTv' and method 'onViewClicked'");
    target.fghPayTv = finder.castView(view2, R.id.fgh_pay_tv, "field 'fghPayTv'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view3;
    view3 = (View) finder.findRequiredView(source, R.id.fgh_call_tv, "field 'fghCallTv' and method 'onViewClicked'");
    target.fghCallTv = finder.castView(view3, R.id.fgh_call_tv, "field 'fghCallTv'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view4;
    view4 = (View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view4, R.id.title_right, "field 'titleRight'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutAddress = finder.castView((View) finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'"), R.id.layout_address, "field 'layoutAddress'");
    // The back button reuses the local variable view and has no field, only a listener. unbind
    // therefore has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls exactly the fields that bind assigned. The listeners stay on the views, but
    // those views are discarded along with the layout.
    target.recyclerView = null;
    target.titleTvMessage = null;
    target.fghLineFromTv = null;
    target.fghLineTRoTv = null;
    target.fghLcsTv = null;
    target.fghDtTv = null;
    target.fghCarTv = null;
    target.fghGoodTv = null;
    target.fghZxTv = null;
    target.fghTipsTv = null;
    target.fghImgIv = null;
    target.fghNameTv = null;
    target.fghPjTv = null;
    target.fghJyTv = null;
    target.fghMyTv = null;
    target.fghPayTv = null;
    target.fghCallTv = null;
    target.titleRight = null;
    target.layoutAddress = null;
  }
}
