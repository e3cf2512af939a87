/*
 * Sets up a chat between two new users, reaches its "more" page and checks follow, block and
 * report against the server store. more() signs b up and then a, has b send a message to a, opens
 * the chat, and waits until the page's replies are in. The switch tests click twice and poll the
 * store's "from>to" pairs under its lock; the refused-follow test removes b from the store first;
 * the report test submits once with no reason, then with one and a text.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.AppTest;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.response.UserReturnResponse;

import org.junit.Test;

/** Follow, block and report a chat partner from the chat's "more" page. */
public class PartnerTest extends AppTest {

    private UserReturnResponse b;
    /**
     * Both are set by more() and read by each test's checks.
     */
    private UserReturnResponse a;

    private MoreActivity more() {
        b = signUp(1, 22);
        // a is signed up second, and every pair the tests expect starts with a, so the switches
        // act as a.
        a = signUp(0, 30);
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "hello");
        MessageContentActivity chat = ChatTest.openChat(b);
        click(chat, R.id.base_action_bar_right);
        MoreActivity more = next(chat, MoreActivity.class);
        // The page must name b, the chat's partner.
        assertTrue(b.getUser().getNickName().contentEquals(((TextView) more.findViewById(ResourceIds.more_name_tv)).getText()));
        awaitReplies(more); // the switches send nothing until B's profile has come back
        return more;
    }

    /**
     * Reads under the store's lock, the same one the other reads of the store take.
     */
    private static boolean has(java.util.Set<String> pairs, String pair) {
        synchronized (server.store()) {
            return pairs.contains(pair);
        }
    }

    @Test
    public void blockAndUnblock() {
        MoreActivity more = more();
        click(more, ResourceIds.shield_swbutton);
        // Polls until the pair shows up; the second click then waits until it is gone again.
        await("the block", () -> has(server.store().blocks, id(a) + ">" + id(b)));
        click(more, ResourceIds.shield_swbutton);
        await("the unblock", () -> !has(server.store().blocks, id(a) + ">" + id(b)));
    }

    @Test
    public void followAndUnfollow() {
        MoreActivity more = more();
        click(more, ResourceIds.attention_swbutton);
        await("the follow", () -> has(server.store().follows, id(a) + ">" + id(b)));
        click(more, ResourceIds.attention_swbutton);
        await("the unfollow", () -> !has(server.store().follows, id(a) + ">" + id(b)));
    }

    @Test
    public void aRefusedFollowSetsTheSwitchBack() {
        MoreActivity more = more();
        synchronized (server.store()) {
            // With b gone, the server refuses the follow.
            server.store().users.remove(id(b)); // B has left, so the server refuses the follow
        }
        click(more, ResourceIds.attention_swbutton);
        // After the refusal has come back, the switch must be off again.
        awaitReplies(more);
        assertFalse(((com.app.widget.SwitchButton) more.findViewById(ResourceIds.attention_swbutton)).isChecked());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp") // the reasons get the height left over
    public void reportWithoutReasonIsRefusedAndWithOneIsStored() {
        MoreActivity more = more();
        click(more, ResourceIds.more_report_rl);
        ComplaintActivity complaint = next(more, ComplaintActivity.class);
        click(complaint, ResourceIds.submit_tv);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().length() > 0);
        // An empty submit gives a toast and stores nothing.
        assertFalse(reported());
        androidx.recyclerview.widget.RecyclerView reasons = complaint.findViewById(ResourceIds.complaint_rlv);
        // The reasons arrive later, so the first row is tapped only once it exists.
        await("the reasons", () -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).performClick();
        ((android.widget.EditText) complaint.findViewById(ResourceIds.complaint_edit)).setText("rude messages");
        click(complaint, ResourceIds.submit_tv);
        await("the report stored", this::reported);
    }

    /**
     * Matches a report on b whose reason field holds the typed text.
     */
    private boolean reported() {
        synchronized (server.store()) {
            return server.store().reports.stream().anyMatch(r -> id(b).equals(r.targetId) && "rude messages".equals(r.reason));
        }
    }
}
