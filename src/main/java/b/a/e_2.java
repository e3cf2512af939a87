package b.a;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reads the extras a screen was started with. The bodies are in {@link d_2}.
 */
public interface e_2 {

    Bundle getBundle();

    /** getInt(key, defaultValue) */
    int a(String key, int defaultValue);

    /** getBoolean(key, defaultValue) */
    boolean a(String key, boolean defaultValue);

    /** getSerializable(key) */
    <S extends Serializable> S a(String key);

    /** getBoolean(key), false when absent */
    boolean b(String key);

    /** getStringArrayList(key) */
    ArrayList<String> c(String key);

    /** getInt(key), 0 when absent */
    int d(String key);
}
