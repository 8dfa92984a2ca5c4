/*
 * A SwipeRefreshLayout with no added behaviour and only the inflation constructor.
 */
package com.evlavik.common.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class XRefreshLayout extends SwipeRefreshLayout {
    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
