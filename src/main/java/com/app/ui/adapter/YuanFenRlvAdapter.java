/*
 * Feeds a RecyclerView with one header row followed by one grid cell per Yuanfen entry. Position 0
 * is the header, which shows a banner of hot users; every later position maps to listYuanfen at
 * index position - 1. Callers append data through setData and setHotDriverViewListData, or empty
 * both lists with clearData, and must then notify the adapter themselves. Binding a cell fills in
 * the member's avatar, gender, age, nickname, flags and distance, and shows exactly one of three
 * action icons. The say-hello icon routes to this adapter's own onClick, which sends a
 * SayHelloRequest and redraws the whole list when the reply arrives.
 */
package com.app.ui.adapter;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.app.BCApplication;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.model.Yuanfen;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.SayHelloResponse;
import com.app.net.RequestManager;
import com.app.ui.activity.HomeActivity;
import com.app.util.AnimationHelper;
import com.app.util.BranchEventLogger;
import com.app.util.EventTracker;
import com.app.util.ImageLoader;
import com.app.util.config.FeatureFlags;
import com.app.widget.ScaleImageView;
import com.app.widget.viewflow.YuanFenHotBannerLayout;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import analytics.event.agent.Analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FeatureFlags so the SHOW_COUNTRY_LOGO flag checked in onBindViewHolder can be read
 * without qualification.
 */
public class YuanFenRlvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, FeatureFlags {
    /**
     * Header view type. It must differ from the 0 that the default getItemViewType returns for
     * every other row, because onCreateViewHolder picks the layout by comparing against this
     * value.
     */
    private static final int TYPE_HEAD = 1001;
    private List<Yuanfen> listYuanfen;
    private List<UserBase> hotDriverViewList;
    private HomeActivity activity;
    /**
     * One-shot flag. setHotDriverViewListData sets it, and setVisibility clears it the first time
     * the banner is shown, so the animation plays at most once per data load.
     */
    private boolean isAnim = false;

    /**
     * Both lists are created here and no code in this class sets them back to null, so the null
     * checks further down only guard against that never happening.
     */
    public YuanFenRlvAdapter(HomeActivity activity) {
        this.activity = activity;
        if (listYuanfen == null) {
            listYuanfen = new ArrayList<Yuanfen>();
        }
        if (hotDriverViewList == null) {
            hotDriverViewList = new ArrayList<UserBase>();
        }
    }

    /**
     * Only empties the lists and does not notify the RecyclerView; the caller has to call
     * notifyDataSetChanged, otherwise the view keeps the old item count.
     */
    public void clearData() {
        if (listYuanfen != null) {
            listYuanfen.clear();
        }
        if (hotDriverViewList != null) {
            hotDriverViewList.clear();
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header row, so an empty list still yields a count of 1 and the header
        // is always bound.
        return listYuanfen != null ? listYuanfen.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row after the header falls through to the default type, 0.
        if (position == 0) {
            return TYPE_HEAD;
        }
        return super.getItemViewType(position);
    }

    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The banner is shown only when there are hot users and a current user exists, because
        // show() needs that user's VIP status. In every other case it is collapsed through
        // setVisibility(false, ...).
        if (holder instanceof MyHeaderHolder) {
            MyHeaderHolder myHeaderHolder = (MyHeaderHolder) holder;
            if (myHeaderHolder.hotBannerLayout != null) {
                if (hotDriverViewList != null && hotDriverViewList.size() != 0) {
                    BCApplication application=BCApplication.getInstance();
                    UserBase user =application.getCurrentUser();
                    if(user!=null){
                        setVisibility(true, myHeaderHolder.hotBannerLayout);
                        myHeaderHolder.hotBannerLayout.show(activity, hotDriverViewList,user.getIsVipUser());
                        // The click listener is set again on each header bind, so the latest one
                        // replaces the old one.
                        myHeaderHolder.hotBannerLayout.setOnItemClickListener(new YuanFenHotBannerLayout.OnHeadClickListener() {
                            @Override
                            public void onHeadClick(UserBase userBase, int index) {
                                Logger.debug("Test", "onHeadClick:" + index);
                                if (userBase != null) {
                                    activity.jumpUserSpace(userBase, 0);
                                }
                            }
                        });
                    }else {
                        setVisibility(false, myHeaderHolder.hotBannerLayout);
                    }
                } else {
                    setVisibility(false, myHeaderHolder.hotBannerLayout);
                }
            }
        } else if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            if (listYuanfen != null) {
                // Skips the header row: position 1 reads index 0, and position n reads index n -
                // 1.
                Yuanfen yuanfen = listYuanfen.get(position - 1);
                if (yuanfen != null){
                    final UserBase member = yuanfen.getUserBase();
                    if(member != null){
                        //设置点击跳转
                        myViewHolder.itemLayout.setTag(ResourceIds.member_obj, member);
                        myViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (member == null) {
                                    return;
                                }
                                BranchEventLogger.getInstance().logCustomEvent("HomeClickUserInfo");
                                activity.jumpUserSpace(member, 0);
                            }
                        });

                        // 头像
                        Image image = member.getImage();
                        if (image != null) {
                            String imageUrl = image.getImageUrl();
                            // Falls back to the thumbnail when the full image URL is blank. If
                            // both are null, null is passed on to the loader.
                            if (UrlUtils.isBlank(imageUrl)) {
                                imageUrl = image.getThumbnailUrl();
                            }
                            if (imageUrl != null) {
                                // Only URLs that contain this exact size query are rewritten,
                                // asking for a 260x260 image instead of 500x500. Any other URL is
                                // used unchanged.
                                imageUrl = imageUrl.replace("&w=500&h=500", "&w=260&h=260");
                            }
                            // 显示第一张照片
                            ImageLoader.getInstance().displayImage(activity, myViewHolder.headView, imageUrl, 10);
                        }
                        // 性别
                        int sex = member.getGender();
                        // Only gender 0 gets the boy icon; any other value, including unexpected
                        // ones, gets the girl icon.
                        if (sex == 0) {
                            myViewHolder.sex.setBackgroundResource(DrawableRes.yh_boy_icon);
                        } else {
                            myViewHolder.sex.setBackgroundResource(DrawableRes.remen_girl_icon);
                        }
                        // 年龄
                        myViewHolder.age.setText(String.valueOf(member.getAge()));

                        // 昵称
                        myViewHolder.tv_nick.setText(member.getNickName());

                        // Every branch sets the logo's visibility explicitly. This matters because
                        // holders are recycled, and a cell left VISIBLE for a previous member must
                        // be hidden again. The logo is shown only when the flag is on and the area
                        // has a non-empty logo URL.
                        if(SHOW_COUNTRY_LOGO) {
                            if(null != member.getArea()) {
                                if(TextUtils.isEmpty(member.getArea().getCountryLogo())) {
                                    myViewHolder.yuanfen_countrt_im.setVisibility(View.GONE);
                                } else {
                                    myViewHolder.yuanfen_countrt_im.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().loadImage(activity,myViewHolder.yuanfen_countrt_im,member.getArea().getCountryLogo());
                                }
                            } else {
                                myViewHolder.yuanfen_countrt_im.setVisibility(View.GONE);
                            }
                        } else {
                            myViewHolder.yuanfen_countrt_im.setVisibility(View.GONE);
                        }
                        
                        // 设置红火图标
                        myViewHolder.img_yuanfen_hot_icon.setVisibility(member.getLevel() == 15 ? View.VISIBLE : View.GONE);

                        // 设置绿点
                        myViewHolder.yf_green.setVisibility(member.getOnlineState() == 1 ? View.VISIBLE : View.GONE);

                        // 距离
                        String distanceStr = member.getDistance();
                        // A blank distance hides the view entirely rather than showing an empty
                        // label.
                        if (UrlUtils.isBlank(distanceStr)) {
                            myViewHolder.distance.setVisibility(View.GONE);
                        } else {
                            myViewHolder.distance.setVisibility(View.VISIBLE);
                            // The distance string is parsed as HTML, so any markup the server
                            // includes is rendered instead of shown as text.
                            myViewHolder.distance.setText(Html.fromHtml(distanceStr));
                        }

                        // 打招呼
                        int btnType = member.getBtnType();
                        // Picks the action icon from btnType: 2 means say hello, 3 opens chat, and
                        // 4 starts the video chat request. Any other value falls back to say
                        // hello.
                        if (btnType == 2) {
                            showSayHelloBtn(myViewHolder.sayHelloIcon, myViewHolder.sendMsgIcon, myViewHolder.voiceIcon, member);
                        } else if (btnType == 3) {
                            showChatBtn(myViewHolder.sayHelloIcon, myViewHolder.sendMsgIcon, myViewHolder.voiceIcon, member);
                        } else if (btnType == 4) {
                            showVoiceChatBtn(myViewHolder.sayHelloIcon, myViewHolder.sendMsgIcon, myViewHolder.voiceIcon, member);
                        } else {
                            showSayHelloBtn(myViewHolder.sayHelloIcon, myViewHolder.sendMsgIcon, myViewHolder.voiceIcon, member);
                        }
                        myViewHolder.userBase = member;
                    }
                }
            }
        }
    }

    /**
     * Each show* helper sets the visibility of all three icons, so a recycled cell never keeps an
     * icon from the member it showed before.
     */
    private void showChatBtn(ImageView sayHelloIcon, ImageView sendMsgIcon, ImageView voiceIcon, final UserBase member) {
        sendMsgIcon.setTag(member);
        sendMsgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.jumpMessagePage(member);
            }
        });
        sayHelloIcon.setVisibility(View.GONE);
        sendMsgIcon.setVisibility(View.VISIBLE);
        voiceIcon.setVisibility(View.GONE);
    }

    /**
     * A member who has already been greeted gets the message icon instead, so the same btnType can
     * show either icon depending on isSayHello.
     */
    private void showSayHelloBtn(ImageView sayHelloIcon, ImageView sendMsgIcon, ImageView voiceIcon, final UserBase member) {
        if (member.isSayHello()) {
            sendMsgIcon.setTag(member);
            sendMsgIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.jumpMessagePage(member);
                }
            });
            sayHelloIcon.setVisibility(View.GONE);
            sendMsgIcon.setVisibility(View.VISIBLE);
            voiceIcon.setVisibility(View.GONE);
        } else {
            sayHelloIcon.setTag(member);
            // The member stored in the tag on the line above is what the adapter-wide onClick
            // reads, so the tag must be set before any click can arrive.
            sayHelloIcon.setOnClickListener(this);
            sayHelloIcon.setVisibility(View.VISIBLE);
            sendMsgIcon.setVisibility(View.GONE);
            voiceIcon.setVisibility(View.GONE);
        }
    }

    private void showVoiceChatBtn(ImageView sayHelloIcon, ImageView sendMsgIcon, ImageView voiceIcon, final UserBase member) {
        voiceIcon.setTag(member);
        voiceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the fixed arguments 2 and 1 through to the activity unchanged.
                activity.videoChatLaunchApply(member, 2, 1);
            }
        });
        sayHelloIcon.setVisibility(View.GONE);
        sendMsgIcon.setVisibility(View.GONE);
        voiceIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The analytics event is logged before the tag is checked, so it also fires when a click
     * carries no UserBase and is then ignored.
     */
    @Override
    public void onClick(View v) {
        Analytics.onEvent(activity, "sayHello");
        Object object = v.getTag();
        if (object == null || !(object instanceof UserBase)) {
            return;
        }
        final UserBase member = (UserBase) object;
        // Only a member who has not been greeted yet triggers a request; otherwise the user just
        // sees the same "already greeted" toast that a successful request shows.
        if (!member.isSayHello()) {
            String memberId = member.getId();
            // The loading dialog opens in onResponeStart and closes in onSuccess or onFailure.
            // Each callback acts only when the URL is the sayHello path, so replies to other
            // requests are ignored.
            RequestManager.getInstance().request(new SayHelloRequest(memberId, 1), SayHelloResponse.class, new HttpCallback() {
                @Override
                public void onSuccess(String url, Object t) {
                    activity.dismissLoadingDialog();
                    if ("/msg/sayHello".equals(url)) {
                        if (t == null || !(t instanceof SayHelloResponse)) {
                            ToastUtil.show(activity.getString(StringRes.str_sayhello_error));
                            return;
                        }
                        if (t == null) {
                            ToastUtil.show(activity.getString(StringRes.str_sayhello_error));
                            return;
                        }
                        SayHelloResponse response = (SayHelloResponse) t;
                        String message = response.getMsg();
                        // A result of 1 marks the member as greeted, and the full redraw below
                        // then makes showSayHelloBtn swap in the message icon. A result of 0 keeps
                        // the button and shows the server message. Any other result changes
                        // nothing, but the list is still redrawn.
                        if (response.getIsSucceed() == 1) {
                            BranchEventLogger.getInstance().logCustomEvent("HomeClickSayHello");
                            member.setSayHello(true);
                            ToastUtil.showRes(StringRes.str_sayhello_b);
                            EventTracker.logEvent(activity, "Client_Common_Hi", "Source", "hot");
                        } else if (response.getIsSucceed() == 0) {
                            member.setSayHello(false);
                            ToastUtil.show(message);
                        }
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onLoading(String url, long readSize, long totalSize) {
                }

                @Override
                public void onResponeStart(String url) {
                    if ("/msg/sayHello".equals(url)) {
                        activity.showLoadingDialog("");
                    }
                }

                @Override
                public void onFailure(String url, Throwable error, int statusCode, String msg) {
                    if ("/msg/sayHello".equals(url)) {
                        // On failure the flag is reset and the list redrawn so the say-hello icon
                        // comes back. A toast appears only if the server sent a non-blank message.
                        member.setSayHello(false);
                        notifyDataSetChanged();
                        activity.dismissLoadingDialog();
                        if (!UrlUtils.isBlank(msg)) {
                            ToastUtil.show(msg);
                        }
                    }
                }
            });
        } else {
            ToastUtil.show(activity.getString(StringRes.str_sayhello_b));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Compares against TYPE_HEAD, so any other view type gets the grid cell layout. Both
        // layouts are inflated with no parent, so their root layout params are not applied from
        // the parent.
        if (i == TYPE_HEAD) {
            View root = View.inflate(viewGroup.getContext(), LayoutIds.itme_hot_head_layout, null);
            return new MyHeaderHolder(root);
        } else {
            View root = View.inflate(viewGroup.getContext(), LayoutIds.yuanfen_grid_three_item, null);
            return new MyViewHolder(root);
        }
    }

    /**
     * Looks up the child views once per inflated cell so that binding does not search the view
     * tree again.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private ImageView headView;
        private ImageView sayHelloIcon;
        private ImageView sendMsgIcon;
        private ImageView voiceIcon;
        private ImageView sex;
        private TextView age;
        private TextView distance;
        private TextView tv_nick;
        private LinearLayout yf_green;
        private ImageView img_yuanfen_hot_icon;
        private ImageView yuanfen_countrt_im;
        public UserBase userBase;

        private MyViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(ResourceIds.yf_grid_item_layout_1);
            // The cast to ScaleImageView is stored in an ImageView field, so the layout must
            // really contain a ScaleImageView under this id, or the cast throws.
            headView = (ScaleImageView) view.findViewById(ResourceIds.iv_grid_item_layout_1);
            sayHelloIcon = (ImageView) view.findViewById(ResourceIds.iv_grid_item_sayhello_icon_1);
            sendMsgIcon = (ImageView) view.findViewById(ResourceIds.iv_grid_item_sendmsg_icon_1);
            voiceIcon = (ImageView) view.findViewById(ResourceIds.iv_grid_item_voice_icon_1);
            sex = (ImageView) view.findViewById(ResourceIds.yf_grid_item_sex_1);
            age = (TextView) view.findViewById(ResourceIds.yf_grid_item_age_1);
            distance = (TextView) view.findViewById(ResourceIds.yf_grid_item_distance_1);
            tv_nick = (TextView) view.findViewById(ResourceIds.tv_grid_item_nick_1);
            yf_green = (LinearLayout) view.findViewById(ResourceIds.yf_grid_item_green_1);
            img_yuanfen_hot_icon = (ImageView) view.findViewById(ResourceIds.img_yuanfen_hot_icon);
            yuanfen_countrt_im = (ImageView) view.findViewById(ResourceIds.yuanfen_countrt_im);
        }
    }

    private static class MyHeaderHolder extends RecyclerView.ViewHolder {
        /**
         * May be null if the header layout has no view with this id; onBindViewHolder checks for
         * that before using it.
         */
        private YuanFenHotBannerLayout hotBannerLayout;

        private MyHeaderHolder(View view) {
            super(view);
            hotBannerLayout = (YuanFenHotBannerLayout) view.findViewById(ResourceIds.yuanfen_hot_banner_layout);
        }
    }

    /**
     * Appends to what is already there instead of replacing it; call clearData first to replace
     * the data. A null list makes addAll throw.
     */
    public void setData(List<Yuanfen> list) {
        if (listYuanfen != null) {
            listYuanfen.addAll(list);
        }
    }

    /**
     * Appends to the banner list and arms the one-shot show animation for the next visible header
     * bind.
     */
    public void setHotDriverViewListData(List<UserBase> list, boolean isAnim) {
        if (this.hotDriverViewList != null) {
            this.hotDriverViewList.addAll(list);
            this.isAnim = isAnim;
        }
    }

    /**
     * Builds fresh layout params on every call and sets them on the view, so both the visible and
     * the hidden path leave the view's size under this method's control.
     */
    public synchronized void setVisibility(boolean isVisibility, View view) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (isVisibility) {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Clears the flag before animating, so later binds of the same data just set VISIBLE.
            if (isAnim) {
                isAnim = false;
                AnimationHelper.getInstance().animateVisibility(true, view);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            // A GONE item still keeps a RecyclerView row, so the size is also set to 0x0 to stop
            // the hidden header from taking up space.
            layoutParams.height = 0;
            layoutParams.width = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(layoutParams);
    }
}
