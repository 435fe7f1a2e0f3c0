/*
 * Downloads a seat map as JSON over OkHttp after a token refresh, parses it with Gson's streaming
 * JsonReader into a SeatMap, and hands the result to a listener on the Android main thread.
 * loadSeatMap chains the token refresh with loadDataFromServer. The Flowable emits a
 * SeatMapServiceHelper that onNext unwraps, and onError turns any failure into a placeholder
 * SeatMap carrying a SeatMapServerError. readSeatMap drives nested readers for price categories,
 * blocks, rows, groups, seats, graphics and row rules. It then links server price indexes to the
 * caller's categories and drops seats and standing areas whose category the caller did not pass.
 * The row and group readers share the rowId, groupId and completeMagic fields, so parses on one
 * instance share that state.
 */
package de.dravirix.app.seatmap.service;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.SparseArray;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.AbstractLoader;
import de.dravirix.app.model.exceptions.ServerConnectionException;
import de.dravirix.app.seatmap.SeatMapContextHandler;
import de.dravirix.app.seatmap.model.Availability;
import de.dravirix.app.seatmap.model.Block;
import de.dravirix.app.seatmap.model.BlockText;
import de.dravirix.app.seatmap.model.GeneralAdmissionArea;
import de.dravirix.app.seatmap.model.Group;
import de.dravirix.app.seatmap.model.Hull;
import de.dravirix.app.seatmap.model.HullType;
import de.dravirix.app.seatmap.model.PriceCategory;
import de.dravirix.app.seatmap.model.Row;
import de.dravirix.app.seatmap.model.RowRoules;
import de.dravirix.app.seatmap.model.Seat;
import de.dravirix.app.seatmap.model.SeatImageViewType;
import de.dravirix.app.seatmap.model.SeatMap;
import de.dravirix.app.seatmap.model.SeatMapServerError;
import de.dravirix.app.seatmap.model.SeatMapType;
import de.dravirix.app.seatmap.model.Selectable;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SeatMapService {
    private static final String TAG = SeatMapService.class.getSimpleName();

    /**
     * Set by injection in the constructor; loadDataFromServer builds a per-request client from it
     * with newBuilder.
     */
    @Inject
    OkHttpClient client;

    /**
     * Its refreshToken completable must finish before the download starts, because loadSeatMap
     * chains the download behind it with andThen.
     */
    @Inject
    RefreshTokenService refreshTokenService;

    /**
     * Overwritten with the caller's list on every load, including the 403 retry path.
     */
    List<PriceCategory> priceCategories;

    /**
     * Only onError reads this field. onNext uses the listener carried inside each
     * SeatMapServiceHelper. pause clears it, after which errors are only logged.
     */
    private SeatMapParserListener listener;
    /**
     * Kept so pause can dispose the running chain; disposing also cancels the OkHttp call
     * registered through setCancellable.
     */
    private Disposable seatMapSubscription;
    /**
     * readSeats resets it for each group, and readSeat sets it when a follower seat carries
     * status, price index and hold.
     */
    private boolean completeMagic;
    final boolean onlyBookableSeat = false;
    /**
     * Running row id: readRows resets it per block and readRow adds each row's i value, so i
     * values 3, 1, 2 give rows r3, r4 and r6.
     */
    int rowId = 0;
    /**
     * readGroups resets it before each group and then adds i, so a group's id equals its own i
     * value, for example i 5 gives g5.
     */
    int groupId = 0;


    /**
     * Injection runs here, so client and refreshTokenService are set before any load can start.
     */
    public SeatMapService() {
        completeMagic = false;
        Injector.INSTANCE.getApplicationComponent().inject(this);

    }

    /**
     * Called on the main scheduler with either the parsed map or, after a failure, a placeholder
     * map whose error field is set.
     */
    public interface SeatMapParserListener {
        void seatMapLoaded(final SeatMap seatMap);
    }

    /**
     * Disposing stops a pending download and its HTTP call; clearing the listener means a later
     * onError only logs.
     */
    public void pause() {
        if (seatMapSubscription != null && !seatMapSubscription.isDisposed()) {
            seatMapSubscription.dispose();
            seatMapSubscription = null;
        }
        listener = null;
    }

    /**
     * Lade den seatMap aus dem MobileSeatmap Backend.
     *
     * @param catalogAppService Liefert die Basis-URL des Seatmap Servers
     * @param priceCategories   Alle price Categories, vor allem die MAXIMALE Liste
     * @param areaId            Welcher Bereich, z.b. 1_I3
     * @param listener          Callback
     * @param retry             Wenn ein Token Fehler auftritt, beim 2. Durchlauf dann nicht mehr wiederholen....
     */
    public void loadSeatMap(SeatMapContextHandler catalogAppService, List<PriceCategory> priceCategories, final String areaId,
                            SeatMapParserListener listener, boolean retry) {

        // Stored for onError; the same listener is also passed down so it travels inside the
        // emitted helper for onNext.
        this.listener = listener;

        // The refresh runs on a new thread; once it completes, the download is subscribed on the
        // io scheduler, and both item and error are observed on the main thread. The second
        // refreshToken argument is the negation of retry.
        seatMapSubscription = refreshTokenService.refreshToken(catalogAppService, !retry)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Log.androidMainScheduler())
                .andThen(loadDataFromServer(catalogAppService, priceCategories, areaId, listener, retry)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Log.androidMainScheduler()))
                .subscribe(this::onNext, this::onError);
    }

    /**
     * Returns a cold Flowable that performs one blocking GET when subscribed. It emits at most one
     * SeatMapServiceHelper and then completes, or it signals a ServerConnectionException, so
     * BUFFER never holds more than one item.
     */
    @SuppressWarnings("IfCanBeSwitch")
    private Flowable<Object> loadDataFromServer(SeatMapContextHandler catalogAppService, List<PriceCategory> priceCategories,
                                                final String areaId, SeatMapParserListener finalListener, final boolean retry) {
        this.priceCategories = priceCategories;

        return Flowable.create(e -> {
            // Does nothing if the subscriber cancelled before the emitter body ran.
            if (!e.isCancelled()) {
                ResponseBody bodyResponse = null;
                try {
                    // Parameters are appended with an ampersand, so the base URL must already
                    // contain a query part; the area id is inserted as given.
                    String urlStr = String.format("%s&fun=json&areaId=%s&&seatViewInfos=1", catalogAppService.getBaseUrl(), areaId);
                    Log.i(TAG, String.format("Loading '%s' from Seatmap Server :", urlStr));

                    URL url;
                    try {
                        // On a malformed URL the emitter returns without onError or onComplete, so
                        // the subscriber receives no signal at all.
                        url = new URL(urlStr);
                    } catch (Exception ex) {
                        Log.e(TAG, "create url null", ex);
                        return;
                    }
                    // A fresh builder per request leaves the shared injected client unchanged.
                    OkHttpClient.Builder builder = client.newBuilder();

                    Request request = new Request.Builder()
                            .url(url.toString())
                            .get()
                            .addHeader("User-Agent", AbstractLoader.userAgent)
                            .build();

                    // The call is built before execution so its cancel method can be handed to the
                    // emitter.
                    Call call = builder.build().newCall(request);

                    // Disposing the subscription, for example from pause, cancels the in-flight
                    // call, and execute then throws into the catch below.
                    e.setCancellable(call::cancel);
                    // The start time is only used to log how long a failed request took.
                    long start = System.currentTimeMillis();

                    try {
                        // Runs synchronously on the io thread through the Firebase Performance
                        // wrapper, which records the request.
                        Response response = FirebasePerfOkHttpClient.execute(call);
                        if (!response.isSuccessful()) {
                            // The error body is closed before branching, so the connection is
                            // released on every non-success path.
                            response.body().close();

                            // A 403 while retry is allowed starts a whole new load with retry
                            // false, so a second 403 becomes an error. This emitter then completes
                            // without emitting anything, and the new load replaces the
                            // subscription and listener fields.
                            if (response.code() == HttpURLConnection.HTTP_FORBIDDEN && retry) {
                                loadSeatMap(catalogAppService, priceCategories, areaId, finalListener, false);
                            } else {
                                e.onError(new ServerConnectionException(urlStr, response.code(), null));
                            }
                        } else {
                            // Kept in the outer variable so the finally block closes it even when
                            // parsing throws.
                            bodyResponse = response.body();

                            // The body is parsed as a stream from its character reader instead of
                            // being loaded into one string first.
                            SeatMap seatMap = readSeatMap(new JsonReader(bodyResponse.charStream()), areaId, priceCategories);
                            if (seatMap != null) {
                                e.onNext(new SeatMapServiceHelper(finalListener, seatMap));
                            } else {
                                Log.w(TAG, "Seatmap load Error.." + urlStr);
                                e.onError(new ServerConnectionException("no SeatMap " + urlStr, 42, null));
                            }
                        }

                        // Reached after onNext, after onError and after the retry branch; RxJava
                        // ignores a completion that follows an error.
                        e.onComplete();

                    } catch (Exception ex) {
                        long stop = System.currentTimeMillis() - start;
                        Log.w(TAG, "Url :" + urlStr + ", time " + stop + "ms", ex);
                        // Network failures, cancellation and JSON or parsing exceptions all arrive
                        // here wrapped in a ServerConnectionException.
                        e.onError(new ServerConnectionException(urlStr, ex, null));
                    }
                } finally {
                    if (bodyResponse != null)
                        bodyResponse.close();

                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * The listener comes from the helper, not from the listener field, so the map goes to
     * whichever listener started this particular load.
     */
    void onNext(Object obj) {
        if (obj instanceof SeatMapServiceHelper) {
            SeatMapServiceHelper seatMapServiceHelper = (SeatMapServiceHelper) obj;
            seatMapServiceHelper.listener.seatMapLoaded(seatMapServiceHelper.seatMap);
        } else {
            Log.w(TAG, "falsches OBJ " + obj);
        }
    }

    /**
     * Turns any failure into a placeholder SeatMap with a SeatMapServerError, so the listener
     * always receives a map. The HTTP code is copied only from a ServerConnectionException, and
     * the message always includes the throwable's text. With no listener, as after pause, the
     * error is only logged.
     */
    void onError(Throwable e) {

        if (listener != null) {
            SeatMap seatMap = new SeatMap("dummy 42");
            SeatMapServerError seatMapServerError = new SeatMapServerError();
            if (e instanceof ServerConnectionException) {
                ServerConnectionException connectionException = (ServerConnectionException) e;
                seatMapServerError.setErrorCode(connectionException.getHttpCode());
                Log.e(TAG, "onError :" + connectionException.toString(), e);
            }
            seatMapServerError.setErrorMessage("SeatMapService LoadSeatMap Error " + e.toString());
            seatMap.setError(seatMapServerError);
            listener.seatMapLoaded(seatMap);
        } else {
            Log.e(TAG, "onError ", e);
        }
    }

    /**
     * Reads the top-level object key by key in any order. View-info id sets and row rules are
     * collected first and applied afterwards, because every seat must be read before categories,
     * view types and row rules can be attached to it.
     */
    private SeatMap readSeatMap(JsonReader reader, String areaId, List<PriceCategory> priceCategories) throws IOException {
        // Lenient mode lets the reader accept JSON that strict parsing rejects, such as unquoted
        // names or single-quoted strings.
        reader.setLenient(true);

        SeatMap seatMap = new SeatMap(areaId);
        // Ids of seats and standing areas that have a panorama or a picture, filled from
        // viewInfosForSeats and used only after all blocks are read.
        Set<String> panoramaList = new HashSet<>();
        Set<String> pictureList = new HashSet<>();

        RowRoules rowRules = null;
        reader.beginObject();
        SeatMapServerError serverError = null;

        // Empty defaults keep the tile base URL from containing the text null when either key is
        // missing.
        String serverName = "";
        String zipFileName = "";

        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "serverName":
                    serverName = reader.nextString();
                    break;
                case "zipFileName":
                    zipFileName = reader.nextString();
                    break;
                case "dimension":
                    // The array is height first, then width; endArrayClean skips any further
                    // entries.
                    reader.beginArray();
                    seatMap.setHeight(reader.nextInt());
                    seatMap.setWidth(reader.nextInt());
                    endArrayClean(reader);
                    break;

                case "seatSize":
                    seatMap.setSeatSize(reader.nextInt());
                    break;
                case "timestamp":
                    reader.skipValue();
                    break;
                case "minZoom":
                    seatMap.setMinZoom(reader.nextInt());
                    break;
                case "maxZoom":
                    seatMap.setMaxZoom(reader.nextInt());
                    break;
                case "tileSize":
                    seatMap.setTileSize(reader.nextInt());
                    break;
                case "pcs":
                    // Holds the server's own category list only until the index mapping below
                    // replaces it with the caller's list.
                    seatMap.setPriceCategories(readPriceCategories(reader));
                    break;
                case "blocks":
                    seatMap.setBlocks(readBlocks(reader));
                    break;

                case "stage":
                    reader.beginArray();
                    // The two numbers are read left to right as x then y.
                    seatMap.setStage(new Point(reader.nextInt(), reader.nextInt()));
                    endArrayClean(reader);
                    break;
                case "viewInfosForSeats":
                    reader.beginArray();
                    readViewInfosForSeats(reader, panoramaList, pictureList);
                    endArrayClean(reader);
                    break;
                case "allSeatsHave":
                    // The number is used as an ordinal of SeatImageViewType; a value outside the
                    // enum throws, and the load then ends in onError.
                    seatMap.setSeatImageViewType(SeatImageViewType.values()[reader.nextInt()]);
                    break;
                case "errormessage":
                    // Message and code may come in either order, so one error object is created
                    // lazily and shared by both keys.
                    if (serverError == null) serverError = new SeatMapServerError();
                    serverError.setErrorMessage(reader.nextString());
                    break;
                case "errorcode":
                    if (serverError == null) serverError = new SeatMapServerError();
                    serverError.setErrorCode(reader.nextInt());
                    break;
                case "key":
                    // A key that is not a string is skipped and stored as null.
                    seatMap.setKey(nextStringNull(reader, name));
                    break;
                case "rowRules":
                    // Kept local because seats get their row rule only after all blocks are read.
                    rowRules = readerRowRoules(reader);
                    break;
                case "type":
                    // Ordinal lookup like allSeatsHave; an out-of-range number throws and the load
                    // fails.
                    seatMap.setType(SeatMapType.values()[reader.nextInt()]);
                    break;
                case "version":
                    String version = reader.nextString();
                    // A version without v5. in it is only logged; parsing continues with the same
                    // rules.
                    if (version != null && !version.contains("v5.")) {
                        Log.e(TAG, "Wrong SeatMapVersion " + version);
                    }
                    break;
                default:
                    // Unknown keys are skipped whole, so extra server fields do not disturb
                    // parsing.
                    reader.skipValue();
            }
        }
        // Skips anything left in the object and closes it.
        endObjectClean(reader);

        // falls es doch Errors gab...
        if (serverError != null)
            seatMap.setError(serverError);


        // Plain concatenation, so any separator between server name and zip file name must already
        // be part of one of them.
        seatMap.setTileBaseURL(serverName + zipFileName);

        // Bounds need the seat size, which may follow blocks in the stream, so they are computed
        // only after the whole object has been read.
        for (Block block : seatMap.getBlocks()) {
            block.computeBounds(seatMap.getSeatSize());
        }

        // Index der vom Server gelieferten PCs auf die passende übergebene PriceCategory abbilden
        SparseArray<PriceCategory> newPriceCategories = new SparseArray<>();

        // Maps each server category position to the caller's category with the same id. Example:
        // server list [A, B, C] and caller list [C, A] map position 0 to A and position 2 to C;
        // position 1 stays unmapped, so seats with price index 1 are removed below. A caller id
        // that the server did not send adds nothing.
        for (PriceCategory priceCategory : priceCategories) {
            String id = priceCategory.getId();
            int idx = 0;
            for (PriceCategory category : seatMap.getPriceCategories()) {
                if (id.equals(category.getId())) {
                    newPriceCategories.put(idx, priceCategory);
                    break;
                }
                idx++;
            }
        }
        // From here the map exposes the caller's list, so seat price indexes no longer point into
        // it; seats get direct category references below instead.
        seatMap.setPriceCategories(priceCategories);

        for (Block block : seatMap.getBlocks()) {

            for (Row row : block.getRows()) {
                for (Group group : row.getGroups()) {
                    // An explicit iterator is used so seats can be removed while looping.
                    Iterator<Seat> iterator = group.getSeats().iterator();
                    while (iterator.hasNext()) {
                        Seat seat = iterator.next();

                        SeatImageViewType seatImageViewType = SeatImageViewType.NONE;
                        // With PANORAMA_AND_PICTURE map-wide, each seat gets its own type from the
                        // id sets: panorama only gives PANORAMA, picture only gives PICTURE, both
                        // give PANORAMA_AND_PICTURE and neither gives NONE. Any other map-wide
                        // type is copied to every seat.
                        switch (seatMap.getSeatImageViewType()) {
                            case PANORAMA_AND_PICTURE:
                                if (panoramaList.contains(seat.getId())) {
                                    seatImageViewType = SeatImageViewType.PANORAMA;
                                }
                                if (pictureList.contains(seat.getId())) {
                                    seatImageViewType = seatImageViewType == SeatImageViewType.PANORAMA
                                            ? SeatImageViewType.PANORAMA_AND_PICTURE : SeatImageViewType.PICTURE;
                                }
                                break;
                            default:
                                seatImageViewType = seatMap.getSeatImageViewType();
                                break;
                        }
                        seat.setImageViewType(seatImageViewType);

                        // SparseArray returns null for an index with no entry, including -1 from a
                        // seat whose attribute array had no price.
                        PriceCategory category = newPriceCategories.get(seat.getPriceIndex());
                        // Seats whose category the caller did not pass are removed from their
                        // group, so they are never shown.
                        if (category != null) {
                            seat.setPriceCategory(category);
                        } else {
                            // Hat keine Berechtigung, remove
                            iterator.remove();
                        }

                        // Wir tragen hier noch die RowRules ein, jetzt haben wir auch die richtigen IDs...
                        if (rowRules != null) {
                            // Binary search relies on readerRowRoules having sorted each list. A
                            // seat is tagged by the first list that contains its numeric id,
                            // checked left, then middle, then right. Without row rules the seat's
                            // rule is left as it was.
                            if (Collections.binarySearch(rowRules.getLeft(), seat.getIdInt()) > -1) {
                                seat.setRowRule(Selectable.ROW_RULE_LEFT);
                            } else if (Collections.binarySearch(rowRules.getMiddle(), seat.getIdInt()) > -1) {
                                seat.setRowRule(Selectable.ROW_RULE_MIDDLE);
                            } else if (Collections.binarySearch(rowRules.getRight(), seat.getIdInt()) > -1) {
                                seat.setRowRule(Selectable.ROW_RULE_RIGHT);
                            } else {
                                seat.setRowRule(Selectable.ROW_RULE_NONE);
                            }
                        }
                    }
                }
            }

            // Jetzt auch noch den Hulls den richtigen PC setzen...
            for (Hull hull : block.getHulls()) {
                // Hull availabilities get the mapped category or null; hulls themselves are never
                // removed here.
                for (Availability availability : hull.getAvailabilities()) {
                    availability.setPriceCategory(newPriceCategories.get(availability.getPriceIndex()));
                }
            }
            // Jetzt auch noch den GAs den richtigen PC setzen...
            Iterator<GeneralAdmissionArea> iteratorGas = block.getGeneralAdmissionAreas().iterator();
            // Standing areas take their view type from both id sets regardless of the map-wide
            // setting, with the same panorama and picture combination as for seats.
            while(iteratorGas.hasNext()) {
                GeneralAdmissionArea generalAdmissionArea = iteratorGas.next();
                SeatImageViewType seatImageViewType = SeatImageViewType.NONE;
                if (panoramaList.contains(generalAdmissionArea.getId())) {
                    seatImageViewType = SeatImageViewType.PANORAMA;
                }
                if (pictureList.contains(generalAdmissionArea.getId())) {
                    seatImageViewType = seatImageViewType == SeatImageViewType.PANORAMA
                            ? SeatImageViewType.PANORAMA_AND_PICTURE : SeatImageViewType.PICTURE;
                }
                generalAdmissionArea.setImageViewType(seatImageViewType);

                // After mapping, the area is removed when the availability returned by
                // getAvailability has no category, so areas outside the caller's categories
                // disappear.
                for (Availability availability : generalAdmissionArea.getAvailabilities()) {
                    availability.setPriceCategory(newPriceCategories.get(availability.getPriceIndex()));
                }

                // Falls der GA nicht unserem PC entspricht, entfernen
                if (generalAdmissionArea.getAvailability().getPriceCategory() == null) {
                    // Hat keine Berechtigung, remove
                    iteratorGas.remove();
                }
            }
        }

        // The rule lists are only needed for tagging, so they are cleared once every block is
        // done.
        if (rowRules != null)
            rowRules.clear();

        return seatMap;

    }

    /**
     * Reads one object with panorama and image arrays of id strings into the two sets. The
     * caller's endArrayClean skips any further array elements, and other keys are skipped here.
     */
    private void readViewInfosForSeats(JsonReader reader, Set<String> panoramaList, Set<String> pictureList) throws IOException {

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            if (name.equals("panorama")) {
                reader.beginArray();
                while (reader.hasNext()) {
                    panoramaList.add(reader.nextString());
                }
                endArrayClean(reader);
            } else if (name.equals("image")) {
                reader.beginArray();
                while (reader.hasNext()) {
                    pictureList.add(reader.nextString());
                }
                endArrayClean(reader);
            } else {
                reader.skipValue();
            }
        }
        endObjectClean(reader);

    }

    /**
     * Order matters: a category's position in this list is the price index that seats, hulls and
     * standing areas refer to.
     */
    private List<PriceCategory> readPriceCategories(JsonReader reader) throws IOException {
        List<PriceCategory> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(readPriceCategory(reader));
        }
        endArrayClean(reader);
        return list;
    }

    /**
     * Reads the LEFT, MIDDLE, RIGHT and GA id lists. An unknown key stops the loop, and
     * endObjectClean then skips the rest of the object, known keys included. Example: LEFT [1],
     * then X, then RIGHT [2] fills only LEFT. Any exception is logged and the partly filled rules
     * are returned.
     */
    private RowRoules readerRowRoules(JsonReader reader) throws IOException {

        RowRoules rowRules = new RowRoules();

        try {

        reader.beginObject();
        boolean more = true;

        while (reader.hasNext() && more) {
            String name = reader.nextName();
            switch (name) {
                case "LEFT":
                    readIntArray(reader, rowRules.getLeft());
                    break;
                case "MIDDLE":
                    readIntArray(reader, rowRules.getMiddle());
                    break;
                case "RIGHT":
                    readIntArray(reader, rowRules.getRight());
                    break;
                case "GA":
                    readIntArray(reader, rowRules.getGA());
                    break;
                default:
                    more = false;
                    break;
            }
        }

        endObjectClean(reader);

        // readSeatMap binary-searches these lists, which needs them in ascending order.
        rowRules.sortAll();

        } catch (Exception ex) {
            Log.e(TAG, "readerRowRoules", ex);
        }

        return rowRules;
    }

    /**
     * Appends only numeric elements and skips the rest; a value that is not an array is logged and
     * left unread.
     */
    private void readIntArray(JsonReader reader, ArrayList<Integer> list) throws IOException {
        if (JsonToken.BEGIN_ARRAY.equals(reader.peek())) {
            reader.beginArray();

            while (reader.hasNext()) {
                if (JsonToken.NUMBER.equals(reader.peek())) {
                    list.add(reader.nextInt());
                } else {
                    reader.skipValue();
                }
            }
            endArrayClean(reader);
        } else {
            Log.d(TAG, "Not an begin array " + reader.peek());
        }
    }


    /**
     * Each category is a positional array: id, name, background colour, text colour.
     */
    private PriceCategory readPriceCategory(JsonReader reader) throws IOException {
        PriceCategory category = new PriceCategory();
        reader.beginArray();

        // "PC_id", "PC Name", "ce1fff",  "000000"
        category.setId(reader.nextString());
        category.setName(reader.nextString());

        category.setBackgroundColor(readColor(reader));
        category.setTextColor(readColor(reader));

        // Any entries after the text colour are skipped.
        endArrayClean(reader);
        return category;
    }

    private List<Block> readBlocks(JsonReader reader) throws IOException {
        List<Block> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(readBlock(reader));
        }
        endArrayClean(reader);
        return list;
    }

    /**
     * Keys may come in any order. r sets the block's rows, graphics adds hulls and standing areas,
     * and blockTexts sets the texts.
     */
    private Block readBlock(JsonReader reader) throws IOException {
        Block block = new Block();
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "areaId":
                    block.setAreaId(reader.nextString());
                    break;
                case "r":
                    // Die Rows mit Seat
                    block.setRows(readRows(reader));
                    break;
                case "blockId":
                    block.setId(reader.nextString());
                    break;
                case "graphics":
                    readGraphicObjects(reader, block);
                    break;
                case "name":
                    block.setName(reader.nextString());
                    break;
                case "blockTexts":
                    readBlockTexts(block, reader);
                    break;
                default:
                    reader.skipValue();
            }
        }
        endObjectClean(reader);
        return block;

    }

    /**
     * Each style object applies its colour, angle, size, weight, style and background only to the
     * text array that follows them in the same object. For example, bold weight, then text, then
     * color gives bold black texts, because the colour arrives too late.
     */
    private void readBlockTexts(Block block, JsonReader reader) throws IOException {
        List<BlockText> blockTexts = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();

            // Defaults for each style object: black text, background 0, no rotation, size 10 and
            // the normal face.
            int color = Color.BLACK;
            int backgroundcolor = 0;
            float angle = 0;
            float fontSize = 10f;
            boolean bold = false, italic = false;

            while (reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "color":
                        color = readColor(reader);
                        break;
                    case "angle":
                        angle = (float) reader.nextDouble();
                        break;
                    case "font-style":
                        italic = ("italic".equalsIgnoreCase(reader.nextString()));
                        break;
                    case "font-size":
                        fontSize = (float) reader.nextDouble();
                        break;
                    case "font-weight":
                        bold = ("bold".equalsIgnoreCase(reader.nextString()));
                        break;
                    case "background-color":
                        backgroundcolor = readColor(reader);
                        break;
                    case "text":
                        // Weight and style combine into one of the four Typeface styles; the
                        // default face is fetched once and shared by every text in this array.
                        int style = Typeface.NORMAL;
                        if (bold) {
                            if (!italic) {
                                style= Typeface.BOLD;
                            } else {
                                style = Typeface.BOLD_ITALIC;
                            }
                        } else {
                            if (italic) {
                                style = Typeface.ITALIC;
                            }
                        }
                        Typeface typefaceCache = Typeface.defaultFromStyle(style);
                        reader.beginArray();
                        while (reader.hasNext()) {
                            BlockText blockText = new BlockText();
                            blockText.setAngle(angle);
                            blockText.setTextSize(fontSize);
                            blockText.setTypeface(typefaceCache);
                            blockText.setTextColor(color);
                            blockText.setBackgroundColor(backgroundcolor);
                            readBlockText(reader, blockText);
                            blockTexts.add(blockText);
                        }
                        endArrayClean(reader);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            endObjectClean(reader);
        }
        endArrayClean(reader);
        block.setBlockTexts(blockTexts);
    }

    /**
     * Reads text and bounds in either order; other keys are skipped.
     */
    private void readBlockText(JsonReader reader, BlockText blockText) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("text")) {
                blockText.setText(reader.nextString());
            } else if (name.equals("bounds")) {
                // [[x1, y1], [x2, y2], [x3, y3], [x4, y4]]
                reader.beginArray();
                // The bounds are four corner points, each read as an array of two numbers.
                float[][] bounds = new float[4][2];
                for (int i = 0; i < 4; i++) {
                    reader.beginArray();
                    bounds[i][0] = (float) reader.nextDouble();
                    bounds[i][1] = (float) reader.nextDouble();
                    endArrayClean(reader);
                }
                endArrayClean(reader);
                // The centre is the midpoint of the diagonal from corner 0 to corner 2. Example:
                // corners (0,0), (10,0), (10,4) and (0,4) give a centre of (5,2).
                blockText.setCenter(new PointF((bounds[0][0] + bounds[2][0]) / 2, (bounds[0][1] + bounds[2][1]) / 2));

                // The four corners, joined in the order given, form a closed outline for the text.
                Path path = new Path();
                path.moveTo(bounds[0][0], bounds[0][1]);
                path.lineTo(bounds[1][0], bounds[1][1]);
                path.lineTo(bounds[2][0], bounds[2][1]);
                path.lineTo(bounds[3][0], bounds[3][1]);
                path.close();

                blockText.setPath(path);
            } else {
                reader.skipValue();
            }
        }
        endObjectClean(reader);
    }

    /**
     * Each graphic object becomes a Hull. With a gaId it either extends every existing standing
     * area of that id with its outline or starts a new area from the hull. Only objects with hull
     * true are added as hulls, so one object can be both.
     */
    private void readGraphicObjects(JsonReader reader, Block block) throws IOException {
        reader.beginArray();

        while (reader.hasNext()) {
            boolean isHull = false;

            Hull hull = new Hull();

            reader.beginObject();
            String gaId = null;
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "gaId":
                        gaId = reader.nextString();
                        break;
                    case "points":
                        hull.setPath(readPath(reader));
                        break;
                    case "pcBlock":
                        hull.setAvailabilities(readAvailabilities(reader));
                        break;
                    case "type":
                        String type = reader.nextString();
                        // Any type other than polygon or polyline, unknown values included,
                        // becomes ELLIPSE.
                        hull.setType((type.equals("polygon") || type.equals("polyline")) ? HullType.POLYGON : HullType.ELLIPSE);
                        break;
                    case "hull":
                        isHull = reader.nextBoolean();
                        break;
                    case "holds":
                        hull.setHolds(readHolds(reader));
                        break;
                    default:
                        reader.skipValue();
                }
            }
            endObjectClean(reader);

            // Outlines that share a gaId are merged into one area path, and its bounds are reset
            // after each merge.
            if (gaId != null) {
                boolean found = false;
                for (GeneralAdmissionArea generalAdmissionArea : block.getGeneralAdmissionAreas()) {
                    if (generalAdmissionArea.getId().equals(gaId)) {
                        generalAdmissionArea.getPath().addPath(hull.getPath());
                        generalAdmissionArea.resetBounds();
                        found = true;
                    }
                }
                if (!found) {
                    GeneralAdmissionArea generalAdmissionArea = new GeneralAdmissionArea(hull);
                    generalAdmissionArea.setId(gaId);
                    block.addGeneralAdmissionArea(generalAdmissionArea);
                }
            }
            if (isHull) {
                block.addHull(hull);
            }
        }

        endArrayClean(reader);

    }

    /**
     * One availability is read from each positional array in order.
     */
    private List<Availability> readAvailabilities(JsonReader reader) throws IOException {
        List<Availability> availabilities = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            availabilities.add(readAvailability(reader));
        }
        endArrayClean(reader);
        return availabilities;
    }

    /**
     * Reads price index, availability and seat count by position. A null availability becomes 0,
     * and a non-number in third place is skipped without setting the seat count. Example: [1, 0,
     * null, 384] gives index 1 and availability 0; the null is skipped and endArrayClean drops
     * 384.
     */
    private Availability readAvailability(JsonReader reader) throws IOException {
        Availability availability = new Availability();
        reader.beginArray();
        // 1,0,null, 384
        availability.setPriceIndex(reader.nextInt());
        if (reader.peek() == JsonToken.NULL) {
            availability.setAvailability(0);
            reader.skipValue();
        } else {
            availability.setAvailability(reader.nextInt());
        }
        if (reader.peek() == JsonToken.NUMBER) {
            availability.setSeatCount(reader.nextInt());
        } else {
            reader.skipValue();
        }
        endArrayClean(reader);
        return availability;
    }

    /**
     * Nested pairs form a polygon: the first moves, later ones draw lines, and the path is closed
     * at the end. Bare numbers form an ellipse from x, y, width, height and angle, with x and y as
     * the top-left corner and missing trailing values 0. Example: 10, 20, 30, 40, 90 adds an oval
     * in the box (10,20) to (40,60), rotated 90 degrees around (25,40).
     */
    private Path readPath(JsonReader reader) throws IOException {
        Path path = new Path();
        reader.beginArray();
        boolean moved = false;
        while (reader.hasNext()) {
            JsonToken token = reader.peek();
            if (token == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                if (moved) {
                    // Coordinates are read with nextInt, which throws on a fractional number.
                    path.lineTo(reader.nextInt(), reader.nextInt());
                } else {
                    path.moveTo(reader.nextInt(), reader.nextInt());
                    moved = true;
                }
                endArrayClean(reader);
            } else {
                if (token == JsonToken.NUMBER) {
                    // [x, y, width, height, rotation angle]

                    // Kreis oder Ellipse
                    float cirleX = reader.nextInt();
                    float cirleY = reader.nextInt();
                    float cirleWidth = 0f;
                    float circleHeight = 0f;
                    float angle = 0f;

                    if (JsonToken.NUMBER.equals(reader.peek())) {
                        cirleWidth = reader.nextInt();
                    }
                    if (JsonToken.NUMBER.equals(reader.peek())) {
                        circleHeight = reader.nextInt();
                    }
                    if (JsonToken.NUMBER.equals(reader.peek())) {
                        angle = reader.nextInt();
                    }

                    RectF rectF = new RectF(cirleX, cirleY, cirleX + cirleWidth, cirleY + circleHeight);
                    path.addOval(rectF, Path.Direction.CW);

                    if (angle != 0f) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(angle, rectF.centerX(), rectF.centerY());
                        // The transform applies to the whole path, so points added earlier in the
                        // same array rotate with the oval.
                        path.transform(matrix);
                    }
                } else {
                    reader.skipValue();
                }
            }
        }
        // Only the polygon contour needs closing; addOval adds a closed contour itself.
        if (moved)
            path.close();

        endArrayClean(reader);
        return path;
    }


    // ---------------------------- MAGIC
    private List<Row> readRows(JsonReader reader) throws IOException {
        List<Row> list = new ArrayList<>();
        // Resetting here makes row ids start again in each block.
        rowId = 0;

        reader.beginArray();
        while (reader.hasNext()) {
            list.add(readRow(reader));
        }
        endArrayClean(reader);
        return list;
    }

    /**
     * Expects i followed by g in the same row object; readGroups reads the g name itself. Other
     * names are logged and skipped.
     */
    private Row readRow(JsonReader reader) throws IOException {
        Row row = new Row();
        reader.beginObject();
        while (reader.hasNext()) {
            String attr = reader.nextName();
            if ("i".equals(attr)) {
                rowId += reader.nextInt();
                row.setId("r" + rowId);

                List<Group> list = readGroups(reader);
                // An empty group list is not assigned to the row.
                if (list.size() > 0)
                    row.setGroups(list);

            } else {
                Log.w(TAG, "readRow got name '" + attr + "', expect i");
                reader.skipValue();
            }
        }
        endObjectClean(reader);
        return row;
    }

    /**
     * Reads the next name itself, so g must follow i directly. Inside each group object, i must
     * come first and is followed by the seat list. A different name than g is logged and its value
     * skipped.
     */
    private List<Group> readGroups(JsonReader reader) throws IOException {
        List<Group> groupList = new ArrayList<>();
        String nameStr = reader.nextName();
        if ("g".equals(nameStr)) {
            reader.beginArray();
            while (reader.hasNext()) {
                reader.beginObject();
                groupId = 0;
                Group group = new Group();

                if ("i".equals(reader.nextName())) {
                    groupId += reader.nextInt();
                    group.setGroupId("g" + groupId);
                }
                readSeats(reader, groupList, group);

                endObjectClean(reader);
            }
            endArrayClean(reader);
        } else {
            Log.w(TAG, "readGroups got name '" + nameStr + "', expect g");
            reader.skipValue();
        }

        return groupList;
    }

    /**
     * Expects the name s. A different name leaves its value for endObjectClean in readGroups, and
     * the group is not added. Groups whose seat array is empty are dropped as well.
     */
    private void readSeats(JsonReader reader, List<Group> groupList, Group group) throws IOException {

        List<Seat> seatList = new ArrayList<>();

        String nameStr = reader.nextName();

        if ("s".equals(nameStr)) {
            reader.beginArray();
            Seat seat = null;
            completeMagic = false;

            while (reader.hasNext()) {
                // Each seat after the first is built from the one before it, so order within the
                // group matters.
                seat = readSeat(reader, seat);
                seatList.add(seat);
            }
            endArrayClean(reader);
            if (seatList.size() > 0) {
                group.setSeats(seatList);
                groupList.add(group);
            }
        }
    }

    /**
     * The first seat of a group is new; later seats come from createFollowerSeat on the previous
     * seat, and addId, addX and addY then apply the first three numbers to that follower.
     */
    private Seat readSeat(JsonReader reader, Seat seatPrevious) throws IOException {
        Seat seat;

        if (seatPrevious == null)
            seat = new Seat();
        else {
            seat = seatPrevious.createFollowerSeat();
        }

        // [13721, 4684, 49, 20]
        // [id, x, y, [status, priceIndex, hold]]
        reader.beginArray();
        seat.addId(reader.nextInt());
        seat.addX(reader.nextInt());
        seat.addY(reader.nextInt());

        // Diese Daten muss nicht für jeden Seat kommen
        if (JsonToken.BEGIN_ARRAY.equals(reader.peek())) {
            reader.beginArray();

            // wenn status, dann weiter
            if (JsonToken.NUMBER.equals(reader.peek())) {
                int fieldsFound = 1;
                seat.setStatus(reader.nextInt());

                // price
                if (JsonToken.NUMBER.equals(reader.peek())) {
                    fieldsFound++;
                    seat.setPriceIndex(reader.nextInt());
                } else
                    seat.setPriceIndex(-1);

                if (JsonToken.NUMBER.equals(reader.peek())) {
                    fieldsFound++;
                    seat.setHold(reader.nextInt());
                } else
                    seat.resetHolds();

                // wenn Status, Preis und Hold vorhanden sind..
                if (seatPrevious != null) {
                    if (fieldsFound >= 3) {
                        completeMagic = true;
                    }
                }
            }
            // Wir stehen nun vor dem Arrayend, wir holen es nun gleich...
            endArrayClean(reader);
        }

        // Closes the seat array, skipping anything after the inner array.
        endArrayClean(reader);
        return seat;
    }


    // ---------------------------- HELPER
    private int readColor(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return 0;
        }

        try {
            String colorStr = reader.nextString();
            if (!colorStr.startsWith("#"))
                colorStr = "#" + colorStr;
            return Color.parseColor(colorStr);
        } catch (Exception e) {
        }

        return Color.BLACK;
    }

    /**
     * Collects the first number of each inner array and ignores the rest of that inner array. A
     * value that is not an array is skipped whole. Returns null when there are no holds or only
     * the single hold 0. Example: [[3],[5,9]] gives 3 and 5, and [[0]] gives null.
     */
    private int[] readHolds(JsonReader reader) throws IOException {
        List<Integer> integers = null;
        if (JsonToken.BEGIN_ARRAY.equals(reader.peek())) {
            reader.beginArray();

            while (!JsonToken.END_ARRAY.equals(reader.peek())) {
                if (JsonToken.BEGIN_ARRAY.equals(reader.peek())) {
                    reader.beginArray();
                    if (JsonToken.NUMBER.equals(reader.peek())) {
                        if (integers == null)
                            integers = new ArrayList<>();
                        integers.add(reader.nextInt());
                        endArrayClean(reader);
                    } else
                        reader.skipValue();

                } else {
                    reader.skipValue();
                }
            }
            endArrayClean(reader);

        } else
            reader.skipValue();

        if (integers != null && integers.size() > 0) {
            if (integers.size() == 1 && integers.get(0) == 0) {
                return null;
            }

            int[] holds = new int[integers.size()];
            for (int i = 0; i < integers.size(); i++)
                holds[i] = integers.get(i);
            return holds;
        }

        return null;
    }

    /**
     * Skips unread elements before closing, so every reader can ignore trailing fields; it must be
     * called from inside the array it closes.
     */
    private void endArrayClean(JsonReader reader) throws IOException {
        while (!JsonToken.END_ARRAY.equals(reader.peek())) {
            reader.skipValue();
        }
        reader.endArray();
    }

    /**
     * Same as endArrayClean, for the object the reader is currently inside.
     */
    private void endObjectClean(JsonReader reader) throws IOException {
        while (!JsonToken.END_OBJECT.equals(reader.peek())) {
            reader.skipValue();
        }
        reader.endObject();
    }

    /**
     * Returns the value when it is a string; any other value, including null, numbers and nested
     * structures, is skipped and null is returned.
     */
    private String nextStringNull(JsonReader json, String name) throws IOException {
        JsonToken tok = json.peek();
        if (JsonToken.STRING.equals(tok)) {
            return json.nextString();
        } else {
            json.skipValue();
        }
        return null;
    }

    /**
     * Pairs the parsed map with the listener that asked for it, because the Flowable's item type
     * is Object and onNext must check the type before calling back.
     */
    class SeatMapServiceHelper {
        SeatMapParserListener listener;
        SeatMap seatMap;

        public SeatMapServiceHelper(SeatMapParserListener listener, SeatMap seatMap) {
            this.listener = listener;
            this.seatMap = seatMap;
        }
    }

}
