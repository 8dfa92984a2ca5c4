/*
 * Builds a new route from up to three start cities, up to three end cities and a car type, then
 * posts it to the ADD_MYLINE endpoint. Taps on the add rows open a picker activity. The picker's
 * result returns to onActivityResult with request code 32, 16 or 48. That method appends the city
 * to startCities or endCities and calls a refresh method, which fills the three rows for that side
 * and shows or hides both add rows. Tapping a filled row removes that city. The refresh logic
 * hides add rows so that once one side holds two or more cities, the other side can hold only one.
 * The save click checks that both lists are non-empty, disables the button and calls submitLine,
 * whose callback enables the button again.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.model.event.LoginEvent;
import com.evlavik.hytdriver.model.request.my.AddLineRequestObject;
import com.evlavik.hytdriver.model.request.my.AddLineRequestParam;
import com.evlavik.hytdriver.model.response.my.MyLineResponseObject;
import com.evlavik.hytdriver.ui.activity.ProvinceActivity;
import com.evlavik.hytdriver.ui.activity.home.CarTypeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加常用路线
 */
public class AddLineFragment extends BaseFragment {

    /**
     * Takes no arguments and sets none, so all state starts from initData.
     */
    public static AddLineFragment newInstance() {
        AddLineFragment mFragment =new AddLineFragment();
        return mFragment;
    }
    /**
     * The *Tv fields show city names and the car type; the matching *Ll rows are tapped to remove
     * that city, and the *AddLl rows open the picker.
     */
    @Bind(R.id.fal_start_address1_tv)
    TextView falStartAddress1Tv;
    @Bind(R.id.fal_start_address2_tv)
    TextView falStartAddress2Tv;
    @Bind(R.id.fal_start_address3_tv)
    TextView falStartAddress3Tv;
    @Bind(R.id.fal_end_address1_tv)
    TextView falEndAddress1Tv;
    @Bind(R.id.fal_end_address2_tv)
    TextView falEndAddress2Tv;
    @Bind(R.id.fal_end_address3_tv)
    TextView falEndAddress3Tv;
    @Bind(R.id.fal_cartype_tv)
    TextView falCartypeTv;
    @Bind(R.id.fal_sure_tv)
    TextView falSureTv;
    @Bind(R.id.fal_start_address1_ll)
    LinearLayout falStartAddress1Ll;
    @Bind(R.id.fal_start_address2_ll)
    LinearLayout falStartAddress2Ll;
    @Bind(R.id.fal_start_address3_ll)
    LinearLayout falStartAddress3Ll;
    @Bind(R.id.fal_start_add_ll)
    LinearLayout falStartAddLl;
    @Bind(R.id.fal_end_address1_ll)
    LinearLayout falEndAddress1Ll;
    @Bind(R.id.fal_end_address2_ll)
    LinearLayout falEndAddress2Ll;
    @Bind(R.id.fal_end_address3_ll)
    LinearLayout falEndAddress3Ll;
    @Bind(R.id.fal_end_add_ll)
    LinearLayout falEndAddLl;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    /**
     * Each map holds cityName, cityId and cityType from the picker; list order is row order, so
     * index 0 is row 1.
     */
    private List<Map<String,String>> startCities;
    private List<Map<String,String>> endCities;
    private Map<String,String> cityCache;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_line;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding to the returned view fills every @Bind field; they stay null until this line has
        // run.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,mView);
        return mView ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields, so nothing here may touch them once the
        // view is destroyed.
        ButterKnife.unbind(this);
    }
    @Override
    protected void initData() {
        // Resets the screen: blank texts, all city rows hidden and only the two add rows shown,
        // matching the empty lists created below.
        titleTvMessage.setText("添加常用路线");
        falEndAddress1Tv.setText("");
        falEndAddress2Tv.setText("");
        falEndAddress3Tv.setText("");
        falStartAddress1Tv.setText("");
        falStartAddress2Tv.setText("");
        falStartAddress3Tv.setText("");
        falCartypeTv.setText("");
        falEndAddress1Ll.setVisibility(View.GONE);
        falEndAddress3Ll.setVisibility(View.GONE);
        falEndAddress2Ll.setVisibility(View.GONE);
        falStartAddLl.setVisibility(View.VISIBLE);
        falStartAddress1Ll.setVisibility(View.GONE);
        falStartAddress3Ll.setVisibility(View.GONE);
        falStartAddress2Ll.setVisibility(View.GONE);
        falEndAddLl.setVisibility(View.VISIBLE);
        // Replaces both lists with new empty ones, so a repeat call drops earlier picks as well as
        // clearing the screen.
        initCityLists();
    }

    private void initCityLists() {
        startCities = new ArrayList<>();
        endCities = new ArrayList<>();
        cityCache = new HashMap<String,String>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 32: start city, 16: end city, 48: car type
        if(Activity.RESULT_OK == resultCode){
            if(requestCode == 32){
                HashMap<String, String> city = new HashMap<>();
                city.put("cityName",data.getStringExtra("cityName"));
                city.put("cityId",data.getStringExtra("cityId"));
                // The picker's "type" extra is stored under the key cityType.
                city.put("cityType",data.getStringExtra("type"));
                startCities.add(city);
                refreshStartAddresses();
            }else if(requestCode == 16){
                HashMap<String, String> city = new HashMap<>();
                city.put("cityName",data.getStringExtra("cityName"));
                city.put("cityId",data.getStringExtra("cityId"));
                city.put("cityType",data.getStringExtra("type"));
                endCities.add(city);
                refreshEndAddresses();
            }else if(requestCode == 48){
                // Shows the car type as length and type joined by "|", e.g. extras "A" and "B"
                // give "A|B"; submitLine sends this exact text.
                falCartypeTv.setText(data.getStringExtra("length")+"|"+data.getStringExtra("type"));
            }
        }
    }

    /**
     * Redraws the start side and both add rows. Example with two start cities and one end city:
     * the first test is (2>=3 || 1>1), which is false, so the start add row shows. The end add row
     * is shown, then hidden in the size-2 branch because endCities is non-empty. The user can add
     * a third start city but no second end city.
     */
    private void refreshStartAddresses() {
        if((startCities.size() >= 3 || endCities.size() >1) &&
                startCities.size() >0){
            falStartAddLl.setVisibility(View.GONE);
        }else {
            falStartAddLl.setVisibility(View.VISIBLE);
        }
        // Shows the end add row again in case a removal took the start side below two; the branch
        // for two or more start cities below may hide it once more.
        if((endCities.size() < 3 )){
            falEndAddLl.setVisibility(View.VISIBLE);
        }
        if(startCities.size() == 0){
            falStartAddress1Ll.setVisibility(View.GONE);
            falStartAddress3Ll.setVisibility(View.GONE);
            falStartAddress2Ll.setVisibility(View.GONE);
        }else if(startCities.size() == 1){
            falStartAddress1Ll.setVisibility(View.VISIBLE);
            falStartAddress1Tv.setText(startCities.get(0).get("cityName"));
            falStartAddress3Ll.setVisibility(View.GONE);
            falStartAddress2Ll.setVisibility(View.GONE);
        }else{
            // Once the start side has two or more cities, the end side is held to the one city it
            // already has.
            if(endCities.size() > 0){
                falEndAddLl.setVisibility(View.GONE);
            }else {
                falEndAddLl.setVisibility(View.VISIBLE);
            }
            if(startCities.size() == 2 ){

                falStartAddress1Ll.setVisibility(View.VISIBLE);
                falStartAddress1Tv.setText(startCities.get(0).get("cityName"));
                falStartAddress2Tv.setText(startCities.get(1).get("cityName"));
                falStartAddress3Ll.setVisibility(View.GONE);
                falStartAddress2Ll.setVisibility(View.VISIBLE);
            }else if( startCities.size() == 3){
                falStartAddress1Ll.setVisibility(View.VISIBLE);
                falStartAddress1Tv.setText(startCities.get(0).get("cityName"));
                falStartAddress2Tv.setText(startCities.get(1).get("cityName"));
                falStartAddress3Tv.setText(startCities.get(2).get("cityName"));
                falStartAddress3Ll.setVisibility(View.VISIBLE);
                falStartAddress2Ll.setVisibility(View.VISIBLE);
                falStartAddLl.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Mirror of refreshStartAddresses with the sides swapped. Example with one end city and two
     * start cities: (1>=3 || 2>1) && 1>0 is true, so the end add row hides. The start add row
     * stays visible because the start side has fewer than three cities.
     */
    private void refreshEndAddresses() {
        if((endCities.size() >= 3 || startCities.size() >1) && endCities.size() > 0){
            falEndAddLl.setVisibility(View.GONE);
        }else {
            falEndAddLl.setVisibility(View.VISIBLE);
        }
        if(startCities.size() < 3 ){
            falStartAddLl.setVisibility(View.VISIBLE);
        }
        if(endCities.size() == 0){
            falEndAddress1Ll.setVisibility(View.GONE);
            falEndAddress3Ll.setVisibility(View.GONE);
            falEndAddress2Ll.setVisibility(View.GONE);
        }else if(endCities.size() == 1){
            falEndAddress1Ll.setVisibility(View.VISIBLE);
            falEndAddress1Tv.setText(endCities.get(0).get("cityName"));
            falEndAddress3Ll.setVisibility(View.GONE);
            falEndAddress2Ll.setVisibility(View.GONE);
        }else{
            // Once the end side has two or more cities, the start side is held to the one city it
            // already has.
            if(startCities.size() > 0){
                falStartAddLl.setVisibility(View.GONE);
            }else {
                falStartAddLl.setVisibility(View.VISIBLE);
            }
            if(endCities.size() == 2 ){

                falEndAddress1Ll.setVisibility(View.VISIBLE);
                falEndAddress1Tv.setText(endCities.get(0).get("cityName"));
                falEndAddress2Tv.setText(endCities.get(1).get("cityName"));
                falEndAddress3Ll.setVisibility(View.GONE);
                falEndAddress2Ll.setVisibility(View.VISIBLE);
            }else if( endCities.size() == 3){
                falEndAddress1Ll.setVisibility(View.VISIBLE);
                falEndAddress1Tv.setText(endCities.get(0).get("cityName"));
                falEndAddress2Tv.setText(endCities.get(1).get("cityName"));
                falEndAddress3Tv.setText(endCities.get(2).get("cityName"));
                falEndAddress3Ll.setVisibility(View.VISIBLE);
                falEndAddress2Ll.setVisibility(View.VISIBLE);
                falEndAddLl.setVisibility(View.GONE);
            }
        }
    }
   /**
    * Joins city ids with commas. Example: start [A] and end [B, C] give origin "A" and destination
    * "B,C". Start [A, B] and end [C] give origin "A,B" and destination "C". With more than one
    * start city, only the first end city is sent.
    */
   protected void submitLine(){
        AddLineRequestObject requestObject = new AddLineRequestObject();
        AddLineRequestParam model = new AddLineRequestParam();
       StringBuffer sbStart = new StringBuffer();
       StringBuffer sbEnd = new StringBuffer();
       // city ids are joined with commas
       if(startCities.size() ==1){
           sbStart.append(startCities.get(0).get("cityId"));
           if(endCities.size() >=1){
               sbEnd.append(endCities.get(0).get("cityId"));
           }
           if(endCities.size() >=2){
               sbEnd.append(","+endCities.get(1).get("cityId"));
           }
           if(endCities.size() >=3){
               sbEnd.append(","+endCities.get(2).get("cityId"));
           }
       }else {
           // Relies on endCities being non-empty, which the save click checks before calling this
           // method.
           sbEnd.append(endCities.get(0).get("cityId"));
           if(startCities.size() >=1){
               sbStart.append(startCities.get(0).get("cityId"));
           }
           if(startCities.size() >=2){
               sbStart.append(","+startCities.get(1).get("cityId"));
           }
           if(startCities.size() >=3){
               sbStart.append(","+startCities.get(2).get("cityId"));
           }
       }
        model.setOrigin(sbStart.toString());
        model.setDestination(sbEnd.toString());
        // Sends the car-type text exactly as displayed; it is empty if no type was picked, since
        // initData blanked it.
        model.setCarLongType(falCartypeTv.getText().toString());
        requestObject.setParam(model);
        // Both callbacks hide this loading indicator.
        showLoading();
       httpTool.post(requestObject, Apis.ADD_MYLINE, new HttpTool.HttpCallBack<MyLineResponseObject>() {
           @Override
           public void onSuccess(MyLineResponseObject responseObject) {
               onLineAdded(responseObject);

           }


           // Posts a LoginEvent with value 1 on the default EventBus for any subscribers, then
           // closes the host activity.
           public void onLineAdded(MyLineResponseObject object) {
               hideLoading();
               falSureTv.setClickable(true);
               showToast("新增线路成功！");
               EventBus.getDefault().post(new LoginEvent(1));
               getActivity().finish();
           }

           @Override
           public void onError(String errorMsg, String code) {
               // Enables the save button again so the user can retry after the error message.
               hideLoading();
               falSureTv.setClickable(true);
               showToast(errorMsg);
           }
       });
    }
    @OnClick({R.id.actionbar_back, R.id.fal_cartype_ll, R.id.fal_end_add_ll, R.id.fal_end_address1_ll, R.id.fal_start_address1_ll, R.id.fal_start_address2_ll, R.id.fal_start_address3_ll, R.id.fal_start_add_ll, R.id.fal_end_address2_ll, R.id.fal_end_address3_ll})
    public void onViewClicked(View view) {
        // Add rows start a picker whose result comes back with request code 16 or 32. City rows
        // remove their own index and redraw. Example: start [A, B, C] and a tap on row 2 call
        // remove(1), leaving [A, C]; the refresh shows A and C, hides row 3 and, with at most one
        // end city, shows the start add row again.
        switch (view.getId()) {
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.fal_cartype_ll:
                startActivityForResult(new Intent(getActivity(),CarTypeActivity.class),48);
                break;
            case R.id.fal_end_add_ll:
                startActivityForResult(new Intent(getActivity(),ProvinceActivity.class),16);
                break;
            case R.id.fal_end_address1_ll:
                // The size guard ensures the row's index exists before the city is removed.
                if(endCities.size()>=1) {
                    endCities.remove(0);
                    refreshEndAddresses();
                }
                break;
            case R.id.fal_end_address2_ll:
                if(endCities.size() >=2) {
                    endCities.remove(1);
                    refreshEndAddresses();
                }
                break;
            case R.id.fal_end_address3_ll:
                if(endCities.size() >=3) {
                    endCities.remove(2);
                    refreshEndAddresses();
                }
                break;
            case R.id.fal_start_add_ll:
                startActivityForResult(new Intent(getActivity(),ProvinceActivity.class),32);
                break;
            case R.id.fal_start_address1_ll:
                if(startCities.size() >=1) {
                    startCities.remove(0);
                    refreshStartAddresses();
                }
                break;
            case R.id.fal_start_address2_ll:
                if(startCities.size() >=2) {
                    startCities.remove(1);
                    refreshStartAddresses();
                }
                break;
            case R.id.fal_start_address3_ll:
                if(startCities.size() >=3) {
                    startCities.remove(2);
                    refreshStartAddresses();
                }
                break;
        }
    }
    @OnClick(R.id.fal_sure_tv)
    public void onViewClicked() {
        if(startCities.size() ==0){
           showToast("请选择出发地");
        }else if(endCities.size() ==0){
            showToast("请选择目的地");
        }else {
            // Disabled so a repeat tap cannot send a second request; both callbacks enable it
            // again.
            falSureTv.setClickable(false);
            submitLine();
        }

    }
}
