/*
 * Attaches CityActivity's search box, list and title view to the layout by id, and detaches them
 * in unbind.
 */
package com.evlavik.hytdriver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evlavik.hytdriver.R;

public class CityActivity$$ViewBinder<T extends CityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.ac_search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.ac_search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.ac_city_list, "field 'cityList'");
    target.cityList = finder.castView(view, R.id.ac_city_list, "field 'cityList'");
    view = finder.findRequiredView(source, R.id.ac_province_tv, "field 'provinceTv'");
    target.provinceTv = finder.castView(view, R.id.ac_province_tv, "field 'provinceTv'");
  }

  /**
   * Nulls the three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.searchEt = null;
    target.cityList = null;
    target.provinceTv = null;
  }
}
