/*
 * Lets the user pick a province, or the whole country, and hands the choice back to the caller as
 * a result. Provinces are fetched once from the server into a list shown through an adapter, and
 * typing in the search box swaps the adapter's items between that full list and a filtered copy.
 * Tapping a province opens CityActivity with request code 32. onActivityResult passes the city
 * that CityActivity returns straight back to this screen's caller and closes this screen.
 */
package com.evlavik.hytdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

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

public class ProvinceActivity extends BaseActivity {

    @Bind(R.id.ap_search_et)
    ClearEditText      searchEt;
    @Bind(R.id.ap_province_list)
    ListView           provinceList;
    /**
     * Full province list from the server; filtering reads from this list, never from the rows
     * currently shown.
     */
    private List<ProvinceModel>         provinces;
    private BaseItemAdapter<ProvinceModel>   provinceAdapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_province;
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter must exist before the listener below can fire, since onChanged writes to it.
        initAdapter();
        searchEt.setTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onChanged() {
                // Empty text restores the full list; any other text shows only the provinces whose
                // name contains it.
                String key = StringUtils.getEditString(searchEt);
                if (StringUtils.isEmpty(key)) {
                    provinceAdapter.setItems(provinces);
                } else {
                    provinceAdapter.setItems(filterProvinces(key));
                }
                provinceAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        provinces = new ArrayList<>();
        // The adapter is built over provinces, the same list that loadProvinces later fills.
        provinceAdapter = new BaseItemAdapter<ProvinceModel>(this, provinces, R.layout.item_province_city) {
            @Override
            protected void convert(final ViewHolder mHolder, final ProvinceModel item, int position) {
                mHolder.setText(R.id.ipc_name_txt,item.getName());
                mHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The keys say city but carry the tapped province's record id and name,
                        // which CityActivity receives as its extras.
                        bundle.putString("cityId",item.getRecordId());
                        bundle.putString("cityName",item.getName());
                        // 32 is the request code that onActivityResult matches to forward
                        // CityActivity's answer.
                        goForResult(CityActivity.class,bundle,32);
                    }
                });
            }

        };
        provinceList.setAdapter(provinceAdapter);

        // The request starts after the adapter is attached, so the reply has a list to show in.
        loadProvinces();
    }
    @OnClick(R.id.province_all)
    void province() {
        // Picks the country-wide entry: the fixed name 全国 with an empty id, returned under the
        // same keys as a city pick.
        Intent intent = new Intent();
        intent.putExtra("cityName","全国");
        intent.putExtra("cityId","");
        setResult(RESULT_OK,intent);
        finish();
    }

    private void loadProvinces() {
        showLoading();
        ProvinceRequestParam param = new ProvinceRequestParam();
        // Query type "0" is sent as given; the record list in the response becomes the province
        // list.
        param.setQueryType("0");
        ProvinceRequestObject object = new ProvinceRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.PROVINCE, new HttpTool.HttpCallBack<ProvinceResponseObject>() {
            @Override
            public void onSuccess(ProvinceResponseObject object) {
                hideLoading();
                // A null or empty list leaves provinces unchanged, so the screen stays empty and
                // no error is shown.
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {//省列表
                    // Rows are appended, not replaced; this runs once per screen because
                    // loadProvinces is called only from initAdapter.
                    provinces.addAll(object.getRecordList());
                    provinceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error, String code) {
                hideLoading();
                showToast(error);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled city picks are ignored, leaving this screen open for another choice.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 32:
                    String cityName = data.getStringExtra("cityName");
                    String cityId = data.getStringExtra("cityId");
                    // Copies cityName, cityId and type from CityActivity's result into a new
                    // Intent, so this screen's caller gets the final pick.
                    Intent intent = new Intent();
                    intent.putExtra("cityName",cityName);
                    intent.putExtra("cityId",cityId);
                    intent.putExtra("cityName",data.getStringExtra("cityName"));
                    intent.putExtra("type",data.getStringExtra("type"));
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
            }
        }
    }

    private List<ProvinceModel> filterProvinces(String key) {
        // Case-sensitive substring match, so key "an" keeps "Hunan" and drops "Hubei"; a new list
        // is returned and provinces is left untouched.
        List<ProvinceModel> list = new ArrayList<>();
        for (ProvinceModel province:provinces) {
            if (province.getName().contains(key)) {
                list.add(province);
            }
        }
        return list;
    }
}
