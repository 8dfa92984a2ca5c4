/*
 * Tests the message screen against the notices the server holds for the seeded driver. Each tab
 * loads four notices. Tapping a row asks for confirmation and deletes that notice on the server,
 * and the clear action empties the list there.
 */
package com.evlavik.hytdriver.ui.activity.home;

import static org.junit.Assert.assertEquals;

import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.R;

import org.junit.Test;

public class MessagesTest extends AppTestBase {

    private int serverNotices() {
        // Counts the notices still stored on the server for the driver, independent of what the
        // list shows.
        return server.driverByPhone(PHONE).getJSONArray("notices").size();
    }

    @Test
    public void tabsLoadTheirNoticesTapDeletesAndClearEmpties() throws Exception {
        loginAsSeededDriver();
        MessageActivity messages = launch(MessageActivity.class);
        waitFor(() -> count(messages, R.id.fsm_recyclerView) == 4);
        assertEquals("系统消息", text(row(messages, R.id.fsm_recyclerView, 0), R.id.item_title_tv));

        // The middle tab loads its own notices; the title check tells its rows apart from the
        // first tab's.
        click(messages, R.id.fsm_middle_item_tv);
        waitFor(() -> count(messages, R.id.fsm_recyclerView) == 4
                && "举报消息".equals(text(row(messages, R.id.fsm_recyclerView, 0), R.id.item_title_tv)));

        row(messages, R.id.fsm_recyclerView, 0).performClick();
        assertEquals("您确定要删除该消息吗？", UIDefaultDialogHelper.dialog.getUiDialogMessage().getText().toString());
        UIDefaultDialogHelper.dialog.getNegativeButton().performClick();
        // One confirmed deletion leaves 11 notices on the server. The list then shrinks from 4 to
        // 3 once the reply has arrived.
        waitFor(() -> serverNotices() == 11);
        waitFor(() -> count(messages, R.id.fsm_recyclerView) == 3);

        click(messages, R.id.title_right);
        // The clear confirmation is also accepted through its negative button, as the delete
        // dialog was.
        UIDefaultDialogHelper.dialog.getNegativeButton().performClick();
        waitFor(() -> serverNotices() == 0);
    }

    /**
     * Reads a TextView inside a given row, unlike the base class's text, which searches the whole
     * activity.
     */
    private static String text(android.view.View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
