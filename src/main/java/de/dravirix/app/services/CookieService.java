/*
 * Bridges two cookie stores, the OkHttp client's cookie jar and the Android WebView CookieManager,
 * to read the shop's "webshop" cookie and keep app state in step with it. Reads go through
 * getAllCookies for the jar or the cookieManager field for the WebView. The cookie value is
 * Base64-decoded and split on '&'; its parameters update the basket count and reservation duration
 * in StateService, and the same decoded value gives the session id and login flag. The WebView
 * manager is fetched asynchronously at construction, so each method that uses the field checks for
 * null first, and several of them request it again. forceWebShopCookieRefresh posts to the
 * web-session URL from the config service when the user is logged in.
 */
package de.dravirix.app.services;

import android.content.Context;
import android.util.Base64;
import android.webkit.CookieManager;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.utils.CrashlyticsUtils;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.reactivestreams.Publisher;

/**
 * Read - WebShopCookie with SessionId (set by WebShop)
 */
public class CookieService {

    private static final String TAG = CookieService.class.getSimpleName();

    /**
     * Set on an io thread by initCookieManager; stays null until then, or if the lookup threw, and
     * the methods that use it fall back or trigger the lookup again.
     */
    private CookieManager cookieManager;

    @Inject
    Lazy<OkHttpClient> lazyClient;

    @Inject
    ContextService contextService;

    @Inject
    StateService stateService;

    @Inject
    Context appContext;

    @Inject
    DataLoader dataLoader;

    @Inject
    OAuthService oAuthService;

    private final static boolean VERBOSE = false;
    /**
     * Prefixes of the &-separated parameters in the decoded webshop cookie that
     * checkBasketCountFromCookie(String) acts on.
     */
    private final static String AMOUNT_IDENTIFIER = "amount=";
    private final static String RESERVATION_DURATION_IDENTIFIER = "reservation_duration=";

    /**
     * Fixed once in the constructor from the Android log level of the VerboseCookies tag; gates
     * every debug line that may print cookie contents.
     */
    private boolean DETAILED_COOKIE_LOGGING = false;

    /**
     * Expiry that addCookie writes when the duration is 0.
     */
    public final static long MAX_DATE = 253402300799999L;

    private final String VERBOSE_COOKIE = "VerboseCookies";

    /**
     * Sentinel that webSessionPublisher emits when the user is not logged in;
     * forceWebShopCookieRefresh treats it like a null URL and posts nothing.
     */
    private final String FORCE_COOKIE_DEFAULT_VALUE =  "defaultValue";

    public CookieService() {
        // Injection must run first, because the error path of initCookieManager reads appContext.
        Injector.INSTANCE.getApplicationComponent().inject(this);

        if(android.util.Log.isLoggable(VERBOSE_COOKIE, android.util.Log.VERBOSE)) {
            DETAILED_COOKIE_LOGGING = true;
        }

        de.dravirix.app.utils.Log.i(TAG, "Cookie logging " + DETAILED_COOKIE_LOGGING);
        initCookieManager();
    }

    private void initCookieManager() {

        // The emitter never emits or completes; the Flowable only moves
        // CookieManager.getInstance() onto an io thread, so the constructor returns before the
        // field is set. The null check makes repeated calls from the fallback paths do nothing
        // once the manager exists.
        Flowable.create(emitter -> {
            if(!emitter.isCancelled()) {
                if(cookieManager == null) {
                    try {
                        cookieManager = CookieManager.getInstance();
                    } catch (Exception e) {
                        // Failures go to CrashlyticsUtils when it is available and to the local
                        // log otherwise; cookieManager stays null and the next null-guarded caller
                        // asks for it again.
                        CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
                        if (crashlyticsUtils != null) {
                            crashlyticsUtils.log("Get CookieManager.getInstance failed");
                            crashlyticsUtils.logException(e);
                        } else {
                            de.dravirix.app.utils.Log.e(TAG, "Get CookieManager instance", e);
                        }
                    }
                }
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(o -> {
            }, error -> {
                de.dravirix.app.utils.Log.e(TAG, "error get config", error);
            });
    }

    /**
     * Emits either the result of a POST to the web-session URL or false when there is no URL; any
     * error in the chain becomes an empty string, so subscribers never receive onError.
     */
    public Flowable<Object> forceWebShopCookieRefresh() {
        return oAuthService.isLoggedIn()
            .flatMapPublisher(this::webSessionPublisher)
            .switchMap(url -> {
                // A null URL or the not-logged-in sentinel skips the request.
                if(url != null && !url.equals(FORCE_COOKIE_DEFAULT_VALUE)) {
                    return dataLoader.postDataToServer((String) url, Collections.emptyMap());
                } else {
                    de.dravirix.app.utils.Log.w(TAG, "Attempt to refresh the auth cookie but the webSessionUrl was null");
                    return Flowable.just(false);
                }
            })
            .doOnNext(a -> {

            })
            .onErrorReturn(error -> "")
            .subscribeOn(Schedulers.io());

    }

    /**
     * runBlocking blocks the calling thread until the suspending getWebSessionUrl returns, then
     * wraps that value in a one-item Flowable.
     */
    private Publisher webSessionPublisher(Boolean isLoggedIn) throws Throwable {
        if (isLoggedIn) {
            return Flowable.just(
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (coroutineScope, continuation) ->
                    Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().configService().getWebSessionUrl(continuation)
                )
            );
        } else {
            return Flowable.just(FORCE_COOKIE_DEFAULT_VALUE);
        }
    }

    public Boolean hasWebShopCookie() {
        Cookie cookie = getWebShopCookie();
        return cookie != null ? true : false;
    }

    public Boolean hasWebShopCookieWithLoggedInState() {
        Cookie cookie = getWebShopCookie();
        if(cookie == null){
            return false;
        }
        try {

            // The login flag is found by a substring search of the decoded text, so a value that
            // fails to decode counts as logged out.
            return new String(Base64.decode(cookie.value(), Base64.DEFAULT)).contains("login=1");

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only an exact name match counts; returns the first such cookie from the jar, or null.
     */
    private Cookie getWebShopCookie() {
        List<Cookie> cookies = getAllCookies();
        return cookies.stream()
            .filter(c -> c.name().equals("webshop"))
            .findFirst()
            .orElse(null);
    }


    /**
     * Reads the WebView cookie header for the basket URL after StateService adjusts the URL;
     * returns null while cookieManager is not yet available.
     */
    public String getCookie() {

        String url = stateService.modifySequenceLink(contextService.getUrl("basket"));

        if (cookieManager != null) {
            return cookieManager.getCookie(url);
        }

        return null;
    }

    /**
     * Never returns null: a missing jar or a null result gives an empty list. The jar is queried
     * for the URL in the dravirix.server system property, or a fixed default, so only the cookies
     * the jar matches to that URL come back.
     */
    public List<Cookie> getAllCookies() {

        OkHttpClient client = lazyClient.get();
        CookieJar cookieJar = client.cookieJar();

        List<Cookie> cookies = null;
        String kiTixURL = System.getProperty("dravirix.server", "https://webshop.example");

        if(DETAILED_COOKIE_LOGGING) de.dravirix.app.utils.Log.d(VERBOSE_COOKIE, "Url :" + kiTixURL);

        if (cookieJar != null) {
            cookies = cookieJar.loadForRequest(HttpUrl.parse(kiTixURL));

            if(DETAILED_COOKIE_LOGGING) de.dravirix.app.utils.Log.d(VERBOSE_COOKIE, "\nCookies :" + logAllCookiesToString(cookies));

        }

        if (cookies == null) {
            cookies = new ArrayList<>(0);
            if(DETAILED_COOKIE_LOGGING) de.dravirix.app.utils.Log.d(VERBOSE_COOKIE, "** create empty cookie list");
        }

        return cookies;

    }

    /**
     * Passes every jar cookie whose trimmed name equals webshop or starts with webshop= to the
     * value parser; if several match, each is parsed in turn and the last one wins for any
     * parameter it sets.
     */
    public void checkBasketCountFromCookie() {

        List<Cookie> cookies = getAllCookies();
        for (Cookie cookie : cookies) {
            if (cookie.name().trim().startsWith("webshop=") || cookie.name().trim().equals("webshop")) {
                checkBasketCountFromCookie(cookie.value());
            }
        }
    }


    /**
     * Reads the WebView store instead of the jar. The header is split on ';' and every part that
     * starts with webshop after trimming is parsed. Only the first '=' is cut, so a part "
     * webshop=abc=" passes "abc=" with its Base64 padding intact. With no manager nothing is
     * parsed and the async lookup starts for later calls.
     */
    public void checkBasketCountFromCookieWithUrl(String url) {

        if (cookieManager != null) {
            String cookie = cookieManager.getCookie(url);

            if (cookie != null) {

                String[] cookies = cookie.split(";");
                for (String nameValue : cookies) {
                    if (nameValue.trim().startsWith("webshop")) {
                        String cookieValue = nameValue.substring(nameValue.indexOf("=") + 1);
                        checkBasketCountFromCookie(cookieValue);
                    }
                }
            } else {
                if(DETAILED_COOKIE_LOGGING) de.dravirix.app.utils.Log.d(VERBOSE_COOKIE, " ** No cookies !");
            }

        } else {
            de.dravirix.app.utils.Log.w(TAG, "No cookieManager in checkBasketCountFromCookieWithUrl()");
            initCookieManager();
        }
    }

    /**
     * Null or empty input is ignored. Example: a decoded value amount=3&reservation_duration=0
     * sets the basket count to 3 if it differs. Because 0 is below the current time in
     * milliseconds, it stores -1 as the reservation duration; a negative value such as -5 is kept
     * as it is. Other parameters are only logged.
     */
    public void checkBasketCountFromCookie(String cookieValue) {
        if (cookieValue != null && !cookieValue.isEmpty()) {
            try {

                String cookie = new String(Base64.decode(cookieValue, Base64.DEFAULT));
                String[] parameters = cookie.split("&");
                Integer currentBasketCount = stateService.getBasketCount();

                for (String parameter : parameters) {
                    if (parameter.startsWith(AMOUNT_IDENTIFIER)) {
                        // A non-numeric amount throws to the outer catch, which logs it and skips
                        // all remaining parameters.
                        int cookieAmount = Integer.valueOf(parameter.substring(AMOUNT_IDENTIFIER.length()));
                        if (currentBasketCount != cookieAmount) {
                            currentBasketCount = cookieAmount;
                            if(DETAILED_COOKIE_LOGGING)de.dravirix.app.utils.Log.d(VERBOSE_COOKIE, " ** getBasketCountFromCookie, set basketCount=" + cookieAmount);
                            if(DETAILED_COOKIE_LOGGING)de.dravirix.app.utils.Log.d(VERBOSE_COOKIE, "COOKIE :" + parameter);
                            stateService.setBasketCount(currentBasketCount);
                        }
                    } else if (parameter.startsWith(RESERVATION_DURATION_IDENTIFIER)) {
                        try {
                            long cookieExpires = Long.valueOf(parameter.substring(RESERVATION_DURATION_IDENTIFIER.length()));
                            // A non-negative time already in the past becomes -1, so an elapsed
                            // reservation is stored the same way as no reservation.
                            if(cookieExpires >= 0 && cookieExpires < System.currentTimeMillis()){
                                cookieExpires = -1;
                            }
                            if (cookieExpires != stateService.getReservationDuration()) {
                                stateService.setReservationDuration(cookieExpires);
                            }
                        } catch (Exception e) {
                            de.dravirix.app.utils.Log.e(TAG, "get reservation duration :" + parameter, e);
                            // An unparsable duration is stored as -1 and the loop goes on to the
                            // next parameter.
                            stateService.setReservationDuration(-1L);
                        }
                    } else {
                        if(DETAILED_COOKIE_LOGGING)de.dravirix.app.utils.Log.d(VERBOSE_COOKIE, "COOKIE :" + parameter);
                    }
                }

            } catch (Exception e) {
                de.dravirix.app.utils.Log.w(TAG, " cookie:" + cookieValue, e);
            }
        }
    }

    /**
     * Returns the value of the id parameter from the first webshop cookie that has one. Splitting
     * on '=' keeps only the text up to the next '=', so id=abc=x gives abc. A bare id with no '='
     * throws into the outer catch, which logs the error and returns null, as does a value that
     * fails Base64 decoding.
     */
    public String getWebshopSessionID() {

        String sessionId = null;

        try {

            String[] array;
            List<Cookie> allCookies = getAllCookies();
            for (Cookie cookie : allCookies) {

                if ("webshop".equals(cookie.name())) {

                    try {

                        String str = new String(Base64.decode(cookie.value(), Base64.DEFAULT), "UTF-8");
                        array = str.split("&");
                        for (String string : array) {
                            String[] cookieparts = string.split("=");
                            if (cookieparts[0].equals("id")) {
                                return cookieparts[1];
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        return null;
                    }

                }
            }
        } catch (Exception e){
            de.dravirix.app.utils.Log.w(TAG, "getWebshopSessionID ", e);
        }
        return sessionId;
    }

    /**
     * @param url      the url to be matched for this cookie
     * @param name     name of the cookie
     * @param value    value of the cookie
     * @param duration expiry in minutes / 0 forever
     */
    public void addCookie(String url, String name, String value, int duration) {

        // Example: a duration of 30 expires 30 minutes after now, 0 uses MAX_DATE, and any
        // negative value uses expiry 0.
        long lExpires = 0;

        if (duration > 0) {
            GregorianCalendar oDate = new GregorianCalendar();
            oDate.setTimeInMillis(System.currentTimeMillis());
            oDate.add(Calendar.MINUTE, duration); 
            lExpires = oDate.getTimeInMillis();
        } else {
            lExpires = (duration == 0 ? MAX_DATE : 0);
        }

        // If the URL does not parse, the raw string is used as the cookie domain.
        HttpUrl parsedUrl = HttpUrl.parse(url);
        Cookie cookie = new Cookie.Builder()
            .domain(parsedUrl != null ? parsedUrl.host() : url)
            .expiresAt(lExpires)
            .name(name)
            .value(value)
            .build();

        if (cookieManager != null) {
            // The cookie is written in Set-Cookie form through Cookie.toString(). With no manager
            // it is not stored at all; only the async lookup starts.
            cookieManager.setCookie(url, cookie.toString());
        } else {
            de.dravirix.app.utils.Log.w(TAG, "No cookieManager in addCookies( " + url + ", " + value + ", " + duration);
            initCookieManager();
        }
    }

    /**
     * Each line shows one cookie's string length right-aligned in ten characters, e.g. "cookie (
     * 42) : ...", and a last line gives the summed length of all cookies.
     */
    public String logAllCookiesToString(List<Cookie> cookies) {

        StringBuilder buffy = new StringBuilder();
        int length = 0;
        for (Cookie c : cookies) {
            String cookieString = c.toString();
            int l = cookieString.length();
            length += l;
            buffy.append("cookie (" + String.format("%1$10s", l) + ") : ");
            buffy.append(cookieString);
            buffy.append("\n");
        }
        buffy.append("Length :" + String.format("%1$10s", length));
        return buffy.toString();
    }

    public void clearAllCookies() {
        try {
            // Uses CookieManager.getInstance() directly rather than the field and passes no
            // callback, so the removal finishes asynchronously and its result is not observed;
            // failures are logged only when CrashlyticsUtils is available.
            CookieManager.getInstance().removeAllCookies(null);
        } catch (Exception e) {
            CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
            if (crashlyticsUtils != null){
                crashlyticsUtils.log("Clear cookies " + e.getMessage());
            }
        }
    }

}
