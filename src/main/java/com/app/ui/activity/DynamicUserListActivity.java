/*
 * Shows one user's dynamic posts, chosen by the "uid" intent extra, in a pull-to-refresh list, and
 * lets the user praise a post from its row. onCreate binds the views and sends the first list
 * request. Every request goes through RequestManager with this activity as HttpCallback, and
 * onResponeStart, onSuccess and onFailure branch on the command path to tell the list, praise and
 * comment replies apart. The list reply refills the adapter or swaps the list for the description
 * text, which reloads the list when tapped. A praise tap stores its post in dynamicTopicZan, which
 * blocks further praise taps until a success, a failure or a back-cancel clears it.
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
import com.app.model.request.DynamicPraiseRequest;
import com.app.model.request.DynamicUserListRequest;
import com.app.model.response.DynamicCommentResponse;
import com.app.model.response.DynamicPraiseResponse;
import com.app.model.response.DynamicListResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.DynamicUserListAdapter;
import com.base.util.ToastUtil;
import com.base.util.date.DateUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.ui.fragment.ActionBarFragment;
import com.base.widget.LoadingDialog;
import com.base.widget.pullrefresh.TowHeadRefreshListView;

import java.util.List;

public class DynamicUserListActivity extends BCBaseActivity implements View.OnClickListener, HttpCallback,TowHeadRefreshListView.RefreshListener{

	ActionBarFragment actionBarFragment;
	private TowHeadRefreshListView dynamic_topic_listview;
	private DynamicUserListAdapter dynamicTopicListAdapter;
	
	private String uid;
	/**
	 * Non-null only while a praise request is in flight; onSuccess changes this same object's
	 * count and praise flag in place.
	 */
	private DynamicTopic dynamicTopicZan;//点击的赞Item
	private DynamicTopic dynamicTopicComment;//点击的评论Item
	
	/**
	 * Serves both as the empty or error message and as a retry button, since onClick reloads the
	 * list when it is tapped.
	 */
	private TextView tv_dynamic_topic_des; 

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setIsInitViewShowMenu(false);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dynamic_topic_list_layout);
		// Without this extra uid is null, and getDynamicUserList then only stops the refresh and
		// sends no request.
		uid = getIntent().getStringExtra("uid");
		initActionBarView();
		initView();
		getDynamicUserList();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initActionBarView() {
		actionBarFragment = (ActionBarFragment)getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);
		actionBarFragment.setRightVisibility(View.GONE);
		actionBarFragment.setTitle("" + getString(StringRes.str_dynamic_condition));
		actionBarFragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
			@Override
			public void onClick(View v) {
				Analytics.onEvent(mContext, "btnBack");
				DynamicUserListActivity.this.finish();
			}
		});
	}
	
	private void initView() {
		dynamic_topic_listview = (TowHeadRefreshListView) findViewById(ResourceIds.dynamic_topic_listview);
		tv_dynamic_topic_des = (TextView) findViewById(ResourceIds.tv_dynamic_topic_des);
		tv_dynamic_topic_des.setOnClickListener(this);
		// Only pull-to-refresh is switched on; loading further pages is turned off.
		dynamic_topic_listview.setPullRefreshEnable(true);
		dynamic_topic_listview.setPullLoadEnable(false);
		dynamic_topic_listview.setXListViewListener(this);
		dynamic_topic_listview.setRefreshTime(DateUtil.formatNow("yyyy-MM-dd HH:mm"));
		// The adapter is built once and kept, so later list replies refill it through clearData
		// and setData rather than replacing it.
		if (dynamicTopicListAdapter == null) {
			dynamicTopicListAdapter = new DynamicUserListAdapter(this);
		}
		dynamic_topic_listview.setAdapter(dynamicTopicListAdapter);
		
		dynamic_topic_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				DynamicTopic dynamicTopic = null;
				// Rows are expected to carry a DynamicUserListAdapter.ViewHolder as their tag. A
				// null or other tag throws here, the exception is swallowed, and the click is
				// ignored because dynamicTopic stays null.
				try {
					DynamicUserListAdapter.ViewHolder holder = (DynamicUserListAdapter.ViewHolder) view
							.getTag();
					dynamicTopic = holder.dynamicTopic;
				} catch (Exception e) {
				}
				if (dynamicTopic == null) {
					return;
				}

				// The detail screen receives only the post id, under the "dynamicId" extra.
				Intent intent = new Intent(mContext,DynamicInfoActivity.class);
				intent.putExtra("dynamicId", dynamicTopic.getDynamicId());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.tv_dynamic_topic_des) {
			getDynamicUserList();
		} else if (id == ResourceIds.iv_dynamic_topic_item_zan) {
			// The icon carries its DynamicTopic as the tag. It is kept so onSuccess updates that
			// same object, and a second tap before the reply is ignored.
			DynamicTopic tag = (DynamicTopic) v.getTag();
			if (dynamicTopicZan != null) {
				return;
			}
			dynamicTopicZan = tag;
			// An icon with no tag leaves dynamicTopicZan null, so no request is sent and the next
			// tap is still accepted.
			if (dynamicTopicZan != null) {
				String dynamicId = dynamicTopicZan.getDynamicId();
				doDynamicPraise(dynamicId);
			}
		} else if (id == ResourceIds.iv_dynamic_topic_item_comment) {
			// This only records the tapped post; no comment request is sent from this handler.
			dynamicTopicComment = (DynamicTopic) v.getTag();
		}
	}
	
	private void getDynamicUserList() {
		if(UrlUtils.isBlank(uid)){
			dynamic_topic_listview.stopRefresh();
			return;
		}
		// The reply comes back through onResponeStart and then onSuccess or onFailure, with the
		// command "/dynamic/getUserDynamicList".
		RequestManager.instance().request(new DynamicUserListRequest(uid), DynamicListResponse.class, this);
	}

	private void doDynamicPraise(String dynamicId) {
		RequestManager.instance().request(new DynamicPraiseRequest(dynamicId), DynamicPraiseResponse.class, this);
	}
	
	private void doDynamicComment(String dynamicId, String commentContent){
		RequestManager.instance().request(new DynamicCommentRequest(dynamicId, commentContent),DynamicCommentResponse.class, this);
	}
	
	@Override
	public void onFailure(String cmd, Throwable error, int statusCode,String errorDescr) {
		// A failed list load hides the list and puts the network message in the description view,
		// so tapping that view retries.
		if ("/dynamic/getUserDynamicList".equals(cmd)) {
			ToastUtil.show("" + getString(StringRes.str_network_b));
			dynamic_topic_listview.stopRefresh();
			dynamic_topic_listview.setVisibility(View.GONE);
			tv_dynamic_topic_des.setVisibility(View.VISIBLE);
			tv_dynamic_topic_des.setText("" + getString(StringRes.str_network_b));
		} else if ("/dynamic/praiseDynamic".equals(cmd)) {
			// Clearing the guard lets the user tap praise again after a failed request.
			dynamicTopicZan = null;
			ToastUtil.show("" + getString(StringRes.str_network_b));
		} else if ("/dynamic/commentDynamic".equals(cmd)) {
			ToastUtil.show("" + getString(StringRes.str_nearby_hint));
		}
		// The loading dialog is dismissed for every command, including ones not matched above.
		dismissLoadingDialog();
	}

	@Override
	public void onLoading(String apiName, long count, long current) {}

	@Override
	public void onResponeStart(final String apiName) {
		if ("/dynamic/getUserDynamicList".equals(apiName)) {
			showLoadingDialog("");
		} else if ("/dynamic/praiseDynamic".equals(apiName)) {
			showLoadingDialog("");
		} else if ("/dynamic/commentDynamic".equals(apiName)) {
			showLoadingDialog("");
		}
		
		// The dialog shown above gets a back-cancel hook that cancels this command's request. For
		// praise, the hook also clears dynamicTopicZan so the praise icon responds again.
		LoadingDialog d = getLoadingDialog();
		if (d != null) {
			d.setBackCancelListener(new LoadingDialog.BackCancelListener() {
						@Override
						public void onBackCancel(DialogInterface dialog) {
							if ("/dynamic/praiseDynamic".equals(apiName)) {
								dynamicTopicZan = null;
							}
							RequestManager.instance().cancelRequest(
									DynamicUserListActivity.this, apiName);
						}
					});
		}
	}

	@Override
	public void onSuccess(String cmd, final Object data) {
		dismissLoadingDialog();

		// The dialog is dismissed before this check, so it is closed even when the activity is
		// finishing and the rest is skipped.
		if (isFinishing()) {
			return;
		}
		// The refresh is stopped for every command, not only for the list reload.
		dynamic_topic_listview.stopRefresh();
		if ("/dynamic/getUserDynamicList".equals(cmd)) {
			if (data != null && data instanceof DynamicListResponse) {
				DynamicListResponse response = (DynamicListResponse) data;
				if (response != null) {
					// Old rows are dropped before the new list is checked, so an empty reply
					// leaves the adapter empty as well as hidden.
					dynamicTopicListAdapter.clearData();
					List<DynamicTopic> dynamicTopics = response.getDynamicList();
					// A null or empty list clears the description text and shows that view in
					// place of the list.
					if(dynamicTopics == null || dynamicTopics.size() == 0){
						tv_dynamic_topic_des.setText("");
						tv_dynamic_topic_des.setVisibility(View.VISIBLE);
						dynamic_topic_listview.setVisibility(View.GONE);
						return;
					}
					dynamicTopicListAdapter.setData(dynamicTopics);
					dynamicTopicListAdapter.notifyDataSetChanged();
					dynamic_topic_listview.setVisibility(View.VISIBLE);
					tv_dynamic_topic_des.setVisibility(View.GONE);
				} else {
					tv_dynamic_topic_des.setText(getString(StringRes.str_net_error_try_again));
					tv_dynamic_topic_des.setVisibility(View.VISIBLE);
					dynamic_topic_listview.setVisibility(View.GONE);
				}
			} else {
				tv_dynamic_topic_des.setText(getString(StringRes.str_net_error_try_again));
				tv_dynamic_topic_des.setVisibility(View.VISIBLE);
				dynamic_topic_listview.setVisibility(View.GONE);
			}
			return;
		} else if ("/dynamic/praiseDynamic".equals(cmd)) {
			if (data != null && data instanceof DynamicPraiseResponse) {
				DynamicPraiseResponse response = (DynamicPraiseResponse) data;
				if (response != null) {
					int isSucceed = response.getIsSucceed();
					// Reply 1 counts as a new praise and 2 as a removed one. Any other value, or
					// no stored post, only shows the network message. Example: a count of 4 with
					// reply 1 becomes 5 with isPraise 1; a count of 0 with reply 2 gives -1, which
					// is clamped to 0, with isPraise 0.
					if ((isSucceed == 1 || isSucceed == 2) && dynamicTopicZan != null) {
						int praiseCount = dynamicTopicZan.getPraiseCount();
						if (isSucceed == 2) {
							praiseCount = praiseCount - 1;
							if (praiseCount < 0) {
								dynamicTopicZan.setPraiseCount(0);
							} else {
								dynamicTopicZan.setPraiseCount(praiseCount);
							}
							dynamicTopicZan.setIsPraise(0);
						} else {
							praiseCount = praiseCount + 1;
							dynamicTopicZan.setPraiseCount(praiseCount);
							dynamicTopicZan.setIsPraise(1);
						}
						// The adapter is handed the changed post and redrawn, so the row shows the
						// new count.
						dynamicTopicListAdapter.updateDynamicTopicZan(dynamicTopicZan);
						dynamicTopicListAdapter.notifyDataSetChanged();
						ToastUtil.show(response.getMsg());
						
					} else {
						ToastUtil.show("" + getString(StringRes.str_network_b));
					}
				} else {
					ToastUtil.show("" + getString(StringRes.str_network_b));
				}
			} else {
				ToastUtil.show("" + getString(StringRes.str_network_b));
			}
			// This is reached on every praise reply, so the next praise tap is accepted whatever
			// the outcome.
			dynamicTopicZan = null;
		} else if ("/dynamic/commentDynamic".equals(cmd)) {
			if (data != null && data instanceof DynamicCommentResponse) {
				DynamicCommentResponse response = (DynamicCommentResponse) data;
				if (response != null) {
					// Only the server message is shown for a comment reply.
					response.getIsSucceed();
					ToastUtil.show(response.getMsg());
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		// A pull that isFastClick(1000L) rejects sends no request and ends the refresh.
		if (!ToastUtil.isFastClick(1000L)) {
			getDynamicUserList();
		} else {
			dynamic_topic_listview.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		ToastUtil.isFastClick(500L);
	}
	
}
