/*
 * Covers the update offer the server makes at launch. An optional offer can be downloaded by
 * DownloadService or put off. A forced offer can neither be dismissed nor cancelled, and downloads
 * in its own dialog. Each test sets the offer on the server, and homeWithOffer() waits for its
 * text in the dialog tagged "dialog". installed() follows the installer intent to the downloaded
 * file and returns its text. After each test, the offer is withdrawn and FileProvider's static
 * cache is cleared.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.app.AppTest;
import com.app.R;
import com.app.ResourceIds;
import com.app.service.DownloadService;
import com.app.widget.dialog.DownloadDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The update offer on Home, downloaded by the service or, when forced, in the dialog. */
public class UpdateTest extends AppTest {

    @After
    public void withdrawTheOffer() throws Exception {
        // Clearing the offer stops the next test from seeing this one's update.
        server.setUpdateVersion(null, null, false);
        // FileProvider keeps the roots of the first test's files dir; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is made accessible and read with a null
        // instance.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static HomeActivity homeWithOffer(String info) {
        signUp(0, 26);
        HomeActivity home = next(launch(), HomeActivity.class);
        // The offer counts as shown only once its text is inside the dialog's view.
        await("the update offer", () -> findText(dialogView(home), info) != null);
        return home;
    }

    private static View dialogView(HomeActivity home) {
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        // Null while the dialog is missing or its view is not yet created.
        return dialog == null || dialog.getView() == null ? null : dialog.getView();
    }

    /** Waits for the installer the download opens and returns what it was given. */
    private static String installed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] installer = new Intent[1];
        await("the installer", () -> {
            // Drains started activities until an ACTION_VIEW one appears. The others are consumed
            // and lost. If none matches, null is stored and the poll runs again.
            Intent i = shadowOf(app).getNextStartedActivity();
            while (i != null && !Intent.ACTION_VIEW.equals(i.getAction())) {
                i = shadowOf(app).getNextStartedActivity();
            }
            return (installer[0] = i) != null;
        });
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // content://<authority>/external_files/<path>: the file under the app's external files dir
        String path = installer[0].getData().getPath().substring("/external_files/".length());
        // The test server's package is plain text, so its UTF-8 content is compared with "update
        // <version>".
        return new String(Files.readAllBytes(new File(app.getExternalFilesDir(null), path).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void offeredUpdateIsDownloadedByTheService() throws Exception {
        server.setUpdateVersion("99.0", "Faster and safer", false);
        HomeActivity home = homeWithOffer("Faster and safer");
        assertNotNull(findText(dialogView(home), home.getString(R.string.str_temporarily_not)));
        tapText(home, home.getString(R.string.str_upgrade));
        Intent service = shadowOf(home).getNextStartedService();
        // Skips any other started services until DownloadService's intent turns up.
        while (service != null && !service.getComponent().getClassName().equals(DownloadService.class.getName())) {
            service = shadowOf(home).getNextStartedService();
        }
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the service is built with the captured
        // intent and its start command is run with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        assertEquals("update 99.0", installed());
    }

    @Test
    public void laterLeavesTheAppAsItIs() {
        server.setUpdateVersion("99.0", "Faster and safer", false);
        HomeActivity home = homeWithOffer("Faster and safer");
        tapText(home, home.getString(R.string.str_temporarily_not));
        // Drains every started service. None of them may be DownloadService.
        for (Intent i = shadowOf(home).getNextStartedService(); i != null; i = shadowOf(home).getNextStartedService()) {
            assertFalse(i.getComponent().getClassName().equals(DownloadService.class.getName()));
        }
        // Putting the update off dismisses the offer dialog.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void forcedUpdateDownloadsInADialogThatCannotBeLeft() throws Exception {
        server.setUpdateVersion("99.1", "You must update", true);
        HomeActivity home = homeWithOffer("You must update");
        DialogFragment offer = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        // The forced offer cannot be cancelled and has no "not now" button.
        assertFalse(offer.isCancelable());
        assertNull(findText(dialogView(home), home.getString(R.string.str_temporarily_not)));
        tapText(home, home.getString(R.string.str_upgrade));
        settle();
        // After the upgrade tap, the same tag now holds the download dialog.
        DownloadDialog download = (DownloadDialog) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertFalse(download.isCancelable());
        // The download dialog hides its cancel button, so a forced update cannot be left.
        assertEquals(View.GONE, download.getView().findViewById(ResourceIds.btn_cancel).getVisibility());
        assertEquals("update 99.1", installed());
    }
}
