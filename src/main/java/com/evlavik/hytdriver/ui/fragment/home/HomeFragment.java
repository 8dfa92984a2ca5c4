/*
 * Runs the home screen: the user's saved lines, a counter, a reminder toggle, and links to
 * history, messages and customer service. initData builds the list adapter, then either opens
 * login or sets the reminder icons, loads the lines and hooks up pull-to-refresh. loadMyLines,
 * deleteLine, updateRemind and loadDictionary each post one request through httpTool and change
 * the views only in their callbacks. lineList is the one list the adapter, the click handlers and
 * every callback share; each change to it is followed by notifyDataSetChanged. LoginEvents of type
 * 0 or 1 trigger a reload.
 */
package com.evlavik.hytdriver.ui.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.model.request.AppDicInfoParam;
import com.evlavik.common.model.request.AppDicInfoRequestObject;
import com.evlavik.common.model.response.DataIndexResponseObject;
import com.evlavik.common.model.response.DataIndexResponseParam;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.dialog.UIChooseDialog;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.event.LoginEvent;
import com.evlavik.hytdriver.model.request.my.DeleteLineRequestObject;
import com.evlavik.hytdriver.model.request.my.DeleteLineRequestParam;
import com.evlavik.hytdriver.model.request.my.MyLineRequestObject;
import com.evlavik.hytdriver.model.request.my.MyLineRequestParam;
import com.evlavik.hytdriver.model.request.my.UpdateUserInfoRequestObject;
import com.evlavik.hytdriver.model.request.my.UpdateUserInfoRequestParam;
import com.evlavik.hytdriver.model.response.login.UpdateUserInfoResponseObject;
import com.evlavik.hytdriver.model.response.my.MyLineResponseObject;
import com.evlavik.hytdriver.model.response.my.MyLineResponseParam;
import com.evlavik.hytdriver.ui.activity.home.AddLineActivity;
import com.evlavik.hytdriver.ui.activity.home.MessageActivity;
import com.evlavik.hytdriver.ui.activity.home.MyGoodsHistoryActivity;
import com.evlavik.hytdriver.ui.activity.home.MyLineGoodsActivity;
import com.evlavik.hytdriver.ui.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 首页
 * </pre>
 */
public class HomeFragment extends BaseFragment {
	
    @Bind(R.id.fhm_sound_icon_iv)
    ImageView fhmSoundIconIv;
    
    @Bind(R.id.fhm_sound_iv)
    ImageView fhmSoundIv;
    
    @Bind(R.id.fhm_myline_tv)
    TextView fhmMylineTv;
    
    @Bind(R.id.fhm_bj_tv)
    TextView fhmBjTv;
    
    @Bind(R.id.fsm_recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.fsm_custservice_iv)
    ImageView fsmCustserviceIv;
    
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    
    /**
     * Draws lineList with item_home_main and carries the add-line footer. It is created once in
     * initRecyclerView.
     */
    private BaseQuickAdapter<MyLineResponseParam, BaseViewHolder> lineAdapter;
    /**
     * The same object the adapter was given, so it is always cleared and refilled in place and
     * never replaced.
     */
    private List<MyLineResponseParam> lineList;
    
    /**
     * True means reminders are on, which corresponds to remind value 0 in the login response. It
     * changes only after the server accepts an update.
     */
    private boolean soundOn = true;
    /**
     * When true, every row shows its delete button instead of the goods count. It is read in
     * convert each time a row is bound.
     */
    private boolean editMode;
    private int leftItemId; // 当前默认Left item ID

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_main;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The base class inflates getLayoutId's layout. Binding right after means the @Bind fields
		// point at this view before it is returned.
		View v = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, v);
		return v;
	}
	
	@Override
    public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
    }
    
    @Override
	protected boolean isEventBusEnabled() {
		return true;
	}
    
    /**
     * Delivered on the main thread because loadMyLines touches views. Type 0 (login done) and type
     * 1 (line added) both reload the lines; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataUpdate(LoginEvent event) {
    	if(event.getType() == 0) {
    		DMLog.d("登录成功");
        	this.loadMyLines();
    	}
    	
    	if(event.getType() == 1) {
    		DMLog.d("新增线路成功");
        	this.loadMyLines();
    	}
    }
	
    @Override
    protected void initData() {
    	// initRecyclerView must run before anything else, because the refresh listener and the
    	// load callbacks use lineList and lineAdapter.
    	this.leftItemId = R.id.fsm_left_item_tv;
    	this.initRecyclerView();
    	
    	// Without a login response only the login screen opens; the type 0 event sent after login
    	// is what loads the lines.
    	if(App.getLoginResponse() == null) {
    		openActivity(LoginActivity.class);
    	} else {
    		// remind 0 means on; any other value means off.
    		if(App.getLoginResponse().getRemind() == 0) {
    			soundOn = true;
    		} else {
    			soundOn = false;
    		}
    		
    		if(!soundOn) {
    			fhmSoundIconIv.setImageResource(R.drawable.voice_close);
    			fhmSoundIv.setImageResource(R.drawable.close);
    		} else {
    			fhmSoundIconIv.setImageResource(R.drawable.voice_open);
    			fhmSoundIv.setImageResource(R.drawable.open);
    		}

        	this.loadMyLines();
        	
        	// A pull empties the list and redraws before reloading, so stale rows disappear while
        	// the request runs. The load callback stops the spinner.
        	refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				
				@Override
				public void onRefresh() {
					if(lineList.size() > 0){
			    		lineList.clear();
			    		lineAdapter.notifyDataSetChanged();
			    	}
			    	loadMyLines();
				}
			});
    	}
    }

    private void initRecyclerView(){
    	lineList = new ArrayList<MyLineResponseParam>();
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// convert runs every time a row is bound, so each branch below sets both states
		// explicitly; otherwise a recycled row could keep the previous item's text or visibility.
		lineAdapter = new BaseQuickAdapter<MyLineResponseParam, BaseViewHolder>(R.layout.item_home_main, lineList) {
			@Override
			protected void convert(final BaseViewHolder helper, final MyLineResponseParam item) {
				if(editMode){
					helper.getView(R.id.item_num_tv).setVisibility(View.GONE);
					helper.getView(R.id.item_delete_tv).setVisibility(View.VISIBLE);
				} else {
					helper.getView(R.id.item_num_tv).setVisibility(View.VISIBLE);
					helper.getView(R.id.item_delete_tv).setVisibility(View.GONE);
				}
				
				// An empty origin or destination is shown as 全国 (nationwide). The item click
				// handler applies the same fallback.
				if(StringUtils.isEmpty(item.getOriginName())) {
					helper.setText(R.id.item_from_tv, "全国");
				} else {
					helper.setText(R.id.item_from_tv, item.getOriginName());
				}
				
				if(StringUtils.isEmpty(item.getDestinationName())) {
					helper.setText(R.id.item_to_tv, "全国");
				} else {
					helper.setText(R.id.item_to_tv, item.getDestinationName());
				}
				
				if(!StringUtils.isEmpty(item.getCarLongType())) {
					helper.setText(R.id.item_to_type, "(" + item.getCarLongType() + ")");
				} else {
					helper.setText(R.id.item_to_type, "");
				}
				
				// Appending "" turns the number into text; passing a bare int to setText would be
				// treated as a resource id.
				helper.setText(R.id.item_num_tv, item.getGoodsNum() + "");
				
				helper.getView(R.id.item_delete_tv).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Confirming closes and clears the helper's shared dialog first, then
						// deletes by the item's id and the row position it had when it was bound.
						UIDefaultDialogHelper.showDefaultAskAlert(getActivity(), "您是否确定要删除这条线路？", "确定", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UIDefaultDialogHelper.dialog.dismiss();
								UIDefaultDialogHelper.dialog = null;
								
								deleteLine(item.getId(), helper.getPosition());
							}
						});
					}
				});
			}
		};
		lineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
    		@Override
    		public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    			Bundle bundle = new Bundle();
    			// The line id and display names go to MyLineGoodsActivity, with 全国 standing in for
    			// empty names just as in the row text.
    			bundle.putString("lineId", lineList.get(position).getId());
    			
    			if(StringUtils.isEmpty(lineList.get(position).getOriginName())) {
    				bundle.putString("startName", "全国");
    			} else {
    				bundle.putString("startName", lineList.get(position).getOriginName());
    			}
    			if(StringUtils.isEmpty(lineList.get(position).getDestinationName())) {
    				bundle.putString("endName", "全国");
    			} else {
    				bundle.putString("endName", lineList.get(position).getDestinationName());
    			}
				openActivity(MyLineGoodsActivity.class, bundle);
    		}
        });
		
		// The footer is inflated without a parent, so its layout params are set here to make it
		// full width.
		View view = getLayoutInflater().inflate(
				R.layout.item_home_footer, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView addTv = (TextView) view.findViewById(R.id.item_footer_tv);
		
		addTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The limit of 10 matches the "/10" shown in the counter.
				if(lineList.size() >= 10){
					showToast("最多添加10条线路！");
				} else {
					openActivity(AddLineActivity.class);
				}
			}
		});
		
		lineAdapter.addFooterView(view);
		lineAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		recyclerView.setAdapter(lineAdapter);
    }
    
    // 提醒
    protected void updateRemind(){
    	UpdateUserInfoRequestObject object = new UpdateUserInfoRequestObject();
    	UpdateUserInfoRequestParam param = new UpdateUserInfoRequestParam();
    	
    	// The request carries the state being switched to. For example, with soundOn true it sends
    	// "1" (off); on success soundOn becomes false, the closed icons show, and remind 1 is
    	// stored. A failed request leaves the state and icons as they were.
    	if(!soundOn) {
    		param.setRemind("0");
		} else {
			param.setRemind("1");
		}
    	
    	object.setParam(param);
    	
    	showLoading();
    	httpTool.post(object, Apis.UPDATE_USER_INFO,
    			new HttpTool.HttpCallBack<UpdateUserInfoResponseObject>() {
    				@Override
    				public void onSuccess(UpdateUserInfoResponseObject obj) {
    					onRemindUpdated(obj);
    				}
    				
    				public void onRemindUpdated(UpdateUserInfoResponseObject resp){
    					hideLoading();
    					
    					soundOn = !soundOn;
    					
    					if(!soundOn) {
    						fhmSoundIconIv.setImageResource(R.drawable.voice_close);
    						fhmSoundIv.setImageResource(R.drawable.close);
    					} else {
    						fhmSoundIconIv.setImageResource(R.drawable.voice_open);
    						fhmSoundIv.setImageResource(R.drawable.open);
    					}
    					
    					if(soundOn)
    						App.getLoginResponse().setRemind(0);
    					else
    						App.getLoginResponse().setRemind(1);
    					
    					// Saving keeps the stored login response in line with the new remind
    					// value, which initData reads.
    					UserCache.save(App.getLoginResponse());
    				}
    				@Override
    				public void onError(String errorMsg, String errorCode) {
    					hideLoading();
    					showToast(errorMsg);
    				}
    			});
    }
    
    // 我的线路
    protected void loadMyLines(){
    	MyLineRequestObject myLineRequestObject = new MyLineRequestObject();
    	// This reads the user id straight from the login response. The shown callers reach this
    	// only after a login response exists.
    	myLineRequestObject.setParam(new MyLineRequestParam(App.getLoginResponse().getUserId()));
    	
    	showLoading();
    	httpTool.post(myLineRequestObject, Apis.MYLINE,
    			new HttpTool.HttpCallBack<MyLineResponseObject>() {
					@Override
					public void onSuccess(MyLineResponseObject obj) {
						onMyLinesLoaded(obj);
					}

					public void onMyLinesLoaded(MyLineResponseObject resp) {
						hideLoading();
						// The spinner is stopped on both success and error, so a failed pull does
						// not leave it spinning.
						if(refresh_layout.isRefreshing()){
	    					refresh_layout.setRefreshing(false);
	    				}
						// A null record list leaves the current rows and counter as they are.
						// Otherwise the rows are replaced and the counter updated; for example, 3
						// lines gives 我的线路（3/10）.
						if(resp.getRecordList() != null){
			    			if(lineList.size() > 0){
			    	    		lineList.clear();
			    	    		lineAdapter.notifyDataSetChanged();
			    	    	}
		    				lineList.addAll(resp.getRecordList());
		    				lineAdapter.notifyDataSetChanged();
		    				
		        			fhmMylineTv.setText("我的线路（" + lineList.size() + "/10）");
		    			}
					}

					@Override
					public void onError(String errorMsg, String errorCode) {
						hideLoading();
						if(refresh_layout.isRefreshing()){
	    					refresh_layout.setRefreshing(false);
	    				}
						showToast(errorMsg);
					}
				});
    }
    
    // 删除一条线路
    protected void deleteLine(String id, final int position){
    	// The row is removed locally only after the server succeeds, using the position captured
    	// when the delete was confirmed; there is no reload.
    	DeleteLineRequestObject object = new DeleteLineRequestObject();
		DeleteLineRequestParam param = new DeleteLineRequestParam(id);
		object.setParam(param);
		
		showLoading();
		httpTool.post(object, Apis.DELETE_MYLINE,
				new HttpTool.HttpCallBack<MyLineResponseObject>() {
					@Override
					public void onSuccess(MyLineResponseObject obj) {
						onLineDeleted(obj);
					}
					
					public void onLineDeleted(MyLineResponseObject resp){
						hideLoading();
						
						lineList.remove(position);
		    			lineAdapter.notifyDataSetChanged();
		    			
		    			fhmMylineTv.setText("我的线路（" + lineList.size() + "/10）");
					}
					@Override
					public void onError(String errorMsg, String errorCode) {
						hideLoading();
						showToast(errorMsg);
					}
				});
    }
    /**
     * The ids here are the same ones the binder attaches listeners to.
     */
    @OnClick({R.id.fhm_bj_tv, R.id.fhm_history_tv, R.id.fhm_message_iv, R.id.fhm_sound_iv,
    	R.id.fsm_custservice_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fhm_bj_tv:
            	// The button shows what the next tap will do: entering edit mode shows 取消编辑
            	// (cancel edit), leaving it shows 编辑. Refreshing the adapter rebinds every row in
            	// the new mode.
            	if(editMode) {
            		fhmBjTv.setText("编辑");
            	} else {
            		fhmBjTv.setText("取消编辑");
            	}
            	editMode=!editMode;
            	lineAdapter.notifyDataSetChanged();
                break;
            case R.id.fhm_history_tv:
                openActivity(MyGoodsHistoryActivity.class);
                break;
            case R.id.fhm_message_iv:
            	openActivity(MessageActivity.class);
                break;
            case R.id.fhm_sound_iv:
            	updateRemind();
            	break;
            case R.id.fsm_custservice_iv:
            	// The dialog offers a single choice, so any pick continues to the call.
            	List<String> items = new ArrayList<String>();
	        	items.add("您要联系客服吗？");
	        	
	     		UIDefaultDialogHelper.showDefaultChoose(
	     				getActivity(),items,new UIChooseDialog.ClickListener() {
	     					@Override
	     					public void onClicked(String value) {
	     						// An empty cache is loaded first, and the call is placed from the
	     						// load callback. Otherwise the cached SERVICE_PHONE is dialed, or
	     						// a toast shows if it is missing. ACTION_DIAL only opens the
	     						// dialer with the number filled in.
	     						if(BaseApp.getCache().size() <= 0) {
	     							loadDictionary();
	     						} else {
	     							if(StringUtils.isEmpty(BaseApp.getCache().get("SERVICE_PHONE"))){
	     								showToast("暂无客服电话");
	     								return;
	     							}
	     							
	         						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BaseApp.getCache().get("SERVICE_PHONE")));
	         						startActivity(intent);
	     						}
	     					}
	     				});
            	
            	break;
        }
    }
    
    //加载字典信息
    private void loadDictionary(){
    	showLoading();
    	AppDicInfoParam param = new AppDicInfoParam();
    	param.setRequestType(requestType);
    	
    	AppDicInfoRequestObject object = new AppDicInfoRequestObject();
    	object.setParam(param);
    	
    	httpTool.post(object, Apis.DATA_INDEX, new HttpTool.HttpCallBack<DataIndexResponseObject>() {
			@Override
			public void onSuccess(DataIndexResponseObject obj) {
				onDictLoaded(obj);
			}
			
			public void onDictLoaded(DataIndexResponseObject resp){
				hideLoading();
				
				// The cache is emptied and rebuilt from the response, with each entry's name as
				// key and its content as value.
				App.getCache().clear();
    			for(DataIndexResponseParam param : resp.getDataList()){
    				App.getCache().put(param.getName(), param.getContent());
    			}
    			// loaded for the customer-service call, which goes on now
    			if(!StringUtils.isEmpty(BaseApp.getCache().get("SERVICE_PHONE"))){
    				// If the loaded data has no SERVICE_PHONE, nothing more happens here; no toast
    				// is shown, unlike the cached path.
    				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BaseApp.getCache().get("SERVICE_PHONE"))));
    			}
			}
			@Override
			public void onError(String errorMsg, String errorCode) {
				// On failure the loading indicator is hidden and the server's message is shown;
				// the cache is not touched.
				hideLoading();
				showToast(errorMsg);
			}
		});
    }
}
