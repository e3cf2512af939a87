/*
 * Checks incoming call invitations on the callee's side, where the app's user `a` is on Home and
 * `b` is the VIP caller. `users` sets both accounts up and opens Home; `pushed` waits for a push
 * and starts the screen it opened. `invited` makes `b` call `a` and returns the ringing screen.
 * Tests then accept, refuse, let it time out or have the caller cancel, and read the call's state
 * on the server through `call()`. The strategy tests queue a server push of type 6 instead and act
 * on VoiceStrategyInviteActivity.
 */
package com.app.talkchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.model.response.UserReturnResponse;
import com.app.push.PushTest;
import com.app.ui.activity.BuyServiceActivity;
import com.app.ui.activity.HomeActivity;

import backend.Store;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Incoming call invitations (from a caller, or the server's strategy invite). */
public class InviteTest extends AppTest {

    /**
     * `b` is the first sign-up's reply and the caller side; `a` is the second and the app's user.
     */
    private UserReturnResponse b;
    private UserReturnResponse a;

    /** A is in the app on Home; B (a VIP with diamonds) is the other side. */
    private void users(boolean aVip) {
        b = signUp(1, 22);
        a = signUp(0, 30);
        server.setVip(id(b), true);
        server.addDiamonds(id(b), 1000);
        server.setVip(id(a), aVip);
        server.addDiamonds(id(a), aVip ? 1000 : 0);
        // what the app knows of its user after paying (the sign-up reply said not VIP)
        com.app.BCApplication.getInstance().getCurrentUser().setIsVipUser(aVip ? 1 : 0);
        // Permissions are granted up front so that accepting goes on to a call screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        next(launch(), HomeActivity.class);
    }

    /** Waits for the push that the server sends the app's user and starts the screen it opens. */
    public static <T extends Activity> T pushed(Class<T> screen) {
        // Any push ends the wait; the loop then skips started activities with no component or of
        // another class until the requested one.
        PushTest.received("");
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName())));
        assertTrue(screen.getSimpleName() + " started", intent != null);
        // Starts the found intent as a real activity and casts it to the requested type.
        return screen.cast(start(intent));
    }

    private VideoInvitationActivity invited() {
        // `b` calls `a` over the server; its push must open the invitation showing `b`'s nickname.
        asUser(b, "/msg/sendVideoChat", "receiUserId", id(a), "type", "2", "authVoiceFlag", "2");
        VideoInvitationActivity ring = pushed(VideoInvitationActivity.class);
        assertEquals(b.getUser().getNickName(), ((TextView) ring.findViewById(ResourceIds.tv_video_name)).getText().toString());
        return ring;
    }

    /**
     * First call record whose callee is `a`, read under the store's lock; null if none.
     */
    private Store.Call call() {
        synchronized (server.store()) {
            return server.store().calls.values().stream().filter(c -> c.calleeId.equals(id(a))).findFirst().orElse(null);
        }
    }

    @Test
    public void acceptingTheCallOpensTheCallScreen() {
        users(true);
        VideoInvitationActivity ring = invited();
        click(ring, ResourceIds.tv_video_listen);
        VoiceChatActivity talk = next(ring, VoiceChatActivity.class);
        assertEquals("accepted", call().state);
        click(talk, ResourceIds.iv_video_cancel);
        // The hang-up reaches the server after the click, so the ended state is awaited.
        await("the call ended", () -> "ended".equals(call().state));
    }

    /** The man pays for the call: unpaid, answering a woman's call takes him to the VIP page and it rings on. */
    @Test
    public void anUnpaidManAnsweringMeetsTheVipWall() {
        users(false);
        VideoInvitationActivity ring = invited();
        // For an unpaid user the price row is hidden.
        assertEquals(View.GONE, ring.findViewById(ResourceIds.invitation_chart_price_ll).getVisibility());
        click(ring, ResourceIds.tv_video_listen);
        next(ring, BuyServiceActivity.class);
        // The call stays ringing and the invitation stays open while he is on the purchase page.
        assertEquals("ringing", call().state);
        assertFalse(ring.isFinishing());
    }

    @Test
    public void aVipSeesThePriceAndRefusing() {
        users(true);
        VideoInvitationActivity ring = invited();
        assertEquals(View.VISIBLE, ring.findViewById(ResourceIds.invitation_chart_price_ll).getVisibility());
        click(ring, ResourceIds.tv_video_refuse);
        await("the invitation closed", ring::isFinishing);
        assertEquals("refused", call().state);
        // Refusing makes the server queue pushType 4 for `b` as the first of its pushes.
        assertTrue(server.takePushes(id(b)).get(0).contains("\"pushType\":4"));
    }

    @Test
    public void theCallerCancellingClosesTheInvitation() {
        users(false);
        VideoInvitationActivity ring = invited();
        asUser(b, "/msg/cancelVideoChat", "channelId", call().channelId);
        // The caller's cancel arrives as a pushType 2 push, which must close the invitation.
        PushTest.received("\"pushType\":2");
        await("the invitation closed", ring::isFinishing);
    }

    @Test
    public void anUnansweredInvitationTimesOut() {
        users(false);
        VideoInvitationActivity ring = invited();
        // 61 seconds of main-looper time, just past 60, close an unanswered invitation.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(ring.isFinishing());
    }

    @Test
    public void strategyInviteAcceptedPlacesACall() {
        users(true);
        // Type 6 is the push type that opens the strategy invite in the push routing tests.
        server.queueServerPush(id(b), id(a), 6, 0);
        VoiceStrategyInviteActivity invite = pushed(VoiceStrategyInviteActivity.class);
        click(invite, ResourceIds.tv_voice_strategy_listen);
        next(invite, VoiceChatActivity.class);
        synchronized (server.store()) {
            // Accepting the strategy invite places a new call with `a` as the caller and `b` as
            // the callee.
            assertTrue(server.store().calls.values().stream().anyMatch(c -> c.callerId.equals(id(a)) && c.calleeId.equals(id(b))));
        }
    }

    @Test
    public void strategyInviteRefusedCloses() {
        users(false);
        server.queueServerPush(id(b), id(a), 6, 0);
        VoiceStrategyInviteActivity invite = pushed(VoiceStrategyInviteActivity.class);
        click(invite, ResourceIds.tv_voice_strategy_refuse);
        // Refusing closes the invite at once, so no wait is needed.
        assertTrue(invite.isFinishing());
    }

    @Test
    public void strategyInviteUnansweredCloses() {
        users(false);
        server.queueServerPush(id(b), id(a), 6, 0);
        VoiceStrategyInviteActivity ignored = pushed(VoiceStrategyInviteActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(ignored.isFinishing());
    }
}
