/*
 * Shows another user's profile page and the actions a viewer can take on it. onCreate reads the
 * UserBase and whereType from the intent, binds the views, then requests /space/userInfo. Every
 * request passes this activity as its HttpCallback, so replies come back through onResponeStart,
 * onSuccess and onFailure, which branch on the apiName string. setUserBaseInfo then fills each
 * section from the returned User. userBaseSpace holds the profile on screen, and most actions read
 * it. albumFlag and showVideoBtn come from the response and decide whether private photos open and
 * whether the call button starts video or voice. onResume re-checks membership and pushes any
 * change into the photo and video adapters.
 */
package com.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import analytics.event.agent.Analytics;

import com.app.BCApplication;
import com.app.ColorRes;
import com.app.DimenRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.event.FollowChangedEvent;
import com.app.event.FollowCountEvent;
import com.app.event.SayHelloEvent;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.MyQa;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.UserTheirInfo;
import com.app.model.UserVideo;
import com.app.model.VideoChatPrice;
import com.app.model.request.CanFollowRequest;
import com.app.model.request.CancelBlackListRequest;
import com.app.model.request.DragBlackListRequest;
import com.app.model.request.FollowRequest;
import com.app.model.request.ReportRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.UserInfoRequest;
import com.app.model.response.CanFollowResponse;
import com.app.model.response.CancelBlackListResponse;
import com.app.model.response.DragBlackListResponse;
import com.app.model.response.FollowResponse;
import com.app.model.response.NextUsersResponse;
import com.app.model.response.ReportResponse;
import com.app.model.response.ReturnMsgResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.ServiceConfigResponse;
import com.app.model.response.UserInfoResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.SpacePhotoAdapter;
import com.app.ui.adapter.SpaceVideoAdapter;
import com.app.util.ActivityHelper;
import com.app.util.AnimationHelper;
import com.app.util.BranchEventLogger;
import com.app.util.EventBusHelper;
import com.app.util.EventTracker;
import com.app.util.ImageLoader;
import com.app.util.config.FeatureFlags;
import com.app.widget.GalleryViewPager;
import com.app.widget.ReleaseThemeImageGridView;
import com.app.widget.ScaleImageView;
import com.app.widget.dialog.ConfirmDialog;
import com.app.widget.dialog.ReportDialog;
import com.app.widget.imageselect.MyImagePreviewActivity;
import com.app.widget.mycrollview.OverScrollScrollView;
import com.app.widget.viewflow.AutoNextLineLinearlayout;
import com.app.widget.viewflow.MyQALayout;
import com.app.widget.viewflow.PrivateInfoLayout;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Also the HttpCallback for every request it issues, so one set of callbacks serves user info,
 * follow, block, report, say-hello and next-user replies, told apart only by apiName.
 */
public class UserSpaceInfoActivity extends BCBaseActivity implements View.OnClickListener, HttpCallback, FeatureFlags {
    private GalleryViewPager        viewpager_space_info; //个人资料图片布局
    private OverScrollScrollView scroll_view; //滚动布局
    private LinearLayout ll_tags_user_space_view; //标签
    private ImageView backView; //返回
    private LinearLayout otherView; //举报、拉黑、屏蔽
    private TextView userPhotoCountView; //个人照片数
    private MyQALayout my_qa_layout ;
    private LinearLayout ll_private_photo; //私密相册 父布局
    private ReleaseThemeImageGridView fg_space_private_photo;   //我的私密相册
    private TextView tv_photo_permission; //开通会员权限说明
    private PrivateInfoLayout privateInfoLayout;     // 隐私
    private ScaleImageView userHeadView; //头像
    private LinearLayout country_ll; //国旗父布局
    private ImageView user_space_country_im; //国旗
    private TextView user_space_country_name; //国家名称
    private TextView user_space_type_tv ; //会话类型文字描述
    private TextView user_space_video_price_tv;//用户视频价格标签
    private LinearLayout user_vedio_price_ll;//用户视频价格父布局

    private TextView userNameView; //昵称
    private TextView ll_user_id_tv; //用户id
    private TextView userAgeView; //年龄
    private TextView userReligionView; //宗教
    private TextView userWorkView; //工作
    private TextView userCreditView; //积分
    private ImageView userVideoIconView;
    private TextView userMonologueView; //独白
    private ImageView userSexView; //性别
    private LinearLayout ll_user_space_age; //年龄父布局

    private ImageView vipImageView;                     //会员标签

    private ImageView userIdentityIconView;

    private LinearLayout ll_normal_bottom; // 普通下边部分按钮 (多个按钮)
    private ImageView btnSendMsgView, btnSayHelloView,btnVoiceChatView; //发消息，打招呼，语音通话
    private TextView user_hi_tv;

    private LinearLayout ll_video; //视频父布局
    private ReleaseThemeImageGridView grid_space_video; // 视频显示父布局

    private SpaceVideoAdapter spaceVideoAdapter;//视频空间
    private List<Image> privatePhotos;

    private SpacePhotoAdapter privatePhotoAdapter;

    private AutoNextLineLinearlayout tags_user_space_view;

    private BCApplication application;
    /**
     * Page index handed to the gallery pager in initView; it stays 0 here, so the gallery always
     * opens on the first image.
     */
    private int currentImagePosition = 0;//当前正在查看的图片位置
    /**
     * Last page chosen in the gallery, written by the listener set up in setImagesSizeView and
     * used for the "n/size" counter.
     */
    private int curIndex = 0;
    /**
     * Backing list for ViewPageImageAdapter; the adapter null-checks it and reads it live, so any
     * change to it must be followed by notifyDataSetChanged.
     */
    private List<Image> listImage = new ArrayList<Image>();
    /**
     * Profile now on screen. It starts null, is set when /space/userInfo succeeds and is replaced
     * by doNext. Follow, block, report, call and say-hello all act on this object.
     */
    private User userBaseSpace;
    /**
     * Profile summary passed in the launching intent. It supplies the id for the first info
     * request, the initial say-hello flag, and the fallback id in sayHello before userBaseSpace
     * arrives.
     */
    private UserBase userBase;
    /**
     * True only between a say-hello button press and its reply. onSuccess uses it to decide
     * whether the application-wide say-hello count goes up.
     */
    private boolean isOnClickBtnSayHello = false; // 是否点击了打招呼
    private User currentUser;
    /**
     * Intent extra, default 0, that tells where the page was opened from. It is sent with
     * UserInfoRequest, and the value 4 makes the hi button close this page instead of opening a
     * message page.
     */
    private int whereType;
    /**
     * Counts /space/nextUsers replies. Only a reply that arrives while this is not 1 moves
     * straight on to the next profile.
     */
    private int pageNextNum = 1;
    /**
     * Set from each user-info reply and read by the call button and by setUserBaseInfo. Any value
     * other than 1 or 2 leaves the call button doing nothing.
     */
    private int showVideoBtn; //显示视频按钮 1:视频 2:语音
    private LayoutInflater inflater;
    /**
     * Copied from the info reply and later from the VIP check in updatePayPageData. A tapped
     * private photo opens in preview only when this is 1.
     */
    private int albumFlag = 0; // 私密相册标识
    /**
     * Queue of profiles that doNext takes from the head of. It is replaced wholesale by each
     * nextUsers reply and cleared in onDestroy.
     */
    private ArrayList<User> nextUserArray; // 可以下一页的用户集合
    private BCBaseActivity mContext;
    private float newItemWidth, newItemHeight;

    @Override
    protected void onCreate(Bundle arg0) {
        //去掉主页面右滑
        setIsInitViewShowMenu(false);
        super.onCreate(arg0);
        setContentView( LayoutIds.user_space_info_layout);
        mContext = this;
        Analytics.onEvent(this, "toUserInfo");
        application = BCApplication.getInstance();
        currentUser = application.getCurrentUser();
        userBase = (UserBase)getIntent().getSerializableExtra("userBase");
        whereType = getIntent().getIntExtra("whereType", 0);
        ActivityHelper.addActivity(this);
        initView();
        // initView has to run first, because the info reply writes straight into the views it
        // binds.
        getSpaceUserInfo();
        // The receiver registered here is unregistered in onDestroy. The try/catch there guards
        // against an unregister that fails.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.base.GFIT_DIALOG");
        registerReceiver(giftReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the queued next-user profiles so the list does not outlive the page.
        if (nextUserArray != null) {
            nextUserArray.clear();
            nextUserArray = null;
        }
        if (giftReceiver != null) {
            try {
                unregisterReceiver(giftReceiver);
                giftReceiver = null;
            } catch (Exception e) {

            }
        }
        // Sends a FollowRequest for the profile on screen, with ReturnMsgResponse as the reply
        // type, and does nothing if no profile ever loaded.
        exitUserSpace();
    }

    /**
     * Binds every view and wires the click handling. The two grid adapters are created only if
     * absent, and setUserBaseInfo repeats that null check, so either can run first without losing
     * an adapter.
     */
    private void initView() {

        scroll_view = (OverScrollScrollView) findViewById( ResourceIds.scroll_view_user_space);

        backView = (ImageView)findViewById( ResourceIds.iv_user_space_back);
        otherView = (LinearLayout)findViewById( ResourceIds.iv_user_space_other);

        backView.setOnClickListener(this);
        otherView.setOnClickListener(this);

        userPhotoCountView = (TextView) findViewById( ResourceIds.tv_user_space_photo_count);

        viewpager_space_info = (GalleryViewPager) findViewById( ResourceIds.viewpager_user_space_info);
        viewPageImageAdapter = new ViewPageImageAdapter();
        viewpager_space_info.setAdapter(viewPageImageAdapter);
        // Always 0 at this point, so the pager starts on its first page.
        viewpager_space_info.setCurrentItem(currentImagePosition);
        ll_private_photo = (LinearLayout) findViewById(ResourceIds.ll_user_space_private_photo);
        fg_space_private_photo = (ReleaseThemeImageGridView) findViewById(ResourceIds.fg_space_private_photo);
        tv_photo_permission = (TextView) findViewById(ResourceIds.tv_user_space_photo_permission);
        // Private-photo and video sections start hidden. setUserBaseInfo shows them only when the
        // profile has items to show.
        ll_private_photo.setVisibility(View.GONE);

        userHeadView = (ScaleImageView) findViewById( ResourceIds.iv_user_space_head_big);

        userNameView = (TextView) findViewById( ResourceIds.tv_user_space_name);

        vipImageView = (ImageView)findViewById( ResourceIds.iv_user_space_vip_icon);

        ll_user_space_age = (LinearLayout)findViewById(ResourceIds.ll_user_space_age);

        userSexView = (ImageView) findViewById( ResourceIds.iv_user_space_sex);

        userAgeView = (TextView)findViewById( ResourceIds.tv_user_space_age);

        userReligionView = (TextView)findViewById( ResourceIds.tv_user_space_religion);

        userWorkView = (TextView)findViewById( ResourceIds.tv_user_space_work);

        userCreditView = (TextView)findViewById( ResourceIds.tv_user_space_credit);

        userVideoIconView = (ImageView)findViewById( ResourceIds.iv_user_space_video_icon);

        userIdentityIconView = (ImageView)findViewById( ResourceIds.iv_user_space_identity_icon);

        userMonologueView = (TextView)findViewById( ResourceIds.tv_user_space_monologue);
        ll_user_id_tv = (TextView)findViewById( ResourceIds.ll_user_id_tv);



        country_ll = (LinearLayout)findViewById( ResourceIds.user_space_country_ll);
        user_space_country_im = (ImageView)findViewById( ResourceIds.user_space_country_im);
        user_space_country_name = (TextView)findViewById( ResourceIds.user_space_country_name);
        user_space_video_price_tv = (TextView) findViewById(ResourceIds.user_space_video_price_tv);
        user_vedio_price_ll = (LinearLayout) findViewById(ResourceIds.user_vedio_price_ll);

        privateInfoLayout = (PrivateInfoLayout) findViewById(ResourceIds.user_space_private_info_layout);
        my_qa_layout = (MyQALayout) findViewById(ResourceIds.my_qa_layout);

        ll_normal_bottom = (LinearLayout)findViewById( ResourceIds.ll_normal_bottom);
        btnSendMsgView = (ImageView)findViewById( ResourceIds.btn_user_space_send_msg);
        btnSayHelloView = (ImageView)findViewById( ResourceIds.btn_user_space_hi);
        btnVoiceChatView =(ImageView)findViewById(ResourceIds.btn_user_space_voice);
        user_space_type_tv =(TextView)findViewById(ResourceIds.user_space_type_tv);
        user_hi_tv =(TextView)findViewById(ResourceIds.user_hi_tv);
        RelativeLayout hi_Rel =(RelativeLayout)findViewById(ResourceIds.user_message_hi_rel); //打招呼
        RelativeLayout video_Rel =(RelativeLayout)findViewById(ResourceIds.user_message_vedio_rel); //语音聊天
        // The avatar and the two bottom-bar containers share the onClick dispatcher. The inner hi
        // and voice ImageViews are not wired themselves, so taps reach the handler through their
        // parent layouts.
        setOnClickListeners(userHeadView, hi_Rel, video_Rel);

        grid_space_video = (ReleaseThemeImageGridView) findViewById(ResourceIds.grid_user_space_video);

        ll_video = (LinearLayout) findViewById(ResourceIds.ll_user_space_video);
        ll_video.setVisibility(View.GONE);
        if (spaceVideoAdapter == null) {
            spaceVideoAdapter = new SpaceVideoAdapter(this);
        }
        grid_space_video.setAdapter(spaceVideoAdapter);
        // A video tile is found through its ViewHolder tag instead of the position argument. A
        // missing or wrong tag, or a holder with no video, makes the tap a no-op.
        grid_space_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int arg2,
                                    long arg3) {

                UserVideo userVideo = null;
                try {
                    SpaceVideoAdapter.ViewHolder holder = (SpaceVideoAdapter.ViewHolder) view.getTag();
                    userVideo = holder.video;
                } catch (Exception e) {
                }
                if (userVideo == null) {
                    return;
                }
                // The same video URL is passed as both arguments of jumpPlayVedio.
                jumpPlayVedio(userVideo.getVideoUrl(), userVideo.getVideoUrl());

            }
        });

        if (privatePhotoAdapter == null) {
            privatePhotoAdapter = new SpacePhotoAdapter(this);
        }
        privatePhotoAdapter.setMyInfo(currentUser);
        fg_space_private_photo.setAdapter(privatePhotoAdapter);
        // Private photo taps go by albumFlag: 1 opens the preview at the tapped index over the
        // adapter's photo list, and any other value logs an intercept event and opens the purchase
        // page with (0, 14).
        fg_space_private_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int arg2,
                                    long arg3) {
                Image image = null;
                try {
                    SpacePhotoAdapter.ViewHolder holder = (SpacePhotoAdapter.ViewHolder) view.getTag();
                    image = holder.image;
                } catch (Exception e) {
                }
                if (image == null) {
                    return;
                }
                if (albumFlag == 1) {    // 为1 标识本人是会员 直接可以看
                    jumpBigImagePreview(arg2, privatePhotoAdapter.getPhotos());
                } else {    //非会员则不能查看
                    BranchEventLogger.getInstance().logCustomEvent("HomePhotoIntercept");
                    jumpBuyService(0, 14);
                }
            }
        });


        ll_tags_user_space_view = (LinearLayout) findViewById(ResourceIds.ll_tags_user_space_view);
        tags_user_space_view = (AutoNextLineLinearlayout) findViewById(ResourceIds.tags_user_space_view);

        inflater = getLayoutInflater();
    }

    /**
     * Gallery pager over the field listImage. Each page is an inflated view that serves as its own
     * key object.
     */
    public class ViewPageImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return listImage != null ? listImage.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Works because instantiateItem returns the inflated view itself as the key, so the
            // key and the view are the same object.
            return arg0.equals(arg1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Inflates one page, loads its image only when the URL is non-blank, and makes a tap open
         * the full preview at this position over the whole listImage. If the position is out of
         * range, the page is added empty and has no click handler.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final View view = View.inflate(mContext, LayoutIds.user_space_images_item_layout, null);
            ImageView image = (ImageView) view.findViewById( ResourceIds.iv_user_space_images_item_image);
            ImageView uploadType = (ImageView) view.findViewById( ResourceIds.iv_user_space_info_images_item_play);
            Image item = getItem(position);
            if (item != null) {
                String imageUrl = item.getImageUrl();
                if (!UrlUtils.isBlank(imageUrl)) {
                    ImageLoader.getInstance().displayImage(UserSpaceInfoActivity.this, image, imageUrl);
                }

                if (image != null) {
                    image.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            jumpBigImagePreview(position, listImage);
                        }
                    });
                }

            }
            ((ViewPager) container).addView(view);
            return view;
        }

        @Override
        public void finishUpdate(ViewGroup container) {

        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and rebuild every page on
            // notifyDataSetChanged, so a changed listImage is never shown with stale pages.
            return POSITION_NONE;
        }

        /**
         * Only the upper bound is checked, so a position at or beyond the size returns null rather
         * than throwing.
         */
        public Image getItem(int position) {
            return listImage != null && position < listImage.size() ? listImage.get(position) : null;
        }
    }

    private ViewPageImageAdapter viewPageImageAdapter;

    /**
     * 设置个人资料相册上个数
     *
     * @param size 总数
     */
    public void setImagesSizeView(int size) {
        // The counter shows only for two or more photos. For example, with size 4 it starts at
        // "1/4", and selecting index 2 shows "3/4". Size 0 or 1 hides it. Each call replaces the
        // page listener with one that captures the new size.
        if (size > 1) {
            userPhotoCountView.setVisibility(View.VISIBLE);
            userPhotoCountView.setText("1/" + size);
            viewpager_space_info.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int arg0) {
                    curIndex = arg0;
                    userPhotoCountView.setText((curIndex + 1) + "/" + size);
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });
        } else {
            userPhotoCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Single click dispatcher for back, the report/block menu, the hi and call bars, and the
     * avatar. Most branches do nothing until userBaseSpace has loaded.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceIds.iv_user_space_other) {
            if (userBaseSpace != null) {
                // Opens the complaint screen for the loaded profile with the fixed arguments (2,
                // 1).
                jumpComplaintActivity(userBaseSpace, 2, 1);
            }
        } else if (view.getId() == ResourceIds.iv_user_space_back) {
            finish();
        } else if (view.getId() == ResourceIds.user_message_hi_rel) {
            // An INVISIBLE hi button means setUserBaseInfo or setSayHelloedState has already
            // marked this user as greeted, so the bar turns into "send message". Otherwise the tap
            // sends a greeting.
            if (btnSayHelloView.getVisibility()==View.INVISIBLE) {
                if (userBaseSpace != null) {
                    // When the page was opened with whereType 4, finishing returns to the previous
                    // screen instead of opening a new message page on top.
                    if (4 == whereType) {
                        finish();
                    } else {
                        jumpMessagePage(userBaseSpace);
                        EventTracker.track(this,
                                "Client_Chating", "Souce",
                                "user_information");
                    }
                }
            } else {
                sayHello();
            }
        } else if (view.getId() == ResourceIds.user_message_vedio_rel) {//视频通话
            // The first argument follows showVideoBtn, 1 for video and 2 for voice, and 2 is
            // always the second. userBaseSpace is passed even if it is still null.
            if (showVideoBtn == 1) {
                videoChatLaunchApply(userBaseSpace, 1, 2);
            } else if (showVideoBtn == 2) {
                videoChatLaunchApply(userBaseSpace, 2, 2);
            }
        } else if (view.getId() == ResourceIds.iv_user_space_head_big) {//查看个人资料大头像
            if (userBaseSpace != null) {
                Image image = userBaseSpace.getImage();
                if (image != null) {
                    MyImagePreviewActivity.start(this, image.getImageUrl());
                }
            }
        }
    }

    /**
     * A non-blank url is shown as the toast text and takes priority. The per-API messages, and the
     * reset of isOnClickBtnSayHello for say-hello, run only when url is blank. The loading dialog
     * is dismissed in every case.
     */
    @Override
    public void onFailure(String apiName, Throwable error, int stateCode,
                          String url) {
        if (!UrlUtils.isBlank(url)) {
            ToastUtil.show(url);
        } else if ("/msg/sayHello".equals(apiName)) {
            ToastUtil.show("" + getString(StringRes.str_sayhello_error));
            isOnClickBtnSayHello = false;
        } else if ("/space/follow".equals(apiName)) {
            ToastUtil.show("" + getString(StringRes.str_focus_failure));
        } else if ("/space/canFollow".equals(apiName)) {
            ToastUtil.show("" + getString(StringRes.str_unfollow_failed));
        } else if ("/space/userInfo".equals(apiName)) {
            ToastUtil.show("" + getString(StringRes.str_network_b));
        }
        dismissLoadingDialog();
    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    /**
     * The same loading dialog is shown for five APIs. Whatever dialog the base class then holds
     * gets a back-press listener that cancels the request for this apiName, so backing out of the
     * spinner also aborts the request.
     */
    @Override
    public void onResponeStart(final String apiName) {
        if ("/photo/uploadImg".equals(apiName)) {
            showLoadingDialog("");
        } else if ("/space/follow".equals(apiName)) {
            showLoadingDialog("");
        } else if ("/space/canFollow".equals(apiName)) {
            showLoadingDialog("");
        } else if ("/msg/sayHello".equals(apiName)) {
            showLoadingDialog("");
        } else if ("/space/userInfo".equals(apiName)) {
            showLoadingDialog("");
        }
        LoadingDialog ld = getLoadingDialog();
        if (ld != null) {
            ld.setBackCancelListener(new LoadingDialog.BackCancelListener() {

                @Override
                public void onBackCancel(DialogInterface arg0) {
                    RequestManager.getInstance().cancel(
                            UserSpaceInfoActivity.this, apiName);
                }
            });
        }
    }

    /**
     * Dismisses the loading dialog first, then branches on apiName. Each branch checks the
     * response type before casting, except cancelBlackList, which casts directly.
     */
    @Override

    public void onSuccess(String apiName, Object simpleResponse) {
        dismissLoadingDialog();
        if ("/space/userInfo".equals(apiName)) {
            if (simpleResponse instanceof UserInfoResponse) {
                UserInfoResponse userInfoResponse = (UserInfoResponse) simpleResponse;
                if (userInfoResponse != null) {
                    // albumFlag and showVideoBtn are stored before setUserBaseInfo runs, because
                    // that method reads both to choose the permission text, the call label and the
                    // price shown.
                    albumFlag = userInfoResponse
                            .getAlbumFlag();// flag == 0 则私密相册不能查看，==1 才能查看
                    showVideoBtn = userInfoResponse.getShowVideoBtn();//显示视频按钮 1:视频 2:语音
                    User user = userInfoResponse.getUser();
                    if (user != null) {
                        userBaseSpace = user;
                        // The fetched User takes the say-hello flag from the intent's UserBase, so
                        // the hi/message button matches what the launching screen knew.
                        userBaseSpace.setSayHello(userBase.isSayHello()); // 再赋值一下是否已打招呼
                        setUserBaseInfo(userBaseSpace);
                    }
                }
            }
        } else if ("/space/report".equals(apiName)) {
            if (simpleResponse instanceof ReportResponse) {
                new ReportDialog().show(getSupportFragmentManager(),
                        "dialog");
            }
        } else if ("/space/dragBlackList".equals(apiName)) {
            if (simpleResponse instanceof DragBlackListResponse) {
                DragBlackListResponse dragBlackListResponse = (DragBlackListResponse) simpleResponse;
                ToastUtil
                        .show(""
                                + (dragBlackListResponse.getIsSucceed() == 1 ? getString(StringRes.str_shielding_success)
                                : getString(StringRes.str_shielding_fail)));
                // The local blacklist flag follows the reply, 1 if blocking succeeded and 0
                // otherwise. getDragBlackList reads this flag on the next tap to choose between
                // the block and unblock dialogs.
                if (dragBlackListResponse.getIsSucceed() == 1) {
                    userBaseSpace.setIsBlackList(1);
                } else {
                    userBaseSpace.setIsBlackList(0);
                }
            }
        } else if ("/space/cancelBlackList".equals(apiName)) {
            CancelBlackListResponse dragBlackListResponse = (CancelBlackListResponse) simpleResponse;
            ToastUtil
                    .show(""
                            + (dragBlackListResponse.getIsSucceed() == 1 ? getString(StringRes.str_shielding_cancle_suc)
                            : getString(StringRes.str_shielding_cancle_fail)));
            // The mirror of the block branch: a successful unblock clears the flag and a failure
            // leaves it set to 1.
            if (dragBlackListResponse.getIsSucceed() == 1) {
                userBaseSpace.setIsBlackList(0);
            } else {
                userBaseSpace.setIsBlackList(1);
            }
        }

        // 点击打招呼返回
        else if ("/msg/sayHello".equals(apiName)) {
            if (simpleResponse instanceof SayHelloResponse) {
                SayHelloResponse sayHelloResponse = (SayHelloResponse) simpleResponse;
                if (sayHelloResponse == null) {
                    Logger.log("Test", "打招呼失败");
                    ToastUtil.show("" + getString(StringRes.str_sayhello_error));
                    dismissLoadingDialog();
                    return;
                }
                // isSucceed 0 shows the server's message but still switches the page to greeted
                // state. This early return skips the reset of isOnClickBtnSayHello further down.
                if (sayHelloResponse.getIsSucceed() == 0) {
                    ToastUtil.show(sayHelloResponse.getMsg());
                    setSayHelloedState();
                    dismissLoadingDialog();
                    return;
                } else if (sayHelloResponse.getIsSucceed() == 1) {
                    BranchEventLogger.getInstance().logCustomEvent("HomeClickSayHello");
                    // The application-wide count goes up only for a greeting sent from this page's
                    // button. sayHello sends that count plus one with each request.
                    if (isOnClickBtnSayHello) {
                        application.setSayHelloCount(application.getSayHelloCount() + 1);
                    }
                    ToastUtil.show(getString(StringRes.str_sayed_hello_message));
                    setSayHelloedState();
                }
                isOnClickBtnSayHello = false;
            } else {
                ToastUtil.show("" + getString(StringRes.str_sayhello_error));
            }
        }

        // 点击取消关注
        else if ("/space/canFollow".equals(apiName)) {
            if (simpleResponse != null && simpleResponse instanceof CanFollowResponse) {
                CanFollowResponse canFollowResponse = (CanFollowResponse) simpleResponse;
                // A successful unfollow clears the local follow flag, then posts a count event and
                // a FollowChangedEvent with false for this user id, so other screens can update.
                // The server message is shown whatever the outcome.
                if (canFollowResponse.getIsSucceed() == 1) {
                    if (userBaseSpace != null) {
                        userBaseSpace.setIsFollow(0);
                        setFollowNum("0");
                    }
                    EventBusHelper.getInstance().post(new FollowCountEvent(0));
                    EventBusHelper.getInstance().post(
                            new FollowChangedEvent(userBaseSpace.getId(),
                                    false));
                }
                ToastUtil.show(canFollowResponse.getMsg());
            }
        }
        // 点击关注
        else if ("/space/follow".equals(apiName)) {
            if (simpleResponse instanceof FollowResponse) {
                FollowResponse followRequest = (FollowResponse) simpleResponse;
                // A successful follow sets the local flag to 1 and posts the matching
                // FollowChangedEvent (true) and FollowCountEvent(1).
                if ((followRequest.getIsSucceed() == 1)) {
                    if (userBaseSpace != null) {
                        setFollowNum("1");
                        userBaseSpace.setIsFollow(1);
                    }
                    EventBusHelper.getInstance().post(
                            new FollowChangedEvent(userBaseSpace.getId(),
                                    true));
                    EventBusHelper.getInstance().post(new FollowCountEvent(1));
                }
                ToastUtil.show(followRequest.getMsg());
            }
        }
        // 下一位
        else if ("/space/nextUsers".equals(apiName)) {
            if (simpleResponse instanceof NextUsersResponse) {
                NextUsersResponse response = (NextUsersResponse) simpleResponse;
                if (response != null) {
                    // The first reply only fills the queue. Later replies also show the head at
                    // once. For example: the first reply stores the list and moves pageNextNum
                    // from 1 to 2, and the second reply calls doNext and moves it to 3.
                    nextUserArray = response.getListUser();
                    if (pageNextNum != 1) {
                        doNext();
                    }
                    pageNextNum += 1;
                }
            }
        }
        // A second dismiss, so every branch that falls through leaves no spinner.
        dismissLoadingDialog();
    }

    /**
     * Sends a report for the loaded profile with the caller's type code and text. A successful
     * reply opens ReportDialog, and nothing is sent before the profile loads.
     */
    public void getReport(int type, String text) {
        if (userBaseSpace != null) {
            RequestManager.getInstance().request(
                    new ReportRequest(userBaseSpace
                            .getId(), type, text), ReportResponse.class, this);
        }
    }

    // 屏蔽事件
    public void getDragBlackList() {
        // Chooses a dialog from the local blacklist flag: 1 offers unblocking and anything else
        // offers blocking. Before the profile loads the block dialog still appears, but its OK
        // handler sends nothing because userBaseSpace is null.
        if (userBaseSpace != null && userBaseSpace.getIsBlackList() == 1) {
            Analytics.onEvent(mContext, "unDragBlackBtnClick");
            ConfirmDialog
                    .newInstance(
                            2,
                            new String[]{
                                    getString(StringRes.str_pull_black_cancel_dialog_title),
                                    getString(StringRes.str_pull_black_cancel_dialog_message),
                                    getString(StringRes.str_pull_black_cancel_dilaog_suer)},
                            new ConfirmDialog.ConfirmDialogListener() {

                                @Override
                                public void onClickOk() {
                                    if (userBaseSpace != null) {
                                        RequestManager.getInstance().request(
                                                new CancelBlackListRequest(
                                                        userBaseSpace
                                                                .getId()),
                                                CancelBlackListResponse.class,
                                                UserSpaceInfoActivity.this);
                                    }
                                }

                                @Override
                                public void onClickCancal() {

                                }
                            }).show(getSupportFragmentManager(),
                                    "dialog");
        } else {
            Analytics.onEvent(mContext,
                    "dragBlackBtnClick");
            ConfirmDialog
                    .newInstance(
                            2,
                            new String[]{
                                    getString(StringRes.str_pull_black_dialog_title),
                                    getString(StringRes.str_pull_black_dialog_message),
                                    getString(StringRes.str_pull_black_dilaog_suer)},
                            new ConfirmDialog.ConfirmDialogListener() {

                                @Override
                                public void onClickOk() {
                                    if (userBaseSpace != null) {
                                        RequestManager.getInstance().request(
                                                new DragBlackListRequest(
                                                        userBaseSpace
                                                                .getId()),
                                                DragBlackListResponse.class,
                                                UserSpaceInfoActivity.this);
                                    }
                                }

                                @Override
                                public void onClickCancal() {

                                }
                            }).show(getSupportFragmentManager(),
                                    "dialog");
        }

    }

    //关注请求
    public void setAttentionRequest() {
        // Toggles on the current follow flag: 1 sends CanFollowRequest (unfollow) and anything
        // else sends FollowRequest. The onSuccess branches for each then update the flag.
        if (userBaseSpace == null) {
            return;
        }
        if (userBaseSpace.getIsFollow() == 1) {
            Analytics.onEvent(mContext,
                    "unAttentionOppositeSideClick");
            RequestManager.getInstance().request(
                    new CanFollowRequest(userBaseSpace.getId()), CanFollowResponse.class, this);
        } else {
            Analytics.onEvent(mContext,
                    "attentionOppositeSideClick");
            RequestManager.getInstance().request(
                    new FollowRequest(userBaseSpace.getId()), FollowResponse.class, this);
        }
    }

    // 离开相应的个人空间
    public void exitUserSpace() {
        if (userBaseSpace != null) {
            // Uses send with ReturnMsgResponse instead of request, and is called from onDestroy
            // for the profile on screen at that moment.
            RequestManager.getInstance().send(
                    new FollowRequest(userBaseSpace
                            .getId()), ReturnMsgResponse.class, this);
        }
    }

    /**
     * Uses the loaded profile's id when there is one and falls back to the intent's UserBase, so
     * it expects at least one of the two to be set. The request carries the fixed source code 3
     * and the next say-hello count.
     */
    private void sayHello() {
        UserBase baseUser = userBaseSpace != null ? userBaseSpace : userBase;
        String userId = baseUser.getId();
        isOnClickBtnSayHello = true;
        RequestManager.getInstance().request(
                new SayHelloRequest(userId,
                        3,
                        application.getSayHelloCount() + 1), SayHelloResponse.class, this);
        EventTracker.track(this,
                "Client_Common_Hi", "Source",
                "user_information");
    }

    /**
     * Takes the first queued profile and shows it, removing it from the queue. Null entries are
     * skipped by recursion. For example, [null, u2] removes null, recurses, shows u2 and leaves
     * the queue empty. An empty or null queue leaves the current profile in place.
     */
    private void doNext() {
        if (nextUserArray != null && nextUserArray.size() > 0) {
            User user = nextUserArray.get(0);
            nextUserArray.remove(0);
            if (user != null) {
                userBaseSpace = user;
                setUserBaseInfo(user);
            } else {
                if (nextUserArray.size() > 0) {
                    doNext();
                }
            }
        }
    }

    //获取用户个人信息
    private void getSpaceUserInfo() {
        // Does nothing when the intent carried no UserBase, so the page then stays blank. The
        // request passes 0 and whereType alongside the id.
        if (userBase != null) {
            RequestManager.getInstance().request(
                    new UserInfoRequest(userBase.getId(),
                            0, whereType), UserInfoResponse.class, this);
        }
    }

    //配置个人信息数据
    private void setUserBaseInfo(User userBaseSpace) {
        if (userBaseSpace == null) {
            return;
        }
        // The profile's listImage and privatePhotos are both merged into privatePhotos and shown
        // in one private grid. The source lists are cleared after copying.
        List<Image> listImage = userBaseSpace.getListImage();
        if (privatePhotos == null) {
            privatePhotos = new ArrayList<Image>();
        }
        if (privatePhotos != null || privatePhotos.size() != 0) {
            privatePhotos.clear();
        }
        if (listImage != null && listImage.size() != 0) {
            privatePhotos.addAll(listImage);
            listImage.clear();
        }
        List<Image> privatePhotos2 = userBaseSpace.getPrivatePhotos();
        if (privatePhotos2 != null && privatePhotos2.size() != 0) {
            privatePhotos.addAll(privatePhotos2);
            privatePhotos2.clear();
        }
        if (privatePhotoAdapter == null) {
            privatePhotoAdapter = new SpacePhotoAdapter(this);
        }
        privatePhotoAdapter.clearData();
        if (privatePhotos != null && privatePhotos.size() != 0) {
            ViewGroup.LayoutParams params = fg_space_private_photo.getLayoutParams();
            // The grid is sized to one row: width is the dp_80 dimension rounded to pixels times
            // the photo count, and the column count equals the photo count. For example, if dp_80
            // resolves to 160 px, 3 photos give a 480 px wide grid with 3 columns.
            params.width = Math.round(getResources().getDimension( DimenRes.dp_80)) * privatePhotos.size();
            fg_space_private_photo.setLayoutParams(params);
            fg_space_private_photo.setNumColumns(privatePhotos.size());
            // albumFlag is passed to the adapter so it can render locked or unlocked tiles, and it
            // picks the permission text below.
            privatePhotoAdapter.setData(privatePhotos, albumFlag);
            privatePhotoAdapter.notifyDataSetChanged();
            if (albumFlag == 1) {    // 如果还标识 1为可以查看大图
                tv_photo_permission.setText(getString(StringRes.str_userspace_a));
            } else {
                tv_photo_permission.setText(getString(StringRes.str_userspace_b));
            }
            ll_private_photo.setVisibility(View.VISIBLE);
        } else {
            ll_private_photo.setVisibility(View.GONE);
        }
        Image image = userBaseSpace.getImage();
        if (image != null) {
            if (userHeadView != null) {
                String imageUrl = image.getImageUrl();
                ImageLoader.getInstance().displayImage(mContext, userHeadView, imageUrl);
            }
        }
        String id = userBaseSpace.getId();
        if(!UrlUtils.isBlank(id)){
            if (ll_user_id_tv != null) {
                ll_user_id_tv.setText(getString(StringRes.str_usersapninfo_a)+id);
            }
        }
        // The country row needs both the feature flag and a non-empty country logo. If area is
        // null, the row keeps whatever visibility it already had.
        if (FeatureFlags.SHOW_COUNTRY) {
            Area area = userBaseSpace.getArea();
            if (area != null) {
                if (TextUtils.isEmpty(area.getCountryLogo())) {
                    country_ll.setVisibility(View.GONE);
                } else {
                    country_ll.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayIcon(mContext, user_space_country_im, area.getCountryLogo());
                    user_space_country_name.setText(area.getCountryName());
                }
            }
        } else {
            country_ll.setVisibility(View.GONE);
        }
        // The call label and button artwork follow showVideoBtn, 1 for video and 2 for voice.
        // Other values leave the previous label and background.
        if(showVideoBtn==1){
            user_space_type_tv.setText(getString(StringRes.str_uset_space_button_b));
            btnVoiceChatView.setBackgroundResource(DrawableRes.space_btn_voice_selector);
        }else if(showVideoBtn==2){
            user_space_type_tv.setText(getString(StringRes.str_uset_space_button_K));
            btnVoiceChatView.setBackgroundResource(DrawableRes.phone_im_bg);
        }
        // The price row shows only when the viewer's own account is VIP. A missing price object
        // shows "--", and a showVideoBtn other than 1 or 2 leaves the old price text.
        if (currentUser!=null&&currentUser.getIsVipUser() == 1) {
            if (user_space_video_price_tv != null && user_vedio_price_ll != null) {
                VideoChatPrice videoChatPrice = userBaseSpace.getVideoChatPrice();
                if (videoChatPrice != null) {
                    if(showVideoBtn==1) { //返回1-视频聊
                        user_space_video_price_tv.setText(String.valueOf(videoChatPrice.getVideoPrice()));
                    }else if(showVideoBtn==2){  //返回2-语音聊
                        user_space_video_price_tv.setText(String.valueOf(videoChatPrice.getVoicePrice()));
                    }
                } else {
                    user_space_video_price_tv.setText("--");
                }
                user_vedio_price_ll.setVisibility(View.VISIBLE);
            }
        }else{
            user_vedio_price_ll.setVisibility(View.GONE);
        }
        String nickName = userBaseSpace.getNickName();
        if (!UrlUtils.isBlank(nickName)) {
            userNameView.setText(nickName);
        }
        // A VIP profile shows the badge and the colour color_eb415d on the name. Any other status
        // hides the badge and uses color_3d3d3d.
        if (userBaseSpace.getVipStatus() == 1) {
            vipImageView.setVisibility(View.VISIBLE);
            userNameView.setTextColor(getResources().getColor( ColorRes.color_eb415d));
        } else {
            vipImageView.setVisibility(View.GONE);
            userNameView.setTextColor(getResources().getColor( ColorRes.color_3d3d3d));
        }

        ll_user_space_age.setVisibility(View.VISIBLE);
        // Gender 0 uses the boy icon and every other value the girl icon.
        if (userBaseSpace.getGender() == 0) {
            userSexView.setBackgroundResource(DrawableRes.yh_boy_icon);
        } else {
            userSexView.setBackgroundResource(DrawableRes.yh_girl_icon);
        }
        userAgeView.setText(String.valueOf(userBaseSpace.getAge()));

        Logger.i("个人资料页宗教==" + userBaseSpace.getiLikeType());
        // getiLikeType codes "1" to "3" map to fixed English religion labels, and any other string
        // hides the row. The value is dereferenced directly, so it must not be null.
        if (userBaseSpace.getiLikeType().equals("1")) {
            userReligionView.setText("Religion · Hinduism");
            userReligionView.setVisibility(View.VISIBLE);
        } else if (userBaseSpace.getiLikeType().equals("2")) {
            userReligionView.setText("Religion · Islam");
            userReligionView.setVisibility(View.VISIBLE);
        } else if (userBaseSpace.getiLikeType().equals("3")) {
            userReligionView.setText("Religion · Christianity");
            userReligionView.setVisibility(View.VISIBLE);
        } else {
            userReligionView.setVisibility(View.GONE);
        }


        String str = "" + getString(StringRes.str_is_not_set);
        String monologue = userBaseSpace.getMonologue();
        if (!UrlUtils.isBlank(monologue)) {
            userMonologueView.setText(monologue);
        } else {
            userMonologueView.setText(str);
        }

        // The bottom bar has two states. Once greeted, the message icon shows with the matching
        // label. Otherwise the hi icon shows. The hi icon's INVISIBLE state is what onClick
        // checks.
        if (userBaseSpace.isSayHello()) {
            btnSendMsgView.setVisibility(View.VISIBLE);
            btnSayHelloView.setVisibility(View.INVISIBLE);
            user_hi_tv.setText(getString(StringRes.str_uset_space_button_l));
        } else {
            btnSendMsgView.setVisibility(View.INVISIBLE);
            btnSayHelloView.setVisibility(View.VISIBLE);
            user_hi_tv.setText(getString(StringRes.str_uset_space_button_a));

        }

        if (spaceVideoAdapter == null) {
            spaceVideoAdapter = new SpaceVideoAdapter(this);
        }
        // Cleared before reloading so a profile with no videos does not keep the previous
        // profile's tiles.
        spaceVideoAdapter.clearData();

        List<UserVideo> listVideo = userBaseSpace.getVideoViews();
        if (listVideo != null && listVideo.size() != 0) {
            spaceVideoAdapter.setData(listVideo, 1);
            spaceVideoAdapter.notifyDataSetChanged();
            ll_video.setVisibility(View.VISIBLE);
        } else {
            ll_video.setVisibility(View.GONE);
        }

        if (inflater == null) {
            inflater = getLayoutInflater();
        }
        setInfoTags(inflater, userBaseSpace.getListHobby());

        if (privateInfoLayout != null) {
            List<UserTheirInfo> theirInfoViews = userBaseSpace.getTheirInfoViews();
            // With no entries the layout is hidden, and setData is called only when there are
            // entries.
            if (theirInfoViews != null && theirInfoViews.size() != 0) {
                privateInfoLayout.setData(this, theirInfoViews);
                privateInfoLayout.setOnSeeClickListener(new PrivateInfoLayout.OnSeeClickListener() {
                    @Override
                    public void onSeeClick(UserTheirInfo userTheirInfo) {
                    }
                });
            } else {
                privateInfoLayout.setVisibility(View.GONE);
            }
        }
        setMyQaData(userBaseSpace.getAnswerViews());

        // Posted so the scroll runs after the new content has been laid out. That returns the page
        // to the top, which matters when doNext swaps profiles.
        scroll_view.post(new Runnable() {
            public void run() {
                scroll_view.smoothScrollTo(0, 0);
            }
        });
        // The bottom action bar becomes visible, and the call button starts animating, only after
        // a profile has been rendered.
        if (btnVoiceChatView != null && ll_normal_bottom != null) {
            AnimationHelper.getInstance().startAnimation(btnVoiceChatView);
            ll_normal_bottom.setVisibility(View.VISIBLE);
        }
    }

    //此页面点击打招呼后，更改显示界面
    private void setSayHelloedState() {
        if (userBaseSpace != null) {
            userBaseSpace.setSayHello(true);
            if (userBaseSpace.isSayHello()) {
                btnSendMsgView.setVisibility( View.VISIBLE);
                btnSayHelloView.setVisibility( View.INVISIBLE);
                user_hi_tv.setText(getString(StringRes.str_uset_space_button_l));
                //用户空间  如果active界面状态为已进入过返回后状态更改不成功，返回时可以发送事件更改active
                EventBusHelper.getInstance().post(new SayHelloEvent(true, userBaseSpace.getId(), getIntent().getIntExtra("position", -1)));
            } else {
                btnSendMsgView.setVisibility(View.INVISIBLE);
                btnSayHelloView.setVisibility(View.VISIBLE);
                user_hi_tv.setText(getString(StringRes.str_uset_space_button_a));

            }
        }
    }

    //设置标签
    //INFO TAGS
    private void setInfoTags(LayoutInflater inflater, List<String> list) {
        // Old tag views are removed first so repeated calls, for example from doNext, do not pile
        // up tags. A null or empty list hides the whole tag section.
        tags_user_space_view.removeAllViews();
        if (list == null || list.size() == 0) { //list为空，获取不到了
            ll_tags_user_space_view.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < list.size(); i++) {
                View v = inflater.inflate(LayoutIds.user_space_tag_item, null);
                TextView tag = (TextView) v
                        .findViewById( ResourceIds.tv_user_space_tag);
                tag.setText(list.get(i));
                tags_user_space_view.addView(v);
            }
            ll_tags_user_space_view.setVisibility(View.VISIBLE);
        }

    }

    //问答
    private void setMyQaData(List<MyQa> list){
        // The Q&A section is hidden when there are no answers. Otherwise the list is handed to the
        // layout, which builds its own rows.
        if(list==null || list.size()==0){
            my_qa_layout.setVisibility(View.GONE);
        }else{
            my_qa_layout.setVisibility(View.VISIBLE);
            my_qa_layout.setData(mContext, list);
        }
    }

    private void setFollowNum(String flag) {
    }

    /**
     * Listens for the "com.base.GFIT_DIALOG" broadcast between registration in onCreate and
     * unregistration in onDestroy. It acts only when the intent carries a UserBase-typed
     * "userBase" extra.
     */
    private BroadcastReceiver giftReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.base.GFIT_DIALOG".equals(intent.getAction())) {
                if (intent != null && intent.hasExtra("userBase")
                        && intent.getSerializableExtra("userBase") != null
                        && intent.getSerializableExtra("userBase") instanceof UserBase) {
                    User user = (User) intent.getSerializableExtra("userBase");
                }
            }
        }

    };

    /**
     * The membership check runs on every resume, so a purchase made on another screen is applied
     * when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        updatePayPageData();
    }

    /**
     * Fetches the service config and compares its isVip with the cached user's isVipUser. On a
     * mismatch it updates and saves the cached user, then pushes the new value into both adapters
     * and albumFlag. For example, 0 before and 1 after a purchase makes private photos open in
     * preview.
     */
    private void updatePayPageData() {
        mContext.judgeServiceByType(0, 0, false, new Response.Listener<ServiceConfigResponse>() {
            @Override
            public void onResponse(ServiceConfigResponse res){
                if (currentUser != null && res!=null) {
                    int isVipUser = currentUser.getIsVipUser();
                    int isVip = res.getIsVip();
                    if (isVipUser != isVip) {
                        currentUser.setIsVipUser(isVip);
                        application.setUser(currentUser);
                        //刷新视频adapter
                        spaceVideoAdapter.setIsPayState(isVip);
                        spaceVideoAdapter.notifyDataSetChanged();
                        //刷新照片adapter
                        albumFlag = isVip;
                        privatePhotoAdapter.setAlbumFlag(isVip);
                        privatePhotoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }
}
