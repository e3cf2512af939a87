/*
 * Drives the My Photo grid end to end. The first cell starts the add flow and a gallery pick
 * follows it. The test then waits until the server store holds one photo, opens that photo from
 * the second cell in the preview, and deletes it through the confirmation dialog until the store's
 * list is empty. Every read of the store is synchronized on the store object.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.app.AppTest;
import com.app.R;
import com.app.ResourceIds;
import com.app.ui.fragment.MySpaceTest;
import com.app.widget.dialog.ConfirmDialog;

import org.junit.Test;

/** My photos, added from the gallery, viewed full-screen and deleted. */
public class PhotoTest extends AppTest {

    /**
     * The grid is measured and laid out by hand at a fixed 1080×2000 on each poll so that its
     * adapter creates child views. The condition holds once there are more children than the
     * position; for example, position 1 needs at least two. The click passes the child, its
     * position, and the position again as the id.
     */
    static void tap(GridView grid, int position) {
        await("cell " + position, () -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 2000);
            return grid.getChildCount() > position;
        });
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void myPhotoIsAddedShownFullScreenAndDeleted() throws Exception {
        String id = signUp(1, 24).getUser().getId();
        MyPhotoActivity photos = next(MySpaceTest.openMySpace(id, ResourceIds.lin_up_pic), MyPhotoActivity.class);
        GridView grid = photos.findViewById(ResourceIds.fg_my_photo);
        // Cell 0 is what starts adding. That is why the new photo is expected at position 1 later.
        tap(grid, 0);
        AvatarTest.pickFromGallery(photos);
        await("the photo stored", () -> {
            synchronized (server.store()) {
                return server.store().user(id).photos.size() == 1;
            }
        });
        // Tapped only after the store shows the photo, so the grid has had the chance to gain the
        // second cell.
        tap(grid, 1);
        ImagePreviewActivity preview = next(photos, ImagePreviewActivity.class);
        assertTrue(preview.findViewById(ResourceIds.btn_delete_image).isShown()); // her own photo
        assertFalse(preview.findViewById(ResourceIds.say_hello_anim_view).isShown()); // nobody to greet
        click(preview, ResourceIds.btn_delete_image);
        // A one-element array, because the lambda cannot assign a local variable. It holds the
        // dialog once found.
        ConfirmDialog[] dialog = new ConfirmDialog[1];
        await("the confirmation", () -> {
            for (Fragment f : preview.getSupportFragmentManager().getFragments()) {
                // A dialog counts only once its view exists, since the OK button is looked up in
                // that view.
                if (f instanceof ConfirmDialog && f.getView() != null) {
                    dialog[0] = (ConfirmDialog) f;
                }
            }
            return dialog[0] != null;
        });
        dialog[0].getView().findViewById(R.id.btn_ok).performClick();
        await("the photo deleted", () -> {
            synchronized (server.store()) {
                return server.store().user(id).photos.isEmpty();
            }
        });
    }
}
