/*
 * Tests the home tab of `MainActivity`: listing the driver's lines with a limit of ten, deleting a
 * line in edit mode, the reminder sound toggle, and the customer-service dial. Every test goes
 * through `home()`, which logs in and waits until the line counter label has loaded. Server
 * records are changed before that call when a test needs a different starting state. The
 * assertions check both the screen and the fake server record afterwards.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeJobsTest extends AppTestBase {

    private MainActivity home() throws Exception {
        loginAsSeededDriver();
        MainActivity main = launch(MainActivity.class);
        // The counter label only contains "/10" once the lines reply has rendered, so this is the
        // sign that the list is ready.
        waitFor(() -> text(main, R.id.fhm_myline_tv).contains("/10"));
        return main;
    }

    @Test
    public void homeListsMyLinesAndEditModeDeletesOneOnTheServer() throws Exception {
        MainActivity main = home();
        assertEquals("我的线路（2/10）", text(main, R.id.fhm_myline_tv));
        View first = row(main, R.id.fsm_recyclerView, 0);
        assertEquals("杭州市", ((android.widget.TextView) first.findViewById(R.id.item_from_tv)).getText().toString());
        // Delete buttons stay hidden until edit mode is on.
        assertEquals(View.GONE, first.findViewById(R.id.item_delete_tv).getVisibility());

        click(main, R.id.fhm_bj_tv);
        assertEquals("取消编辑", text(main, R.id.fhm_bj_tv));
        first = row(main, R.id.fsm_recyclerView, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_delete_tv).getVisibility());
        first.findViewById(R.id.item_delete_tv).performClick();
        assertEquals("您是否确定要删除这条线路？", UIDefaultDialogHelper.dialog.getUiDialogMessage().getText().toString());
        // The negative button confirms the delete. The counter then drops from 2 to 1, and the
        // server keeps one line.
        UIDefaultDialogHelper.dialog.getNegativeButton().performClick();
        waitFor(() -> text(main, R.id.fhm_myline_tv).equals("我的线路（1/10）"));
        assertEquals(1, server.driverByPhone(PHONE).getJSONArray("lines").size());
    }

    @Test
    public void soundIconTogglesRemindOnTheServer() throws Exception {
        MainActivity main = home();
        click(main, R.id.fhm_sound_iv);
        // The server flag and the cached login response must both flip. The icon then shows the
        // muted drawable, and a second tap sets the flag back to 0.
        waitFor(() -> server.driverByPhone(PHONE).getIntValue("remind") == 1);
        waitFor(() -> com.evlavik.hytdriver.base.App.getLoginResponse().getRemind() == 1);
        assertEquals(R.drawable.close, shadowOf(((android.widget.ImageView) main.findViewById(R.id.fhm_sound_iv)).getDrawable()).getCreatedFromResId());
        click(main, R.id.fhm_sound_iv);
        waitFor(() -> server.driverByPhone(PHONE).getIntValue("remind") == 0);
    }

    @Test
    public void customerServiceAsksThenDials() throws Exception {
        MainActivity main = home();
        click(main, R.id.fsm_custservice_iv);
        LinearLayout items = UIDefaultDialogHelper.uiChooseDialog.findViewById(com.evlavik.common.R.id.ll_addView);
        items.getChildAt(0).findViewById(com.evlavik.common.R.id.message_tv).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void theEleventhLineIsRefused() throws Exception {
        JSONArray lines = server.driverByPhone(PHONE).getJSONArray("lines");
        // Pads the server's lines up to ten with blank entries before logging in, starting from
        // the current size, so the loop adds nothing if ten or more are already seeded.
        for (int i = lines.size(); i < 10; i++) {
            JSONObject l = new JSONObject();
            l.put("id", "x" + i);
            l.put("origin", "");
            l.put("destination", "");
            l.put("carLongType", "");
            lines.add(l);
        }
        MainActivity main = home();
        assertEquals("我的线路（10/10）", text(main, R.id.fhm_myline_tv));
        // With ten line rows at indices 0 to 9, index 10 is the footer. Its add button must show
        // the limit toast and start nothing.
        row(main, R.id.fsm_recyclerView, 10).findViewById(R.id.item_footer_tv).performClick();
        assertEquals("最多添加10条线路！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
