/*
 * Tests the message box and chat between two users the test registers: B is signed up first and A
 * last, so A is the one logged in, and B acts through direct backend calls with asUser. openChat
 * goes from launch through the message tab to B's chat, and lastText reads the last stored message
 * between two users from the backend's Store under its lock. The polling tests rely on
 * chatWithItsNextPollSet and nextPollSet, which reads the fragment's private handler by
 * reflection, and move the main looper's clock forward by 20 s. holdToTalk writes the recording
 * itself, since Robolectric's recorder writes nothing.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import android.widget.EditText;
import android.widget.ListView;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.model.MsgBox;
import com.app.model.response.UserReturnResponse;

import com.app.util.voice.VoiceRecorder;

import backend.Store;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The message box and the chat between two users the test registers. */
public class ChatTest extends AppTest {

    @Test
    public void messageFromBShowsInAsBoxAndChatAndAsReplyReachesB() {
        // B is signed up first and A last, so A is the user the app has logged in.
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        // B's message makes the box with B appear in A's message tab, which openChat needs.
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "hello from B");

        MessageContentActivity chat = openChat(b);
        await("B's message in the chat", () -> findText(chat.getWindow().getDecorView(), "hello from B") != null);
        // the list has room on the screen; the emoji panel waits for the face button
        ListView list = ((com.app.ui.fragment.MessageContenFragment) chat.getSupportFragmentManager()
                .findFragmentByTag("MessageContenFragment")).getmListView();
        // A laid-out list with a height shows that it has room on the screen.
        await("the list laid out", () -> list.getHeight() > 0);
        assertFalse(chat.findViewById(ResourceIds.smiley_view).isShown());
        await("the typing row", () -> chat.findViewById(ResourceIds.edit_text).isShown());

        ((EditText) chat.findViewById(ResourceIds.edit_text)).setText("hi B");
        click(chat, ResourceIds.send_btn);
        // The reply is stored asynchronously; once it exists its text is compared.
        await("the reply stored", () -> lastText(id(a), id(b)) != null);
        assertEquals("hi B", lastText(id(a), id(b)));
    }

    @Test
    public void emptyTextIsNotSent() {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "hi");
        MessageContentActivity chat = openChat(b);
        // The text box is empty, so the send is refused on the device with a toast.
        click(chat, ResourceIds.send_btn);
        settle();
        assertEquals(chat.getString(com.app.StringRes.str_please_enter_the_message_content), ShadowToast.getTextOfLatestToast());
        // No message from A to B may have reached the server.
        assertNull(lastText(id(a), id(b)));
    }

    @Test
    public void aSendRefusedBecauseBBlockedAShowsTheServersMessage() {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "bye");
        // B blacklists A, so A's next send is refused by the server.
        asUser(b, "/space/dragBlackList", "uid", id(a));
        MessageContentActivity chat = openChat(b);
        ((EditText) chat.findViewById(ResourceIds.edit_text)).setText("why?");
        click(chat, ResourceIds.send_btn);
        await("the refusal", () -> "This user does not accept your messages".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(lastText(id(a), id(b)));
    }

    @Test
    public void theOpenChatPollsEveryTwentySeconds() {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        MessageContentActivity chat = chatWithItsNextPollSet(b, a);
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "second");
        // After settle the message is still missing, because the next poll is not due yet.
        settle();
        assertFalse(listed(chat, "second"));
        // Moving the looper's clock 20 s runs the poll that was set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        await("the polled message", () -> listed(chat, "second"));
    }

    @Test
    public void pollingGoesOnAfterAFailedPoll() {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        MessageContentActivity chat = chatWithItsNextPollSet(b, a);
        String serverUrl = com.app.config.UrlConfig.serverUrl;
        // The poll fired below has nowhere to connect, so it fails.
        com.app.config.UrlConfig.serverUrl = "http://127.0.0.1:1"; // nothing listens there, so the poll fails
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            // Waits for the failed poll's reply to be handled before the address is restored, so
            // that poll really goes to the dead address.
            awaitReplies(chat.getSupportFragmentManager().findFragmentByTag("MessageContenFragment"));
        } finally {
            com.app.config.UrlConfig.serverUrl = serverUrl;
        }
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "second");
        // The next poll must still be scheduled after the failure and pick up B's message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        await("the polled message", () -> listed(chat, "second"));
    }

    @Test
    public void aQuickReplyIsSent() {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "hi");
        MessageContentActivity chat = openChat(b);
        click(chat, ResourceIds.reply_img);
        // The first quick reply in the app's resources is the text expected on the server.
        String first = chat.getResources().getStringArray(com.app.ArrayIds.quick_reply_array)[0];
        ListView items = (ListView) quickReplies(chat);
        // Clicking row 0 sends that reply.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        await("the quick reply stored", () -> first.equals(lastText(id(a), id(b))));
    }

    /** A voice message: hold to talk (MediaRecorder writes nothing under Robolectric: see holdToTalk). */
    @Test
    public void aHeldVoiceRecordingIsSentAsAVoiceMessage() throws Exception {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        // Granting the microphone permission lets the hold start a recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "say something");
        MessageContentActivity chat = openChat(b);
        holdToTalk(chat);
        await("the voice message stored", () -> "[voice]".equals(lastText(id(a), id(b))));
        synchronized (server.store()) {
            Store.Message m = server.store().messages.get(server.store().messages.size() - 1);
            // The hold lasts 3.2 s, which the message records as 3 s of audio.
            assertEquals(3, m.audioTime);
            // The uploaded file holds exactly the 9 bytes holdToTalk wrote.
            assertEquals(9, server.store().files.get(m.fileId).data.length);
        }
    }

    @Test
    public void aLongPressedMessageIsDeletedForMe() {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "delete me");
        MessageContentActivity chat = openChat(b);
        await("the message", () -> listed(chat, "delete me"));
        ListView list = ((com.app.ui.fragment.MessageContenFragment) chat.getSupportFragmentManager()
                .findFragmentByTag("MessageContenFragment")).getmListView();
        // The long-press listener is called directly with the row of the matching message; the
        // view argument is unused here and passed as null.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof com.app.model.Message && "delete me".equals(((com.app.model.Message) item).getContent())) {
                list.getOnItemLongClickListener().onItemLongClick(list, null, i, i);
            }
        }
        // A one-element array lets the lambda hand the dialog's view out to the test.
        View[] del = new View[1];
        await("the delete dialog", () -> chat.getSupportFragmentManager().findFragmentByTag("msgDelDialog") != null
                && (del[0] = chat.getSupportFragmentManager().findFragmentByTag("msgDelDialog").getView()) != null);
        del[0].findViewById(ResourceIds.tv_msg_del_dialog_del).performClick();
        await("the message gone", () -> !listed(chat, "delete me"));
        synchronized (server.store()) {
            // Deleting for me keeps the message on the server and adds A's id to its deletedFor
            // set.
            assertTrue(server.store().messages.stream().anyMatch(m -> "delete me".equals(m.content) && m.deletedFor.contains(id(a))));
        }
    }

    @Test
    public void theMessageTabBadgeCountsUnreadMessagesUntilTheChatIsOpened() {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "one");
        // Two unread messages from B, so the tab badge shows "2".
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "two");
        HomeActivity home = next(launch(), HomeActivity.class);
        tapText(home, home.getString(com.app.StringRes.str_box_title));
        View tab = findText(home.getWindow().getDecorView(), home.getString(com.app.StringRes.str_box_title));
        // Climbs from the tab's title text to the first ancestor that contains the badge view.
        while (tab.findViewById(com.app.R.id.base_tab_badge) == null) {
            tab = (View) tab.getParent();
        }
        android.widget.TextView badge = tab.findViewById(com.app.R.id.base_tab_badge);
        await("the badge", () -> badge.isShown() && "2".contentEquals(badge.getText()));
        // the server's box list, still unread, must not land after the tap
        awaitReplies(home);
        ListView boxes = home.findViewById(com.app.R.id.lv_personal_letter);
        // Opening the box with B's messages must clear the badge.
        boxes.performItemClick(boxes.getAdapter().getView(0, null, boxes), 0, 0);
        await("the badge cleared", () -> !badge.isShown());
    }

    @Test
    public void aPictureFromTheGalleryIsSent() throws Exception {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "show me");
        MessageContentActivity chat = openChat(b);
        click(chat, ResourceIds.upload_photo_img);
        View[] pick = new View[1];
        // The picker fragment is found once it has a view, and that view is handed out through the
        // array.
        await("the picture dialog", () -> chat.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.base.widget.ImageSelectHelper && f.getView() != null)
                .map(f -> pick[0] = f.getView()).findFirst().isPresent());
        pick[0].findViewById(ResourceIds.local_picture).performClick();
        // The gallery pick the tap started for a result.
        android.content.Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The picture is written to a temp file and returned through a file Uri as the gallery's
        // answer.
        File png = File.createTempFile("pick", ".png");
        Files.write(png.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        shadowOf(chat).receiveResult(gallery, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(png)));
        await("the picture stored", () -> "[picture]".equals(lastText(id(a), id(b))));
    }

    @Test
    public void aQuestionOfBIsAnsweredFromAsChatAndBReceivesTheAnswer() {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        // Any question the backend knows will do; B is set to ask it.
        String question = server.store().questions.keySet().iterator().next();
        server.setQuestion(id(b), question);
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "a question for you");
        MessageContentActivity chat = openChat(b);
        ListView answers = chat.findViewById(ResourceIds.qa_answer_listview);
        // The answer list has four rows: the question's header in row 0 and the answers after it.
        await("B's question", () -> answers.isShown() && answers.getAdapter().getCount() == 4);
        View header = answers.getAdapter().getView(0, null, answers);
        assertEquals(question, ((android.widget.TextView) header.findViewById(ResourceIds.tv_qa_answer_header)).getText().toString());
        // The first answer in the store is the one in row 1.
        String first = server.store().questions.get(question).get(0);
        answers.performItemClick(answers.getAdapter().getView(1, null, answers), 1, 1); // row 0 is the question
        await("the answer stored", () -> first.equals(lastText(id(a), id(b))));
        // A poll that the server answered before the answer was stored shows the answers again when
        // its reply lands after the answer's; the app's next poll, 20 s later on its clock, hides them.
        await("the answers hidden", () -> {
            // While the answers still show, the clock is moved on 20 s so the next poll runs and
            // hides them.
            if (answers.isShown()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            }
            return !answers.isShown();
        });
        // A's message list from B must not contain the question's text, which is only shown as the
        // answer list's header.
        assertFalse(asUser(a, "/msg/getMsgList", "uid", id(b), "lastMsgId", "0").contains(question));
        // B receives A's answer as an ordinary message.
        assertTrue(asUser(b, "/msg/getMsgList", "uid", id(a), "lastMsgId", "0").contains("\"content\":\"" + first + "\""));
    }

    @Test
    public void aNonVipMansMessageBeyondTheFreeOnesOpensTheVipPage() {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "hi");
        // Three free messages from A to B, the last being "free 2".
        for (int i = 0; i < 3; i++) {
            asUser(a, "/msg/sendMsg", "uid", id(b), "content", "free " + i);
        }
        MessageContentActivity chat = openChat(b);
        ((EditText) chat.findViewById(ResourceIds.edit_text)).setText("one more");
        click(chat, ResourceIds.send_btn);
        // The fourth message opens the purchase screen with "8" as its source instead of being
        // sent.
        assertEquals("8", next(chat, BuyServiceActivity.class).getIntent().getStringExtra("fromSrc"));
        // The refused message was not stored, so the last from A is still the third free one.
        assertEquals("free 2", lastText(id(a), id(b)));
    }

    @Test
    public void aVoiceMessageBeforeTheAskedPhoneVerificationOpensThePhoneScreen() throws Exception {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        // Requires verification for A before A's voice message can be sent.
        server.requireVerification(id(a), 9);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "say something");
        MessageContentActivity chat = openChat(b);
        holdToTalk(chat);
        next(chat, PhoneVerificationPayedActivity.class);
        // B's message is still the last from B to A, and A sent nothing.
        assertEquals("say something", lastText(id(b), id(a)));
        assertNull(lastText(id(a), id(b)));
    }

    /** Whether the chat has set its next poll (it does so once a poll's reply is handled). */
    /** A's chat with B, opened on B's message "first", once the poll after that has been set. */
    private static MessageContentActivity chatWithItsNextPollSet(UserReturnResponse b, UserReturnResponse a) {
        // B's message "first" gives the box and the first message to wait for.
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "first");
        MessageContentActivity chat = openChat(b);
        await("the first message", () -> listed(chat, "first"));
        // One second of looper time runs the quick poll made after the first load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the quick poll after the first load
        // Once that poll's reply is handled, the next 20 s poll is set; tests that move the clock
        // need this first.
        await("the next poll set", () -> nextPollSet(chat));
        return chat;
    }

    private static boolean nextPollSet(MessageContentActivity chat) {
        // The fragment's handler and poll runnable are private, so they are read by reflection.
        Object fragment = chat.getSupportFragmentManager().findFragmentByTag("MessageContenFragment");
        try {
            java.lang.reflect.Field handler = fragment.getClass().getDeclaredField("mUpdateMessageHandler");
            java.lang.reflect.Field poll = fragment.getClass().getDeclaredField("mUpdateMessageRun");
            handler.setAccessible(true);
            poll.setAccessible(true);
            android.os.Handler timer = (android.os.Handler) handler.get(fragment);
            // True only when the handler holds the poll runnable as a pending callback; a null
            // handler means no poll is set.
            return timer != null && timer.hasCallbacks((Runnable) poll.get(fragment));
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test instead of reading as "not set".
            throw new AssertionError(e);
        }
    }

    /**
     * Holds the talk button for three seconds. The host has no microphone, so the recording's
     * bytes are written where the recorder was told to.
     */
    private static void holdToTalk(MessageContentActivity chat) throws Exception {
        // The voice button switches the input row to the hold-to-talk button.
        click(chat, ResourceIds.voice_img);
        View hold = chat.findViewById(ResourceIds.voice_hint_btn);
        // A down event on the hold button starts the recording.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The recorder's private path is read so the test can write the file the recorder would
        // have written.
        java.lang.reflect.Field path = VoiceRecorder.class.getDeclaredField("filePath");
        path.setAccessible(true);
        File file = new File(path.get(VoiceRecorder.getInstance(chat)).toString());
        // The file's directory may not exist yet, since nothing was recorded.
        file.getParentFile().mkdirs();
        // Nine bytes, starting with the "#!AMR\n" header of AMR files, stand in for the recording.
        Files.write(file.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        Thread.sleep(3200); // recordings of 2 s or less are dropped (timed on the wall clock)
        // The up event ends the hold and sends the recording.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Whether the chat's message list holds a message with this text. */
    private static boolean listed(MessageContentActivity chat, String text) {
        // Scans the adapter for a message item with exactly this content; rows that are not
        // messages are skipped.
        android.widget.ListAdapter rows = ((com.app.ui.fragment.MessageContenFragment) chat.getSupportFragmentManager()
                .findFragmentByTag("MessageContenFragment")).getmListView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof com.app.model.Message && text.equals(((com.app.model.Message) rows.getItem(i)).getContent())) {
                return true;
            }
        }
        return false;
    }

    /** The quick-reply list of the dialog the reply button opens. */
    private static View quickReplies(MessageContentActivity chat) {
        View[] list = new View[1];
        // Waits for a ConfirmDialog fragment whose view contains the items list and hands that
        // list out.
        await("the quick replies", () -> chat.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.app.widget.dialog.ConfirmDialog && f.getView() != null)
                .map(f -> list[0] = f.getView().findViewById(com.app.R.id.lv_dlg_confirm_items)).anyMatch(v -> v != null));
        return list[0];
    }

    /** From the launcher: Home, the message tab, the chat of the box with this partner. */
    public static MessageContentActivity openChat(UserReturnResponse partner) {
        // Home is launched fresh, so the chat opens from the message tab's current box list.
        HomeActivity home = next(launch(), HomeActivity.class);
        tapText(home, home.getString(com.app.StringRes.str_box_title));
        ListView boxes = home.findViewById(com.app.R.id.lv_personal_letter);
        int[] row = {-1};
        // Waits until the box list holds a box whose partner has B's id; if several match, the
        // last one is used.
        await("the partner's message box", () -> {
            for (int i = 0; i < boxes.getAdapter().getCount(); i++) {
                if (id(partner).equals(((MsgBox) boxes.getAdapter().getItem(i)).getUserBase().getId())) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        // A click on that row opens the chat.
        boxes.performItemClick(boxes.getAdapter().getView(row[0], null, boxes), row[0], row[0]);
        return next(home, MessageContentActivity.class);
    }

    static String lastText(String from, String to) {
        // Goes through the stored messages in order, so the last match wins; null when there is no
        // message from this sender to this receiver.
        synchronized (server.store()) {
            String text = null;
            for (Store.Message m : server.store().messages) {
                if (m.fromId.equals(from) && m.toId.equals(to)) {
                    text = m.content;
                }
            }
            return text;
        }
    }
}
