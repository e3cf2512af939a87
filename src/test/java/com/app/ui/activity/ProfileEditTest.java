/*
 * Edits profile fields from My Space and checks the result in the server store. On the text
 * editor, a save with empty words must leave the editor open, and a save with both fields filled
 * must close it and store both values. On the info list, one row opens a dictionary choice dialog
 * whose first item must end up stored under the income key.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.AppTest;
import com.app.R;
import com.app.ResourceIds;
import com.app.ui.fragment.MySpaceTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Editing my name and words, and a profile detail chosen from the dictionaries. */
public class ProfileEditTest extends AppTest {

    @Test
    public void nameAndWordsAreSavedAndEmptyWordsAreRefused() {
        String id = signUp(1, 26).getUser().getId();
        PerfectInformationToLetter edit = next(MySpaceTest.openMySpace(id, ResourceIds.lin_me_my_bianji), PerfectInformationToLetter.class);
        ((EditText) edit.findViewById(R.id.et_perfect_info_nickname)).setText("Priya");
        ((EditText) edit.findViewById(R.id.et_perfect_info_monologue)).setText("");
        // The name is filled but the words are empty. After settling, the editor still running
        // shows the save was refused.
        click(edit, R.id.tv_perfect_info_save);
        settle();
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.et_perfect_info_monologue)).setText("Coffee and books");
        // The same editor saves again. The store check runs only after the editor finishes, so
        // both values are expected in one save.
        click(edit, R.id.tv_perfect_info_save);
        await("the editor closed", edit::isFinishing);
        synchronized (server.store()) {
            assertEquals("Priya", server.store().user(id).nickName);
            assertEquals("Coffee and books", server.store().user(id).monologue);
        }
    }

    @Test
    public void incomeIsChosenFromTheDictionaryAndStored() {
        String id = signUp(0, 31).getUser().getId();
        MyInformActivity info = next(MySpaceTest.openMySpace(id, ResourceIds.img_me_info), MyInformActivity.class);
        ViewGroup rows = info.findViewById(ResourceIds.rv_me_inform);
        // The fourth row is the one the test expects to open the income choices.
        rows.getChildAt(3).performClick();
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the first entry of the most recently shown alert dialog.
        shadowOf(choices).clickOnItem(0);
        await("the income stored", () -> {
            synchronized (server.store()) {
                // Only the presence of the key is checked, not which dictionary value was stored.
                return server.store().user(id).profile.has("income");
            }
        });
    }
}
