package com.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.ui.activity.HomeActivity;
import com.base.widget.ImageSelectHelper;
import com.base.widget.LoadingDialog;
import com.base.widget.NotificationDialog;

import org.junit.Test;

/** BaseActivity's dialogs open over a screen of the app built on it. */
public class BaseActivityDialogsTest extends AppTest {

    @Test
    public void loadingNotificationAndPictureDialogsOpenOnHome() {
        signUp(0, 28);
        HomeActivity home = next(launch(), HomeActivity.class);
        settle();

        home.showLoadingDialog("");
        LoadingDialog loading = home.getLoadingDialog();
        assertTrue(loading.isShowing());
        home.dismissLoadingDialog();
        assertFalse(loading.isShowing());

        home.showMessageDialog("Saved");
        settle();
        NotificationDialog notice = (NotificationDialog) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(notice.getDialog().isShowing());
        TextView message = notice.getView().findViewById(ResourceIds.dialog_message);
        assertEquals("Saved", message.getText().toString());
        ViewGroup buttons = notice.getView().findViewById(ResourceIds.button_layout);
        TextView close = (TextView) buttons.getChildAt(0);
        assertEquals(home.getString(com.app.R.string.str_close), close.getText().toString());
        close.performClick();
        settle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("dialog"));

        home.showInsertPictureDialog((path, bitmap) -> { });
        settle();
        DialogFragment picker = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("InsertPicDialog");
        assertTrue(picker instanceof ImageSelectHelper);
        assertTrue(picker.getDialog().isShowing());
        assertNotNull(picker.getView().findViewById(ResourceIds.local_picture));
    }
}
