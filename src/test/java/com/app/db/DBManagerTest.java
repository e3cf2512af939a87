/*
 * Checks DBManager's storage of chat messages and message boxes through its callback API. The get
 * and save helpers hand over a callback that records it was called and asserts that it runs on the
 * main looper, then block in AppTest.await, which idles the main looper until the callback has
 * run. Each test releases DBManager first, then writes data and reads it back as pages, counts and
 * unread totals.
 */
package com.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.app.AppTest;
import com.app.model.Message;
import com.app.model.MsgBox;
import com.app.model.UserBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;

/** The local store of chats and message boxes, answering on the main thread. */
public class DBManagerTest extends AppTest {

    /**
     * The box test's first assertion expects that no boxes are stored, so it depends on this
     * release happening before each test.
     */
    @Before
    public void openFresh() {
        DBManager.release();
    }

    /** Waits for a DataCallback's answer, checking that it comes on the main thread. */
    private static <T> T get(Consumer<DBManager.DataCallback<T>> query) {
        // The answer goes into a list and a separate done flag marks completion, so a null answer,
        // such as loadLastMsgId for "u2", still counts as answered.
        List<T> answer = new ArrayList<>();
        boolean[] done = new boolean[1];
        query.accept(data -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            answer.add(data);
            done[0] = true;
        });
        await("the database's answer", () -> done[0]);
        return answer.get(0);
    }

    private static void save(Consumer<DBManager.SaveCallback> write) {
        boolean[] done = new boolean[1];
        write.accept(() -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            done[0] = true;
        });
        await("the database's save", () -> done[0]);
    }

    private static Message message(String id, String uid, String text) {
        Message m = new Message();
        m.setId(id);
        m.setUid(uid);
        m.setContent(text);
        return m;
    }

    private static MsgBox box(String partner, int unread, String date) {
        UserBase user = new UserBase();
        user.setId(partner);
        MsgBox box = new MsgBox();
        box.setUserBase(user);
        box.setUnreadCount(unread);
        box.setCreateDate(date);
        return box;
    }

    @Test
    public void aChatsMessagesArePagedOldestFirstCountedAndDeleted() {
        DBManager db = DBManager.getInstance();
        UserBase partner = new UserBase();
        partner.setId("u1");
        save(cb -> db.saveMessages(partner, "m3", new ArrayList<>(Arrays.asList(
                message("m1", "u1", "one"), message("m2", "u1", "two"), message("m3", "u1", "three"))), cb));
        db.saveMessage(message("x1", "u2", "other chat"));

        // Page 1 of size 2 holds the two newest messages, ordered oldest first within the page.
        List<Message> newest = get(cb -> db.loadMessages("u1", 1, 2, cb));
        assertEquals(Arrays.asList("two", "three"), Arrays.asList(newest.get(0).getContent(), newest.get(1).getContent()));
        // Page 2 holds only the one message that is left.
        List<Message> older = get(cb -> db.loadMessages("u1", 2, 2, cb));
        assertEquals(1, older.size());
        assertEquals("one", older.get(0).getContent());
        // The last id is the one passed to saveMessages, "m3".
        assertEquals("m3", DBManagerTest.<String>get(cb -> db.loadLastMsgId("u1", cb)));
        assertEquals(Integer.valueOf(3), DBManagerTest.<Integer>get(cb -> db.countMessages("u1", cb)));

        save(cb -> db.deleteMsg("m3", cb));
        assertEquals(Integer.valueOf(2), DBManagerTest.<Integer>get(cb -> db.countMessages("u1", cb)));
        // Once "m3" is deleted, the chat's latest message is "two".
        assertEquals("two", db.getMessageByUserId("u1").getContent());
        // saveMessage takes no callback; the test expects its message to be counted and to leave
        // the last id of "u2" unset.
        assertEquals(Integer.valueOf(1), DBManagerTest.<Integer>get(cb -> db.countMessages("u2", cb)));
        assertNull(DBManagerTest.<String>get(cb -> db.loadLastMsgId("u2", cb)));
    }

    @Test
    public void boxesKeepOnePerPartnerNewestFirstAndCountUnread() {
        DBManager db = DBManager.getInstance();
        // Before any save, the store reports that it holds no boxes.
        assertEquals(Boolean.FALSE, get(db::checkMsgBoxData));
        save(cb -> db.saveMsgBoxList(new ArrayList<>(Arrays.asList(
                box("p1", 2, "2024-01-01 10:00:00"), box("p2", 3, "2024-01-01 11:00:00"))), cb));
        // A second box for "p1" replaces the first rather than adding a third.
        db.saveMsgBox(box("p1", 4, "2024-01-01 12:00:00"));

        List<MsgBox> boxes = get(db::loadMsgBoxList);
        assertEquals(2, boxes.size());
        // Boxes come newest first, so "p1" at 12:00 leads, carrying the new unread count of 4.
        assertEquals("p1", boxes.get(0).getUserBase().getId());
        assertEquals(4, boxes.get(0).getUnreadCount());
        // The unread total is 4 for p1 plus 3 for p2.
        assertEquals(Integer.valueOf(7), get(db::getUnreadCount));

        save(cb -> db.markRead("p1", cb));
        // Marking "p1" read leaves only p2's 3.
        assertEquals(Integer.valueOf(3), get(db::countUnread));
        assertTrue(get(db::checkMsgBoxData));
    }
}
