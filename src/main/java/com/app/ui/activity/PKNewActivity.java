/*
 * Batch greeting screen: shows the users from the application's shared list as a grid of head
 * images. A tap on the pulsing button sends one BatchSayHelloRequest with their ids and distances.
 * onCreate reads the list before initView binds the grid. getUserIds fills the ids and
 * listDistance in matching order just before requestBatchSayHello sends both. A successful
 * response clears the shared list, shows a toast and finishes the screen; onDestroy clears the
 * shared list as well.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.AppAnim;
import com.app.BCApplication;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.model.UserBase;
import com.app.model.request.BatchSayHelloRequest;
import com.app.model.response.BatchSayHelloResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.OnKeyHelloAdapter;
import com.app.widget.ReleaseThemeImageGridView;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;

import java.util.ArrayList;

//用于一键打招呼的类
public class PKNewActivity extends BCBaseActivity implements HttpCallback{

	private ArrayList<UserBase> onKeyHelloLists;
    /**
     * Distances that match the id list index for index. Every getUserIds call rebuilds it.
     */
    public ArrayList<String> listDistance=new ArrayList<String>();
	
    private TextView tv_onkey_hello;
    private ReleaseThemeImageGridView grid_onkey_image;
	private OnKeyHelloAdapter onKeyHelloAdapter;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setIsInitViewShowMenu(false);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.pk_new_layout);
		onKeyHelloLists = BCApplication.getInstance().getOnKeyHelloList();
		initView();
	}
	
    protected void onDestroy() {
		super.onDestroy();
		// Clears the application's shared list so that a later screen does not read this set of
		// users.
		BCApplication.getInstance().setOnKeyHelloList((ArrayList<UserBase>)null);
	}
   
    private void initView () {
    	tv_onkey_hello = (TextView) findViewById(ResourceIds.tv_onkey_hello);
    	tv_onkey_hello.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				batchSayHello(onKeyHelloLists);
			}
		});
    	Animation animation= AnimationUtils.loadAnimation(PKNewActivity.this, AppAnim.head_scale);
    	// REVERSE only takes effect if the animation resource sets a repeat count.
    	animation.setRepeatMode(Animation.REVERSE);
    	tv_onkey_hello.startAnimation(animation);
    	grid_onkey_image = (ReleaseThemeImageGridView) findViewById(ResourceIds.grid_onkey_image);
    	// The grid is filled only when the list has entries.
    	if (onKeyHelloLists != null && onKeyHelloLists.size() != 0) {
			setImage();
		}
    }
    
    @Override
	public boolean onTouchEvent(MotionEvent event) {
    	// Consumes every down touch that no view handled, so taps on empty areas do nothing.
    	if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		}
		return super.onTouchEvent(event);
	}
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back key presses are consumed here and never reach the default back handling. Other keys
    	// return false without calling super.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		
    		return true;
		}
    	return false;
    }
    /**
     * 一键问候
     * @param onKeyHelloLists
     */
    private void batchSayHello(ArrayList<UserBase> onKeyHelloLists) {
		// A null or empty list sends nothing.
		if (onKeyHelloLists == null || onKeyHelloLists.size() == 0) {
			return;
		}
		ArrayList<String> ids = getUserIds(onKeyHelloLists);
		requestBatchSayHello(ids);
	}


	private ArrayList<String> getUserIds(ArrayList<UserBase> users) {
		ArrayList<String> ids = new ArrayList<String>();
		listDistance = new ArrayList<String>();
		if (users != null) {
			// Null users are skipped in both lists, which keeps ids and distances aligned. For
			// example, [A, null, B] gives ids [A.id, B.id] and distances [A.distance, B.distance].
			for (UserBase user : users) {
				if (user != null) {

		            listDistance.add(user.getDistance());  //距离
					ids.add(user.getId());
				}
			}
		}
		return ids;
	}

	
	/**
	 * 请求一键问候
	 * @param ids
	 */
	private void requestBatchSayHello(ArrayList<String> ids) {
		// 3 is passed as it stands. The ids and listDistance must come from the same getUserIds
		// call so their indexes match.
		BatchSayHelloRequest request = new BatchSayHelloRequest(3, ids,listDistance);
		RequestManager.getInstance().sendRequest(request, BatchSayHelloResponse.class, this);
	}

       //显示要问候的人的头像
	   private void setImage() {
		   // Any exception while filling the grid finishes the activity.
		   try {
			   if (onKeyHelloAdapter == null) {
				   onKeyHelloAdapter = new OnKeyHelloAdapter(this);
			   }
			   grid_onkey_image.setAdapter(onKeyHelloAdapter);

			   grid_onkey_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				   @Override
				   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				   }
			   });

			   // The adapter is cleared first and then filled only when the list is non-empty.
			   onKeyHelloAdapter.clearData();
			   if (onKeyHelloLists != null && onKeyHelloLists.size() != 0) {
				   onKeyHelloAdapter.setData(onKeyHelloLists);
				   onKeyHelloAdapter.notifyDataSetChanged();
			   }
		   }catch (Exception e){
			   finish();
		   }

		}

	@Override
	public void onFailure(String apiName, Throwable t, int errorNo,
			String strMsg) {
		// Only failures of the batch request are handled: the dialog is closed and a failure toast
		// is shown.
		if ("/msg/batchSayHello".equals(apiName)) {  //同时给多个人打招呼
			dismissLoadingDialog();
			ToastUtil.show("" + getString(StringRes.str_one_click_hello_is_fail));
		}
	}
	
	
	@Override
	public void onResponeStart(String apiName) {
		if ("/msg/batchSayHello".equals(apiName)) {
			showLoadingDialog("");
		}
	}
	
	@Override
	public void onSuccess(String apiName, Object obj) {
		dismissLoadingDialog();
		if ("/msg/batchSayHello".equals(apiName)) {
			// A null response returns and leaves the screen open. Otherwise the shared list is
			// cleared and the activity finishes.
			BatchSayHelloResponse response = (BatchSayHelloResponse) obj;
			if (response == null) {
				return;
			}
			BCApplication.getInstance().setOnKeyHelloList((ArrayList<UserBase>)null);
			ToastUtil.show("" + getString(StringRes.str_one_click_hello_is_successful));
			this.finish();
		}
	}

	@Override
	public void onLoading(String apiName, long count, long current) {
		
		
	}
}
