/*
 * Covers the goods screens: goods listed for one of the driver's lines, goods detail with the
 * shipper profile, navigation to a map app, and the history of viewed goods. Detail pages load
 * asynchronously, so each test waits for a filled-in text view before checking anything. Some
 * checks bypass the UI and read server counters through a raw `call`, to prove that an action such
 * as dialling was recorded on the server. Server records are changed before the screen loads, so a
 * screen renders the edited data.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.activity.home.MyGoodsDetailActivity;
import com.evlavik.hytdriver.ui.activity.home.MyGoodsHistoryActivity;
import com.evlavik.hytdriver.ui.activity.home.MyLineGoodsActivity;
import com.evlavik.hytdriver.ui.activity.source.DepositActivity;
import com.evlavik.hytdriver.ui.fragment.my.JuBaoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GoodsJobsTest extends AppTestBase {

    /**
     * Sends request "1012" directly, with user `d1` and the current login token. It returns the
     * `phoneNum` counter the server keeps for the goods, which this test reads before and after a
     * dial to see it rise by one.
     */
    private int phoneNum(String goodsId) throws Exception {
        String reply = call("1012", "{\"userId\":\"d1\",\"token\":\"" + com.evlavik.hytdriver.base.App.getLoginResponse().getToken()
                + "\",\"param\":{\"goodsId\":\"" + goodsId + "\"}}");
        return com.alibaba.fastjson.JSON.parseObject(reply).getJSONObject("param").getIntValue("phoneNum");
    }

    private MyGoodsDetailActivity detail(String goodsId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGoodsDetailActivity.class).putExtra("goodsId", goodsId);
        MyGoodsDetailActivity activity = launch(MyGoodsDetailActivity.class, intent);
        // The name view is empty until the detail reply has been rendered, so returning earlier
        // would make every following assertion race the network.
        waitFor(() -> !text(activity, R.id.fgh_name_tv).isEmpty());
        return activity;
    }

    @Test
    public void goodsOnMyLineContactAndDepositAndDetail() throws Exception {
        loginAsSeededDriver();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLineGoodsActivity.class)
                .putExtra("lineId", "l2").putExtra("startName", "广州市").putExtra("endName", "全国");
        MyLineGoodsActivity lineGoods = launch(MyLineGoodsActivity.class, intent);
        waitFor(() -> count(lineGoods, R.id.fsm_recyclerView) == 4);

        // The id is read from the adapter's data, not from the row view, so the test checks the
        // same goods the row shows.
        String goodsId = ((com.evlavik.hytdriver.model.response.goods.GoodsHistoryResponseParam)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(lineGoods, R.id.fsm_recyclerView).getAdapter()).getData().get(0)).getGoodsId();
        int contacts = phoneNum(goodsId);

        row(lineGoods, R.id.fsm_recyclerView, 0).findViewById(R.id.item_call_tv).performClick();
        // In this confirm dialog, the negative button is the one that goes on to dial.
        UIDefaultDialogHelper.dialog.getNegativeButton().performClick();
        waitFor(() -> shadowOf(lineGoods).peekNextStartedActivity() != null);
        Intent dial = shadowOf(lineGoods).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().startsWith("tel:1390000000"));
        // Dialling also reports the contact to the server, so the counter goes up by exactly one.
        assertEquals(contacts + 1, phoneNum(goodsId));

        row(lineGoods, R.id.fsm_recyclerView, 0).findViewById(R.id.item_pay_tv).performClick();
        Intent pay = shadowOf(lineGoods).getNextStartedActivity();
        assertEquals(DepositActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(goodsId, pay.getStringExtra("goodsId"));

        // Tapping a row opens the detail inside this activity, not as a new activity. The wait has
        // to allow `findViewById` to return null until the detail is attached.
        row(lineGoods, R.id.fsm_recyclerView, 0).performClick();
        idle();
        waitFor(() -> lineGoods.findViewById(R.id.fgh_name_tv) != null && !text(lineGoods, R.id.fgh_name_tv).isEmpty());
    }

    @Test
    public void goodsDetailShowsGoodsShipperAndRelatedGoods() throws Exception {
        loginAsSeededDriver();
        MyGoodsDetailActivity activity = detail("g01");
        assertEquals("王建国", text(activity, R.id.fgh_name_tv));
        assertEquals("杭州市西湖区", text(activity, R.id.fgh_line_from_tv));
        assertTrue(((android.widget.TextView) seen(activity, R.id.fgh_lcs_tv)).getText().toString().endsWith("km"));
        waitFor(() -> count(activity, R.id.fgh_recyclerView) == 4);

        click(activity, R.id.fgh_my_tv);
        waitFor(() -> text(activity, R.id.fgh_company_tv).contains("杭州顺达物流"));
        // With the seeded counts of 10 good reviews out of 10, the good-review progress bar is at
        // 100.
        assertEquals("10", text(activity, R.id.number_good));
        assertEquals("10条评价", text(activity, R.id.number_sum));
        assertEquals(100, ((android.widget.ProgressBar) activity.findViewById(R.id.progress_good)).getProgress());
        assertEquals(3, count(activity, R.id.fsm_recyclerView));

        // Back closes the shipper profile. Report (`title_right`) then adds `JuBaoFragment`, and a
        // second back returns to the detail page before deposit is tried.
        activity.onBackPressed();
        idle();
        click(activity, R.id.title_right);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("JuBaoFragment") instanceof JuBaoFragment);
        activity.onBackPressed();
        idle();
        click(activity, R.id.fgh_pay_tv);
        assertEquals(DepositActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goodsWithoutLoadingDateShowItsNameAndUnknownGoodsIgnoreTheirButtons() throws Exception {
        loginAsSeededDriver();
        // With an empty loading date, the goods line falls back to showing the goods name.
        server.goodsById("g01").put("loadingDate", "");
        MyGoodsDetailActivity activity = detail("g01");
        assertEquals("货物名称:钢材", text(activity, R.id.fgh_good_tv));

        MyGoodsDetailActivity unknown = launch(MyGoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGoodsDetailActivity.class).putExtra("goodsId", "g999"));
        // For an unknown id the server replies with an error toast. The action buttons must then
        // do nothing and start no activity.
        waitForToast("货源不存在");
        for (int id : new int[]{R.id.fgh_call_tv, R.id.fgh_dt_tv, R.id.fgh_my_tv, R.id.fgh_pay_tv}) {
            find(unknown, id).performClick();
            idle();
        }
        assertEquals(null, shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void shipperRateCountsOnlyRealReviewsAndALeftProfileIgnoresItsReply() throws Exception {
        loginAsSeededDriver();
        // Zero good and three bad reviews: the total shows 3 and the rate is 0/3, formatted as
        // "0.0%", so the bad reviews count toward the total but not toward the rate.
        server.shipper("s1").put("goodNum", 0);
        server.shipper("s1").put("badNum", 3);
        MyGoodsDetailActivity activity = detail("g01");
        click(activity, R.id.fgh_my_tv);
        waitFor(() -> text(activity, R.id.number_sum).equals("3条评价"));
        assertEquals("0.0%", text(activity, R.id.evaluate));

        activity.onBackPressed();
        idle();
        // Opens the profile again and leaves it before its reply arrives. `settle` lets the late
        // reply run, and the profile fragment must not come back.
        find(activity, R.id.fgh_my_tv).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.onBackPressed();
        settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("GoodsHolderFragment") == null);
    }

    @Test
    public void navigationNeedsAnInstalledMapAppAndCarriesBothAddresses() throws Exception {
        loginAsSeededDriver();
        MyGoodsDetailActivity activity = detail("g01");
        click(activity, R.id.fgh_dt_tv);
        chooseInSheet("高德地图");
        assertEquals("暂未安装高德地图", ShadowToast.getTextOfLatestToast());

        // Until this package is installed in the shadow package manager, choosing the map app only
        // shows the not-installed toast.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        click(activity, R.id.fgh_dt_tv);
        chooseInSheet("高德地图");
        Intent nav = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The intent data is URL-encoded, so it is decoded before looking for the start name and
        // the destination parameter.
        String uri = android.net.Uri.decode(nav.getDataString());
        assertTrue(uri, uri.contains("sname=浙江省杭州市西湖区"));
        assertTrue(uri, uri.contains("dname="));
    }

    @Test
    public void findGoodsHistoryListsLookedAtGoodsNewestFirst() throws Exception {
        loginAsSeededDriver();
        // Opening two detail pages records them as viewed, so the history holds exactly two rows.
        // The first row is the later one.
        detail("g03");
        detail("g05");
        MyGoodsHistoryActivity history = launch(MyGoodsHistoryActivity.class);
        waitFor(() -> count(history, R.id.fsm_recyclerView) == 2);
        View newest = row(history, R.id.fsm_recyclerView, 0);
        assertTrue(((android.widget.TextView) newest.findViewById(R.id.item_num_tv)).getText().toString().startsWith("最近浏览"));
    }
}
