/*
 * Lets a user withdraw from a diamond balance: it loads the withdrawal options, lets the user pick
 * one, and submits it with a ten-digit phone number. initData reads the balance from the
 * "mdiamondAmount" extra and requests the options. Their reply builds the RecyclerView adapter,
 * whose item callback stores the chosen option's id in mPid and shows its total. Tapping the
 * submit view checks the balance, the phone and mPid before sending the withdrawal request. Both
 * requests report to this activity as HttpCallback, which tells the replies apart by command path.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.request.GirlGiftWdForRequest;
import com.app.model.response.GiftWithDrawResponse;
import com.app.model.response.GirlGiftWithDrawResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.GirlWithDrwaAdapter;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

import java.util.List;

public class GirlWithDrawActivity extends BCBaseActivity implements View.OnClickListener, HttpCallback{
    private ImageView mImgGirlWdLeft, mImgGirlWdHint;
    private TextView mTvWdHintBack, mTvWdGirlGift,mTvPricNum;
    private RecyclerView mRvGirlWd;
    private EditText mEdWdGirl;
    /**
     * Tracks whether tv_wd_hint_back is showing, so each tap on the hint icon toggles it.
     */
    private boolean mHintClick = false;
    /**
     * mPid stays 0 until an option is tapped, and the submit check rejects 0.
     */
    private int mdiamondAmount,mPid= 0;//钻石总额 提现配置id
    private String mPhone;//用户输入手机号码
    private GirlWithDrwaAdapter mGirlWithDrwaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.girl_with_draw_activity_layout);
        initView();
        initData();
    }


    private void initData() {
        // A missing extra gives 0. Below 6800 the submit view is greyed here, and the click
        // handler also refuses it: 6799 is blocked and 6800 passes.
        mdiamondAmount = getIntent().getIntExtra("mdiamondAmount", 0);
        if (mdiamondAmount < 6800){
            mTvWdGirlGift.setBackgroundResource(DrawableRes.withdraw_bak_gray);
        }
        setGirlWithDraw();
        // The list is vertical and receives its adapter only in onSuccess, once the options
        // arrive.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGirlWd.setLayoutManager(linearLayoutManager1);

    }

    private void initView() {
        mImgGirlWdLeft = (ImageView) findViewById(ResourceIds.img_girl_wd_left);
        mImgGirlWdHint = (ImageView) findViewById(ResourceIds.img_girl_wd_hint);
        mTvWdHintBack = (TextView) findViewById(ResourceIds.tv_wd_hint_back);
        mRvGirlWd = (RecyclerView) findViewById(ResourceIds.rv_girl_wd);
        mTvWdGirlGift = (TextView) findViewById(ResourceIds.tv_wd_girl_gift);
        mEdWdGirl = (EditText) findViewById(ResourceIds.ed_wd_girl);
        mTvPricNum = (TextView) findViewById(ResourceIds.tv_pric_num);

        mImgGirlWdLeft.setOnClickListener(this);
        mImgGirlWdHint.setOnClickListener(this);
        mTvWdGirlGift.setOnClickListener(this);
        mTvWdHintBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.img_girl_wd_left) {
            finish();
        } else if (id == ResourceIds.img_girl_wd_hint) {
            if (mHintClick) {
                mHintClick = false;
                mTvWdHintBack.setVisibility(View.GONE);
            } else {
                mHintClick = true;
                mTvWdHintBack.setVisibility(View.VISIBLE);
            }
        } else if (id == ResourceIds.tv_wd_hint_back) {
            mHintClick = false;
            mTvWdHintBack.setVisibility(View.GONE);
        } else if (id == ResourceIds.tv_wd_girl_gift) {
            // This uses the same 6800 threshold as initData. The checks run in order: balance,
            // blank phone, length of exactly 10, then a chosen option. The first check that fails
            // shows its message and stops.
            if (mdiamondAmount >= 6800) {
                mPhone = mEdWdGirl.getText().toString();
                Logger.i("哈哈哈手机号===" + mPhone + "id空么" + mPid);
                if (UrlUtils.isBlank(mPhone)) {
                    ToastUtil.show("Please enter your phone number first");
                    return;
                }
                if (mPhone.length() != 10) {
                    ToastUtil.show("The phone number format is wrong");
                    return;
                }
                if (mPid<=0){
                    ToastUtil.show("withDrawConfig is wrong");
                    return;
                }
                setGirlWithDrawFor(mPhone,mPid);
            } else {
                ToastUtil.show("Insufficient amount for withdrawal");
            }
        }
    }


    public void setGirlWithDraw(){
        // The reply comes back with the command "/gift/findGiftWithDrawConfigs".
        RequestManager.instance().getGiftWithDrawConfigs(GirlGiftWithDrawResponse.class, this);
    }

    public void setGirlWithDrawFor(String phone,int pid){
        // Sends the phone and the chosen option id; the reply arrives as
        // "/gift/withDrawDepositForWoman".
        GirlGiftWdForRequest girlGiftWdForRequest = new GirlGiftWdForRequest(phone,pid);
        RequestManager.instance().request(girlGiftWdForRequest, GiftWithDrawResponse.class,this);
    }

    @Override
    public void onLoading(String cmd, long totalSize, long currentSize) {

    }

    @Override
    public void onSuccess(String cmd, Object data) {
        if ("/gift/findGiftWithDrawConfigs".equals(cmd)){
            if (data instanceof GirlGiftWithDrawResponse){
                GirlGiftWithDrawResponse response = (GirlGiftWithDrawResponse) data;
                if (response != null){
                    dismissLoadingDialog();
                    List<GirlGiftWithDrawResponse.GiftWithDrawConfigs> giftWithDrawConfigs = response.getGiftWithDrawConfigs();
                    // With no options the list is hidden and a toast is shown; mPid then stays 0,
                    // so submit is refused.
                    if (giftWithDrawConfigs == null||giftWithDrawConfigs.size()<1){
                        mRvGirlWd.setVisibility(View.GONE);
                        ToastUtil.show(""+getString(StringRes.str_no_binding_data_for_now));
                        return;
                    }
                    mRvGirlWd.setVisibility(View.VISIBLE);
                    // A new adapter is built on each reply, holding the options and the balance.
                    mGirlWithDrwaAdapter = new GirlWithDrwaAdapter(mContext,giftWithDrawConfigs,mdiamondAmount);
                    mRvGirlWd.setAdapter(mGirlWithDrwaAdapter);
                    mGirlWithDrwaAdapter.setOnItemLintent(new GirlWithDrwaAdapter.OnItemLintent() {
                        @Override
                        public void onIdItem(List<GirlGiftWithDrawResponse.GiftWithDrawConfigs> mGiftWithDrawBeanList, int postion) {
                            // The tapped option's getFuid() becomes the id sent on submit. The
                            // label shows the return amount plus the extra amount, so 500 and 50
                            // give "( ₹550 )".
                            mPid = mGiftWithDrawBeanList.get(postion).getFuid();
                            mTvPricNum.setVisibility(View.VISIBLE);
                            int exa = mGiftWithDrawBeanList.get(postion).getReturnAmount()+mGiftWithDrawBeanList.get(postion).getExtraAmount();
                            mTvPricNum.setText("( ₹"+exa+" )");
                        }
                    });
                }
            }
        }else if ("/gift/withDrawDepositForWoman".equals(cmd)){
            if (data instanceof GiftWithDrawResponse){
                GiftWithDrawResponse response = (GiftWithDrawResponse) data;
                if (response != null){
                    dismissLoadingDialog();
                    int code = response.getCode();
                    String message = response.getMsg();
                    // Code 1 shows the server message and closes the screen. Codes 2 to 4 only
                    // show the message, and any other code shows nothing.
                    if (code==1){
                        ToastUtil.show(""+message);
                        GirlWithDrawActivity.this.finish();
                    }else if (code ==2){
                        ToastUtil.show(""+message);
                    }else if (code ==3){
                        ToastUtil.show(""+message);
                    }else if (code ==4){
                        ToastUtil.show(""+message);
                    }

                }
            }
        }
    }

    @Override
    public void onFailure(String cmd, Throwable error, int code, String msg) {
        // A failure only closes the loading dialog; no message is shown and the screen stays as it
        // was.
        dismissLoadingDialog();
    }

    @Override
    public void onResponeStart(String cmd) {
        // Both requests show the same loading dialog, which onSuccess or onFailure closes.
        if ("/gift/findGiftWithDrawConfigs".equals(cmd)) {
            showLoadingDialog("");
        } else if ("/gift/withDrawDepositForWoman".equals(cmd)) {
            showLoadingDialog("");
        }
    }
}
