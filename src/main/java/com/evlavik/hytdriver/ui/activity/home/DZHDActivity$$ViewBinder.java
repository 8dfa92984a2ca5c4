/*
 * Connects DZHDActivity to its layout: bind looks up the title's right-hand text and the photo
 * view by id and casts them into the activity's fields. Clicks on the back button go to
 * onViewClicked along with the clicked view, and unbind nulls the two fields.
 */
package com.evlavik.hytdriver.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;
import com.github.chrisbanes.photoview.PhotoView;

public class DZHDActivity$$ViewBinder<T extends DZHDActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = (TextView) finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.adh_img_iv, "field 'adhImgIv'");
    target.adhImgIv = (PhotoView) finder.castView(view, R.id.adh_img_iv, "field 'adhImgIv'");
    // The clicked view is passed on so that onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleRight = null;
    // After this runs, adhImgIv is null, which the activity's image callback checks for.
    target.adhImgIv = null;
  }
}
