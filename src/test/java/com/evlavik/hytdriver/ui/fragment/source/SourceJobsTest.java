/*
 * Exercises the source tab of MainActivity, where a SourceFragment holds two child lists tagged
 * SourceCurFragment and SourceAroundFragment, against the seeded fake server. Lists are read
 * through helpers that lay out the RecyclerView by hand and count adapter items, and scrolling to
 * the end pulls in the next page of ten. Filters are chosen through a chain of for-result pickers
 * whose results are returned innermost first, and the list reloads when the host resumes. Payment
 * goes through PayTask, whose static test flag the tests set to get a success; the @After hook
 * clears it so other tests see failed payments.
 */
package com.evlavik.hytdriver.ui.fragment.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.MainActivity;
import com.evlavik.hytdriver.ui.activity.AreaActivity;
import com.evlavik.hytdriver.ui.activity.CityActivity;
import com.evlavik.hytdriver.ui.activity.ProvinceActivity;
import com.evlavik.hytdriver.ui.activity.home.CarTypeActivity;
import com.evlavik.hytdriver.ui.activity.home.MyGoodsHistoryActivity;
import com.evlavik.hytdriver.ui.activity.source.DepositActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SourceJobsTest extends AppTestBase {

    /**
     * PayTask's paid flag is static and outlives a test, so it is reset after every test;
     * depositErrorPaths relies on the unpaid default.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    private MainActivity sourceTab() throws Exception {
        loginAsSeededDriver();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.am_source_page);
        return main;
    }

    /**
     * Returns the child registered under tag in the first SourceFragment found, or null if that
     * tag is absent; it throws only when no SourceFragment is attached at all.
     */
    private Fragment child(MainActivity main, String tag) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SourceFragment) {
                return f.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        throw new AssertionError("no source tab");
    }

    /**
     * Measures and lays out the list at a fixed 720x1200 on every call so that child views exist
     * for view-holder lookups and scrolling.
     */
    private RecyclerView listOf(Fragment f) {
        RecyclerView rv = f.getView().findViewById(R.id.fsm_recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1200);
        return rv;
    }

    /**
     * Counts adapter items, not visible rows, so the result does not depend on how many rows fit
     * on screen.
     */
    private int rows(Fragment f) {
        return listOf(f).getAdapter().getItemCount();
    }

    /**
     * After scrolling, a second layout binds the last item, which is what makes BaseQuickAdapter
     * ask for the next page; idle() then runs the posted load.
     */
    private void scrollToEnd(Fragment f) {
        RecyclerView rv = listOf(f);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        listOf(f);
        idle();
    }

    @Test
    public void sourceTabShowsOnlyTheChosenList() throws Exception {
        MainActivity main = sourceTab();
        Fragment cur = child(main, "SourceCurFragment");
        Fragment around = child(main, "SourceAroundFragment");
        assertTrue(cur.isVisible());
        assertFalse(around.isVisible());
        // The right header item swaps the visible list, and the two lists are never shown at the
        // same time.
        click(main, R.id.fsm_right_item_tv);
        assertFalse(cur.isVisible());
        assertTrue(around.isVisible());
        click(main, R.id.fsm_history_tv);
        assertEquals(MyGoodsHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void currentGoodsPageTenAtATimeUntilNoneAreLeft() throws Exception {
        MainActivity main = sourceTab();
        Fragment cur = child(main, "SourceCurFragment");
        // The seeded 25 goods come in pages of 10, 10 and 5; the short third page turns load-more
        // off, so a fourth scroll adds nothing.
        waitFor(() -> rows(cur) == 10);
        scrollToEnd(cur);
        waitFor(() -> rows(cur) == 20);
        scrollToEnd(cur);
        waitFor(() -> rows(cur) == 25);
        scrollToEnd(cur);
        idle();
        assertEquals(25, rows(cur));
        assertTrue(!((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) listOf(cur).getAdapter()).isLoadMoreEnable());
    }

    /**
     * Walks province, city and area pickers, each started for result by the one before. Results
     * must come back innermost first (area to city, city to province, province to caller), because
     * each screen passes on what it received. The list sizes 3 and 2 are those of the seeded
     * region data.
     */
    private void pickCity(android.app.Activity caller, String province, String city) {
        ProvinceActivity p = followForResult(caller, ProvinceActivity.class);
        waitFor(() -> ((ListView) p.findViewById(R.id.ap_province_list)).getAdapter().getCount() == 3);
        tapRow(p, R.id.ap_province_list, province);
        CityActivity c = followForResult(p, CityActivity.class);
        waitFor(() -> ((ListView) c.findViewById(R.id.ac_city_list)).getAdapter().getCount() == 2);
        tapRow(c, R.id.ac_city_list, city);
        AreaActivity a = followForResult(c, AreaActivity.class);
        // area_all picks the whole city rather than a single area.
        click(a, R.id.area_all);
        returnResult(c, a);
        returnResult(p, c);
        returnResult(caller, p);
    }

    @Test
    public void filtersNarrowTheCurrentListOnTheServer() throws Exception {
        MainActivity main = sourceTab();
        Fragment cur = child(main, "SourceCurFragment");
        waitFor(() -> rows(cur) == 10);

        cur.getView().findViewById(R.id.fsm_filter_1_ll).performClick();
        pickCity(main, "浙江省", "杭州市");
        // The new filter is applied only when the host resumes, so each pick is followed by a
        // pause and resume before the count is checked.
        pauseAndResume(main);
        waitFor(() -> rows(cur) == 5);
        assertEquals("杭州市", ((TextView) cur.getView().findViewById(R.id.fsm_filter_1_tv)).getText().toString());

        cur.getView().findViewById(R.id.fsm_filter_2_ll).performClick();
        pickCity(main, "浙江省", "宁波市");
        pauseAndResume(main);
        // Adding the second city filter narrows the 5 rows for the first city down to 3.
        waitFor(() -> rows(cur) == 3);

        cur.getView().findViewById(R.id.fsm_filter_3_ll).performClick();
        idle();
        CarTypeActivity car = followForResult(main, CarTypeActivity.class);
        // Row 3 of the first picker and the title3 option together give the label checked below,
        // and the list narrows to a single row.
        row(car, R.id.fcm_rv1, 3).performClick();
        click(car, R.id.title3);
        click(car, R.id.fcm_sure_tv);
        returnResult(main, car);
        // The label is set as soon as the result comes back, before the resume that reloads the
        // list.
        assertEquals("4.2米|不限", ((TextView) cur.getView().findViewById(R.id.fsm_filter_3_tv)).getText().toString());
        pauseAndResume(main);
        waitFor(() -> rows(cur) == 1);
    }

    @Test
    public void contactAsksLogsAndDialsAndDepositReloads() throws Exception {
        MainActivity main = sourceTab();
        Fragment cur = child(main, "SourceCurFragment");
        waitFor(() -> rows(cur) == 10);
        View first = listOf(cur).findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.item_call_tv).performClick();
        // In this confirmation dialog the negative button is the one that goes ahead with the
        // call.
        UIDefaultDialogHelper.dialog.getNegativeButton().performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());

        View second = listOf(cur).findViewHolderForAdapterPosition(1).itemView;
        second.findViewById(R.id.item_pay_tv).performClick();
        idle();
        DepositActivity deposit = followForResult(main, DepositActivity.class);
        // Setting the flag before submitting makes the Alipay call report success, so the deposit
        // screen finishes with RESULT_OK.
        PayTask.setPaidForTest(true);
        click(deposit, R.id.fdm_ali_rb);
        click(deposit, R.id.fdm_sure_tv);
        waitFor(deposit::isFinishing);
        assertEquals("支付成功", text(deposit, R.id.title_tv_message));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(deposit).getResultCode());
        // A second page is loaded first so that the reload below can be seen to drop the list back
        // to one page of ten.
        scrollToEnd(cur);
        waitFor(() -> rows(cur) == 20);
        // the result and the resume that follows it come together, as Android delivers them
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(started, shadowOf(deposit).getResultCode(), shadowOf(deposit).getResultIntent());
        pauseAndResume(main);
        waitFor(() -> rows(cur) == 10);
        // settle() and the repeated check show that no later load appends another page after the
        // reset.
        settle();
        assertEquals(10, rows(cur));
    }

    @Test
    public void aRecreatedSourceTabHoldsEachListOnce() throws Exception {
        loginAsSeededDriver();
        org.robolectric.android.controller.ActivityController<MainActivity> c =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.am_source_page);
        // Recreation restores child fragments, so finding exactly two shows the tab adds no copies
        // on top of the restored ones.
        c.recreate();
        idle();
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SourceFragment) {
                assertEquals(2, f.getChildFragmentManager().getFragments().size());
            }
        }
        // The controller was built here rather than through launch, so the test takes it through
        // to destroy itself.
        c.pause().stop().destroy();
    }

    @Test
    public void nearbyGoodsNeedAFixAndComeNearestFirst() throws Exception {
        MainActivity main = sourceTab();
        click(main, R.id.fsm_right_item_tv);
        Fragment around = child(main, "SourceAroundFragment");
        idle();
        // With no known location the nearby list loads nothing.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) listOf(around).getAdapter()).getData().size());

        Location shenzhen = new Location(LocationManager.GPS_PROVIDER);
        shenzhen.setLatitude(22.53);
        shenzhen.setLongitude(113.93);
        shenzhen.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, shenzhen);
        // A fresh MainActivity is launched so that its nearby list is created after the fix
        // exists, and the first row must be the closest goods.
        MainActivity again = launch(MainActivity.class);
        click(again, R.id.am_source_page);
        click(again, R.id.fsm_right_item_tv);
        Fragment around2 = child(again, "SourceAroundFragment");
        waitFor(() -> rows(around2) == 10);
        View nearest = listOf(around2).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("深圳市南山区", ((TextView) nearest.findViewById(R.id.item_line_from_tv)).getText().toString());
    }

    @Test
    public void depositErrorPaths() throws Exception {
        loginAsSeededDriver();
        Intent free = new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class)
                .putExtra("goodsId", "g05").putExtra("shipperId", "s5").putExtra("money", "0");
        DepositActivity deposit = launch(DepositActivity.class, free);
        // A zero money extra shows an editable amount field, and submitting without an amount only
        // raises a toast.
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.money_mine).getVisibility());
        click(deposit, R.id.fdm_sure_tv);
        assertEquals("请输入您所支付的定金金额", ShadowToast.getTextOfLatestToast());
        type(deposit, R.id.money_mine, "50");
        // With an amount entered, the default payment method is turned down with a toast before
        // any payment starts.
        click(deposit, R.id.fdm_sure_tv);
        assertEquals("您的手机未安装微信，无法微信支付", ShadowToast.getTextOfLatestToast());

        click(deposit, R.id.fdm_ali_rb);
        click(deposit, R.id.fdm_sure_tv);
        // ProgressDialog extends AlertDialog, so it is excluded in order to wait for the retry
        // prompt and not for the progress spinner.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        // A failed Alipay payment keeps the screen open and offers a retry.
        assertFalse(deposit.isFinishing());
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("支付失败，是否重新支付", shadowOf(retry).getMessage().toString());
    }
}
