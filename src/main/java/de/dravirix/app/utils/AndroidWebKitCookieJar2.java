/*
 * Connects OkHttp's cookie jar to the Android WebKit cookie store, so HTTP calls and web views
 * share cookies. After a response, each received cookie is written into WebKit under the request
 * URL and then synced. Before a request, WebKit's cookie header string for the URL is turned into
 * OkHttp cookies by decodeHeaderAsJavaNetCookies, which splits name=value pairs on semicolons. The
 * two delimiterOffset helpers do the scanning for that parser.
 */
package de.dravirix.app.utils;

import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.internal._UtilCommonKt;

/**
 * AndroidWebKitCookieJar2 persists okHttp cookies through the WebKit API.
 */
public final class AndroidWebKitCookieJar2 implements CookieJar {

    private static final boolean LOG_COOKIES = false;
    private static final String TAG = AndroidWebKitCookieJar2.class.getSimpleName();

    private final android.webkit.CookieManager cookieHandler; // Android-WebKit-CookieManager
    static final boolean EIN_DICKER = false;

    public AndroidWebKitCookieJar2(android.webkit.CookieManager webKitCookieHandler) {
        this.cookieHandler = webKitCookieHandler;
    }

    /**
     * Syncs okHttp cookie to WebKit CookieManager.
     */
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookiesFromResponse0) {
        if (cookieHandler == null) return;

        final List<Cookie> oldListCookies = Collections.emptyList();
        final Map<String, String> hmCookies = new HashMap<>();

        // Copy all old cookies in a local map
        String cookieStack = cookieHandler.getCookie(url.uri().toString());
        // The cookies WebKit already holds for this URL are indexed by name, with each cookie's
        // string form as the value.
        if (cookieStack != null && !cookieStack.isEmpty()) {
            for (Cookie oldCookie : decodeHeaderAsJavaNetCookies(url, cookieStack)) {
                hmCookies.put(oldCookie.name(), oldCookie.toString());
            }
        }

        // Copy all cookies received from okhttp to WebKit
        for (Cookie cookieFromResponse: cookiesFromResponse0) {
            if (hmCookies.get(cookieFromResponse.name()) != null) {
                if (cookieFromResponse.toString().equals(hmCookies.get(cookieFromResponse.name()))){
                    hmCookies.remove(cookieFromResponse.name());
                }
            }
            cookieHandler.setCookie(url.uri().toString(), cookieFromResponse.toString());
        }
        // CookieSyncManager.sync pushes the cookie changes held in memory to WebKit's persistent
        // storage.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Decodes Base64 text as UTF-8. On any decoding failure it logs a warning and returns the
     * input unchanged.
     */
    private static String decode64(final String headerString) {

        try {
            return new String(android.util.Base64.decode(headerString, Base64.DEFAULT), "UTF-8");
        }catch (Exception ex){
            Log.w(TAG, "Base64.decode :"+headerString, ex);
        }
        return headerString;
    }
    /**
     * Reads all cookies stored in WebKit for the request url
     */
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // A null URL, or a URL with no WebKit cookies, yields an empty immutable list.
        if (url == null)
            return Collections.emptyList();

        final Map<String, Cookie> hmCookies = new HashMap<>();
        final List<Cookie> listCookies = new ArrayList<>();

        String cookieStack = cookieHandler.getCookie(url.uri().toString());
        if (cookieStack == null) {
            return Collections.emptyList();
        }

        // The first cookie of each name wins. Later duplicates are skipped, so the header "a=1;
        // a=2" returns only a=1.
        for (Cookie hmCookie : decodeHeaderAsJavaNetCookies(url, cookieStack)) {
            if (hmCookies.get(hmCookie.name()) == null) {
                if (LOG_COOKIES) {
                    Log.v(TAG, "http-header-cookie: %s", hmCookie);
                }
                // add cookie on the stack
                listCookies.add(hmCookie);
                hmCookies.put(hmCookie.name(), hmCookie);
            } else {
                Cookie DEBUG_hmCookie2= hmCookies.get(hmCookie.name());
                if (LOG_COOKIES) {
                    Log.w(TAG, "http-header-cookie: %s == %s : ignore last", hmCookie, hmCookies.get(hmCookie.name()));
                }
            }
        }
        return listCookies;
    }

    private List<Cookie> decodeHeaderAsJavaNetCookies(HttpUrl url, String headerValue) {
        List<Cookie> result = new ArrayList<>();
        Cookie.parse(url, headerValue);
        // Each pass handles one segment. pairEnd is the next ';' or the end of the string, and the
        // next pass starts one character past it. For "a=1; b" the first segment gives name a with
        // value 1. The second gives name b with an empty value, because no '=' comes before
        // pairEnd.
        for (int pos = 0, limit = headerValue.length(), pairEnd; pos < limit; pos = pairEnd + 1) {
            pairEnd = delimiterOffset(headerValue, pos, limit, ';');

            int equalsSign = delimiterOffset(headerValue, pos, pairEnd, '=');
            String name = _UtilCommonKt.trimSubstring(headerValue, pos, equalsSign);
            // Segments whose name starts with '$' are skipped.
            if (name.startsWith("$")) continue;

            // We have either name=value or just a name.
            String value = equalsSign < pairEnd
                    ? _UtilCommonKt.trimSubstring(headerValue, equalsSign + 1, pairEnd)
                    : "";

            // If the value is "quoted", drop the quotes.
            if (value.startsWith("\"") && value.endsWith("\"")) {
                // A lone quote character of length one becomes an empty value instead of failing
                // substring.
                value = value.length() > 1 ? value.substring(1, value.length() - 1) : "";
            }

            // Every cookie gets the request host as its domain, since only the name and value are
            // read from the header.
            result.add(new Cookie.Builder()
                    .name(name)
                    .value(value)
                    .domain(url.host())
                    .build());
        }
        return result;
    }

    /**
     * Returns the index of the first character in [pos, limit) that appears in delimiters, or
     * limit when none does.
     */
    public static int delimiterOffset(String input, int pos, int limit, String delimiters) {
        for (int i = pos; i < limit; i++) {
            if (delimiters.indexOf(input.charAt(i)) != -1) return i;
        }
        return limit;
    }

    /**
     * Single-character form. For "a=1;b" with pos 0, limit 5 and ';' it returns 3. When nothing
     * matches it returns limit, which callers treat as the end of the segment.
     */
    public static int delimiterOffset(String input, int pos, int limit, char delimiter) {
        for (int i = pos; i < limit; i++) {
            if (input.charAt(i) == delimiter) return i;
        }
        return limit;
    }
}
