/*
 * Connects HomeFragment's fields and click handling to a layout. bind looks up each required id
 * through the Finder and casts it into the matching field of the target. It also attaches
 * debouncing click listeners that all forward to target.onViewClicked, which then switches on the
 * view's id. unbind only nulls the fields; the listeners stay on their views. bind has to run
 * before the fragment reads any of these fields.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field or method that needs the id, so a missing id produces
   * a failure that says which binding could not be made.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.fhmSoundIconIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.fhm_sound_icon_iv, "field 'fhmSoundIconIv'"), R.id.fhm_sound_icon_iv, "field 'fhmSoundIconIv'");
    View view;
    // This view for fhm_sound_iv is both stored in a field and given a listener. The local
    // variable has to keep it until its listener is set below, after two other ids get theirs.
    view = (View) finder.findRequiredView(source, R.id.fhm_sound_iv, "field 'fhmSoundIv' and method 'onViewClicked'");
    target.fhmSoundIv = (ImageView) finder.castView(view, R.id.fhm_sound_iv, "field 'fhmSoundIv'");
    ((View) finder.findRequiredView(source, R.id.fhm_message_iv, "method 'onViewClicked'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    ((View) finder.findRequiredView(source, R.id.fhm_history_tv, "method 'onViewClicked'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Debouncing keeps rapid repeat taps from calling onViewClicked twice for one gesture.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.fhmMylineTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fhm_myline_tv, "field 'fhmMylineTv'"), R.id.fhm_myline_tv, "field 'fhmMylineTv'");
    // The same reuse of the local view applies here: fhm_bj_tv and fsm_custservice_iv are stored
    // first, then given their listener straight after.
    view = (View) finder.findRequiredView(source, R.id.fhm_bj_tv, "field 'fhmBjTv' and method 'onViewClicked'");
    target.fhmBjTv = (TextView) finder.castView(view, R.id.fhm_bj_tv, "field 'fhmBjTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fsm_recyclerView, "field 'recyclerView'"), R.id.fsm_recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.fsm_custservice_iv, "field 'fsmCustserviceIv' and method 'onViewClicked'");
    target.fsmCustserviceIv = (ImageView) finder.castView(view, R.id.fsm_custservice_iv, "field 'fsmCustserviceIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.refresh_layout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
  }

  /**
   * Clears every stored view so the fragment holds no references into a destroyed view tree.
   * Listener-only views have no field to clear.
   */
  @Override public void unbind(T target) {
    target.fhmSoundIconIv = null;
    target.fhmSoundIv = null;
    target.fhmMylineTv = null;
    target.fhmBjTv = null;
    target.recyclerView = null;
    target.fsmCustserviceIv = null;
    target.refresh_layout = null;
  }
}
