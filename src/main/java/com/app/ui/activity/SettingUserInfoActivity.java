/*
 * Shows the signed-in user's id, account and password on an account screen, with a row that opens
 * ModifyPasswordActivity and a back button that finishes the screen. onCreate wires the clicks and
 * registers with EventBusHelper, onResume refills the three text fields from BCApplication's
 * current user, and onDestroy unregisters. A hidden tap counter on the hint text keeps its state
 * in two fields and opens a dialog of build and environment values. A LogoutEvent closes the
 * screen.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.DrawableRes;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.event.LogoutEvent;
import com.app.ui.BCBaseActivity;
import com.app.util.EnvironmentUtil;
import com.app.util.EventBusHelper;
import com.app.util.config.FeatureFlags;
import com.base.model.NotificationDialogData;
import com.base.util.Logger;
import com.base.ui.fragment.ActionBarFragment;
import com.base.widget.NotificationDialog;
import analytics.event.agent.Analytics;

import java.util.ArrayList;

/**
 * 账户信息
 */
public class SettingUserInfoActivity extends BCBaseActivity implements FeatureFlags{

	/**
	 * Returns false in both branches, so the result does not depend on the current user or its
	 * gender.
	 */
	@Override
	protected boolean canShowHeadMenu() {
		UserBase userBase = BCApplication.getInstance().getCurrentUser();
		if (userBase!=null&&userBase.getGender() == 1) {
			return false;
		} else {
			return false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so the flag is already in place while the base class creates
		// the activity.
		setIsInitViewShowMenu(false);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.setting_user_info_layout);
		
		// Paired with unregister in onDestroy; while registered, a LogoutEvent reaches
		// onEventMainThread.
		EventBusHelper.getInstance().register(this);
		
		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);
		// The action bar fragment may be absent from the layout; then no back button or title is
		// set.
		if (actionBarFragment != null) {
			actionBarFragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
				@Override
				public void onClick(View view) {
					Analytics.onEvent(mContext, "btnBack");
					finish();
				}
			});
			
			actionBarFragment.setTitle(StringRes.str_account_info);
		}
		
		LinearLayout layout = (LinearLayout) findViewById(ResourceIds.setting_userinfo_passwd_layout);
		layout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Analytics.onEvent(mContext, "modifyPasswordClick");
				
				Intent it = new Intent(mContext, ModifyPasswordActivity.class);
				startActivity(it);
			}
		});

		// 一秒内连续点击超过三次时显示配置信息
		TextView hint = (TextView) findViewById(ResourceIds.setting_userinfo_hint);
		hint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first tap of a burst posts a reset 1000 ms later that clears both the
				// counter and the flag, which bounds the window. Example: taps at 0, 200, 400 and
				// 600 ms give counts 1 to 4; the fourth makes the count exceed 3, so the dialog
				// opens and the counter returns to 0. Three taps leave the count at 3 until the
				// reset fires.
				if(onClickCount == 0){
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							isShowConfig = false;
							onClickCount = 0;
						}
					}, 1000);
				}
				onClickCount++;
				if(onClickCount > 3){
					isShowConfig = true;
				}
				if(isShowConfig){
					showConfigDialog();
					onClickCount = 0;
					isShowConfig = false;
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Read on each return, so a password changed on ModifyPasswordActivity shows.
		User currentUser = BCApplication.getInstance().getCurrentUser();
		// With no current user the three fields keep whatever text they had.
		if (currentUser != null) {
			((TextView)findViewById(ResourceIds.setting_user_info_id)).setText(currentUser.getId());
			((TextView)findViewById(ResourceIds.setting_userinfo_username)).setText(currentUser.getAccount());
			((TextView)findViewById(ResourceIds.setting_userinfo_passwd)).setText(currentUser.getPassword());
		}
	}

	/**
	 * Counts hint taps in the current one-second window; cleared by the delayed runnable or right
	 * after the dialog opens.
	 */
	private int onClickCount = 0;
	/**
	 * Set once the count passes 3 and cleared right after the dialog is shown, so it is only true
	 * inside a single click.
	 */
	private boolean isShowConfig = false;

	private void showConfigDialog() {
		String versionName = "";
		int versionCode = 0;
		// If the package lookup throws, versionName stays empty and versionCode stays 0 in the
		// message.
		try {
			PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		final NotificationDialogData dialogData = new NotificationDialogData();
		dialogData.setTitle(getString(StringRes.app_name));
		// Lines are joined with <br> separators; multiCountryEnabled is the value inherited
		// through FeatureFlags.
		dialogData.setMessage("渠道号：" + BCApplication.getInstance().getChannel() + "<br>发版时间：" + BCApplication.getInstance().getRelease() + "<br>版本号：" + BCApplication.getInstance().getVersion() + "<br>versionName：" + versionName + "<br>versionCode：" + versionCode + "<br>product：" + BCApplication.getInstance().getProduct() + "<br>环境：" + EnvironmentUtil.getEnvironment() + "<br>Log开关：" + Logger.logEnabled
				+ "<br>多国家开关：" + multiCountryEnabled
				+ "<br>包名：" + getPackageName());
		dialogData.setStyle(1);
		ArrayList<String> buttons = new ArrayList<>();
		buttons.add(getString(StringRes.str_ok));

		dialogData.setButtons(buttons);
		// The single OK button dismisses the dialog; cancelling does nothing extra.
		showNotificationDialog(dialogData, new NotificationDialog.NotificationDialogListener() {
			@Override
			public void OnClick(final NotificationDialog dialog, final NotificationDialogData dialogData, View view, final int index) {
				dialog.dismiss();
			}

			@Override
			public void onCancel(NotificationDialog dialog) {

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
	}
	
	/**
	 * Any LogoutEvent delivered while registered finishes this screen.
	 */
	public void onEventMainThread(LogoutEvent event) {
		finish();
	}
}
