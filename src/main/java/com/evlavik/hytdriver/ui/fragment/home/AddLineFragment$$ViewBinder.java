/*
 * Binds AddLineFragment's fields and click handlers to its layout. bind looks up each view by id
 * in source, casts it into the matching target field, and gives the clickable views a debouncing
 * listener that calls into the fragment. The save button calls the no-argument onViewClicked.
 * Every other clickable view calls onViewClicked(View), which branches on the view's id. unbind
 * clears the same fields, so bind must run before the fragment reads any of them, and unbind
 * should run once the fragment's view is gone.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

/**
 * Typed on T extends AddLineFragment, so it can also serve a subclass, whose fields it fills
 * through the inherited names.
 */
public class AddLineFragment$$ViewBinder<T extends AddLineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // Scratch reference for views that both fill a field and get a listener, so each lookup
      // happens once and the same instance is stored and wired.
      View view;
      // findRequiredView throws when the id is absent from source, putting the quoted description
      // in its message, so a layout missing any of these ids fails here rather than with a later
      // null field.
      target.titleTvMessage = finder.castView(finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
      target.falStartAddress1Tv = finder.castView(finder.findRequiredView(source, R.id.fal_start_address1_tv, "field 'falStartAddress1Tv'"), R.id.fal_start_address1_tv, "field 'falStartAddress1Tv'");
      target.falStartAddress2Tv = finder.castView(finder.findRequiredView(source, R.id.fal_start_address2_tv, "field 'falStartAddress2Tv'"), R.id.fal_start_address2_tv, "field 'falStartAddress2Tv'");
      target.falStartAddress3Tv = finder.castView(finder.findRequiredView(source, R.id.fal_start_address3_tv, "field 'falStartAddress3Tv'"), R.id.fal_start_address3_tv, "field 'falStartAddress3Tv'");
      target.falEndAddress1Tv = finder.castView(finder.findRequiredView(source, R.id.fal_end_address1_tv, "field 'falEndAddress1Tv'"), R.id.fal_end_address1_tv, "field 'falEndAddress1Tv'");
      target.falEndAddress2Tv = finder.castView(finder.findRequiredView(source, R.id.fal_end_address2_tv, "field 'falEndAddress2Tv'"), R.id.fal_end_address2_tv, "field 'falEndAddress2Tv'");
      target.falEndAddress3Tv = finder.castView(finder.findRequiredView(source, R.id.fal_end_address3_tv, "field 'falEndAddress3Tv'"), R.id.fal_end_address3_tv, "field 'falEndAddress3Tv'");
      target.falCartypeTv = finder.castView(finder.findRequiredView(source, R.id.fal_cartype_tv, "field 'falCartypeTv'"), R.id.fal_cartype_tv, "field 'falCartypeTv'");
      // The save button is the only view routed to the no-argument onViewClicked, which checks
      // both city lists before submitting.
      view = finder.findRequiredView(source, R.id.fal_sure_tv, "field 'falSureTv' and method 'onViewClicked'");
      target.falSureTv = finder.castView(view, R.id.fal_sure_tv, "field 'falSureTv'");
      // DebouncingOnClickListener drops a second tap that arrives before its re-enable is posted
      // to the main thread, so a fast double tap yields one call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      // Each city row passes the tapped view as p0; the fragment picks the action from p0's id, so
      // every row can share one handler.
      view = finder.findRequiredView(source, R.id.fal_start_address1_ll, "field 'falStartAddress1Ll' and method 'onViewClicked'");
      target.falStartAddress1Ll = finder.castView(view, R.id.fal_start_address1_ll, "field 'falStartAddress1Ll'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fal_start_address2_ll, "field 'falStartAddress2Ll' and method 'onViewClicked'");
      target.falStartAddress2Ll = finder.castView(view, R.id.fal_start_address2_ll, "field 'falStartAddress2Ll'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fal_start_address3_ll, "field 'falStartAddress3Ll' and method 'onViewClicked'");
      target.falStartAddress3Ll = finder.castView(view, R.id.fal_start_address3_ll, "field 'falStartAddress3Ll'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The start "add" row uses the same shared handler; its id opens the city picker for a start
      // city instead of removing a city.
      view = finder.findRequiredView(source, R.id.fal_start_add_ll, "field 'falStartAddLl' and method 'onViewClicked'");
      target.falStartAddLl = finder.castView(view, R.id.fal_start_add_ll, "field 'falStartAddLl'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fal_end_address1_ll, "field 'falEndAddress1Ll' and method 'onViewClicked'");
      target.falEndAddress1Ll = finder.castView(view, R.id.fal_end_address1_ll, "field 'falEndAddress1Ll'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fal_end_address2_ll, "field 'falEndAddress2Ll' and method 'onViewClicked'");
      target.falEndAddress2Ll = finder.castView(view, R.id.fal_end_address2_ll, "field 'falEndAddress2Ll'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fal_end_address3_ll, "field 'falEndAddress3Ll' and method 'onViewClicked'");
      target.falEndAddress3Ll = finder.castView(view, R.id.fal_end_address3_ll, "field 'falEndAddress3Ll'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fal_end_add_ll, "field 'falEndAddLl' and method 'onViewClicked'");
      target.falEndAddLl = finder.castView(view, R.id.fal_end_add_ll, "field 'falEndAddLl'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The back button and, below, the car-type row only get a listener and no field, because the
      // fragment never keeps a reference to them.
      view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fal_cartype_ll, "method 'onViewClicked'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears exactly the 17 fields that bind assigned, so the fragment stops holding the destroyed
   * views; the listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
      target.titleTvMessage = null;
      target.falStartAddress1Tv = null;
      target.falStartAddress2Tv = null;
      target.falStartAddress3Tv = null;
      target.falEndAddress1Tv = null;
      target.falEndAddress2Tv = null;
      target.falEndAddress3Tv = null;
      target.falCartypeTv = null;
      target.falSureTv = null;
      target.falStartAddress1Ll = null;
      target.falStartAddress2Ll = null;
      target.falStartAddress3Ll = null;
      target.falStartAddLl = null;
      target.falEndAddress1Ll = null;
      target.falEndAddress2Ll = null;
      target.falEndAddress3Ll = null;
      target.falEndAddLl = null;
  }
}
