/*
 * Shows the first level of a two-step place picker. It loads the entries under the given parent
 * id, lets the user filter them by name, and on a row tap opens AreaActivity for the picked entry.
 * When AreaActivity comes back with RESULT_OK under request code 32, its answer is copied into
 * this activity's own result and this activity ends. The caller therefore gets the final pick in a
 * single result.
 */
package com.evlavik.hytdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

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

public class CityActivity extends BaseActivity {

    @Bind(R.id.ac_search_et)
    ClearEditText searchEt;
    @Bind(R.id.ac_city_list)
    ListView      cityList;
    @Bind(R.id.ac_province_tv)
    TextView      provinceTv;
    /**
     * Comes from the extras and is used as the parent id of the request. It is not returned.
     */
    private String                             cityId;
    private String                             cityName;
    /**
     * The adapter starts with this same list, so loaded records appear once notified. A filter
     * swaps in a copy instead.
     */
    private List<ProvinceModel>                provinces;
    private BaseItemAdapter<ProvinceModel> adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_city;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cityId = extras.getString("cityId");
        cityName = extras.getString("cityName");
    }

    @Override
    protected void initViewsAndEvents() {
        provinceTv.setText(cityName);

        provinces = new ArrayList<>();

        adapter = new BaseItemAdapter<ProvinceModel>(this, provinces,
                R.layout.item_province_city) {

            @Override
            protected void convert(ViewHolder viewHolder, final ProvinceModel item, int position) {

                viewHolder.setText(R.id.ipc_name_txt, item.getName());

                viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bundle carries the tapped entry's id and name, which AreaActivity
                        // reads as its own cityId and cityName extras.
                        Bundle bundle = new Bundle();
                        bundle.putString("cityId", item.getRecordId());
                        bundle.putString("cityName", item.getName());
                        cityName = item.getName();
                        // Code 32 must match the case in onActivityResult, or AreaActivity's
                        // answer would not be forwarded.
                        goForResult(AreaActivity.class, bundle, 32);
                    }
                });
            }
        };

        cityList.setAdapter(adapter);


        // Each edit shows either the full list, when the box is empty, or a newly filtered one. A
        // notify follows because setItems alone does not redraw.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as the user backing out of AreaActivity, leaves this list
        // open for another pick.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 32:

                    // pass the area picked in AreaActivity back to the caller
                    String cityName = data.getStringExtra("cityName");
                    String cityId = data.getStringExtra("cityId");

                    Intent intent = new Intent();
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("cityId", cityId);
                    // getStringExtra gives null for an absent key, so "province" is forwarded as
                    // null unless AreaActivity's intent carries it.
                    intent.putExtra("province", data.getStringExtra("province"));
                    intent.putExtra("type", data.getStringExtra("type"));
                    // The forwarded intent keeps AreaActivity's type, "1" for a whole city or "2"
                    // for one area, so the caller can tell the two apart.
                    setResult(RESULT_OK, intent);

                    finish();

                    break;
            }
        }
    }


    /**
     * Same request as in AreaActivity except that type is "1". The parent id is the id this
     * activity was opened with.
     */
    private void loadProvinces() {

        showLoading();

        ProvinceRequestParam param = new ProvinceRequestParam();
        param.setQueryType("1");
        param.setType("1");
        param.setParentId(cityId);
        ProvinceRequestObject object = new ProvinceRequestObject();
        object.setParam(param);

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

            // The indicator is hidden first, so it goes away even when the list comes back empty
            // and nothing is added.
            public void handleResponse(ProvinceResponseObject object) {
                hideLoading();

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
     * Builds a new list of the names containing the text, case-sensitively. For entries "Hexi" and
     * "Xihu", filtering by "xi" leaves only "Hexi".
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
