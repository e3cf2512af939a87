package analytics.agent.core.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps in the form the analytics session values use.
 */
public final class TimeHelper {

    private TimeHelper() {
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String currentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
