/*
 * Reads and changes the app's locale settings through the injected Resources. The constructor
 * injects both fields from the application component before any method can use them; isRTL
 * inspects the current configuration, and setAppLanguage pushes the locale from L10NService into
 * it.
 */
package de.dravirix.app.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;

import java.util.Locale;

import javax.inject.Inject;

public class LanguageUtils {
    private static final String TAG = "LanguageUtils";
    @Inject L10NService l10NService;
    @Inject Resources resources;

    public LanguageUtils() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public boolean isRTL() {
        try {
            Configuration configuration = resources.getConfiguration();

            // True only when the language code is "iw" and the layout direction is right-to-left;
            // any other language, or any exception, gives false.
            if ("iw".equals(configuration.locale.getLanguage()) && (configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)) {
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, "isRTL", e);
        }

        return false;
    }

    /**
     * The tag argument serves only as the log tag.
     */
    public void setAppLanguage(String tag) {
        if (l10NService.appLanguage == null) {
            Log.e(tag, "Can't set app locale");
        } else {
            Locale locale = l10NService.getLocale();
            try {
                // The current configuration is copied, given the new locale and its matching
                // layout direction, and applied; failures are logged rather than thrown.
                Configuration configuration = new Configuration(resources.getConfiguration());
                configuration.locale = locale;
                configuration.setLayoutDirection(locale);
                resources.updateConfiguration(configuration, null);
                Log.i(tag, "setAppLanguage locale :" + locale);
            } catch (Exception e) {
                Log.e(tag, "setAppLanguage( " + tag + "," + resources + ", " + locale + " )", e);
            }
        }
    }
}
