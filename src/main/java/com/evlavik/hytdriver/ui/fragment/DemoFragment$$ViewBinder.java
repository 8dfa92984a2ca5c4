/*
 * Finds the required title_tv_message view in the source and assigns it to DemoFragment's
 * titleTvMessage. The lookup fails if the view is absent, and unbind sets the field back to null.
 */
package com.evlavik.hytdriver.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavik.hytdriver.R;

public class DemoFragment$$ViewBinder<T extends DemoFragment> implements ButterKnife.ViewBinder<T> {
		@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
		target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
		}

		@Override public void unbind(T target) {
		target.titleTvMessage = null;
		}
		}
