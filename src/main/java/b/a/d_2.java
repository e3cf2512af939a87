package b.a;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bodies of {@link e_2}: each reads the bundle of the action and falls back when it is absent.
 */
public final class d_2 {

    private d_2() {
    }

    public static boolean a(e_2 action, String key) {
        return a(action, key, false);
    }

    public static boolean a(e_2 action, String key, boolean defaultValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defaultValue : bundle.getBoolean(key, defaultValue);
    }

    public static int a(e_2 action, String key, int defaultValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
    }

    public static int b(e_2 action, String key) {
        return a(action, key, 0);
    }

    public static Serializable c(e_2 action, String key) {
        Bundle bundle = action.getBundle();
        return bundle == null ? null : bundle.getSerializable(key);
    }

    public static ArrayList<String> d(e_2 action, String key) {
        Bundle bundle = action.getBundle();
        return bundle == null ? null : bundle.getStringArrayList(key);
    }
}
