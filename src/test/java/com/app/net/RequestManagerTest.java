/*
 * Drives RequestManager through real HTTP and checks what comes back: the server path each reply
 * class selects, the stored login token, the error broadcasts sent for failure codes, cancelling a
 * callback, and a binary upload. Most tests send through `call`, which blocks until the `Reply`
 * has heard back. The error test swaps `UrlConfig.serverUrl` for a local HttpServer whose answers
 * the test changes between calls. `takeBroadcasts` reads and then clears the broadcast log, so
 * each check sees only what was sent since the last one.
 */
package com.app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Store;

import com.app.AppTest;
import com.app.BCApplication;
import com.app.config.UrlConfig;
import com.app.model.request.FollowRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.FollowResponse;
import com.app.model.response.MyInfoResponse;
import com.app.model.response.RedWrapReceiveResponse;
import com.app.model.response.ReturnMsgResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.UploadImgResponse;
import com.app.model.response.UserReturnResponse;
import com.app.util.prefs.AppPrefs;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** RequestManager end to end against the backend stand-in: paths, login token, broadcasts, cancel, files. */
public class RequestManagerTest extends AppTest {

    /**
     * Runs the sending code with a fresh Reply and blocks until either callback fires, so later
     * assertions see the finished result.
     */
    static Reply call(Consumer<Reply> send) {
        Reply reply = new Reply();
        send.accept(reply);
        await("a reply", reply::done);
        return reply;
    }

    @Test
    public void oneRequestClassReachesThePathItsReplyClassNames() {
        String herId = signUp(1, 22).getUser().getId();
        String hisId = signUp(0, 33).getUser().getId();

        // The same FollowRequest goes out three times; the reply class alone picks the path, which
        // the callback reports back in `exit.path`, `red.path` and `follow.path`.
        Reply exit = call(r -> RequestManager.getInstance().send(new FollowRequest(herId), ReturnMsgResponse.class, r));
        assertEquals("/space/exitUserSpace", exit.path);
        Reply red = call(r -> RequestManager.getInstance().sendSilently(new FollowRequest(herId), RedWrapReceiveResponse.class, r));
        assertEquals("/redpacket/rechargeRedPacket", red.path);
        // The store is read under its own monitor, as everywhere in these tests. The exit and
        // red-packet calls must not have created the follow; only the FollowResponse call below
        // does.
        synchronized (server.store()) {
            assertFalse(server.store().follows(hisId, herId));
        }
        Reply follow = call(r -> RequestManager.getInstance().request(new FollowRequest(herId), FollowResponse.class, r));
        assertEquals("/space/follow", follow.path);
        synchronized (server.store()) {
            assertTrue(server.store().follows(hisId, herId));
        }
    }

    @Test
    public void theLoginTokenOfTheLastSignUpIsKeptAndSentAsTheUser() {
        signUp(1, 21);
        // Two sign-ups in a row: the second one's session id and user must be what prefs and the
        // application hold, replacing the first.
        UserReturnResponse me = signUp(0, 27);
        assertEquals(me.getSessionId(), AppPrefs.getInstance().getLoginToken());
        assertEquals(me.getSessionId(), BCApplication.getInstance().getToken());
        assertEquals(me.getUser().getId(), BCApplication.getInstance().getCurrentUser().getId());

        Reply info = call(r -> RequestManager.getInstance().getMyInfo(MyInfoResponse.class, r));
        assertEquals("/space/myInfo", info.path);
        // The server knows the caller by that token, so my-info comes back for the second user.
        assertEquals(me.getUser().getId(), info.as(MyInfoResponse.class).getUser().getId());
    }

    /** A server answering -99 (or -7) to everything, my info too unless the session is alive: the greeting path, another path and a silent call. */
    @Test
    public void errorCodesBroadcastByPathAndSilentCallsBroadcastNothing() throws Exception {
        // One-element arrays let the handler lambda see values the test changes between requests,
        // since a lambda can only capture effectively final locals.
        boolean[] alive = {false};
        int[] code = {-7};
        // Port 0 lets the OS pick a free port; it is read back below to build the server URL.
        HttpServer fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", ex -> {
            // Success only when `alive` is set and the path is my-info; everything else gets
            // `code[0]` with msg "elsewhere", which `takeBroadcasts` asserts on every error
            // broadcast.
            boolean answered = alive[0] && ex.getRequestURI().getPath().startsWith("/space/myInfo");
            byte[] body = (answered ? "{\"isSucceed\":1}" : "{\"isSucceed\":" + code[0] + ",\"msg\":\"elsewhere\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        fixed.start();
        String url = UrlConfig.serverUrl;
        // Points RequestManager at this server; the finally block restores the old URL and stops
        // the server, so later tests reach the usual one.
        UrlConfig.serverUrl = "http://127.0.0.1:" + fixed.getAddress().getPort();
        try {
            // an ended session (-7) on a greeting asks for the re-login, as on every path
            call(r -> RequestManager.getInstance().request(new SayHelloRequest("1", 3, 1), SayHelloResponse.class, r));
            // The broadcast is already there once the reply has come back, so it is read at once
            // without waiting.
            assertArrayEquals(new String[]{"com.base.RESET_LOGIN -7"}, takeBroadcasts());
            code[0] = -99;
            // -99 on a greeting: a session check (my info) tells a replaced session from the greeting's own wall
            call(r -> RequestManager.getInstance().request(new SayHelloRequest("1", 3, 1), SayHelloResponse.class, r));
            // With -99 the broadcast comes only after the follow-up my-info check, so it is
            // awaited; that check also gets -99 while `alive` is false, which yields a login
            // reset.
            assertArrayEquals(new String[]{"com.base.RESET_LOGIN -99"}, awaitBroadcasts());
            alive[0] = true;
            // Now my-info succeeds, so the -99 counts as the greeting's own failure and the
            // greeting error broadcast is sent instead.
            call(r -> RequestManager.getInstance().request(new SayHelloRequest("1", 3, 1), SayHelloResponse.class, r));
            assertArrayEquals(new String[]{"com.base.SHOW_SAYHELLO_ERROR -99"}, awaitBroadcasts());
            alive[0] = false;
            // Called directly, my-info with -99 resets login without a second check.
            call(r -> RequestManager.getInstance().getMyInfo(MyInfoResponse.class, r));
            assertArrayEquals(new String[]{"com.base.RESET_LOGIN -99"}, takeBroadcasts());
            call(r -> RequestManager.getInstance().sendSilently(new FollowRequest("1"), FollowResponse.class, r));
            call(r -> RequestManager.getInstance().fetchSilently(UserReturnResponse.class, r));
            // Both silent variants get the same -99 yet must leave the broadcast log empty.
            assertArrayEquals(new String[0], takeBroadcasts());
        } finally {
            UrlConfig.serverUrl = url;
            fixed.stop(0);
        }
    }

    /**
     * Polls the broadcast log until any "com.base." action appears, then takes and clears it like
     * `takeBroadcasts`.
     */
    private static String[] awaitBroadcasts() {
        await("a broadcast", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> i.getAction() != null && i.getAction().startsWith("com.base.")));
        return takeBroadcasts();
    }

    /** The error broadcasts sent since the last call (action and code; the message checked), oldest first. */
    static String[] takeBroadcasts() {
        // Each entry is the action plus its errorCode extra (0 if missing), e.g.
        // "com.base.RESET_LOGIN -7"; other actions are skipped but still cleared below.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        List<String> actions = new java.util.ArrayList<>();
        for (Intent intent : sent) {
            if (intent.getAction() != null && intent.getAction().startsWith("com.base.")) {
                actions.add(intent.getAction() + " " + intent.getIntExtra("errorCode", 0));
                assertEquals("elsewhere", intent.getStringExtra("errorMsg"));
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        return actions.toArray(new String[0]);
    }

    @Test
    public void aCancelledCallbackHearsNothingWhileOthersDo() {
        signUp(0, 40);
        // Two callbacks wait on the same path; `cancel` is keyed by the callback and the path, so
        // only `dropped` should go quiet.
        Reply dropped = new Reply();
        Reply kept = new Reply();
        RequestManager.getInstance().getMyInfo(MyInfoResponse.class, dropped);
        RequestManager.getInstance().getMyInfo(MyInfoResponse.class, kept);
        RequestManager.getInstance().cancel(dropped, "/space/myInfo");
        await("the kept reply", kept::done);
        // After the kept reply, `settle()` runs before checking that `dropped` was never called.
        settle();
        assertEquals(0, dropped.calls);
        assertEquals(1, kept.calls);
    }

    @Test
    public void aPictureGoesUpAsAFilePart() {
        String myId = signUp(1, 26).getUser().getId();
        // `assertArrayEquals` below compares the stored file with these bytes one by one.
        byte[] picture = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 0, 10, 13, 'x'};
        Reply up = call(r -> RequestManager.getInstance().request(
                new UploadImgRequest(0, new ByteArrayInputStream(picture), "me.jpg", "en"), UploadImgResponse.class, r));
        assertEquals(1, up.as(UploadImgResponse.class).getIsSucceed());
        synchronized (server.store()) {
            List<Store.Photo> photos = server.store().user(myId).photos;
            assertEquals(1, photos.size());
            Store.StoredFile file = server.store().files.get(photos.get(0).fileId);
            assertArrayEquals(picture, file.data);
            // Only the end of the stored name is checked, so it may carry more before "me.jpg".
            assertTrue(file.name.endsWith("me.jpg"));
        }
    }
}
