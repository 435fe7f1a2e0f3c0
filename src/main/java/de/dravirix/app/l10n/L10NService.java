/*
 * Resolves user-visible text for the app: a string key is first mapped through the bundled Android
 * resources and then looked up by a translation bridge reached through the application component,
 * with the bundled text as fallback. On construction it reads the app language and country from
 * resources into a Locale and a translation language. Configuration-change methods re-read that
 * language, or reload the init context with a bounded retry and then refetch translator files. The
 * replaceResourceStrings methods walk menus and view trees and swap each label, hint or toggle
 * text for its translation, and a distance helper converts kilometres using a unit factor read
 * from dimension resources.
 */
package de.dravirix.app.l10n;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import dagger.Lazy;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class L10NService {
    private final static String TAG = "L10NService";
    /**
     * Number of failed init context reloads at which configurationChangeReloadInitContext stops
     * retrying and resets the count.
     */
    private static final int INIT_RELOAD_COUNTER_MAX = 3;
    @Inject
    Context appContext;

    @Inject
    Resources resources;

    @Inject
    Lazy<OkHttpClient> client;

    @Inject
    StateService stateService;

    @Inject
    Lazy<ContextService> contextService;

    @Inject
    Lazy<StartupLoader> startupLoader;

    /**
     * Language code read from the app_language resource; it is sent to updateLanguage and used for
     * background translator fetches.
     */
    public String appLanguage;
    /**
     * Language used for translation lookups and fetches; it equals appLanguage except that it is
     * set to "he" when the Locale reports "iw".
     */
    public String language;
    private String appCountry;
    private final String packageName;

    private Locale locale;

    /**
     * Failed reloads since the last reset; it is shared across calls and is reset to zero only
     * when the limit is reached.
     */
    private int initReloadCounter = 0;

    /**
     * Subscription of the running init context reload, kept so that a new reload can dispose the
     * previous one first.
     */
    private Disposable subscribe;

    @Inject
    public L10NService() {
        // Injection has to come first, because packageName and init() both read the injected
        // appContext, resources and stateService.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.packageName = this.appContext.getPackageName();

        init();
    }


    /**
     * Resource names whose bundled value getString(String) returns as is; for any other existing
     * string resource, the bundled value itself becomes the key sent to the translator.
     */
    List<String> realStringKeys = Arrays.asList("app_name", "app_language", "app_country", "app_db_name");

    private void init() {

        // initial app language fallback are values-xx resources.
        this.appLanguage = this.appContext.getString(R.string.app_language);

        this.appCountry = this.appContext.getString(R.string.app_country);
        this.locale = new Locale(appLanguage, appCountry);
        this.stateService.init(Arrays.asList("app_language"), appLanguage);

        // Android Locale reports Hebrew with the legacy code "iw"
        if ("iw".equals(locale.getLanguage())) {
            language = "he";
        } else {
            language = appLanguage;
        }
    }

    public void fetchLocalTranslationFiles() {
        // Loads the translation files kept on the device for the current translation language and
        // country.
        Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().fetchLocalTranslationFiles(language, appCountry);
    }

    public boolean isLanguageChanged() {
        //fetch language from values directory
        String newLanguageFromAppContext = this.appContext.getResources().getString(R.string.app_language);
        // The cached value differs from the current resource value once the configuration selects
        // another values-xx folder.
        if (!appLanguage.equals(newLanguageFromAppContext)) {
            return true;
        }
        return false;
    }

    public void configurationChangeCheckAndUpdateLanguage() {
        //fetch language from values directory
        String newLanguageFromAppContext = this.appContext.getResources().getString(R.string.app_language);
        // On a change only, the cached language is replaced, init() rebuilds the locale and the
        // translation language from resources, and the bridge is told the new language before
        // local files for it are loaded.
        if (isLanguageChanged()) {
            this.appLanguage = newLanguageFromAppContext;
            init();
            Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().updateLanguage(appLanguage);
            Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().fetchLocalTranslationFiles(appLanguage, this.appCountry);
        }
    }

    public void configurationChangeReloadInitContext() {
        // Disposing first keeps at most one reload subscription alive, including the retries this
        // method schedules for itself.
        if (this.subscribe != null) {
            this.subscribe.dispose();
            this.subscribe = null;
        }
        // The load runs on an io thread and its result is delivered on the main thread; on
        // success, reloadInitContextSuccess refetches translator files.
        this.subscribe = startupLoader.get().loadInitContextAndInitContextService()
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .subscribe(this::reloadInitContextSuccess, error -> {
                    Log.w(TAG, "reload initContext " + error.getMessage(), error);
                    // retry the reload until INIT_RELOAD_COUNTER_MAX failures
                    this.initReloadCounter++;
                    // Example: the first and second failures give counts 1 and 2 and each
                    // schedules another attempt after 350 ms; the third reaches 3, resets the
                    // count to 0 and gives up with an error log.
                    if (this.initReloadCounter >= INIT_RELOAD_COUNTER_MAX) {
                        this.initReloadCounter = 0;
                        Log.e(TAG, "configurationChangeReloadInitContext reload initContext faild");
                    } else {
                        Flowable.timer(350, TimeUnit.MILLISECONDS)
                                .observeOn(Log.androidMainScheduler())
                                .subscribe(
                                        timedevent -> configurationChangeReloadInitContext(),
                                        error2 -> Log.w(TAG, "initContext reload counter", error2)
                                );
                    }
                });
    }

    private void reloadInitContextSuccess(Object ignore) {
        // Takes the textResources URL from the freshly loaded context service and fetches and
        // stores translator files from it for the translation language.
        String textResurcesUrl = contextService.get().getUrl("textResources");
        Log.d(TAG, "--> initContextSuccess new textResource URL  :" + textResurcesUrl);
        Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().fetchAndStoreTranslatorFiles(textResurcesUrl, this.language);
    }

    public Locale getLocale() {
        return locale;
    }

    public void updateResourceStringsInBackground(String textResourceURL) {
        // A null or empty URL is ignored; otherwise translator files for appLanguage are fetched
        // and stored through the bridge.
        if (textResourceURL == null || textResourceURL.isEmpty()) {
            return;
        }
        Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().fetchAndStoreTranslatorFiles(textResourceURL, this.appLanguage);
    }

    public void replaceResourceStrings(Menu menu) {
        int size = menu.size();
        MenuItem item;
        CharSequence title;
        String newTitle;

        // The title text itself is the lookup key; a null translation leaves the title unchanged,
        // and submenus are handled by recursion.
        for (int i = 0; i < size; i++) {
            item = menu.getItem(i);

            title = item.getTitle();
            if (title != null) {
                newTitle = getString(title.toString());
                if (newTitle != null) {
                    item.setTitle(newTitle);
                }
            }

            if (item.hasSubMenu()) {
                replaceResourceStrings(item.getSubMenu());
            }
        }
    }

    public void replaceResourceStrings(View view) {
        // TextView
        // EditText
        if (view instanceof TextView || view instanceof AppCompatEditText) {
            // AppCompatEditText and ToggleButton are TextView subclasses, so they are handled in
            // this branch too.
            TextView textView = (TextView) view;
            CharSequence text;
            String newText;

            text = textView.getText();
            if (text != null) {
                newText = getString(text.toString());
                if (newText != null) {
                    textView.setText(newText);
                }
            }

            CharSequence hint = textView.getHint();
            if (hint != null) {
                // Hints are trimmed before the lookup and texts are not, so surrounding whitespace
                // in a hint does not change its key.
                String newHint = getString(hint.toString().trim());
                if (newHint != null) {
                    textView.setHint(newHint);
                }
            }

            if (view instanceof ToggleButton) {
                ToggleButton toggleButton = (ToggleButton) view;
                CharSequence textOff = toggleButton.getTextOff();
                CharSequence textOn = toggleButton.getTextOn();
                if (textOff != null) {
                    newText = getString(textOff.toString());
                    if (newText != null) {
                        toggleButton.setTextOff(newText);
                    }
                }
                if (textOn != null) {
                    newText = getString(textOn.toString());
                    if (newText != null) {
                        toggleButton.setTextOn(newText);
                    }
                }
                // fit the width to the longer of both labels
                setToggleButtonWidth(toggleButton);
            }
        }
        // TextInputLayout
        else if (view instanceof TextInputLayout) {
            // TextInputLayout is itself a ViewGroup, so this branch has to come before the generic
            // one; its children, such as the inner edit text, are not visited here.
            TextInputLayout textInputLayout = (TextInputLayout) view;
            CharSequence hint = textInputLayout.getHint();
            if (hint != null) {
                String newHint = getString(hint.toString().trim());
                if (newHint != null) {
                    textInputLayout.setHint(newHint);
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int size = viewGroup.getChildCount();
            for (int i = 0; i < size; i++) {
                // Plain containers pass every child back into this method, so the whole subtree is
                // translated.
                replaceResourceStrings(viewGroup.getChildAt(i));
            }
        }
    }

    public String getString(int resourceID) {
        // Maps the id to its entry name, for example R.string.app_name to "app_name", tries the
        // name-based lookup, and falls back to the bundled text when that returns null.
        String resourceName = resources.getResourceEntryName(resourceID);
        String localizedString = getString(resourceName);
        if (localizedString == null) {
            return resources.getString(resourceID);
        }
        return localizedString;
    }

    public String getString(int resourceID, Object... args) {
        try {
            String resourceName = resources.getResourceEntryName(resourceID);
            // Unlike the one-argument overload, the entry name goes straight to the translator
            // together with the arguments; a null result falls back to the formatted resource
            // string.
            String localizedString = getString(resourceName, args);

            if (localizedString == null) {
                return resources.getString(resourceID, args);
            }

            return localizedString;
        } catch (Exception e) {
            Log.e(TAG, "getString(" + resourceID + "," + args + ")", e);
        }
        // Any exception, such as an unknown id, ends with the id returned as decimal text instead
        // of being thrown.
        return "" + resourceID;
    }


    private float getKmValueOfLocalDistanceUnit() {
        //read km value in local distance unit
        TypedValue typedValue = new TypedValue();
        // Resolves distance_unit_in_km through references and reads it as a float, the number of
        // kilometres in one local unit.
        resources.getValue(R.dimen.distance_unit_in_km, typedValue, true);
        return typedValue.getFloat();
    }


    /**
     * Converts a distance in km into the local distance unit; returns the km value on failure.
     */
    public int calculateDistanceInLocalUnits(int kmDistance) {
        // Starts as the km value, so any failure below returns the input unchanged.
        int unitDistance = kmDistance;

        try {
            BigDecimal kmDistanceBD = new BigDecimal(kmDistance);

            // Example: 10 km with a factor of 1.609 gives 10 / 1.609 = 6.21, rounded half up to no
            // decimals, so 6; a factor of 0 throws ArithmeticException, which is caught, and 10 is
            // returned.
            float kmValueOfLocalDistanceUnit = getKmValueOfLocalDistanceUnit();

            //km value of one local unit
            BigDecimal unitValueBD = BigDecimal.valueOf(kmValueOfLocalDistanceUnit);

            //calculate  km to local unit

            unitDistance = kmDistanceBD.divide(unitValueBD, 0, BigDecimal.ROUND_HALF_UP).intValue();
        } catch (Exception e) {
            Log.w(TAG, e.getMessage(), e);
        }
        return unitDistance;
    }

    public String getString(String resourceName) {
        // Example: a resource "foo" holding "Hello" makes the translator look up "Hello"; a name
        // with no string resource (id 0) is looked up as given.
        int resourceID = resources.getIdentifier(resourceName, "string", packageName);

        if (resourceID > 0) {
            String tmp = resources.getString(resourceID);
            if (!realStringKeys.contains(resourceName)) {
                resourceName = tmp;
            } else {
                return tmp;
            }
        }
        return Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().getTranslatedString(resourceName);
    }

    public String getString(String resourceName, Object... args) {
        // No Android resource is consulted here; a null result goes back to the caller, and the
        // int overload then uses the formatted resource string.
        return Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().getTranslatedStringWithArgs(resourceName, Arrays.asList(args));
    }

    private void setToggleButtonWidth(ToggleButton view) {
        // Find out the largest string
        String string1 = view.getTextOff().toString();
        String string2 = view.getTextOn().toString();

        // Example: labels measuring 40 and 55 px with 12 px padding on each side give a width of
        // 79 px.
        int len1 = (int) view.getPaint().measureText(string1);
        int len2 = (int) view.getPaint().measureText(string2);

        int width = Math.max(len1, len2) + view.getPaddingLeft() + view.getPaddingRight();
        view.setWidth(width);
    }

    /**
     * Holder of a language name and a URL with placeholder defaults, both shown by toString.
     */
    public static class L10NLang {
        String language = "Error";
        String url = "http://no_url";

        @Override
        public String toString() {
            return "L10NLang {" + language + ", " + url + " }";
        }
    }



}
