/*
 * Exercises adding a route: the start and destination pickers, the car-type picker, and saving the
 * line to the fake server. A region is picked by chaining three list screens, province, city and
 * area, each opened for a result. Their results are handed back from the innermost screen outward,
 * so each caller sees its child's choice. The tests check the labels on the add-line screen after
 * each pick and the codes stored in the driver's `lines` array once the line is saved.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.activity.AreaActivity;
import com.evlavik.hytdriver.ui.activity.CityActivity;
import com.evlavik.hytdriver.ui.activity.ProvinceActivity;
import com.evlavik.hytdriver.ui.activity.home.AddLineActivity;
import com.evlavik.hytdriver.ui.activity.home.CarTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddLineJobsTest extends AppTestBase {

    /**
     * The count comes from the adapter, not from the visible children, so rows scrolled off screen
     * still count.
     */
    private int rows(Activity activity, int listId) {
        return ((ListView) activity.findViewById(listId)).getAdapter().getCount();
    }

    /** Province → city → area (or the whole city) through the three picker screens. */
    private void pickRegion(Activity caller, String province, String city, String area) {
        ProvinceActivity p = followForResult(caller, ProvinceActivity.class);
        // The province list is loaded asynchronously, and the fake server holds three provinces.
        waitFor(() -> rows(p, R.id.ap_province_list) == 3);
        // Typing a single character filters the list to two rows. The filter is cleared again
        // before tapping, because the target row may be one of the filtered-out ones.
        type(p, R.id.ap_search_et, "江");
        assertEquals(2, rows(p, R.id.ap_province_list));
        type(p, R.id.ap_search_et, "");
        tapRow(p, R.id.ap_province_list, province);
        CityActivity c = followForResult(p, CityActivity.class);
        waitFor(() -> rows(c, R.id.ac_city_list) == 2);
        tapRow(c, R.id.ac_city_list, city);
        AreaActivity a = followForResult(c, AreaActivity.class);
        // The area screen reuses the city list's id, `ac_city_list`, and shows two areas.
        waitFor(() -> rows(a, R.id.ac_city_list) == 2);
        // A null area takes the whole-city button, so the pick stops at city level.
        if (area == null) {
            click(a, R.id.area_all);
        } else {
            tapRow(a, R.id.ac_city_list, area);
        }
        assertTrue(a.isFinishing());
        // Results are returned innermost first: area to city, city to province, province to the
        // caller.
        returnResult(c, a);
        returnResult(p, c);
        returnResult(caller, p);
    }

    @Test
    public void addALineThroughTheRegionAndCarTypePickers() throws Exception {
        loginAsSeededDriver();
        AddLineActivity add = launch(AddLineActivity.class);
        // With nothing picked, confirm complains about the start first. After a start is picked,
        // it complains about the destination.
        click(add, R.id.fal_sure_tv);
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());

        click(add, R.id.fal_start_add_ll);
        pickRegion(add, "江苏省", "南京市", null);
        assertEquals("南京市", text(add, R.id.fal_start_address1_tv));
        click(add, R.id.fal_sure_tv);
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());

        click(add, R.id.fal_end_add_ll);
        pickRegion(add, "广东省", "深圳市", "南山区");
        // A second destination pick is added next to the first one instead of replacing it. After
        // two destinations, the start row is expected to be hidden.
        click(add, R.id.fal_end_add_ll);
        pickRegion(add, "浙江省", "杭州市", "西湖区");
        assertEquals("南山区", text(add, R.id.fal_end_address1_tv));
        assertEquals("西湖区", text(add, R.id.fal_end_address2_tv));
        assertEquals(android.view.View.GONE, add.findViewById(R.id.fal_start_add_ll).getVisibility());

        click(add, R.id.fal_cartype_ll);
        CarTypeActivity car = followForResult(add, CarTypeActivity.class);
        // The first grid picks a length and the second a body type. Confirming with only a length
        // shows the car-type toast. The label joins both values with `|`.
        row(car, R.id.fcm_rv1, 5).performClick();
        click(car, R.id.fcm_sure_tv);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        row(car, R.id.fcm_rv2, 2).performClick();
        click(car, R.id.fcm_sure_tv);
        returnResult(add, car);
        assertEquals("6.8米|厢式", text(add, R.id.fal_cartype_tv));

        click(add, R.id.fal_sure_tv);
        waitForToast("新增线路成功！");
        assertTrue(add.isFinishing());
        JSONArray lines = server.driverByPhone(PHONE).getJSONArray("lines");
        // The fake server seeds two lines, so the new one is the third, at index 2. Multiple
        // destinations are stored as their area codes joined by a comma, in pick order.
        assertEquals(3, lines.size());
        assertEquals("320100", lines.getJSONObject(2).getString("origin"));
        assertEquals("440305,330106", lines.getJSONObject(2).getString("destination"));
        assertEquals("6.8米|厢式", lines.getJSONObject(2).getString("carLongType"));
    }

    @Test
    public void wholeCountryIsAnEmptyRegion() throws Exception {
        loginAsSeededDriver();
        AddLineActivity add = launch(AddLineActivity.class);
        click(add, R.id.fal_start_add_ll);
        ProvinceActivity p = followForResult(add, ProvinceActivity.class);
        // The whole-country button returns straight from the province screen, and the start label
        // then shows the whole-country text.
        click(p, R.id.province_all);
        returnResult(add, p);
        assertEquals("全国", text(add, R.id.fal_start_address1_tv));
    }

    @Test
    public void carTypeCustomTextAndUnlimitedChips() throws Exception {
        loginAsSeededDriver();
        CarTypeActivity car = launch(CarTypeActivity.class);
        // Typing a custom length overrides the chip picked in the first grid. Clicking `title3`
        // takes the unlimited type, and both come back as the `length` and `type` result extras.
        row(car, R.id.fcm_rv1, 0).performClick();
        type(car, R.id.edit1_et, "7.7米");
        click(car, R.id.title3);
        click(car, R.id.fcm_sure_tv);
        assertTrue(car.isFinishing());
        android.content.Intent result = org.robolectric.Shadows.shadowOf(car).getResultIntent();
        assertEquals("7.7米", result.getStringExtra("length"));
        assertEquals("不限", result.getStringExtra("type"));
    }
}
