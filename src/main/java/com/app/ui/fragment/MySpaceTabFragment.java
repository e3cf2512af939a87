/*
 * Shows the signed-in user's own profile page: header image, nickname, VIP state, unread, visitor
 * and gift counters, an advert slot and a Facebook link row. Each onVisible call binds the views
 * once, requests the profile from the server and registers the Facebook login callback. The
 * profile request and the Facebook bind request both report back through the HttpCallback methods,
 * which tell them apart by URL path and fill the views in onSuccess. The user field is shared by
 * that callback, the bus event handlers and the diamond broadcast receiver, and any of them may
 * replace or change it. onCreate registers the bus and the receiver, and onDestroy removes both.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.volley.Response;

import analytics.event.agent.Analytics;

import com.app.BCApplication;
import com.app.DimenRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.Advert;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.FacebookLoginRequest;
import com.app.model.response.FaceBookLoginResponse;
import com.app.model.response.MyInfoResponse;
import com.app.model.response.ServiceConfigResponse;
import com.app.net.RequestManager;
import com.app.event.ActionEvent;
import com.app.event.CloseEvent;
import com.app.event.FollowCountEvent;
import com.app.event.MatcherEvent;
import com.app.event.ProfileEvent;
import com.app.event.RefreshEvent;
import com.app.event.SettingsEvent;
import com.app.third.fackbook.FaceBookLoginManager;
import com.app.third.fackbook.OnLoginSuccessListener;
import com.app.ui.BCBaseActivity;
import com.app.ui.activity.GiftMeActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MyInformActivity;
import com.app.ui.activity.MyPhotoActivity;
import com.app.ui.activity.PerfectInformationToLetter;
import com.app.ui.activity.RedWrapMyselfActivity;
import com.app.ui.activity.SettingActivity;
import com.app.util.BranchEventLogger;
import com.app.util.EventBusHelper;
import com.app.util.ImageLoader;
import com.app.util.config.FeatureFlags;
import com.app.util.prefs.AppPrefs;
import com.app.widget.dialog.ConfirmDialog2;
import com.app.widget.dialog.ConfirmDialogListener;
import com.app.widget.dialog.InputDialog;
import com.app.widget.dialog.InputDialogListener;
import com.app.widget.dialog.UploadIconDialog;
import com.app.widget.dialog.UploadIconDialogListener;
import com.app.widget.mycrollview.OverScrollScrollView;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.date.DateUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.ui.fragment.BaseFragment;
import com.facebook.AccessToken;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.util.ArrayList;

public class MySpaceTabFragment extends BaseFragment implements
		View.OnClickListener, HttpCallback, FeatureFlags {

	/**
	 * Host activity, cast to BCBaseActivity, so the fragment may only be attached to a
	 * BCBaseActivity. It is set once by whichever onAttach overload runs first, and it is used for
	 * dialogs, navigation and image loading.
	 */
	private BCBaseActivity mContext;
	/**
	 * Views filled from the profile response; most are null until initView has run, which is why
	 * onSuccess checks each one before use.
	 */
	private TextView mNickNameView, mTvSmallBell, mTvMeSignature, tv_visitor_num, tv_vip_end_time,my_facebook_name_tv , tv_who_love_title ,mTvGiftsNum;
	private View mAdvertView, rootView,my_facebook_rl ;
	private ImageView iconsVipView , my_space_country_im;
	/**
	 * Set false when the fragment is hidden and before a broadcast-triggered refresh, and back to
	 * true when a response or failure arrives; onResponeStart is the only place that reads it.
	 */
	private boolean isShowLoad = true;
	private LinearLayout mBodyLayout, menuLinear;
	private RelativeLayout rvMyVisitor , my_space_head_rl;
	/**
	 * Current profile, taken from the application on show and replaced by each successful profile
	 * response; initBodyLayoutView does nothing while it is null.
	 */
	private User user;
	private OverScrollScrollView scrollView;

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// The instanceof check keeps a plain Context from being cast, and the null check keeps the
		// first host found if both overloads run.
		if (context instanceof Activity && mContext == null) {
			mContext = (BCBaseActivity) context;
		}
	}

	@Override
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		if (mContext == null) {
			mContext = (BCBaseActivity) activity;
		}
	}

	@Override
	protected void onVisible(boolean visible) {
		if (visible) {
			user = BCApplication.getInstance().getCurrentUser();
			isShowLoad = true;
		}else{
			isShowLoad = false;
		}

		initView();
		getMyInfoData();
		initFaceBookLogin();

		// The "1" preference makes the upload-avatar prompt appear at most once from here;
		// onSuccess can still show it when the server sets its flag.
		if(!"1".equals(AppPrefs.getInstance().getUploadIconShown())){
			uploadIconDialog();
			AppPrefs.getInstance().setUploadIconShown("1");
		}

		// Hands the menu row to the host activity; this is null if initView returned early because
		// the view was not yet created.
		mContext.setHeadMenuLinear(menuLinear);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration happens in onCreate, not with the view, so events and diamond broadcasts
		// are received for as long as the fragment exists, even while its view is gone.
		EventBusHelper.getInstance().register(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.bc.UPDATE_DIAMOND");
		if(getActivity() != null) {
			// If there is no activity yet, the receiver is not registered, and onDestroy's try
			// block absorbs the exception that unregistering it would then throw.
			getActivity().registerReceiver(mReceiver, filter);
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = View.inflate(mContext, LayoutIds.my_space_v2_new_layout, null);
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the two registrations made in onCreate; the receiver is nulled so a second
		// destroy pass skips it.
		EventBusHelper.getInstance().unregister(this);
		if (mReceiver != null) {
			try {
				if (getActivity() != null) {
					getActivity().unregisterReceiver(mReceiver);
				}
			} catch (Exception e) {
				// ignored
			}
			mReceiver = null;
		}
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		// Dispatches by view id; the header image and the photo icon both open the avatar upload
		// screen.
		if (i == ResourceIds.header_view || i == ResourceIds.icons_photo) {
			mContext.jumpUpHeadActivity();
		} else if (i == ResourceIds.body_item_my_diamonds) {
			Analytics.onEvent(mContext, "clickMyDiamond");
			mContext.showPayDiamondDialog("6");
		} else if (i == ResourceIds.body_item_member) {
			BranchEventLogger.getInstance().logEvent("MyClickVip");
			// Fetches the service configuration and, when it arrives, opens the purchase flow with
			// the response's VIP flag; a null response does nothing.
			mContext.judgeServiceByType(1, 5, false,
					new Response.Listener<ServiceConfigResponse>() {
						@Override
						public void onResponse(ServiceConfigResponse serviceConfigResponse) {
							if (serviceConfigResponse != null) {
								mContext.jumpBuyService(serviceConfigResponse.getIsVip(),
										5);
							}
						}
					});
		} else if (i == ResourceIds.body_item_6) {
			Analytics.onEvent(mContext, "settingBtnClick");
			startActivity(new Intent(mContext, SettingActivity.class));
		}  else if (i == ResourceIds.lin_me_my_renzheng) {
			mContext.jumpAuthentication();
		}  else if(i==ResourceIds.rv_visitor){
			mContext.jumpVisitorMeActivity();
		}  else if(i==ResourceIds.rv_discount){
			startActivity(new Intent(getActivity(), RedWrapMyselfActivity.class));
		}  else if(i==ResourceIds.rv_gift){

			startActivity(new Intent(getActivity(), GiftMeActivity.class));
		}  else if(i==ResourceIds.lin_me_my_who_love){
			// no action
		} else if (i == ResourceIds.lin_me_my_bianji || i == ResourceIds.tv_me_signature) {
			Analytics.onEvent(getActivity(), "perfectInfoClick");
			startActivity(new Intent(getActivity(), PerfectInformationToLetter.class));
		} else if(i==ResourceIds.img_me_info){
			startActivity(new Intent(getActivity(), MyInformActivity.class));
		}else if(i== ResourceIds.lin_up_pic){
			startActivity(new Intent(getActivity(), MyPhotoActivity.class));
		}else if(i == ResourceIds.my_space_body_facebook_rl){
			// The row's label works as the link state: the label set for a linked account opens
			// the unbind confirmation, the label for an unlinked one starts Facebook login, and
			// any other text, such as before the first response, does nothing.
			if (my_facebook_name_tv != null){
				if (my_facebook_name_tv.getText().toString().equals(getString(StringRes.str_facekbooK_dialog_d))){
					setUnbundlingFaceBook();
				}else if (my_facebook_name_tv.getText().toString().equals(getString(StringRes.str_facekbooK_dialog_c))){
					FaceBookLoginManager.getInstance().faceBookLogin(mContext);
				}
			}
		}
	}

	private void initView() {
		// Runs before onCreateView has produced rootView on an early onVisible, so it returns and
		// the next call tries again.
		if (rootView == null) { return; }
		// mBodyLayout is assigned near the end, so once it is non-null all views are bound and
		// later calls skip the lookups.
		if (mBodyLayout != null) { return; }

		menuLinear = rootView.findViewById(ResourceIds.myspace_menu_view);
		ImageView imgMeInfo = rootView.findViewById(ResourceIds.img_me_info);
		mTvSmallBell = rootView.findViewById(ResourceIds.tv_small_bell);
		iconsVipView = rootView.findViewById(ResourceIds.icons_vip);
		tv_vip_end_time = rootView.findViewById(ResourceIds.tv_vip_end_time);
		ImageView icons_photo = rootView.findViewById(ResourceIds.icons_photo);
		ImageView lin_up_pic = rootView.findViewById(ResourceIds.lin_up_pic);
		mNickNameView = rootView.findViewById(ResourceIds.nick_name);
		mTvMeSignature = rootView.findViewById(ResourceIds.tv_me_signature);
			my_space_country_im = rootView.findViewById(ResourceIds.my_space_country_im);
		icons_photo.setOnClickListener(this);
		lin_up_pic.setOnClickListener(this);


		imgMeInfo.setOnClickListener(this);

		scrollView = rootView.findViewById(ResourceIds.scrollView);

		mBodyLayout = rootView.findViewById(ResourceIds.my_space_body_layout);
		my_facebook_rl = mBodyLayout.findViewById(ResourceIds.my_space_body_facebook_rl);
		my_facebook_rl.setOnClickListener(this);
		my_facebook_name_tv = mBodyLayout.findViewById(ResourceIds.my_space_body_facebook_name_tv);
		// Listeners on the body rows are attached only when a user is known; onSuccess and the
		// refresh event call initBodyLayoutView again to cover the case where user was still null
		// here.
		initBodyLayoutView();
	}

	/**
	 * 谁看过我
	 * 显示几个tab 共用访客
	 **/
	private void isShowVisitorArticle() {
		// A count of 0 hides the visitor row and 1 shows it; any other value leaves the row's
		// visibility unchanged.
		int showSomeTabs = BCApplication.getInstance().getVisitorTabCount();
		Logger.info("约聊显示几个tab共用访客==" + showSomeTabs);
		if (rvMyVisitor != null) {
			if (showSomeTabs == 0) {
				rvMyVisitor.setVisibility(View.GONE);
			} else if (showSomeTabs == 1) {
				rvMyVisitor.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initBodyLayoutView() {
		// Re-running this is harmless: it looks the same views up again and replaces the listeners
		// with the same fragment instance.
		if (mBodyLayout == null || user == null) {return;}
		if (user != null) {
			setHeaderImage(); //头像
			mBodyLayout.findViewById(ResourceIds.body_item_member).setOnClickListener(this); // 会员
			mBodyLayout.findViewById(ResourceIds.body_item_my_diamonds).setOnClickListener(this); // 钻石
		}
		mAdvertView = mBodyLayout.findViewById(ResourceIds.my_info_advertise_iv);
		//编辑资料
		mBodyLayout.findViewById(ResourceIds.lin_me_my_bianji).setOnClickListener(this);
		//谁喜欢我
		View lin_me_my_who_love = mBodyLayout.findViewById(ResourceIds.lin_me_my_who_love);
		//我爱谁
		tv_who_love_title= mBodyLayout.findViewById(ResourceIds.tv_who_love_title);
		lin_me_my_who_love.setOnClickListener(this);
		rvMyVisitor= mBodyLayout.findViewById(ResourceIds.rv_visitor);
		//是否展示访客模块
		isShowVisitorArticle();
		tv_visitor_num=mBodyLayout.findViewById(ResourceIds.tv_visitor_num);

		mTvGiftsNum= mBodyLayout.findViewById(ResourceIds.tv_gifts_num);

		// rvMyVisitor is found inside mBodyLayout on the line above, so this assumes the layout
		// contains that row.
		rvMyVisitor.setOnClickListener(this);
		mBodyLayout.findViewById(ResourceIds.rv_discount).setOnClickListener(this);
		mBodyLayout.findViewById(ResourceIds.rv_gift).setOnClickListener(this);
		mBodyLayout.findViewById(ResourceIds.lin_me_my_renzheng).setOnClickListener(this);
		mBodyLayout.findViewById(ResourceIds.body_item_6).setOnClickListener(this);
	}

	/*** 加载头像url */
	private void setHeaderImage() {
		// Uses the full image URL first and falls back to the thumbnail URL only when the full one
		// is blank; if both are blank the header keeps its current image.
		ImageView headView = rootView.findViewById(ResourceIds.header_view);
		my_space_head_rl = rootView.findViewById(ResourceIds.my_space_head_rl);
		headView.setOnClickListener(this);
		String thumbnailUrl = "";
		Image image = user.getImage();
		if (image != null) {
			thumbnailUrl = image.getImageUrl();
		}
		if (UrlUtils.isBlank(thumbnailUrl) && image != null) {
			thumbnailUrl = image.getThumbnailUrl();
		}
		if (!UrlUtils.isBlank(thumbnailUrl)) {
			ImageLoader.getInstance().displayImage(mContext, headView, thumbnailUrl);
		}
		// The overlay layout is shown only when the image's main flag equals 10; a missing image
		// hides it.
		if(image != null && image.getIsMain() == 10 ){
			my_space_head_rl.setVisibility(View.VISIBLE);
		}else{
			my_space_head_rl.setVisibility(View.GONE);
		}
	}


	@Override
	public void onFailure(String url, Throwable arg1, int arg2, String arg3) {
		// Resets the flag so the next profile request behaves as a foreground load, then shows the
		// error text from the last argument as a toast.
		isShowLoad = true;
		mContext.dismissLoadingDialog();
		ToastUtil.show(arg3);
	}

	@Override
	public void onLoading(String url, long arg1, long arg2) {

	}

	@Override
	public void onResponeStart(String url) {
		// The profile path with isShowLoad true matches the empty first branch, so the loading
		// dialog is shown only when the Facebook bind request starts.
		if("/space/myInfo".equals(url) && isShowLoad){ }else if("/user/uploadFBOpenId".equals(url)){
			mContext.showLoadingDialog("");
		}
	}

	@Override
	public void onSuccess(String url, Object obj) {
		// Dismissed before the URL check so the dialog opened for the bind request closes
		// whichever request completes.
		mContext.dismissLoadingDialog();
		if ("/space/myInfo".equals(url)) {
			isShowLoad =true;
			if (obj instanceof MyInfoResponse) {
				MyInfoResponse response = (MyInfoResponse) obj;
				if (response == null) {
					return;
				}
				user = response.getUser();
				if (user == null) {
					return;
				}

				// The Facebook row is shown only when the stored switch is 1; its label then
				// follows the response's linked flag, 1 meaning linked.
				if (AppPrefs.getInstance().getFacebookSwitch() == 1){
					if (my_facebook_rl != null){
						my_facebook_rl.setVisibility(View.VISIBLE);
					}
					if (my_facebook_name_tv != null){
						if (response.getFbLinked() == 1){
							my_facebook_name_tv.setText(getString(StringRes.str_facekbooK_dialog_d));
						}else {
							my_facebook_name_tv.setText(getString(StringRes.str_facekbooK_dialog_c));
						}
					}
				}else {
					if (my_facebook_rl != null){
						my_facebook_rl.setVisibility(View.GONE);
					}
				}
				// The country flag needs both the layout flag and a non-empty logo URL; when the
				// user has no area, the flag view keeps its previous visibility.
				if (SHOW_ROOM_TYPE_LAYOUT3){
					if (user.getArea() != null){
						if (TextUtils.isEmpty(user.getArea().getCountryLogo())){
							//隐藏国旗图标
							my_space_country_im.setVisibility(View.GONE);
						}else {
							//昵称前面加国旗
							my_space_country_im.setVisibility(View.VISIBLE);
							ImageLoader.getInstance().displayIcon(mContext, my_space_country_im, user.getArea().getCountryLogo());
						}
					}

				}else {
					//隐藏国旗图标
					my_space_country_im.setVisibility(View.GONE);
				}


				if (mNickNameView != null) {
					String nameStatus = "";
					// A pending name takes priority: with a non-blank name state the view shows
					// that state followed by the under-review suffix instead of the nickname.
					if (UrlUtils.isBlank(user.getNameState())){
						nameStatus = user.getNickName();
					}else {
						nameStatus = user.getNameState() + getString(StringRes.str_under_review_ing);
					}
					mNickNameView.setText(nameStatus);

				}
				// 未读消息计数
				if (mTvSmallBell != null) {
					int unreadNoticeCount = response.getUnreadNoticeCount();
					// Any non-zero count is shown as text, e.g. 3 becomes "3"; zero hides the
					// badge.
					if (unreadNoticeCount != 0) {
						mTvSmallBell.setVisibility(View.VISIBLE);
						mTvSmallBell.setText(unreadNoticeCount + "");
					} else {
						mTvSmallBell.setVisibility(View.GONE);
					}
				}

				// 心情文字/表情
				if (mTvMeSignature != null) {
					mTvMeSignature.setOnClickListener(this);
					if (!UrlUtils.isBlank(user.getMonologue())) {
						mTvMeSignature.setVisibility(View.VISIBLE);
						mTvMeSignature.setText(user.getMonologue());
					} else {
						mTvMeSignature.setVisibility(View.GONE);
					}
				}

				// vip
				if (iconsVipView != null && tv_vip_end_time != null) {
					// Only a VIP value of 1 shows the badge; the end date is shown only when
					// present, reformatted to the pattern given here.
					if (user.getIsVipUser() == 1) {
						iconsVipView.setVisibility(View.VISIBLE);
						String vipEndTime = user.getVipEndTime();
						if (!UrlUtils.isBlank(vipEndTime)) {
							tv_vip_end_time.setText(DateUtil.formatDate(vipEndTime, "yyyy-MM-dd HH:mm"));
							tv_vip_end_time.setVisibility(View.VISIBLE);
						} else {
							tv_vip_end_time.setVisibility(View.GONE);
						}
					} else {
						iconsVipView.setVisibility(View.GONE);
						tv_vip_end_time.setVisibility(View.GONE);
					}
				}

				//访客
				setVisitorCount( response.getVistMeNum());

				setGiftCount(response.getReceiveGiftNum());

				// 广告位
				Advert advert = response.getAdvert();
				if (advert != null) {
					// An advert with autoOpen 1 is shown as a popup through the list overload with
					// no target view; any other value binds it into the inline banner. Both paths
					// cast the activity to HomeActivity, so they require that host.
					if (advert.getAutoOpen() == 1) {
						// ads pop
						ArrayList<Advert> adverts = new ArrayList<>();
						adverts.add(advert);
						Advert.Tool.bindAdView(adverts, null,
								(int) mContext.getResources().getDimension(
										DimenRes.my_info_advertise_img_height),
								(HomeActivity) getActivity());
					} else {
						if (mAdvertView != null) {
							Advert.Tool.bindAdView(advert, mAdvertView,
											(int) mContext.getResources().getDimension(
													DimenRes.my_info_advertise_img_height));
							mAdvertView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Analytics.onEvent(getActivity(), "advertisementIconClick");
									Advert.Tool.execAdvert(advert, v, (HomeActivity) getActivity());
								}
							});
							// The banner is made visible only after it has been bound, so an empty
							// slot does not appear when there is no advert.
							if (mAdvertView.getVisibility() != View.VISIBLE) {
								mAdvertView.setVisibility(View.VISIBLE);
							}
						}
					}
				}
				// Called again because the response may have supplied the first non-null user, and
				// the body listeners are only attached once a user exists.
				initBodyLayoutView();
				//初始化第一次进入,是否弹出窗口
				if (response.getUploadIconFlag() ==1){
					uploadIconDialog();
				}
			}
		}else if ("/user/uploadFBOpenId".equals(url)){
			if (obj instanceof FaceBookLoginResponse){
				FaceBookLoginResponse response = (FaceBookLoginResponse) obj;
				if (response == null){
					return;
				}
				// Code 1 shows the linked label and 2 the unlinked label, each with the server
				// message; 0 and -2 only show the message. The label toasts are inside the null
				// check, so they are skipped if the row was never bound.
				if (response.getCode() ==1){
					if (my_facebook_name_tv !=null){
						my_facebook_name_tv.setText(getString(StringRes.str_facekbooK_dialog_d));
						ToastUtil.show(response.getMsg());
					}
				}else if (response.getCode() ==0){
					ToastUtil.show(response.getMsg());
				}else if (response.getCode() ==-2){
					ToastUtil.show(response.getMsg());
				}else if (response.getCode() ==2){
					if (my_facebook_name_tv !=null){
						my_facebook_name_tv.setText(getString(StringRes.str_facekbooK_dialog_c));
						ToastUtil.show(response.getMsg());
					}
				}
			}

		}
	}

	/****设置访客**/
	private void setVisitorCount(int count){
		if (tv_visitor_num != null) {
			// Counts of zero or below hide the badge; positive counts are shown as plain text.
			if (count > 0) {
				tv_visitor_num.setVisibility(View.VISIBLE);
				tv_visitor_num.setText(count + "");
			} else {
				tv_visitor_num.setVisibility(View.GONE);
			}
		}
	}

	/****设置礼物**/
	private void setGiftCount(int count){
		if (mTvGiftsNum != null) {
			if (count > 0) {
				mTvGiftsNum.setVisibility(View.VISIBLE);
				mTvGiftsNum.setText(count + "");
			} else {
				mTvGiftsNum.setVisibility(View.GONE);
			}
		}
	}

	/**获取账号信息**/
	private void getMyInfoData() {
		RequestManager.getInstance().getMyInfo(MyInfoResponse.class, this);
	}

	/**Fb 登录接口*/
	private void bindFaceBook(String token, int act){
		// act 1 sends the token from a successful login and act 2 is sent with an empty token from
		// the unbind dialog. The SDK session is logged out right after the request is queued, so
		// later login attempts start fresh.
		FacebookLoginRequest faceBookLoginRequest = new FacebookLoginRequest(token ,act);
		RequestManager.getInstance().uploadFBOpenId(faceBookLoginRequest ,FaceBookLoginResponse.class, this);
		FaceBookLoginManager.getInstance().faceBookLogOut();
	}

	public void onEventMainThread(ActionEvent event) {
		if (event != null) {
			// Each event carries its own action, which is run here without touching this
			// fragment's state.
			event.handle();
		}
	}

	public void onEventMainThread(CloseEvent closeEvent) {
		if (closeEvent != null) {
			// Any close event triggers a fresh profile request, and the views are updated when
			// onSuccess runs.
			RequestManager.getInstance().getMyInfo(MyInfoResponse.class, this);
		}
	}

	public void onEventMainThread(RefreshEvent refreshEvent) {
		if (refreshEvent != null) {
			if (refreshEvent.isSuccess()) {
				// Starts a server refresh but also rebinds the body straight away from the
				// application's cached user, so the screen updates before the response arrives.
				getMyInfoData();
				if (refreshEvent.isShowDialog()) {
					String msg = refreshEvent.getMessage();
					InputDialog inputTextDialog = new InputDialog(mContext);
					// The dialog only shows the event's message; its OK handler ignores the input.
					inputTextDialog.setListener(new InputDialogListener() {
						@Override
						public void onOkClick(String phone) { }
					});
					inputTextDialog.setMessage(msg);
					inputTextDialog.show();
				}
				user = BCApplication.getInstance().getCurrentUser();
				initBodyLayoutView();
			}
		}
	}

	public void onEventMainThread(SettingsEvent settingsEvent) {
	}

	public void onEventMainThread(ProfileEvent profileEvent) {
	}

	public void onEventMainThread(FollowCountEvent followCountEvent) {
		// Type 1 adds one follower and any other type removes one, e.g. 5 becomes 6 or 4. Only the
		// in-memory user changes; no view is updated.
		if (followCountEvent != null && user != null) {
			int type = followCountEvent.getType();
			long count = user.getFollowNum();
			if (type == 1) {
				count += 1;
			} else {
				count -= 1;
			}
			user.setFollowNum(count);
		}
	}

	public void onEventMainThread(MatcherEvent matcherEvent) {
		if (matcherEvent != null) {

			// Only the user reference is replaced; the views keep their old values until the next
			// profile response.
			if (matcherEvent.isUserChanged()) {
				user = BCApplication.getInstance().getCurrentUser();
			}
		}
	}

	private void initFaceBookLogin(){
		// Re-registered on every onVisible call; a successful login with a non-blank token becomes
		// a bind request with act 1.
		FaceBookLoginManager.getInstance().initRegisterCallback(mContext, new OnLoginSuccessListener() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				if (loginResult !=null){
					AccessToken accessToken = loginResult.getAccessToken();
					if (accessToken !=null){
						String faceBookToken = accessToken.getToken();
						if (!UrlUtils.isBlank(faceBookToken)){
							Logger.debug("Test","LoginResult received");
							bindFaceBook(faceBookToken ,1);
						}
					}
				}
			}

			@Override
			public void onCancel() {
				Logger.debug("Test","onCancel");
			}

			@Override
			public void onError(FacebookException e) {
				Logger.debug("Test","FacebookException:"+ e.getMessage());
				Logger.debug("Test","FacebookException:"+ e.getLocalizedMessage());
				ToastUtil.show("Logon failed and retry later");
				// An authorization failure with a current token clears that session, so the next
				// attempt does not reuse it.
				if (e instanceof FacebookAuthorizationException){
					if (AccessToken.getCurrentAccessToken() != null){
						FaceBookLoginManager.getInstance().faceBookLogOut();
					}
				}
			}
		});
	}

	private void uploadIconDialog(){
		UploadIconDialog uploadIconDialog = new UploadIconDialog(mContext);
		uploadIconDialog.setListener(new UploadIconDialogListener() {
			@Override
			public void onClickOk() {
				// OK opens the avatar upload screen, and cancel only closes the dialog.
				mContext.jumpUpHeadActivity();
			}

			@Override
			public void onClickCancal() {

			}
		});
		uploadIconDialog.show();
	}

	//解绑 dialog
	private void setUnbundlingFaceBook(){
		ConfirmDialog2 centerDialog = new ConfirmDialog2(mContext);
		centerDialog.setOkText(getString(StringRes.str_ok));
		centerDialog.setTitleText(getString(StringRes.str_home_greet_tips_two));
		centerDialog.setContentText(getString(StringRes.str_facekbooK_dialog_e));
		centerDialog.setListener(new ConfirmDialogListener() {
			@Override
			public void onClickOk() {
				// Confirming sends the unbind request; the row label changes only when the server
				// replies with code 2.
				bindFaceBook("" , 2);
			}

			@Override
			public void onClickCancal() {

			}
		});
		centerDialog.show();
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override public void onReceive(Context context, Intent intent) {
			String actionStr = intent.getAction();
			/** 更新钻石 */
			if ("com.bc.UPDATE_DIAMOND".equals(actionStr)) {
				if (user != null) {
					// A missing extra reads as 0 and sets the count to zero. -1 instead asks for a
					// full profile reload, with isShowLoad cleared before the request. Nothing
					// happens while user is null.
					int diamondCount = intent.getIntExtra("diamondCount", 0);
					if(diamondCount == -1){
						Logger.debug("Test","通话结束，更新钻石");
						isShowLoad = false;
						getMyInfoData();
					}else{ user.setDiamondCount(diamondCount); }
				}
			}
		}
	};

}
