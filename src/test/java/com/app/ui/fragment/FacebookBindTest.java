/*
 * Tests the Facebook row of my space; firstStart runs first so that the server's initApp switch
 * shows the row. The first test marks a user as bound in the store, confirms the unbind dialog,
 * and checks both the label and the cleared fbId. The second binds through the Facebook sign-in,
 * which facebookAnswers completes, then logs out and signs in with Facebook again to land on the
 * same account.
 */
package com.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.AppTest;
import com.app.BCApplication;
import com.app.R;
import com.app.ResourceIds;
import com.app.ui.activity.AccountTest;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Binding and unbinding Facebook from my space (the server's initApp switch at the first start shows the row). */
public class FacebookBindTest extends AppTest {

    @Test
    public void boundFacebookIsUnboundAfterConfirming() {
        AccountTest.firstStart();
        String id = signUp(0, 30).getUser().getId();
        synchronized (server.store()) {
            // Setting a fbId in the store, under its lock, makes the account bound before my space
            // opens.
            server.store().user(id).fbId = "fb-user-1";
        }
        HomeActivity home = MySpaceTest.openMySpace(id);
        TextView label = home.findViewById(ResourceIds.my_space_body_facebook_name_tv);
        // The _d label is what the test waits for as bound, and the _c label as unbound.
        await("the bound label", () -> home.getString(R.string.str_facekbooK_dialog_d).contentEquals(label.getText()));
        assertEquals(View.VISIBLE, home.findViewById(ResourceIds.my_space_body_facebook_rl).getVisibility());
        click(home, ResourceIds.my_space_body_facebook_rl);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming runs the unbind; the wait below needs the label to switch to unbound.
        confirm.findViewById(R.id.tv_dlg_confirm2_ok).performClick();
        await("the unbound label", () -> home.getString(R.string.str_facekbooK_dialog_c).contentEquals(label.getText()));
        synchronized (server.store()) {
            assertNull(server.store().user(id).fbId);
        }
    }

    // Binding uses the Facebook sign-in; that Facebook person then logs in to the bound account
    @Test
    public void bindingUsesTheFacebookSignInAndReachesTheBoundAccount() {
        AccountTest.firstStart();
        String id = signUp(0, 31).getUser().getId();
        HomeActivity home = MySpaceTest.openMySpace(id);
        TextView label = home.findViewById(ResourceIds.my_space_body_facebook_name_tv);
        await("the unbound label", () -> home.getString(R.string.str_facekbooK_dialog_c).contentEquals(label.getText()));
        click(home, ResourceIds.my_space_body_facebook_rl);
        // facebookAnswers(true) completes the sign-in that the row's click started.
        AccountTest.facebookAnswers(true);
        await("the bound label", () -> home.getString(R.string.str_facekbooK_dialog_d).contentEquals(label.getText()));

        LoginActivity login = AccountTest.logOut(home);
        // The login button starts the Facebook sign-in again, and the same answer now leads to the
        // bound account.
        click(login, ResourceIds.btn_login);
        AccountTest.facebookAnswers(true);
        next(login, HomeActivity.class);
        // The account logged in is the one that was bound, not a new one.
        assertEquals(id, BCApplication.getInstance().getCurrentUser().getId());
    }
}
