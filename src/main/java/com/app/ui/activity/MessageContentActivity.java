/*
 * Runs the one-to-one chat screen for the user passed in the launching intent. It hosts the
 * message list fragment, switches the bottom input area between text, voice, smiley, quick-reply
 * and photo modes, and hands whatever the user composes to that fragment for sending. onCreate
 * reads the extras, sets up the title and call buttons, then builds the input views either
 * directly or through checkUserRelationship, which also registers the gift receiver. Requests for
 * blocking, reporting, following and reply calls go through RequestManager with this activity as
 * callback, so onResponeStart, onSuccess and onFailure switch on the request path, drive the
 * loading dialog and persist changes to the cached MsgBox. Voice recordings, toasts, keyboard
 * hiding and logout reach the screen as bus events, and the public show* methods let other code
 * switch the bottom area between its states.
 */
package com.app.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;

import com.app.ArrayIds;
import com.app.BCApplication;
import com.app.DrawableIds;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.db.DBManager;
import com.app.event.HideKeyboardEvent;
import com.app.event.LogoutEvent;
import com.app.event.MessageSendEvent;
import com.app.event.MessageSentEvent;
import com.app.event.RefreshEvent2;
import com.app.event.ToastEvent;
import com.app.event.VoiceMessageEvent;
import com.app.model.MsgBox;
import com.app.model.ReplyCfg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.CanFollowRequest;
import com.app.model.request.CancelBlackListRequest;
import com.app.model.request.DragBlackListRequest;
import com.app.model.request.FollowRequest;
import com.app.model.request.ReportRequest;
import com.app.model.response.CanFollowResponse;
import com.app.model.response.CancelBlackListResponse;
import com.app.model.response.CheckUserRelationshipResponse;
import com.app.model.response.DragBlackListResponse;
import com.app.model.response.FollowResponse;
import com.app.model.response.ReplyCallResponse;
import com.app.model.response.ReportResponse;
import com.app.model.response.ServiceConfigResponse;
import com.app.net.RequestManager;
import com.app.ui.MediaPlayerActivity;
import com.app.ui.fragment.MessageContenFragment;
import com.app.ui.fragment.MessageQaFragment;
import com.app.util.BranchEventLogger;
import com.app.util.EmojiParser;
import com.app.util.EnvironmentUtil;
import com.app.util.EventBusHelper;
import com.app.util.EventTracker;
import com.app.util.ThrowingStub;
import com.app.util.prefs.AppPrefs;
import com.app.widget.RecordVoiceDialog;
import com.app.widget.RippleBackground;
import com.app.widget.SmileyView;
import com.app.widget.dialog.ConfirmDialog;
import com.app.widget.dialog.MsgDialogHelper;
import com.app.widget.dialog.ReportDialog;
import com.app.widget.viewflow.MarqueTextView;
import com.base.AppPreferences;
import com.base.BaseApplication;
import com.base.ui.fragment.ActionBarFragment;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.widget.ImageSelectHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates MessageContentActivityPermissionsDispatcher from the annotated
 * methods at the end of this class. The activity is also the HttpCallback for every request it
 * sends and the click listener for most of its own views, so onClick and onSuccess dispatch on
 * view ids and request paths.
 */
@RuntimePermissions
public class MessageContentActivity extends MediaPlayerActivity implements HttpCallback, View.OnClickListener {

    private ImageView voiceIView, faceView, replyView;
    private LinearLayout smileyViewLayout, replyAskContactLayout;
    private TextView sendView;
    private TextView replyBtn, tv_waiting_hint;
    private LinearLayout editLayout;
    private EditText editText;
    private LinearLayout replyBtnLl;
    private RelativeLayout iv_chat_voice_btn;
    /**
     * getFragmentByTag replaces this with a new instance on each initView call, so it refers to
     * the chat fragment most recently put into fragment_container. Text, quick replies, images,
     * voice files and reply-call content are all sent through it.
     */
    private MessageContenFragment messageContenFragment;
    /**
     * When this is non-null, the back button and the Back key save its last message instead of the
     * chat fragment's.
     */
    private MessageQaFragment mMessageQaFragment;
    /**
     * True while the text input is showing, meaning the next tap on the voice icon switches to
     * hold-to-talk. Tapping the edit box, face icon or send button resets it to true.
     */
    private boolean isShowVoice = true;
    private ImageView upload_photo_img, img_video_chat, replyVipIcon, translation_im;
    private Button voiceHintBtn;
    private RecordVoiceDialog voiceDialog;
    private String mUid;
    /**
     * Values for the "replyType" intent extra that onCreate stores in userInfoBtnType.
     * REPLY_TYPE_SHOW_NONE also serves as the default when the extra is absent.
     */
    private static final int REPLY_TYPE_SHOW_NONE = 0;
    private static final int REPLY_TYPE_SHOW_REPLY = 1;
    private static final int REPLY_TYPE_REPLY_ASK_CONTACT = 2;
    private static final int REPLY_TYPE_REPLY_INTRODUCE_SELF = 3;
    private static final int REPLY_TYPE_REPLY_BOTTLE_SEND_HINT = 4;
    private static final int REPLY_TYPE_ENTER_PAY_URL = 5;
    /**
     * Entry source taken from the "from" extra and null when the extra is absent. "sendUnlockMsg"
     * hides the face and voice icons and keeps the send button shown whatever the text. The other
     * values only steer the branch taken in onCreate.
     */
    public String from;
    private ActionBarFragment fragmentActionBarContainer;
    private UserBase mUserBase;
    private MsgBox msgBox;
    private ImageView mImgMesCall;
    /**
     * Posts the delayed start of the bell animation. onDestroy clears its queue, so the runnable
     * cannot create an endless animator after the screen is gone.
     */
    private final Handler mBellHandler = new Handler();
    private ObjectAnimator mBellObjectAnimator;
    private ThrowingStub isTyping;
    /**
     * Loaded from resources on the first quick-reply tap and reused after that.
     */
    private String[] quickReplyArray;
    private List<String> giftShuffList;
    /**
     * Tags that getFragmentByTag maps to fragment instances. They are also the tags under which
     * addFragment registers the fragment.
     */
    private final String FLAG_MESSAGE_CONTEN_FRAGMENT = "MessageContenFragment";
    private final String FLAG_MESSAGE_QA_FRAGMENT = "MessageQaFragment";

    /**
     * Listens for the com.base.GFIT_DIALOG action. It is registered only in checkUserRelationship,
     * and onDestroy unregisters it and then sets it to null.
     */
    private BroadcastReceiver giftReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context paramContext, Intent intent) {
            if ("com.base.GFIT_DIALOG".equals(intent.getAction()) && intent != null) {
                if (intent.hasExtra("userBase") && intent.getSerializableExtra("userBase") != null && intent.getSerializableExtra("userBase") instanceof UserBase) {
                    User myInfo = (User) intent.getSerializableExtra("userBase");
                }
            }
        }
    };

    public int isLookMapMsg;
    private int showGiftBtn;
    /**
     * Replaced in onCreate by the "replyType" extra and read by other code through
     * getUserInfoBtnType.
     */
    private int userInfoBtnType = REPLY_TYPE_SHOW_NONE;

    /**
     * Ripple behind the voice-call button. onCreate starts it at once, and showVoiceBtn later
     * shows or stops it together with the button.
     */
    private RippleBackground mRbMesRipplr;

    /**
     * Creates a fresh fragment for the tag and replaces whatever is in the container with it.
     * Calling it twice leaves only the second instance attached.
     */
    private void addFragment(String tag, int containId) {

        FragmentTransaction fm = this.getSupportFragmentManager().beginTransaction();
        Fragment fragment = getFragmentByTag(tag);
        fm.replace(containId, fragment, tag);
        try {
            // commitAllowingStateLoss lets the swap go through even after the activity has saved
            // its state, where a plain commit would throw. The catch covers any
            // IllegalStateException that is still raised.
            fm.commitAllowingStateLoss();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the input views through initView, then registers giftReceiver for the gift-dialog
     * action. onCreate takes this path when none of its direct-chat conditions hold.
     */
    private void checkUserRelationship() {
        initView();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.base.GFIT_DIALOG");

        registerReceiver(giftReceiver, filter);
    }

    /**
     * Returns null for an unknown tag. Each known tag creates a new instance and also stores it in
     * the matching field, so later calls reach the attached fragment through that field. The QA
     * fragment receives mUid, so mUid must be set first.
     */
    private Fragment getFragmentByTag(String tag) {
        Fragment retFragment = null;
        if (FLAG_MESSAGE_CONTEN_FRAGMENT.equals(tag)) {
            retFragment = messageContenFragment = new MessageContenFragment();
        } else if (FLAG_MESSAGE_QA_FRAGMENT.equals(tag)) {
            retFragment = mMessageQaFragment = MessageQaFragment.newInstance(mUid);
        }
        return retFragment;
    }

    /**
     * Returns an empty string rather than null when no user is given.
     */
    private String getName(UserBase user) {
        String name = "";
        if (user != null) {
            name = user.getNickName();
        }
        return name;
    }

    /**
     * Must run after mUid is assigned, because the bottom-layout branch compares it with "1". The
     * title changes only when the nickname is not blank, so a blank name leaves the layout's
     * default title.
     */
    private void initTitle() {
        if (mUserBase != null && fragmentActionBarContainer != null) {
            String name = mUserBase.getNickName();
            if (!UrlUtils.isBlank(name)) {
                fragmentActionBarContainer.setTitle(name);
            }

            // Users with id "1", "2" or "3" get no right action-bar button. Every other user gets
            // the icon that opens MoreActivity for them.
            if (!mUserBase.getId().equals("1") && !mUserBase.getId().equals("2") && !mUserBase.getId().equals("3")) {
                fragmentActionBarContainer.setRightButton(DrawableIds.jubao_im_bg, new ActionBarFragment.ActionBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        MoreActivity.start(MessageContentActivity.this, mUserBase);
                    }
                });
            }
        }
        // The reply views are bound here rather than in initView. The show* methods can therefore
        // run before initView, and a non-null replyBtn means replyVipIcon and replyBtnLl were
        // looked up in the same pass.
        replyBtn = (TextView) findViewById(ResourceIds.reply_ask_contact_tv);
        replyBtnLl = (LinearLayout) findViewById(ResourceIds.ll_reply_ask_contact);

        replyVipIcon = (ImageView) findViewById(ResourceIds.reply_ask_contact_iv);
        translation_im = (ImageView) findViewById(ResourceIds.translation_im);
        replyBtn.setOnClickListener(this);
        replyBtnLl.setOnClickListener(this);

        initTranslateButton(translation_im);
        editLayout = (LinearLayout) findViewById(ResourceIds.edit_chat_layout);
        RelativeLayout rl = (RelativeLayout) findViewById(ResourceIds.bottom_layout);
        // The bottom layout ends up visible in both branches. For the "1" conversation the
        // database is also updated for type 5 first, and RefreshEvent2(5) is posted only after
        // that update calls back.
        if (!"1".equals(mUid)) {
            rl.setVisibility(View.VISIBLE);
        } else {
            DBManager.getInstance().updateByType(5, new DBManager.DataCallback<Void>() {
                @Override
                public void callBack(Void obj) {
                    EventBusHelper.getInstance().post(new RefreshEvent2(5));
                }
            });
            rl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers this activity on the event bus, attaches a new chat fragment and wires every input
     * control. The call sites are onCreate, checkUserRelationship, jumpPageChat and the
     * relationship response, and each call rebinds the listeners and replaces the fragment.
     */
    @RequiresApi(api = 3)
    private void initView() {
        EventBusHelper.getInstance().register(this);
        addFragment(FLAG_MESSAGE_CONTEN_FRAGMENT, ResourceIds.fragment_container);
        MarqueTextView tv = (MarqueTextView) findViewById(ResourceIds.tv_msg_text_roll);
        // Marquee text scrolls only while its view is selected.
        tv.setSelected(true);
        upload_photo_img = (ImageView) findViewById(ResourceIds.upload_photo_img);
        upload_photo_img.setOnClickListener(this);
        voiceIView = (ImageView) findViewById(ResourceIds.voice_img);
        voiceIView.setOnClickListener(this);
        replyAskContactLayout = (LinearLayout) findViewById(ResourceIds.reply_ask_contact_layout);
        tv_waiting_hint = (TextView) findViewById(ResourceIds.tv_waiting_hint);
        voiceHintBtn = (Button) findViewById(ResourceIds.voice_hint_btn);
        // Hold-to-talk: pressing starts a recording and releasing closes the dialog. The finished
        // file arrives later as a VoiceMessageEvent.
        voiceHintBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The recording dialog is created on the first touch and reused. The
                // VoiceMessageEvent handler relies on this when it dismisses the dialog.
                if (voiceDialog == null) {
                    voiceDialog = new RecordVoiceDialog(MessageContentActivity.this);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    voiceHintBtn.setText(getResources().getString(StringRes.str_voice_hint_2));
                    voiceHintBtn.setBackgroundResource(DrawableIds.edit_bg_press);
                    UserBase user = BCApplication.getInstance().getCurrentUser();
                    if (user != null) {
                        // The recording name is the current user's id and the epoch milliseconds
                        // joined by an underscore, for example id 42 at 1000 ms gives "42_1000".
                        // Nothing is recorded when no user is logged in.
                        voiceDialog.startRecording(user.getId() + "_" + System.currentTimeMillis());
                        ReplyCfg entity = EnvironmentUtil.getReplyCfg();
                        if (entity != null) {
                            if (user.getGender() == 1 && TextUtils.isEmpty(entity.getVoiceUrl()) && entity.getSendMessageVoice() == 1)
                                MobclickAgent.onEvent(mContext, "writtenLetterGo");
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a showing dialog is dismissed and the button restored, so a release
                    // without a started recording leaves the button unchanged.
                    if (voiceDialog.isShowing()) {
                        voiceDialog.dismiss();
                        voiceHintBtn.setBackgroundResource(DrawableIds.edit_bg_default);
                        voiceHintBtn.setText(getResources().getString(StringRes.str_voice_hint_1));
                    }
                }
                // Returning false lets the button's own touch handling continue after this
                // listener.
                return false;
            }
        });
        editText = (EditText) findViewById(ResourceIds.edit_text);

        // On release, switches back to text mode, closes the smiley panel and opens the keyboard.
        // Returning false still lets EditText place the cursor.
        editText.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    voiceIView.setImageResource(DrawableIds.voice_bg_selector);
                    voiceHintBtn.setVisibility(View.GONE);
                    editText.setVisibility(View.VISIBLE);
                    smileyViewLayout.setVisibility(View.GONE);
                    isShowVoice = true;
                    if (messageContenFragment != null) {
                        ListView listView = messageContenFragment.getmListView();
                        if (listView != null) {
                            // ALWAYS_SCROLL keeps the list pinned to the newest message while the
                            // keyboard is open. hideSystemSoftInputKeyboard turns this off again.
                            listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                        }
                    }
                    EnvironmentUtil.showSoftInput(editText);
                }
                return false;
            }
        });
        faceView = (ImageView) findViewById(ResourceIds.face_img);
        faceView.setOnClickListener(this);
        replyView = (ImageView) findViewById(ResourceIds.reply_img);
        replyView.setOnClickListener(this);

        smileyViewLayout = (LinearLayout) findViewById(ResourceIds.smiley_view_layout);
        SmileyView mSmileyView = (SmileyView) findViewById(ResourceIds.smiley_view);
        mSmileyView.bindEditText(editText);

        sendView = (TextView) findViewById(ResourceIds.send_btn);
        sendView.setOnClickListener(this);


        // Search, Enter and D-pad center are consumed and do nothing, so messages are sent only
        // from the send button.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)) {
                    handled = true;
                }
                return handled;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With "sendUnlockMsg" the send button was forced visible in initView and is left
                // alone here. Otherwise the send button follows whether the text is empty, and the
                // quick-reply icon stays hidden in both cases.
                if (!"sendUnlockMsg".equals(from)) {

                    if (s != null && s.length() > 0) {
                        sendView.setVisibility(View.VISIBLE);
                        replyView.setVisibility(View.GONE);

                        // The warning fires only when the length equals exactly 200, so it shows
                        // once on reaching that length rather than on each later change.
                        if (s.length() == 200) {
                            ToastUtil.showToast("" + getString(StringRes.str_enter_a_maximum));
                        }
                    } else {
                        replyView.setVisibility(View.GONE);
                        sendView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The voice icon is hidden for the "1" conversation. The "sendUnlockMsg" block below then
        // overrides these visibilities.
        if ("1".equals(mUid)) {
            voiceIView.setVisibility(View.GONE);
        } else {
            voiceIView.setVisibility(View.VISIBLE);
        }
        if ("sendUnlockMsg".equals(from)) {
            faceView.setVisibility(View.GONE);
            voiceIView.setVisibility(View.GONE);
            sendView.setVisibility(View.VISIBLE);
            replyView.setVisibility(View.GONE);
        }
    }

    /**
     * Safe to call before initView, when editText is still null.
     */
    public void clearEditText() {
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * Shows the same message whichever of the three permissions was denied.
     */
    @Override
    @OnPermissionDenied({
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void denied() {
        ToastUtil.showToast("" + getString(StringRes.str_permission_cannot_be_used));
    }

    /**
     * Chooses the dialog from msgBox's blacklist flag: 1 offers to lift the block, anything else
     * offers to block. The request is sent only after OK, and onSuccess updates and persists the
     * flag from the result.
     */
    public void getDragBlackList() {
        if (mUserBase != null && msgBox != null && msgBox.getIsBlackList() == 1) {// 解除黑名单
            MobclickAgent.onEvent(mContext, "unDragBlackBtnClick");
            ConfirmDialog.newInstance(2, new String[]{getString(StringRes.str_pull_black_cancel_dialog_title),
                    getString(StringRes.str_pull_black_cancel_dialog_message), getString(StringRes.str_pull_black_cancel_dilaog_suer)}, new ConfirmDialog.ConfirmDialogListener() {

                @Override
                public void onClickOk() {

                    if (mUserBase != null) {
                        // mUserBase is checked again because the dialog's OK can arrive after the
                        // field has changed.
                        RequestManager.getInstance()
                                .request(new CancelBlackListRequest(mUserBase.getId()),
                                        CancelBlackListResponse.class, MessageContentActivity.this);
                    }
                }


                @Override
                public void onClickCancal() {

                }

            }).show(getSupportFragmentManager(), "dialog");
        } else {// 拉黑
            MobclickAgent.onEvent(mContext, "dragBlackBtnClick");
            ConfirmDialog.newInstance(2, new String[]{getString(StringRes.str_pull_black_dialog_title), getString(StringRes.str_pull_black_dialog_message),
                    getString(StringRes.str_pull_black_dilaog_suer)}, new ConfirmDialog.ConfirmDialogListener() {

                @Override
                public void onClickOk() {
                    if (mUserBase != null) {

                        RequestManager.getInstance().request(new DragBlackListRequest(mUserBase.getId()),
                                DragBlackListResponse.class, MessageContentActivity.this);
                    }
                }

                @Override
                public void onClickCancal() {

                }
            }).show(getSupportFragmentManager(), "dialog");
        }
    }

    public List<String> getGiftShuffList() {
        return giftShuffList;
    }


    /**
     * Returns null when the screen has no user.
     */
    public String getNearyByDistance() {
        if (mUserBase != null) {
            return mUserBase.getDistance();
        }
        return null;
    }

    /**
     * Does nothing without a user. On success, onSuccess shows a ReportDialog when the response is
     * a ReportResponse.
     */
    public void getReport(int reasonId, String reason) {
        if (mUserBase != null) {
            RequestManager.getInstance().request(new ReportRequest(mUserBase.getId(), reasonId, reason),
                    ReportResponse.class, this);
        }
    }

    public int getShowGiftBtn() {
        return showGiftBtn;
    }

    public int getUserInfoBtnType() {
        return userInfoBtnType;
    }

    /**
     * Starts at -1 and is exposed through getWriteCardCount.
     */
    private int writeCardCount = -1;

    public int getWriteCardCount() {

        return writeCardCount;
    }

    /**
     * Also turns off the list's auto-scroll, through the private overload.
     */
    public void hideSystemSoftInputKeyboard() {
        hideSystemSoftInputKeyboard(editText);
    }

    /**
     * Rebuilds the input views, then shows the reply button instead of the edit area. Setting
     * isSwitch stops later relationship requests from showing the loading dialog.
     */
    public void jumpPageChat() {
        initView();
        showReplyBtn("", "");
        onStateChange = true;
        isSwitch = true;

    }

    /**
     * Checked in onResponeStart to suppress the loading dialog for /msg/newUserRelationship once
     * jumpPageChat has run.
     */
    private boolean isSwitch = false;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ResourceIds.voice_img) {
            // Without the audio permission the dispatcher is asked for all three permissions and
            // the tap ends here. needs() is empty, so after a grant the user has to tap again.
            if (!ToastUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO)) {
                MessageContentActivityPermissionsDispatcher.needsWithPermissionCheck(this);//获取录取音频权限
                return;
            }

            MobclickAgent.onEvent(mContext, "chatVoiceIconClick");
            // Voice mode hides the edit box, smiley panel, quick-reply and send buttons, and
            // closes the keyboard. Text mode brings the edit box back and opens the keyboard.
            if (isShowVoice) {
                voiceIView.setImageResource(DrawableIds.soft_icon_bg_selector);
                voiceHintBtn.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
                smileyViewLayout.setVisibility(View.GONE);
                replyView.setVisibility(View.GONE);
                sendView.setVisibility(View.GONE);
                hideSystemSoftInputKeyboard(editText);
            } else {
                voiceIView.setImageResource(DrawableIds.voice_bg_selector);
                voiceHintBtn.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                // On return to text mode the send button reappears only if the box already holds
                // non-blank text.
                if (!UrlUtils.isBlank(editText.getText().toString())) {
                    sendView.setVisibility(View.VISIBLE);
                    replyView.setVisibility(View.GONE);
                } else {
                    replyView.setVisibility(View.GONE);
                    sendView.setVisibility(View.GONE);
                }
                smileyViewLayout.setVisibility(View.GONE);
                EnvironmentUtil.showSoftInput(editText);
            }
            isShowVoice = !isShowVoice;

        } else if (i == ResourceIds.edit_text) {
            MobclickAgent.onEvent(mContext, "chatEditIconClick");
            voiceIView.setImageResource(DrawableIds.voice_bg_selector);
            voiceHintBtn.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            smileyViewLayout.setVisibility(View.GONE);
            isShowVoice = true;
            EnvironmentUtil.showSoftInput(editText);
        } else if (i == ResourceIds.face_img) {
            MobclickAgent.onEvent(mContext, "chatFaceIconClick");
            voiceIView.setImageResource(DrawableIds.voice_bg_selector);
            voiceHintBtn.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            // The face icon toggles the panel against the keyboard: if the panel is hidden it
            // opens and the keyboard closes, otherwise the keyboard opens and the panel closes.
            if (!smileyViewLayout.isShown()) {
                smileyViewLayout.setVisibility(View.VISIBLE);
                hideSystemSoftInputKeyboard(editText);
            } else {
                EnvironmentUtil.showSoftInput(editText);
                smileyViewLayout.setVisibility(View.GONE);
            }
            isShowVoice = true;
            if (messageContenFragment != null) {
                ListView listView = messageContenFragment.getmListView();
                if (listView != null) {
                    listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                }
            }
        } else if (i == ResourceIds.reply_img) {
            MobclickAgent.onEvent(mContext, "chatQuickReplyIconClick");
            // The array is read from resources once and cached in quickReplyArray for later taps.
            if (quickReplyArray == null) {
                quickReplyArray = getResources().getStringArray(ArrayIds.quick_reply_array);
            }
            ConfirmDialog.newInstance(7, quickReplyArray, new ConfirmDialog.ItemClickListener() {

                @Override
                public void onItemClickListener(int position, String content) {
                    if (messageContenFragment != null) {
                        // A chosen quick reply is sent straight away without going through the
                        // edit box.
                        messageContenFragment.sendMessage(content);
                    }
                }
            }).showDialog(getSupportFragmentManager());
            hideSystemSoftInputKeyboard(editText);
        } else if (i == ResourceIds.send_btn) {
            MobclickAgent.onEvent(mContext, "chatSendIconClick");
            voiceIView.setImageResource(DrawableIds.voice_bg_selector);
            voiceHintBtn.setVisibility(View.GONE);
            if (editText != null) {
                editText.setVisibility(View.VISIBLE);
            }
            // With "sendUnlockMsg" the send button stays visible after sending, in line with the
            // text watcher rule.
            if (!"sendUnlockMsg".equals(from)) {
                sendView.setVisibility(View.GONE);
            }
            // A missing edit box is only logged in debug builds, and the send is dropped.
            if (editText == null) {
                if (Logger.DEBUG)
                    Logger.log("发送输入框mInputEdittext为空了！！！");
                return;
            }
            // Blank or whitespace-only text is not sent and shows a prompt instead. The box is not
            // cleared on this path.
            if (UrlUtils.isBlank(editText.getText().toString())) {
                ToastUtil.showToast("" + getString(StringRes.str_please_enter_the_message_content));
                return;
            }
            if (messageContenFragment != null) {
                // Emoji in the typed text are converted by EmojiParser before the fragment sends
                // it. The edit box is not emptied here; clearEditText is the method that empties
                // it.
                String content = EmojiParser.getInstance().parse(editText.getText().toString());
                messageContenFragment.sendMessage(content);
                EventTracker.logEvent(mContext, "Client_Send_Messages", "Type", "text_real");

                // The conversation partner is recorded as replied-to and a MessageSentEvent is
                // posted only when msgBox carries a user. Image sends below follow the same rule.
                if (msgBox != null && msgBox.getUserBase() != null) {
                    AppPrefs.getInstance().saveRepliedUser(msgBox.getUserBase().getId());
                    EventBus.getDefault().post(new MessageSentEvent());
                }

            }
            isShowVoice = true;
        } else if (i == ResourceIds.ll_reply_ask_contact || i == ResourceIds.reply_ask_contact_tv) {
            BranchEventLogger.getInstance().logEvent("TextReplyIntercept");
            MobclickAgent.onEvent(mContext, "chatReplayAndContactWayClick");
            // Logs the two analytics events and then requests the service configuration with these
            // arguments. The listener reads the VIP flag from the result.
            judgeServiceByType(1, 7, true, new Response.Listener<ServiceConfigResponse>() {
                @Override
                public void onResponse(ServiceConfigResponse entity) {
                    entity.getIsVip();
                }
            });

        } else if (i == ResourceIds.upload_photo_img) {

            // Photo upload needs both storage and camera permission. If either is missing, the
            // dispatcher is asked for the whole set and the tap ends here.
            if (!ToastUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || !ToastUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA)) {
                MessageContentActivityPermissionsDispatcher.needsWithPermissionCheck(this);
                return;
            }
            hideSystemSoftInputKeyboard(editText);
            showInsertSinglePictureDialog(new ImageSelectHelper.ImagePickListener() {
                @Override
                public void onAddImageFinish(String filePath, Bitmap bitmap) {
                    // A blank path means no image was picked, and nothing is sent. The File object
                    // only feeds the debug log line.
                    if (!UrlUtils.isBlank(filePath)) {
                        File f = new File(filePath);
                        if (Logger.DEBUG)
                            Logger.log("Test", "上传图片:" + filePath + ", bitmap " + bitmap + ", exists " + f.exists());
                        if (messageContenFragment != null) {
                            messageContenFragment.sendImageMessage(filePath, true);
                            EventTracker.logEvent(mContext, "Client_Send_Messages", "Type", "picture_real");
                            if (msgBox != null && msgBox.getUserBase() != null) {
                                AppPrefs.getInstance().saveRepliedUser(msgBox.getUserBase().getId());
                                EventBus.getDefault().post(new MessageSentEvent());
                            }
                        }
                    }
                }
            });
        } else if (i == ResourceIds.iv_chat_voice_btn) {

            // The two call buttons differ only in the second argument: 2 for the voice-button
            // container and 1 for the video icon.
            videoChatLaunchApply(mUserBase, 2, 3);
        } else if (i == ResourceIds.img_video_chat) {
            videoChatLaunchApply(mUserBase, 1, 3);
        } else if (i == ResourceIds.translation_im) {
            // Flips the stored translation preference and shows the icon and toast for the new
            // state. showEditText sets the same icon from the preference when the edit area opens.
            if (AppPreferences.getInstance().isTranslation()) {
                AppPreferences.getInstance().setTranslation(false);
                translation_im.setImageResource(DrawableIds.trans_one);
                ToastUtil.showToast(getString(StringRes.str_translate_b));
            } else {
                AppPreferences.getInstance().setTranslation(true);
                translation_im.setImageResource(DrawableIds.trans_two);
                ToastUtil.showToast(getString(StringRes.str_translate_c));
            }
        }
    }

    /**
     * Reads the extras, sets up the call buttons, bell animation and back button, and sets the
     * title. It then picks the direct-chat path or checkUserRelationship. Both paths end in
     * initView, which is needed before the input controls exist.
     */
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(LayoutIds.message_content_layout);
        // Both extras may be absent. Later code null-checks mUserBase and msgBox before using
        // them.
        mUserBase = (UserBase) getIntent().getSerializableExtra("userBase");
        msgBox = (MsgBox) getIntent().getSerializableExtra("msgBox");
        iv_chat_voice_btn = (RelativeLayout) findViewById(ResourceIds.iv_chat_voice_btn);
        mRbMesRipplr = (RippleBackground) findViewById(ResourceIds.rb_mes_ripplr);
        mImgMesCall = (ImageView) findViewById(ResourceIds.img_mes_call);
        img_video_chat = (ImageView) findViewById(ResourceIds.img_video_chat);
        iv_chat_voice_btn.setOnClickListener(this);
        // Both call buttons start hidden and are shown only through showVoiceBtn and showVideoBtn.
        iv_chat_voice_btn.setVisibility(View.GONE);
        img_video_chat.setOnClickListener(this);
        img_video_chat.setVisibility(View.GONE);
        if (mRbMesRipplr != null) {
            mRbMesRipplr.startRippleAnimation();
        }
        // The bell starts ringing one second after creation and repeats without end. onDestroy
        // cancels both the pending start and the running animator.
        mBellHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBellObjectAnimator = EnvironmentUtil.createRingAnimator(mImgMesCall);
                mBellObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                mBellObjectAnimator.start();
            }
        }, 1000);
        fragmentActionBarContainer = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(ResourceIds.message_chat_list_action_bar_fragment);
        if (fragmentActionBarContainer != null) {
            // The back button hides the keyboard and saves the last message of the QA fragment if
            // present, otherwise of the chat fragment, before finishing. onKeyDown does the same
            // save for the hardware Back key.
            fragmentActionBarContainer.setLeftButton(DrawableIds.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "btnBack");
                    EnvironmentUtil.hideSoftInput(editText);
                    if (mMessageQaFragment != null) {
                        mMessageQaFragment.saveLastQaMsg();
                    } else if (messageContenFragment != null) {
                        messageContenFragment.saveLastMsg();
                    }
                    finish();
                }
            });
        }

        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }

        // Falls back to REPLY_TYPE_SHOW_NONE when the launching intent carries no "replyType".
        userInfoBtnType = getIntent().getIntExtra("replyType", REPLY_TYPE_SHOW_NONE);

        // mUid stays null without a user, and every "1".equals(mUid) check is then false.
        if (mUserBase != null) {
            mUid = mUserBase.getId();
        }
        initTitle();
        // Goes straight to the input views for the "1" conversation, for admin messages, and for
        // "receiveNewThing" or "sendUnlockMsg" entries when the stored reply state is 1. Every
        // other entry goes through checkUserRelationship.
        if ("1".equals(mUid)
                || "adminMessage".equals(from)
                || ("receiveNewThing".equals(from) && AppPrefs.getInstance().getReplyState() == 1)
                || ("sendUnlockMsg".equals(from) && AppPrefs.getInstance().getReplyState() == 1)) {
            showLoadingDialog("");
            initView();
            // Within this branch the edit area is opened only for the listed sources or the "1"
            // conversation. An "adminMessage" entry for another user leaves the edit area as
            // initTitle and the layout set it.
            if (editLayout != null
                    && ("recentlyContactActivity".equals(from) || "sendUnlockMsg".equals(from) || "receiveNewThing".equals(from) || "1".equals(mUid))) {
                showEditText();
            }

        } else {
            checkUserRelationship();
        }

    }

    /**
     * Teardown order: stop the bell, hide the keyboard, leave the event bus, then unregister the
     * receiver. Both unregister calls are wrapped so a bus or receiver that was never registered
     * does not crash the destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBellHandler.removeCallbacksAndMessages(null);
        if (mBellObjectAnimator != null) {
            mBellObjectAnimator.cancel();
        }
        hideSystemSoftInputKeyboard(editText);
        try {
            EventBusHelper.getInstance().unregister(this);
        } catch (Exception e) {
        }
        if (isTyping != null) {
            isTyping.throwNpe();
            throw null;
        }
        // The receiver is registered only on the checkUserRelationship path. On the direct path
        // the unregister throws and is caught, and nulling the field prevents a second attempt.
        if (giftReceiver != null) {
            try {
                unregisterReceiver(giftReceiver);
                giftReceiver = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the toast text carried by events posted elsewhere.
     */
    public void onEventMainThread(ToastEvent event) {
        if (event != null) {
            ToastUtil.showToast(event.message);
        }
    }

    /**
     * Error code -99 is broadcast as com.base.RESET_LOGIN with the code and message. Any non-blank
     * message is shown as a toast. The loading dialog is dismissed and the callback detached for
     * every failed path.
     */
    @Override
    public void onFailure(String url, Throwable t, int code, String msg) {
        if (code == -99) {
            Intent intent = new Intent("com.base.RESET_LOGIN");
            intent.putExtra("errorCode", code);
            intent.putExtra("errorMsg", msg);
            BCApplication.getInstance().sendBroadcast(intent);
        }
        if (!UrlUtils.isBlank(msg)) {
            ToastUtil.showToast(msg);
        }
        dismissLoadingDialog();
        // Removing the callback stops RequestManager from reporting this url to the activity
        // again.
        RequestManager.getInstance().removeCallback(this, url);
    }

    /**
     * Back first closes an open smiley panel and consumes the key. Otherwise it saves the last
     * message and lets the default handling close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (smileyViewLayout != null && smileyViewLayout.getVisibility() == View.VISIBLE) {
                smileyViewLayout.setVisibility(View.GONE);
                return true;
            } else {
                if (mMessageQaFragment != null) {
                    mMessageQaFragment.saveLastQaMsg();
                } else if (messageContenFragment != null) {
                    messageContenFragment.saveLastMsg();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set by jumpPageChat and read by other code.
     */
    public boolean onStateChange = false;

    @Override
    public void onLoading(String paramString, long paramLong1, long paramLong2) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        MessageContentActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
                grantResults);
    }

    /**
     * Shows the loading dialog for the relationship, reply-call, follow, unfollow and block
     * requests. Reports start without one, and the relationship request gets none once isSwitch is
     * set.
     */
    @Override
    public void onResponeStart(String paramString) {

        if ("/msg/newUserRelationship".equals(paramString) && !isSwitch) {
            showLoadingDialog("");
        } else if ("/msg/replyCall".equals(paramString)) {
            showLoadingDialog("");
        } else if ("/space/follow".equals(paramString)) {
            showLoadingDialog("");
        } else if ("/space/canFollow".equals(paramString)) {
            showLoadingDialog("");
        } else if ("/space/dragBlackList".equals(paramString)) {
            showLoadingDialog("");
        } else if ("/space/cancelBlackList".equals(paramString)) {
            showLoadingDialog("");
        }
    }

    /**
     * Two separate if-chains test the same path, but the paths never overlap, so at most one
     * branch handles a response. Every branch except report dismisses the loading dialog, and the
     * callback is removed for every path.
     */
    @Override
    public void onSuccess(String paramString, Object response) {

        if ("/msg/newUserRelationship".equals(paramString)) {
            if (response instanceof CheckUserRelationshipResponse) {
                CheckUserRelationshipResponse entity = (CheckUserRelationshipResponse) response;
                initView();

            }
            dismissLoadingDialog();
        } else if ("/msg/replyCall".equals(paramString)) {
            // The cast assumes the reply-call path always carries a ReplyCallResponse. On success,
            // non-blank content is sent through the chat fragment and the bottom area is cleared
            // with showNone.
            ReplyCallResponse entity = (ReplyCallResponse) response;
            if (entity.getIsSucceed() == 1) {
                String mContent = entity.getContent();
                if (!UrlUtils.isBlank(mContent)) {
                    messageContenFragment.sendMessage(mContent, false);
                    showNone();
                }
                int mMsgCode = entity.getMsgCode();
                // A msgCode of 2 opens MsgDialogHelper's dialog, whether or not there was content
                // to send.
                if (mMsgCode == 2) {
                    MsgDialogHelper.getInstance().showDialog(getSupportFragmentManager(), this);
                }
            } else {
                ToastUtil.showToast(entity.getMsg());
            }
            dismissLoadingDialog();
        }
        if ("/space/report".equals(paramString)) {
            if (response instanceof ReportResponse) {
                ReportDialog dialog = new ReportDialog();
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        } else if ("/space/dragBlackList".equals(paramString)) {// 拉黑
            if (response instanceof DragBlackListResponse) {
                DragBlackListResponse entity = (DragBlackListResponse) response;
                // The toast and the stored flag both follow the server result: success sets
                // isBlackList to 1, and failure writes 0 to the saved MsgBox.
                ToastUtil.showToast("" + (entity.getIsSucceed() == 1 ? getString(StringRes.str_shielding_success) : getString(StringRes.str_shielding_fail)));
                if (msgBox != null) {
                    if (entity.getIsSucceed() == 1) {
                        msgBox.setIsBlackList(1);
                    } else {
                        msgBox.setIsBlackList(0);
                    }
                    DBManager.getInstance().saveMsgBox(msgBox);
                }

            }
            dismissLoadingDialog();
        } else if ("/space/cancelBlackList".equals(paramString)) {
            // The mirror of blocking: success clears isBlackList, failure sets it back to 1, and
            // the MsgBox is saved either way. Without a msgBox no toast is shown.
            if (msgBox != null) {
                CancelBlackListResponse entity = (CancelBlackListResponse) response;

                ToastUtil.showToast("" + (entity.getIsSucceed() == 1 ? getString(StringRes.str_shielding_cancle_suc)
                        : getString(StringRes.str_shielding_cancle_fail)));
                if (entity.getIsSucceed() == 1) {
                    msgBox.setIsBlackList(0);
                } else {
                    msgBox.setIsBlackList(1);
                }
                DBManager.getInstance().saveMsgBox(msgBox);
            }
            dismissLoadingDialog();
        } else if ("/space/canFollow".equals(paramString)) {//取关
            // For the canFollow path, only a successful result changes anything: its message is
            // shown and the follow flag is stored as 0.
            if (response != null && response instanceof CanFollowResponse) {
                CanFollowResponse bean = (CanFollowResponse) response;
                if (bean.getIsSucceed() == 1 && msgBox != null) {
                    ToastUtil.showToast(bean.getMsg());
                    if (msgBox != null) {
                        msgBox.setIsFollow(0);
                        DBManager.getInstance().saveMsgBox(msgBox);
                    }
                }
            }
            dismissLoadingDialog();
        } else if ("/space/follow".equals(paramString)) {//关注
            // A successful follow shows a toast and stores the follow flag as 1. Failures change
            // nothing here.
            if (response instanceof FollowResponse) {
                FollowResponse entity = (FollowResponse) response;
                if (entity.getIsSucceed() == 1) {
                    ToastUtil.showToast("" + getString(StringRes.str_focus_on_success));

                    if (msgBox != null) {
                        msgBox.setIsFollow(1);
                        DBManager.getInstance().saveMsgBox(msgBox);
                    }
                }
            }
            dismissLoadingDialog();
        }
        RequestManager.getInstance().removeCallback(this, paramString);
    }

    /**
     * Needs both msgBox and a user. When the stored follow flag is 1 it sends CanFollowRequest,
     * otherwise FollowRequest. onSuccess writes the new flag back to msgBox and the database.
     */
    public void setAttentionRequest() {
        if (msgBox != null && mUserBase != null) {
            if (msgBox.getIsFollow() == 1) {// 取关
                MobclickAgent.onEvent(mContext, "unAttentionOppositeSideClick");
                RequestManager.getInstance().request(new CanFollowRequest(mUserBase.getId()),CanFollowResponse.class, this);
            } else {// 关注
                MobclickAgent.onEvent(mContext, "attentionOppositeSideClick");
                RequestManager.getInstance().request(new FollowRequest(mUserBase.getId()),FollowResponse.class, this);
            }
        }
    }

    /**
     * true replaces the title with the fixed str_the_other_party_is_ing text. false restores the
     * nickname, unless the nickname is blank.
     */
    public void setBarTitle(boolean disconnected) {
        if (mUserBase != null && fragmentActionBarContainer != null) {
            if (disconnected) {
                fragmentActionBarContainer
                        .setTitle(getString(StringRes.str_the_other_party_is_ing));
            } else {
                String name = mUserBase.getNickName();
                if (!UrlUtils.isBlank(name)) {
                    fragmentActionBarContainer.setTitle(name);
                }
            }
        }
    }

    /**
     * Hides the smiley panel only if it is on screen.
     */
    public void setVisible() {
        if (smileyViewLayout != null) {
            if (smileyViewLayout.isShown()) {
                smileyViewLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the reply and edit controls and shows the bottle hint text. A blank bottleMsg keeps
     * whatever text the hint view already has.
     */
    public void showBottleSendHint(String bottleMsg) {
        if (replyBtn != null) {
            replyBtn.setVisibility(View.GONE);
            replyVipIcon.setVisibility(View.GONE);
            // INVISIBLE keeps the reply row's space in the layout, unlike the GONE used by
            // showEditText, showReplyBtn and showWaiting.
            replyBtnLl.setVisibility(View.INVISIBLE);
        }
        if (editLayout != null) {
            editLayout.setVisibility(View.GONE);
        }
        if (smileyViewLayout != null) {
            smileyViewLayout.setVisibility(View.GONE);
        }
        hideSystemSoftInputKeyboard(editText);
        // The hint view is looked up on each call rather than cached.
        TextView bottleSendHintTv = (TextView) findViewById(ResourceIds.bottle_send_hint_tv);
        if (!UrlUtils.isBlank(bottleMsg)) {
            bottleSendHintTv.setText(bottleMsg);
        }
        bottleSendHintTv.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the edit area with the translation icon matching the stored preference, and hides the
     * reply row and the waiting hint. The smiley panel keeps its current visibility.
     */
    public void showEditText() {
        if (replyBtn != null) {
            replyBtn.setVisibility(View.GONE);
            replyVipIcon.setVisibility(View.GONE);
            replyBtnLl.setVisibility(View.GONE);
        }
        if (editLayout != null) {
            // Refreshed here because the preference can change elsewhere between openings.
            if (translation_im != null) {
                if (AppPreferences.getInstance().isTranslation()) {
                    translation_im.setImageResource(DrawableIds.trans_two);
                } else {
                    translation_im.setImageResource(DrawableIds.trans_one);
                }
            }
            editLayout.setVisibility(View.VISIBLE);
        }
        if (tv_waiting_hint != null) {
            tv_waiting_hint.setVisibility(View.GONE);
        }

    }

    /**
     * Hides every bottom control, including the waiting hint. onSuccess calls it after a
     * reply-call content has been sent.
     */
    public void showNone() {
        if (replyBtn != null) {
            replyBtn.setVisibility(View.GONE);
            replyVipIcon.setVisibility(View.GONE);
            replyBtnLl.setVisibility(View.INVISIBLE);
        }
        if (editLayout != null) {
            editLayout.setVisibility(View.GONE);
        }
        if (smileyViewLayout != null) {
            smileyViewLayout.setVisibility(View.GONE);
        }
        if (tv_waiting_hint != null) {
            tv_waiting_hint.setVisibility(View.GONE);
        }
    }

    /**
     * Proceeds with the request straight away without showing any explanation first.
     */
    @Override
    @OnShowRationale({
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void showRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Both arguments are ignored. The reply row replaces the edit area, and the smiley panel and
     * waiting hint are hidden.
     */
    public void showReplyBtn(String nickName, String voiceLength) {
        if (replyBtn != null) {
            replyBtn.setVisibility(View.VISIBLE);
            replyVipIcon.setVisibility(View.GONE);
            replyBtnLl.setVisibility(View.VISIBLE);
        }
        if (editLayout != null) {
            editLayout.setVisibility(View.GONE);
        }
        if (smileyViewLayout != null) {
            smileyViewLayout.setVisibility(View.GONE);
        }
        if (tv_waiting_hint != null) {
            tv_waiting_hint.setVisibility(View.GONE);
        }

    }

    public void showReplyIntroduceSelfBtn() {
        if (replyBtn != null) {
            // Sets the text from a string resource id, so the button keeps that text for later
            // calls of showReplyBtn too.
            replyBtn.setText(StringRes.str_reply_introduce_self);
            replyBtn.setVisibility(View.VISIBLE);
            replyVipIcon.setVisibility(View.GONE);
            replyBtnLl.setVisibility(View.VISIBLE);
        }
        if (editLayout != null) {
            editLayout.setVisibility(View.GONE);
        }
        if (smileyViewLayout != null) {
            smileyViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only the value 1 shows the video icon; any other value hides it.
     */
    public void showVideoBtn(int showGiftBtn) {
        if (img_video_chat != null) {
            if (showGiftBtn == 1) {
                img_video_chat.setVisibility(View.VISIBLE);
            } else
                img_video_chat.setVisibility(View.GONE);
        }
    }

    public void showVoiceBtn(int showGiftBtn) {
        // The voice button is changed only when both it and the ripple view exist. The ripple
        // always follows the button's visibility, and animates only while shown.
        if (iv_chat_voice_btn != null && mRbMesRipplr != null) {
            // As with the video icon, only the value 1 counts as shown.
            if (showGiftBtn == 1) {
                iv_chat_voice_btn.setVisibility(View.VISIBLE);
                mRbMesRipplr.setVisibility(View.VISIBLE);
                mRbMesRipplr.startRippleAnimation();
            } else {
                iv_chat_voice_btn.setVisibility(View.GONE);
                mRbMesRipplr.setVisibility(View.GONE);
                mRbMesRipplr.stopRippleAnimation();
            }
        }
    }

    /**
     * Hides the reply and edit controls and shows only the waiting hint.
     */
    public void showWaiting() {
        if (replyBtn != null) {
            replyBtn.setVisibility(View.GONE);
            replyVipIcon.setVisibility(View.GONE);
            replyBtnLl.setVisibility(View.GONE);
        }
        if (editLayout != null) {
            editLayout.setVisibility(View.GONE);
        }
        if (smileyViewLayout != null) {
            smileyViewLayout.setVisibility(View.GONE);
        }
        if (tv_waiting_hint != null) {
            tv_waiting_hint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns off the list's auto-scroll before closing the keyboard, so the list stays where the
     * user left it instead of jumping to the bottom. The paths that open the keyboard or the
     * smiley panel switch ALWAYS_SCROLL back on.
     */
    private void hideSystemSoftInputKeyboard(EditText mInputEdittext) {
        if (messageContenFragment != null) {
            ListView listView = messageContenFragment.getmListView();
            if (listView != null) {
                listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
            }
        }
        EnvironmentUtil.hideSoftInput(mInputEdittext);
    }

    /**
     * Receives a finished recording. It closes the dialog if asked, sends the file with its
     * duration through the chat fragment and logs a voice send.
     */
    public void onEventMainThread(VoiceMessageEvent event) {
        if (event != null) {
            // voiceDialog exists at this point because it is created on the first touch of the
            // hold-to-talk button that starts a recording.
            if (event.closeDialog) {
                voiceDialog.dismiss();
            }
            File file = new File(event.filePath);
            if (messageContenFragment != null) {
                messageContenFragment.sendVoiceMessage(file, event.duration);
                EventTracker.logEvent(mContext, "Client_Send_Messages", "Type", "voice_real");
                UserBase user = BCApplication.getInstance().getCurrentUser();
                if (user != null) {
                    ReplyCfg entity = EnvironmentUtil.getReplyCfg();
                    if (entity != null) {
                        // This analytics event uses the same gender and reply-config test as the
                        // one logged when recording starts, so the two counts can be compared.
                        if (user.getGender() == 1 && TextUtils.isEmpty(entity.getVoiceUrl()) && entity.getSendMessageVoice() == 1)
                            MobclickAgent.onEvent(mContext, "writtenLetterSuccess");
                    }
                }
            }
        }
    }

    public void onEventMainThread(MessageSendEvent event) {
        if (event != null) {
            event.getMessage();
        }
    }

    /**
     * Events with isHide false are ignored, and nothing happens before the edit box is bound.
     */
    public void onEventMainThread(HideKeyboardEvent event) {
        if (event != null && event.isHide()) {
            if (editText != null) {
                hideSystemSoftInputKeyboard(editText);
            }
        }
    }

    /**
     * A logout closes this screen without saving the last message.
     */
    public void onEventMainThread(LogoutEvent event) {
        finish();
    }

    /**
     * The body is empty, so a granted permission only unlocks the next tap on the voice or photo
     * icon.
     */
    @Override
    @NeedsPermission({
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void needs() {
    }

    /**
     * Does nothing, so once a permission is permanently denied the taps that need it simply
     * return.
     */
    @Override
    @OnNeverAskAgain({
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void neverAskAgain() {
    }
}
