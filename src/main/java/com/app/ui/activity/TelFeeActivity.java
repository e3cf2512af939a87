/*
 * Shows a recharge screen whose back image finishes the activity and whose handle button has no
 * action in onClick. After the layout is set, setShowRollView reads the pay list from the
 * application's config. It then either hides the roll container or fills it with a RollTelFeeView
 * given that list.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.BCApplication;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.model.response.GetConfigInfoResponse;
import com.app.ui.BCBaseActivity;
import com.app.widget.RollTelFeeView;

import java.util.List;

/**
 * 话费充值
 * 
 */
public class TelFeeActivity extends BCBaseActivity implements View.OnClickListener {
	private LinearLayout ll_vip_roll;
	private RollTelFeeView rollView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setIsInitViewShowMenu(false);
		setContentView(LayoutIds.tel_fee_layout);

		Button btn_flow_handle = (Button) findViewById(ResourceIds.btn_tel_fee_handle);
		ImageView iv_flow_back = (ImageView) findViewById(ResourceIds.iv_tel_fee_back);

		iv_flow_back.setOnClickListener(this);

		btn_flow_handle.setOnClickListener(this);
		ll_vip_roll = (LinearLayout) findViewById(ResourceIds.ll_vip_roll);

		setShowRollView();

	}
	/**
	 * When the config or its other-config block is null, it returns before touching the container,
	 * so the layout's own visibility stays.
	 */
	private void setShowRollView() {
		GetConfigInfoResponse configInfo = BCApplication.getInstance().getConfigInfo();
		if (configInfo == null||configInfo.getOtherCfg()==null) {
			return;
		}
		List<String> payList = configInfo.getPayShuffList();
		// A null or empty list hides the container and adds no view.
		if (payList == null || payList.size() == 0) {
			ll_vip_roll.setVisibility(View.GONE);
			return;
		}
		ll_vip_roll.setVisibility(View.VISIBLE);
		try{
			// The roll view is created once per activity and kept in the field.
			if (rollView != null) {
				ll_vip_roll.addView(rollView);
			}else {
				rollView = new RollTelFeeView(TelFeeActivity.this);
				ll_vip_roll.addView(rollView);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		rollView.setPayList(payList);
	}
	
	@Override
	public void onClick(View v) {
		// Only the back image acts; a click on the handle button matches neither check and is
		// ignored.
		if (ResourceIds.btn_tel_fee_handle != v.getId()) {
			if (ResourceIds.iv_tel_fee_back == v.getId()) {
				finish();
			}
		}
	}
}
