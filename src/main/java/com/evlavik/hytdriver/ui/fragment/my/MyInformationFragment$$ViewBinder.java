/*
 * Connects a MyInformationFragment to its inflated views. bind looks up each view by id in source
 * and casts it into the matching field of target. It also gives the title's right button, the
 * avatar and nine row layouts a click listener that forwards to target.onViewClicked, and unbind
 * clears the eight fields again. findRequiredView fails with the given description when an id is
 * absent from the layout, so every id here must exist in the bound layout. The fields are usable
 * only between bind and unbind.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class MyInformationFragment$$ViewBinder<T extends com.evlavik.hytdriver.ui.fragment.my.MyInformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // title_right is both a field and a click source, so the description names both uses in the
    // error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap on save or on a row calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_head_iv, "field 'amiHeadIv' and method 'onViewClicked'");
    target.amiHeadIv = finder.castView(view, R.id.ami_head_iv, "field 'amiHeadIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.amiNameTv = finder.castView(finder.findRequiredView(source, R.id.ami_name_tv, "field 'amiNameTv'"), R.id.ami_name_tv, "field 'amiNameTv'");
    // The id ami_carid_tv is cast to the EditText field amiCaridEt; if the layout declares a
    // different view type at that id, the cast fails here during bind rather than later.
    target.amiCaridEt = finder.castView(finder.findRequiredView(source, R.id.ami_carid_tv, "field 'amiCaridEt'"), R.id.ami_carid_tv, "field 'amiCaridEt'");
    target.amiPhoneTv = finder.castView(finder.findRequiredView(source, R.id.ami_phone_tv, "field 'amiPhoneTv'"), R.id.ami_phone_tv, "field 'amiPhoneTv'");
    target.amiRzTv = finder.castView(finder.findRequiredView(source, R.id.ami_rz_tv, "field 'amiRzTv'"), R.id.ami_rz_tv, "field 'amiRzTv'");
    target.titleTvMessage = finder.castView(finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
    target.amiCartypeTv = finder.castView(finder.findRequiredView(source, R.id.ami_cartype_tv, "field 'amiCartypeTv'"), R.id.ami_cartype_tv, "field 'amiCartypeTv'");
    // From here on the row layouts receive only listeners and no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ami_account_safe_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_cartype_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_head_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_name_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_carid_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_update_pw_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_phone_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_rz_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight bound fields are nulled; the click listeners set in bind are not removed from
    // their views.
    target.titleRight = null;
    target.amiHeadIv = null;
    target.amiNameTv = null;
    target.amiCaridEt = null;
    target.amiPhoneTv = null;
    target.amiRzTv = null;
    target.titleTvMessage = null;
    target.amiCartypeTv = null;
  }
}
