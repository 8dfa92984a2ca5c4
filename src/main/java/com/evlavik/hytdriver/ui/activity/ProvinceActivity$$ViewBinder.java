/*
 * Connects ProvinceActivity to its layout: bind looks up the search box and the province list by
 * id, casts them into the activity's fields and sends clicks on the province_all view to
 * province(), while unbind clears only the two fields.
 */
package com.evlavik.hytdriver.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;

public class ProvinceActivity$$ViewBinder<T extends ProvinceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so the
    // layout and the activity fields must stay in step.
    view = finder.findRequiredView(source, R.id.ap_search_et, "field 'searchEt'");
    target.searchEt = (ClearEditText) finder.castView(view, R.id.ap_search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.ap_province_list, "field 'provinceList'");
    target.provinceList = (ListView) finder.castView(view, R.id.ap_province_list, "field 'provinceList'");
    view = finder.findRequiredView(source, R.id.province_all, "method 'province'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // runs province() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.province();
      }
    });
  }

  @Override public void unbind(T target) {
    target.searchEt = null;
    target.provinceList = null;
  }
}
