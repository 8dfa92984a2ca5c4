/*
 * Drives the driver's order list, which MyWalletActivity shows when started with a "type" extra of
 * 2, against the fake server that AppTestBase seeds with four orders for the logged-in driver.
 * Each test logs in, waits for the list to load and then taps rows or their action buttons. It
 * checks both the screen and the server record that `server.driverByPhone(PHONE)` returns, since
 * these share the same order data. Order detail, rating and the receipt photo are reached from the
 * list, or in the last test by launching DZHDActivity directly.
 */
package com.evlavik.hytdriver.ui.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.activity.home.DZHDActivity;
import com.evlavik.hytdriver.ui.activity.my.MyWalletActivity;
import com.evlavik.hytdriver.ui.activity.my.PingLunActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OrdersTest extends AppTestBase {

    /**
     * Logs in and opens the list, then waits for all four seeded orders, so callers can index rows
     * 0 to 3 without racing the first load.
     */
    private MyWalletActivity orders() throws Exception {
        loginAsSeededDriver();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("type", 2);
        MyWalletActivity host = launch(MyWalletActivity.class, intent);
        waitFor(() -> count(host, R.id.fmo_recyclerView) >= 4);
        return host;
    }

    /**
     * The item_sure_tv of a row holds either an action label or, once nothing is left to do, a
     * timestamp, so its text shows the order's state.
     */
    private String button(MyWalletActivity host, int position) {
        return ((TextView) row(host, R.id.fmo_recyclerView, position).findViewById(R.id.item_sure_tv)).getText().toString();
    }

    @Test
    public void ordersShowTheirStateAndConfirmingCompletionChangesItOnTheServer() throws Exception {
        MyWalletActivity host = orders();
        assertEquals("确认完成", button(host, 0));
        assertEquals("待货主确认", button(host, 1));
        assertEquals("立即评论", button(host, 2));
        assertEquals("2026-11-21 18:00:00", button(host, 3));

        // Confirming row 0 has to reach the server, where shipperStatus turns 1, before the list
        // reloads with the same four rows and row 0 showing the waiting label.
        row(host, R.id.fmo_recyclerView, 0).findViewById(R.id.item_sure_tv).performClick();
        waitFor(() -> server.driverByPhone(PHONE).getJSONArray("orders").getJSONObject(0).getIntValue("shipperStatus") == 1);
        waitFor(() -> count(host, R.id.fmo_recyclerView) == 4 && "待货主确认".equals(button(host, 0)));
    }

    @Test
    public void ordersPageTenAtATimeAndFilterByDate() throws Exception {
        loginAsSeededDriver();
        JSONArray list = server.driverByPhone(PHONE).getJSONArray("orders");
        // Appends 11 orders to the seeded four, giving 15 in all; goodsId cycles g01 to g09 (i % 9
        // + 1) and each order gets its own created day.
        for (int i = 0; i < 11; i++) {
            JSONObject o = new JSONObject();
            o.put("goodsorderId", "x" + i);
            o.put("goodsId", "g0" + (i % 9 + 1));
            o.put("status", 1);
            o.put("isComment", 1);
            o.put("createdate", "2026-10-" + (10 + i) + " 10:00:00");
            o.put("driverDate", "2026-10-" + (10 + i) + " 18:00:00");
            list.add(o);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("type", 2);
        MyWalletActivity host = launch(MyWalletActivity.class, intent);
        // The first page is capped at ten rows even though the server holds 15.
        waitFor(() -> count(host, R.id.fmo_recyclerView) == 10);
        // Asking for row 9, the last of the first page, triggers the next page here, and it brings
        // the remaining 5 for 15 rows.
        row(host, R.id.fmo_recyclerView, 9);
        waitFor(() -> count(host, R.id.fmo_recyclerView) == 15);

        click(host, R.id.fmo_filter_3_tv);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 9 is the tenth month; the chosen day matches only
        // the order added with i = 2, so one row remains.
        picker.updateDate(2026, 9, 12);
        picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> count(host, R.id.fmo_recyclerView) == 1);
        assertEquals("2026-10-12", text(host, R.id.fmo_filter_3_tv));
    }

    @Test
    public void ratingAFinishedOrderUpdatesTheListAndTheShipper() throws Exception {
        MyWalletActivity host = orders();
        // Row 2 is the finished, unrated order, so its button opens the rating screen.
        row(host, R.id.fmo_recyclerView, 2).findViewById(R.id.item_sure_tv).performClick();
        PingLunActivity rate = follow(host, PingLunActivity.class);
        // The extra named orderId carries the goods id g12, not the order id that the detail
        // screen shows.
        assertEquals("g12", rate.getIntent().getStringExtra("orderId"));
        // Submitting with no score only raises a prompt toast; the screen stays open so a score
        // can still be set.
        click(rate, R.id.apl_sure_tv);
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rate.findViewById(R.id.apl_rating_bar)).setRating(5);
        type(rate, R.id.apl_content_et, "货主很守时");
        click(rate, R.id.apl_sure_tv);
        waitFor(rate::isFinishing);
        // The server marks the third order as commented before the list reflects it.
        assertEquals(1, server.driverByPhone(PHONE).getJSONArray("orders").getJSONObject(2).getIntValue("isComment"));
        // After a rating, row 2 no longer offers rating and shows its timestamp instead.
        waitFor(() -> count(host, R.id.fmo_recyclerView) == 4 && !"立即评论".equals(button(host, 2)));
        assertEquals("2026-11-29 18:00:00", button(host, 2));
    }

    @Test
    public void orderDetailShowsTheOrderAndOpensItsScreens() throws Exception {
        MyWalletActivity host = orders();
        // Tapping the row body, not its button, opens the order detail inside the same host.
        row(host, R.id.fmo_recyclerView, 2).performClick();
        waitFor(() -> find(host, R.id.fod_orderid_tv) != null && text(host, R.id.fod_orderid_tv).contains("o3"));
        assertEquals(View.VISIBLE, find(host, R.id.fod_sure_tv).getVisibility());

        // Each detail button starts another screen, and the intent that started it is checked in
        // turn.
        click(host, R.id.fod_sure_tv);
        Intent rate = shadowOf(host).getNextStartedActivity();
        assertEquals(PingLunActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("g12", rate.getStringExtra("orderId"));

        click(host, R.id.fod_ysd_tv);
        Intent receipt = shadowOf(host).getNextStartedActivity();
        assertEquals(DZHDActivity.class.getName(), receipt.getComponent().getClassName());

        // The title's right button opens a form prefilled with the shipper's phone; going back
        // returns to the detail before fod_my_tv is tried.
        click(host, R.id.title_right);
        assertEquals("13900000002", text(host, R.id.af_phone_et));
        host.onBackPressed();
        idle();
        click(host, R.id.fod_my_tv);
        waitFor(() -> text(host, R.id.fgh_name_tv).equals("李明"));
    }

    @Test
    public void aMissingOrderIgnoresTaps() throws Exception {
        MyWalletActivity host = orders();
        // Clearing the server's orders after the list has loaded makes the detail lookup fail
        // while the row is still on screen.
        server.driverByPhone(PHONE).getJSONArray("orders").clear();
        row(host, R.id.fmo_recyclerView, 0).performClick();
        waitForToast("订单不存在");
        // Each tap is followed by idle() so that any start posted later would still be caught by
        // the check below.
        for (int id : new int[]{R.id.fod_dt_tv, R.id.fod_my_tv, R.id.fod_ysd_tv}) {
            find(host, id).performClick();
            idle();
        }
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void theReceiptPhotoShowsAndLongPressSavesIt() throws Exception {
        loginAsSeededDriver();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DZHDActivity.class).putExtra("goodsId", "g12");
        DZHDActivity receipt = launch(DZHDActivity.class, intent);
        // Both the ImageView drawable and the activity's private photoBitmap must be set before
        // the long-press save is tried.
        waitFor(() -> ((android.widget.ImageView) receipt.findViewById(R.id.adh_img_iv)).getDrawable() != null
                && photoLoaded(receipt));
        receipt.findViewById(R.id.adh_img_iv).performLongClick();
        chooseInSheet("保存到本地");
        assertEquals("保存图片成功！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the private photoBitmap field by reflection; any reflection failure becomes an
     * IllegalStateException, so a renamed field fails the test instead of looking like an image
     * that is still loading.
     */
    private static boolean photoLoaded(DZHDActivity activity) {
        try {
            java.lang.reflect.Field f = DZHDActivity.class.getDeclaredField("photoBitmap");
            f.setAccessible(true);
            return f.get(activity) != null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
