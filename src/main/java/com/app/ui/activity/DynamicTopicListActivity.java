/*
 * Shows the posts of one topic, given as the "topicId" extra, in a pull-to-refresh list, and lets
 * a post be opened or liked. onCreate reads the id, builds the action bar and list, and calls
 * getDynamicList, which asks for page 1 with up to PAGE_SIZE posts; onRefresh repeats that
 * request. Item taps open DynamicInfoActivity with the post's id. A click whose view has the like
 * id stores its tagged DynamicTopic in dynamicTopicZan and sends a praise request. onSuccess
 * dispatches on the api name: a list response fills the adapter or puts a message in
 * tv_dynamic_topic_des in place of the list, and a praise response changes the stored post's count
 * and like state.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import analytics.event.agent.Analytics;

import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.DynamicTopic;
import com.app.model.request.DynamicCommentRequest;
import com.app.model.request.DynamicListRequest;
import com.app.model.request.DynamicPraiseRequest;
import com.app.model.response.DynamicCommentResponse;
import com.app.model.response.DynamicListResponse;
import com.app.model.response.DynamicPraiseResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.DynamicTopicListAdapter;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.date.DateUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.ui.fragment.ActionBarFragment;
import com.base.widget.LoadingDialog;
import com.base.widget.pullrefresh.TowHeadRefreshListView;

import java.util.List;

public class DynamicTopicListActivity extends BCBaseActivity implements View.OnClickListener,HttpCallback,TowHeadRefreshListView.RefreshListener{
	/**
	 * After a load ends, either this list or tv_dynamic_topic_des is visible, never both.
	 */
	private TowHeadRefreshListView dynamic_topic_listview;
	private TextView tv_dynamic_topic_des;
	
	private DynamicTopicListAdapter dynamicTopicListAdapter;
	/**
	 * Kept as a field so onSuccess can retitle the bar with the first post's topic title.
	 */
	ActionBarFragment actionBarFragment;
	/**
	 * Pull-load is disabled, so the whole topic comes back as one page of at most 300 posts.
	 */
	private final int PAGE_SIZE=300;
	
	/**
	 * The post from the most recent like tap; the praise response is applied to whatever this
	 * holds when it arrives, so a second tap before the reply makes the reply update the newer
	 * post.
	 */
	private DynamicTopic dynamicTopicZan;
	private DynamicTopic dynamicTopicComment;
	
	private String topicId;
	
	/**
	 * 初始化动态
	 */
	private void getDynamicList(){
		// With no topic id no request is sent, so no dialog appears and the list stays empty.
		if(UrlUtils.isBlank( topicId)){
			return;
		}
		// Always page 1, so every load replaces the whole list.
		DynamicListRequest dynamicListRequest=new DynamicListRequest(1, PAGE_SIZE,topicId);
		RequestManager.instance().send(dynamicListRequest,DynamicListResponse.class, this);
	}
	
	/**
	 * 点赞
	 * @param tweetId
	 */
	private void doDynamicPraise(String tweetId){
		DynamicPraiseRequest dynamicPraiseRequest=new DynamicPraiseRequest(tweetId);
		RequestManager.instance().send(dynamicPraiseRequest,DynamicPraiseResponse.class, this);
	}
	
	/**
	 * 评论
	 * @param tweetId
	 */
	private void doDynamicComment(String tweetId,String dynamicCommentContent){
		DynamicCommentRequest commentRequest=new DynamicCommentRequest(tweetId,dynamicCommentContent);
		RequestManager.instance().send(commentRequest,DynamicCommentResponse.class, this);
	}
	
	/**
	 * 初始化标题栏
	 */
	private void initActionBarView() {
		actionBarFragment = ((ActionBarFragment) getSupportFragmentManager()
				.findFragmentById(ResourceIds.action_bar_fragment));
		actionBarFragment.setRightVisibility(View.GONE);
		actionBarFragment.setTitle(""+getString(StringRes.str_subject_dynamic));
		actionBarFragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
			@Override
			public void onClick(View v) {
				Analytics.onEvent(mContext, "btnBack");
				finish();
			}
		});
	}
	
	private void initView() {
		dynamic_topic_listview=(TowHeadRefreshListView) findViewById(ResourceIds.dynamic_topic_listview);
		tv_dynamic_topic_des=(TextView) findViewById(ResourceIds.tv_dynamic_topic_des);
    	tv_dynamic_topic_des.setOnClickListener(this);
		
		dynamic_topic_listview.setPullRefreshEnable(true);
	 	dynamic_topic_listview.setPullLoadEnable(false);
	 	dynamic_topic_listview.setXListViewListener(this);
	 	// Stamped once with the current time when the view is built.
	 	dynamic_topic_listview.setRefreshTime(DateUtil.format("yyyy-MM-dd HH:mm"));
	 	
	 	if (dynamicTopicListAdapter == null) {
	 		dynamicTopicListAdapter = new DynamicTopicListAdapter(DynamicTopicListActivity.this);
		}
		dynamic_topic_listview.setAdapter(dynamicTopicListAdapter);
		dynamic_topic_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				Analytics.onEvent(mContext, "listItemClick");
				DynamicTopic dynamicTopic = null;
				try {
					// A view without a ViewHolder tag throws here (a null tag or a different
					// type); the catch turns that into null and the tap is ignored.
					dynamicTopic = ((DynamicTopicListAdapter.ViewHolder) view
							.getTag()).dynamicTopic;
				} catch (Exception ex) {
					dynamicTopic = null;
				}
				if (dynamicTopic == null) {
					return;
				}
				Intent intent=new Intent(mContext,DynamicInfoActivity.class);
				intent.putExtra("dynamicId", dynamicTopic.getDynamicId());
				startActivity(intent);
			}
		});
	}		
	
	@Override
	public void onClick(View v) {
		if(v.getId()==ResourceIds.tv_dynamic_topic_des){
		}else if(v.getId()==ResourceIds.iv_dynamic_topic_item_zan){
			// The post travels as the view's tag; a null tag sends no praise request.
			dynamicTopicZan  =(DynamicTopic)v.getTag();
			if(dynamicTopicZan!=null){
				doDynamicPraise(dynamicTopicZan.getDynamicId());
			}
		}else if(v.getId()==ResourceIds.iv_dynamic_topic_item_comment){
			dynamicTopicComment=(DynamicTopic)v.getTag();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setIsInitViewShowMenu(false);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dynamic_topic_list_layout);
		// Read before getDynamicList, which returns early when the id is blank.
		topicId=getIntent().getStringExtra("topicId");
		initActionBarView();
		initView();
		getDynamicList();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
		// A failed list load stops the pull spinner and shows the network message where the list
		// was.
		if ("/dynamic/getDynamicList".equals(apiName)){
			ToastUtil.show(""+getString(StringRes.str_network_b));
			dynamic_topic_listview.stopRefresh();
			dynamic_topic_listview.setVisibility(View.GONE);
			tv_dynamic_topic_des.setVisibility(View.VISIBLE);
			tv_dynamic_topic_des.setText(""+getString(StringRes.str_network_b));
		}else if ("/dynamic/praiseDynamic".equals(apiName)){
			ToastUtil.show(""+getString(StringRes.str_network_b));
		}else if ("/dynamic/commentDynamic".equals(apiName)){
			// Comment failures use a different message from list and praise failures.
			ToastUtil.show(""+getString(StringRes.str_nearby_hint));
		}
		// The dialog is dismissed for every api name, including ones not handled above.
		dismissLoadingDialog();
	}


	@Override
	public void onResponeStart(final String apiName) {
		// All three requests show the same dialog; for any other api name, back-cancel is only
		// wired if a dialog already exists.
		if ("/dynamic/getDynamicList".equals(apiName)){
			showLoadingDialog("");
		}else if ("/dynamic/praiseDynamic".equals(apiName)){
			showLoadingDialog("");
		}else if ("/dynamic/commentDynamic".equals(apiName)){
			showLoadingDialog("");
		}
		LoadingDialog loadingDialog = getLoadingDialog();
		if (loadingDialog != null) {
			loadingDialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {
				@Override
				public void onBackCancel(DialogInterface dialog) {
					RequestManager.instance().cancel(DynamicTopicListActivity.this, apiName);
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onLoading(String apiName, long count, long current) {
	}

	@Override
	public void onSuccess(String apiName, Object obj) {
		// Dismissed before the finishing check so the dialog never outlives the screen.
		dismissLoadingDialog();
		if (isFinishing()) {
			return;
		}
		// Stops the pull spinner for every api name, not only for the list request.
		dynamic_topic_listview.stopRefresh();
		if("/dynamic/getDynamicList".equals(apiName)){
			if (obj != null && obj instanceof DynamicListResponse) {
				DynamicListResponse response = (DynamicListResponse) obj;
				if(response!=null){
					// Cleared first, so an empty list response leaves the adapter empty before the
					// message is shown.
					dynamicTopicListAdapter.clearData();
					List<DynamicTopic> dynamicTopicList=response.getDynamicList();
					if(dynamicTopicList!=null&&dynamicTopicList.size()!=0){
						Logger.debug("Test", "11111111:"+dynamicTopicList.size());
						// The bar title becomes the topic title of the first post.
						actionBarFragment.setTitle(dynamicTopicList.get(0).getTopicTitle());
						dynamicTopicListAdapter.setData(dynamicTopicList);
						dynamicTopicListAdapter.notifyDataSetChanged();
						dynamic_topic_listview.setVisibility(View.VISIBLE);
						tv_dynamic_topic_des.setVisibility(View.GONE);
					}else{
						tv_dynamic_topic_des.setText(""+getString(StringRes.str_topic_has_not_been_dynamic));
						tv_dynamic_topic_des.setVisibility(View.VISIBLE);
						dynamic_topic_listview.setVisibility(View.GONE);
					}
				}else{
					tv_dynamic_topic_des.setText(getString(StringRes.str_net_error_try_again));
					tv_dynamic_topic_des.setVisibility(View.VISIBLE);
					dynamic_topic_listview.setVisibility(View.GONE);
				}
			}else{//数据有误
				tv_dynamic_topic_des.setText(getString(StringRes.str_net_error_try_again));
				tv_dynamic_topic_des.setVisibility(View.VISIBLE);
				dynamic_topic_listview.setVisibility(View.GONE);
			}
		}else if("/dynamic/praiseDynamic".equals(apiName)){
			if (obj != null && obj instanceof DynamicPraiseResponse) {
				DynamicPraiseResponse response = (DynamicPraiseResponse) obj;
				if(response!=null){
					int isSucceed=response.getIsSucceed();
					// 1 means liked and 2 means unliked. For example, a count of 5 with code 1
					// becomes 6 with isPraise 1, and a count of 0 with code 2 gives temp -1, which
					// is clamped to 0 with isPraise 0.
					if(isSucceed==1||isSucceed==2){
						int praiseNumber=dynamicTopicZan.getPraiseCount();
						if(isSucceed==2){
							int temp=praiseNumber-1;
							if(temp<0){
								dynamicTopicZan.setPraiseCount(0);
							}else{
								dynamicTopicZan.setPraiseCount(temp);
							}
							dynamicTopicZan.setIsPraise(0);
						}else{
							dynamicTopicZan.setPraiseCount(praiseNumber+1);
							dynamicTopicZan.setIsPraise(1);
						}
						// The adapter's copy is updated first, then the list is redrawn.
						dynamicTopicListAdapter.updateDynamicTopicZan(dynamicTopicZan);
						dynamicTopicListAdapter.notifyDataSetChanged();
						ToastUtil.show(response.getMsg());
					}else{
						// Any other code leaves the count and like state as they were.
						ToastUtil.show(""+getString(StringRes.str_network_b));
					}
				}else{
					ToastUtil.show(""+getString(StringRes.str_network_b));
				}
			}else{
				ToastUtil.show(""+getString(StringRes.str_network_b));
			}
		}else if("/dynamic/commentDynamic".equals(apiName)){
			if (obj != null && obj instanceof DynamicCommentResponse) {
				DynamicCommentResponse response = (DynamicCommentResponse) obj;
				if(response!=null){
					int isSucceed=response.getIsSucceed();
					// The server's message is shown whatever the result code is.
					ToastUtil.show(response.getMsg());
				}
			}
		}
	}

	@Override
	public void onLoadMore() {
		//加载更多
		if(ToastUtil.isFastClick(500)){
			return;
		}
	}

	@Override
	public void onRefresh() {//刷新
		// A refresh within 1000 ms of the previous one is dropped: it does not reload and ends the refresh.
		if(ToastUtil.isFastClick(1000)){
			dynamic_topic_listview.stopRefresh();
			return;
		}
		// A reload runs the same page-1 request as onCreate; onSuccess or onFailure then stops the
		// refresh.
		getDynamicList();
	}
}
