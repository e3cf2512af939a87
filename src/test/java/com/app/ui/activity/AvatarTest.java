/*
 * Sets an avatar through the UI: My Space opens the head upload screen, the gallery pick is
 * answered with a generated picture, the crop screen is run and its result returned. picture,
 * pickFromGallery and helper are package-visible so other tests can answer the same picker. The
 * test ends by waiting for the backend to store a main photo and for the app's current user to
 * show it.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.R;
import com.app.ui.fragment.MySpaceTest;
import com.base.ui.BaseClipImageActivity;
import com.base.widget.ImageSelectHelper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The avatar, picked from the gallery, cropped and uploaded. */
public class AvatarTest extends AppTest {

    /** A small PNG in the app's files, as a gallery would hand over. */
    static Uri picture() throws Exception {
        // The file goes in the app's own files directory, so the app can read it through a file
        // Uri.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.png");
        // A 60 by 40 RGB image, written as PNG with the host's ImageIO.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** Taps "gallery" on the open picker of the activity and hands it the picture. */
    static void pickFromGallery(FragmentActivity activity) throws Exception {
        // The picker fragment appears asynchronously and has to have its view before its gallery
        // button can be tapped.
        await("the picture picker", () -> helper(activity) != null && helper(activity).getView() != null);
        helper(activity).getView().findViewById(ResourceIds.local_picture).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answering the pick with RESULT_OK and the picture's Uri stands in for the gallery.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
    }

    static ImageSelectHelper helper(FragmentActivity activity) {
        // Returns the first image picker fragment of the activity, or null when none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageSelectHelper) {
                return (ImageSelectHelper) f;
            }
        }
        return null;
    }

    @Test
    public void avatarIsPickedCroppedAndStoredAsMain() throws Exception {
        String id = signUp(0, 30).getUser().getId();
        // My Space's photo icon opens the head upload screen for this user.
        UpHeadActivity upHead = next(MySpaceTest.openMySpace(id, ResourceIds.icons_photo), UpHeadActivity.class);
        click(upHead, ResourceIds.tv_up_head_yes);
        pickFromGallery(upHead);
        // After the pick the upload screen starts the crop screen for a result; that intent is
        // started here by hand.
        Intent cropIntent = shadowOf(upHead).getNextStartedActivityForResult().intent;
        BaseClipImageActivity crop = (BaseClipImageActivity) start(cropIntent);
        crop.findViewById(R.id.base_action_bar_right_text).performClick();
        assertTrue(crop.isFinishing());
        // The crop screen's result code is passed back with no data, as the finished crop leaves
        // it.
        shadowOf(upHead).receiveResult(cropIntent, shadowOf(crop).getResultCode(), null);
        await("the avatar stored", () -> {
            synchronized (server.store()) {
                return server.store().user(id).mainPhoto() != null;
            }
        });
        await("the avatar shown as mine", () -> com.app.BCApplication.getInstance().getCurrentUser().getImage() != null);
    }
}
