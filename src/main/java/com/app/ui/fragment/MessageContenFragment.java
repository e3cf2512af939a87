/*
 * Runs one private chat screen. It shows stored and fetched messages for the partner in mUserBase,
 * sends text, voice, image, gift and quick-answer messages, and handles follow, delete and
 * gift-list actions. Messages are first read from DBManager in pages of 30, then the server is
 * polled with GetMsgListRequest starting from lastMsgId. Each server reply is saved to the
 * database, page 1 is reloaded, and it is rendered by calling onSuccess again, which schedules the
 * next poll. Every network result arrives in onSuccess or onFailure and is routed by its request
 * url. Locally sent messages go into the adapter and database before the server answers, and the
 * adapter's send state is set from the reply.
 */
package com.app.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import analytics.event.agent.Analytics;

import com.app.BCApplication;
import com.app.R;
import com.app.callback.GiftSendCallback;
import com.app.db.DBManager;
import com.app.event.FollowChangedEvent;
import com.app.event.FollowCountEvent;
import com.app.event.HideKeyboardEvent;
import com.app.event.MessageSendEvent;
import com.app.event.PushEvent2;
import com.app.event.UploadEvent;
import com.app.model.Gift;
import com.app.model.Image;
import com.app.model.Message;
import com.app.model.PayUrlCfg;
import com.app.model.Push;
import com.app.model.UserBase;
import com.app.model.UserVideo;
import com.app.model.request.CanFollowRequest;
import com.app.model.request.ChatSendImageRequest;
import com.app.model.request.DeleteMsgRequest;
import com.app.model.request.FollowRequest;
import com.app.model.request.GetMsgListRequest;
import com.app.model.request.SendMsgAnswerRequest;
import com.app.model.request.SendMsgRequest;
import com.app.model.request.SendVoiceMsgRequest;
import com.app.model.response.CanFollowResponse;
import com.app.model.response.DeleteMsgResponse;
import com.app.model.response.FollowResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetGiftsResponse;
import com.app.model.response.GetMsgListResponse;
import com.app.model.response.ReturnMsgResponse;
import com.app.model.response.SendGiftResponse;
import com.app.model.response.SendMsgAnswerResponse;
import com.app.model.response.SendMsgResponse;
import com.app.model.response.SendVoiceMsgResponse;
import com.app.model.response.ServiceConfigResponse;
import com.app.model.response.UserInfoResponse;
import com.app.net.RequestManager;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.PerfectInformationToLetter;
import com.app.ui.adapter.MessageChatAdapter;
import com.app.util.BranchEventLogger;
import com.app.util.DistanceDisplay;
import com.app.util.EmojiParser;
import com.app.util.EnvironmentUtil;
import com.app.util.EventBusHelper;
import com.app.util.EventTracker;
import com.app.util.MessageCache;
import com.app.widget.GiftRollView;
import com.app.widget.dialog.DelMsgDialog;
import com.app.widget.dialog.GiftListDialog;
import com.base.BaseApplication;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.date.DateUtil;
import com.base.util.file.FileUtil;
import com.base.util.net.HttpCallback;
import com.base.util.net.NetworkChecker;
import com.base.util.text.UrlUtils;
import com.base.widget.LoadingDialog;
import com.base.widget.pullrefresh.PullRefreshListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own RefreshListener for the pull list, as the HttpCallback for every request it
 * posts, and as the click listener for the gift button, so each callback method serves all of
 * these sources.
 */
public class MessageContenFragment extends Fragment implements PullRefreshListView.RefreshListener, HttpCallback, View.OnClickListener {
	
	private MessageContentActivity mActivity;
	private View rootView;
	private PullRefreshListView mListView;
	private String mCurrentUserId;
	private TextView tv_message_content_set_reply;

	private MessageChatAdapter mAdapter;
	private UserBase mUserBase;
	/**
	 * Set to the partner's id in onCreate. Because it is static, it holds the id from the most
	 * recently created instance, and nothing in this class clears it.
	 */
	public static String come_uid = "";

	private LinearLayout menuTopLinear;
	private TextView messageDistanceLayout;


	private RelativeLayout iv_gift;

	/**
	 * Message 0 is first posted one second after initView and then keeps reposting itself, so the
	 * pulse repeats until onDestroy removes all messages. A repeat count of 3 means four 500 ms
	 * runs, about 2 seconds of pulsing, which ends before the next post 3 seconds later. Message 1
	 * is posted 3 seconds after a getMsgList reply when showGiftTab is 1.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				// 礼物图标缩放，每3秒重复一次
				objectAnimatorG = ObjectAnimator.ofFloat(mImgGift, "scaleY", 1.0f, 1.3f, 1.0f);
				objectAnimatorG.setDuration(500);
				objectAnimatorG.setRepeatCount(3);
				objectAnimatorG.start();
				handler.sendEmptyMessageDelayed(0, 3 * 1000);
			} else if (msg.what == 1) {
				// 显示气泡，5秒后隐藏
				mTvBubble.setVisibility(View.VISIBLE);
				objectAnimatorB = ObjectAnimator.ofFloat(mTvBubble, "scaleX", 1.0f, 1.1f, 1.0f);
				objectAnimatorB.setDuration(800);
				objectAnimatorB.start();
				handler.sendEmptyMessageDelayed(2, 5 * 1000);
			} else if (msg.what == 2) {
				mTvBubble.setVisibility(View.INVISIBLE);
			}
		}
	};

	/**
	 * Delay before the next poll after the first render, after a text or voice send reply, or when
	 * a caller restarts the timer with this value: 100 ms.
	 */
	private static final long UPDATE_MESSAGE_INTERVAL_TIME = 100;
	/**
	 * Delay for steady polling, and the value set after failures, empty replies and later renders:
	 * 20 seconds.
	 */
	private static final long UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME = 20000;

	/**
	 * Server cursor sent with each GetMsgListRequest. It starts at "0" and is replaced by the id
	 * stored in the database on first load, or by each reply's lastMsgId. A blank value never
	 * replaces it.
	 */
	private String lastMsgId = "0";
	/**
	 * True once startUpdateTimer has scheduled a poll, and false again after closeUpdateTimer.
	 * onFailure uses it so that a failed background poll does not show the generic network toast.
	 */
	private boolean isAutoUpdateNewMessage = false;
	private boolean isOnDestroy = false;
	/**
	 * Chooses the delay after the next render of a database page: true gives 100 ms and false
	 * gives 20 seconds. It is cleared after one use.
	 */
	private boolean isFirstLoad = true;
	private String mUid;
	private Handler mUpdateMessageHandler = null;

	private long intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;


	/**
	 * Total stored messages for this chat, counted once in onCreate. In sendUnlockMsg mode it
	 * stays 0, so the check loadDbMsgCount < dbAllMsgCount is never true and pull refresh stays
	 * off.
	 */
	private int dbAllMsgCount = 0;
	/**
	 * Number of database rows shown so far. It is compared with dbAllMsgCount to decide whether
	 * older pages remain.
	 */
	private int loadDbMsgCount = 0;
	/**
	 * 1-based database page index. onRefresh advances it, and a saved server reply resets it to 1.
	 */
	private int lastIndex = 1;
	private int pageNum = 30;
	private Message lastMsg;

	/**
	 * One-shot flag read by the List branch of onSuccess. When it is set, the adapter is emptied
	 * before setData and the flag is cleared, so the reload after a save rebuilds the view from
	 * page 1.
	 */
	private boolean isClear = false;


	/**
	 * Adapter contents captured after each render in sendUnlockMsg mode. sendMsgToServer inspects
	 * them when the partner is locked.
	 */
	private List<Message> mTempUnlocMsglist;
	/**
	 * Set by sendMsgToServer for aiType 1. A /msg/sendMsg reply outside the 0 and -121 cases then
	 * removes the recommendation with recommendReplyMsgId from the database and resets both
	 * fields.
	 */
	private boolean isRecommendReply = false;
	private String recommendReplyMsgId = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The host must be a MessageContentActivity, because the cast throws otherwise. Much of
		// this class reads its from field and calls its UI methods.
		mActivity = (MessageContentActivity) getActivity();

		// A positive count from the activity turns on the write-card countdown. Otherwise
		// mWriteCardCount stays -1, and the send replies skip the countdown.
		int writeCardCount = mActivity.getWriteCardCount();
		if (writeCardCount > 0) {
			mWriteCardCount = writeCardCount;
		}

		// mUid comes only from the intent's userBase extra. Without that extra it stays null, and
		// the database calls and requests receive null.
		UserBase userBase = (UserBase) mActivity.getIntent().getSerializableExtra("userBase");
		mUserBase = userBase;
		if (mUserBase != null) {
			come_uid = mUserBase.getId();
			mUid = mUserBase.getId();

		}

		final DBManager db = DBManager.getInstance();

		db.prepareChat(mUid);
		// In sendUnlockMsg mode the stored messages are not counted, which keeps pull refresh
		// disabled there.
		if (!"sendUnlockMsg".equals(mActivity.from)) {
			db.countMessages(mUid, new DBManager.DataCallback<Integer>() {

				@Override
				public void callBack(Integer object) {
					dbAllMsgCount = object;
				}
			});
		}

		// Both receivers are registered with RECEIVER_NOT_EXPORTED, so broadcasts from other apps
		// do not reach them. onDestroy unregisters them.
		IntentFilter mPushMsgFilter = new IntentFilter();
		mPushMsgFilter.addAction("com.base.PUSH_PRIVATE_MSG");
		mActivity.registerReceiver(mPushMsgReceiver, mPushMsgFilter, Context.RECEIVER_NOT_EXPORTED);

		IntentFilter sendCancelVideoIntent = new IntentFilter();
		sendCancelVideoIntent.addAction("com.base.CANCEL_VIDEO_MSG");
		mActivity.registerReceiver(sendCancelVideoMsgReceiver, sendCancelVideoIntent, Context.RECEIVER_NOT_EXPORTED);

		// Cleared so that startUpdateTimer may post polls for this instance.
		isOnDestroy = false;
	}


	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated root is kept across view recreations and inflated only once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.message_content_list_layout, container, false);
		}
		// A reused root may still be attached to the old container. It is detached first because a
		// View can have only one parent, and adding it again would throw.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		UserBase userBase = BCApplication.getInstance().getCurrentUser();
		if (userBase != null) {
			mCurrentUserId = userBase.getId();
		}
		// 绑定控件
		initView();
		return rootView;
	}

	/**
	 * 初始化聊天界面
	 */
	private void initView() {

		// Registers the onEventMainThread handlers with the event bus. onDestroy unregisters them.
		EventBusHelper.getInstance().register(this);
		menuTopLinear = (LinearLayout) rootView.findViewById(R.id.top_dynamic_menu_view);
		messageDistanceLayout = (TextView) rootView.findViewById(R.id.tv_distance);
		messageDistanceLayout.setVisibility(View.GONE);

		mListView = (PullRefreshListView) rootView.findViewById(R.id.list_view);
		mListView.setPullRefreshHintText(""+getString(R.string.str_see_more_messages));
		// Pull refresh starts off. onSuccess turns it on only while fewer database rows are shown
		// than dbAllMsgCount. Pull-up loading stays off.
		mListView.setPullRefreshEnable(false);
		mListView.setPullLoadEnable(false);
		mListView.setXListViewListener(this);
		// A long press on a message offers to delete it (on the server, then locally).
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Items that are not a Message return false, so the long press is left unconsumed.
				Object item = parent.getItemAtPosition(position);
				if (item instanceof Message) {
					delMsgById((Message) item, true);
					return true;
				}
				return false;
			}
		});
		// Created only once, so a reused fragment keeps its adapter and its rows across view
		// recreation.
		if (mAdapter == null) {
			mAdapter = new MessageChatAdapter(mActivity, mUserBase);
		}

		// Returns false so that the list still receives the touch and scrolls. The touch also
		// posts a hide-keyboard event and calls the activity's setVisible.
		mListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				EventBusHelper.getInstance().post(new HideKeyboardEvent(true));
				mActivity.setVisible();
				return false;
			}
		});

		// Only a sign of 1 acts. The photo is marked unlocked in the database, then page 1 is
		// reloaded, and the adapter is emptied and refilled from it. An empty reload leaves the
		// list unchanged.
		mAdapter.setOnPrivatePhotoListener(new MessageChatAdapter.OnPrivatePhotoListener() {

			@Override
			public void onClick(int sign, String uid,int msgId) {
				if (sign == 1) {
					DBManager.getInstance().unlockPhoto(uid,msgId, new DBManager.SaveCallback() {

						@Override
						public void onSaveOk() {
							DBManager.getInstance().loadMessages(mUid, 1, pageNum, new DBManager.DataCallback<List<Message>>() {

								@Override
								public void callBack(List<Message> object) {
									if (object != null && object.size() > 0) {
										isClear = true;
										if (mAdapter != null) {
											// isClear is set and consumed within this same
											// callback, so the adapter is always emptied before
											// page 1 is applied here.
											if (isClear) {
												mAdapter.clearData();
												isClear = false;
											}
											mAdapter.setData(object);
											mAdapter.notifyDataSetChanged();
										}
									}
								}
							});
						}
					});
				}
			}
		});

		// 把聊天室的消息显示出来，当离开聊天室时要把这个对象给清空一下
		mListView.setAdapter(mAdapter);
		qa_answer_listview = (ListView) rootView.findViewById(R.id.qa_answer_listview);

		answerHeaderView = LayoutInflater.from(mActivity).inflate(R.layout.message_qa_answer_list_header_view, null);
		tv_qa_answer_header = (TextView) answerHeaderView.findViewById(R.id.tv_qa_answer_header);
		// The header is added without data, so in the wrapped adapter its position yields a null
		// item.
		qa_answer_listview.addHeaderView(answerHeaderView);
		answersAdapter = new QaAnswersNewAdapter();
		qa_answer_listview.setAdapter(answersAdapter);

		qa_answer_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Analytics.onEvent(mActivity, "listItemClick");

				// parent.getAdapter() is the header-wrapping adapter, so positions count the
				// header. Position 0 returns the header's null data and nothing is sent. Position
				// 1 returns answer 0.
				String answer = (String) parent.getAdapter().getItem(position);

				if (!TextUtils.isEmpty(answer)) {
					// mQuestion is the question from the latest getMsgList reply that carried
					// answers.
					sendMsgAnswer(answer, mQuestion);
				}
			}
		});

		// Stays hidden until a getMsgList reply carries a non-empty answer list.
		qa_answer_listview.setVisibility(View.GONE);

		iv_gift = (RelativeLayout) rootView.findViewById(R.id.iv_message_content_gift);
		mImgRotate = (ImageView) rootView.findViewById(R.id.img_rotate);
		mImgGift = (ImageView) rootView.findViewById(R.id.img_gift);
		mTvBubble = (TextView) rootView.findViewById(R.id.tv_bubble);

		tv_message_content_set_reply = (TextView) rootView.findViewById(R.id.tv_message_content_set_reply);


		//延迟一秒显示
		handler.sendEmptyMessageDelayed(0, 1000);
		//礼物旋转
		objectAnimatorR = ObjectAnimator.ofFloat(mImgRotate, "rotation", 360f);
		objectAnimatorR.setDuration(10 * 1000);
		//动画重复次数
		objectAnimatorR.setRepeatCount(Animation.INFINITE);
		// The rotation runs endlessly in 10-second turns, and only onDestroy cancels it.
		objectAnimatorR.start();

		iv_gift.setOnClickListener(this);
		iv_gift.setVisibility(View.GONE);

		// Initial visibility comes from the activity's values. Each getMsgList reply calls this
		// again with the server's showGiftBtn.
		showGiftBtnAndRollView(mActivity.getShowGiftBtn(), mActivity.getGiftShuffList());
		if ("1".equals(mUserBase.getId())) {
		}
	}

	private ObjectAnimator objectAnimatorG;
	public ObjectAnimator objectAnimatorB;
	private ObjectAnimator objectAnimatorR;


	//礼物列表滚动
	private void setShowGiftRollView(List<String> strList) {
		// Each call adds giftRollView to menuTopLinear. If the view already has that parent,
		// addView throws IllegalStateException, which is caught and printed, and setData below
		// still updates the existing view.
		menuTopLinear.setVisibility(View.VISIBLE);
		try {
			if (giftRollView != null) {
				menuTopLinear.addView(giftRollView);
			} else {
				giftRollView = new GiftRollView(mActivity);
				menuTopLinear.addView(giftRollView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		giftRollView.setData(strList);
	}

	private void setData() {
	}


	private void showReplyBtnByThis() {
		// Shows the activity's reply button with the configured simple-info url. Nothing happens
		// while the config or its PayUrlCfg has not been loaded.
		GetConfigInfoResponse configInfo = BCApplication.getInstance().getConfigInfo();
		if (configInfo != null) {
			PayUrlCfg payUrlCfg = configInfo.getPayUrlCfg();
			if (payUrlCfg != null) {
				mActivity.showReplyBtn("", payUrlCfg.getSimpleInfoUrl());
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_message_content_gift) {
			//礼物列表
			getGiftList();
		}
	}

	private void getGiftList() {
		// Returns early when isFastClick(2000) reports a repeat click within 2000 ms, so a double
		// tap fetches the gift list only once.
		if (ToastUtil.isFastClick(2000)) {
			return;
		}
		Analytics.onEvent(mActivity, "clickGiftBtn");
		// The reply opens GiftListDialog in onSuccess under /gift/getGifts.
		RequestManager.getInstance().get(GetGiftsResponse.class, this);
	}

	/**
	 * 点击关注按钮
	 */
	public void setAttentionRequest() {

		if (mUserBase == null) {
			return;
		}
		// With isFollow 1 the canFollow request is posted, and its success sets isFollow to 0 and
		// posts FollowChangedEvent with false. Any other value posts a follow request, whose
		// success sets isFollow to 1.
		if (mUserBase.getIsFollow() == 1) {
			Analytics.onEvent(mActivity, "clickMsgCanFollow");
			CanFollowRequest request = new CanFollowRequest(mUserBase.getId());
			RequestManager.getInstance().post(request, CanFollowResponse.class, this);
		} else {
			Analytics.onEvent(mActivity, "clickMsgFollow");
			FollowRequest request = new FollowRequest(mUserBase.getId());
			RequestManager.getInstance().post(request, FollowResponse.class, this);
		}

	}


	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		//加载首屏消息
		if ("sendUnlockMsg".equals(mActivity.from)) {

			// In sendUnlockMsg mode no database page is shown first. The chat is marked read and
			// the server is asked at once, and the render after saving waits 20 seconds before
			// polling again.
			DBManager.getInstance().markRead(mUid, new DBManager.SaveCallback() {

				@Override
				public void onSaveOk() {
					isFirstLoad = false;
					getNewMessage();
				}
			});

		} else {
			final DBManager db = DBManager.getInstance();
			db.loadMessages(mUid, lastIndex, pageNum, new DBManager.DataCallback<List<Message>>() {

				@Override
				public void callBack(final List<Message> list) {
					if (list != null && list.size() > 0) {
						// The stored last id is read only when the first page is non-empty, so the
						// first poll continues after the stored messages. The page is then
						// rendered through onSuccess's List branch with isFirstLoad true, which
						// gives a 100 ms first poll.
						db.loadLastMsgId(mUid, new DBManager.DataCallback<String>() {

							@Override
							public void callBack(String myLastMsgId) {
								if(!UrlUtils.isBlank(myLastMsgId)){
									lastMsgId = myLastMsgId;
								}

								loadDbMsgCount = loadDbMsgCount + list.size();
								isFirstLoad = true;
								onSuccess("/msg/getMsgList", list);
							}
						});

					} else {
						// When nothing is stored, the server is asked at once from the current
						// lastMsgId. isFirstLoad false means the render after saving waits 20
						// seconds.
						isFirstLoad = false;
						getNewMessage();
					}

				}
			});
		}
		// Bottom buttons come from the activity's type until a server reply reports a different
		// reply type.
		showBottomBtnView(mActivity.getUserInfoBtnType());

	}


	/**
	 * 下拉事件
	 */
	@Override
	public void onRefresh() {
		// Moves to the next database page even if it turns out to be empty. Example with 75 stored
		// rows and pageNum 30: page 2 raises loadDbMsgCount from 30 to 60, still below 75; page 3
		// adds 15 to reach 75, which turns pull refresh off.
		lastIndex += 1;

		DBManager.getInstance(mActivity).loadMessages(mUid, lastIndex, pageNum, new DBManager.DataCallback<List<Message>>() {

			@Override
			public void callBack(List<Message> list) {
				if (list != null && list.size() > 0) {
					loadDbMsgCount = loadDbMsgCount + list.size();
					if (mListView != null && loadDbMsgCount >= dbAllMsgCount) {
						mListView.setPullRefreshEnable(false);
					}
					mAdapter.loadMore(list);
					mAdapter.notifyDataSetChanged();
				}

				// stopRefresh runs on every outcome, so the pull header closes even when no rows
				// were added.
				mListView.stopRefresh();
			}
		});
	}

	/**
	 * 上拉事件
	 */
	@Override
	public void onLoadMore() {


	}

	@Override
	public void onResponeStart(String url) {

		// Shows the activity's loading dialog for follow, canFollow, user info, delete and answer
		// requests. getMsgList polls run without it.
		if ("/msg/getMsgList".equals(url)) {
		} else if ("/space/follow".equals(url)) {
			mActivity.showLoadingDialog("");
		} else if ("/space/canFollow".equals(url)) {
			mActivity.showLoadingDialog("");
		} else if ("/space/userInfo".equals(url)) {
			mActivity.showLoadingDialog("");
		} else if ("/msg/deleteMsg".equals(url)) {
			mActivity.showLoadingDialog("");
		} else if ("/msg/sendMsgAnswer".equals(url)) {
			mActivity.showLoadingDialog("");
		}

		// The dialog the activity currently holds gets a back-cancel listener bound to this url.
		// Only a getMsgList url cancels its request on back; other requests keep running.
		final String apiName = url;
		LoadingDialog mLoadingDialog = mActivity.getLoadingDialog();
		if (mLoadingDialog != null) {
			mLoadingDialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {

				@Override
				public void onBackCancel(DialogInterface dialog) {
					if ("/msg/getMsgList".equals(apiName)) {
						RequestManager.getInstance().cancel(MessageContenFragment.this, apiName);
					}
				}
			});
		}
	}

	@Override
	public void onLoading(String url, long count, long current) {

	}

	@Override
	public void onSuccess(String url, Object content) {
		if (Logger.DEBUG) {
			Logger.logWarn("apiName="+url+", object "+content);
		}
		// Replies that arrive after the activity has started finishing are dropped, including the
		// dialog dismiss and request cancel at the end of this method.
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}

		// This url carries two kinds of content. A GetMsgListResponse comes from the server and is
		// saved. A List<Message> comes from the database and is rendered. Anything else only
		// resets the poll delay.
		if ("/msg/getMsgList".equals(url)) {

			if (content instanceof GetMsgListResponse) {
				Logger.logInfo("Test","url_getMsgList--GetMsgListResponse");
				GetMsgListResponse response = (GetMsgListResponse) content;
				if (response == null) {

					return;
				}

				ArrayList<Message> list = response.getListMsg();
				if (list != null && list.size() != 0) {

					Logger.logInfo("Test","list.size:"+list.size());

					// After the loop, lastMsg is the last non-null message in the reply. For [a,
					// null, b] it is b. An empty or null list leaves lastMsg unchanged.
					for (int i = 0; i < list.size(); i++) {

						Message message = list.get(i);

						if (message == null) {
							continue;
						}
						setLastMsg(message);
					}
				}

				List<String> answerList = response.getAnswerList();
				// The answer list is cleared before refilling because setData appends. The
				// set-reply text is hidden while answers show.
				if (answerList != null && answerList.size() != 0) {
					answersAdapter.clearData();
					mQuestion = response.getQuestion();

					tv_qa_answer_header.setText(EmojiParser.getInstance().parse(mQuestion));
					answersAdapter.setData(answerList);
					qa_answer_listview.setVisibility(View.VISIBLE);
					answersAdapter.notifyDataSetChanged();
					tv_message_content_set_reply.setVisibility(View.GONE);
				} else {
					qa_answer_listview.setVisibility(View.GONE);
				}

				if (!"1".equals(mUid) && !"2".equals(mUid) && !"3".equals(mUid)) {
					if (showGiftTab != 0) {
						if (showGiftTab == 1) {
							handler.sendEmptyMessageDelayed(1, 3 * 1000);
						}
					}
				}

				// For partner ids "1", "2" and "3" the voice button is always hidden with 0. Other
				// partners follow the server flag.
				if (!"1".equals(mUid) && !"2".equals(mUid) && !"3".equals(mUid)) {
					mActivity.showVoiceBtn(response.getShowVoiceBtn());
				} else {
					mActivity.showVoiceBtn(0);
				}

				//显示礼物入口
				showGiftBtnAndRollView(response.getShowGiftBtn(), mActivity.getGiftShuffList());
				//显示视频聊入口
				mActivity.showVideoBtn(response.getShowVideoBtn());

				// An inputting flag of 1 turns on the typing title for 5 seconds through
				// setInputing.
				if (response.getInputting() == 1) {

					setInputing();
				}

				final String myLastMsgId = response.getLastMsgId();
				if(!UrlUtils.isBlank(myLastMsgId)){
					lastMsgId = myLastMsgId;
				}
				final DBManager db = DBManager.getInstance(mActivity);
				final ArrayList<Message> msgList = list;
				// In sendUnlockMsg mode saveMessages receives no server last id. When the reply
				// had messages, lastIndex is reset to 1 and page 1 is reloaded. This re-enters
				// onSuccess with a List and isClear set, so the view is rebuilt from the database
				// and the List branch schedules the next poll.
				db.saveMessages(mUserBase, !"sendUnlockMsg".equals(mActivity.from) ? myLastMsgId:"", list, new DBManager.SaveCallback() {

					@Override
					public void onSaveOk() {

						if (msgList != null && msgList.size() > 0) {
							lastIndex = 1;
							db.loadMessages(mUid, lastIndex, pageNum, new DBManager.DataCallback<List<Message>>() {

								@Override
								public void callBack(List<Message> list) {
									if (list != null && list.size() > 0) {
										// Reset rather than added to, because the view now holds
										// only page 1.
										loadDbMsgCount = list.size();
										isClear = true;
										onSuccess("/msg/getMsgList", list);
									} else {
										intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;
										Logger.logDebug("getUserMsgList intervalTime 1");
									}
								}
							});

						} else {
							// An empty reply still schedules the next poll, at the 20-second
							// delay.
							intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;
							Logger.logDebug("getUserMsgList intervalTime 2");
							startUpdateTimer();
						}
					}

				});


				if (mListView != null){
					// Pull refresh stays on only while fewer database rows have been shown than
					// dbAllMsgCount.
					if (loadDbMsgCount < dbAllMsgCount) {
						mListView.setPullRefreshEnable(true);
					} else {
						mListView.setPullRefreshEnable(false);
					}
				}

				// Bottom buttons are redrawn only when the server's reply type differs from the
				// activity's current type.
				int replyType = response.getReplyType();
				if (replyType != mActivity.getUserInfoBtnType()) {
					showBottomBtnView(replyType);
				}


			} else if (content instanceof List<?>) {
				Logger.logInfo("Test","url_getMsgList--instanceof--List");
				// Content of this shape is always passed in by this class's own database
				// callbacks, which is what the unchecked cast relies on.
				List<Message> list = (List<Message>) content;
				if (mAdapter != null){
					if (isClear) {
						mAdapter.clearData();
						isClear = false;
					}
					mAdapter.setData(list);
					mAdapter.notifyDataSetChanged();

					DistanceDisplay.showDistance(messageDistanceLayout, mUserBase);
					// In sendUnlockMsg mode the adapter rows are kept for the locked-partner check
					// in sendMsgToServer.
					if (mActivity != null && "sendUnlockMsg".equals(mActivity.from)) {
						mTempUnlocMsglist = mAdapter.getData();

					}

					// The scroll is posted so that it runs after the list has laid out the new
					// rows. It targets the last row.
					mListView.post(new Runnable() {

						@Override
						public void run() {
							int selection = mAdapter.getCount();
							setListViewTopBottom(selection - 1);
						}
					});
				}

				if (mListView != null){

					if (loadDbMsgCount < dbAllMsgCount) {
						mListView.setPullRefreshEnable(true);
					} else {
						mListView.setPullRefreshEnable(false);
					}
				}

				// The first render polls after 100 ms, so server messages newer than the stored
				// ones appear soon. Later renders wait 20 seconds.
				if (isFirstLoad) {
					intervalTime = UPDATE_MESSAGE_INTERVAL_TIME;
					isFirstLoad = false;
				} else {
					intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;
				}
				Logger.logInfo("Test","onSuccess--intervalTime:"+intervalTime);
				// This posts a single delayed run of getNewMessage, not a repeating one. Polling
				// continues because each rendered list, and each empty reply, starts it again.
				startUpdateTimer();

			} else {
				// Content of any other type only resets the delay to 20 seconds.
				intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;

			}
		} else if ("/msg/sendMsg".equals(url)) {

			if (content instanceof SendMsgResponse) {
				SendMsgResponse response = (SendMsgResponse) content;
				int isSucceed = response.getIsSucceed();
				String msg = response.getMsg();
				// For isSucceed 0, the adapter's send state becomes 4 when the reply carries a
				// url, after logging and asking the activity about service type 1, 8. Otherwise it
				// becomes 3. errType 0 also shows the reply button, and the keyboard is hidden in
				// both cases.
				if (isSucceed == 0) {
					int errType = response.getErrType();

					if(!UrlUtils.isBlank(response.getUrl())) {
						BranchEventLogger.getInstance().logCustomEvent("TextReplyIntercept");
						mActivity.judgeServiceByType(1, 8, true, new Response.Listener<ServiceConfigResponse>() {
							@Override
							public void onResponse(ServiceConfigResponse response) {
								response.getIsVip();
							}
						});
						mAdapter.setSendMsgType(4);

					} else {
						mAdapter.setSendMsgType(3);
					}
					if (errType == 0) {
						showReplyBtnByThis();
					}
					mActivity.hideSystemSoftInputKeyboard();
				} else {
					// -121 marks the send as state 3 and toasts the server text.
					if (isSucceed == -121) {
						mAdapter.setSendMsgType(3);
						ToastUtil.showToast(msg);
					} else {
						// Any other value sets state 2 and counts the write cards down. Example:
						// starting at 2, the first such reply leaves 1 and the second reaches 0.
						// That resets it to -1 and shows the reply button, plus the bottle hint if
						// the activity's own count is 1.
						if (mAdapter != null) {
							mAdapter.setSendMsgType(2);
						}
						if (mWriteCardCount > -1) {
							mWriteCardCount -= 1;
						}
						if (mWriteCardCount == 0) {
							mWriteCardCount = -1;
							if (mActivity.getWriteCardCount() == 1) {
								mActivity.showBottleSendHint(mActivity.getString(R.string.str_bottle_send_hint));
								showReplyBtnByThis();
							} else {
								showReplyBtnByThis();
							}
						}

						// Only a send that came from sendRecommendReplyMsg removes its
						// recommendation and brings back the text input.
						if (isRecommendReply) {
							DBManager.getInstance().removeRecommend(recommendReplyMsgId);
							mActivity.showEditText();
							isRecommendReply = false;
							recommendReplyMsgId = null;
						}

						EventBusHelper.getInstance().post(new MessageSendEvent(1));
					}
				}
			} else {
				// Content of any other type marks the send as state 3.
				mAdapter.setSendMsgType(3);
			}
			// Every text reply, whatever its outcome, schedules a poll 100 ms later. This restarts
			// the timer that sendMessage stopped.
			intervalTime = UPDATE_MESSAGE_INTERVAL_TIME;
			startUpdateTimer();
		} else if ("/msg/sendVoiceMsg".equals(url)) {
			if (content instanceof SendVoiceMsgResponse) {
				SendVoiceMsgResponse response = (SendVoiceMsgResponse) content;
				int isSucceed = response.getIsSucceed();
				String msg = response.getMsg();
				// For isSucceed 0, errType 9 and 15 broadcast SHOW_SAYHELLO_ERROR with codes -6
				// and -21, 11 opens PerfectInformationToLetter for the current user, and 50 calls
				// realNameIdentification. Any other value toasts a non-blank server text.
				if (isSucceed == 0) {
					int errType = response.getErrType();
					if (errType == 9) {
						realNnamePhone(msg);
					} else if (errType == 15) {
						Intent realIntent = new Intent("com.base.SHOW_SAYHELLO_ERROR");
						realIntent.putExtra("errorCode", -21);
						realIntent.putExtra("errorMsg", msg);
						BCApplication.getInstance().sendBroadcast(realIntent);
					}
					else if (errType == 11) {
						Intent newIntent = new Intent(BCApplication.getInstance(), PerfectInformationToLetter.class);
						newIntent.putExtra("userBase", BCApplication.getInstance().getCurrentUser());
						mActivity.startActivity(newIntent);
					}
					//实名认证
					else if (errType == 50) {
						realNameIdentification(msg);
					}else {
						if(!UrlUtils.isBlank(msg)) {
							ToastUtil.showToast(msg);

						}
					}
					// Both branches set state 3. A url additionally asks the activity about
					// service type 1, 9. The reply button is shown afterwards in either case.
					if(!UrlUtils.isBlank(response.getUrl())) {
						mActivity.judgeServiceByType(1, 9, true, new Response.Listener<ServiceConfigResponse>() {
							@Override
							public void onResponse(ServiceConfigResponse response) {
								response.getIsVip();
							}
						});
						mAdapter.setSendMsgType(3);
					}else{
						mAdapter.setSendMsgType(3);
					}
					showReplyBtnByThis();
				} else {
					// The non-zero cases follow the same rules as text replies, without the
					// recommended-reply cleanup.
					if (isSucceed == -121) {
						mAdapter.setSendMsgType(3);
						ToastUtil.showToast(msg);
					} else {
						if (mAdapter != null) {
							mAdapter.setSendMsgType(2);
						}
						if (mWriteCardCount > -1) {
							mWriteCardCount -= 1;
						}
						if (mWriteCardCount == 0) {
							mWriteCardCount = -1;
							if (mActivity.getWriteCardCount() == 1) {
								mActivity.showBottleSendHint(mActivity.getString(R.string.str_bottle_send_hint));
								showReplyBtnByThis();
							} else {
								showReplyBtnByThis();
							}
						}
						EventBusHelper.getInstance().post(new MessageSendEvent(1));
					}
				}
			} else {
				mAdapter.setSendMsgType(3);
			}

			// Like the text reply, every voice reply schedules a poll 100 ms later.
			intervalTime = UPDATE_MESSAGE_INTERVAL_TIME;
			startUpdateTimer();
		} else if ("/gift/getGifts".equals(url)) {
			if (content instanceof GetGiftsResponse) {
				GetGiftsResponse response = (GetGiftsResponse) content;
				if (response != null) {
					List<Gift> giftList = response.getList();
					// The dialog opens only for a non-empty gift list, and only while the fragment
					// is still attached to an activity.
					if (giftList != null && giftList.size() != 0) {
						final GiftListDialog giftSelectDlg = new GiftListDialog(mActivity, 1, mUid, response, new GiftSendCallback() {

							@Override
							public void onSendGiftSuccess(Gift gift, SendGiftResponse response) {
								sendGiftMessage(gift, response);

								if (response != null) {
									int writeCardCount = response.getWriteCardCount();
									if (writeCardCount > 0) {
										mWriteCardCount = writeCardCount;
									}

								}

								menuTopLinear.setVisibility(View.GONE);
								mActivity.showEditText();
							}

							@Override
							public void onChatingSendGiftSuccess(Gift gift) {
							}

						});

						if(getActivity() != null)
						giftSelectDlg.show(getActivity().getSupportFragmentManager(), "giftListDialog");
						EventTracker.track(mActivity, "Client_Gift_Bar");
					}
				}
			}
		} else if ("/space/canFollow".equals(url)) {
			if (content != null && content instanceof CanFollowResponse) {
				CanFollowResponse canFollowResponse = (CanFollowResponse) content;
				// On success the partner is marked as not followed, and a count event and a
				// follow-changed event are posted. The server text is toasted whatever the
				// outcome.
				if (canFollowResponse.getIsSucceed() == 1) {
					if (mUserBase != null) {
						mUserBase.setIsFollow(0);
					}

					EventBusHelper.getInstance().post(new FollowCountEvent(0));

					EventBusHelper.getInstance().post(new FollowChangedEvent(mUserBase.getId(), false));
				}
				ToastUtil.showToast(canFollowResponse.getMsg());
			}
		} else if ("/space/follow".equals(url)) {

			if (content instanceof FollowResponse) {

				FollowResponse followResponse = (FollowResponse) content;
				// On success the partner is marked as followed and the matching events are posted.
				// The server text is toasted either way.
				if (followResponse.getIsSucceed() == 1) {
					if (mUserBase != null) {
						mUserBase.setIsFollow(1);
					}

					EventBusHelper.getInstance().post(new FollowChangedEvent(mUserBase.getId(), true));

					EventBusHelper.getInstance().post(new FollowCountEvent(1));
				}

				ToastUtil.showToast(followResponse.getMsg());
			}
		} else if ("/space/userInfo".equals(url)) {
			if (content instanceof UserInfoResponse) {
				UserInfoResponse response = (UserInfoResponse) content;
				if (response != null) {
					final UserBase userBase = response.getUser();
					if (userBase != null) {
						List<UserVideo> videoViews = userBase.getVideoViews();
						// With no videos, the partner's space page opens. Otherwise the list is
						// stored on mUserBase and the first video is played if its url is not
						// blank.
						if (videoViews == null || videoViews.size() == 0) {
							jumpUserSpace();
						} else {
							mUserBase.setVideoViews(videoViews);
							UserVideo info02 = videoViews.get(0);
							if (info02 != null) {
								String playUrl = info02.getVideoUrl();
								if (!UrlUtils.isBlank(playUrl)) {
									mActivity.jumpPlayVedio(playUrl, info02.getVideoUrl());
								}
							}
						}
					}
				}
			}
		} else if ("/msg/deleteMsg".equals(url)) {
			if (content instanceof DeleteMsgResponse) {
				DeleteMsgResponse response = (DeleteMsgResponse) content;
				if (response == null) {
					ToastUtil.showToast(""+getString(R.string.str_fail_to_delete));
				} else {
					int isSucceed = response.getIsSucceed();
					String msg = response.getMsg();
					// Only isSucceed 1 removes the pending delMsg locally and clears it. Other
					// results toast a failure and keep delMsg until the next long press replaces
					// it.
					if (isSucceed == 1) {
						if (delMsg != null) {
							delMsgByIdLocal(delMsg.getId());
							delMsg = null;
						}
					} else {
						ToastUtil.showToast(""+getString(R.string.str_fail_to_delete));
					}
				}
			}
		} else if ("/msg/sendMsgAnswer".equals(url)) {

			if (content instanceof SendMsgAnswerResponse) {
				SendMsgAnswerResponse response = (SendMsgAnswerResponse) content;
				String msg = response.getMsg();

				// The answer kept by sendMsgAnswer is shown locally whatever the reply says. The
				// server text is toasted, and a blank one is followed by the default sent toast.
				qaLocalShow(mAnswer);
				mActivity.showWaiting();
				answersAdapter.clearData();
				qa_answer_listview.setVisibility(View.GONE);

				BranchEventLogger.getInstance().logCustomEvent("QaAnswerSucceed");
				ToastUtil.showToast(msg);
				if (UrlUtils.isBlank(msg)) {
					ToastUtil.showToast(""+getString(R.string.str_private_message_sent_suc));
				}

			}
		} else if ("/msg/sendImg".equals(url)) {
			if (content instanceof ReturnMsgResponse) {
				ReturnMsgResponse response = (ReturnMsgResponse) content;
				if (response != null) {
					// isSucceed 1 sets state 2, and -121 sets state 3 with a toast. Any other
					// value leaves the send state as it was.
					if (response.getIsSucceed() == 1) {
						Logger.logWarn("uploadInfo", "uploadInfo----  " + response.getIsSucceed());
						if (mAdapter != null) {
							mAdapter.setSendMsgType(2);
						}
					} else if (response.getIsSucceed() == -121) {
						if (mAdapter != null) {
							mAdapter.setSendMsgType(3);
						}
						ToastUtil.showToast(response.getMsg());
					}

				} else {
					if (mAdapter != null) {
						mAdapter.setSendMsgType(3);
					}
				}
			}
		}

		// The loading dialog is dismissed for every url that reaches this point. Finished requests
		// are cancelled in RequestManager by url, except getMsgList, which getNewMessage cancels
		// itself before each new poll.
		mActivity.dismissLoadingDialog();
		if (!"/msg/getMsgList".equals(url)) {
			RequestManager.getInstance().cancel(MessageContenFragment.this, url);

		}
	}

	@Override
	public void onFailure(String url, Throwable error, int errno, String strMsg) {

		// The server text is toasted first in every case, and a url-specific toast may follow.
		boolean isBlankMsg = UrlUtils.isBlank(strMsg);
		ToastUtil.showToast(strMsg);

		if ("/msg/sendMsg".equals(url)) {
			if (mAdapter != null) {
				mAdapter.setSendMsgType(3);
			}
		} else if ("/msg/getMsgList".equals(url)) {
			// For getMsgList, the network toast appears only when no poll is scheduled and the
			// failure had no text. Debug builds append the raw text.
			if (!isAutoUpdateNewMessage && isBlankMsg) {
				ToastUtil.showToast(""+ getString(R.string.str_network_b) + (Logger.DEBUG ?  "：" + strMsg : ""));
			}
		} else if ("/space/follow".equals(url)) {
			ToastUtil.showToast(""+getString(R.string.str_focus_failure));
		} else if ("/space/canFollow".equals(url)) {
			ToastUtil.showToast(""+getString(R.string.str_unfollow_failed));
		} else if ("/space/userInfo".equals(url)) {
			ToastUtil.showToast(""+getString(R.string.str_network_b));
		} else if ("/msg/deleteMsg".equals(url)) {
			ToastUtil.showToast(""+getString(R.string.str_fail_to_delete));
		} else if ("/msg/sendImg".equals(url)) {
			Logger.logWarn("URL_CHAT_SEND_IMAGE", "URL_CHAT_SEND_IMAGE-  " + " " + errno + "    "
			+ strMsg);
			if (mAdapter != null) {
				mAdapter.setSendMsgType(3);
			}
		}

		// The delay is reset here; the timer is restarted after a failed poll or text send.
		intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;
		if ("/msg/getMsgList".equals(url) || "/msg/sendMsg".equals(url)) {
			startUpdateTimer();
		}
		// The dialog is dismissed and the failed request is cancelled for every url, including
		// getMsgList.
		mActivity.dismissLoadingDialog();
		RequestManager.getInstance().cancel(MessageContenFragment.this, url);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isOnDestroy = true;
		// Exceptions in each cleanup block are swallowed, so the blocks after it still run.
		try{
			// Stopping the poll and clearing every handler message ends both the message fetches
			// and the self-reposting gift pulse.
			closeUpdateTimer();
			handler.removeCallbacksAndMessages(null);
			if (objectAnimatorR != null) {
				objectAnimatorR.cancel();
			}


			// The create date of the adapter's last row is saved as this chat's last message time.
			// An empty adapter saves null.
			final DBManager db = DBManager.getInstance();
			if(!UrlUtils.isBlank(mUid)){
				String myMsgTime = null;
				if (mAdapter != null) {
					int mCount = mAdapter.getCount();
					if(mCount  > 0) {
						Message myMsg = mAdapter.getItem(mCount - 1);
						if(myMsg != null) {
							myMsgTime = myMsg.getCreateDate();
						}
					}
				}
				db.saveLastMsgTime(mUid, myMsgTime);
			}

			if (mAdapter != null) {
				mAdapter.clearData();
			}
		} catch (Exception e) {

		}

		try {
			RequestManager.getInstance().cancel(MessageContenFragment.this);
			// Each receiver field is nulled after unregistering, so a repeated pass does not
			// unregister it twice.
			if (mPushMsgReceiver != null) {
				mActivity.unregisterReceiver(mPushMsgReceiver);
				mPushMsgReceiver = null;
			}
			if (sendCancelVideoMsgReceiver != null) {
				mActivity.unregisterReceiver(sendCancelVideoMsgReceiver);
				sendCancelVideoMsgReceiver = null;
			}

			// removeCallbacks drops every pending instance of inputRunnable, however many times
			// setInputing posted it.
			if (inputHandler != null) {
				if (inputRunnable != null) {
					inputHandler.removeCallbacks(inputRunnable);
					inputRunnable = null;
				}
				inputHandler = null;
			}

		} catch (Exception e) {}
		try {
			EventBusHelper.getInstance().unregister(this);
		} catch (Exception e) {}
	}

	/**
	 * Removes the pending poll and drops the handler, so the next startUpdateTimer creates a new
	 * one.
	 */
	private void closeUpdateTimer() {
		if (mUpdateMessageHandler != null) {
			isAutoUpdateNewMessage = false;
			mUpdateMessageHandler.removeCallbacks(mUpdateMessageRun);
			mUpdateMessageHandler = null;
		}
	}

	/**
	 * Posts one delayed run of getNewMessage using the current intervalTime. Earlier pending runs
	 * are not removed, so callers that want a single pending poll call closeUpdateTimer first.
	 * After onDestroy it does nothing.
	 */
	private void startUpdateTimer() {
		if (!isOnDestroy) {
			if (mUpdateMessageHandler == null) {
				mUpdateMessageHandler = new Handler();
			}
			isAutoUpdateNewMessage = true;
			Logger.logInfo("Test","mUpdateMessageRun--intervalTime:"+intervalTime);
			mUpdateMessageHandler.postDelayed(mUpdateMessageRun, intervalTime);
		}
	}

	/**
	 * 保存最后一条消息
	 */
	public void saveLastMsg() {
		// Caches the last message seen in a getMsgList reply for this partner. Nothing is cached
		// before the first reply.
		if (lastMsg != null) {
			MessageCache.cacheMessage(mUid, lastMsg);
		}
	}

	/** 发送图片 */
	public void sendImageMessage(String data, boolean needLocal) {
		// Maps to the four-argument form with needLocal true, isVip false and self set to the
		// caller's needLocal. The caller's flag therefore decides whether a local placeholder row
		// is added.
		sendImageMessage(data, true, false, needLocal);
	}

	/** 发送图片 */
	public void sendImageMessage(String data, boolean needLocal, boolean isVip, boolean self) {

		NetworkChecker mNetworkChecker = new NetworkChecker(BaseApplication.getInstance());
		boolean isNetConnect = mNetworkChecker.isNetworkAvailable();
		// Without a network the user is told, and nothing is added or sent.
		if (!isNetConnect && Build.VERSION.SDK_INT > 10) {
			ToastUtil.showToast(""+getString(R.string.str_network_b));
			return;
		}
		if (!UrlUtils.isBlank(data)) {
			// The placeholder row has type 36 and sendType 1, shows the sending text, points at
			// the local image path, and is saved to the database before the upload starts.
			if (self && mAdapter != null && mListView != null) {

				tempMessage = new Message();
				// Local ids join mUid with the current millis, for example "42" and 1234 give
				// "421234". Two sends within the same millisecond share an id.
				tempMessage.setId(mUid + System.currentTimeMillis());
				tempMessage.setCreateDate(DateUtil.formatNow("yyyy-MM-dd HH:mm"));
				tempMessage.setMsgType(36);
				tempMessage.setUid(mUid);
				tempMessage.setContent(""+getString(R.string.str_pic_ing));
				tempMessage.setSendType(1);
				tempMessage.setLocationText(needLocal);
				tempMessage.setImageUrl(data);
				mAdapter.sendMsg(tempMessage);

				DBManager.getInstance().saveMessage(tempMessage);

				setListViewTopBottom(mListView.getCount() - 1);

			}

			String imageName = FileUtil.getFileName(data);

			try {

				InputStream is = new FileInputStream(new File(data));

				// Without an activity, the send is marked as state 3 and no request is posted.
				if (mActivity == null) {
					if (mAdapter != null) {
						mAdapter.setSendMsgType(3);
					}
				} else {
					// parseInt throws for a non-numeric mUid. The catch below prints it and no
					// request is posted.
					int userId = Integer.parseInt(mUid);
					ChatSendImageRequest request = new ChatSendImageRequest(userId, "0", is, imageName, BCApplication.getInstance().getRequestParams(true));

					RequestManager.getInstance().post(request, ReturnMsgResponse.class, this);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** 发送文本 */
	public void sendMessage(String message) {
		sendMessage(message, true, 0);
	}

	public void sendMessage(String message, boolean isSelf) {
		sendMessage(message, isSelf, 0);
	}

	public void sendMessage(String message, boolean isSelf, int aiType) {

		// Blank text is ignored entirely. The local row uses sendType 1 for the user's own text
		// and 2 otherwise.
		if (!UrlUtils.isBlank(message)) {
			if (mAdapter != null && mListView != null) {
				tempMessage = new Message();
				tempMessage.setId(mUid + System.currentTimeMillis());
				tempMessage.setCreateDate(DateUtil.formatNow("yyyy-MM-dd HH:mm"));
				tempMessage.setContent(message);
				tempMessage.setMsgType(3);
				tempMessage.setUid(mUid);
				tempMessage.setSendType(isSelf ? 1 : 2);
				tempMessage.setLocationText(true);
				mAdapter.sendMsg(tempMessage);
				DBManager.getInstance().saveMessage(tempMessage);

				setListViewTopBottom(mListView.getCount() - 1);

				if (mActivity instanceof MessageContentActivity) {
					mActivity.clearEditText();
				}
			}

			// The poll timer is stopped for every non-blank send. For own text, the sendMsg reply
			// or failure restarts it.
			closeUpdateTimer();

			// Only the user's own text is posted to the server. For gender 0 without a valid
			// thumbnail url, an analytics event is logged first.
			if (isSelf) {
				Image image = mUserBase.getImage();
				if (mUserBase.getGender() == 0) {
					if (image == null || !EnvironmentUtil.isValidUrl(image.getThumbnailUrl())) {
						Analytics.onEvent(mActivity, "noHeadImgChat");
					}
				}

				//发送消息给接口
				sendMsgToServer(message, aiType);
			}
		}

	}

	/**发送语音*/
	public void sendVoiceMessage(File voiceFile, long audioTime) {
		// Only an existing file is shown and sent. The local row points at the file path and is
		// marked as already played.
		if (voiceFile != null && voiceFile.exists()) {
			if (mAdapter != null && mListView != null) {
				tempMessage = new Message();
				tempMessage.setId(mUid + System.currentTimeMillis());
				tempMessage.setCreateDate(DateUtil.formatNow("yyyy-MM-dd HH:mm"));
				tempMessage.setMsgType(4);
				tempMessage.setUid(mUid);
				tempMessage.setSendType(1);
				tempMessage.setLocationText(true);
				tempMessage.setAudioTime(audioTime);
				tempMessage.setAudioUnread(false);
				tempMessage.setAudioUrl(voiceFile.getPath());
				mAdapter.sendMsg(tempMessage);

				DBManager.getInstance().saveMessage(tempMessage);

				setListViewTopBottom(mListView.getCount() - 1);

				if (mActivity instanceof MessageContentActivity) {
					mActivity.clearEditText();
				}
			}

			closeUpdateTimer();

			Image image = mUserBase.getImage();
			if (mUserBase.getGender() == 0) {
				if (image == null || !EnvironmentUtil.isValidUrl(image.getThumbnailUrl())) {
					Analytics.onEvent(mActivity, "noHeadImgChat");
				}
			}

			//发送声音文件
			sendMsgToServer(voiceFile, audioTime);

		}

	}

	/**
	 * Message waiting for the server's delete reply. Only one is held at a time.
	 */
	private Message delMsg;

	/**
	 * isServerMsg chooses between a DeleteMsgRequest, whose success reply then removes the row
	 * locally, and direct local removal. The dialog is shown only while the fragment is attached.
	 */
	public void delMsgById(Message message, final boolean isServerMsg) {
		if (message == null) {
			return;
		}
		final Message msg = message;
		delMsg = message;
		DelMsgDialog delMsgDialog = DelMsgDialog.getInstance();
		delMsgDialog.setOnDelListener(new DelMsgDialog.DelClickListener() {

			@Override
			public void onClickDel() {
				// Deletion is skipped if the adapter, activity or list is gone by the time the
				// user confirms.
				if (mAdapter != null && mActivity != null && mListView != null) {
					if (isServerMsg) {
						delMsgByIdServer(msg.getId());
					} else {
						delMsgByIdLocal(msg.getId());
					}
				}
			}
		});

		if(getActivity() != null) {
			delMsgDialog.show(getActivity().getSupportFragmentManager(), "msgDelDialog");
		}
	}

	/**
	 * 聊天室：删除本地文本
	 * 
	 */
	private void delMsgByIdLocal(final String id) {
		// The database row is deleted first. The adapter row is removed in the callback, and the
		// scroll to the end is posted after layout.
		mActivity.showLoadingDialog("");
		DBManager.getInstance().deleteMsg(id, new DBManager.SaveCallback() {

			@Override
			public void onSaveOk() {
				mAdapter.removeMsgById(id);
				mListView.post(new Runnable() {

					@Override
					public void run() {
						int selection = mAdapter.getCount();
						setListViewTopBottom(selection - 1);
					}
				});
				mActivity.dismissLoadingDialog();
			}
		});
	}

	private void delMsgByIdServer(String id) {
		// The reply is handled in onSuccess under /msg/deleteMsg.
		DeleteMsgRequest request = new DeleteMsgRequest("2", "", id);
		RequestManager.getInstance().post(request, DeleteMsgResponse.class, this);
	}

	/** 滚动到某一个位置 */
	private void setListViewTopBottom(int selection) {
		if (mListView != null) {
			// A negative offset places the item's top 60 dp above the list's top edge.
			mListView.setSelectionFromTop(selection, -ToastUtil.dpToPx(60F));
		}
	}

	private void getNewMessage() {

		// A poll still in flight is cancelled first, so only one getMsgList request runs at a
		// time. from is 1 in sendUnlockMsg mode and 0 otherwise.
		RequestManager.getInstance().cancel(MessageContenFragment.this, "/msg/getMsgList");
		int from = 0;
		if ("sendUnlockMsg".equals(mActivity.from)) {
			from = 1;	
		}

		GetMsgListRequest request = new GetMsgListRequest(from, mUid, lastMsgId);
		RequestManager.getInstance().post(request, GetMsgListResponse.class, this);
	}

	private Runnable mUpdateMessageRun = new Runnable() {

		@Override
		public void run() {
			getNewMessage();
		}
	};

	/**
	 * A push from the open chat's partner, or any event of type 2, stops the timer and fetches at
	 * once. An event matching both fetches twice, and the second request cancels the first.
	 */
	public void onEventMainThread(PushEvent2 event) {

		if (event == null) {
			return;
		}

		Push push = event.getPush();
		if (push != null) {
			String sendUserId = push.getSendUserId();
			if (!UrlUtils.isBlank(mUid) && mUid.equals(sendUserId)) {
				Logger.logInfo("Test","当前用户的信来了，通知收到了，则刷新");
				closeUpdateTimer();
				getNewMessage();
			}
		}

		if (event.getType() == 2) {
			closeUpdateTimer();
			getNewMessage();


		}

	}


	/**
	 * Holds the quick answers offered for the current question.
	 */
	class QaAnswersNewAdapter extends BaseAdapter {

		List<String> listAnswer = new ArrayList<String>();

		public void clearData() {
			listAnswer.clear();
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {

			return listAnswer.size();
		}

		@Override
		public Object getItem(int position) {
			// An out-of-range position returns null, so callers must expect null.
			if (getCount() > 0 && position < getCount()) {
				return listAnswer.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mActivity).inflate(R.layout.qa_main_list_item, null);
				holder.answer = (TextView) convertView.findViewById(R.id.qa_answers_item_tv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String strAnswer = listAnswer.get(position);

			holder.answer.setText("" + strAnswer);

			return convertView;
		}

		/**
		 * Appends without notifying. The caller clears first and then calls notifyDataSetChanged.
		 */
		public void setData(List<String> answerList) {
			listAnswer.addAll(answerList);
		}
	}

	/** 发送语音文件 */
	public void sendMsgToServer(File voiceFile, long time) {
		// Voice form: no text, the file and its duration, aiType 0.
		sendMsgToServer(null, voiceFile, time, 0);
	}

	/** 发送文本 */
	public void sendMsgToServer(String text) {
		// Text form with aiType 0.
		sendMsgToServer(text, null, 0, 0);
	}

	public void sendMsgToServer(String text, int colorType) {
		sendMsgToServer(text, null, 0, colorType);
	}

	//发送推荐回复
	public void sendRecommendReplyMsg(String recommendReplyMsgId, String content) {
		// Kept so that the sendMsg reply can remove this recommendation. aiType 1 marks the send
		// as a recommended reply.
		this.recommendReplyMsgId = recommendReplyMsgId;
		sendMessage(content, true, 1);
	}

	/**发送消息*/
	public void sendMsgToServer(String text, File voiceFile, long time, int aiType) {
		// Non-blank text takes priority, and the voice file is used only when the text is blank.
		if (!UrlUtils.isBlank(text)) {
			//发送文本消息
			if (aiType == 1) {
				isRecommendReply = true;
			}

			if (mActivity != null && "sendUnlockMsg".equals(mActivity.from)) {
				if (mUserBase.getIsLock() == 1) {
					if (mTempUnlocMsglist != null && mTempUnlocMsglist.size() > 0) {
						int size = mTempUnlocMsglist.size();
						for (int i = 0; i < size; i++) {
							Message msg = mTempUnlocMsglist.get(i);
							if (msg.getMsgType() == 11) {
								break;
							}
							if (i > 10) {
								break;
							}
						}
					} else {
						SendMsgRequest request = new SendMsgRequest(mUid, text, "0", aiType);
						RequestManager.getInstance().post(request, SendMsgResponse.class, this);
					}
				} else {
					SendMsgRequest request = new SendMsgRequest(mUid, text, "0", aiType);
					RequestManager.getInstance().post(request, SendMsgResponse.class, this);
				}
			} else {
				SendMsgRequest request = new SendMsgRequest(mUid, text, "0", aiType);
				RequestManager.getInstance().post(request, SendMsgResponse.class, this);
			}
		} else {
			//发送语音消息
			if (voiceFile != null && voiceFile.exists()) {
				InputStream is = null;
				try {
					is = new FileInputStream(voiceFile);
					long length;
					try {
						// available() gives the stream length. If it fails, the file's length on
						// disk is used instead.
						length = is.available();
					} catch (IOException e) {
						length = voiceFile.length();
					}

					SendVoiceMsgRequest request = new SendVoiceMsgRequest(time, mUid, length, is, BCApplication.getInstance().getRequestParams(true),
							"amr");
					RequestManager.getInstance().post(request, SendVoiceMsgResponse.class, this);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				// A missing voice file produces a toast only in debug builds, and nothing is sent.
				if (Logger.DEBUG) {
                    ToastUtil.showToast(""+getString(R.string.str_voice_file_missing));
				}
			}
		}
	}

	private void realNnamePhone(String msg) {
		// Broadcasts SHOW_SAYHELLO_ERROR app-wide with code -6 and the server text.
		Intent realIntent = new Intent("com.base.SHOW_SAYHELLO_ERROR");
		realIntent.putExtra("errorCode", -6);
		realIntent.putExtra("errorMsg", msg);
		BCApplication.getInstance().sendBroadcast(realIntent);
	}

	private void realNameIdentification(String msg) {
	}

	private void jumpUserSpace() {
		mActivity.jumpUserSpace(mUserBase, 4);
	}

	/**
	 * A pushed private message is appended only when its uid is this chat's partner, and the list
	 * then scrolls to the end. It is not saved to the database here.
	 */
	private BroadcastReceiver mPushMsgReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.base.PUSH_PRIVATE_MSG".equals(intent.getAction())) {
				Message privateMsg = (Message) intent.getSerializableExtra("privateMsg");
				if (Logger.DEBUG) {
					Logger.logDebug("mPushMsgReceiver privateMsg "+privateMsg);
				}
				if (privateMsg != null && mAdapter != null) {
					if (privateMsg.getUid().equals(mUid)) {
						mAdapter.sendMsg(privateMsg);
						int selection = mAdapter.getCount();
						setListViewTopBottom(selection - 1);
					}
				}
			}
		}
	};

	public Message getLastMsg() {
		return lastMsg;
	}


	public void setLastMsg(Message lastMsg) {

		this.lastMsg = lastMsg;
	}


	public PullRefreshListView getmListView() {
		return mListView;
	}


	/** 撤回视频语音 */
	public void sendCancelVideoMsg(Message temporary) {
		// Messages for another chat are ignored. A matching one is appended without being saved,
		// and polling restarts with the current intervalTime.
		if (temporary == null) {
			return;
		}

		if (!UrlUtils.isBlank(mUid)) {
			if (mUid.equals(temporary.getUid())) {
				if (mAdapter != null && mListView != null) {
					tempMessage = temporary;
					mAdapter.sendMsg(temporary);
					setListViewTopBottom(mListView.getCount() - 1);
				}
				closeUpdateTimer();
				startUpdateTimer();
			}
		}
	}

	//发送礼物
	public void sendGiftMessage(Gift myGift, SendGiftResponse response) {
		// Only a non-blank info1 produces a row: info1 becomes the content, info2 the distance,
		// and the gift image its picture. Polling restarts with whatever intervalTime was last
		// set.
		String giftUrl = myGift.getImageUrl();
		String content = response.getInfo1();
		String distance = response.getInfo2();

		if (!UrlUtils.isBlank(content)) {
			if (mAdapter != null && mListView != null) {

				tempMessage = new Message();
				tempMessage.setId(mUid + System.currentTimeMillis());
				tempMessage.setCreateDate(DateUtil.formatNow("yyyy-MM-dd HH:mm"));
				tempMessage.setMsgType(35);
				tempMessage.setUid(mUid);
				tempMessage.setSendType(2);
				tempMessage.setLocationText(true);
				tempMessage.setContent(content);
				tempMessage.setImageUrl(giftUrl);
				tempMessage.setDistance(distance);
				mAdapter.sendMsg(tempMessage);
				DBManager.getInstance().saveMessage(tempMessage);
				setListViewTopBottom(mListView.getCount() - 1);
			}

			closeUpdateTimer();
			startUpdateTimer();
		}
	}

	static class ViewHolder {

		TextView answer;
	}


	private BroadcastReceiver sendCancelVideoMsgReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.base.CANCEL_VIDEO_MSG".equals(intent.getAction())) {
				Message tempMessage = (Message) intent.getSerializableExtra("tempMessage");
				sendCancelVideoMsg(tempMessage);
			}
		}
	};
	private String mAnswer;
	private TextView tv_qa_answer_header;
	private QaAnswersNewAdapter answersAdapter;
	private View answerHeaderView;

	private int showGiftTab;
	private Handler inputHandler = null;
	/**
	 * Turns the activity's typing title back off. It is posted by setInputing.
	 */
	private Runnable inputRunnable = new Runnable() {

		@Override
		public void run() {
			mActivity.setBarTitle(false);
		}
	};
	private Message tempMessage = null;
	private TextView mTvBubble;
	private GiftRollView giftRollView;
	/**
	 * -1 means no countdown is active. A positive value is counted down by the send replies in
	 * onSuccess.
	 */
	private int mWriteCardCount = -1;

	/**
	 * How long the typing title stays on: 5 seconds.
	 */
	private static final int DELAY_TIME = 5 * 1000;

	private String mQuestion;
	private ListView qa_answer_listview;
	private ImageView mImgGift;
	private ImageView mImgRotate;

	/**
	 * Each call posts another reset. The first one to run turns the title off, so calls at 0 s and
	 * 4 s end it at 5 s.
	 */
	private void setInputing() {
		if (inputHandler == null) {
			inputHandler = new Handler();
		}
		mActivity.setBarTitle(true);
		inputHandler.postDelayed(inputRunnable, DELAY_TIME);
	}



	//首页回复样式
	private void showReplyText() {
		if (tv_message_content_set_reply != null && mActivity != null) {
			// Hidden when isLookMapMsg is 1 or the partner id is "1", "2" or "3", and shown
			// otherwise.
			if (mActivity.isLookMapMsg == 1 || "1".equals(mUid) || "2".equals(mUid) || "3".equals(mUid)) {
				tv_message_content_set_reply.setVisibility(View.GONE);
			} else {
				tv_message_content_set_reply.setVisibility(View.VISIBLE);
			}
		}
	}


	/**
	 * 切换动态回复的按钮
	 * type: 0，无打字状态效果回复按钮
	 * 1，显示键盘输入
	 * 2，显示动态回复的按钮
	 * 3，已经回复
	 */

	private void showBottomBtnView(int type) {

		if (type == 0) {

			mActivity.showNone();

		} else if (type == 1) {

			showReplyText();
			mActivity.showEditText();

		} else if (type == 2) {

			showReplyText();
			mActivity.showReplyBtn("", "");

		} else if (type == 3) {
			mActivity.showWaiting();

		}
	}


	private void sendMsgAnswer(final String answer,final String question) {
		// Kept because the reply handler shows this answer locally.
		mAnswer = answer;
		SendMsgAnswerRequest request = new SendMsgAnswerRequest(mUid, question, answer);
		RequestManager.getInstance().post(request, SendMsgAnswerResponse.class, this);
		EventTracker.track(mActivity, "Client_QA_Answer");

	}


	/**
	 * Shows a sent answer as a text row with sendType 2 and saves it. It does nothing when the
	 * list is not set up.
	 */
	private void qaLocalShow(String answer) {
		if (mAdapter != null && mListView != null) {
			tempMessage = new Message();
			tempMessage.setId(mUid + System.currentTimeMillis());
			tempMessage.setCreateDate(DateUtil.formatNow("yyyy-MM-dd HH:mm"));
			tempMessage.setContent(answer);
			tempMessage.setMsgType(3);
			tempMessage.setUid(mUid);
			tempMessage.setSendType(2);
			tempMessage.setLocationText(true);
			mAdapter.sendMsg(tempMessage);
			DBManager.getInstance().saveMessage(tempMessage);
			setListViewTopBottom(mListView.getCount() - 1);
		}
	}

	private void showGiftBtnAndRollView(int showGiftBtn, List<String> shuffList) {


		// Both the gift button and the top menu are hidden for partner ids "1", "2" and "3" or
		// when showGiftBtn is 0. Otherwise the button shows, and the roll view shows only for a
		// non-empty list.
		if ("1".equals(mUid) || showGiftBtn == 0 || "2".equals(mUid) || "3".equals(mUid)) {
			iv_gift.setVisibility(View.GONE);
			menuTopLinear.setVisibility(View.GONE);

		} else {
			iv_gift.setVisibility(View.VISIBLE);
			if (shuffList != null && shuffList.size() != 0) {
				setShowGiftRollView(shuffList);

			} else {
				menuTopLinear.setVisibility(View.GONE);
			}
		}
	}

	public void onEventMainThread(UploadEvent event) {

		if (null != event) {
			// Forwards the uploaded data to the adapter with flag 1 whenever the event is not
			// null.
			mAdapter.upload(event.getData(), 1);
		}

	}

}
