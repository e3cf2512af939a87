/*
 * Drives an outgoing call from the chat screen: `chatWithB` signs up two users, sets the caller's
 * VIP status, diamonds and permissions, and opens the chat; `call()` reads the server's record of
 * the call. Each test clicks a call button and checks which screen opens: the call screen, the VIP
 * purchase page, the diamond page or a permission request. It also checks the call's state on the
 * server after the other side's action, a push, or a timeout.
 */
package com.app.talkchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.model.response.UserReturnResponse;
import com.app.push.PushTest;
import com.app.ui.activity.BuyServiceActivity;
import com.app.ui.activity.ChatTest;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.MyDiamondActivity;

import backend.Store;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Placing a call from the chat, its walls and the in-call screen. */
public class CallTest extends AppTest {

    /**
     * Set by `chatWithB`: `b` is the first sign-up's reply, `a` the second, which is the user the
     * app stays logged in as.
     */
    private UserReturnResponse b;
    private UserReturnResponse a;

    /** A man (the app) with a message from a woman, so that her chat opens from his message box. */
    private MessageContentActivity chatWithB(boolean vip, int diamonds, boolean permissions) {
        b = signUp(1, 22);
        a = signUp(0, 30);
        server.setVip(id(a), vip);
        server.addDiamonds(id(a), diamonds);
        if (permissions) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        // The message from `b` gives the app's user a chat with `b` that `openChat` can reach.
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "call me");
        return ChatTest.openChat(b);
    }

    /**
     * First call record whose caller is `a`, read under the store's lock; null when none was
     * placed, which the wall tests rely on.
     */
    private Store.Call call() {
        synchronized (server.store()) {
            for (Store.Call c : server.store().calls.values()) {
                if (c.callerId.equals(id(a))) {
                    return c;
                }
            }
            return null;
        }
    }

    /** The caller's screen rings until the accept push, then counts the talk time from there. */
    @Test
    public void vipWithDiamondsCallsTalksAndHangsUp() {
        MessageContentActivity chat = chatWithB(true, 1000, true);
        click(chat, ResourceIds.img_video_chat);
        VideoChatActivity screen = next(chat, VideoChatActivity.class);
        assertEquals(b.getUser().getNickName(), ((TextView) screen.findViewById(ResourceIds.tv_video_nick_name)).getText().toString());
        assertEquals("ringing", call().state);
        TextView time = screen.findViewById(ResourceIds.tv_video_time);
        // Five seconds of main-looper time pass with no answer, and the timer still shows the
        // ringing text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(screen.getString(com.app.R.string.str_call_ringing), time.getText().toString());
        // `b` accepts on the server, which pushes pushType 3 to the app; the screen then restarts
        // its timer at 00:00.
        asUser(b, "/msg/acceptVideoChat", "channelId", call().channelId);
        PushTest.received("\"pushType\":3");
        assertEquals("00:00", time.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three more seconds give a value from 00:01 to 00:09.
        assertTrue(time.getText().toString().matches("00:0[1-9]"));
        click(screen, ResourceIds.iv_video_cancel);
        await("the call ended", () -> screen.isFinishing());
        assertEquals("ended", call().state);
        // A talk of a few seconds is recorded by the server as one minute.
        assertEquals(1, call().talkMinutes);
    }

    @Test
    public void nonVipMeetsTheVipWall() {
        MessageContentActivity chat = chatWithB(false, 1000, true);
        click(chat, ResourceIds.iv_chat_voice_btn);
        // Without VIP the voice button leads to the purchase page, and no call is created.
        next(chat, BuyServiceActivity.class);
        assertEquals(null, call());
    }

    @Test
    public void vipWithoutDiamondsMeetsTheDiamondWall() {
        MessageContentActivity chat = chatWithB(true, 0, true);
        click(chat, ResourceIds.img_video_chat);
        next(chat, MyDiamondActivity.class);
        assertEquals(null, call());
    }

    @Test
    public void withoutCameraTheServerAsksForThePermissionsAgain() {
        MessageContentActivity chat = chatWithB(true, 1000, false);
        click(chat, ResourceIds.img_video_chat);
        await("the permission request", () -> shadowOf(chat).getLastRequestedPermission() != null);
        // Without the camera permission the screen requests permissions again, and no call is
        // created.
        assertTrue(java.util.Arrays.asList(shadowOf(chat).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        assertEquals(null, call());
    }

    @Test
    public void theCallEndsWhenTheOtherSideRefuses() {
        MessageContentActivity chat = chatWithB(true, 1000, true);
        click(chat, ResourceIds.iv_chat_voice_btn);
        VoiceChatActivity screen = next(chat, VoiceChatActivity.class);
        // `b` refuses on the server; the pushType 4 push must close the screen and the call is
        // marked refused.
        asUser(b, "/msg/refuseVideoChat", "channelId", call().channelId);
        PushTest.received("\"pushType\":4");
        await("the screen closed", () -> screen.isFinishing());
        assertEquals("refused", call().state);
    }

    /** Nobody answers: the server ends the call after its timeout, both sides hear it and the pair is free again. */
    @Test
    public void anUnansweredCallEndsOnBothSidesAndFreesThePair() {
        // A timeout of 1 ends the call quickly; finally sets it back to 60 for the other tests.
        server.setCallTimeout(1);
        try {
            MessageContentActivity chat = chatWithB(true, 1000, true);
            click(chat, ResourceIds.iv_chat_voice_btn);
            VoiceChatActivity screen = next(chat, VoiceChatActivity.class);
            PushTest.received("\"pushType\":6");
            await("the screen closed", screen::isFinishing);
            assertEquals("unanswered", call().state);
            // `b` was also told (pushType 2), and can place a new call to `a` with respCode 1,
            // showing the pair is no longer busy.
            assertTrue(server.takePushes(id(b)).stream().anyMatch(p -> p.contains("\"pushType\":2")));
            assertTrue(asUser(b, "/msg/sendVideoChat", "receiUserId", id(a), "type", "2").contains("\"respCode\":1"));
        } finally {
            server.setCallTimeout(60);
        }
    }

    /** The caller's screen gives up after the timeout the server's reply gave (VideoConfig), cancelling the call. */
    @Test
    public void theCallerGivesUpAfterTheTimeout() {
        // With a server timeout of 30, idling 30 seconds of main-looper time lets the screen's own
        // give-up timer fire, and the server then marks the call cancelled.
        server.setCallTimeout(30);
        try {
            MessageContentActivity chat = chatWithB(true, 1000, true);
            click(chat, ResourceIds.iv_chat_voice_btn);
            VoiceChatActivity screen = next(chat, VoiceChatActivity.class);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            await("the screen closed", screen::isFinishing);
            assertEquals("cancelled", call().state);
        } finally {
            server.setCallTimeout(60);
        }
    }
}
