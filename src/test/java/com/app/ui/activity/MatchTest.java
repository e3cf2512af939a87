/*
 * Drives matching from the home screen with hand-built pushes: superLike delivers a type-11 push
 * made by pushAbout and returns the dialog it raised, after checking that it names the pushing
 * user. Each test signs a user up, opens home, makes a second user in the same country, then taps
 * the dialog's like or close button and checks the store's likes set, whose entries read
 * "liker>liked". A like already stored the other way round makes the like mutual, which gives her
 * one push and leaves a float reminder on home that opens a profile.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.Store;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.push.PushTest;
import com.app.ui.fragment.HotTest;

import org.junit.Test;

/** Matching: a super-like push (type 11) offers a match; liking opens the match screen; a mutual like pushes type 7. */
public class MatchTest extends AppTest {

    /** A push of the given type about another user, as the backend's pushes are shaped. */
    public static String pushAbout(int type, Store.User about, String toId, String content) {
        // The JSON is joined by plain concatenation with no escaping, so content and nickName must
        // hold no quotes or backslashes; id and age go in without quotes while receiUserId is
        // quoted.
        return "{\"appPushType\":" + type + ",\"pushContent\":\"" + content + "\",\"receiUserId\":\"" + toId
                + "\",\"pushedUser\":{\"id\":" + about.id + ",\"nickName\":\"" + about.nickName + "\",\"age\":" + about.age + "}}";
    }

    static DialogFragment superLike(HomeActivity home, Store.User her, Store.User me) {
        PushTest.deliver(pushAbout(11, her, me.id, "She super-liked you"));
        // The lookup follows deliver with no idling, so the dialog must already be committed when
        // deliver returns, or the assertNotNull below fails.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("superLikeMatchDialog");
        assertNotNull(dialog);
        assertEquals(her.nickName, ((TextView) dialog.getView().findViewById(ResourceIds.tv_super_like_dialog_name)).getText().toString());
        return dialog;
    }

    @Test
    public void likingASuperLikeOpensTheMatchScreen() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        HomeActivity home = HomeTest.open();
        Store.User her = HotTest.other(1, me.countryId());
        superLike(home, her, me).getView().findViewById(ResourceIds.tv_super_like_dialog_ok).performClick();
        MatchSuccessActivity match = next(home, MatchSuccessActivity.class);
        synchronized (server.store()) {
            // Checked under the store's lock; the key is my id, then ">", then hers.
            assertTrue(server.store().likes.contains(me.id + ">" + her.id));
        }
        assertTrue(((TextView) match.findViewById(ResourceIds.tv_match_success_des)).getText().toString().contains(her.nickName));
    }

    @Test
    public void aMutualLikeIsPushedAndItsFloatOpensTheProfile() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        HomeActivity home = HomeTest.open();
        Store.User her = HotTest.other(1, me.countryId());
        synchronized (server.store()) {
            // Her like of me is stored first, so my tap on the dialog completes a mutual like.
            server.store().likes.add(her.id + ">" + me.id);
        }
        superLike(home, her, me).getView().findViewById(ResourceIds.tv_super_like_dialog_ok).performClick();
        next(home, MatchSuccessActivity.class);
        // A mutual like sends exactly one push to her.
        assertEquals(1, server.takePushes(her.id).size());
        // My own pushes are read before the float reminder is looked up; the reminder is then
        // expected to read "match".
        PushTest.received("");
        TextView remind = home.findViewById(ResourceIds.tv_float_remind_content);
        assertNotNull(remind);
        assertEquals("match", remind.getText().toString());
        home.findViewById(ResourceIds.ll_float_remind_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(home, UserSpaceInfoActivity.class);
        // Tapping the reminder removes it from home.
        assertTrue(home.findViewById(ResourceIds.tv_float_remind_content) == null);
    }

    @Test
    public void closingTheSuperLikeDialogLikesNobody() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        HomeActivity home = HomeTest.open();
        Store.User her = HotTest.other(1, me.countryId());
        superLike(home, her, me).getView().findViewById(ResourceIds.tv_super_like_dialog_close).performClick();
        // Settling first lets any request the close button sent finish, so the missing like is a
        // real absence and not a pending one.
        settle();
        synchronized (server.store()) {
            assertTrue(!server.store().likes.contains(me.id + ">" + her.id));
        }
    }
}
