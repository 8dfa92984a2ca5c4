/*
 * Connects MyFragment to its layout: seven views are looked up and stored in its fields, and ten
 * clickable rows or buttons each get a listener that forwards to the single onViewClicked, which
 * tells them apart by view id. unbind clears only the stored fields; the listeners stay attached
 * to their views.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class MyFragment$$ViewBinder<T extends com.evlavik.hytdriver.ui.fragment.my.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so every id here
    // must exist in the layout MyFragment inflates; castView converts the view to the field's
    // declared type, an ImageView for am_head_iv and TextViews for the rest.
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.am_head_iv, "field 'amHeadIv'");
    target.amHeadIv = finder.castView(view, R.id.am_head_iv, "field 'amHeadIv'");
    view = finder.findRequiredView(source, R.id.am_name_tv, "field 'amNameTv'");
    target.amNameTv = finder.castView(view, R.id.am_name_tv, "field 'amNameTv'");
    view = finder.findRequiredView(source, R.id.am_rz_tv, "field 'amRzTv'");
    target.amRzTv = finder.castView(view, R.id.am_rz_tv, "field 'amRzTv'");
    view = finder.findRequiredView(source, R.id.am_carid_tv, "field 'amCaridTv'");
    target.amCaridTv = finder.castView(view, R.id.am_carid_tv, "field 'amCaridTv'");
    view = finder.findRequiredView(source, R.id.am_carheight_tv, "field 'amCarheightTv'");
    target.amCarheightTv = finder.castView(view, R.id.am_carheight_tv, "field 'amCarheightTv'");
    view = finder.findRequiredView(source, R.id.text_code, "field 'text_code'");
    target.text_code = finder.castView(view, R.id.text_code, "field 'text_code'");
    // From here on views are only wired for clicks and kept in no field; a new clickable id also
    // needs a case in onViewClicked, or its tap is ignored.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mine, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.am_wallet_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.am_order_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.am_aboutus_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.am_inviting_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.am_jubao_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.am_feedback_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.am_custservice_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.am_setting_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the seven stored fields are reset; the click listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.titleTvMessage = null;
    target.amHeadIv = null;
    target.amNameTv = null;
    target.amRzTv = null;
    target.amCaridTv = null;
    target.amCarheightTv = null;
    target.text_code = null;
  }
}
