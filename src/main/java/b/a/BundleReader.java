/*
 * Static helpers that a BundleAction implementation hands its reads to: each asks the action for
 * its bundle and reads one key. A null bundle gives the fallback (the given default, false, 0, or
 * null for object reads), and so does a key the bundle does not hold.
 */
package b.a;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bodies of {@link BundleAction}: each reads the bundle of the action and falls back when it is absent.
 */
public final class BundleReader {

    private BundleReader() {
    }

    public static boolean getBoolean(BundleAction action, String key) {
        return getBoolean(action, key, false);
    }

    public static boolean getBoolean(BundleAction action, String key, boolean defaultValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defaultValue : bundle.getBoolean(key, defaultValue);
    }

    public static int getInt(BundleAction action, String key, int defaultValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
    }

    public static int getInt(BundleAction action, String key) {
        return getInt(action, key, 0);
    }

    public static Serializable getSerializable(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        // Returns a plain Serializable, so the generic getSerializable of BundleAction has to cast
        // it to the caller's type.
        return bundle == null ? null : bundle.getSerializable(key);
    }

    public static ArrayList<String> getStringArrayList(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        return bundle == null ? null : bundle.getStringArrayList(key);
    }
}
