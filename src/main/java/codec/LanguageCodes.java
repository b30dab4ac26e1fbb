package codec;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's languages ("xx" or "xx-YY") and the locale helpers that put the chosen one ("Default" = the device's)
 * on a context's configuration.
 */
public final class LanguageCodes {

    public static final String[] LANGUAGE_CODES = {
            "af", "am", "ar", "az", "be", "bg", "bn", "bs", "ca", "cs", "da", "de", "el", "en", "en-GB", "es",
            "es-MX", "et", "eu", "fa", "fi", "fil", "fr", "fr-CA", "gl", "gu", "hi", "hr", "hu", "hy", "in", "is",
            "it", "iw", "ja", "ka", "kk", "km", "kn", "ko", "ky", "lo", "lt", "lv", "mk", "ml", "mn", "mr",
            "ms", "my", "nb", "ne", "nl", "pa", "pl", "pt", "pt-BR", "ro", "ru", "si", "sk", "sl", "sq", "sr",
            "sv", "sw", "ta", "te", "th", "tr", "uk", "ur", "uz", "vi", "zh-CN", "zh-TW", "zu"
    };

    private LanguageCodes() {
    }

    /** "pt-BR" -> pt_BR, "de" -> de, "Default" -> the device's locale. */
    public static Locale localeOf(String code) {
        if (code == null || "Default".equalsIgnoreCase(code)) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        String[] parts = code.split("-");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(code);
    }

    /** A context whose resources speak the given language (used in attachBaseContext). */
    public static Context wrapContext(Context context, String code) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(localeOf(code));
        return context.createConfigurationContext(config);
    }

    /** Puts the language on the activity's own resources (the screens opened after it read them anew). */
    public static void applyLanguage(Activity activity, String code) {
        updateLocale(activity, code);
    }

    @SuppressWarnings("deprecation")
    public static void updateLocale(Context context, String code) {
        if (context == null) {
            return;
        }
        Locale locale = localeOf(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
