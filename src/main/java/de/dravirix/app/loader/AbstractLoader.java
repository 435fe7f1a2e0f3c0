/*
 * Shared plumbing for HTTP loaders. The constructor fills the injected fields through the
 * application component. Subclasses then get a cached OkHttpClient and Gson, cancel running calls
 * that share a tag taken from the URL, and add A/B-test and Akamai sensor headers to request
 * builders. Response helpers detect cached responses, read Akamai reference headers and report
 * Akamai blocks to Crashlytics. The asset page constants are ASSETS_SCHEME plus a file name, e.g.
 * "assets:waiting_room_error_page.json".
 */
package de.dravirix.app.loader;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.akamai.botman.CYFMonitor;
import com.dravirix.moa.core.api.error.AkamaiBlockException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.model.Section;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loader base class.
 */
public class AbstractLoader {

    private static final String TAG = AbstractLoader.class.getSimpleName();

    public static final String HTTP_AUTHORIZATION = "Authorization";
    public static final String HTTP_AUTHORIZATION_TOKEN = "Bearer ";
    public static final String DB_SCHEME = "dbUrl:";
    public static final String ASSETS_SCHEME = "assets:";
    public static final String MACRO_SCHEME = "macro:";
    public static final String INTERNAL_SCHEME = "internal:";
    public static final String ASSET_FILE_PREFIX = "file:///android_asset/";
    public static final String ASSET_FILE_SERVER_ERROR_NO_RETRY = ASSETS_SCHEME+ "server_connection_error_page.json";
    public static final String ASSET_FILE_SERVER_ERROR_NO_NETWORK_RETRY = ASSETS_SCHEME +"network_connection_error_page_retry.json";
    public static final String ASSET_FILE_UNKNOWN_RETRY = ASSETS_SCHEME +"network_error_unknown_retry_page.json";
    public static final String ASSET_FILE_SAFETYNET_ERROR = ASSETS_SCHEME +"safetynet_error_page.json";
    public static final String ASSET_FILE_WAITING_ROOM = ASSETS_SCHEME +"waiting_room_error_page.json";

    public static final int WAIT_TIME_503_MIN = 10;
    public static final int WAIT_TIME_503_MAX = 15;
    public static final String IGNORE_URL = "://localhost";
    public static final String STORED_MACRO_HASH = "MACRO_HASH";
    public static final String MACRO_CACHE_FILE = "MacroCacheFile.gzJson";
    public static final boolean ENABLE_MACRO_ZIP = true;
    public static final String ABTEST_HEADER = "X-MOA-Splittest";
    public static final String AKAMAI_HEADER = "X-acf-sensor-data";
    public static final String APPLICATION_JSON = "application/json; charset=utf-8";

    @Inject
    AssetManager assetManager;
    @Inject
    Lazy<OkHttpClient> lazyClient;
    @Inject
    StateService stateService;
    @Inject
    Lazy<CookieService> cookieService;
    @Inject
    Lazy<OAuthService> lazyOAuthService;
    @Inject
    Lazy<L10NService> lazyL10NService;
    @Inject
    ContextService contextService;
    @Inject
    ABTestingService abTestingService;

    @Inject
    Context appContext;

    /**
     * Built once, when the class loads, from the device's Android release, model, brand and device
     * name; the app name and version part is fixed text.
     */
    public static final String userAgent = "Dravirix/6.2.0 (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "; " + Build.BRAND + "; " + Build.DEVICE + ")";

    private Gson gson = null;
    private OkHttpClient client = null;
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public AbstractLoader() {
        // Every helper below reads fields that only this injection sets, so it has to finish
        // before any of them is used.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Resolves the Lazy on the first call and keeps the result in client, so later calls skip the
     * Lazy.
     */
    public OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = lazyClient.get();
        }
        return client;
    }

    /**
     * Built on the first call and reused after that; SectionDeserializer handles Section values,
     * and all other types use Gson defaults.
     */
    public Gson createSectionGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(Section.class, new SectionDeserializer())
                    .create();
        }
        return gson;
    }


    protected String createTagAndCancel(String url) {
        String tag = null;
        try {
            tag = url.substring(url.lastIndexOf("/")+1);
        } catch (Exception e) {
            Log.e(TAG, "try to get tag url:" + url);
        }
        if (!url.contains("/UserSettings") && StringUtil.isNotEmpty(tag)) {
            List<Call> calls = getOkHttpClient().dispatcher().runningCalls();
            for (Call call : calls) {
                // Each call is checked inside its own try, so a failure on one call does not stop
                // the rest from being cancelled.
                try {
                    if (call != null && call.request() != null
                            && call.request().tag() != null
                            && call.request().tag().equals(tag)){
                        call.cancel();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "createTagAndCancel", e);
                }
            }
        }
        return tag;
    }

    /**
     * True whenever OkHttp used a cached response, which includes a conditional request the server
     * answered as not modified.
     */
    protected boolean isFromCache(Response response) {
        return (response.cacheResponse() != null);
    }


    /**
     * nextInt(5) yields 0 to 4, so the result lies between 10 and 14 inclusive; WAIT_TIME_503_MAX
     * itself is never returned.
     */
    public int getRandomWaitTime() {
        Random r = new Random();
        int waitTime = WAIT_TIME_503_MIN + r.nextInt(WAIT_TIME_503_MAX - WAIT_TIME_503_MIN);
        return waitTime;
    }

    /**
     * Blocks the calling thread; an interrupt ends the sleep early and is only logged.
     */
    public void wait500ms() {
        try {
            Thread.sleep(500);
        } catch (Exception ex) {
            Log.w(TAG, "wait 500ms", ex);
        }
    }

    public static boolean isValidUrl(String url) {
        return !StringUtil.isEmpty(url) && !url.contains(IGNORE_URL);
    }

    public void checkAndAddAkamaiProtectionHeader(Request.Builder requestBuilder, String urlForChecking) {
        List<String> apiPathList = contextService.getAkamaiProtectionList();

        if(apiPathList != null && !apiPathList.isEmpty()) {
            if((urlForChecking != null) && urlForChecking.startsWith("http")) {
                for(String apiPath : apiPathList) {
                    if (urlForChecking.contains(apiPath)) {
                        String sensorData = CYFMonitor.getSensorData();
                        requestBuilder.header(AKAMAI_HEADER, sensorData);
                        break;
                    }
                }
            }
        }
    }

    /**
     * This method adds abTesting header to the requestBuilder.
     */
    public void addABTestingHeader(Request.Builder requestBuilder) {
        // addHeader appends rather than replaces, so calling this twice on one builder sends the
        // header twice.
        if (StringUtil.isEmpty(abTestingService.getHeaderJson()))
            return;

        requestBuilder.addHeader(ABTEST_HEADER, abTestingService.getHeaderJson());
    }

    protected CookieService getCookieService() {
        return cookieService.get();
    }

    /**
     * Logs every "x-ak-ref" value but returns only the last one with its prefix, e.g. the value
     * "abc" gives "x-ak-ref = abc"; with no such header it returns "".
     */
    protected String getAkamaiReferenceFromHeader(Response response) {
        Iterator<String> iterator = response.headers("x-ak-ref").iterator();
        String errorDetails = "";
        while (iterator.hasNext()) {
            errorDetails = "x-ak-ref = " + iterator.next();
            if (StringUtil.isNotEmpty(errorDetails))
                Log.e(TAG, Log.Type.HttpError, "httpCode=" + response.code() + ", reference " + errorDetails);
        }
        return errorDetails;
    }

    /**
     * Crashlytics receives the URL as a log line and then the wrapped exception; if getInstance
     * returns null, the exception goes to the local log instead.
     */
    protected void logAkamaiBlockException(Integer httpStatusCode, String httpStatusMessage, String url, String akamaiErrorInfo) {
        AkamaiBlockException ex = new AkamaiBlockException(httpStatusCode, httpStatusMessage, url, akamaiErrorInfo);
        CrashlyticsUtils utils = CrashlyticsUtils.getInstance(appContext);
        if (utils != null) {
            utils.log(url);
            utils.logException(ex);
        } else {
            Log.e(TAG, "Error : crashlytics not initialized :" + url, ex);
        }
    }

}
