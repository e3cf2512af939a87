/*
 * Shows the current user's verification status for phone and real-name identity and offers a
 * video-verification dialog. The labels are filled in initView from the phone number and identity
 * flag held by BCApplication. A click on the phone or identity row either opens the matching
 * verification flow or shows a toast that the step is already done. The activity registers with
 * the event bus in onCreate and unregisters in onDestroy. While registered, PhoneBindEvent and
 * IdentityVerifyEvent write the new values into the application's current user and refresh the
 * labels.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.event.agent.Analytics;

import com.app.BCApplication;
import com.app.DrawableRes;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.model.User;
import com.app.event.IdentityVerifyEvent;
import com.app.event.PhoneBindEvent;
import com.app.ui.BCBaseActivity;
import com.app.util.EventBusHelper;
import com.app.widget.dialog.VerifyVideoDialog;
import com.base.util.ToastUtil;
import com.base.util.text.UrlUtils;
import com.base.ui.fragment.ActionBarFragment;

/**
 * 我的认证页面
 */
public class MyAuthenticationActivity extends BCBaseActivity implements
        View.OnClickListener {
    /**
     * These are the three clickable verification rows, each handled in onClick by its view id.
     */
    private RelativeLayout mRlRenZhengPhone, mRlRenZhengVideo,
            mRlLenZhengShiMing;
    private TextView tv_shiming_no_des, tv_auth_phone_des;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.me_authentication_layout);
        EventBusHelper.getInstance().register(this);
        ActionBarFragment fragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);
        // The back button logs an analytics event and then goes through onBackPressed rather than
        // calling finish directly.
        fragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(mContext, "btnBack");
                MyAuthenticationActivity.this.onBackPressed();
            }
        });
        fragment.setTitle("" + getString(StringRes.mine_my_certification));
        // This must run after setContentView, because initView looks up its views in the inflated
        // layout.
        initView();
    }


    private void initView() {
        mRlRenZhengPhone = (RelativeLayout) findViewById(ResourceIds.rl_renzheng_phone);
        tv_auth_phone_des = (TextView) findViewById(ResourceIds.tv_auth_phone_des);
        mRlRenZhengVideo = (RelativeLayout) findViewById(ResourceIds.rl_renzheng_video);
        mRlLenZhengShiMing = (RelativeLayout) findViewById(ResourceIds.rl_renzheng_shiming);
        tv_shiming_no_des = (TextView) findViewById(ResourceIds.tv_shiming_no_des);
        mRlRenZhengPhone.setOnClickListener(this);
        mRlRenZhengVideo.setOnClickListener(this);
        mRlLenZhengShiMing.setOnClickListener(this);
        String mobile = BCApplication.getInstance().getMobile();
        // A blank mobile number shows the "go to certification" prompt, and otherwise the number
        // itself is shown.
        if (UrlUtils.isBlank(mobile)) {
            tv_auth_phone_des.setText("" + getString(StringRes.str_go_to_the_certification));
        } else {
            tv_auth_phone_des.setText(mobile);
        }
            // The identity row is always made visible. Its label reads "authenticated" only when
            // the identity flag equals 1.
            mRlLenZhengShiMing.setVisibility(View.VISIBLE);
            if (BCApplication.getInstance().getIsVerifyIdentity() == 1) {
                tv_shiming_no_des.setText("" + getString(StringRes.str_authenticated));
            } else {
                tv_shiming_no_des.setText("" + getString(StringRes.str_go_to_the_certification));
            }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.rl_renzheng_phone) {//手机验证

            String mobile = BCApplication.getInstance().getMobile();
            // The phone flow opens only when no mobile number is stored, and otherwise a toast
            // says the phone is already verified.
            if (UrlUtils.isBlank(mobile)) {
                jumpPhoneVerification();
            } else {
               ToastUtil.show("" + getString(StringRes.str_authenticated_phone));
            }

        } else if (id == ResourceIds.rl_renzheng_video) {//视频认证
            VerifyVideoDialog videoDialog = new VerifyVideoDialog();
            videoDialog.setListener(new VerifyVideoDialog.VerifyVideoDialogListener() {
                @Override
                public void onYesOnclick() {
                }
            });
            // The dialog is shown through the support fragment manager under a fixed tag.
            videoDialog.show(getSupportFragmentManager(), "myAuthenticationVideoDialog");
        } else if (id == ResourceIds.rl_renzheng_shiming) {//实名认证
            // When the identity flag equals 1, a toast is shown instead of opening identity
            // verification.
            if (BCApplication.getInstance().getIsVerifyIdentity() == 1) {
                ToastUtil.show("" + getString(StringRes.str_certified_identity_card));
            } else {
                jumpIdentityAuthActivity();
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is caught and ignored, so onDestroy always completes.
        try {
            EventBusHelper.getInstance().unregister(MyAuthenticationActivity.this);
        } catch (Exception e) {

        }
    }

    /**
     * activity间通信，手机更换成功后回调刷新
     *
     * @param event
     */
    public void onEventMainThread(PhoneBindEvent event) {
        // A null event or a blank phone is ignored. Otherwise the current user's mobile is
        // replaced, saved back through setUser, and shown on the phone row.
        if (event != null) {
            String phone = event.phone;
            if (!UrlUtils.isBlank(phone)) {
                User user = BCApplication.getInstance().getCurrentUser();
                user.setMobile(phone);
                BCApplication.getInstance().setUser(user);

                tv_auth_phone_des.setText(phone);

            }
        }
    }

    /**
     * activity间通信，实名认证成功后回调刷新
     *
     * @param event
     */
    public void onEventMainThread(IdentityVerifyEvent event) {
        if (event != null) {
            String name = event.name;
            String cardNo = event.cardNo;
            // Both name and card number must be non-blank. The user is then saved with the
            // identity flag set to 1, and the label switches to "authenticated".
            if (!UrlUtils.isBlank(name) && !UrlUtils.isBlank(cardNo)) {
                User user = BCApplication.getInstance().getCurrentUser();
                user.setName(name);
                user.setCardNo(cardNo);
                user.setIsVerifyIdentity(1);
                BCApplication.getInstance().setUser(user);
                tv_shiming_no_des.setText("" + getString(StringRes.str_authenticated));

            }
        }
    }


}
