/*
 * Lets the user pick vehicle lengths and vehicle types and hands the choice back to the hosting
 * activity. Each group offers three ways to choose: up to three labels from a five-column grid, a
 * custom value typed into a field, or a single tile. setupAdapters builds the fixed option lists
 * and wires the grid adapters and text watchers onto the shared selectedLengths and selectedTypes
 * lists. findSelectedIndex reads those lists, and every handler edits them and then calls
 * notifyDataSetChanged so the grids restyle. Typing clears that group's picks and tile, and
 * tapping a tile clears its picks and field. onViewClicked validates the choices and returns them
 * as comma-joined Intent extras.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.hytdriver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarTypeFragment extends BaseFragment {


    /**
     * The generated binder fills these fields in onCreateView and nulls them in onDestroyView, so
     * they may only be read while the view exists.
     */
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.fcm_RecyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.fcm_rv1)
    RecyclerView recyclerView1;
    @Bind(R.id.fcm_rv2)
    RecyclerView recyclerView2;
    @Bind(R.id.title2)
    TextView title2;
    @Bind(R.id.title3)
    TextView title3;
    @Bind(R.id.fcm_sure_tv)
    TextView fcmSureTv;
    @Bind(R.id.edit2_et)
    EditText edit2Et;
    @Bind(R.id.edit1_et)
    EditText edit1Et;


    /**
     * Index 0 holds carLengths and index 1 holds carTypes, the same 0/1 group codes that
     * findSelectedIndex and toggleSelection use; categoryTitles keeps the matching headings in the
     * same order.
     */
    private List<List<String>> optionGroups; // 两组数据
    private List<String> categoryTitles; // 分类标题
    private BaseQuickAdapter<String, BaseViewHolder> typeAdapter, lengthAdapter;
    private List<String> carTypes; // 车类型数据
    private List<String> carLengths; // 车长度数据
    private int selectedLengthPos = -1, selectedTypePos = -1; // 初始化为-1
    /**
     * These lists hold the chosen labels as strings, in tap order, not as grid positions. When a
     * group's tile is selected, its text sits in the list on its own.
     */
    private List<String> selectedLengths, selectedTypes;

    public static CarTypeFragment newInstance(){
        return new CarTypeFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cartype_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after super.onCreateView, because the injected views are found in the
        // view that call returns.
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the injected fields, so the fragment keeps no view references after its
        // view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initData() {
        titleTvMessage.setText("车长车型");
        // setupAdapters creates the selection lists, so no handler that reads them can work before
        // this call.
        setupAdapters();

    }


    private void setupAdapters() {
        // 初始化数据结构
         categoryTitles = new ArrayList<>();
        selectedTypes = new ArrayList<>();
        selectedLengths = new ArrayList<>();
        optionGroups = new ArrayList<>();
        // 初始化数据
         carTypes = new ArrayList<>();
        carTypes.add("平板");
        carTypes.add("高栏");
        carTypes.add("厢式");
        carTypes.add("危险品");
        carTypes.add("冷藏");
        carTypes.add("保温");

         // Copying into an ArrayList gives the adapter a resizable list instead of the fixed-size
         // list that Arrays.asList returns.
         carLengths = new ArrayList<>(Arrays.asList(
                "1.8米",
                "2.7米",
                "3.8米",
                "4.2米",
                "5米",
                "6.8米",
                "8.6米",
                "9.6米",
                "13米",
                "17.5米"
        ));

        categoryTitles.add("车长（最多3个）");
        categoryTitles.add("车型（最多3个）");
        // 构建两个分类的数据组
        optionGroups.add(carLengths);
        optionGroups.add(carTypes);

        // 选中的按钮字体颜色是 R.color.colorMain，背景是 R.drawable.shape_gridview_item_select；默认字体颜色是 R.color.color_666666，背景是 R.drawable.shape_gridview_item
        edit1Et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
        edit1Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field only restores its unselected look; grid picks cleared earlier
                // are not brought back.
                if(TextUtils.isEmpty(s.toString())){
                    edit1Et.setBackgroundResource(R.drawable.shape_gridview_item);
                }else{
                    //清空recyclerView数据
                    int i = findSelectedIndex(title2.getText().toString(), 0);
                    // A non-negative index means the tile title2 is the chosen length, since its
                    // text is in selectedLengths; typing a custom length restyles the tile as
                    // deselected.
                    if(i != -1){
                        //选择了车长这项被点击
                        title2.setTextColor(getResources().getColor(R.color.color_666666));
                        title2.setBackgroundResource(R.drawable.shape_gridview_item);

                    }
                    // The exclusion only runs one way. Typing clears every picked length, but a
                    // later grid tap leaves the text in place, so picks and typed text can both
                    // reach the confirm step.
                    if(selectedLengths.size() >0){
                        selectedLengths.clear();
                        lengthAdapter.notifyDataSetChanged();
                    }

                    edit1Et.setBackgroundResource(R.drawable.shape_gridview_item_select);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        edit2Et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        edit2Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the length watcher for the type group, using group code 1, title3 and
                // typeAdapter.
                if(TextUtils.isEmpty(s.toString())){
                    edit2Et.setBackgroundResource(R.drawable.shape_gridview_item);
                }else{

                    int i = findSelectedIndex(title3.getText().toString(), 1);
                    if(i!=-1){
                        //选择了车型被点击中
                        title3.setTextColor(getResources().getColor(R.color.color_666666));
                        title3.setBackgroundResource(R.drawable.shape_gridview_item);

                    }

                    if(selectedTypes.size() >0){
                        selectedTypes.clear();
                        typeAdapter.notifyDataSetChanged();
                    }

                    edit2Et.setBackgroundResource(R.drawable.shape_gridview_item_select);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // 车长列表
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        // 创建适配器
        lengthAdapter  = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gridview_carname, carLengths){

            // convert runs for each bound cell, so a cell's style depends only on whether its
            // label is in selectedLengths. notifyDataSetChanged re-runs it for all ten cells,
            // which sit five per row in two rows.
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // 根据选中状态动态更新样式
                int i = findSelectedIndex(item, 0);
                if(i!=-1){
                    ((TextView) holder.getView(R.id.title)).setTextColor(getResources().getColor(R.color.colorMain));
                    ((TextView) holder.getView(R.id.title)).setBackgroundResource(R.drawable.shape_gridview_item_select);
                }else{
                    ((TextView) holder.getView(R.id.title)).setTextColor(getResources().getColor(R.color.color_666666));
                    ((TextView) holder.getView(R.id.title)).setBackgroundResource(R.drawable.shape_gridview_item);

                }
                holder.setText(R.id.title, item);

            }
        };
        // 设置点击事件
        lengthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // A tap toggles the label at position: it is added if absent and fewer than three are
            // chosen, and removed if present. If the tile title2 was the chosen length, the list
            // is first emptied so tile and grid picks never mix. Example: with 1.8米, 4.2米 and 9.6米
            // chosen, tapping 13米 returns without change, while tapping 4.2米 removes it.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int i = findSelectedIndex(carLengths.get(position), 0);

                int titleIndex = findSelectedIndex(title2.getText().toString(), 0);
                if(titleIndex!=-1){
                    //已经有该按钮被点击
                    title2.setTextColor(getResources().getColor(R.color.color_666666));
                    title2.setBackgroundResource(R.drawable.shape_gridview_item);
                    selectedLengths.clear();
                    lengthAdapter.notifyDataSetChanged();
                }


                if(i==-1){
                    //未选中过
                    if(selectedLengths.size() >=3){
                        // The cap of three blocks only additions; removals always go through.
                        return;
                    }
                   selectedLengths.add(carLengths.get(position));
                }else{

                    selectedLengths.remove(i);
                }
                lengthAdapter.notifyDataSetChanged();

            }
        });

        lengthAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN); // 设置动画
        recyclerView1.setAdapter(lengthAdapter);

        // This grid also uses five columns, so its six labels fill one full row and one cell of a
        // second.
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        typeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gridview_carname, carTypes){
            @Override
            protected void convert(BaseViewHolder holder, String item) {

                int i = findSelectedIndex(item, 1);
                if(i!=-1){
                    ((TextView) holder.getView(R.id.title)).setTextColor(getResources().getColor(R.color.colorMain));
                    ((TextView) holder.getView(R.id.title)).setBackgroundResource(R.drawable.shape_gridview_item_select);
                }else{
                    ((TextView) holder.getView(R.id.title)).setTextColor(getResources().getColor(R.color.color_666666));
                    ((TextView) holder.getView(R.id.title)).setBackgroundResource(R.drawable.shape_gridview_item);

                }
                holder.setText(R.id.title, item);

            }
        };

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the length grid, the tile is reset only when a new type is being added,
                // so tapping an already chosen type just removes it.
                int i = findSelectedIndex(carTypes.get(position), 1);
                if(i==-1){
                    int titleIndex = findSelectedIndex(title3.getText().toString(), 1);
                    if(titleIndex!=-1){
                        title3.setTextColor(getResources().getColor(R.color.color_666666));
                        title3.setBackgroundResource(R.drawable.shape_gridview_item);
                        // 重置选中状态
                        selectedTypes.clear();
                        typeAdapter.notifyDataSetChanged();
                    }
                    // This check runs after any tile reset, so choosing a type while the tile is
                    // selected always succeeds, because the list has just been emptied.
                    if(selectedTypes.size() >=3){
                        return;
                    }
                    selectedTypes.add(carTypes.get(position));
                }else{
                    selectedTypes.remove(i);
                }
                typeAdapter.notifyDataSetChanged();
            }
        });

        typeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN); // 设置动画
        recyclerView2.setAdapter(typeAdapter);
    }

    /**
     * Returns the position of item in selectedLengths when type is 0, or in selectedTypes for any
     * other value. It returns -1 when the item is absent or the list is empty. Matching uses
     * equals, so labels must match exactly. Example: with selectedTypes [高栏, 冷藏], looking up 冷藏
     * with type 1 gives 1, and 平板 gives -1.
     */
    private int findSelectedIndex(String item, int type){
        int i;
        if(type == 0){

            if(selectedLengths.size() == 0){
                return -1;
            }
            for (i =0; i< selectedLengths.size(); i++){
                if(selectedLengths.get(i).equals(item)){
                    return i;
                }

                // On the last index with no match, the length branch returns -1 at once. The type
                // branch instead falls out of its loop to the final return, which gives the same
                // result.
                if(i == selectedLengths.size()-1){
                    return -1;
                }

            }


        }else{

            if(selectedTypes.size() == 0){
                return -1;
            }
            for (i =0; i< selectedTypes.size(); i++){
                if(selectedTypes.get(i).equals(item)){
                    return i;
                }

            }


        }

        return -1;

    }

    /**
     * If the view's text is absent from the group's list, it is appended and the view gets the
     * selected style; if present, it is removed and the default style comes back. There is no cap
     * of three here. onItemClicked empties the list before calling this, so each tile tap finds
     * the list empty and selects the tile, including a repeat tap.
     */
    private void toggleSelection(TextView view, int type){
        if(type == 0){

            if(selectedLengths.size() ==0){
                selectedLengths.add(view.getText().toString());
                view.setTextColor(getResources().getColor(R.color.colorMain));
                view.setBackgroundResource(R.drawable.shape_gridview_item_select);
                return;
            }

            for (int i =0; i< selectedLengths.size(); i++){
                if(selectedLengths.get(i).equals(view.getText().toString())){
                    selectedLengths.remove(i);
                    view.setTextColor(getResources().getColor(R.color.color_666666));
                    view.setBackgroundResource(R.drawable.shape_gridview_item);
                    return;

                }else{
                    // Reaching the last element without a match means the text is absent, so it is
                    // appended there. The empty list is handled above because this loop would not
                    // run at all.
                    if(i == selectedLengths.size() -1){
                        selectedLengths.add(view.getText().toString());
                        view.setTextColor(getResources().getColor(R.color.colorMain));
                        view.setBackgroundResource(R.drawable.shape_gridview_item_select);
                        return;

                    }
                }

            }

        }else{
            if(selectedTypes.size() ==0){
                selectedTypes.add(view.getText().toString());
                view.setTextColor(getResources().getColor(R.color.colorMain));
                view.setBackgroundResource(R.drawable.shape_gridview_item_select);
                return;

            }

            for (int i =0; i< selectedTypes.size(); i++){
                if(selectedTypes.get(i).equals(view.getText().toString())){
                    selectedTypes.remove(i);
                    view.setTextColor(getResources().getColor(R.color.color_666666));
                    view.setBackgroundResource(R.drawable.shape_gridview_item);
                    return;

                }else{
                    // 判断是否没有列表匹配的数据
                    if(i == selectedTypes.size() -1){
                        selectedTypes.add(view.getText().toString());
                        view.setTextColor(getResources().getColor(R.color.colorMain));
                        view.setBackgroundResource(R.drawable.shape_gridview_item_select);
                        return;
                    }


                }

            }


        }

    }

    /**
     * Back leaves without setting a result. Confirm needs each group to have a pick or non-blank
     * typed text; if one is missing it shows a toast and stays on the screen.
     */
    @OnClick({R.id.actionbar_back, R.id.fcm_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBack();
                break;

            case R.id.fcm_sure_tv:

                if( selectedLengths.size() ==0 && TextUtils.isEmpty(edit1Et.getText().toString().trim())){
                    showToast("请选择车长");
                    return;
                }

                if( selectedTypes.size() ==0 && TextUtils.isEmpty(edit2Et.getText().toString().trim())){
                    showToast("请选择车型");
                    return;
                }


                // Picks and typed text can both be present, so the trimmed text goes after the
                // listed labels, with a leading comma only when there are picks. Example: picks
                // [4.2米] plus typed 7米 give the list string for 4.2米 followed by ,7米, while no
                // picks give just 7米.
                StringBuffer sb = new StringBuffer( StringUtils.listToString(selectedLengths));
                if(!TextUtils.isEmpty(edit1Et.getText().toString().trim())){
                    // 自定义栏有输入内容

                    if( selectedLengths.size() >0 && selectedLengths !=null){
                        sb.append("," + edit1Et.getText().toString().trim());
                    }else{
                        sb.append(edit1Et.getText().toString().trim());
                    }

                }
                StringBuffer sb2 = new StringBuffer(StringUtils.listToString(selectedTypes));
                if(!TextUtils.isEmpty(edit2Et.getText().toString().trim())){
                    // 自定义栏有输入内容

                    if(selectedTypes.size() >0 && selectedTypes !=null){
                        sb2.append("," + edit2Et.getText().toString().trim());
                    }else{
                        sb2.append(edit2Et.getText().toString().trim());
                    }

                }


                Intent intent = new Intent();
                // The result travels as the extras type and length with RESULT_OK on the hosting
                // activity, so the caller only sees it if it started that activity for a result.
                intent.putExtra("type", sb2.toString());
                intent.putExtra("length", sb.toString());
                getActivity().setResult(Activity.RESULT_OK, intent);
                goBack();
                break;
        }
    }

    /**
     * Tapping a tile makes it the group's only choice: it empties the grid picks and the typed
     * field, then toggles the tile's own text into the list. Setting the field to empty text also
     * fires its watcher's empty branch.
     */
    @OnClick({R.id.title3, R.id.title2})
    public void onItemClicked(View view) {
        switch (view.getId()){

            case R.id.title2:
                if(selectedLengths.size() >0){
                    selectedLengths.clear();
                    lengthAdapter.notifyDataSetChanged();
                }

                edit1Et.setText("");
                edit1Et.setBackgroundResource(R.drawable.shape_gridview_item);
                toggleSelection((TextView)view, 0);
                break;

            case R.id.title3:

                if(selectedTypes.size() >0){
                    selectedTypes.clear();
                    typeAdapter.notifyDataSetChanged();
                }
                edit2Et.setText("");
                edit2Et.setBackgroundResource(R.drawable.shape_gridview_item);
                toggleSelection((TextView)view, 1);

                break;

        }
    }
}
