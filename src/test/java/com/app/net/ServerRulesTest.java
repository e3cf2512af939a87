package com.app.net;

import static com.app.net.RequestManagerTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Store;

import com.app.AppTest;
import com.app.model.MsgBox;
import com.app.model.request.CardPayOrderRequest;
import com.app.model.request.DragBlackListRequest;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.request.GoogleCallbackRequest;
import com.app.model.request.GoogleOrderRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.SendMsgRequest;
import com.app.model.request.ServiceConfigRequest;
import com.app.model.request.VideoChatLaunchRequest;
import com.app.model.response.CardPayOrderResponse;
import com.app.model.response.DragBlackListResponse;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.model.response.GoogleCallbackResponse;
import com.app.model.response.GoogleOrderResponse;
import com.app.model.response.MyInfoResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.SendMsgResponse;
import com.app.model.response.ServiceConfigResponse;
import com.app.model.response.UserReturnResponse;
import com.app.model.response.VideoChatLaunchResponse;
import com.app.util.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The server's rules that the jobs rest on, as the app's RequestManager meets them. */
public class ServerRulesTest extends AppTest {

    private static List<MsgBox> boxes(int page, int size) {
        return call(r -> RequestManager.getInstance().post(new GetMsgBoxListRequest(page, size, 0), GetMsgBoxListResponse.class, r))
                .as(GetMsgBoxListResponse.class).getListMsgBox();
    }

    private static void send(String to, String text) {
        call(r -> RequestManager.getInstance().post(new SendMsgRequest(to, text, "0", 0), SendMsgResponse.class, r));
    }

    @Test
    public void theMessageBoxesComePagedNewestFirstAndThePageAfterTheLastIsEmpty() {
        UserReturnResponse me = signUp(1, 23);
        String first = signUp(0, 31).getUser().getId();
        send(me.getUser().getId(), "first");
        String second = signUp(0, 32).getUser().getId();
        send(me.getUser().getId(), "second");

        AppPrefs.getInstance().setLoginToken(me.getSessionId());
        assertEquals(second, boxes(1, 1).get(0).getUserBase().getId());
        assertEquals(first, boxes(2, 1).get(0).getUserBase().getId());
        assertTrue(boxes(3, 1).isEmpty());
    }

    @Test
    public void aBlockedUserCanNeitherWriteNorGreet() {
        UserReturnResponse him = signUp(0, 35);
        String herId = signUp(1, 25).getUser().getId();
        call(r -> RequestManager.getInstance().request(new DragBlackListRequest(him.getUser().getId()), DragBlackListResponse.class, r));

        AppPrefs.getInstance().setLoginToken(him.getSessionId());
        Reply msg = call(r -> RequestManager.getInstance().post(new SendMsgRequest(herId, "hi", "0", 0), SendMsgResponse.class, r));
        assertEquals(-121, msg.as(SendMsgResponse.class).getIsSucceed());
        Reply hello = call(r -> RequestManager.getInstance().request(new SayHelloRequest(herId, 3, 1), SayHelloResponse.class, r));
        assertEquals(0, hello.as(SayHelloResponse.class).getIsSucceed());
        synchronized (server.store()) {
            for (Store.Message m : server.store().messages) {
                assertFalse(m.toId.equals(herId));
            }
        }
    }

    @Test
    public void payPathsStayUnpaid() {
        String herId = signUp(1, 22).getUser().getId();
        String myId = signUp(0, 45).getUser().getId();
        RequestManager rm = RequestManager.getInstance();

        assertEquals(0, call(r -> rm.request(new ServiceConfigRequest(1), ServiceConfigResponse.class, r))
                .as(ServiceConfigResponse.class).getIsVip());
        String orderId = call(r -> rm.createGooglePayOrder(new GoogleOrderRequest("vip_1_month"), GoogleOrderResponse.class, r))
                .as(GoogleOrderResponse.class).getOrderId();
        assertEquals(0, call(r -> rm.checkGooglePayOrder(new GoogleCallbackRequest(orderId, "{}", "sig"), GoogleCallbackResponse.class, r))
                .as(GoogleCallbackResponse.class).getIsSucceed());
        call(r -> rm.submitDokyPay(new CardPayOrderRequest("101", 0), CardPayOrderResponse.class, r));
        assertEquals(-1, call(r -> rm.send(new VideoChatLaunchRequest(herId, 1, 0, 2), VideoChatLaunchResponse.class, r))
                .as(VideoChatLaunchResponse.class).getRespCode());
        synchronized (server.store()) {
            List<String> states = new ArrayList<>();
            for (Store.Order o : server.store().orders) {
                if (o.userId.equals(myId)) {
                    states.add(o.orderId.equals(orderId) ? "google " + o.state : o.state);
                }
            }
            assertEquals(Arrays.asList("google refused", "unpaid"), states);
            assertTrue(server.store().calls.isEmpty());
        }
        assertFalse(server.isVip(myId));
        assertEquals(0, server.diamonds(myId));
    }

    @Test
    public void anUnknownTokenAsksForLoginAgainButNoTokenIsAPlainRefusal() {
        signUp(0, 29);
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();

        AppPrefs.getInstance().setLoginToken("no-such-token");
        assertEquals(-7, call(r -> RequestManager.getInstance().getMyInfo(MyInfoResponse.class, r)).as(MyInfoResponse.class).getIsSucceed());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.base.RESET_LOGIN", sent.get(0).getAction());
        assertEquals(-7, sent.get(0).getIntExtra("errorCode", 0));

        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        AppPrefs.getInstance().setLoginToken("");
        assertEquals(0, call(r -> RequestManager.getInstance().getMyInfo(MyInfoResponse.class, r)).as(MyInfoResponse.class).getIsSucceed());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }
}
