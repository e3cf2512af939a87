/*
 * Shows a pull-to-refresh list of topics fetched page by page; tapping a row opens
 * DynamicTopicListActivity with that topic's id. getTopicList sends a request with this activity
 * as the HTTP callback. onResponeStart shows a loading dialog only while the list is empty, and
 * onSuccess appends each non-empty page, advances pageNum and enables load-more only after a full
 * page. Refresh and the error text both restart at page 1, and page 1 replaces the list. Empty,
 * null or failed responses show a toast when rows exist, otherwise the error text replaces the
 * list.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.event.agent.Analytics;

import com.app.DrawableRes;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.model.TopicModel;
import com.app.model.request.TopicListRequest;
import com.app.model.response.TopicListResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.base.util.date.DateUtil;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.ui.fragment.ActionBarFragment;
import com.base.widget.LoadingDialog;
import com.base.widget.pullrefresh.PullRefreshListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

//话题列表界面
public class TopicListActivity extends BCBaseActivity implements  View.OnClickListener, HttpCallback, PullRefreshListView.RefreshListener{

	/**
	 * Also the threshold for load-more: a page shorter than this turns pull-up loading off.
	 */
	private final int PAGE_SIZE = 30; //单页显示条数

	/**
	 * The page the next request asks for; it advances only after a non-empty page arrives, so
	 * load-more asks for the same page again after a failure.
	 */
	private int pageNum = 1;//当前页

	/**
	 * The only status sendHandlerMsg acts on.
	 */
	private static final int LOAD_ERROR = 1;//加载错误

	/**
	 * Used only to delay the refresh request by one second.
	 */
	private Handler handler = new Handler() {};

	private PullRefreshListView lv_topic_list;//话题列表

	/**
	 * This same list instance is handed to the adapter, so it holds the rows the adapter shows.
	 */
	private List<TopicModel> topicModels;
	private TopicListAdapter topicListAdapter;

	private TextView tv_topic_error;//加载失败textView

	/**
	 * 请求话题列表接口
	 */
	private void getTopicList(int pageNum) {
		TopicListRequest request = new TopicListRequest(pageNum, PAGE_SIZE);

		// The reply comes back to this activity through onResponeStart, onSuccess or onFailure.
		RequestManager.getInstance().send(request, TopicListResponse.class, this);
	}

	//初始化Actionbar
	private void initActionBarView() {
		ActionBarFragment actionBar = (ActionBarFragment) getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);
		actionBar.setRightVisibility(View.GONE);
		actionBar.setTitle(getString(StringRes.str_topic) + "");
		actionBar.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
			@Override
			public void onClick(View view) {
				Analytics.onEvent(mContext, "btnBack");
				
				finish();
			}
		});
	}

	private void initView() {
		tv_topic_error = (TextView) findViewById(ResourceIds.tv_topic_error);
		tv_topic_error.setOnClickListener(this);

		lv_topic_list = (PullRefreshListView) findViewById(ResourceIds.lv_topic_list);
		// Load-more stays off until onSuccess receives a full page.
		lv_topic_list.setPullRefreshEnable(true);
		lv_topic_list.setPullLoadEnable(false);
		lv_topic_list.setRefreshTime(DateUtil.format("yyyy-MM-dd HH:mm"));//设置刷新时间
		lv_topic_list.setXListViewListener(this);// 设置事件监听

		topicModels = new ArrayList<TopicModel>();
		if (topicListAdapter == null) {
			topicListAdapter = new TopicListAdapter(topicModels, this);
		}
		lv_topic_list.setAdapter(topicListAdapter);

		lv_topic_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Analytics.onEvent(mContext, "listItemClick");
				
				TopicModel topicModel = null;
				try {
					// The holder's topic is set in getView; if the tag is missing or is not a
					// ViewHolder, the exception is swallowed and the tap is ignored.
					topicModel = ((TopicListAdapter.ViewHolder) view.getTag()).topic;
				} catch (Exception e) {
				}
				if (topicModel == null) {
					return;
				}
				Intent intent = new Intent(mContext, DynamicTopicListActivity.class);
				intent.putExtra("topicId", topicModel.getTopicId());
				startActivity(intent);
			}
		});

		// Both stay hidden until the first response decides which one to show.
		lv_topic_list.setVisibility(View.GONE);
		tv_topic_error.setVisibility(View.GONE);
	}

	/** 默认的bitmap */

	private Bitmap defaultBitmap = null;
	/**
	 * Adapter over the list passed to its constructor; rows reuse a ViewHolder stored as the view
	 * tag, which also carries the row's topic for click handling.
	 */
	private class TopicListAdapter extends BaseAdapter {

		private BCBaseActivity activity;
		private List<TopicModel> topics = new ArrayList<TopicModel>();

		public void clearTopicModels() {
			if (topics != null) {
				topics.clear();
				notifyDataSetChanged();
			}
		}

		public TopicListAdapter(List<TopicModel> topics, BCBaseActivity activity) {
			this.activity = activity;
			this.topics = topics;

			// Decoded from banner_bg each time an adapter is constructed and stored in the
			// activity field.
			defaultBitmap = BitmapFactory.decodeResource(getResources(), DrawableRes.banner_bg);
		}

		/**
		 * Appends without notifying; onSuccess calls notifyDataSetChanged right after.
		 */
		public void setTopicModels(List<TopicModel> topicModels) {
			topics.addAll(topicModels);
		}

		@Override
		public int getCount() {
			return topics.size();
		}

		@Override
		public Object getItem(int position) {
			return topics.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;

			// A null convertView is inflated and gets a new holder; a recycled view reuses the
			// holder from its tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = View.inflate(activity, LayoutIds.topic_list_item_layout, null);
				viewHolder.iv_topic_item_image = (ImageView) convertView.findViewById(ResourceIds.iv_topic_item_image);
				viewHolder.tv_topic_item_title = (TextView) convertView.findViewById(ResourceIds.tv_topic_item_title);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			TopicModel topicModel = topics.get(position);

			viewHolder.tv_topic_item_title.setText(topicModel.getTopicTitle());

			String url = topicModel.getImageUrl();
			// Blank URLs skip Glide; otherwise banner_bg shows while loading and on error, and the
			// image is center-cropped.
			if (!UrlUtils.isBlank(url)) {
				Glide.with(activity).load(url)
						.dontAnimate()
						.placeholder(DrawableRes.banner_bg) //加载中显示的图片
						.error(DrawableRes.banner_bg) //图片加载失败时显示的图片
						.transform(new CenterCrop())
						.into(viewHolder.iv_topic_item_image);
			}

			// Stored last so the item click listener reads the topic for this row's current
			// position.
			viewHolder.topic = topicModel;
			return convertView;
		}

		public class ViewHolder {
			public TopicModel topic;
			ImageView iv_topic_item_image;
			TextView tv_topic_item_title;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.tv_topic_error) {
			// When ToastUtil.isFastClick(1500) reports a fast click the tap does nothing;
			// otherwise the list reloads from page 1.
			if (ToastUtil.isFastClick(1500)) {
				return;
			}

			pageNum = 1;
			getTopicList(pageNum);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setIsInitViewShowMenu(false);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.topic_list_activity_layout);
		initActionBarView();
		initView();
		// pageNum is still 1 here, so the first request is for page 1.
		getTopicList(pageNum);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onFailure(String apiName, Throwable arg1, int arg2, String arg3) {

		// Only the topic list API changes the views; the loading dialog is dismissed for any API.
		if ("/dynamic/getTopicList".equals(apiName)) {
			if (isHaveData()) {//在已经有数据情况下，提示用户网络不稳定
				ToastUtil.show(getString(StringRes.str_network_b) + "");
				onRefreshFinish();//停止刷新
			} else {// 否则，显示加载错误
				sendHandlerMsg(LOAD_ERROR);
			}
		}
		dismissLoadingDialog();
	}

	@Override
	public void onLoadMore() {
		// Requests pageNum, which already points past the last page loaded; a fast repeat just
		// stops the load-more footer.
		if (!ToastUtil.isFastClick(500))
			getTopicList(pageNum);
		else
			lv_topic_list.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		if (!ToastUtil.isFastClick(1 * 1000)) {
			// After a one-second delay pageNum resets to 1, and the page-1 reply clears the old
			// rows before adding new ones; a fast repeat just stops the refresh header.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					pageNum = 1;
					getTopicList(pageNum);
				}
			}, 1000);
		} else {
			lv_topic_list.stopRefresh();
		}
	}

	@Override
	public void onResponeStart(String apiName) {
		if ("/dynamic/getTopicList".equals(apiName)) {
			// With rows already shown, pulling to refresh gets no blocking dialog.
			if (!isHaveData()) {
				showLoadingDialog("");
			}
		}
		LoadingDialog loadingDialog = getLoadingDialog();
		if (loadingDialog != null) {
			// Backing out of the loading dialog cancels the pending request for this API.
			loadingDialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {
				@Override
				public void onBackCancel(DialogInterface dialog) {
					RequestManager.getInstance().cancel(TopicListActivity.this, apiName);
				}
			});
		}
	}

	//停止刷新
	private void onRefreshFinish() {
		// Resets footer, header and refresh time together and dismisses the dialog, so each
		// outcome path can end loading with one call.
		lv_topic_list.stopLoadMore(); //停止加载更多
		lv_topic_list.stopRefresh(); //停止刷新
		lv_topic_list.setRefreshTime(DateUtil.format("yyyy-MM-dd HH:mm"));
		dismissLoadingDialog();
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSuccess(String apiName, Object object) {
		// Dismissed before the isFinishing check, so the dialog closes even when the activity is
		// going away.
		dismissLoadingDialog();
		//如果该activity已经不存在，则直接跳出
		if (isFinishing()) {
			return;
		}
		onRefreshFinish();

		if ("/dynamic/getTopicList".equals(apiName)) {

			//请求出错
			if (object == null) {
				// A null result is handled the same way as a failure.
				Logger.debug("Test","onSuccess--object--null");
				if (isHaveData()) {
					ToastUtil.show(getString(StringRes.str_network_b) + "");
					onRefreshFinish();
				} else {
					sendHandlerMsg(LOAD_ERROR);
				}
				return;
			}

			TopicListResponse topicListResponse = ((TopicListResponse) object);
			if (null != topicListResponse) {
				// Page 1 clears before the new data is checked, so a refresh that returns no
				// topics leaves the list empty, isHaveData becomes false and the error text shows.
				if (pageNum == 1) {//如果第一页，则清空数据
					topicListAdapter.clearTopicModels();
				}
				List<TopicModel> topicModels = topicListResponse.getTopicList();
				if (topicModels != null && topicModels.size() != 0) {//返回数据满足要求
					Logger.debug("Test", "onSuccess--topicModels != null");
					// Example: a first page of 30 moves pageNum to 2 and turns load-more on; a
					// second page of 10 moves it to 3, leaves 40 rows and turns load-more off.
					pageNum++;//页码加1
					topicListAdapter.setTopicModels(topicModels);
					topicListAdapter.notifyDataSetChanged();//刷新数据

					lv_topic_list.setVisibility(View.VISIBLE);
					tv_topic_error.setVisibility(View.GONE);

					// 如果分页显示条数小于默认分页条数，则不显示加载更多
					if (topicModels.size() < PAGE_SIZE) {
						lv_topic_list.setPullLoadEnable(false);
					} else {//否则，显示加载更多
						lv_topic_list.setPullLoadEnable(true);
					}
				} else {//否则，如果有记录，则提示用户网络不稳定
					if (isHaveData()) {
						ToastUtil.show(getString(StringRes.str_network_b) + "");
						onRefreshFinish();
					} else {// 否则，显示加载错误
						sendHandlerMsg(LOAD_ERROR);
					}
				}
			} else {

				if (isHaveData()) {
					ToastUtil.show(getString(StringRes.str_network_b) + "");
					onRefreshFinish();
				} else {
					sendHandlerMsg(LOAD_ERROR);
				}
			}
		}
	}

	//是否已经有数据
	private boolean isHaveData() {
		// False when there is no adapter or it has no rows; callers use this to choose between a
		// toast and the error text.
		if (null == topicListAdapter || topicListAdapter.getCount() == 0)
			return false;
		else
			return true;
	}

	/**
	 * Acts directly on the views on the calling thread; no Handler message is posted.
	 */
	private void sendHandlerMsg(int status) {
		switch (status) {
			case LOAD_ERROR: //读取列表错误
				Logger.debug("Test","LOAD_ERROR");
				lv_topic_list.setVisibility(View.GONE);
				// The error text replaces the list, and its click listener offers a retry from
				// page 1.
				tv_topic_error.setVisibility(View.VISIBLE);
				lv_topic_list.setPullLoadEnable(false);
				onRefreshFinish();
				break;
			default:
				break;
		}
	}

	/**
	 * Progress updates are not used.
	 */
	@Override
	public void onLoading(String apiName, long total, long current) {
	}
}
