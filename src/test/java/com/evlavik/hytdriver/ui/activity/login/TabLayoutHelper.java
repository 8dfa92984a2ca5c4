/*
 * Selects a login-screen tab by index through the same tab object a tap would use, so a listener
 * reacts just as it would for a user.
 */
package com.evlavik.hytdriver.ui.activity.login;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.evlavik.hytdriver.R;

/** Selects a tab of the login screen's TabLayout as a tap would. */
final class TabLayoutHelper {
    static void select(Activity activity, int index) {
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        tabs.getTabAt(index).select();
    }
}
