package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import com.app.model.response.UserReturnResponse;
import com.app.model.request.RegisterRequest;
import com.app.net.RequestManager;
import com.base.util.net.HttpCallback;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the job tests: one backend stand-in on a free loopback port for the test JVM, the app's
 * server setting pointed at it, and helpers that start the app from its launcher and wait for the
 * backend's replies to reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer server = BackendServer.start(0);

    static {
        System.setProperty("app.serverUrl", "http://127.0.0.1:" + server.port());
    }

    /** Runs the main looper until the condition holds, failing after twenty seconds (CI machines may be busy). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the app has taken the replies to every request that these screens (the
     * callbacks they, their fragments or inner classes of theirs handed to RequestManager) still
     * wait for.
     */
    protected static void awaitReplies(Object... screens) {
        List<Object> owners = java.util.Arrays.asList(screens);
        await("the replies to " + owners, () -> {
            try {
                java.lang.reflect.Field field = RequestManager.class.getDeclaredField("calls");
                field.setAccessible(true);
                List<?> calls = (List<?>) field.get(RequestManager.getInstance());
                synchronized (calls) {
                    for (Object call : calls) {
                        java.lang.reflect.Field callback = call.getClass().getDeclaredField("callback");
                        callback.setAccessible(true);
                        for (Object o = callback.get(call); o != null; o = outer(o)) {
                            if (owners.contains(o)) {
                                return false;
                            }
                        }
                    }
                }
                return true;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The activity of a fragment, the object an inner class's instance belongs to, or null. */
    private static Object outer(Object inner) throws IllegalAccessException {
        if (inner instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) inner).getActivity();
        }
        for (java.lang.reflect.Field f : inner.getClass().getDeclaredFields()) {
            if (f.getName().startsWith("this$")) {
                f.setAccessible(true);
                return f.get(inner);
            }
        }
        return null;
    }

    /** Waits for the session's config, which the app asks for at each login. */
    protected static void awaitSessionConfig() {
        await("the session's config", () -> com.app.BCApplication.getInstance().getConfigInfo().getOtherCfg() != null);
    }

    /** Today's task once it is stored, read once per check (the daily reset empties the table for a moment). */
    protected static com.app.model.db.DBTask todaysTask() {
        com.app.model.db.DBTask[] task = new com.app.model.db.DBTask[1];
        await("today's task", () -> (task[0] = com.app.db.DBManager.getInstance().getTask()) != null);
        return task[0];
    }

    /** The day's greeting count that the exit dialog shows, once today's task is stored. */
    protected static int greetingsToday() {
        return todaysTask().getShowSayHelloDialogCount();
    }

    /** Lets pending replies arrive: runs the main looper for about half a second. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as the launcher does and returns the launcher activity. */
    protected static Activity launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        return start(new Intent(main).setClassName(context, found.get(0).activityInfo.name));
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen that {@code from} starts next, starts it and returns it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        await(expected.getSimpleName() + " to be started", () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            while (intent != null && (intent.getComponent() == null
                    || !intent.getComponent().getClassName().equals(expected.getName()))) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            started[0] = intent;
            return intent != null;
        });
        return expected.cast(start(started[0]));
    }

    /** Clicks a view of the activity, as a tap would. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + activity.getClass().getSimpleName());
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs a new user up through the app's own RequestManager (what the sign-up screen sends),
     * which keeps the login token as the app does, and returns the reply.
     */
    protected static UserReturnResponse signUp(int gender, int age) {
        UserReturnResponse[] reply = new UserReturnResponse[1];
        RequestManager.getInstance().register(new RegisterRequest(age, gender, null, "", 0), UserReturnResponse.class, new HttpCallback() {
            @Override
            public void onResponeStart(String path) {
            }

            @Override
            public void onLoading(String path, long total, long current) {
            }

            @Override
            public void onSuccess(String path, Object response) {
                reply[0] = (UserReturnResponse) response;
            }

            @Override
            public void onFailure(String path, Throwable error, int errorCode, String msg) {
                throw new AssertionError("sign-up failed: " + msg);
            }
        });
        await("the sign-up reply", () -> reply[0] != null);
        return reply[0];
    }
    /** The first view under root that shows exactly this text, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())
                && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps what shows this text as a user would: on the activity or on a dialog fragment it
     * shows (the nearest clickable view holding the text gets the click).
     */
    protected static void tapText(androidx.fragment.app.FragmentActivity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (view == null && f instanceof androidx.fragment.app.DialogFragment && f.getView() != null) {
                view = findText(f.getView(), text);
            }
        }
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user id of a signed-up user. */
    protected static String id(UserReturnResponse user) {
        return user.getUser().getId();
    }

    /**
     * What another user does from their own phone: a form POST to the backend with that user's
     * token (fields as name, value pairs). Returns the JSON reply.
     */
    protected static String asUser(UserReturnResponse user, String path, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < fields.length; i += 2) {
                body.append(body.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(fields[i], "UTF-8"))
                        .append('=').append(java.net.URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path + ".do").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", user.getSessionId());
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            return new String(c.getInputStream().readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
    /**
     * Types the number on a phone screen and taps its get-code button, as a user does while it is
     * enabled; waits until the app has taken the reply (the button counts down, disabled) and
     * returns the code the backend texted.
     */
    protected static String textedCode(Activity screen, int numberField, int getCode, String number) {
        ((android.widget.EditText) screen.findViewById(numberField)).setText(number);
        View button = screen.findViewById(getCode);
        click(screen, getCode);
        await("the code sent", () -> !button.isEnabled());
        return server.smsCode(number);
    }

    /** Fails when the activity started a screen of the app (system intents such as permission requests aside). */
    protected static void assertNoScreenStarted(Activity activity) {
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(activity.getPackageName())) {
                throw new AssertionError("started " + i);
            }
        }
    }
}
