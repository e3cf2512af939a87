/*
 * Tests the simulated incoming call that the server pushes from one user to another. ringing()
 * creates both users, gives the caller a video, launches into Home, and queues the push. It then
 * returns the call screen after checking that it shows the caller's nickname. Hang-ups are counted
 * from the server store, for this pair only. The three tests cover answering, hanging up, and
 * letting the call time out.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.model.response.UserReturnResponse;
import com.app.talkchat.InviteTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The simulated incoming video call the server pushes (chat msgType 32). */
public class TeaserCallTest extends AppTest {

    /**
     * b is the caller and a the receiver. ringing() fills both, and hangUps() uses them.
     */
    private UserReturnResponse b;
    private UserReturnResponse a;

    private CallChatActivity ringing() {
        b = signUp(1, 22);
        // a signs up last, so the launch that follows runs as a.
        a = signUp(0, 30);
        // The caller needs a video on the server for the pushed call. The bytes are passed as
        // given.
        server.setUserVideo(id(b), new byte[]{0, 0, 0, 24}, null);
        next(launch(), HomeActivity.class);
        // The push goes from b to a with chat msgType 32.
        server.queueServerPush(id(b), id(a), 1, 32);
        CallChatActivity call = InviteTest.pushed(CallChatActivity.class);
        assertEquals(b.getUser().getNickName(), ((TextView) call.findViewById(ResourceIds.nick_name)).getText().toString());
        return call;
    }

    private int hangUps() {
        synchronized (server.store()) {
            // Counts only hang-ups whose first element is a's id and second is b's. Records for
            // other pairs are ignored.
            return (int) server.store().teaserHangUps.stream().filter(h -> h[0].equals(id(a)) && id(b).equals(h[1])).count();
        }
    }

    @Test
    public void answeringOpensTheVipPage() {
        CallChatActivity call = ringing();
        click(call, ResourceIds.tv_listen);
        next(call, BuyServiceActivity.class);
        // Answering leads to the VIP page and records no hang-up.
        assertEquals(0, hangUps());
    }

    @Test
    public void hangingUpTellsTheServerAndBroadcasts() {
        CallChatActivity call = ringing();
        click(call, ResourceIds.tv_hangup);
        await("the hang-up stored", () -> hangUps() == 1);
        assertTrue(call.isFinishing());
        // The hang-up also sends a broadcast with the "com.base.CANCEL_VIDEO_MSG" action.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.base.CANCEL_VIDEO_MSG".equals(i.getAction())));
    }

    @Test
    public void anUnansweredCallTimesOutAndHangsUp() {
        CallChatActivity call = ringing();
        // Advances 46 seconds of main-looper time. The test expects the unanswered call to time
        // out and hang up within that span.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        await("the hang-up stored", () -> hangUps() == 1);
        assertTrue(call.isFinishing());
    }
}
