package b.a;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reads the extras a screen was started with. The bodies are in {@link BundleReader}.
 */
public interface BundleAction {

    Bundle getBundle();

    int getInt(String key, int defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    <S extends Serializable> S getSerializable(String key);

    /** false when absent */
    boolean getBoolean(String key);

    ArrayList<String> getStringArrayList(String key);

    /** 0 when absent */
    int getInt(String key);
}
