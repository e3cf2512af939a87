/*
 * Launches the app from its launcher and follows the route it takes. With no session, the welcome
 * screen leads to the sign-up lead page, and its register button must be visible with text. After
 * a sign-up, the same launch leads to Home.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.AppTest;
import com.app.ResourceIds;

import org.junit.Test;

/** The app starts from its launcher and routes by login state. */
public class StartTest extends AppTest {

    @Test
    public void newUserIsSentFromTheLauncherToTheSignUpLead() {
        // Nobody is signed up here, so the launch sees no login state.
        Activity welcome = launch();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        RegisterLeadActivity lead = next(welcome, RegisterLeadActivity.class);
        TextView register = lead.findViewById(ResourceIds.tv_reg_lead_register);
        assertEquals(View.VISIBLE, register.getVisibility());
        assertTrue(register.getText().length() > 0);
    }

    @Test
    public void loggedInUserIsSentFromTheLauncherToHome() {
        // The sign-up gives the launch a logged-in state.
        signUp(0, 25);
        Activity welcome = launch();
        next(welcome, HomeActivity.class);
    }
}
