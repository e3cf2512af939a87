/*
 * Shows a paged two-column feed of posts in a pull-to-refresh list, letting the user open a post,
 * greet its author or start a voice call. Each time the fragment becomes visible, it wires its
 * views, resets to page 1 and requests the feed with this fragment as the HTTP callback. Responses
 * fill the inner adapter: page 1 replaces the rows, later pages append, and a failed or empty page
 * steps the page counter back. The adapter binds up to two posts per row. Event-bus events mark a
 * greeted user or scroll the list to the top.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.BCApplication;
import com.app.ColorRes;
import com.app.DimenRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.event.DynamicGuideEvent;
import com.app.event.HeadMenuEvent;
import com.app.event.ListTopEvent;
import com.app.event.SayHelloEvent;
import com.app.model.Area;
import com.app.model.Dynamic;
import com.app.model.DynamicMode;
import com.app.model.UserBase;
import com.app.model.request.DynamicIndexRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.DynamicIndexResponse;
import com.app.model.response.SayHelloResponse;
import com.app.net.RequestManager;
import com.app.ui.activity.DynamicInfoActivity;
import com.app.ui.activity.DynamicPublishActivity;
import com.app.ui.activity.HomeActivity;
import com.app.util.EventBusHelper;
import com.app.util.prefs.AppPrefs;
import com.app.widget.viewflow.DynamicTopLayout;
import com.base.AppPreferences;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.date.DateUtil;
import com.base.util.image.ImageOptions;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.ui.fragment.BaseFragment;
import com.base.widget.LoadingDialog;
import com.base.widget.pullrefresh.TowHeadRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the list's refresh/load-more listener and as the callback for feed requests, which are
 * told apart by their URL path.
 */
public class DynamicGridFragment extends BaseFragment implements View.OnClickListener, HttpCallback,
		TowHeadRefreshListView.RefreshListener {
	/**
	 * Sent as the page size of every feed request; pull-to-load stays enabled only when a page
	 * yields exactly half this many rows.
	 */
	public static final int initSize = 40;// 首页分页，每页的数据
	private TowHeadRefreshListView mListView;
	private DynamicListAdapter adapter;
	/**
	 * Set in onCreate by casting the host activity, so this fragment must be hosted by
	 * HomeActivity.
	 */
	private HomeActivity mContext;
	private ImageView img_dynamic_add, img_vip_dynamic;
	private TextView net_error;
	/**
	 * Created in init(), so onRefresh and setListViewTop need init() to have run first.
	 */
	private Handler mHandler;

	/**
	 * 确定事件源
	 */
	private UserBase onClickMember = null;
	private Handler uiHandler = new Handler();
	private Runnable delayRunable;
	/**
	 * One-based page number of the feed; it is incremented before a load-more request and
	 * decremented again when that page fails or comes back empty.
	 */
	private int loadPageNum = 1;
	/**
	 * Never reset, so the list header from DynamicTopLayout is added only by the first successful
	 * response of this fragment instance.
	 */
	private boolean isFristLoad = true;
	private boolean isClicked = false;
	/**
	 * Cached root view, kept across onCreateView calls so the inflated layout and its list are
	 * reused.
	 */
	private View view;

	public DynamicGridFragment() {
	}

	@Override
	public boolean isSaveState() {
		return false;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		// Only the add button opens the publish screen; the VIP button also uses this listener but
		// is hidden in init() and matches no branch here.
		if (v.getId() == ResourceIds.img_dynamic_add) {
			Intent intent = new Intent(getActivity(),
					DynamicPublishActivity.class);
			getActivity().startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = (HomeActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates only once; later calls return the cached view.
		if (view == null) {
			view = inflater
					.inflate(LayoutIds.dynamic_grid_layout, container, false);
		}
		ViewGroup parent = (ViewGroup) view.getParent();
		// A reused view can still be attached to its previous container, and Android throws when a
		// view that already has a parent is added again, so it is detached first.
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any pending reset of isClicked so it cannot run after destruction.
		if (delayRunable != null) {
			uiHandler.removeCallbacks(delayRunable);
			delayRunable = null;
		}
		// Cancels every request this fragment started as a callback, so no response reaches views
		// that are gone.
		RequestManager.getInstance().cancelAll(this);
		EventBusHelper.getInstance().unregister(this);
	}
	
	/**
	 * 弹出菜单
	 */
	public void onEventMainThread(HeadMenuEvent bgEvent) {
		// Closes the home activity's head menu only when the event asks for it.
		if (bgEvent != null && bgEvent.shouldClose()) {
			mContext.closeHeadMenuHome();
		}
	}

	@Override
	public void onFailure(String url, Throwable error, int statusCode,
			String content) {
		// Reacts only to the feed request. Existing rows stay visible with a toast, while an empty
		// list is swapped for the retry text.
		if ("/dynamic/dynamicIndex".equals(url)) {
			onRefreshFinish();
			if (isHaveData()) {
				ToastUtil.showToast(""
						+ getString(StringRes.str_network_b));
			} else {
				mListView.setVisibility(View.GONE);
				net_error.setVisibility(View.VISIBLE);
				net_error.setText(""
						+ getString(StringRes.str_net_error_try_again));
			}
			// Undoes the increment made by onLoadMore, so the same page is asked for again next
			// time. For example, a failed page 3 leaves the counter at 2, and the next load-more
			// asks for page 3 again. Page 1 stays 1.
			if (loadPageNum > 1)
				loadPageNum--;
		}
	}

	/**
	 * Runs on every transition to visible, so init() and a fresh request for page 1 repeat each
	 * time.
	 */
	public void onInitCreated() {
		BCApplication.getInstance();
		init();
		refreshDynamicIndexData();
		EventBusHelper.getInstance().register(this);
	}

	public void onEventMainThread(DynamicGuideEvent event) {
	}

	// 打招呼成功后刷新状态，或将列表置顶
	public void onEventMainThread(Object event) {
		// A greeting only updates the UI when it concerns the user whose item was last tapped.
		if (event instanceof SayHelloEvent) {
			SayHelloEvent sayHelloEvent = (SayHelloEvent) event;
			if (onClickMember != null && onClickMember.getId().equals(sayHelloEvent.getUserId())) {
				onClickMember.setSayHello(true);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		} else if (event instanceof ListTopEvent && ((ListTopEvent) event).getType() == 1) {
			setListViewTop();
		}
	}

	@Override
	public void onLoadMore() {
		// Taps less than 500 ms apart only stop the load-more spinner and send no request.
		if (!ToastUtil.isFastClick(500l)) {
			loadPageNum++;
			loadDynamicIndexData();
		} else {
			mListView.stopLoadMore();
		}
	}

	@Override
	public void onLoading(String url, long bytesWritten, long totalSize) {

	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onRefresh() {
		// A refresh within 1000 ms of the previous one is dropped and only the header spinner is
		// stopped. Otherwise page 1 is requested through mHandler after a 1 ms delay.
		if (!ToastUtil.isFastClick(1000l)) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshDynamicIndexData();
				}
			}, 1l);
		} else {
			mListView.stopRefresh();
		}
	}
	
	@Override
	public void onResponeStart(String url) {
		// Skips all UI work once the fragment is detached, since mContext and the dialog belong to
		// the host activity.
		if (!isAdded()) {
			return;
		}

		if ("/dynamic/dynamicIndex".equals(url)) {
			// The blocking loading dialog appears only while the list is empty; with rows on
			// screen, only the pull spinner shows progress.
			if (!isHaveData()) {
				mContext.showLoadingDialog("");
			}
			setOnBackCancelListener(url);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onSuccess(String url, Object content) {
		// Dialog and spinners are cleared for any URL before the feed response is examined.
		mContext.dismissLoadingDialog();
		onRefreshFinish();
		if ("/dynamic/dynamicIndex".equals(url)) {
			if (content instanceof DynamicIndexResponse) {
				DynamicIndexResponse response = (DynamicIndexResponse) content;
				if (response != null) {
					response.parse();
					if (isFristLoad) {
						isFristLoad = false;
						// Adds the header once, built from the first response, before any rows are
						// bound.
						DynamicTopLayout.addHeader(mListView, response);
					}
					ArrayList<DynamicMode> dynamicModes = response
							.getDynamicModes();

					if (dynamicModes != null && dynamicModes.size() > 0) {
						// On page 1 the old rows are cleared, so a refresh replaces the list;
						// later pages are appended.
						if (loadPageNum == 1) {
							adapter.clearData();
						}
						Logger.debug("Test", "dynamicModes.size:" + dynamicModes.size());
						adapter.setData(dynamicModes);
						adapter.notifyDataSetChanged();
						mListView.setVisibility(View.VISIBLE);
						net_error.setVisibility(View.GONE);
						// Load-more stays on only when exactly 20 rows (initSize / 2) arrive; any
						// other count, such as 17, is taken as the last page.
						if (dynamicModes.size() == initSize / 2) {
							mListView.setPullLoadEnable(true);
						} else {
							mListView.setPullLoadEnable(false);
						}
					} else {
						Logger.debug("Test", "dynamicModes == null");
						mListView.setPullLoadEnable(false);
						if (isHaveData()) {
							ToastUtil.showToast(""
									+ getString(StringRes.str_loading_completed));
						} else {
							mListView.setVisibility(View.GONE);
							net_error.setVisibility(View.VISIBLE);
							net_error.setText(""
									+ getString(StringRes.str_no_dynamic_click_refresh));
						}
						if (loadPageNum > 1)
							loadPageNum--;
						onRefreshFinish();
					}
				} else {
					if (isHaveData()) {
						ToastUtil
								.showToast(""
										+ getString(StringRes.str_network_b));
					} else {
						mListView.setVisibility(View.GONE);
						net_error.setVisibility(View.VISIBLE);
						net_error.setText(""
								+ getString(StringRes.str_net_error_try_again));
					}
					if (loadPageNum > 1)
						loadPageNum--;
					onRefreshFinish();
				}
			} else {
				if (isHaveData()) {
					ToastUtil.showToast(""
							+ getString(StringRes.str_network_b));
				} else {
					mListView.setVisibility(View.GONE);
					net_error.setVisibility(View.VISIBLE);
					net_error.setText(""
							+ getString(StringRes.str_net_error_try_again));
				}
				if (loadPageNum > 1)
					loadPageNum--;
				onRefreshFinish();
			}
		}

	}

	@Override
	protected void onVisible(boolean isVisibleToUser) {
		// Each time the fragment becomes visible, it reruns onInitCreated, which resets to page 1
		// and reloads.
		if (isVisibleToUser) {
			onInitCreated();
			BCApplication.getInstance().getCurrentUser();
		}
	}

	@Override
	public void setInitialSavedState(Fragment.SavedState state) {
		super.setInitialSavedState(state);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Holds rows of type DynamicMode, each showing up to two posts side by side under map keys "1"
	 * and "2".
	 */
	private class DynamicListAdapter extends BaseAdapter {
		private ArrayList<DynamicMode> listDynamics = new ArrayList<DynamicMode>();
		private LayoutInflater inflater;
		/**
		 * Cell size in pixels, set from init(); while either value is 0, new rows keep their
		 * layout's own size.
		 */
		private int mItemWidth = 0;
		private int mItemHeight = 0;
		private Drawable sayHelloDefaultDrawable = null;
		private Drawable sayHelloFocusedDrawable = null;
		private Drawable itemDefaultDrawable = null;
		/**
		 * Decoded once and shared by every row as the avatar placeholder, so it is not decoded per
		 * bind.
		 */
		private Bitmap defaultImageBitmap;

		public DynamicListAdapter() {
			inflater = LayoutInflater.from(mContext);
			BCApplication bcApplication = BCApplication.getInstance();
			this.sayHelloDefaultDrawable = bcApplication.getResources()
					.getDrawable(DrawableRes.nor_hi_back);
			this.sayHelloFocusedDrawable = bcApplication.getResources()
					.getDrawable(DrawableRes.nor_hi_back);
			// Uses the fragment's getResources(), so the adapter can only be built while the
			// fragment is attached.
			defaultImageBitmap = BitmapFactory.decodeResource(
					getResources(), DrawableRes.default_head_round);
			this.itemDefaultDrawable = bcApplication.getResources()
					.getDrawable(DrawableRes.default_head);

		}

		
		/**
		 * Binds one post into one of the two cells of a row. A null post leaves the cell as it
		 * was, and a post with no publisher gets no listener or text at all.
		 */
		private void bindItem(RelativeLayout itemLayout, LinearLayout sayHelloLayout, ImageView sayHelloIcon, TextView sayHelloTxt,
				LinearLayout voiceLayout, ImageView voiceLayoutIcon, TextView voiceLayoutText,
				TextView name, ImageView imageHead, TextView addRess, TextView des, final Dynamic dynamic) {
			if (dynamic == null) {
				return;
			}
			final UserBase member = dynamic.getPublishUser();
			if (member != null) {
				
				itemLayout.setTag(ResourceIds.member_obj, member);
				itemLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dynamic != null) {
							// Remembered so that a later SayHelloEvent can flag this user, once
							// the greeting is done from the detail screen.
							onClickMember = member;
							Intent intent = new Intent(mContext, DynamicInfoActivity.class);
							intent.putExtra("dynamicId", dynamic.getDynamicId());
							startActivity(intent);
						}
					}
				});
				// The default background is set first, so a recycled cell never shows the previous
				// post's image while the new one loads.
				itemLayout.setBackgroundDrawable(itemDefaultDrawable);
				if (dynamic != null) {
					
					String imageUrl = dynamic.getImageUrl();
					if (!UrlUtils.isBlank(imageUrl)) {
						// The URL is stored as the view's tag before loading, tying the cell to
						// the image it is meant to show.
						itemLayout.setTag(imageUrl);
						BCApplication.getInstance().getImageLoader()
								.get(imageUrl, ImageOptions.createBackgroundListener(itemLayout), mItemWidth, mItemWidth, false);
					}
				}
				String imgUrl = member.getImage().getThumbnailUrl();
				// Placeholder first, then the thumbnail is loaded over it only when the URL is not
				// blank.
				imageHead.setImageBitmap(defaultImageBitmap);
				if (!UrlUtils.isBlank(imgUrl)) {
					imageHead.setTag(imgUrl);
					BCApplication.getInstance().getImageLoader()
							.get(imgUrl, ImageOptions.forView(imageHead, defaultImageBitmap, defaultImageBitmap), 0, 0, true);
				}
				name.setText(member.getNickName());
				Area address = member.getArea();
				// Shows the city, or the province when the city name is blank.
				if (UrlUtils
						.isBlank(address.getCityName())) {
					addRess.setText(address
							.getProvinceName());
				} else {
					addRess.setText(address.getCityName());
				}
				des.setText(dynamic.getTopicTitle());

				int btnType = member.getBtnType();
				// Only btnType 4 shows the voice-call button; 2 and every other value show the
				// greet button.
				if (btnType == 2) {
					showSayHelloBtn(member, sayHelloIcon, sayHelloTxt, sayHelloLayout, voiceLayout);
				} else if (btnType == 4) {
					showVoiceChatBtn(member, voiceLayoutIcon, voiceLayoutText, sayHelloLayout, voiceLayout);
				} else {
					showSayHelloBtn(member, sayHelloIcon, sayHelloTxt, sayHelloLayout, voiceLayout);
				}
			}
		}

		/**
		 * Shows the greet button and hides the voice button. Whether the user was already greeted
		 * picks the text and colour; only the not-greeted case sets the pop_three_bg background.
		 */
		private void showSayHelloBtn(UserBase user, ImageView sayHelloIcon, TextView sayHelloTxt,
				LinearLayout sayHelloLayout, LinearLayout voiceLayout) {
			sayHelloLayout.setVisibility(View.VISIBLE);
			voiceLayout.setVisibility(View.GONE);
			if (user.isSayHello()) {
				sayHelloIcon.setBackgroundResource(DrawableRes.nor_hi_back);
				sayHelloTxt.setText("" + getString(StringRes.str_sayhello_b));
				sayHelloTxt.setTextColor(getResources().getColor(ColorRes.color_b9b9b9));
			} else {
				sayHelloIcon.setBackgroundResource(DrawableRes.nor_hi_back);
				sayHelloTxt.setText("" + getString(StringRes.str_sayhello_a));
				sayHelloTxt.setTextColor(getResources().getColor(ColorRes.color_ee6aa7));
				sayHelloLayout.setBackgroundResource(DrawableRes.pop_three_bg);
			}
			// The click handler reads the user from this tag rather than from the parameter, so a
			// recycled view always acts on the user bound to it last.
			sayHelloLayout.setTag(user);
			sayHelloLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					analytics.event.agent.Analytics.onEvent(mContext, "sayHello");
					Object tag = v.getTag();
					if (tag != null && tag instanceof UserBase) {
						final UserBase member = (UserBase) tag;
						// A new request is sent only for users not yet greeted; otherwise just the
						// already-greeted text is shown as a toast.
						if (!member.isSayHello()) {
							String id = member.getId();
							RequestManager.getInstance().request(new SayHelloRequest(id, 10), SayHelloResponse.class,
									new HttpCallback() {
								@Override
								public void onFailure(String url, Throwable error, int statusCode, String content) {
									if ("/msg/sayHello".equals(url)) {
										// On failure the flag is set back to false and the row
										// redrawn, and the server's message is shown when it is
										// not blank.
										member.setSayHello(false);
										DynamicListAdapter.this.notifyDataSetChanged();
										mContext.dismissLoadingDialog();
										if (!UrlUtils.isBlank(content)) {
											ToastUtil.showToast(content);
										}
									}
								}

								@Override
								public void onResponeStart(String url) {
									if (!isAdded()) {
										return;
									}
									if ("/msg/sayHello".equals(url)) {
										mContext.showLoadingDialog("");
									}
									setOnBackCancelListener(url);
								}

								@Override
								public void onSuccess(String url, Object content) {
									if ("/msg/sayHello".equals(url)) {
										if (content instanceof SayHelloResponse) {
											SayHelloResponse response = (SayHelloResponse) content;
											// isSucceed 1 marks the user as greeted; 0 keeps the
											// user not greeted and shows the server message, or a
											// default error when that message is blank. Any other
											// value only redraws the row.
											if (response.getIsSucceed() == 1) {
												member.setSayHello(true);
												ToastUtil.showToast(mContext.getResources()
														.getString(StringRes.str_sayed_hello_message));
												mContext.dismissLoadingDialog();
											} else if (response.getIsSucceed() == 0) {
												member.setSayHello(false);
												String msg = response.getMsg();
												if (UrlUtils.isBlank(msg)) {
													ToastUtil.showToast(""
															+ getString(StringRes.str_sayhello_error));
												} else {
													ToastUtil.showToast(msg);
												}
												mContext.dismissLoadingDialog();
											}
											DynamicListAdapter.this.notifyDataSetChanged();
										} else {
											ToastUtil.showToast(""
													+ getString(StringRes.str_sayhello_error));
										}
									}
								}

								@Override
								public void onLoading(String url, long bytesWritten, long totalSize) {
								}
							});
						} else {
							ToastUtil.showToast("" + getString(StringRes.str_sayhello_b));
						}
					}
				}
			});
		}

		/**
		 * Shows the voice button in place of the greet button. voiceStatus 1 selects the active
		 * icon, background and colour, and any other value selects the grey ones.
		 */
		private void showVoiceChatBtn(final UserBase member, ImageView voiceLayoutIcon, TextView voiceLayoutText,
				LinearLayout sayHelloLayout, LinearLayout voiceLayout) {
			sayHelloLayout.setVisibility(View.GONE);
			voiceLayout.setVisibility(View.VISIBLE);
			voiceLayout.setTag(member);
			voiceLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (member != null) {
						// Passes the bound user with the fixed arguments 2 and 4 to the host
						// activity's call launcher.
						mContext.videoChatLaunchApply(member, 2, 4);
					}
				}
			});
			if (member.getVoiceStatus() == 1) {
				voiceLayoutIcon.setBackgroundResource(DrawableRes.voice_icon);
				voiceLayout.setBackgroundResource(DrawableRes.grid_btn_four_bg);
				voiceLayoutText.setTextColor(getResources().getColor(ColorRes.color_yh_youwan));
			} else {
				voiceLayoutIcon.setBackgroundResource(DrawableRes.nor_call_back);
				voiceLayout.setBackgroundResource(DrawableRes.grid_btn_four_gray_bg);
				voiceLayoutText.setTextColor(getResources().getColor(ColorRes.color_999999));
			}
		}

		private void clearData() {
			listDynamics.clear();
		}

		private void setData(ArrayList<DynamicMode> listDynamics) {
			// Appends and never de-duplicates, so page 1 relies on clearData() having been called
			// first.
			this.listDynamics.addAll(listDynamics);
		}

		@Override
		public int getCount() {
			if (listDynamics != null) {
				return listDynamics.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			// Positions past the end give null, which getView treats as nothing to bind.
			if ((null == listDynamics) || (position >= getCount())) {
				return null;
			} else {
				return listDynamics.get(position);
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Both cells become square, mItemWidth on each side; mItemHeight is only checked to be
		 * non-zero.
		 */
		private void setLayoutParams(ViewGroup.LayoutParams params, ViewGroup.LayoutParams params1) {
			if (mItemWidth != 0 && mItemHeight != 0) {
				if (params != null) {
					params.width = mItemWidth;
					params.height = mItemWidth;
				}
				if (params1 != null) {
					params1.height = params1.width = mItemWidth;
				}
			}
		}
		
		public class ViewHolder {
			private ImageView imageView1;
			private TextView name1;
			private TextView address1;
			private RelativeLayout itemLayout1;
			private TextView des1;
			private LinearLayout sayHelloLL1;
			private ImageView sayHelloIcon1;
			private TextView sayHelloTxt1;
			
			private LinearLayout voiceLayout1;
			private ImageView voiceLayoutIcon1;
			private TextView voiceLayoutText1;
			
			private ImageView imageView2;
			private TextView name2;
			private TextView address2;
			private RelativeLayout itemLayout2;
			private TextView des2;
			private LinearLayout sayHelloLL2;
			private ImageView sayHelloIcon2;
			private TextView sayHelloTxt2;
			
			private LinearLayout voiceLayout2;
			private ImageView voiceLayoutIcon2;
			private TextView voiceLayoutText2;
		}
		
		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			final DynamicMode mode = (DynamicMode) getItem(position);
			if (mode == null) {
				// With no row at this position, the recycled view is returned unchanged.
				return v;
			}
			ViewHolder holder = null;
			if (v == null) {
				holder = new ViewHolder();
				v = inflater.inflate(LayoutIds.dynamic_grid_item, null);
				
				holder.imageView1 = (ImageView) v.findViewById(ResourceIds.iv_dynamic_item_image_1);
				holder.name1 = (TextView) v.findViewById(ResourceIds.tv_dynamic_item_name_1);
				holder.address1 = (TextView) v.findViewById(ResourceIds.tv_dynamic_item_address_1);
				holder.itemLayout1 = (RelativeLayout) v.findViewById(ResourceIds.dynamic_item_layout_1);
				holder.des1 = (TextView) v.findViewById(ResourceIds.tv_dynamic_item_des_1);
				holder.sayHelloIcon1 = (ImageView) v.findViewById(ResourceIds.iv_dynamic_item_sayhello_1);
				holder.sayHelloTxt1 = (TextView) v.findViewById(ResourceIds.tv_dynamic_item_sayhello_1);
				holder.sayHelloLL1 = (LinearLayout) v.findViewById(ResourceIds.ll_dynamic_item_sayhello_1);
				holder.voiceLayout1 = (LinearLayout) v.findViewById(ResourceIds.ll_dynamic_item_voice_1);
				holder.voiceLayoutIcon1 = (ImageView) v.findViewById(ResourceIds.iv_dynamic_item_voice_chat_1);
				holder.voiceLayoutText1 = (TextView) v.findViewById(ResourceIds.tv_dynamic_item_voice_chat_1);
				
				holder.imageView2 = (ImageView) v.findViewById(ResourceIds.iv_dynamic_item_image_2);
				holder.name2 = (TextView) v.findViewById(ResourceIds.tv_dynamic_item_name_2);
				holder.address2 = (TextView) v.findViewById(ResourceIds.tv_dynamic_item_address_2);
				holder.itemLayout2 = (RelativeLayout) v.findViewById(ResourceIds.dynamic_item_layout_2);
				holder.des2 = (TextView) v.findViewById(ResourceIds.tv_dynamic_item_des_2);
				holder.sayHelloIcon2 = (ImageView) v.findViewById(ResourceIds.iv_dynamic_item_sayhello_2);
				holder.sayHelloTxt2 = (TextView) v.findViewById(ResourceIds.tv_dynamic_item_sayhello_2);
				holder.sayHelloLL2 = (LinearLayout) v.findViewById(ResourceIds.ll_dynamic_item_sayhello_2);
				holder.voiceLayout2 = (LinearLayout) v.findViewById(ResourceIds.ll_dynamic_item_voice_2);
				holder.voiceLayoutIcon2 = (ImageView) v.findViewById(ResourceIds.iv_dynamic_item_voice_chat_2);
				holder.voiceLayoutText2 = (TextView) v.findViewById(ResourceIds.tv_dynamic_item_voice_chat_2);
				
				// Sizes are applied only when a row view is first inflated, so recycled rows keep
				// the size they were created with.
				setLayoutParams(holder.itemLayout1.getLayoutParams(), holder.itemLayout2.getLayoutParams());
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}
			

			HashMap<String, Dynamic> itemMap = mode.getItemMap();
			if (itemMap != null) {
				Dynamic dynamic1 = itemMap.get("1");
				if (dynamic1 != null) {
					// The row position and map key are stored on the cell so the clicked post can
					// be traced back to its row and slot.
					holder.itemLayout1.setTag(ResourceIds.dynamic_position, position);
					holder.itemLayout1.setTag(ResourceIds.dynamic_map_key, "1");
					bindItem(holder.itemLayout1,holder.sayHelloLL1, holder.sayHelloIcon1, holder.sayHelloTxt1,
							holder.voiceLayout1, holder.voiceLayoutIcon1, holder.voiceLayoutText1, holder.name1,  holder.imageView1, holder.address1, holder.des1, dynamic1);
				}
				
				
				Dynamic dynamic2 = itemMap.get("2");
				// INVISIBLE rather than GONE keeps the empty second cell's space, so a row with a
				// single post still leaves its first cell at half width.
				holder.itemLayout2.setVisibility(dynamic2 != null ? View.VISIBLE : View.INVISIBLE);
				if (dynamic2 != null) {
					holder.itemLayout2.setTag(ResourceIds.dynamic_position, position);
					holder.itemLayout2.setTag(ResourceIds.dynamic_map_key, "2");
					bindItem(holder.itemLayout2, holder.sayHelloLL2, holder.sayHelloIcon2, holder.sayHelloTxt2, 
							holder.voiceLayout2, holder.voiceLayoutIcon2, holder.voiceLayoutText2,
							holder.name2, holder.imageView2, holder.address2, holder.des2, dynamic2);
				}
			}
			return v;
		}

		public void setItemWidthHeight(int itemWidth, int itemHeight) {
			mItemWidth = itemWidth;
			mItemHeight = itemHeight;
		}
	}

	/**
	 * Debounce gate: the first call returns true, and calls while isClicked is set return false.
	 * Each call queues another reset, and earlier ones stay queued, so the flag clears 500 ms
	 * after the first call of a burst. For example, calls at 0, 300 and 600 ms return true, false
	 * and true.
	 */
	protected boolean checkClick() {
		boolean clicked = isClicked;
		isClicked = true;
		if (delayRunable == null) {
			delayRunable = new Runnable() {
				@Override
				public void run() {
					isClicked = false;
				}
			};
		}
		uiHandler.postDelayed(delayRunable, 500);
		if (clicked) {
			return false;
		} else {
			return true;
		}
	}

	private void init() {
		// Runs on every visible transition, so views and listeners are looked up again each time
		// while the adapter and its rows are kept.
		mHandler = new Handler();
		img_vip_dynamic = (ImageView) view.findViewById(ResourceIds.img_vip_dynamic);
		img_vip_dynamic.setOnClickListener(this);
		img_vip_dynamic.setVisibility(View.GONE);
		
		img_dynamic_add = (ImageView) view.findViewById(ResourceIds.img_dynamic_add);
		img_dynamic_add.setOnClickListener(this);
		
		mListView = (TowHeadRefreshListView) view.findViewById(ResourceIds.dynamic_grid_view);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(false);
		mListView.setXListViewListener(this);
		mListView.setRefreshTime(DateUtil.getCurrentTime("yyyy-MM-dd HH:mm"));
        // The adapter is created once and kept, so rows survive repeated init() calls.
        if (adapter == null) {
            adapter = new DynamicListAdapter();
        }
        AppPreferences appPreferences = AppPrefs.getPreferences();
        float userInfoHeight = mContext.getResources().getDimension(DimenRes.yf_new_ui_user_info_height);
        float itemPadding = mContext.getResources().getDimension(DimenRes.yf_item_padding);
        float viewPaddingLeft = mContext.getResources().getDimension(DimenRes.yf_list_view_padding);
        // Splits the screen width into two cells after removing the list padding on both sides and
        // the item padding twice. For example, a width of 1080 px with padding 20 and item padding
        // 10 gives (1080 - 40 - 20) / 2 = 510 px; the height adds the user-info strip.
        float itemWidth = (appPreferences.getScreenWidth() - viewPaddingLeft * 2 - itemPadding * 2) / 2;
        adapter.setItemWidthHeight(Math.round(itemWidth), Math.round(itemWidth + userInfoHeight));
		mListView.setAdapter(adapter);
		
		net_error= (TextView) view.findViewById(ResourceIds.tv_dynamic_net_error);
		net_error.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the error text shows the dialog and reloads from page 1.
				mContext.showLoadingDialog("");
				refreshDynamicIndexData();
			}
		});
	}
	
	/**
	 * Stops both spinners, so it is safe to call whether a refresh or a load-more was in progress,
	 * and it also stamps the refresh time.
	 */
	private void onRefreshFinish() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime(DateUtil.getCurrentTime("yyyy-MM-dd HH:mm"));
		mContext.dismissLoadingDialog();
	}

	private boolean isHaveData() {
		// A missing adapter counts as no data, which makes the error paths show the full-screen
		// message.
		return adapter != null && adapter.getCount() != 0;
	}
	
	private void refreshDynamicIndexData() {
		// Resetting the page to 1 makes the response clear the list before adding rows.
		loadPageNum = 1;
		loadDynamicIndexData();
	}

	private void loadDynamicIndexData() {
		// Sends the current loadPageNum, so callers set the page before calling this.
		DynamicIndexRequest request = new DynamicIndexRequest(loadPageNum, initSize);
		RequestManager.getInstance().request(request, DynamicIndexResponse.class, this);
	}

	/**
	 * listview置顶
	 */
	private void setListViewTop() {
		if (mListView != null) {
			// The scroll is posted through mHandler instead of done at once.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mListView.setSelection(0);
				}
			}, 1);
		}
	}

	/**
	 * Hooks the back key on the activity's loading dialog. The registered listener cancels this
	 * fragment's request only when the given path equals "/search/getCityPopularUser"; for any
	 * other path, a back press cancels nothing.
	 */
	private void setOnBackCancelListener(final String url) {
		LoadingDialog dlg = mContext.getLoadingDialog();
		if (dlg != null) {
			dlg.setBackCancelListener(new LoadingDialog.BackCancelListener() {
				@Override
				public void onBackCancel(DialogInterface dialog) {
					if ("/search/getCityPopularUser".equals(url)) {
						RequestManager.getInstance().cancel(DynamicGridFragment.this, url);
					}
				}
			});
		}
	}

}
