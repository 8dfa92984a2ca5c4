/*
 * Connects CarTypeFragment's annotated view fields and click handlers to the views of an inflated
 * layout. bind looks up each id in the given source, casts the view to the field's type and stores
 * it on the target. For the four clickable ids it also attaches a listener that forwards the tap
 * to onViewClicked or onItemClicked. unbind later drops the stored view references.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytdriver.R;

public class CarTypeFragment$$ViewBinder<T extends CarTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the field or method description when the id
    // is missing from the source, so every id bound here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.fcm_RecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fcm_RecyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fcm_sure_tv, "field 'fcmSureTv' and method 'onViewClicked'");
    target.fcmSureTv = finder.castView(view, R.id.fcm_sure_tv, "field 'fcmSureTv'");
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so a double tap on confirm runs the confirm action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fcm_rv1, "field 'recyclerView1'");
    target.recyclerView1 = finder.castView(view, R.id.fcm_rv1, "field 'recyclerView1'");
    view = finder.findRequiredView(source, R.id.fcm_rv2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.fcm_rv2, "field 'recyclerView2'");
    // Both tiles, title3 here and title2 below, forward to the same onItemClicked handler, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.title3, "field 'title3' and method 'onItemClicked'");
    target.title3 = finder.castView(view, R.id.title3, "field 'title3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit2_et, "field 'edit2Et'");
    target.edit2Et = finder.castView(view, R.id.edit2_et, "field 'edit2Et'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2' and method 'onItemClicked'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit1_et, "field 'edit1Et'");
    target.edit1Et = finder.castView(view, R.id.edit1_et, "field 'edit1Et'");
    // The back button is wired only to a method and has no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners set in bind stay attached to the
    // views themselves.
    target.titleTvMessage = null;
    target.recyclerView = null;
    target.fcmSureTv = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.title3 = null;
    target.edit2Et = null;
    target.title2 = null;
    target.edit1Et = null;
  }
}
