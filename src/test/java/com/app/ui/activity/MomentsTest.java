/*
 * Exercises moments by starting their screens straight from intents through open. publish drives
 * the publish screen through text entry, a gallery pick and a crop, then returns the last moment
 * in the store's list. row and tapRow measure and lay the list out on each await poll, so rows
 * exist as child views, and they pick a row with shows, a depth-first search for the text. The
 * tests cover a moment reached through the topic and user lists and then liked and commented on,
 * the feed header and like toggling, and blank text plus an empty topic.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.R;
import com.app.ResourceIds;
import com.base.ui.BaseClipImageActivity;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Moments. Nothing in the app opens these screens (DynamicGridFragment, whose header leads to
 * the topics and whose add button to publishing, is on no tab), so they are started as it would.
 */
public class MomentsTest extends AppTest {

    /**
     * A null key starts the screen with no extra; otherwise it carries exactly one String extra.
     * screen.cast throws ClassCastException if start returns an activity of another type.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return screen.cast(start(intent));
    }

    /**
     * True when v or any descendant is a TextView whose text contains the given text as a
     * substring. The search stops at the first hit, so a short text also matches a longer row, and
     * the first matching child in order wins.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits for a row of the list that shows the text and taps it. */
    static void tapRow(ListView list, String text) {
        View row = row(list, text);
        // The position comes from getPositionForView, so it matches the row actually found; the id
        // argument is always 0.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /** Waits for a row of the list that shows the text. */
    static View row(ListView list, String text) {
        // A one-slot array, because the await lambda can only capture effectively final locals.
        View[] row = new View[1];
        await("a row with " + text, () -> {
            // A ListView creates child views only for rows within its measured height, so each
            // poll lays it out at 1080 by 4000; rows beyond that height are never searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** A publishes a moment with text and one picture; returns its stored record. */
    static Store.Dynamic publish(String text) throws Exception {
        DynamicPublishActivity publish = open(DynamicPublishActivity.class, null, null);
        ((EditText) publish.findViewById(ResourceIds.et_dynamic_publish_des)).setText(text);
        click(publish, ResourceIds.ll_dynamic_publish_addphoto);
        AvatarTest.pickFromGallery(publish);
        // The pick leads to the crop screen through startActivityForResult; that intent is taken
        // and started here by hand.
        Intent cropIntent = shadowOf(publish).getNextStartedActivityForResult().intent;
        BaseClipImageActivity crop = (BaseClipImageActivity) start(cropIntent);
        crop.findViewById(R.id.base_action_bar_right_text).performClick();
        // The crop's result code goes back to the publish screen with the same intent and null
        // data, as a finished crop would return it.
        shadowOf(publish).receiveResult(cropIntent, shadowOf(crop).getResultCode(), null);
        // Publishing is tapped only once the picture shows, so the upload is part of the moment.
        await("the picture shown", () -> publish.findViewById(ResourceIds.iv_dynamic_publish_image).getVisibility() == View.VISIBLE);
        click(publish, ResourceIds.btn_dynamic_publish);
        // The screen finishing is taken as the sign that the publish succeeded.
        await("the publish screen closed", publish::isFinishing);
        synchronized (server.store()) {
            // The newest moment is the last one in the list, read under the store's lock.
            return server.store().dynamics.get(server.store().dynamics.size() - 1);
        }
    }

    @Test
    public void momentOfAShowsInTopicAndUserListsAndBsLikeAndCommentShowOnItsDetail() throws Exception {
        // The later signUp of b makes b the acting user, as the praisedBy check for b below shows.
        String a = signUp(1, 22).getUser().getId();
        UserSpaceTest.photo(a); // the lists show the author's avatar, which they take as given
        // The "#Travel" tag is what later puts a Travel row in the topic list that leads to this
        // moment.
        Store.Dynamic moment = publish("Sunset walk #Travel");
        assertEquals(a, moment.userId);
        assertTrue(moment.imageFileId != null);

        String b = signUp(0, 28).getUser().getId();
        UserSpaceTest.photo(b);
        TopicListActivity topics = open(TopicListActivity.class, null, null);
        tapRow(topics.findViewById(ResourceIds.lv_topic_list), "Travel");
        DynamicTopicListActivity topic = next(topics, DynamicTopicListActivity.class);
        tapRow(topic.findViewById(ResourceIds.dynamic_topic_listview), "Sunset walk");
        DynamicInfoActivity detail = next(topic, DynamicInfoActivity.class);
        await("the detail", () -> shows(detail.getWindow().getDecorView(), "Sunset walk"));
        click(detail, ResourceIds.iv_dynamic_zan);
        click(detail, ResourceIds.iv_dynamic_comment);
        assertEquals(View.VISIBLE, detail.findViewById(ResourceIds.ll_dynamic_info_comment).getVisibility());
        ((EditText) detail.findViewById(ResourceIds.et_dynamic_info_comment)).setText("Lovely");
        click(detail, ResourceIds.tv_dynamic_info_comment_send);
        // moment is the very object the store's list holds, so its praisedBy and comments change
        // as the server handles b's requests; they are read under the same lock.
        await("the like and comment stored", () -> {
            synchronized (server.store()) {
                return moment.praisedBy.contains(b) && moment.comments.size() == 1;
            }
        });
        // A fresh detail screen, opened by id, must show the comment as the server returns it.
        DynamicInfoActivity again = open(DynamicInfoActivity.class, "dynamicId", moment.id);
        row(again.findViewById(ResourceIds.lv_dynamic_comment_list), "Lovely");

        // The author's own moment list, opened with uid a, leads to the same detail.
        DynamicUserListActivity hers = open(DynamicUserListActivity.class, "uid", a);
        tapRow(hers.findViewById(ResourceIds.dynamic_topic_listview), "Sunset walk");
        next(hers, DynamicInfoActivity.class);
    }

    // The feed header shows the topic the newest moment names and the day's count, its picture opens that topic; a second like takes the like back
    @Test
    public void theFeedHeaderOpensTheNewestTopicAndASecondLikeUndoesTheFirst() {
        com.app.model.response.UserReturnResponse a = signUp(1, 22);
        // Both moments are posted as a; only the second, newest one names the Travel topic.
        asUser(a, "/dynamic/publishDynamic", "dynamicDesc", "Picnic");
        asUser(a, "/dynamic/publishDynamic", "dynamicDesc", "Beach day #Travel");
        String b = signUp(0, 28).getUser().getId();
        HomeActivity home = HomeTest.open();
        com.app.ui.fragment.DynamicGridFragment feed = new com.app.ui.fragment.DynamicGridFragment();
        // The feed is added over home's content with commitNow, so its view exists at once.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        await("the feed header", () -> feed.getView() != null && feed.getView().findViewById(ResourceIds.tv_dynamic_topic_title) != null);
        // The header names the topic of the newest moment.
        assertEquals("Travel", ((TextView) feed.getView().findViewById(ResourceIds.tv_dynamic_topic_title)).getText().toString());
        assertTrue(((TextView) feed.getView().findViewById(ResourceIds.tv_dynamic_notice)).getText().toString().endsWith("shared today"));
        feed.getView().findViewById(ResourceIds.iv_dynamic_topic).performClick();
        // The topic picture opens the topic list with the topicId extra set as a string.
        assertEquals("2", next(home, DynamicTopicListActivity.class).getIntent().getStringExtra("topicId"));

        Store.Dynamic moment;
        synchronized (server.store()) {
            // The last stored moment is "Beach day", the one tagged Travel.
            moment = server.store().dynamics.get(server.store().dynamics.size() - 1);
        }
        DynamicInfoActivity detail = open(DynamicInfoActivity.class, "dynamicId", moment.id);
        await("the detail", () -> shows(detail.getWindow().getDecorView(), "Beach day"));
        click(detail, ResourceIds.iv_dynamic_zan);
        // The toast text tells a like apart from a removed like, because both come from the same
        // button.
        await("the like", () -> "Liked".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        click(detail, ResourceIds.iv_dynamic_zan);
        await("the like taken back", () -> "Like removed".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        synchronized (server.store()) {
            assertTrue(!moment.praisedBy.contains(b));
        }
    }

    @Test
    public void blankTextPublishesNothingAndAnEmptyTopicShowsNoMoment() {
        String me = signUp(1, 22).getUser().getId();
        DynamicPublishActivity publish = open(DynamicPublishActivity.class, null, null);
        ((EditText) publish.findViewById(ResourceIds.et_dynamic_publish_des)).setText("   ");
        click(publish, ResourceIds.btn_dynamic_publish);
        settle();
        // The screen stays open and no moment by this user is stored, so the publish was refused.
        assertTrue(!publish.isFinishing());
        synchronized (server.store()) {
            for (Store.Dynamic d : server.store().dynamics) {
                assertTrue(!d.userId.equals(me));
            }
        }
        DynamicTopicListActivity food = open(DynamicTopicListActivity.class, "topicId", "3");
        settle();
        ListView list = food.findViewById(ResourceIds.dynamic_topic_listview);
        // The ListView's adapter also counts header and footer views, so they are subtracted to
        // count real rows; zero means the topic shows no moment.
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
