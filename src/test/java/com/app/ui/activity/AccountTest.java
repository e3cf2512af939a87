/*
 * Drives the app's account flows end to end under Robolectric against the test backend in
 * `server`: launch routing, sign-up, Facebook, phone and password login, password change, logout,
 * and the screens shown on account errors. Each test walks the UI with the base class's helpers
 * (launch, click, next, await, settle) and then checks the backend's Store, read under its lock,
 * or the values kept in AppPrefs. firstStart, facebookAnswers, logOut and settings are not
 * private, so other tests can reuse these paths. Tests that change static configuration
 * (UrlConfig.serverUrl, AppConfig.debug) put it back in a finally block, so a failure cannot leak
 * a changed value into later tests.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.app.AppTest;
import com.app.BCApplication;
import com.app.ResourceIds;
import com.app.model.User;
import com.app.StringRes;
import com.app.config.AppConfig;
import com.app.config.UrlConfig;
import com.base.util.date.DateUtil;
import com.app.util.prefs.AppPrefs;
import com.app.ui.fragment.HotTest;
import com.app.widget.dialog.ServerConfigDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch routing, sign-up, Facebook sign-in, phone and password login, password change, background login, logout, account walls. */
public class AccountTest extends AppTest {

    /**
     * Reads the backend's record of a user while holding the store's monitor, the same lock the
     * tests take around every other store access, so the read does not overlap a request the
     * server is handling.
     */
    private static Store.User stored(String userId) {
        synchronized (server.store()) {
            return server.store().user(userId);
        }
    }

    /**
     * The id of the user the app currently holds as logged in; it throws if no user is logged in,
     * so call it only after a login has finished.
     */
    private static String myId() {
        return BCApplication.getInstance().getCurrentUser().getId();
    }

    /** The app's first start with storage and phone access granted: the lead's initApp stores the server's switches. */
    public static void firstStart() {
        // Granting these before launch keeps the first start from stopping on permission requests,
        // so the launch can go straight on to the sign-up lead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        next(launch(), RegisterLeadActivity.class);
        // The lead's start request is asynchronous; a Facebook login state of 1 in AppPrefs is the
        // sign that its reply has been stored, and the Facebook tests rely on that.
        await("the initApp reply", () -> AppPrefs.getInstance().getFbLoginState() == 1);
    }

    private static RegisterActivity registerScreen() {
        RegisterLeadActivity lead = next(launch(), RegisterLeadActivity.class);
        // The lead's register link leads to the quick sign-up screen, which is returned for the
        // test to fill in.
        click(lead, ResourceIds.tv_reg_lead_register);
        return next(lead, RegisterActivity.class);
    }

    /** A finger drags the view up by dy pixels and lets go slowly (no fling). */
    private static void dragUp(View view, float dy) {
        // All events share one down time t, and their event times grow from it, so they form a
        // single gesture.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The gesture starts at y = 400 in the middle of the view's width and moves upward from
        // there.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 20 ms apart, each covering a tenth of dy; with dy = 20000 the fifth move
            // is at t + 100 and y = 400 - 10000 = -9600, and the tenth reaches -19600.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 400 - dy * i / 10, 0));
        }
        // Seven more moves at the final position, from t + 300 to t + 900, bring the tracked
        // velocity to zero, so the release does not fling.
        for (int i = 3; i <= 9; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, 400 - dy, 0));
        }
        // Release at t + 1000 at the final position; settle then lets the view finish reacting to
        // the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 400 - dy, 0));
        settle();
    }

    /** A call of the backend from another device (test code), as form fields. */
    private static String post(String path, String token, String form) throws Exception {
        // The backend's endpoints end in ".do", so "/user/login" becomes server.url() +
        // "/user/login.do".
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path + ".do").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The session travels in a "token" header; calls that need no session pass null and send
        // no header.
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        // Closing the output stream ends the form body before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws an IOException for an error status, so a refused
        // call fails the test instead of returning a body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    // Quick sign-up
    @Test
    public void signUpWithGenderAndAgeOpensHome() {
        RegisterActivity register = registerScreen();
        // The women button is the gender the server stores as 1, as asserted below.
        click(register, ResourceIds.btn_women_layout);
        // A 20000 px drag is far more than the wheel holds, so it comes to rest on its last entry,
        // which the server stores as age 99.
        dragUp(register.findViewById(ResourceIds.wheelView), 20000);
        click(register, ResourceIds.btn_register);
        next(register, HomeActivity.class);
        Store.User me = stored(myId());
        assertEquals(1, me.gender);
        assertEquals(99, me.age);
        // The token the app kept must be a live session for the new account on the server.
        assertEquals(me.id, server.userIdOfToken(AppPrefs.getInstance().getLoginToken()));
    }

    @Test
    public void refusedSignUpStaysWithAMessage() {
        RegisterActivity register = registerScreen();
        String url = UrlConfig.serverUrl;
        // Nothing listens on port 1 of the loopback address, so the sign-up request fails to
        // connect and the screen has to show the failure toast.
        UrlConfig.serverUrl = "http://127.0.0.1:1";
        try {
            click(register, ResourceIds.btn_register);
            await("the failure toast", () -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // The server address is static and shared by every test, so it is restored even if the
            // wait above times out.
            UrlConfig.serverUrl = url;
        }
        assertNoScreenStarted(register);
        // No session may have been kept; the check accepts either a null or an empty token.
        assertTrue(AppPrefs.getInstance().getLoginToken() == null || AppPrefs.getInstance().getLoginToken().isEmpty());
    }

    /** Answers the Facebook sign-in that a tap opened: continue as the device's account, or cancel. */
    public static void facebookAnswers(boolean proceed) {
        // The latest alert dialog is the sign-in prompt the tap just opened; it must still be
        // showing to be answered.
        AlertDialog signIn = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(signIn.isShowing());
        signIn.getButton(proceed ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        // The button's handler posts its work to the main looper, and idling the looper runs it
        // before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Facebook sign-in: a cancelled one stays on the lead; one Facebook person reaches one account from the lead and the login screen
    @Test
    public void facebookSignInFromTheLeadAndTheLoginScreenReachesOneAccount() {
        // The lead shows the Facebook option only after the app's start request has stored its
        // switches.
        firstStart();
        RegisterLeadActivity lead = next(launch(), RegisterLeadActivity.class);
        click(lead, ResourceIds.ll_reg_lead_fb);
        // Cancelling must leave the lead as it was, with no screen started.
        facebookAnswers(false);
        settle();
        assertNoScreenStarted(lead);
        click(lead, ResourceIds.ll_reg_lead_fb);
        facebookAnswers(true);
        HomeActivity home = next(lead, HomeActivity.class);
        // After a successful sign-in the lead closes, so Back from Home does not return to it.
        assertTrue(lead.isFinishing());
        String id = myId();

        LoginActivity login = logOut(home);
        click(login, ResourceIds.btn_login);
        facebookAnswers(true);
        next(login, HomeActivity.class);
        // Signing in again from the login screen as the same Facebook person must reach the
        // account made from the lead, not a second one.
        assertEquals(id, myId());
    }

    // Sign-up lead: its links open the server's pages
    @Test
    public void agreementLinkOpensTheServersPage() {
        RegisterLeadActivity lead = next(launch(), RegisterLeadActivity.class);
        click(lead, ResourceIds.tv_reg_lead_privacy);
        WebViewActivity web = next(lead, WebViewActivity.class);
        // The privacy link loads the page's path under the backend's own address in the web view.
        assertEquals(server.url() + "/about/sampleapp/sampleapp_privacy.html", shadowOf(SettingsTest.webView(web)).getLastLoadedUrl());
    }

    /** Types the code on the phone login screen and logs in. */
    private static void phoneLogin(PhoneLoginActivity phone, String code) {
        ((EditText) phone.findViewById(ResourceIds.et_phone_login_code)).setText(code);
        // This button carries the same id as the phone button on the login screen, but here it
        // submits the code typed above.
        click(phone, ResourceIds.btn_phone_login);
    }

    // Phone login: a wrong code is refused; a new number signs up with gender and age; a known one logs straight in
    @Test
    public void phoneLoginWithTheTextedCode() {
        RegisterActivity register = registerScreen();
        click(register, ResourceIds.btn_login);
        LoginActivity login = next(register, LoginActivity.class);
        click(login, ResourceIds.btn_phone_login);
        PhoneLoginActivity phone = next(login, PhoneLoginActivity.class);
        // A number that changes with each run, so the server does not know it yet: nanoTime ending
        // in 1234567 gives "5551234567".
        String number = "555" + System.nanoTime() % 10_000_000;
        String code = textedCode(phone, ResourceIds.et_phone_login_phone, ResourceIds.tv_phone_login_getcode, number);
        // Picks a code sure to differ from the texted one: "0000", or "0001" when the texted code
        // happens to be "0000".
        phoneLogin(phone, code.equals("0000") ? "0001" : "0000");
        await("the wrong-code toast", () -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code must leave no user logged in.
        assertNull(BCApplication.getInstance().getCurrentUser());

        phoneLogin(phone, code); // the get-code button still counts down: the texted code stands
        // A number the server does not know yet leads to the gender and age screen before Home.
        RegisterActivity choose = next(phone, RegisterActivity.class);
        click(choose, ResourceIds.btn_women_layout);
        click(choose, ResourceIds.btn_register);
        next(choose, HomeActivity.class);
        String id = myId();
        assertEquals(number, stored(id).mobile);
        assertEquals(1, stored(id).gender);

        // A fresh copy of the phone screen, started from the same intent, logs the now-known
        // number in again.
        PhoneLoginActivity again = (PhoneLoginActivity) start(phone.getIntent());
        phoneLogin(again, textedCode(again, ResourceIds.et_phone_login_phone, ResourceIds.tv_phone_login_getcode, number));
        next(again, HomeActivity.class);
        // A known number goes straight to Home and to the account made above.
        assertEquals(id, myId());
    }

    // Keeping the session: once a day every screen but welcome, login and register logs in in the background
    @Test
    public void dailyBackgroundLogin() {
        // signUp leaves a kept session, so the launch below goes straight to Home.
        signUp(0, 30);
        // A past date, so the last login is not today and the launch has to log in again in the
        // background.
        AppPrefs.getInstance().setLastLoginTime("2020-01-01 08:00:00");
        next(launch(), HomeActivity.class);
        // The background login rewrites the last login time; once that time is today, the login
        // has happened.
        await("the background login", () -> DateUtil.isToday(AppPrefs.getInstance().getLastLoginTime()));
    }

    static SettingActivity settings(HomeActivity home) {
        // Settings is opened from the My Space tab, where item 6 is its entry.
        tapText(home, home.getString(StringRes.str_myspace_title));
        click(home, ResourceIds.body_item_6);
        return next(home, SettingActivity.class);
    }

    /** Logs out from Settings ("switch user") and returns the login screen it opens. */
    public static LoginActivity logOut(HomeActivity home) {
        SettingActivity settings = settings(home);
        // Switching user asks for a confirmation before logging out.
        click(settings, ResourceIds.rv_setting_switch_user);
        tapText(settings, settings.getString(StringRes.str_ok));
        LoginActivity login = next(settings, LoginActivity.class);
        // The settings screen closes behind the login screen.
        assertTrue(settings.isFinishing());
        return login;
    }

    /**
     * Reads a TextView's text as a String; a view with this id must exist on the screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // Logout ends the session; the account and password that account info shows log back in
    @Test
    public void logoutThenTheAccountAndPasswordLogBackIn() {
        // The session token is kept before logout, to check afterwards that the server no longer
        // maps it to a user.
        String id = id(signUp(0, 25));
        String token = AppPrefs.getInstance().getLoginToken();
        HomeActivity home = next(launch(), HomeActivity.class);
        SettingActivity settings = settings(home);
        click(settings, ResourceIds.rv_setting_userinfo);
        SettingUserInfoActivity info = next(settings, SettingUserInfoActivity.class);
        String account = text(info, ResourceIds.setting_userinfo_username);
        String password = text(info, ResourceIds.setting_userinfo_passwd);

        LoginActivity login = logOut(home);
        // Logout clears the kept token to an empty string rather than to null.
        assertEquals("", AppPrefs.getInstance().getLoginToken());
        assertNull(server.userIdOfToken(token));
        ((EditText) login.findViewById(ResourceIds.input_account)).setText(account);
        click(login, ResourceIds.submit_tv);
        // An account without a password is refused on the device with the empty-input message, so
        // the toast is checked at once without waiting for a reply.
        assertEquals(login.getString(com.app.R.string.str_account_login_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(ResourceIds.input_password)).setText(password + "9");
        click(login, ResourceIds.submit_tv);
        await("the refusal", () -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNoScreenStarted(login);
        ((EditText) login.findViewById(ResourceIds.input_password)).setText(password);
        click(login, ResourceIds.submit_tv);
        next(login, HomeActivity.class);
        // The account and password shown in account info log back into the same user.
        assertEquals(id, myId());
    }

    // Change password: the server checks the current one and keeps the new one, which account info shows and which logs in
    @Test
    public void changedPasswordIsStoredShownAndLogsIn() throws Exception {
        String id = id(signUp(1, 24));
        // The password as the server stores it is the current one the form has to match.
        String old = stored(id).password;
        SettingActivity settings = settings(next(launch(), HomeActivity.class));
        click(settings, ResourceIds.rv_setting_userinfo);
        // The account info screen is built through a controller so the test can drive its
        // lifecycle: it is stopped while the change screen is on top and restarted afterwards, as
        // on a device.
        ActivityController<SettingUserInfoActivity> info = Robolectric.buildActivity(SettingUserInfoActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        click(info.get(), ResourceIds.setting_userinfo_passwd_layout);
        ModifyPasswordActivity modify = next(info.get(), ModifyPasswordActivity.class);
        // Pausing and stopping account info here lets the restart below make it show its data
        // again.
        info.pause().stop();
        ((EditText) modify.findViewById(ResourceIds.account_manage_current_password)).setText(old + "1");
        ((EditText) modify.findViewById(ResourceIds.input_password)).setText("secret77");
        ((EditText) modify.findViewById(ResourceIds.account_manage_confirm_password)).setText("secret77");
        click(modify, com.app.R.id.tv_modify_password_save);
        await("the refusal", () -> "The current password is not correct".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong current password must leave the stored one as it was.
        assertEquals(old, stored(id).password);

        ((EditText) modify.findViewById(ResourceIds.account_manage_current_password)).setText(old);
        click(modify, com.app.R.id.tv_modify_password_save);
        // The change screen closes once the server has accepted the new password.
        await("the change", modify::isFinishing);
        assertEquals("secret77", stored(id).password);
        // Restarting and resuming account info must show the new password it now reads.
        info.restart().resume();
        assertEquals("secret77", text(info.get(), ResourceIds.setting_userinfo_passwd));
        // A login from outside the app with the new password must open a session, whose reply
        // carries a "sessionId" field.
        assertTrue(post("/user/login", null, "account=" + stored(id).account + "&password=secret77").contains("\"sessionId\""));
    }

    // Account errors: a session the server no longer knows (-7) sends to login with the server's message
    @Test
    public void endedSessionSendsToLogin() {
        signUp(1, 22);
        synchronized (server.store()) {
            // Forgetting the token on the server ends the session while the app still keeps it.
            server.store().tokens.remove(AppPrefs.getInstance().getLoginToken());
        }
        HomeActivity home = next(launch(), HomeActivity.class);
        // Home's first request with the forgotten token sends the app to login with the server's
        // message and clears the kept token.
        next(home, LoginActivity.class);
        assertEquals("Please log in again", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppPrefs.getInstance().getLoginToken());
    }

    // The start with a kept login that the server has ended opens the login screen alone
    @Test
    public void expiredKeptLoginOpensOnlyTheLogin() {
        // A token with a per-run suffix that the server never issued, so the kept login is already
        // ended at launch.
        AppPrefs.getInstance().setLoginToken("ended-" + System.nanoTime());
        Activity welcome = launch();
        await("the re-login", () -> "Please log in again".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // The welcome screen's first started screen must be login; the next check then asserts it
        // started no other.
        assertEquals(LoginActivity.class.getName(), nextScreen(welcome).getComponent().getClassName());
        assertNull(nextScreen(welcome));
    }

    // Greeting with a session taken over by another device (-99) leads to the re-login, not to the greeting's free-membership page
    @Test
    public void replacedSessionOnAGreetingLeadsToLogin() {
        signUp(0, 32);
        Store.User her = HotTest.other(1, stored(myId()).countryId());
        HomeActivity home = next(launch(), HomeActivity.class);
        synchronized (server.store()) {
            // Marking the token as replaced and removing it makes the server answer this session
            // as taken over by another device.
            server.store().replacedTokens.add(AppPrefs.getInstance().getLoginToken());
            server.store().tokens.remove(AppPrefs.getInstance().getLoginToken());
        }
        // Greeting a user on the hot list sends a request with the ended session.
        HotTest.card(home, her.nickName).findViewById(ResourceIds.iv_grid_item_sayhello_icon_1).performClick();
        await("the dialog", () -> home.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && findText(home.getSupportFragmentManager().findFragmentByTag("dialog").getView(),
                        home.getString(com.app.R.string.str_logged_in_elsewhere)) != null);
        settle();
        // Every screen started from Home is drained, and none may be the free-membership web page.
        for (Intent opened = nextScreen(home); opened != null; opened = nextScreen(home)) {
            assertNotEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    // Account errors: logged in on another device (-99): a dialog, then login
    @Test
    public void loginElsewhereShowsADialogThenLogin() throws Exception {
        signUp(0, 40);
        String token = AppPrefs.getInstance().getLoginToken();
        // Links a fresh Facebook identity to this account with its own session, so the next call
        // can sign in to the account from elsewhere.
        post("/user/uploadFBOpenId", token, "access_token=other-device-" + System.nanoTime() + "&linkType=1");
        // A Facebook login without the app's token opens a second session for the same account,
        // standing in for another device.
        post("/user/fbLogin", null, "access_token=" + stored(myId()).fbId);
        HomeActivity home = next(launch(), HomeActivity.class);
        // The dialog fragment may not exist yet, so a null view is passed until it does.
        await("the dialog", () -> findText(home.getSupportFragmentManager().findFragmentByTag("dialog") == null ? null
                : home.getSupportFragmentManager().findFragmentByTag("dialog").getView(), home.getString(com.app.R.string.str_logged_in_elsewhere)) != null);
        // The app stays on Home until the dialog is confirmed.
        assertNoScreenStarted(home);
        tapText(home, home.getString(StringRes.str_ok));
        next(home, LoginActivity.class);
    }

    // Account walls: the greeting walls open their verification screens or the session's free-membership page; the phone wall binds the phone
    @Test
    public void greetingWallsOpenVerification() {
        signUp(0, 28);
        HomeActivity home = next(launch(), HomeActivity.class);
        // Each error code arrives as a broadcast, in the form the greeting request's failure
        // handling sends it; -21 opens identity verification.
        home.sendBroadcast(new Intent("com.base.SHOW_SAYHELLO_ERROR").putExtra("errorCode", -21));
        next(home, IdentityAuthActivity.class);
        home.sendBroadcast(new Intent("com.base.SHOW_SAYHELLO_ERROR").putExtra("errorCode", -99));
        // For -99 the web view gets the page's relative path in its "url" extra.
        assertEquals("/about/activity/free_membership.html", next(home, WebViewActivity.class).getIntent().getStringExtra("url"));
        home.sendBroadcast(new Intent("com.base.SHOW_SAYHELLO_ERROR").putExtra("errorCode", -6));
        PhoneVerificationPayedActivity verify = next(home, PhoneVerificationPayedActivity.class);
        // A per-run number with a different prefix from the phone login test, so the server does
        // not know it yet.
        String number = "556" + System.nanoTime() % 10_000_000;
        ((EditText) verify.findViewById(ResourceIds.et_auth_phone_code)).setText(
                textedCode(verify, ResourceIds.et_auth_phone_mobile, ResourceIds.tv_auth_phone_getcode, number));
        click(verify, ResourceIds.tv_auth_phone_yes);
        // Binding the number with the texted code stores it as the account's mobile on the server.
        await("the bound phone", () -> number.equals(stored(myId()).mobile));

        // -30 shows the server's message in a dialog whose confirm button leads to the purchase
        // screen.
        home.sendBroadcast(new Intent("com.base.SHOW_SAYHELLO_ERROR").putExtra("errorCode", -30).putExtra("errorMsg", "Greet more as a VIP"));
        settle();
        // The wall is the latest dialog, searched through its window's view tree.
        View wall = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(findText(wall, "Greet more as a VIP") != null);
        wall.findViewById(com.app.R.id.tv_dlg_confirm2_ok).performClick();
        assertEquals(BuyServiceActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        // -40 shows its message in a dialog fragment tagged "dialog".
        home.sendBroadcast(new Intent("com.base.SHOW_SAYHELLO_ERROR").putExtra("errorCode", -40).putExtra("errorMsg", "Upload a photo first"));
        settle();
        assertTrue(findText(home.getSupportFragmentManager().findFragmentByTag("dialog").getView(), "Upload a photo first") != null);
    }

    // Launch routing: a launch from a notification is routed by its "from"
    @Test
    public void notificationLaunchIsRouted() {
        signUp(0, 33);
        Activity welcome = launch();
        // A copy of the launch intent with the notification's extras, as a tap on the notification
        // would start the app.
        Intent push = new Intent(welcome.getIntent()).putExtra("from", "pushWapUrl").putExtra("url", "/news/today.html");
        HomeActivity home = next(start(push), HomeActivity.class);
        WebViewActivity web = next(home, WebViewActivity.class);
        // The notification's relative url is loaded under the backend's address.
        assertEquals(server.url() + "/news/today.html", shadowOf(SettingsTest.webView(web)).getLastLoadedUrl());
    }
    // Quick sign-up, debug build only: four fast taps open the server dialog; fast taps on the title pick a test country
    @Test
    public void debugBuildServerDialogAndCountryPicker() {
        // The debug switch is static; it is reset in finally so later tests run as a release
        // build.
        AppConfig.debug = true;
        try {
            RegisterActivity register = registerScreen();
            // Four quick taps on the layout open the server configuration dialog.
            for (int i = 0; i < 4; i++) {
                click(register, ResourceIds.rv_reg_layout);
            }
            assertTrue(register.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ServerConfigDialog));
            // Cancelling the server dialog leaves the register screen for the country picker taps.
            tapText(register, register.getString(com.app.R.string.dlg_cancel));
            // Taps the title up to ten times, stopping once the latest dialog is the picker, so
            // the test does not depend on the exact tap count.
            for (int i = 0; i < 10 && !(ShadowDialog.getLatestDialog() instanceof QMUIDialog); i++) {
                click(register, ResourceIds.register_tv);
            }
            Dialog picker = ShadowDialog.getLatestDialog();
            View vietnam = findText(picker.getWindow().getDecorView(), "Vietnam");
            // The country's text may sit inside a clickable row, so the search climbs parents to
            // the first clickable view.
            while (!vietnam.isClickable()) {
                vietnam = (View) vietnam.getParent();
            }
            vietnam.performClick();
            settle();
            click(register, ResourceIds.btn_register);
            next(register, HomeActivity.class);
            // The account made after choosing Vietnam carries country id 3 on the server.
            assertEquals(3, stored(myId()).countryId());
        } finally {
            AppConfig.debug = false;
        }
    }
    /** The next screen of the app the activity started (system intents aside). */
    private static Intent nextScreen(Activity activity) {
        // Intents that name no component come from implicit starts; they are skipped, so only the
        // app's own screens count, and null means none is left.
        Intent i = shadowOf(activity).getNextStartedActivity();
        while (i != null && i.getComponent() == null) {
            i = shadowOf(activity).getNextStartedActivity();
        }
        return i;
    }

    // Launch routing: each "from" of a notification, handed to the running Home, leads to its screen
    @Test
    public void eachNotificationFromOpensItsScreen() {
        // She is signed up first so the second signUp, the man, is the one logged in, and her
        // profile rides along as "userBase".
        User her = signUp(1, 21).getUser();
        signUp(0, 35);
        HomeActivity home = next(launch(), HomeActivity.class);
        // Drains the screens Home started on its own, so each row below sees only the screen its
        // intent opened.
        while (nextScreen(home) != null) {
            // what Home opened on its own start
        }
        // Each row holds the "from" handed to Home, the short class name of the screen expected to
        // open, and the "from" expected on that screen's intent (null where it carries none).
        String[][] table = {
                {"pushNewMessage", "HomeActivity", "showMsgTab"}, {"pushNotice", "HomeActivity", "adminMessage"}, {"adminMessage", "MessageContentActivity", "adminMessage"},
                {"pushMsgBox", "HomeActivity", "pushMsgBoxHome"}, {"pushMsgBoxHome", "MessageContentActivity", null},
                {"pushMsgBoxNewThingList", "HomeActivity", "msgBoxNewThingList"},
                {"pushMsgBoxQAList", "HomeActivity", "msgBoxQAList"},
                {"pushUserSpace", "UserSpaceInfoActivity", null}, {"callChatMessage", "BuyServiceActivity", null}};
        for (String[] row : table) {
            // onNewIntent is called directly, as when a notification reaches Home while it is
            // running.
            home.onNewIntent(new Intent(home, HomeActivity.class).putExtra("from", row[0]).putExtra("userBase", her));
            Intent opened = nextScreen(home);
            // The regex cuts the name up to its last dot, so ".HomeActivity" and
            // "com.app.ui.activity.HomeActivity" both give "HomeActivity"; row[0] is the message,
            // so a failure names the "from" that went wrong.
            assertEquals(row[0], row[1], opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            assertEquals(row[0], row[2], opened.getStringExtra("from"));
        }
        home.onNewIntent(new Intent(home, HomeActivity.class).putExtra("from", "showMsgTab"));
        // A selected tab shows as the selected parent of its title text.
        assertTrue(((View) findText(home.getWindow().getDecorView(), home.getString(StringRes.str_box_title)).getParent()).isSelected());
        home.onNewIntent(new Intent(home, HomeActivity.class).putExtra("from", "mySpace"));
        assertTrue(((View) findText(home.getWindow().getDecorView(), home.getString(StringRes.str_myspace_title)).getParent()).isSelected());
        // An exit flag of 1 finishes Home.
        home.onNewIntent(new Intent(home, HomeActivity.class).putExtra("exit_flag", 1));
        assertTrue(home.isFinishing());
    }
}
