/*
 * Exercises Settings and the screens it opens. These are the about page and its agreement web
 * page, online service, security and help pages, account info, feedback with a picture, and the
 * report form with its refusals. A pay web page on a relative path is also covered. settings()
 * builds the shared path into the Settings screen. Web pages are checked through the last URL
 * their WebView loaded, found with a depth-first view search. Stored feedback and reports are read
 * from the server store under its lock.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.app.AppTest;
import com.app.BCApplication;
import com.app.R;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.config.UrlConfig;
import com.app.net.CloseBridge;
import com.app.widget.dialog.MessageDialog;
import com.app.widget.imageselect.ImageSelectActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and what they open: account info, report and feedback, web pages. */
public class SettingsTest extends AppTest {

    /** The web view a web page screen shows. */
    static WebView webView(Activity activity) {
        // Searches from the window's decor view, so the WebView is found wherever the layout nests
        // it.
        return find(activity.getWindow().getDecorView(), WebView.class);
    }

    /**
     * Depth-first, pre-order search: the root itself is tested first, then each child in order. It
     * returns the first match, or null if the subtree has none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Signs up, launches into Home, opens My Space by its title text, and taps the sixth body
     * item, which leads to Settings.
     */
    private static SettingActivity settings() {
        signUp(0, 27);
        awaitSessionConfig(); // the help and security pages come from it
        HomeActivity home = next(launch(), HomeActivity.class);
        tapText(home, home.getString(StringRes.str_myspace_title));
        click(home, ResourceIds.body_item_6);
        return next(home, SettingActivity.class);
    }

    /** Taps the first reason of the complaint form. */
    private static void pickReason(ComplaintActivity form) {
        RecyclerView reasons = form.findViewById(ResourceIds.complaint_rlv);
        // Waits until the reason list has created rows, since a click needs a view.
        await("the reasons", () -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).performClick();
        settle();
    }

    // Settings: about, its agreement page (closed by the page through the bridge), online service
    @Test
    public void settingsOpenAboutAndOnlineService() {
        SettingActivity settings = settings();
        click(settings, ResourceIds.rv_setting_about);
        AboutActivity about = next(settings, AboutActivity.class);
        assertTrue(((TextView) about.findViewById(ResourceIds.about_version)).getText().length() > 0);
        click(about, ResourceIds.rv_about_reg);
        WebViewActivity page = next(about, WebViewActivity.class);
        WebView web = webView(page);
        // The agreement page is expected under the test server's URL.
        assertEquals(server.url() + "/about/sampleapp/sampleapp_agreement.html", shadowOf(web).getLastLoadedUrl());
        // the web page's script calls android.onClosePage()
        ((CloseBridge) shadowOf(web).getJavascriptInterface("android")).onClosePage();
        settle();
        // The bridge call alone must finish the web page.
        assertTrue(page.isFinishing());

        click(settings, ResourceIds.rv_setting_online_service);
        HelpFeedbackActivity help = next(settings, HelpFeedbackActivity.class);
        String url = shadowOf(webView(help)).getLastLoadedUrl();
        // The URL is passed as the assert message, so a failure shows what was loaded.
        assertTrue(url, url.startsWith(UrlConfig.ONLINE_SERVICE_URL) && url.endsWith(".html"));
    }

    // Settings: security centre and help open the pages that the session's config names
    @Test
    public void securityCentreAndHelpOpenTheConfiguredPages() {
        SettingActivity settings = settings();
        click(settings, ResourceIds.rv_setting_safety);
        // The same Settings screen stays open, so each page is started from it and checked in
        // turn.
        WebViewActivity page = next(settings, WebViewActivity.class);
        assertEquals(server.url() + "/about/security/security_center.html", shadowOf(webView(page)).getLastLoadedUrl());
        click(settings, ResourceIds.rv_setting_help);
        page = next(settings, WebViewActivity.class);
        assertEquals(server.url() + "/about/help/help_answer.html", shadowOf(webView(page)).getLastLoadedUrl());
    }

    // Account info (the password change: AccountTest)
    @Test
    public void accountInfoAndBuildInfo() {
        SettingActivity settings = settings();
        click(settings, ResourceIds.rv_setting_userinfo);
        SettingUserInfoActivity info = next(settings, SettingUserInfoActivity.class);
        String id = BCApplication.getInstance().getCurrentUser().getId();
        assertEquals(id, ((TextView) info.findViewById(ResourceIds.setting_user_info_id)).getText().toString());
        // Tapping the hint four times is what the test expects to bring up the dialog tagged
        // "dialog". The OK text then dismisses it.
        for (int i = 0; i < 4; i++) {
            click(info, ResourceIds.setting_userinfo_hint);
        }
        assertNotNull(info.getSupportFragmentManager().findFragmentByTag("dialog"));
        tapText(info, info.getString(StringRes.str_ok));
    }

    // Feedback: with one picture it is stored, then a message dialog closes the form
    @Test
    public void feedbackWithAPictureIsStored() throws Exception {
        SettingActivity settings = settings();
        click(settings, ResourceIds.rv_setting_feedback_rl);
        ComplaintActivity form = next(settings, ComplaintActivity.class);
        pickReason(form);
        ((EditText) form.findViewById(ResourceIds.complaint_edit)).setText("The app is slow");

        RecyclerView pictures = form.findViewById(ResourceIds.recycle_view);
        await("the add button", () -> pictures.getChildCount() > 0);
        // The first cell of the picture list holds the add button.
        pictures.getChildAt(0).findViewById(ResourceIds.iv_filter).performClick();
        ImageSelectActivity picker = next(form, ImageSelectActivity.class);
        shadowOf(picker).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // The system picker answers with a picture file.
        File picture = File.createTempFile("shot", ".jpg");
        // The bytes are compared later with the file the server stored, so they must reach it
        // unchanged.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        Intent pick = shadowOf(picker).getNextStartedActivity();
        // If the picker has not yet started the GET_CONTENT request, it is still waiting for
        // permission. The permission result is then delivered for request code 1 as granted (0 is
        // PackageManager.PERMISSION_GRANTED), and the next started intent is taken.
        if (pick == null || !Intent.ACTION_GET_CONTENT.equals(pick.getAction())) {
            picker.onRequestPermissionsResult(1, new String[]{"android.permission.READ_MEDIA_IMAGES"}, new int[]{0});
            pick = shadowOf(picker).getNextStartedActivity();
        }
        // The picker's request is answered with the temp file's Uri, standing for the system
        // picker's reply.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();

        click(form, ResourceIds.submit_tv);
        await("the feedback stored", () -> {
            synchronized (server.store()) {
                return !server.store().feedbacks.isEmpty();
            }
        });
        Store.Feedback stored;
        synchronized (server.store()) {
            // The newest feedback is the last one in the list.
            stored = server.store().feedbacks.get(server.store().feedbacks.size() - 1);
            assertEquals("The app is slow", stored.content);
            assertArrayEquals(bytes, server.store().files.get(stored.fileId).data);
        }
        Dialog[] shown = new Dialog[1];
        // The lambda stores the first showing MessageDialog into the array while it tests for it,
        // so the dialog is available after the wait.
        await("the message dialog", () -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof MessageDialog && d.isShowing()).findFirst().orElse(null)) != null);
        Dialog dialog = shown[0];
        assertEquals("Thank you for your feedback", ((TextView) dialog.findViewById(ResourceIds.dialog_message)).getText().toString());
        dialog.findViewById(ResourceIds.btn_ok).performClick();
        settle();
        assertTrue(form.isFinishing());
    }

    // Report: no reason, then empty text: refused on the phone, nothing sent
    @Test
    public void complaintWithoutReasonOrTextIsRefused() {
        SettingActivity settings = settings();
        click(settings, ResourceIds.rv_setting_feedback_rl);
        ComplaintActivity form = next(settings, ComplaintActivity.class);
        int before;
        synchronized (server.store()) {
            // The count is taken first, so feedback left by other tests does not affect the final
            // check.
            before = server.store().feedbacks.size();
        }
        click(form, ResourceIds.submit_tv);
        // With no reason picked, the first refusal message is shown. With a reason but empty text,
        // the second one is shown.
        assertEquals(form.getString(StringRes.str_complaint_a_a), ShadowToast.getTextOfLatestToast());
        pickReason(form);
        click(form, ResourceIds.submit_tv);
        assertEquals(form.getString(StringRes.str_complaint_b_b), ShadowToast.getTextOfLatestToast());
        settle();
        synchronized (server.store()) {
            assertEquals(before, server.store().feedbacks.size());
        }
        assertFalse(form.isFinishing());
    }

    // Report: a report from a profile, without a picture, is stored and closes the form
    @Test
    public void reportWithoutAPictureIsStored() {
        String[] ids = new String[2];
        // The helper fills ids, with index 0 checked as the reported user and index 1 as the
        // reporter.
        UserSpaceInfoActivity space = UserSpaceTest.openFromHotList(ids);
        click(space, ResourceIds.iv_user_space_other);
        ComplaintActivity form = next(space, ComplaintActivity.class);
        pickReason(form);
        ((EditText) form.findViewById(ResourceIds.complaint_edit)).setText("Fake profile");
        click(form, ResourceIds.submit_tv);
        await("the form closed", form::isFinishing);
        synchronized (server.store()) {
            Store.Report report = server.store().reports.get(server.store().reports.size() - 1);
            assertEquals(ids[0], report.targetId);
            assertEquals(ids[1], report.fromId);
            assertEquals("Fake profile", report.reason);
            // No picture was added, so no file id is stored.
            assertNull(report.fileId);
        }
    }

    // Web pages: a pay page on a relative path gets the server prefixed and its own title
    @Test
    public void payPageOnARelativePath() {
        signUp(1, 24);
        HomeActivity home = next(launch(), HomeActivity.class);
        // A path starting with "/" instead of a full URL. The second argument is passed as given.
        home.startPayWebView("/pay/checkout.html", "5");
        PayWebViewActivity pay = next(home, PayWebViewActivity.class);
        // The server's URL is prefixed to the relative path.
        assertEquals(server.url() + "/pay/checkout.html", shadowOf(webView(pay)).getLastLoadedUrl());
        assertEquals(pay.getString(R.string.str_pay_title), ((TextView) pay.findViewById(ResourceIds.title_name)).getText().toString());
    }
}
