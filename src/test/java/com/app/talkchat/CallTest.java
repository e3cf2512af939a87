package com.app.talkchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.model.response.UserReturnResponse;
import com.app.ui.activity.BuyServiceActivity;
import com.app.ui.activity.ChatTest;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.MyDiamondActivity;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J22: placing a call from the chat, its walls and the in-call screen. */
public class CallTest extends AppTest {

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
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "call me");
        return ChatTest.openChat(b);
    }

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

    @Test
    public void vipWithDiamondsCallsTalksAndHangsUp() {
        MessageContentActivity chat = chatWithB(true, 1000, true);
        click(chat, ResourceIds.img_video_chat);
        VideoChatActivity screen = next(chat, VideoChatActivity.class);
        assertEquals(b.getUser().getNickName(), ((TextView) screen.findViewById(ResourceIds.tv_video_nick_name)).getText().toString());
        assertEquals("ringing", call().state);
        asUser(b, "/msg/acceptVideoChat", "channelId", call().channelId);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("00:03", ((TextView) screen.findViewById(ResourceIds.tv_video_time)).getText().toString());
        click(screen, ResourceIds.iv_video_cancel);
        await("the call ended", () -> screen.isFinishing());
        assertEquals("ended", call().state);
        assertEquals(1, call().talkMinutes);
    }

    @Test
    public void nonVipMeetsTheVipWall() {
        MessageContentActivity chat = chatWithB(false, 1000, true);
        click(chat, ResourceIds.iv_chat_voice_btn);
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
        assertTrue(java.util.Arrays.asList(shadowOf(chat).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        assertEquals(null, call());
    }

    @Test
    public void theCallEndsWhenTheOtherSideRefuses() {
        MessageContentActivity chat = chatWithB(true, 1000, true);
        click(chat, ResourceIds.iv_chat_voice_btn);
        VoiceChatActivity screen = next(chat, VoiceChatActivity.class);
        asUser(b, "/msg/refuseVideoChat", "channelId", call().channelId);
        for (String push : server.takePushes(id(a))) {
            com.app.push.PushDispatcher.getInstance().handleRawMessage(RuntimeEnvironment.getApplication(), push);
        }
        await("the screen closed", () -> screen.isFinishing());
        assertEquals("refused", call().state);
    }
}
