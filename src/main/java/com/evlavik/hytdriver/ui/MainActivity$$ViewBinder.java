/*
 * Looks up five views of MainActivity by id, stores each in its matching package-private field,
 * and hooks the three tab views to the activity's onClick. bind must run before the activity reads
 * those fields, and unbind clears them again.
 */
package com.evlavik.hytdriver.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.common.view.DisabledScrollViewPager;
import com.evlavik.hytdriver.R;

/**
 * Binds the views and click listeners of MainActivity.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so each id here must exist in the activity's layout.
        view = (View) finder.findRequiredView(source, R.id.am_home_page, "field 'homeTv' and method 'onClick'");
        target.homeTv = finder.castView(view, R.id.am_home_page, "field 'homeTv'");
        // DebouncingOnClickListener drops a click that arrives while the previous one is still
        // being handled, so quick double taps reach onClick once; all three tabs share the one
        // onClick that switches on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.am_source_page, "field 'sourcePage' and method 'onClick'");
        target.sourcePage = finder.castView(view, R.id.am_source_page, "field 'sourcePage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.am_my_page, "field 'myPage' and method 'onClick'");
        target.myPage = finder.castView(view, R.id.am_my_page, "field 'myPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.am_bottom_lyt, "field 'amBottomLyt'");
        target.amBottomLyt = finder.castView(view, R.id.am_bottom_lyt, "field 'amBottomLyt'");
        view = (View) finder.findRequiredView(source, R.id.am_content_lyt, "field 'contentLyt'");
        target.contentLyt = finder.castView(view, R.id.am_content_lyt, "field 'contentLyt'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the activity drop its view references; any access after unbind
        // sees null.
        target.homeTv = null;
        target.sourcePage = null;
        target.myPage = null;
        target.amBottomLyt = null;
        target.contentLyt = null;
    }
}
