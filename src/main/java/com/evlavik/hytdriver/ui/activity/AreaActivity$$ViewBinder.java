/*
 * Connects AreaActivity's view fields to its layout by id and sends taps on the area_all view to
 * provinceAll; unbind clears the same four fields.
 */
package com.evlavik.hytdriver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class AreaActivity$$ViewBinder<T extends AreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in that error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.ac_search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.ac_search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.ac_city_list, "field 'cityList'");
    target.cityList = finder.castView(view, R.id.ac_city_list, "field 'cityList'");
    view = finder.findRequiredView(source, R.id.ac_province_tv, "field 'provinceTv'");
    target.provinceTv = finder.castView(view, R.id.ac_province_tv, "field 'provinceTv'");
    view = finder.findRequiredView(source, R.id.area_all, "field 'area_all' and method 'provinceAll'");
    target.area_all = finder.castView(view, R.id.area_all, "field 'area_all'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not call provinceAll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.provinceAll();
      }
    });
  }

  /**
   * Nulls every field set in bind, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.searchEt = null;
    target.cityList = null;
    target.provinceTv = null;
    target.area_all = null;
  }
}
