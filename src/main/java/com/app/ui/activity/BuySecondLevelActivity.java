/*
 * Runs the payment page for one service package (a VIP membership or a diamond pack) handed over
 * as the "config" intent extra. onCreate fills the header card from that package, starts Google
 * Play billing setup and asks the server (/pay/paySelect) which channels are enabled, their logos
 * and any coupon deduction; the reply decides which rows show and which channel starts selected.
 * Every request reports back to this activity's onSuccess/onFailure, which branch on the request
 * URL. The Google path creates a server order, runs the billing purchase flow, sends the purchase
 * JSON and signature to /pay/checkGooglePayOrder and consumes it once the server accepts it. The
 * other channels get a server order whose openType says whether to open a web payment page or an
 * installed wallet app. The selected channel (payMode), the computed total and the order ids are
 * fields shared by these callbacks.
 */
package com.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.event.agent.Analytics;

import com.app.BCApplication;
import com.app.ColorRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.PayUrlCfg;
import com.app.model.ServiceConfig;
import com.app.model.request.CardPayOrderRequest;
import com.app.model.request.GoogleCallbackRequest;
import com.app.model.request.GoogleOrderRequest;
import com.app.model.request.PaySecondLevelRequest;
import com.app.model.response.CardPayOrderResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GoogleCallbackResponse;
import com.app.model.response.GoogleOrderResponse;
import com.app.model.response.PaySecondLevelResponse;
import com.app.net.RequestManager;
import com.app.event.CloseEvent;
import com.app.third.fackbook.FaceBookEventUtil;
import com.app.third.googleplay.IabHelper;
import com.app.third.googleplay.IabResult;
import com.app.third.googleplay.Inventory;
import com.app.third.googleplay.Purchase;
import com.app.ui.BCBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.EventTracker;
import com.app.util.ImageLoader;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.ui.fragment.ActionBarFragment;
import com.base.widget.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the HttpCallback for every request it makes, so one onSuccess has to tell responses
 * apart by URL rather than by callback instance.
 */
public class BuySecondLevelActivity extends BCBaseActivity implements HttpCallback, View.OnClickListener {

    /**
     * Holds the title and back button; setFromVipSrcData uses it without a null check, so the
     * layout must contain the action bar fragment.
     */
    private ActionBarFragment actionBarFragment;
    // 支付模式 0多那卡 1Google支付 2cadPay支付 3 pyermax支付
    private int payMode = 0;
    // 后台页面看配置 是否要展示 服务描述和优惠价格后面的总价，bottom图标下面的货币单位+金额 ，1 展示
    private int showServiceDesc;
    // 当前页面传递过来的套餐配置信息
    private ServiceConfig currentConfig;
    // 是否是续费，1是续费 0不是续费
    private int renewFlag;
    // 上一个页面传来的是什么信息  1是来自vip 2是来自钻石
    private String fromVipSrc;
    // 来自哪个页面
    private String fromSrc;

    /**
     * Top card container whose background switches between the VIP and the diamond artwork in
     * setFromVipSrcData.
     */
    private RelativeLayout rv_top_card_layout;

    // 卡片左侧图标
    private ImageView iv_card_icon;

    // 卡片标题：成为超级VIP/获得xx钻石
    private TextView tv_card_service_title;

    // 卡片服务内容
    private TextView tv_card_service_desc;

    // 卡片开通描述内容
    private TextView tv_card_open_desc;

    // card卡片使用协议标题
    private TextView tv_card_title;

    // card卡片使用协议描述
    private TextView tv_card_desc;

    // 多那卡线下支付方式布局
    private RelativeLayout ll_pay_select_doky;

    // Google支付方式布局
    private RelativeLayout ll_pay_select_google;

    /**
     * Coda channel row; it is shown only when paySelect returns hasCodapay 1, and tapping it
     * selects payMode 2.
     */
    private RelativeLayout ll_pay_select_Coda;
    //线下支付方式布局
    private RelativeLayout ll_pay_select_payermax;

    // 多那卡线下付款选中标
    private ImageView iv_pay_doky_select;
    /**
     * Logo view for the doky row, filled from ptmPayShow when that URL is non-empty.
     */
    private ImageView ptm_im;
    /**
     * Logo view for the coda row, filled from codaPayShow.
     */
    private ImageView codpay_im;
    /**
     * Logo view for the payermax row, filled from payermaxShow.
     */
    private ImageView payermax_im;
    /**
     * Logo URL from the paySelect response for the doky row; an empty value leaves the layout's
     * own image.
     */
    private String ptmPayShow;
    /**
     * Logo URL from the paySelect response for the coda row.
     */
    private String codaPayShow;
    /**
     * Logo URL from the paySelect response for the payermax row.
     */
    private String payermaxShow;
    // Google付款选中标
    private ImageView iv_pay_google_select;

    /**
     * Selection mark for the coda row, toggled by setState(2).
     */
    private ImageView iv_pay_coda_selec;

    //线下付款方式
    private ImageView iv_pay_payermax_selec;

    // 底部提交订单支付按钮
    private TextView tv_pay_select_buy;

    // redWrap的优惠价格
    private TextView tv_redwrap_price;

    // 总价格
    private TextView tv_total_price;

    // 协议
    private TextView tv_agreement;
    //优惠券抵扣 字段
    private double redWrapPrice = 0.0;
    //服务价格 字段
    private double serviceAmount;
    //总价 字段
    private double totalPrice = 0;

    /**
     * 1 marks a subscription product: toBuyGooglepay then uses the subscription purchase flow, and
     * the subscribe variants of the analytics events are logged; any other value takes the
     * one-time purchase path.
     */
    private int isSubscribe;

    /**
     * Drives the 500 ms reset in checkClick; onDestroy drops the reference.
     */
    public Handler uiHandler = new Handler();

    // 防止快速重复点击
    private boolean isClicked = false;

    /**
     * Product id used as the inventory key and in analytics; submitBuyPay overwrites it from the
     * config, and the createGooglePayOrder response overwrites it again with the server's product
     * id.
     */
    private String purchaseId = "tryst_vip_1month";

    /**
     * Server order id from /pay/createGooglePayOrder; it is handed to the purchase flow with the
     * product and must be non-blank for checkPurchase to send anything. It is cleared when the
     * page closes after a check.
     */
    private String publicOrderId = "";

    /**
     * onActivityResult and IabHelper both match the purchase result against this code.
     */
    final static int RC_REQUEST = 1001; // 标示该请求会返回购买结果

    boolean iap_is_ok = false;

    /**
     * Created in initGooglePlay and disposed and set to null in onDestroy; the billing callbacks
     * check for null because they can arrive after the page is destroyed.
     */
    private IabHelper mHelper;


    /**
     * 线下是否开通doky
     * 0表示未开通，1 开通  默认为0
     */
    private int hasDoky;
    /**
     * 线下是否开通coda
     * 0表示未开通，1 开通  默认为0
     */
    private int hasCoda;

    /**
     * 线下是否开通payermax
     * 0表示未开通，1 开通  默认为0
     */
    private int hasPayer;

    // 谷歌play的消耗型产品订单信息
    private Purchase purchaseInventory;

    /**
     * True only after a fresh purchase succeeds, so the check response closes the page; an item
     * re-checked from inventory sets it false so the page stays open.
     */
    private boolean isCloseActivity = false;


    /**
     * Order matters here: the extras are read and a missing config finishes the page before any
     * views are looked up. The card is filled before billing setup and the paySelect request
     * start, because both of those complete asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the flag is already set when the base class runs its
        // own onCreate.
        setIsInitViewShowMenu(false);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.buy_second_level_layout);
        actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);
        if (actionBarFragment != null) {
            actionBarFragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
                @Override
                public void onClick(View view) {
                    closeActivty();
                }
            });
        }

        currentConfig = (ServiceConfig) getIntent().getSerializableExtra("config");
        // A missing extra gives -1, which counts as not a renewal because only 1 is checked.
        renewFlag = getIntent().getIntExtra("renewFlag", -1);
        fromVipSrc = getIntent().getStringExtra("fromVipSrc");
        fromSrc = getIntent().getStringExtra("fromSrc");
        // Logged before the config check, so the visit is tracked even when the page closes at
        // once.
        Analytics.trackEvent(mContext, "payPageIntercept", fromSrc);
        // finish() does not stop this method, so the return is what keeps the later code from
        // dereferencing a null config.
        if (null == currentConfig) {
            closeActivty();
            return;
        }
        // Read early so the flag is already set if a purchase result comes in before submitBuyPay
        // refreshes it.
        isSubscribe = currentConfig.getIsSubscribe();

        rv_top_card_layout = findViewById(ResourceIds.rv_buy_second_level_top_card);
        iv_card_icon = findViewById(ResourceIds.tv_buy_second_level_card_icon);
        tv_card_service_title = findViewById(ResourceIds.tv_buy_second_level_card_service_title);
        tv_card_service_desc = findViewById(ResourceIds.tv_buy_second_level_card_service_desc);
        tv_card_open_desc = findViewById(ResourceIds.tv_buy_second_level_card_open_desc);
        tv_card_title = findViewById(ResourceIds.tv_buy_second_level_card_title);
        tv_card_desc = findViewById(ResourceIds.tv_buy_second_level_card_desc);
        ll_pay_select_doky = findViewById(ResourceIds.ll_buy_second_level_select_doky);
        ll_pay_select_google = findViewById(ResourceIds.ll_buy_second_level_select_google);
        ll_pay_select_Coda = findViewById(ResourceIds.ll_buy_second_level_select_coda);
        ll_pay_select_payermax = findViewById(ResourceIds.ll_buy_second_level_select_payermax);
        iv_pay_doky_select = findViewById(ResourceIds.iv_buy_second_level_doky_select);
        iv_pay_google_select = findViewById(ResourceIds.iv_buy_second_level_google_select);
        iv_pay_coda_selec = findViewById(ResourceIds.iv_buy_second_level_coda_select);
        iv_pay_payermax_selec = findViewById(ResourceIds.iv_buy_second_level_payermax_select);
        ptm_im = findViewById(ResourceIds.ptm_im);
        codpay_im = findViewById(ResourceIds.codpay_im);
        payermax_im = findViewById(ResourceIds.payermax_im);
        tv_pay_select_buy = findViewById(ResourceIds.tv_buy_second_level_select_buy);
        ll_pay_select_doky.setOnClickListener(this);
        ll_pay_select_google.setOnClickListener(this);
        ll_pay_select_Coda.setOnClickListener(this);
        tv_pay_select_buy.setOnClickListener(this);
        ll_pay_select_payermax.setOnClickListener(this);
        tv_redwrap_price = findViewById(ResourceIds.tv_buy_second_level_redwrap_price);
        tv_total_price = findViewById(ResourceIds.tv_buy_second_level_total_price);
        tv_agreement = findViewById(ResourceIds.tv_buy_second_level_agreement);
        tv_agreement.setOnClickListener(this);
        // The Google row is forced visible whatever the server sends, which keeps it available as
        // the fallback channel used when paySelect fails.
        if (View.GONE == ll_pay_select_google.getVisibility()) {
            ll_pay_select_google.setVisibility(View.VISIBLE);
        }
        // If the app config or its payUrlCfg is missing, showServiceDesc stays 0 and the price
        // label and the price in the button text stay hidden.
        GetConfigInfoResponse config = BCApplication.getInstance().getConfigInfo();
        if (config != null) {
            PayUrlCfg payUrlCfg = config.getPayUrlCfg();
            if (payUrlCfg != null) {
                this.showServiceDesc = payUrlCfg.getShowServiceDesc();
            }
        }
        setFromVipSrcData(currentConfig);
        // If getAmountDouble throws, serviceAmount stays 0.0 and every total shown is 0.
        try {
            serviceAmount = currentConfig.getAmountDouble();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Billing setup runs in the background; the payment rows and prices are set up only when
        // paySelect answers, or when it fails and Google is chosen.
        initGooglePlay();
        getSecondLevelConfig();
    }

    /**
     * Only fromVipSrc "1" shows the VIP card; any other value, including a missing extra, shows
     * the diamond card.
     */
    private void setFromVipSrcData(ServiceConfig currentConfig) {
        if (currentConfig == null) {
            return;
        }

        // 来自vip数据的显示
        if ("1".equals(fromVipSrc)) {
            actionBarFragment.setTitle("" + getString(StringRes.str_member_center_lic));
            iv_card_icon.setBackgroundResource(DrawableRes.buy_second_level_svip_icon);
            // Html.fromHtml strips markup from the service description, and concatenating it with
            // "" turns the result into a plain String, so no styling reaches the view.
            tv_card_service_title.setText("" + Html.fromHtml(currentConfig.getServiceDesc()));
            tv_card_service_desc.setText(getString(StringRes.str_member_center_a));
            tv_card_open_desc.setBackgroundResource(DrawableRes.buy_second_level_svip_open_bg);
            // A blank recommendation shows the fixed open text; otherwise a prefix string is
            // followed by the server's recommendation text.
            if (UrlUtils.isBlank(currentConfig.getRecommendDesc())) {
                tv_card_open_desc.setText(getString(StringRes.str_member_center_b));
            } else {
                tv_card_open_desc.setText(getString(StringRes.str_member_center_c)
                        + currentConfig.getRecommendDesc());
            }
            tv_card_title.setText(getString(StringRes.str_member_center_d));
            rv_top_card_layout.setBackgroundResource(DrawableRes.buy_second_level_svip_top_bg);
            tv_card_service_title.setTextColor(getResources().getColor(ColorRes.color_EED6A2));
            tv_card_service_desc.setTextColor(getResources().getColor(ColorRes.color_EED6A2));
            tv_card_open_desc.setTextColor(getResources().getColor(ColorRes.color_EED6A2));
            tv_card_title.setTextColor(getResources().getColor(ColorRes.color_EED6A2));
            tv_card_desc.setTextColor(getResources().getColor(ColorRes.color_EED6A2));
            // The agreement description stays hidden in both branches; only its title shows.
            tv_card_desc.setVisibility(View.GONE);
        } else {
            // 来自钻石，暂时把数据都是写死的
            actionBarFragment.setTitle(getString(StringRes.str_member_center_e));
            // The diamond title is built as prefix + diamond count + suffix, for example count 100
            // gives prefix "100" suffix.
            iv_card_icon.setBackgroundResource(DrawableRes.buy_second_level_diamond_icon);
            tv_card_service_title.setText(getString(StringRes.str_member_center_f)
                    + currentConfig.getDiamondCount()
                    + getString(StringRes.str_member_center_g));
            tv_card_service_desc.setText(getString(StringRes.str_member_center_h));
            tv_card_title.setText(getString(StringRes.str_member_center_j));
            // The diamond card has no open description, so that view is hidden instead of given
            // text.
            tv_card_open_desc.setVisibility(View.GONE);
            tv_card_desc.setVisibility(View.GONE);
            rv_top_card_layout.setBackgroundResource(DrawableRes.buy_second_level_diamond_top_bg);
            tv_card_service_title.setTextColor(getResources().getColor(ColorRes.white));
            tv_card_service_desc.setTextColor(getResources().getColor(ColorRes.white));
            tv_card_title.setTextColor(getResources().getColor(ColorRes.white));
        }
    }

    // 是否开通多那卡
    private void setPayLin(int hasDoky, int hasCoda, int hasPayer, String ptm_im_url, String code_im_url, String pay_im_url) {
        if (hasDoky == 1) {
            ll_pay_select_doky.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(ptm_im_url)) {
                if (ptm_im != null) {
                    ImageLoader.getInstance().displayImage(this, ptm_im, ptm_im_url);

                }

            }
        } else {
            ll_pay_select_doky.setVisibility(View.GONE);
        }
        if (hasCoda == 1) {
            ll_pay_select_Coda.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(code_im_url)) {
                if (codpay_im != null) {
                    ImageLoader.getInstance().displayImage(this, codpay_im, code_im_url);

                }

            }
        } else {
            ll_pay_select_Coda.setVisibility(View.GONE);
        }
        if (hasPayer == 1) {
            ll_pay_select_payermax.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(pay_im_url)) {
                if (payermax_im != null) {
                    ImageLoader.getInstance().displayImage(this, payermax_im, pay_im_url);

                }

            }
        } else {
            ll_pay_select_payermax.setVisibility(View.GONE);
        }
        setButtonType();
    }

    /**
     * 设置button初始类型
     **/
    private void setButtonType() {
        // Picks the first enabled channel in the order doky, coda, payermax and falls back to
        // Google; for example hasDoky 0, hasCoda 1, hasPayer 1 gives payMode 2. It reads the
        // fields, not setPayLin's parameters, so the fields must be assigned first, as onSuccess
        // does.
        if (hasDoky == 1) {
            payMode = 0;
        } else if (hasCoda == 1) {
            payMode = 2;
        } else if (hasPayer == 1) {
            payMode = 3;
        } else {
            payMode = 1;
        }
    }

    /**
     * Recomputes the total from scratch on every channel change and refreshes the selection marks,
     * the coupon line, the total label and the button text.
     */
    private void setPayModeState() {
        totalPrice = 0;
        setState(payMode);
        // The coupon counts only when the service price is at least 390: 499 with a 50 coupon
        // gives 449, while 199 with the same coupon stays 199 and shows the other coupon message.
        if (redWrapPrice > 0) {
            tv_redwrap_price.setVisibility(View.VISIBLE);
            if (serviceAmount >= 390) {
                totalPrice = serviceAmount - redWrapPrice;

                tv_redwrap_price.setText(getString(StringRes.str_buy_second_a) + redWrapPrice);
            } else {
                totalPrice = serviceAmount;
                tv_redwrap_price.setText(getString(StringRes.str_buy_second_b));
            }
        } else {
            totalPrice = serviceAmount;
            tv_redwrap_price.setVisibility(View.GONE);
            // The text is set even though the view was just hidden, so it only shows if something
            // makes the view visible again.
            tv_redwrap_price.setText(Html.fromHtml("No coupons available for deduction"));
        }
        // Keeps the total from going negative, for example 400 with a 500 coupon gives -100, which
        // becomes 0.
        if (totalPrice < 0) {
            totalPrice = 0;
        }
        // The total appears only when the backend sets showServiceDesc to 1; an empty currency
        // unit is replaced by "--", for example "--449.0".
        if (showServiceDesc == 1) {
            if (null != currentConfig) {
                if (TextUtils.isEmpty(currentConfig.getAmountUnit())) {
                    tv_total_price.setText(getString(StringRes.str_member_center_l) + "--" + totalPrice);
                } else {
                    tv_total_price.setText(getString(StringRes.str_member_center_l) + currentConfig.getAmountUnit() + totalPrice);
                }
                tv_total_price.setVisibility(View.VISIBLE);
            }
        } else {
            tv_total_price.setVisibility(View.GONE);
        }
        setBottomBtnText(totalPrice);
    }

    /**
     * Picks the renew or get label by renewFlag and adds the price in full-width parentheses only
     * when showServiceDesc is 1. For example unit "USD" and total 449 give label + "（USD 449.0）",
     * since a double always prints with a fractional part.
     */
    private void setBottomBtnText(double totalPrice) {
        if (null == currentConfig) {
            return;
        }
        try {
            // 如果后台返回展示，且货币单位不为空，展示就显示在底部按钮上
            if (1 == renewFlag) {
                if (1 == showServiceDesc) {
                    if (TextUtils.isEmpty(currentConfig.getAmountUnit())) {
                        tv_pay_select_buy.setText(getString(StringRes.str_renew_vip_membership) + "（" + Html.fromHtml("--" + totalPrice) + "）");
                    } else {
                        tv_pay_select_buy.setText(getString(StringRes.str_renew_vip_membership) + "（" + Html.fromHtml(currentConfig.getAmountUnit() + " " + totalPrice) + "）");
                    }
                } else {

                    tv_pay_select_buy.setText(getString(StringRes.str_renew_vip_membership));
                }
            } else {
                if (1 == showServiceDesc) {
                    if (TextUtils.isEmpty(currentConfig.getAmountUnit())) {
                        tv_pay_select_buy.setText(getString(StringRes.str_get_vip_membership) + "（" + Html.fromHtml("--" + totalPrice) + "）");
                    } else {
                        tv_pay_select_buy.setText(getString(StringRes.str_get_vip_membership) + "（" + Html.fromHtml(currentConfig.getAmountUnit() + " " + totalPrice) + "）");
                    }
                } else {
                    tv_pay_select_buy.setText(getString(StringRes.str_get_vip_membership));
                }
            }
            // The button is made visible on every path, including the label-only case.
            tv_pay_select_buy.setVisibility(View.VISIBLE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // 获取google play 是否能支付
    private void initGooglePlay() {
        // The key is passed to IabHelper as given; setup happens in the background and reports
        // back to the listener below.
        String base64EncodedPublicKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.enableDebugLogging(Logger.isDebug);


        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                Logger.debug("Test", "初始化完成.");
                if (!result.isSuccess()) {
                    Logger.debug("Test", "GooglePlay初始化失败 " + result);
                    return;
                }
                // The ready flag is set before the null check, so it stays true even if the page
                // was destroyed during setup.
                iap_is_ok = true;
                // mHelper becomes null once onDestroy has run, and setup can finish after that.
                if (mHelper == null)
                    return;

                Logger.debug("Test", "Google支付初始化成功.");
            }
        });
    }

    //修改触发样式
    private void setState(int state) {
        if (state == 0) {
            //do选中
            iv_pay_doky_select.setBackgroundResource(DrawableRes.buy_selected_icon);
            iv_pay_google_select.setBackgroundResource(DrawableRes.buy_unselect_icon);
            iv_pay_coda_selec.setBackgroundResource(DrawableRes.buy_unselect_icon);
            iv_pay_payermax_selec.setBackgroundResource(DrawableRes.buy_unselect_icon);
            //doky  选中
            ll_pay_select_doky.setBackgroundColor(getResources().getColor(ColorRes.default_activity_bg));
            //google  未被选中
            ll_pay_select_google.setBackgroundColor(getResources().getColor(ColorRes.white));
            // coda 未被选中
            ll_pay_select_Coda.setBackgroundColor(getResources().getColor(ColorRes.white));
            // payermax 未被选中
            ll_pay_select_payermax.setBackgroundColor(getResources().getColor(ColorRes.white));
        } else if (state == 1) {
            //google选中
            iv_pay_google_select.setBackgroundResource(DrawableRes.buy_selected_icon);
            iv_pay_doky_select.setBackgroundResource(DrawableRes.buy_unselect_icon);
            iv_pay_coda_selec.setBackgroundResource(DrawableRes.buy_unselect_icon);
            iv_pay_payermax_selec.setBackgroundResource(DrawableRes.buy_unselect_icon);
            //google 选中
            ll_pay_select_google.setBackgroundColor(getResources().getColor(ColorRes.default_activity_bg));
            //doky 未被选中
            ll_pay_select_doky.setBackgroundColor(getResources().getColor(ColorRes.white));
            // coda 未被选中
            ll_pay_select_Coda.setBackgroundColor(getResources().getColor(ColorRes.white));
            // payermax 未被选中
            ll_pay_select_payermax.setBackgroundColor(getResources().getColor(ColorRes.white));
        } else if (state == 2) {

            //coda选中
            iv_pay_coda_selec.setBackgroundResource(DrawableRes.buy_selected_icon);
            iv_pay_doky_select.setBackgroundResource(DrawableRes.buy_unselect_icon);
            iv_pay_google_select.setBackgroundResource(DrawableRes.buy_unselect_icon);
            iv_pay_payermax_selec.setBackgroundResource(DrawableRes.buy_unselect_icon);
            //coda 选中
            ll_pay_select_Coda.setBackgroundColor(getResources().getColor(ColorRes.default_activity_bg));
            //doky 未被选中
            ll_pay_select_doky.setBackgroundColor(getResources().getColor(ColorRes.white));
            // google 未被选中
            ll_pay_select_google.setBackgroundColor(getResources().getColor(ColorRes.white));
            // payermax 未被选中
            ll_pay_select_payermax.setBackgroundColor(getResources().getColor(ColorRes.white));
        } else {
            //payermax 被选中
            iv_pay_payermax_selec.setBackgroundResource(DrawableRes.buy_selected_icon);

            iv_pay_coda_selec.setBackgroundResource(DrawableRes.buy_unselect_icon);
            iv_pay_doky_select.setBackgroundResource(DrawableRes.buy_unselect_icon);
            iv_pay_google_select.setBackgroundResource(DrawableRes.buy_unselect_icon);
            //payermax 选中
            ll_pay_select_payermax.setBackgroundColor(getResources().getColor(ColorRes.default_activity_bg));

            //doky 未被选中
            ll_pay_select_doky.setBackgroundColor(getResources().getColor(ColorRes.white));
            // google 未被选中
            ll_pay_select_google.setBackgroundColor(getResources().getColor(ColorRes.white));
            // coda 未被选中
            ll_pay_select_Coda.setBackgroundColor(getResources().getColor(ColorRes.white));


        }
    }

    /**
     * 多那卡提交支付
     */
    private void payOrderDoky(String serviceId, int packageFlag) {
        // packageFlag is the installed check from hasDokyWallet (1 or 0); the reply arrives in
        // onSuccess under /pay/submitDokyPay.
        CardPayOrderRequest  requestData = new CardPayOrderRequest(serviceId, packageFlag);
        RequestManager.instance().submitDokyPay(requestData, CardPayOrderResponse.class, this);
    }

    /**
     * Google支付
     */
    private void payOrderGoogle(String productId) {
        // Only creates the server order; the billing flow starts later in onSuccess, once the
        // order id and product id come back.
        GoogleOrderRequest googleOrderRequest = new GoogleOrderRequest(productId);
        RequestManager.instance().createGooglePayOrder(googleOrderRequest, GoogleOrderResponse.class, this);
    }

    //Coda
    private void payOrderCoda(String serviceId, int packageFlag) {
        // Same request shape as doky, sent to the coda endpoint; the reply is handled together
        // with payermax in onSuccess.
        CardPayOrderRequest requestData = new CardPayOrderRequest(serviceId, packageFlag);
        RequestManager.instance().submitCodaPay(requestData, CardPayOrderResponse.class, this);
    }

    // payermax
    private void payOrderPayermax(String serviceId, int packageFlag) {
        // Same request shape, sent to the payermax endpoint.
        CardPayOrderRequest requestData = new CardPayOrderRequest(serviceId, packageFlag);
        RequestManager.instance().submitPayermax(requestData, CardPayOrderResponse.class, this);
    }

    /**
     * IabHelper checks the result first and, for RC_REQUEST, passes it to
     * mPurchaseFinishedListener, which drives verification; exceptions here are logged, not
     * thrown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After onDestroy there is no helper left to take the result.
        if (null == mHelper) return;

        try {
            // 回调处理

            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
            if (requestCode == RC_REQUEST && data != null) {
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                if (resultCode == RESULT_OK) {
                    try {
                        JSONObject jo = new JSONObject(purchaseData);
                        String sku = jo.getString("productId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Back goes through the same close path as the action bar button.
     */
    @Override
    public void onBackPressed() {
        closeActivty();
    }

    /**
     * The channel rows go through the shared debounce before changing payMode; the buy button's
     * debounce is inside submitBuyPay, so its analytics event is logged even when that click is
     * dropped.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ResourceIds.ll_buy_second_level_select_doky) {
            if (checkClick()) {
                payMode = 0;
                setPayModeState();

            }


        } else if (i == ResourceIds.ll_buy_second_level_select_google) {
            if (checkClick()) {
                payMode = 1;
                setPayModeState();
            }
        } else if (i == ResourceIds.ll_buy_second_level_select_coda) {
            if (checkClick()) {
                payMode = 2;
                setPayModeState();
            }


        } else if (i == ResourceIds.ll_buy_second_level_select_payermax) {
            if (checkClick()) {
                payMode = 3;
                setPayModeState();
            }


        } else if (i == ResourceIds.tv_buy_second_level_agreement) {
            // The relative agreement path and the title go to the base class's web view launcher.
            showWebViewActivity("/about/meetupro/meetupro_agreement.html", "" + getString(StringRes.str_protocol_of_usage));

        } else if (i == ResourceIds.tv_buy_second_level_select_buy) {
            submitBuyPay();
            // fromVipSrc "2" is reported as diamond, "1" as vip, and anything else as an empty
            // source.
            EventTracker.logEvent(mContext, "Client_Confirm_Payment", "Source", "2".equals(fromVipSrc) ? "diamond" : "1".equals(fromVipSrc) ? "vip" : "");
        }
    }


    /**
     * 防止快速点击多次执行
     *
     * @return boolean 是否可以执行本次点击
     */
    protected boolean checkClick() {
        // Lets one click through per 500 ms window: a click at 0 ms returns true, one at 200 ms
        // false, one at 600 ms true. The flag is shared, so a row tap followed by buy within 500
        // ms drops the buy.
        boolean isClick = isClicked;
        isClicked = true;
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isClicked = false;
            }
        }, 500);
        return !isClick;
    }

    /**
     * 提交支付订单
     */
    private void submitBuyPay() {
        // Debounced, so two quick taps cannot create two server orders.
        if (!checkClick()) {
            return;
        }
        if (null == currentConfig) {
            return;
        }
        isSubscribe = currentConfig.getIsSubscribe();
        // purchaseId is set from the config before any reply arrives, so the doky, coda and
        // payermax analytics events use the config's product id.
        purchaseId = currentConfig.getProductId();
        // Any payMode other than 0, 1 or 2 goes to payermax, the same mapping setState uses for
        // the selection marks.
        if (payMode == 0) {
            payOrderDoky(currentConfig.getServiceId(), hasDokyWallet());
        } else if (payMode == 1) {
            payOrderGoogle(currentConfig.getProductId());
        } else if (payMode == 2) {
            payOrderCoda(currentConfig.getServiceId(), hasDokyWallet());
        } else {
            payOrderPayermax(currentConfig.getServiceId(), hasDokyWallet());
        }
    }

    /**
     * 判断是否安装手机上多那卡app
     *
     * @return 1表示安装，0表示未安装
     */
    public int hasDokyWallet() {
        // getPackageInfo throws when the package is not installed; the empty catch turns that into
        // 0, and 1 means installed.
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo("net.one97.paytm", 0);
        } catch (Exception e) {
        }
        return (packageInfo == null) ? 0 : 1;
    }

    @Override
    protected void onDestroy() {
        // The helper is disposed and set to null so billing callbacks that arrive late see null
        // and return early.
        super.onDestroy();

        if (null != uiHandler) {
            uiHandler = null;
        }


        if (null != mHelper) {
            try {
                mHelper.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHelper = null;
        }
    }


    private void toBuyGooglepay(String prodct, String orderid) {
        // The order id from the server goes to the purchase flow together with the product id, and
        // checkPurchase later sends the same id for verification.
        Logger.debug("Test", "开始购买:" + prodct);
        try {
            if (isSubscribe == 1) {
                mHelper.launchSubscriptionPurchaseFlow(this, prodct, RC_REQUEST, mPurchaseFinishedListener, orderid);
            } else {
                mHelper.launchPurchaseFlow(BuySecondLevelActivity.this, prodct, RC_REQUEST, mPurchaseFinishedListener, orderid);
            }
        } catch (Exception e) {
            // Any failure to start the flow, including a null helper or another billing operation
            // still running, ends in a toast and no purchase.
            ToastUtil.show(getString(StringRes.str_google_a));
        }
    }


    // 查询先前购买的产品
    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Logger.debug("Test", "Query inventory finished.");
            if (result.isFailure()) {
                Logger.debug("Test", "Failed to query inventory: " + result);
                return;
            }

            // A failed query returns earlier; only an item owned under the current purchaseId is
            // re-checked.
            if (inventory.hasPurchase(purchaseId)) {
                // 库存中已存在该产品，先校验并消耗
                Logger.debug("Test", "库存存在用户购买的产品，先去消耗");

                // The re-check is not a new purchase, so the page stays open after the server
                // answers.
                isCloseActivity = false;

                checkPurchase(inventory.getPurchase(purchaseId));
            } else {
                Logger.debug("Test", "库存不存在,可以购买");
            }
        }
    };

    /**
     * Asks which channels and what coupon apply to this service; with no config nothing is sent,
     * and the rows stay as the layout defines them.
     */
    private void getSecondLevelConfig() {
        if (null != currentConfig) {
            PaySecondLevelRequest paySecondLevelRequest = new PaySecondLevelRequest(currentConfig.getServiceId());
            RequestManager.instance().requestPaySelect(paySecondLevelRequest, PaySecondLevelResponse.class, this);
        }

    }

    @Override
    public void onResponeStart(String url) {
        if ("/pay/createGooglePayOrder".equals(url)) {
            showLoadingDialog("");
        } else if ("/pay/submitDokyPay".equals(url)) {
            showLoadingDialog("");
        } else if ("/pay/submitCodapay".equals(url) || "/pay/submitPayermax".equals(url)) {
            showLoadingDialog("");
        }
        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            // Pressing back on the dialog cancels every pending request, not only the one that
            // opened it.
            loadingDialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {
                @Override
                public void onBackCancel(DialogInterface dialog) {
                    RequestManager.instance().cancelAll();
                }
            });
        }

    }

    @Override
    public void onLoading(String url, long max, long current) {
    }

    @Override
    public void onSuccess(String url, Object data) {
        // Dismisses the dialog for every URL, including replies that never showed one.
        dismissLoadingDialog();
        // The coupon is taken only when isSucceed is 1, but the channel flags and logos are
        // applied either way.
        if ("/pay/paySelect".equals(url)) {
            if (data instanceof PaySecondLevelResponse) {
                PaySecondLevelResponse response = (PaySecondLevelResponse) data;
                if (null != response) {
                    if (1 == response.getIsSucceed()) {
                        PaySecondLevelResponse paySecondLevelResponse = response;
                        redWrapPrice = paySecondLevelResponse.getRedWrapCutPrice();
                    }
                    hasDoky = response.getHasPtmPay();
                    ptmPayShow = response.getPtmPayShow();
                    hasCoda = response.getHasCodapay();
                    codaPayShow = response.getCodaPayShow();
                    hasPayer = response.getHasPayermax();
                    payermaxShow = response.getPayermaxShow();
                    // 后台返回的支付方式 为1 则显示
                    setPayLin(hasDoky, hasCoda, hasPayer,
                            ptmPayShow, codaPayShow, payermaxShow);
                    Logger.info("hasDoky", "hasDoky-- " + response.getCodaPayShow());
                    Logger.info("hasDoky", "hasDoky-- " + response.getPtmPayShow());
                    Logger.info("hasDoky", "hasDoky-- " + response.getPayermaxShow());
                    // A defaultPayType of 0 keeps setButtonType's pick, so the server cannot use
                    // this field to default to doky; any other value replaces it, for example 3
                    // selects payermax.
                    if (0 != response.getDefaultPayType()) {
                        payMode = response.getDefaultPayType();
                    }
                    // Runs last so the total and the button reflect both the coupon and the final
                    // channel.
                    setPayModeState();
                }
            }

        } else if ("/pay/createGooglePayOrder".equals(url)) {
            if (data instanceof GoogleOrderResponse) {
                GoogleOrderResponse response = ((GoogleOrderResponse) data);
                if (response != null) {
                    // 下单成功，传入ID，调用Google购买弹框
                    int isSucceed = response.getIsSucceed();
                    String msg = response.getMsg();
                    // The server's product id replaces the local one; if it is blank nothing
                    // happens after the dialog is dismissed.
                    if (isSucceed == 1) {
                        purchaseId = response.getProductId();
                        publicOrderId = response.getOrderId();
                        if (!UrlUtils.isBlank(purchaseId)) {
                            toBuyGooglepay(purchaseId, publicOrderId);
                            if (isSubscribe == 1) {
                                // The order event is logged right after the flow is launched,
                                // whether or not the user finishes paying.
                                FaceBookEventUtil.getInstance().logSubscribe_orderEvent(purchaseId);
                            } else {
                                FaceBookEventUtil.getInstance().logPurchase_orderEvent(purchaseId);
                            }
                        }
                    } else {
                        ToastUtil.show(msg);
                    }
                }

            }
        } else if ("/pay/submitDokyPay".equals(url)) {
            if (data instanceof CardPayOrderResponse) {
                CardPayOrderResponse response = ((CardPayOrderResponse) data);
                if (response != null) {
                    int isSucceed = response.getIsSucceed();
                    String msg = response.getMsg();
                    if (isSucceed == 1) {
                        if (isSubscribe == 1) {
                            FaceBookEventUtil.getInstance().logDokySubscribe_orderEvent(purchaseId);
                        } else {
                            FaceBookEventUtil.getInstance().logDokyPurchase_orderEvent(purchaseId);
                        }
                        // openType 1 always opens the web page; 2 prefers the installed wallet app
                        // and falls back to the web page; any other value does nothing.
                        int openType = response.getOpenType();
                        if (openType == 1) {
                            startDokyWebViewPay(response.getPayUrl());
                        } else if (openType == 2) {
                            if (hasDokyWallet() == 1) {
                                // The wallet gets totalPrice, so the coupon-adjusted amount from
                                // setPayModeState is what it receives.
                                startDokyWallet(totalPrice, response.getOrderid(), response.getTxnToken(), response.getMid());
                            } else {
                                startDokyWebViewPay(response.getPayUrl());
                            }
                        }
                    } else {
                        ToastUtil.show(msg);
                    }
                }
            }
        } else if ("/pay/submitCodapay".equals(url) || "/pay/submitPayermax".equals(url)) {
            // Coda and payermax replies share the doky handling, including the doky analytics
            // events and the wallet check.
            if (data instanceof CardPayOrderResponse) {
                CardPayOrderResponse response = ((CardPayOrderResponse) data);
                if (response != null) {
                    int isSucceed = response.getIsSucceed();
                    String msg = response.getMsg();
                    if (isSucceed == 1) {
                        if (isSubscribe == 1) {
                            FaceBookEventUtil.getInstance().logDokySubscribe_orderEvent(purchaseId);
                        } else {
                            FaceBookEventUtil.getInstance().logDokyPurchase_orderEvent(purchaseId);
                        }
                        int openType = response.getOpenType();
                        if (openType == 1) {
                            startDokyWebViewPay(response.getPayUrl());
                        } else if (openType == 2) {
                            if (hasDokyWallet() == 1) {
                                startDokyWallet(totalPrice, response.getOrderid(), response.getTxnToken(), response.getMid());
                            } else {
                                startDokyWebViewPay(response.getPayUrl());
                            }
                        }
                    } else {
                        ToastUtil.show(msg);
                    }
                }
            }
        } else if ("/pay/checkGooglePayOrder".equals(url)) {
            if (data instanceof GoogleCallbackResponse) {
                GoogleCallbackResponse callbackResponse = ((GoogleCallbackResponse) data);
                if (callbackResponse != null) {
                    // Only a server-confirmed purchase is announced with CloseEvent and consumed;
                    // a rejected check leaves the purchase unconsumed.
                    if (callbackResponse.getIsSucceed() == 1) {
                        //调用支付成功的回调
                        EventBusHelper.getInstance().post(new CloseEvent());
                        consumeProductAsync(purchaseInventory);
                    }
                    // Closing depends only on isCloseActivity, so after a fresh purchase the page
                    // closes even if the server rejected the check.
                    if (isCloseActivity) {
                        publicOrderId = "";
                        closeActivty();
                    }
                }
            }
        }
    }

    private void closeActivty() {
        // Every exit path in this page goes through this method.
        finish();
    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode, String content) {
        dismissLoadingDialog();
        // Any failure shows the server's content when it is not blank, whatever the URL.
        if (!UrlUtils.isBlank(content)) {
            ToastUtil.show(content);
        }
        // If channel lookup fails, Google is selected and the total and button are recomputed from
        // the coupon and price known so far.
        if ("/pay/paySelect".equals(url)) {
            // 失败走Google支付
            payMode = 1;
            setPayModeState();
        }

    }

    /**
     * A failed or cancelled purchase triggers an inventory query, so a product the user already
     * owns is verified instead of lost. A success logs the USD amount from the config, marks the
     * page to close, and sends the purchase for verification.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Logger.debug("Test", "Purchase finished: " + result + ", purchase: " + purchase);
            if (mHelper == null) return;
            if (result.isFailure()) {
                try {
                    // If another billing operation is running the query is skipped and only the
                    // stack trace is printed.
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
                Logger.debug("Test", "Error purchasing: " + result);
                return;
            }
            // 订阅与普通购买分别上报
            if (isSubscribe == 1) {
                FaceBookEventUtil.getInstance().logSubscribe_payEvent(purchaseId, "USD", currentConfig.getUsdAmount());
            } else {
                FaceBookEventUtil.getInstance().logPurchase_payEvent(purchaseId, "USD", currentConfig.getUsdAmount());
            }

            int v = isSubscribe;

            Logger.debug("Test", "购买完成.");
            // 购买成功后，校验订单并消耗
            isCloseActivity = true;

            checkPurchase(purchase);
        }
    };

    private void checkPurchase(Purchase purchase) {
        // Without a server order id from this page's createGooglePayOrder nothing is sent, so an
        // owned item is verified only after an order was created here.
        if (null == purchase || UrlUtils.isBlank(publicOrderId)) {
            return;
        }

        // Kept so onSuccess can consume exactly this purchase once the server confirms it.
        purchaseInventory = purchase;

        GoogleCallbackRequest googleCallbackRequest =
                new GoogleCallbackRequest(publicOrderId, purchase.getOriginalJson(), purchase.getSignature());
        RequestManager.instance().checkGooglePayOrder(googleCallbackRequest, GoogleCallbackResponse.class, this);
    }

    /**
     * 验证Developer Payload，目前总是返回true
     */
    private boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
        return true;
    }


    /**
     * 跳转到已安装的钱包应用进行支付
     **/
    private void startDokyWallet(final double totalAmount, String orderid, String txnToken, String mid) {
        // All three server values must be non-blank; otherwise the user sees a failure toast and
        // stays on the page.
        if (!UrlUtils.isBlank(orderid) && !UrlUtils.isBlank(txnToken) && !UrlUtils.isBlank(mid)) {
            try {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putDouble("nativeSdkForMerchantAmount", totalAmount);
                bundle.putString("orderid", orderid);
                bundle.putString("txnToken", txnToken);
                bundle.putString("mid", mid);
                // An explicit component in the same package that hasDokyWallet checks, so the
                // intent goes only to that app.
                intent.setComponent(new ComponentName("net.one97.paytm", "net.one97.paytm.AJRJarvisSplash"));
                intent.putExtra("paymentmode", 2);
                intent.putExtra("bill", bundle);
                startActivity(intent);
                // The page closes only after the launch succeeds; an ActivityNotFoundException is
                // swallowed and leaves the page open.
                closeActivty();
            } catch (ActivityNotFoundException aex) {
            }
        } else {
            ToastUtil.show("Failed to pay the order");
        }
    }

    /**
     * 打开网页支付
     **/
    private void startDokyWebViewPay(String payUrl) {
        // A blank URL does nothing and leaves the page open with no message.
        if (!UrlUtils.isBlank(payUrl)) {
            Logger.debug("Test", "payUrl:" + payUrl);
            // The "-2" argument is passed to the base class's pay web view as is; the page then
            // closes.
            startPayWebView(payUrl, "-2");
            closeActivty();
        }
    }

    /**
     * 消耗已购买的产品
     */
    private void consumeProductAsync(Purchase signPurchase) {
        // Skips a null purchase or a disposed helper; if another billing operation is running, the
        // exception is swallowed and the purchase stays unconsumed for now.
        try {
            if (signPurchase != null) {
                if (mHelper == null) {
                    return;
                }
                mHelper.consumeAsync(signPurchase, mConsumeFinishedListener);
            }
        } catch (IabHelper.IabAsyncInProgressException e) {

        }

    }

    /**
     * 消耗结果
     */
    private IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
        }
    };


}
