/*
 * Downloads the news widget JSON for this device and language, stores it in an app-private file,
 * and parses that file into News. If no device id is found, loadNews returns null. Otherwise it
 * writes the response body byte by byte to the file and ends by returning getCachedNews, so a
 * failed or non-200 request still yields the earlier file's contents, or null if there is none.
 * The device id comes from DatabaseService. It is first read in a main-thread post from the
 * constructor and read again in getURL while still null. The language comes from an app string
 * resource and is read again each time a URL is built.
 */
package de.dravirix.app.widget.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.loader.UserAgentInterceptor;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewsDataService {

    private static final String TAG = NewsDataService.class.getSimpleName();

    /**
     * getURL fills the placeholders with the server base, the device id and the language, in that
     * order.
     */
    private static final String URL_FORMAT = "%s/biz-war/widget/Android/10/107/news/%s/%s";

    private static final String WIDGET_FILE_NAME = "newsWidget.json";

    @Inject
    Context appContext;
    @Inject
    AndroidDeviceUtils deviceUtils;
    @Inject
    DatabaseService databaseService;

    private String uuid;

    /**
     * Applies only until the constructor overwrites it from R.string.app_language.
     */
    private String language = "en";

    @Inject
    public NewsDataService(Context context) {
        // This comes first because getCachedNews, loadNews and getUUID depend on appContext,
        // deviceUtils and databaseService.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        language = context.getString(R.string.app_language);
        // The lookup runs later on the main thread, so uuid can still be null when loadNews first
        // runs, and getURL covers that case.
        new Handler(Looper.getMainLooper()).post(() -> uuid = getUUID());
    }

    public News getCachedNews() {
        News data = null;
        // Returns null when the file is missing, cannot be read or is not valid JSON, because the
        // exception is only logged and data stays null.
        if (deviceUtils.isFileExistInInternalMemory(WIDGET_FILE_NAME)) {
            InputStreamReader inputStreamReader = null;
            try {
                FileInputStream fis = appContext.openFileInput(WIDGET_FILE_NAME);
                inputStreamReader = new InputStreamReader(new BufferedInputStream(fis));
                data = new Gson().fromJson(inputStreamReader, News.class);
            } catch (Exception e) {
                Log.e(TAG, "Cannot read cached widget data internal memory " + WIDGET_FILE_NAME, e);
            } finally {
                if (inputStreamReader != null) {
                    try {
                        inputStreamReader.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return data;
    }

    public News loadNews() {
        long s = System.currentTimeMillis();
        URL url = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        HttpURLConnection connection;
        int total = 0;

        try {
            url = getURL();
            // Without a device id there is no request and no cached fallback.
            if (url == null) return null;
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.addRequestProperty("User-Agent", UserAgentInterceptor.userAgent);
            // on other response codes the previously cached file is returned
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                bis = new BufferedInputStream(connection.getInputStream());
                // MODE_PRIVATE replaces the existing file, so the old cache is overwritten only
                // after a 200 response arrives; a copy that stops midway leaves only the bytes
                // written so far.
                FileOutputStream fos = appContext.openFileOutput(WIDGET_FILE_NAME, Context.MODE_PRIVATE);
                bos = new BufferedOutputStream(fos);
                int b;
                while ((b = bis.read()) != -1) {
                    bos.write(b);
                    // Used only in the log line after the try block, so it stays 0 when the
                    // response is not 200 or the request fails before the copy.
                    total++;
                }
                bos.flush();
                try {
                    connection.getInputStream().close();
                } catch (Exception ignored) {
                }
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.w(TAG, String.format("Error loading news from URL: %s", url != null ? url.toString() : "null"), e);
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException ignored) {
            }
        }
        Log.i(TAG, "news json " + total + " bytes saved to " + WIDGET_FILE_NAME);
        // Reading back from the file gives fresh and cached data a single parse path.
        return getCachedNews();
    }

    private URL getURL() {
        try {
            // Null means the constructor's post has not run yet or the database lookup failed, so
            // the id is looked up again here.
            if (uuid == null) {
                uuid = getUUID();
                if (uuid == null) {
                    Log.e(TAG, "no uuid !");
                    return null;
                }
            }
            try {
                // Read again on every call so that a changed app language is picked up; if the
                // read fails, the previous value is kept.
                this.language = appContext.getString(R.string.app_language);
            } catch (Exception e) {
                Log.w(TAG, "update language ", e);
            }
            // The server base comes from the system property dravirix.server, with a fixed host as
            // fallback.
            return new URL(String.format(URL_FORMAT, System.getProperty("dravirix.server", "https://mg.widget-host.example"), uuid, language));
        } catch (Exception e) {
            // A malformed URL escapes as a RuntimeException, which loadNews catches and logs with
            // "null" as the URL before returning the cached file.
            throw new RuntimeException(e);
        }
    }

    private String getUUID() {
        try {
            return databaseService.getDeviceId();
        } catch (Exception e) {
            Log.w(TAG, "Get device id from db", e);
            // getURL treats null as "no device id" and stops before any request is made.
            return null;
        }
    }

}
