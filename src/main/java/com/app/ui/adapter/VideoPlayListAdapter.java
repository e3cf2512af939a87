/*
 * Shows a list of users as fixed-size video cards in a RecyclerView and plays their videos through
 * one shared ExoPlayer. The constructor builds a track selector and a cache-backed data source
 * factory that every playback reuses. videoStatrPlay builds a media source for the user at a
 * position, binds the single player to that card's PlayerView and starts it. videoStop and
 * videoRestartPlay pause or resume it and flip the play icon, and releasePlayer tears it down. The
 * say-hello button sends a request whose callback updates the user's flag and redraws the button
 * only if the holder still shows that user.
 */
package com.app.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.event.agent.Analytics;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.model.UserVideo;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.SayHelloResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.util.EventTracker;
import com.app.util.ImageLoader;
import com.app.util.config.FeatureFlags;
import com.app.widget.CacheManager;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放
 */
public class VideoPlayListAdapter extends RecyclerView.Adapter<VideoPlayListAdapter.MyViewhorder> implements FeatureFlags {

    /**
     * The one player shared by every card. videoStatrPlay creates it lazily and releasePlayer sets
     * it back to null, so every method that touches it checks for null first.
     */
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private DefaultDataSourceFactory upstreamFactory;
    private CacheDataSourceFactory cacheDataSourceFactory;
    /**
     * The listener most recently attached to the player. It is kept so the next start and
     * releasePlayer can remove it, so only one card's listener is ever attached at a time.
     */
    private Player.EventListener videoPlayListener;

    /**
     * Backing list for the adapter. Only the constructor assigns it, so it is never null
     * afterwards.
     */
    private List<UserBase> userBases;
    /**
     * Card size in pixels, forced onto each item's container in onCreateViewHolder.
     */
    private int mWidth, mHeight;
    private BCBaseActivity mActivity;

    public VideoPlayListAdapter(BCBaseActivity activity, int width, int height) {
        this.mActivity = activity;
        userBases = new ArrayList<>();
        this.mWidth = width;
        this.mHeight = height;
        // 创建带宽
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
        // 创建轨道选择器实例
        trackSelector = new DefaultTrackSelector(factory);
        // Network data source factory. Util.getUserAgent builds the user-agent string from the
        // name "spm" plus the app's version.
        upstreamFactory = new DefaultDataSourceFactory(activity, Util.getUserAgent(activity, "spm"));
        // Wraps the network factory so media reads go through the cache from CacheManager and fall
        // back to the network on a miss.
        cacheDataSourceFactory = new CacheDataSourceFactory(CacheManager.getCache(), upstreamFactory);
    }

    /**
     * Host hooks, called before the adapter's own handling: the say-hello request, or the
     * play/pause toggle on a card tap.
     */
    public interface VideoPlayItemClickListener {
        void onClickSay(UserBase userBases);

        void onClickItem(UserBase userBases);
    }

    private VideoPlayItemClickListener listener;

    public void setOnVideoPlayItemClickListener(VideoPlayItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the list and redraws every row.
     */
    public void clearDatas() {
        if (userBases != null) {
            userBases.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the existing list without notifying the adapter, so the caller must refresh the
     * RecyclerView afterwards to show the new rows.
     */
    public void setDatas(List<UserBase> mDatas) {
        if (userBases != null) {
            userBases.addAll(mDatas);
        }
    }

    /**
     * If the user has already been greeted, this only shows the already-greeted toast and sends
     * nothing. The holder is passed in so the success path can redraw the button only when the
     * holder still shows this user.
     */
    private void sayHello(UserBase userBase, MyViewhorder holder) {
        if (userBase == null || mActivity == null || userBase.isSayHello()) {
            ToastUtil.showToast(mActivity.getString(StringRes.str_sayhello_b));
            return;
        }
        String userId = userBase.getId();
        SayHelloRequest request = new SayHelloRequest(userId, 9);
        RequestManager.getInstance().sendRequest(request, SayHelloResponse.class,
                new HttpCallback() {
                    @Override
                    public void onFailure(String path, Throwable error, int errorNo, String strMsg) {
                        // On failure the flag goes back to false and the whole list is redrawn.
                        // The server message is shown only if it is not blank.
                        mActivity.dismissLoadingDialog();
                        userBase.setSayHello(false);
                        VideoPlayListAdapter.this.notifyDataSetChanged();
                        if (!UrlUtils.isBlank(strMsg)) {
                            ToastUtil.showToast(strMsg);
                        }
                    }

                    @Override
                    public void onResponeStart(String path) {
                        // The loading dialog opens when the request starts and is dismissed at the
                        // top of both onFailure and onSuccess.
                        mActivity.showLoadingDialog("");
                    }

                    @Override
                    public void onSuccess(String path, Object responsebean) {
                        mActivity.dismissLoadingDialog();
                        // Only the "/msg/sayHello" path is handled. Any other path just closes the
                        // dialog.
                        if ("/msg/sayHello".equals(path)) {
                            if (!(responsebean instanceof SayHelloResponse)
                                    || responsebean == null) {
                                ToastUtil.showToast(mActivity.getString(StringRes.str_sayhello_error));
                                return;
                            }
                            SayHelloResponse response = (SayHelloResponse) responsebean;
                            if (response == null) {
                                ToastUtil.showToast(mActivity.getString(StringRes.str_sayhello_error));
                                return;
                            }
                            // isSucceed 1 marks the user greeted, shows the success toast and
                            // tracks the event. 0 clears the flag and shows the server's message.
                            // Any other value leaves the flag as it was.
                            if (response.getIsSucceed() == 1) {
                                userBase.setSayHello(true);
                                ToastUtil.showToast(StringRes.str_sayhello_b);
                                EventTracker.trackEvent(mActivity, "Client_Common_Hi", "Source", "show");
                            } else if (response.getIsSucceed() == 0) {
                                userBase.setSayHello(false);
                                ToastUtil.showToast(response.getMsg());
                            }
                            // Reference comparison with the user last bound to this holder. If the
                            // holder was recycled for another user while the request ran, its
                            // button is left alone, so the wrong card is not drawn as greeted.
                            if (holder.userBase == userBase) {
                                setBtnState(userBase, holder);
                            }
                        }
                    }

                    @Override
                    public void onLoading(String path, long count, long current) {
                    }
                });
    }

    @Override
    public int getItemCount() {
        return userBases.size();
    }

    @Override
    public MyViewhorder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The item is inflated without a parent. Every child view is looked up once here and
        // cached in the holder, so binding never repeats findViewById.
        View userItemView = View.inflate(mActivity, LayoutIds.video_play_item_layout, null);
        MyViewhorder holder = new MyViewhorder(userItemView);
        holder.rv_video_play_item = userItemView.findViewById(ResourceIds.rv_video_play_item);
        holder.loadingView = userItemView.findViewById(ResourceIds.loadingView);
        holder.playerView = userItemView.findViewById(ResourceIds.exo_video_playview);
        holder.iv_head = userItemView.findViewById(ResourceIds.iv_video_card_head);
        holder.iv_video_image = userItemView.findViewById(ResourceIds.iv_video_card_img);
        holder.iv_play_icon = userItemView.findViewById(ResourceIds.iv_video_card_play);
        holder.video_play_countrt_im = userItemView.findViewById(ResourceIds.video_play_countrt_im);
        holder.video_report_im = userItemView.findViewById(ResourceIds.video_report_im);

        holder.tv_name = userItemView.findViewById(ResourceIds.tv_video_card_name);
        holder.ll_green = userItemView.findViewById(ResourceIds.ll_video_card_green);
        holder.rv_item_sex = userItemView.findViewById(ResourceIds.rv_video_card_item_sex);
        holder.iv_sex = userItemView.findViewById(ResourceIds.iv_video_card_sex);
        holder.tv_age = userItemView.findViewById(ResourceIds.tv_video_card_age);
        holder.tv_content = userItemView.findViewById(ResourceIds.tv_video_card_content);
        holder.iv_btn_send_msg = userItemView.findViewById(ResourceIds.btn_video_card_sendmsg);
        holder.iv_btn_sayhello = userItemView.findViewById(ResourceIds.btn_video_card_sayhello);
        holder.iv_btn_voice_chat = userItemView.findViewById(ResourceIds.btn_video_card_voice_chat);

        // Forces the card container to the constructor's size. For example, an adapter built with
        // 1080 and 1920 makes every card 1080 by 1920 pixels, whatever the layout file says.
        ViewGroup.LayoutParams params = holder.rv_video_play_item.getLayoutParams();
        params.width = mWidth;
        params.height = mHeight;
        holder.rv_video_play_item.setLayoutParams(params);
        return holder;
    }

    /**
     * Caches one card's views. userBase records which user the holder currently shows, and
     * sayHello's callback checks it.
     */
    public class MyViewhorder extends RecyclerView.ViewHolder {

        RelativeLayout rv_video_play_item, loadingView;
        PlayerView playerView;
        ImageView iv_head, iv_video_image, iv_play_icon;
        ImageView video_play_countrt_im, video_report_im;
        TextView tv_name, tv_age, tv_content;
        ImageView iv_btn_send_msg, iv_btn_sayhello, iv_btn_voice_chat;
        ImageView iv_sex;
        LinearLayout ll_green, rv_item_sex;
        public UserBase userBase;

        public MyViewhorder(@NonNull View itemView) {
            super(itemView);
        }

    }

    @Override
    public void onBindViewHolder(final MyViewhorder holder, int position) {
        // A null entry leaves the holder as it was, with the previous content, listeners and
        // userBase still in place.
        final UserBase userBase = userBases.get(position);
        if (userBase != null) {
            // Without a video, the cover is cleared so a recycled card doesn't keep the previous
            // user's cover.
            UserVideo userVideo = userBase.getVideoView();
            if (userVideo != null) {
                String headUrl = userVideo.getVideoImgUrl();
                ImageLoader.getInstance().displayVideoCover(mActivity, holder.iv_video_image, headUrl);
            } else {
                holder.iv_video_image.setImageDrawable(null);
            }
            // Falls back to the thumbnail URL when the full image URL is blank. With no image at
            // all, iv_head keeps whatever it showed before.
            Image image = userBase.getImage();
            if (image != null) {
                String headUrl = image.getImageUrl();
                if (UrlUtils.isBlank(headUrl)) {
                    headUrl = image.getThumbnailUrl();
                }
                // Asks for a smaller head image. This only changes URLs that contain the exact
                // text, for example "...&w=500&h=500" becomes "...&w=260&h=260"; other URLs pass
                // through unchanged, and an image with neither URL loads nothing.
                if (headUrl != null) {
                    headUrl = headUrl.replace("&w=500&h=500", "&w=260&h=260");
                }
                ImageLoader.getInstance().displayImage(mActivity, holder.iv_head, headUrl);
            }

            holder.tv_name.setText(userBase.getNickName());

            // SHOW_COUNTRY_FLAG comes from the FeatureFlags interface this class implements. When
            // the flag is on but the area is null, the flag view is hidden.
            if (SHOW_COUNTRY_FLAG) {
                if (userBase.getArea() != null) {
                    if (TextUtils.isEmpty(userBase.getArea().getCountryLogo())) {
                        holder.video_play_countrt_im.setVisibility(View.GONE);
                    } else {
                        holder.video_play_countrt_im.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(mActivity, holder.video_play_countrt_im, userBase.getArea().getCountryLogo());
                    }
                } else {
                    holder.video_play_countrt_im.setVisibility(View.GONE);
                }
            } else {
                holder.video_play_countrt_im.setVisibility(View.GONE);
            }

            // Only onlineState 1 shows the green online marker; every other value hides it.
            int onlineState = userBase.getOnlineState();
            if (onlineState == 1) {
                holder.ll_green.setVisibility(View.VISIBLE);
            } else {
                holder.ll_green.setVisibility(View.GONE);
            }
            // Gender 0 gets the boy icon and its background; every other value gets the girl icon
            // and its background.
            if (userBase.getGender() == 0) {
                holder.iv_sex.setBackgroundResource(DrawableRes.yh_boy_icon);
                holder.rv_item_sex.setBackgroundResource(DrawableRes.card_item_credit_bg);
            } else {
                holder.iv_sex.setBackgroundResource(DrawableRes.yh_girl_icon);
                holder.rv_item_sex.setBackgroundResource(DrawableRes.yuan_card_age_bg);
            }
            // The age is turned into a String first because TextView.setText(int) treats an int as
            // a string resource id.
            holder.tv_age.setText("" + userBase.getAge());
            String monologue = userBase.getMonologue();
            if (UrlUtils.isBlank(monologue)) {
                holder.tv_content.setVisibility(View.GONE);
            } else {
                holder.tv_content.setText(monologue);
                holder.tv_content.setVisibility(View.VISIBLE);
            }

            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActivity.jumpUserSpace(userBase, 2);
                }
            });

            // A card tap notifies the listener, then toggles the shared player. It pauses if the
            // player is set to play when ready and resumes otherwise, passing this card's play
            // icon to flip. With no player yet, the tap only notifies.
            holder.rv_video_play_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        listener.onClickItem(userBase);
                    }

                    Logger.info("Test", "rv_video_play_item--OnClickListener");
                    if (player != null) {
                        if (player.getPlayWhenReady()) {
                            Logger.info("Test", "rv_video_play_item--videoStop");
                            videoStop(holder.iv_play_icon);
                        } else {
                            Logger.info("Test", "rv_video_play_item--videoRestartPlay");
                            videoRestartPlay(holder.iv_play_icon);
                        }
                    }

                }
            });

            holder.video_report_im.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActivity.jumpComplaintActivity(userBase, 2, 2);
                }
            });

            // The button state is set before holder.userBase is assigned; a say-hello callback
            // that finishes later compares against the new value.
            setBtnState(userBase, holder);
            holder.userBase = userBase;
        }
    }

    /**
     * Picks the say-hello icon from the user's flag and reattaches the three button listeners. It
     * runs on every bind and after a successful say-hello, so the listeners always capture the
     * current user and holder.
     */
    private void setBtnState(final UserBase userBase, final MyViewhorder holder) {

        if (userBase != null && holder != null) {
            if (userBase.isSayHello()) {
                holder.iv_btn_sayhello.setBackgroundResource(DrawableRes.video_sayhelloed_icon);
            } else {
                holder.iv_btn_sayhello.setBackgroundResource(DrawableRes.video_sayhello_icon);
            }
        }

        holder.iv_btn_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent(mActivity, "cardClickSendMsg");
                mActivity.jumpMessagePage(userBase);
                EventTracker.trackEvent(mActivity, "Client_Chating", "Souce", "show");
            }
        });

        // Order on a tap: host callback, then analytics, then the request. An already-greeted user
        // still triggers the first two.
        holder.iv_btn_sayhello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickSay(userBase);
                }
                Analytics.logEvent(mActivity, "cardClickSayHello");
                sayHello(userBase, holder);
            }
        });

        holder.iv_btn_voice_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent(mActivity, "cardClickVoiceChat");
                mActivity.videoChatLaunchApply(userBase, 2, 15);
            }
        });

    }

    /**
     * Detaches the listener, stops and releases the player, unbinds it from the PlayerView inside
     * parentView and hides that view. Setting player to null makes the next start build a new
     * player. Does nothing when no player exists. Exceptions, such as no PlayerView under
     * parentView, are caught and printed.
     */
    public void releasePlayer(View parentView) {
        try {
            PlayerView playerView = parentView.findViewById(ResourceIds.exo_video_playview);
            if (player != null) {
                player.removeListener(videoPlayListener);
                player.stop();
                player.release();
                playerView.setPlayer(null);
                playerView.setVisibility(View.GONE);
                player = null;
                Logger.debug("Test", "releasePlayer()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * parentView may be the play icon itself or a card that contains it. In either case the icon
     * is hidden and playback resumes. With no player or a null view, it falls through to
     * videoStatrPlay for position 0, which returns at once for a null view.
     */
    public void videoRestartPlay(View parentView) {
        if (player != null && parentView != null) {
            if (parentView instanceof ImageView) {
                ((ImageView) parentView).setVisibility(View.GONE);
            } else {
                ImageView iv_play_icon = parentView.findViewById(ResourceIds.iv_video_card_play);
                iv_play_icon.setVisibility(View.GONE);
            }
            player.setPlayWhenReady(true);//开始
        } else {
            videoStatrPlay(parentView, 0);
            return;
        }
    }

    /**
     * Counterpart of videoRestartPlay: shows the icon and pauses. Without a player or a view it
     * does nothing.
     */
    public void videoStop(View parentView) {
        if (player != null && parentView != null) {
            if (parentView instanceof ImageView) {
                ((ImageView) parentView).setVisibility(View.VISIBLE);
            } else {
                ImageView iv_play_icon = parentView.findViewById(ResourceIds.iv_video_card_play);
                iv_play_icon.setVisibility(View.VISIBLE);
            }
            player.setPlayWhenReady(false);//停止
        }
    }

    /**
     * @param parentView
     * @param position   : 开启视频播放
     */
    public void videoStatrPlay(View parentView, int position) {
        // The card view is required because the player view, loading view and play icon are all
        // found inside it.
        if (parentView == null) {
            return;
        }
        // An empty list, a null user or video, or a position out of range all leave the URL empty,
        // and the method returns without touching the player. For example, position 5 with 3 items
        // makes get throw; the exception is swallowed and nothing plays.
        String videoUrl = "";
        if (userBases != null && userBases.size() != 0) {
            try {
                UserBase userBase = userBases.get(position);
                if (userBase != null) {
                    UserVideo userVideo = userBase.getVideoView();
                    if (userVideo != null) {
                        videoUrl = userVideo.getVideoUrl();
                    }
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        final PlayerView mPlayerView = parentView.findViewById(ResourceIds.exo_video_playview);
        final RelativeLayout loadView = parentView.findViewById(ResourceIds.loadingView);
        final ImageView playIconView = parentView.findViewById(ResourceIds.iv_video_card_play);
        // Reuses the existing player if there is one. Otherwise it builds one with the shared
        // track selector from the constructor.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(mActivity).setTrackSelector(trackSelector).build();
        }
        mPlayerView.setPlayer(player);
        // 创建媒体源
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(videoUrl));
        // 设置重复次数，REPEAT_MODE_ONE为单曲循环，REPEAT_MODE_ALL为列表循环
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Removes the previous card's listener, which captured that card's views, so old cards
        // stop reacting to state changes.
        if (videoPlayListener != null) {
            player.removeListener(videoPlayListener);
        }
        // prepare replaces whatever was loaded before with this card's source, and the new
        // listener is attached before playback is requested.
        player.prepare(mediaSource);
        // Closes over this card's views. Buffering shows the loading view and hides the play icon,
        // and ready reveals the player view. The idle and ended states only log.
        videoPlayListener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        Logger.info("Test", "空闲");
                        break;
                    case Player.STATE_BUFFERING:
                        loadView.setVisibility(View.VISIBLE);
                        playIconView.setVisibility(View.GONE);
                        Logger.info("Test", "缓冲中");
                        break;
                    case Player.STATE_READY:  // 准备好，开始播放
                        Logger.info("Test", "准备好，开始播放");
                        mPlayerView.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_ENDED:
                        Logger.info("Test", "播放结束");
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Errors are only logged by type; nothing retries or changes the views.
                switch (error.type) {
                    case ExoPlaybackException.TYPE_SOURCE: {
                        Logger.info("Test", "加载资源时出错");
                        break;
                    }
                    case ExoPlaybackException.TYPE_RENDERER: {
                        Logger.info("Test", "渲染时出错");
                        break;
                    }
                    case ExoPlaybackException.TYPE_UNEXPECTED: {
                        Logger.info("Test", "意外的错误");
                        break;
                    }
                }
                Logger.debug("Test", "结束");
            }
        };
        player.addListener(videoPlayListener);
        // Play as soon as the source is ready; the repeat mode set above keeps it looping.
        player.setPlayWhenReady(true);
    }
}
