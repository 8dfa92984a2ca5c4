/*
 * Shows the areas under one city as a searchable list and returns the user's choice to the caller
 * as an activity result. The caller's cityId and cityName arrive in the extras: the name heads the
 * screen, and the id is the parent id of a PROVINCE request whose records are appended to
 * provinces. Typing in the search box swaps the adapter between that full list and a filtered
 * copy. Tapping area_all returns the city itself with type "1", tapping a row returns that row
 * with type "2", and either tap ends the activity.
 */
package com.evlavik.hytdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.model.request.login.ProvinceRequestObject;
import com.evlavik.hytdriver.model.request.login.ProvinceRequestParam;
import com.evlavik.hytdriver.model.response.ProvinceModel;
import com.evlavik.hytdriver.model.response.ProvinceResponseObject;
import com.evlavik.hytdriver.ui.adapter.BaseItemAdapter;
import com.evlavik.hytdriver.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends BaseActivity {

    @Bind(R.id.ac_search_et)
    ClearEditText searchEt;
    @Bind(R.id.ac_city_list)
    ListView      cityList;
    @Bind(R.id.ac_province_tv)
    TextView      provinceTv;
    @Bind(R.id.area_all)
    TextView area_all;
    /**
     * Comes from the caller's extras, is sent as the request's parent id and is returned unchanged
     * when area_all is tapped.
     */
    private String                             cityId;
    private String                             cityName;
    /**
     * Holds every loaded record; the adapter starts out with this same list, so records appended
     * here show up after a notify while no filter is active.
     */
    private List<ProvinceModel>                provinces;
    private BaseItemAdapter<ProvinceModel> adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_area;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cityId = extras.getString("cityId");
        cityName = extras.getString("cityName");
    }

    /**
     * Returns the whole city rather than one area. RESULT_OK is set before finish so that the
     * caller receives the extras.
     */
    @OnClick({R.id.area_all})
    void provinceAll() {

        Intent intent = new Intent();
        intent.putExtra("cityName", cityName);

        intent.putExtra("cityId",    cityId);
        intent.putExtra("type", "1");
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    protected void initViewsAndEvents() {
        provinceTv.setText(cityName);
        area_all.setText(cityName);

        provinces = new ArrayList<>();

        adapter = new BaseItemAdapter<ProvinceModel>(this, provinces,
                R.layout.item_province_city) {

            @Override
            protected void convert(ViewHolder viewHolder, final ProvinceModel item, int position) {

                viewHolder.setText(R.id.ipc_name_txt, item.getName());

                viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("cityName", item.getName());
                        intent.putExtra("cityId",    item.getRecordId());
                        intent.putExtra("type",      "2");
                        setResult(RESULT_OK, intent);

                        finish();
                    }
                });
            }
        };

        cityList.setAdapter(adapter);


        // Runs on each text change. An empty box restores the full list; otherwise a new filtered
        // list is shown. setItems does not refresh the view by itself, hence the notify.
        searchEt.setTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onChanged() {
                String filterText = StringUtils.getEditString(searchEt);
                if (StringUtils.isEmpty(filterText)) {
                    adapter.setItems(provinces);
                } else {
                    adapter.setItems(filterProvinces(filterText));
                }
                adapter.notifyDataSetChanged();
            }
        });

        loadProvinces();
    }

    private void loadProvinces() {

        showLoading();

        ProvinceRequestParam param = new ProvinceRequestParam();
        param.setQueryType("1");
        param.setType("2");
        param.setParentId(cityId);
        ProvinceRequestObject object = new ProvinceRequestObject();
        object.setParam(param);

        // Both paths hide the loading indicator. An error only shows its message and leaves the
        // list as it was.
        httpTool.post(object, Apis.PROVINCE, new HttpTool.HttpCallBack<ProvinceResponseObject>() {
            @Override
            public void onSuccess(ProvinceResponseObject object) {
                handleResponse(object);
            }

            @Override
            public void onError(String msg, String errcode) {
                hideLoading();
                showToast(msg);
            }

            public void handleResponse(ProvinceResponseObject object) {
                hideLoading();

                // A null or empty record list leaves provinces and the adapter untouched, so the
                // list stays empty and no message is shown.
                if (object.getRecordList() != null &&
                        object.getRecordList().size() > 0) {

                    provinces.addAll(object.getRecordList());

                    // a filter typed while loading applies to the loaded list too
                    if (!StringUtils.isEmpty(StringUtils.getEditString(searchEt))) {
                        adapter.setItems(filterProvinces(StringUtils.getEditString(searchEt)));
                    }
                    adapter.notifyDataSetChanged();


                }
            }
        });
    }

    /**
     * Keeps the names that contain the text, case-sensitively and in load order; for example, "xi"
     * keeps "Hexi" but not "Xihu". It returns a new list, so provinces itself is never narrowed.
     */
    private List<ProvinceModel> filterProvinces(String text) {
        List<ProvinceModel> filterProvinces = new ArrayList<>();
        for (ProvinceModel province : provinces) {
            if (province.getName().contains(text)) {
                filterProvinces.add(province);
            }
        }
        return filterProvinces;
    }

}
