/*
 * Tests the main screen. The bottom tabs move the ViewPager and swap the selected state, a first
 * back press only shows a toast, and a second one finishes the screen. The location service is
 * started or stopped according to the logged-in user's switch flag.
 */
package com.evlavik.hytdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.evlavik.common.base.BaseApp;
import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.service.LocalService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainTabsTest extends AppTestBase {

    @Test
    public void tabsSwitchPagesAndBackTwiceCloses() throws Exception {
        loginAsSeededDriver();
        MainActivity main = launch(MainActivity.class);
        // Waiting for the SERVICE_PHONE cache entry means the screen's start-up request has
        // answered before any tab is clicked.
        waitFor(() -> BaseApp.getCache().containsKey("SERVICE_PHONE"));
        ViewPager pager = main.findViewById(R.id.am_content_lyt);
        // The first tab starts selected; pages 1 and 2 follow the source and my tabs.
        assertTrue(main.findViewById(R.id.am_home_page).isSelected());

        click(main, R.id.am_source_page);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.am_source_page).isSelected());
        assertFalse(main.findViewById(R.id.am_home_page).isSelected());
        click(main, R.id.am_my_page);
        assertEquals(2, pager.getCurrentItem());
        assertFalse(main.findViewById(R.id.am_source_page).isSelected());

        // The first press shows the hint toast and keeps the screen open; the second press right
        // after finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theLocationServiceStartsOnlyWhenTheSwitchIsOn() throws Exception {
        // The flag is set on the same object loginAsSeededDriver stored in the static fields, so
        // it takes effect without another cache save.
        loginAsSeededDriver().setIsSwitch("1");
        launch(MainActivity.class);
        assertEquals(LocalService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // Logging in again replaces the stored user. A second MainActivity launched with the
        // switch off stops the service instead of starting it.
        loginAsSeededDriver().setIsSwitch("0");
        launch(MainActivity.class);
        assertEquals(LocalService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
