/*
 * Adds a fixed gap, in pixels, below every RecyclerView item including the last one. The left, top
 * and right offsets stay zero.
 */
package com.evlavik.common.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceBottomItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceBottomItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
