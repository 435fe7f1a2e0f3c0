/*
 * Fetches a list of Pass objects over HTTP, caches it as gzip-compressed JSON in app-private
 * storage and reads it back, each step wrapped in a cold Flowable that does its work only when
 * subscribed. The constructor asks the application component to inject appContext and
 * sharedPreferencesService, so both are set before any method runs. Saving first deletes the old
 * file and clears four customer-related preference keys, so the cache and those keys are reset
 * together. Reading tolerates a missing or bad file by emitting an empty list before failing.
 */
package de.dravirix.app.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.exceptions.ServerConnectionException;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.mobile.generated.passticket.model.Pass;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDate;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PassLoader  extends AbstractLoader {
    private static final String TAG = PassLoader.class.getSimpleName();

    /**
     * Name of the file in the app's private files directory. savePass2Json writes it,
     * readPassFromJson reads it and deletePassJson removes it; it holds gzip-compressed UTF-8 JSON
     * of the pass list.
     */
    public static final String PASS_JSON_GZIP = "PassTicketPass.json.gz";

    /**
     * Preference keys that deletePassJson clears whenever the cached file is removed; this class
     * only removes them and never writes them.
     */
    public static final String PASS_CUSTOMER_ID = "PassCustomerId";
    public static final String PASS_CUSTOMER_NAME = "PassCustomerName";
    public static final String PASS_CUSTOMER_EMAIL = "PassCustomerEmail";
    public static final String PASS_HAS_TICKETS = "PassHasTickets";

    @Inject
    SharedPreferencesService sharedPreferencesService;

    @Inject
    Context appContext;

    /**
     * Injection runs inside the constructor, so the application component must already be
     * available whenever a loader is created.
     */
    public PassLoader() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * The request runs only on subscribe, with the token sent as a bearer Authorization header and
     * each urlParams entry added as a query parameter; for example, a base url with the map
     * {customer=7} becomes that url with ?customer=7 appended. A successful response is parsed
     * into one list emission, and a non-successful one becomes a ServerConnectionException
     * carrying the HTTP code.
     */
    public Flowable<ArrayList<Pass>> getAllPasses(final String url, final String jwtBearerToken, Map<String, String> urlParams) {
        Flowable<ArrayList<Pass>> passObservable = Flowable.create(emitter -> {
            if (emitter.isCancelled()) return;

            // A null or empty token stops before any network work, so no request is sent without
            // authorization.
            if (StringUtil.isEmpty(jwtBearerToken)) {
                emitter.onError(new Exception("No token"));
                return;
            }

            // HttpUrl.parse returns null for text that is not an http or https URL, so url must be
            // a valid address.
            HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
            if (urlParams != null) {
                for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                    httpBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }

            HttpUrl httpUrl = httpBuilder.build();

            // The tag from AbstractLoader is attached to the request only when it is non-empty.
            String tag = createTagAndCancel(url);
            Response response = null;
            try {
                long start = System.currentTimeMillis();

                Request.Builder builder = new Request.Builder()
                        .url(httpUrl)
                        .get();
                if(StringUtil.isNotEmpty(tag)) {
                    builder.tag(tag);
                }
                builder.addHeader("Authorization", "bearer "+jwtBearerToken);
                Request request = builder.build();

                OkHttpClient client = getOkHttpClient().newBuilder().build();
                final Call call = client.newCall(request);

                // Disposing the subscription cancels the in-flight call, which makes the blocking
                // execute below throw instead of waiting for the server.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Throwable {
                        call.cancel();
                    }
                });

                response = call.execute();
                // Checked again after the blocking execute, because the subscriber may have
                // cancelled while the request was running.
                if (emitter.isCancelled()) return;

                if (response.isSuccessful()) {
                    // Gson has no built-in LocalDate adapter, so date fields are expected as
                    // ISO-8601 text and parsed with LocalDate.parse.
                    final Gson gson = new GsonBuilder()
                            .registerTypeAdapter(LocalDate.class, new JsonDeserializer<LocalDate>() {
                                @Override
                                public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                                    return LocalDate.parse(json.getAsJsonPrimitive().getAsString());
                                }
                            })
                            .create();

                    // The TypeToken keeps the generic element type, so Gson builds Pass objects
                    // rather than generic maps.
                    Type listType = new TypeToken<ArrayList<Pass>>(){}.getType();
                    ArrayList<Pass> list = gson.fromJson(response.body().charStream(), listType);
                    emitter.onNext(list);
                } else {
                    Log.e(TAG, Log.Type.Offline_Pass,"Not successful loading httpCode="+ response.code());
                    response.body().close();
                    emitter.onError(new ServerConnectionException(url, response.code(), -1));
                }
            } catch (Exception e) {
                // Logged and rethrown so Flowable.create turns it into an error for the
                // subscriber; the finally block still closes the response.
                Log.e(TAG, Log.Type.Offline_Pass,"Load " + url, e);
                throw e;
            } finally {
                // response stays null when execute threw, hence the check before closing.
                if (response != null) {
                    try {
                        response.close();
                    } catch (Exception e) {
                        Log.e(TAG, "close response", e);
                    }
                }
            }

        }, BackpressureStrategy.BUFFER);
        return passObservable;
    }

    /**
     * Replaces the cache: removes the old file and the customer keys, then streams the list as
     * JSON through gzip into the private file and emits true. Write failures reach the subscriber
     * as errors, while failures during flush or close are only logged. true is emitted before the
     * finally block flushes and closes the writer.
     */
    public Flowable<Boolean> savePass2Json(final ArrayList<Pass> ticketPass) {
        return Flowable.create(emitter -> {
            if (emitter.isCancelled()) return;

            long startTime = System.currentTimeMillis();

            // The preference removals started here run on the io scheduler and are not awaited, so
            // they may finish after the new file has been written.
            deletePassJson();

            BufferedWriter bufferedWriter = null;
            try {
                // MODE_PRIVATE replaces any existing file and keeps it readable only by this app.
                FileOutputStream outputStream = appContext.openFileOutput(PASS_JSON_GZIP, Context.MODE_PRIVATE);
                GZIPOutputStream gzipper = new GZIPOutputStream(outputStream);
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipper, StandardCharsets.UTF_8));

                Gson gson = new Gson();
                gson.toJson(ticketPass, bufferedWriter);
                emitter.onNext(true);
            } finally {
                try {
                    // Closing the writer also closes the gzip stream, which writes the gzip
                    // trailer; without that step readPassFromJson could not read the file back.
                    if (bufferedWriter != null) {
                        bufferedWriter.flush();
                        bufferedWriter.close();
                    }
                } catch (Exception e) {
                    Log.e(TAG, Log.Type.Offline_Pass,"Save "+PASS_JSON_GZIP, e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * On success the stored list is emitted once. If the file is missing, corrupt or empty, the
     * subscriber receives an empty list and then the error.
     */
    public Flowable<ArrayList<Pass>> readPassFromJson() {
        return Flowable.create(emitter -> {
            if (emitter.isCancelled()) return;

            long startTime = System.currentTimeMillis();

            BufferedReader buffredReader = null;
            try {
                FileInputStream inputStream = appContext.openFileInput(PASS_JSON_GZIP);
                GZIPInputStream gzipper = new GZIPInputStream(inputStream);
                buffredReader = new BufferedReader(new InputStreamReader(gzipper, StandardCharsets.UTF_8));

                Type listType = new TypeToken<ArrayList<Pass>>(){}.getType();

                Gson gson = new Gson();

                // Gson returns null when the stream holds no JSON at all, which the check below
                // turns into an exception.
                final ArrayList<Pass> passes = gson.fromJson(buffredReader, listType);

                Log.logTime(TAG, "read "+PASS_JSON_GZIP, startTime);

                if (passes == null) {
                    Log.e(TAG, Log.Type.Offline_Pass, "readPassFromJson: passes are null");
                    throw new Exception("No Passes");
                }
                emitter.onNext(passes);

            } catch (Exception e) {
                Log.e(TAG, Log.Type.Offline_Pass,"readPassFromJson : "+PASS_JSON_GZIP, e);
                // Emitting an empty list before rethrowing lets a subscriber show an empty state
                // and still see the failure through onError.
                emitter.onNext(new ArrayList<>());
                throw e;
            } finally {
                try {
                    if (buffredReader != null) {
                        buffredReader.close();
                    }
                } catch (Exception e) {
                    Log.e(TAG, Log.Type.Offline_Pass,"read "+PASS_JSON_GZIP, e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    // deletes the json file and the pass related shared preferences
    private void deletePassJson() {
        appContext.deleteFile(PASS_JSON_GZIP);
        // The removals are chained so each key is removed only after the previous removal emits.
        // The chain is subscribed here and not returned, so callers cannot wait for it, and errors
        // are only logged.
        sharedPreferencesService.removeSharedPrefFlowable(PASS_CUSTOMER_ID)
                .flatMap(removed -> sharedPreferencesService.removeSharedPrefFlowable(PASS_CUSTOMER_NAME))
                .flatMap(removed -> sharedPreferencesService.removeSharedPrefFlowable(PASS_CUSTOMER_EMAIL))
                .flatMap(removed -> sharedPreferencesService.removeSharedPrefFlowable(PASS_HAS_TICKETS))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(removed -> {}, error -> Log.e(TAG, Log.Type.Offline_Pass, "deletePassJson", error));
    }

    /**
     * The file is deleted synchronously on subscribe before true is emitted, but the preference
     * removals may still be running in the background.
     */
    public Flowable<Boolean> deletePassJsonFlowable() {
        return Flowable.create(emitter -> {
            if (emitter.isCancelled()) return;

            deletePassJson();

            emitter.onNext(true);
        }, BackpressureStrategy.BUFFER);
    }
}
