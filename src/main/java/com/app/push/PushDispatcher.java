/*
 * Routes raw push payloads to screens, broadcasts and event-bus posts. handleRawMessage parses the
 * JSON into a Push with Gson and drops it when a logged-in user's id differs from the receiver id.
 * It then branches on appPushType: chat pushes go to dispatchChatPush, video signalling goes to
 * dispatchVideoPush, type 6 becomes a voice invite, and a set of other types go straight onto the
 * event bus as PushEvent. Incoming-call screens are gated by isInCall, which reads the top
 * activity and two application flags. Video signals other than invitations are gated by
 * isCurrentChannel against the application's current channel id.
 */
package com.app.push;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.app.BCApplication;
import com.app.event.FaceBookBindEvent;
import com.app.event.PushEvent;
import com.app.event.PushEvent2;
import com.app.event.RefreshEvent3;
import com.app.model.Push;
import com.app.model.PushMsg;
import com.app.model.UserBase;
import com.app.model.VideoChatPushMsg;
import com.app.model.db.DBHeadMenu;
import com.app.talkchat.VideoChatActivity;
import com.app.talkchat.VideoInvitationActivity;
import com.app.talkchat.VoiceChatActivity;
import com.app.talkchat.VoiceStrategyInviteActivity;
import com.app.third.fackbook.FaceBookEventUtil;
import com.app.ui.activity.CallChatActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.WindowActivity;
import com.app.ui.activity.WindowTopActivity;
import com.app.util.EnvironmentUtil;
import com.app.util.EventBusHelper;
import com.app.util.PushAlertUtil;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.text.UrlUtils;
import com.google.gson.Gson;

public class PushDispatcher {
    /**
     * Created lazily by getInstance. The class keeps no other fields, so every call works from its
     * arguments and application-wide state.
     */
    private static PushDispatcher instance = null;

    /**
     * Synchronized so that two concurrent first calls cannot create two instances.
     */
    public static synchronized PushDispatcher getInstance() {
        if (instance == null) {
            instance = new PushDispatcher();
        }
        return instance;
    }

    /**
     * Handles appPushType 1. msgType 32 opens CallChatActivity and msgType 33 opens a voice invite
     * of type 1, each only when a sender is present and no call is active. Every other msgType
     * becomes a chat notice: a PushEvent2 with 1, a header-menu entry, a notification and
     * alert(1).
     */
    private void dispatchChatPush(Context context, Push push) {
        if (push == null) {
            return;
        }
        // Runs before the type check, so the screen wakes even when the push is then dropped for
        // an active call.
        wakeScreen(context);
        UserBase base = null;
        int msgType = push.getMsgType();
        if (msgType == 32) {
            base = push.getSendUser();
            if (base != null) {
                // 通话中不打扰
                if (isInCall())
                    return;

                // Android requires NEW_TASK when an activity is started from a context that is not
                // an activity, such as a service or receiver.
                Intent inIntent = new Intent(context, CallChatActivity.class);
                inIntent.putExtra("userBase", base);
                inIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(inIntent);
                // Call-type pushes use alert(2); plain chat messages use alert(1) below.
                PushAlertUtil.getInstance().alert(2);
            }
        } else if (msgType == 33) {
            base = push.getSendUser();
            if (base != null) {
                // Returning here also skips alert(2); startVoiceInvite's own in-call check would
                // skip only the screen.
                if (isInCall())
                    return;
                startVoiceInvite(context, 1, base);
                PushAlertUtil.getInstance().alert(2);
            }
        } else {
            EventBusHelper.getInstance().post(new PushEvent2(push, 1));
            // The header strip's notice: the admin's (user "1") message is type 5, any other type 1.
            PushMsg pushMsg = new PushMsg();
            pushMsg.setType("1".equals(push.getSendUserId()) ? PushMsg.PUSH_MESSAGE_TYPE_NOTICE : PushMsg.PUSH_MSG_TYPE_PIVATE_CHAT);
            pushMsg.setText(push.getPushContent());
            pushMsg.setUserBase(push.getSendUser());
            // Saved before the notification, so the header strip holds the message even when no
            // window is shown below.
            DBHeadMenu.Tool.save(pushMsg);
            showNotification(context, push);
            PushAlertUtil.getInstance().alert(1);
        }
    }

    /**
     * Entry point for a pass-through message. Blank text or a null context ends it at once. Any
     * exception thrown while parsing or dispatching is caught and logged, including malformed JSON
     * or non-numeric content for types 17 and 18, so nothing reaches the caller.
     */
    public void handleRawMessage(Context context, String rawMessage) {
        if (UrlUtils.isBlank(rawMessage)) {
            return;
        }
        if (context == null) {
            return;
        }
        Logger.logTagged("PushSDK", "透传消息-> " + rawMessage);
        try {
            Gson gson = new Gson();
            Push push = gson.fromJson(rawMessage, Push.class);
            // Gson yields null when the text holds no JSON value.
            if (push == null) {
                return;
            }
            String receiUserId = push.getReceiUserId();
            UserBase userBase = BCApplication.getInstance().getCurrentUser();
            // With no logged-in user, every message passes. With one, a receiver id that is null
            // or different drops the push, e.g. user "7" receiving a push for "9". A null user id
            // throws, and the catch below handles it.
            if (userBase != null && (!userBase.getId().equals(receiUserId))) {
                Logger.logTagged("PushSDK", "不是我的信，则拦截阻断:" + receiUserId);
                return;
            }

            int appPushType = push.getAppPushType();
            Logger.logMessage("PushSDK类型===" + appPushType);
            // Types not listed in this chain, e.g. 3, 5, 9 or 10, fall through and are only logged
            // above.
            if (appPushType == 1) {
                dispatchChatPush(context, push);
            } else if (appPushType == 2) {
                dispatchVideoPush(context, push);
            } else if (appPushType == 6) {
                UserBase base = push.getSendUser();
                if (base != null) {
                    // Type 6 is an invite of type 2, with no wake-up or alert, unlike chat msgType
                    // 33.
                    startVoiceInvite(context, 2, base);
                }
            } else if (appPushType == 4 ||
                    appPushType == 7 ||
                    appPushType == 8
                    || appPushType == 11
                    || appPushType == 12
                    || appPushType == 13
                    || appPushType == 14
                    || appPushType == 15
                    || appPushType == 16) {
                // These types get no handling here; PushEvent subscribers receive the whole Push.
                postPushEvent(push);
            } else if (appPushType == 17) {
                // Only type 17 calls FaceBookEventUtil before posting its refresh event.
                FaceBookEventUtil.getInstance().logDokyPay_successEvent();
                EventBusHelper.getInstance().post(new RefreshEvent3(17));
                // The refresh event is already posted when parseInt runs, so content that is not a
                // number loses only the bind event. "1" adds a FaceBookBindEvent; any other number
                // adds nothing.
                if (Integer.parseInt(push.getPushContent()) == 1) {
                    EventBusHelper.getInstance().post(new FaceBookBindEvent(17));
                }
            } else if (appPushType == 18) {
                EventBusHelper.getInstance().post(new RefreshEvent3(18));
                if (Integer.parseInt(push.getPushContent()) == 1) {
                    EventBusHelper.getInstance().post(new FaceBookBindEvent(18));
                }
            }
        } catch (Exception ex) {
            Logger.logTagged("PushSDK", "消息提醒Exception:" + ex.toString());
        }
    }

    /**
     * Shows a chat message to the user. Once a sender exists, the broadcast always goes out. A
     * locked screen then gets WindowActivity. An unlocked screen gets the top window when
     * ToastUtil.isForeground() reports false, and otherwise only when vibrationFlag is 1.
     */
    private void showNotification(Context context, Push push) {
        UserBase base = push.getSendUser();
        // Without a sender there is no name or user to pass on, so nothing is shown.
        if (base == null) {
            return;
        }

        String userName = base.getNickName();
        String content = push.getPushContent();

        Intent intent = new Intent("com.beyond.windowInfo");
        intent.putExtra("text", userName);
        intent.putExtra("content", content);

        Bundle bundle = new Bundle();
        bundle.putSerializable("userBase", base);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);

        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Either keyguard check counts as locked.
        if (km.isKeyguardLocked() || km.inKeyguardRestrictedInputMode()) {
            // 锁屏
            Logger.logTagged("PushSDK", "锁屏消息提醒:" + userName);
            Intent lockIntent = new Intent(context, WindowActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.putExtra("text", userName);

            Bundle lockBundle = new Bundle();
            lockBundle.putSerializable("userBase", base);
            lockBundle.putString("content", content);
            lockIntent.putExtras(lockBundle);
            context.startActivity(lockIntent);
        } else {
            if (ToastUtil.isForeground()) {
                Logger.logTagged("PushSDK", "前台，未锁屏消息1111");
                if (push.getVibrationFlag() == 1) {
                    showTopWindow(context, base, content);
                }
            } else {
                Logger.logTagged("PushSDK", "后台，未锁屏消息2222");
                showTopWindow(context, base, content);
            }
        }
    }

    private void postPushEvent(Push push) {
        if (push != null) {
            PushEvent pushEvent = new PushEvent(push);
            EventBusHelper.getInstance().post(pushEvent);
        }
    }

    /**
     * Only pushType 1 is handled without a channel check. Types 2, 3, 4 and 6 are ignored unless the
     * channel id matches the current one. alert(2) fires for any non-null message that does not
     * return early, including unhandled types.
     */
    private void dispatchVideoPush(Context context, Push push) {
        // A video push without a videoMsg does nothing, not even the alert.
        VideoChatPushMsg videoMsg = push.getVideoMsg();
        if (videoMsg != null) {
            int pushType = videoMsg.getPushType();
            // Invitations open VideoInvitationActivity with the whole message; a missing sender
            // skips both the screen and the wake-up.
            if (pushType == 1) {
                // 来电邀请
                if (isInCall()) {
                    return;
                }
                if (videoMsg.getSendUser() != null) {
                    Intent inIntent = new Intent(context, VideoInvitationActivity.class);
                    inIntent.putExtra("videoChatPushMsg", videoMsg);
                    inIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(inIntent);
                    // Unlike chat pushes, the screen wakes only after the invitation activity is
                    // started.
                    wakeScreen(context);
                }
            } else if (pushType == 2) {
                // 取消链接
                if (!isCurrentChannel(videoMsg))
                    return;
                Intent cancelIntent = new Intent("com.look.VIDEO_CANCEL");
                context.sendBroadcast(cancelIntent);
            } else if (pushType == 3) {
                // the other side answered: the caller's screen stops ringing
                if (!isCurrentChannel(videoMsg))
                    return;
                context.sendBroadcast(new Intent("com.look.VIDEO_ACCEPT"));
            } else if (pushType == 4) {
                // 拒绝链接
                if (!isCurrentChannel(videoMsg))
                    return;
                Intent refuseIntent = new Intent("com.look.VIDEO_REFUSE");
                context.sendBroadcast(refuseIntent);
            } else if (pushType == 6) {
                // 强制挂断
                if (!isCurrentChannel(videoMsg))
                    return;
                Logger.logTagged("PushSDK", "收到个推通知_强制结束(挂断)");
                Intent endIntent = new Intent("com.look.FORCE_END");
                context.sendBroadcast(endIntent);
            }
            PushAlertUtil.getInstance().alert(2);
        }
    }

    /**
     * inviteType is 1 from chat msgType 33 and 2 from appPushType 6. The in-call check keeps a
     * second call screen from opening over an active one.
     */
    private void startVoiceInvite(Context context, int inviteType, UserBase base) {
        if (isInCall()) {
            return;
        }
        Intent inIntent = new Intent(context, VoiceStrategyInviteActivity.class);
        inIntent.putExtra("voiceStrategyUser", base);
        inIntent.putExtra("inviteType", inviteType);
        inIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(inIntent);
    }

    /**
     * Opens the top window unless one of seven activities is on top. WindowTopActivity itself is
     * among them, so windows do not stack, and open chat or call screens are left alone.
     */
    private void showTopWindow(Context context, UserBase userBase, String content) {
        // 相关页面在前台时不弹窗
        if (EnvironmentUtil.isActivityTop(WindowTopActivity.class)
                || EnvironmentUtil.isActivityTop(MessageContentActivity.class)
                || EnvironmentUtil.isActivityTop(CallChatActivity.class)
                || EnvironmentUtil.isActivityTop(VideoInvitationActivity.class)
                || EnvironmentUtil.isActivityTop(VoiceChatActivity.class)
                || EnvironmentUtil.isActivityTop(VideoChatActivity.class)
                || EnvironmentUtil.isActivityTop(VoiceStrategyInviteActivity.class)) {
            return;
        }
        Intent intent = new Intent(context, WindowTopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        bundle.putSerializable("userBase", userBase);
        bundle.putString("content", content);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire. The lock is released at once, so none
     * is held afterwards.
     */
    private void wakeScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        wl.acquire();   //点亮屏幕
        wl.release();   //任务结束后释放
    }

    /*
     * 是否在通话中
     */
    public boolean isInCall() {
        // Any call-related screen on top, or either application flag equal to 1, counts as in a
        // call. The checks run in this order, and the first hit is logged.
        if (EnvironmentUtil.isActivityTop(VideoInvitationActivity.class)
                || EnvironmentUtil.isActivityTop(VideoChatActivity.class)
                || EnvironmentUtil.isActivityTop(VoiceChatActivity.class)
                || EnvironmentUtil.isActivityTop(VoiceStrategyInviteActivity.class)
                || EnvironmentUtil.isActivityTop(CallChatActivity.class)) {
            Logger.logTagged("PushSDK", "isVoiceChating---isActivityTop");
            return true;
        } else if (BCApplication.getInstance().getVoiceChattingFlag() == 1) {
            Logger.logTagged("PushSDK", "isVoiceChating---voiceChatingFlag==1");
            return true;
        } else if (BCApplication.getInstance().getVoiceInvitingFlag() == 1) {
            Logger.logTagged("PushSDK", "isVoiceChating---VoiceInvitaingFlag==1");
            return true;
        }
        return false;
    }

    /**
     * A blank channel id never matches, and a null current channel id fails equals. So with no
     * active channel, every signal of types 2, 3, 4 and 6 is ignored.
     */
    private boolean isCurrentChannel(VideoChatPushMsg videoMsg) {
        if (videoMsg != null) {
            String chanelId = videoMsg.getChannelId();
            String currentChannelId = BCApplication.getInstance().getCurrentChannelId();
            if (!UrlUtils.isBlank(chanelId) && chanelId.equals(currentChannelId)) {
                return true;
            }
        }
        return false;
    }

}
