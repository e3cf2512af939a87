/*
 * Shows one OnlinePrivate entry full screen: the user's video plays in a UniversalVideoView,
 * alongside the user's head image, nickname, gender, age, online mark, monologue and a praise
 * counter. onCreate reads the entry from the intent and closes the screen if any level of it is
 * missing. It then starts a DownloadRequest for the video URL, and either callback of that request
 * calls playVideo, which loops the video. Taps go through onClick to videoChatLaunchApply,
 * jumpUserSpace or a praise request, whose onSuccess result changes the count in place before
 * setPraiseState redraws it. onPause stores the playback position that onRestart seeks back to.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.a.u.DownloadRequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.DrawableRes;
import com.app.model.Image;
import com.app.model.OnlinePrivate;
import com.app.model.UserBase;
import com.app.model.UserVideo;
import com.app.model.request.OnlinePrivatePraiseRequest;
import com.app.model.response.ReturnMsgResponse;
import com.app.event.OnlinePrivateEvent;
import com.app.ui.MediaPlayerActivity;
import com.app.util.ImageLoader;
import com.app.util.EventBusHelper;
import com.app.widget.UniversalVideoView;
import com.app.net.RequestManager;
import com.base.BaseApplication;
import com.base.listener.DefaultStatusListener;
import com.base.util.text.UrlUtils;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.widget.LoadingDialog;

/**
 * 视频页面空间，播放全屏视频
 */
public class OnlinePrivateVideoPlayActivity extends MediaPlayerActivity implements DefaultStatusListener, View.OnClickListener, HttpCallback {

	/**
	 * Entry read from the intent extra "onlinePrivate". onSuccess changes its praise count and
	 * praise flag in place.
	 */
	private OnlinePrivate onlinePrivate;

	/**
	 * Holds the remote video URL at first. The download's success callback replaces it with the
	 * string it receives before playback starts.
	 */
	private String videoUrl;

	private UniversalVideoView videoview_chat;

	/**
	 * Position saved in onPause. A value of zero means onRestart does not seek or restart.
	 */
	private int currentPosition;

	private ImageView iv_layer_view;

	private ImageView iv_video_play_icon;

	private RelativeLayout loadingView;

	private ImageView videoImageView;

	private LinearLayout ll_info_base;

	private TextView tv_nick;

	private ImageView iv_sex;

	private TextView tv_age;

	private TextView tv_sign_desc;

	private ImageView iv_head;

	private ImageView iv_online_icon;

	private LinearLayout ll_voice;

	private LinearLayout ll_praise;

	private ImageView iv_praise_icon;

	private TextView tv_praise_count;

	/**
	 * Pending video download. Both of its callbacks set this back to null once they have run.
	 */
	private DownloadRequest videoRequest;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(LayoutIds.online_private_video_activity_layout);
		// Each of the three lookups below finishes the activity and returns before any view is
		// bound, so every later method can rely on these views existing.
		onlinePrivate = (OnlinePrivate) getIntent().getSerializableExtra("onlinePrivate");
		if (onlinePrivate == null) {
			closeActivity();
			return;
		}
		UserBase userView = onlinePrivate.getUserView();
		if (userView == null) {
			closeActivity();
			return;
		}
		UserVideo viewVideo = userView.getVideoView();
		if (viewVideo == null) {
			closeActivity();
			return;
		}
		ImageView iv_online_private_video_back = (ImageView) findViewById(ResourceIds.iv_online_private_video_back);

		iv_online_private_video_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeActivity();
			}
		});
		iv_layer_view = (ImageView) findViewById(ResourceIds.iv_online_private_video_layer_view);
		iv_video_play_icon = (ImageView) findViewById(ResourceIds.iv_online_private_video_play_icon);

		loadingView = (RelativeLayout) findViewById(ResourceIds.online_private_video_loadingView);

		videoImageView = (ImageView) findViewById(ResourceIds.iv_online_private_video_img);

		// The video view starts hidden. Only the download's success callback makes it visible.
		initVideoView();
		viewVideo.getVideoImgUrl();
		videoUrl = viewVideo.getVideoUrl();
		// When the URL is blank, no download starts and the video view stays hidden.
		if (!UrlUtils.isBlank(videoUrl)) {
			videoRequestStart();
		}

		ll_info_base = (LinearLayout) findViewById(ResourceIds.ll_online_private_video_info_base);
		tv_nick = (TextView) findViewById(ResourceIds.tv_online_private_video_name);
		iv_sex = (ImageView) findViewById(ResourceIds.iv_online_private_video_sex);
		tv_age = (TextView) findViewById(ResourceIds.tv_online_private_video_age);
		tv_sign_desc = (TextView) findViewById(ResourceIds.tv_online_private_video_sign_desc);
		iv_head = (ImageView) findViewById(ResourceIds.iv_online_private_video_head);
		iv_online_icon = (ImageView) findViewById(ResourceIds.iv_online_private_video_grenn);
		ll_voice = (LinearLayout) findViewById(ResourceIds.ll_online_private_video_info_voice);
		ll_praise = (LinearLayout) findViewById(ResourceIds.ll_online_private_video_info_praise);
		iv_praise_icon = (ImageView) findViewById(ResourceIds.iv_online_private_video_praise);
		tv_praise_count = (TextView) findViewById(ResourceIds.tv_online_private_video_praise_count);

		iv_head.setOnClickListener(this);
		ll_info_base.setOnClickListener(this);
		tv_sign_desc.setOnClickListener(this);

		ll_voice.setOnClickListener(this);
		ll_praise.setOnClickListener(this);

		Image image = userView.getImage();
		if (image != null) {
			String thumbnailUrl = image.getThumbnailUrl();
			ImageLoader.getInstance().display(this, iv_head, thumbnailUrl);
		}

		String nickName = userView.getNickName();
		if (!UrlUtils.isBlank(nickName)) {
			tv_nick.setText(nickName);
		}

		int gender = userView.getGender();
		if (gender == 0) {
			// 0=男，其他=女
			iv_sex.setBackgroundResource(DrawableRes.yh_boy_icon);
		} else {
			iv_sex.setBackgroundResource(DrawableRes.yh_girl_icon);
		}

		// Concatenating with an empty string passes text. Passing the int itself to setText would
		// be read as a string resource id.
		tv_age.setText("" + userView.getAge());

		// Only state 1 shows the online mark; every other value hides it.
		int onlineState = userView.getOnlineState();
		if (onlineState == 1) {
			iv_online_icon.setVisibility(View.VISIBLE);
		} else {
			iv_online_icon.setVisibility(View.GONE);
		}

		String monologue = userView.getMonologue();
		if (!UrlUtils.isBlank(monologue)) {
			tv_sign_desc.setText(monologue);
		} else {
			// Set explicitly to an empty string so that a blank monologue shows nothing.
			tv_sign_desc.setText("");
		}
		setPraiseState(onlinePrivate);
	}

	/**
	 * Redraws the count and icon from the model, then posts an OnlinePrivateEvent carrying the
	 * same object. It is called from onCreate and after each praise result.
	 */
	private void setPraiseState(OnlinePrivate onlinePrivate) {
		int praiseCount = onlinePrivate.getPraiseCount();
		// The text is capped: a count of 1200 shows "999+", while 999 shows "999".
		if (praiseCount > 999) {
			tv_praise_count.setText("999+");
		} else {
			tv_praise_count.setText("" + praiseCount);
		}
		// Flag 1 shows the praised icon; any other value shows the unpraised one.
		int isPraise = onlinePrivate.getIsPraise();
		if (isPraise == 1) {
			iv_praise_icon.setBackgroundResource(DrawableRes.online_private_video_icon_praised);
		} else {
			iv_praise_icon.setBackgroundResource(DrawableRes.online_private_video_icon_praise);
		}
		EventBusHelper.getInstance().post(new OnlinePrivateEvent(onlinePrivate));
	}

	/** 初始化VideoView. */
	private void initVideoView() {
		videoview_chat = (UniversalVideoView) findViewById(ResourceIds.videoview_video_space);
		videoview_chat.setVisibility(View.GONE);
		videoview_chat.setFitXY(true);
	}

	/** 播放Video. */
	private void playVideo() {
		// onDestroy sets the view to null, so a download callback that arrives afterwards re-binds
		// it here.
		if (videoview_chat == null) {
			initVideoView();
		}
		// A blank URL, for example an empty download result, hides the view instead of playing.
		if (UrlUtils.isBlank(videoUrl)) {
			videoview_chat.setVisibility(View.GONE);
			return;
		}
		videoview_chat.requestFocus();
		videoview_chat.setVideoPath(videoUrl);
		videoview_chat.start();
		videoview_chat.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
			}
		});

		// On completion the same path is set and started again, so the video repeats without end.
		videoview_chat.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				videoview_chat.requestFocus();
				videoview_chat.setVideoPath(videoUrl);
				videoview_chat.start();
			}
		});

		// Any player error hides the view. Returning true reports the error as handled.
		videoview_chat.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				videoview_chat.setVisibility(View.GONE);
				return true;
			}
		});
	}

	@Override
	public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
		dismissLoadingDialog();
		ToastUtil.show(strMsg);
	}

	@Override
	public void onResponeStart(final String apiName) {
		// Only the praise request opens a loading dialog. Pressing back on whatever dialog exists
		// cancels the request for this api name.
		if ("/trends/praisePrivateVideo".equals(apiName)) {
			showLoadingDialog(getString(StringRes.str_load_more));
		}
		LoadingDialog loadingDialog = getLoadingDialog();
		if (loadingDialog != null) {
			loadingDialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {

				@Override
				public void onBackCancel(DialogInterface arg0) {
					RequestManager.getInstance().cancelRequest(OnlinePrivateVideoPlayActivity.this, apiName);
				}
			});
		}
	}

	@Override
	public void onSuccess(String apiName, Object result) {
		dismissLoadingDialog();
		// The local count moves by one and is not fetched again. For example, 5 becomes 6 on
		// result 1 and 4 on result 2. Any other value only shows the message.
		if ("/trends/praisePrivateVideo".equals(apiName) && result instanceof ReturnMsgResponse) {
			ReturnMsgResponse response = (ReturnMsgResponse) result;
			int isSucceed = response.getIsSucceed();
			if (isSucceed == 1) {
				// 点赞成功
				if (onlinePrivate != null) {
					int praiseCount = onlinePrivate.getPraiseCount();
					onlinePrivate.setPraiseCount(praiseCount + 1);
					onlinePrivate.setIsPraise(1);
					setPraiseState(onlinePrivate);
				}
			} else if (isSucceed == 2) {
				// 取消点赞成功
				if (onlinePrivate != null) {
					int praiseCount = onlinePrivate.getPraiseCount();
					if (praiseCount < 0) {
						onlinePrivate.setPraiseCount(0);
					} else {
						onlinePrivate.setPraiseCount(praiseCount - 1);
					}
					onlinePrivate.setIsPraise(0);
					setPraiseState(onlinePrivate);
				}
			}
			String strMsg = response.getMsg();
			ToastUtil.show(strMsg);
		}
		// Whatever is still tracked under this api name is cancelled after every success, not just
		// after praise.
		RequestManager.getInstance().cancelRequest(this, apiName);
	}

	@Override
	public void onLoading(String apiName, long count, long current) {

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Resumes playback only if onPause saved a non-zero position.
		if (videoview_chat != null && currentPosition != 0) {
			videoview_chat.seekTo(currentPosition);
			videoview_chat.start();
		}
	}

	@Override
	public void onBackPressed() {
		closeActivity();
	}

	private void closeActivity() {
		finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The voice area passes the user with 2 and 12 to videoChatLaunchApply. The head, info
		// block and monologue pass the user with -1 to jumpUserSpace. The praise area sends a
		// request for the user's id.
		if (id == ResourceIds.ll_online_private_video_info_voice) {
			if (onlinePrivate != null) {
				UserBase userView = onlinePrivate.getUserView();
				if (userView != null) {
					videoChatLaunchApply(userView, 2, 12);
				}
			}
		} else if (id == ResourceIds.iv_online_private_video_head | id == ResourceIds.ll_online_private_video_info_base
				| id == ResourceIds.tv_online_private_video_sign_desc) {
			if (onlinePrivate != null) {
				UserBase userView = onlinePrivate.getUserView();
				if (userView != null) {
					jumpUserSpace(userView, -1);
				}
			}
		} else if (id == ResourceIds.ll_online_private_video_info_praise) {
			if (onlinePrivate != null) {
				UserBase userView = onlinePrivate.getUserView();
				if (userView != null) {
					privateVideoPraise(userView.getId());
				}
			}
		}
	}

	/** 点赞 */
	private void privateVideoPraise(String userId) {
		// The same request serves both praising and unpraising. The server's isSucceed value in
		// onSuccess decides which state the screen shows.
		OnlinePrivatePraiseRequest request = new OnlinePrivatePraiseRequest(userId);
		RequestManager.getInstance().sendRequest(request, ReturnMsgResponse.class, this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Stops the inherited player if it reports playing. The video view itself is resumed
		// separately in onRestart.
		if (isPlaying()) {
			stop();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Releases the inherited player, then stores the video view's position for onRestart.
		release();
		if (videoview_chat != null) {
			currentPosition = videoview_chat.getCurrentPosition();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		release();
		if (videoview_chat != null) {
			// Setting the view to null tells playVideo to re-bind it if a late callback arrives.
			videoview_chat = null;
		}
	}

	private void videoRequestStart() {
		// On success the received string becomes videoUrl and the view is shown. On error,
		// playVideo runs with the original URL, but this callback does not make the view visible.
		videoRequest = new DownloadRequest(BaseApplication.getInstance().getRequestQueue(), videoUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				videoUrl = response;
				playVideo();
				if (videoview_chat != null) {
					videoview_chat.setVisibility(View.VISIBLE);
				}
				videoRequest = null;
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				playVideo();
				videoRequest = null;
			}
		});
	}

	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}

	@Override
	public void rebackDefaultStatus() {

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Completion of the inherited player is handled by reStart. Errors stop and release it,
		// and returning false leaves the error unhandled.
		reStart();
	}

	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		stop();
		release();
		return false;
	}

}
