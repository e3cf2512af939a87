package b.f.a.m;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * Locale helper of the display settings.
 */
public final class LocaleUtil {

    private LocaleUtil() {
    }

    /**
     * The language and country of the context's current locale, e.g. "en-US" ("en-" when the
     * locale has no country); "" when it has no language.
     */
    public static String languageTag(Context context) {
        Locale locale = null;
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!configuration.getLocales().isEmpty()) {
                    locale = configuration.getLocales().get(0);
                }
            } else {
                locale = configuration.locale;
            }
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        String language = locale.getLanguage();
        if (language == null || language.isEmpty()) {
            return "";
        }
        return language + "-" + locale.getCountry();
    }
}
