package de.dravirix.app.offlineticket.service;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.MimeTypeMap;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import de.dravirix.app.StyleRegistry;
import de.dravirix.app.loader.AbstractLoader;
import de.dravirix.app.model.Section;
import de.dravirix.app.offlineticket.j256.OfflineContent;
import de.dravirix.app.offlineticket.j256.OfflineContentBase;
import de.dravirix.app.offlineticket.j256.OfflineContentEventImage;
import de.dravirix.app.offlineticket.j256.OfflineContentFanticketImage;
import de.dravirix.app.offlineticket.j256.OfflineTicketDatabaseServiceJ256;
import de.dravirix.app.offlineticket.j256.OfflineTicketOfflineContentDAO;
import de.dravirix.app.offlineticket.j256.OfflineTicketOfflineContentEventImageDAO;
import de.dravirix.app.offlineticket.j256.OfflineTicketOfflineContentFanticketImageDAO;
import de.dravirix.app.offlineticket.j256.OfflineTicketOrderDetailDAO;
import de.dravirix.app.offlineticket.j256.OfflineTicketOrderDetailSeatDAO;
import de.dravirix.app.offlineticket.j256.OrderDetail;
import de.dravirix.app.offlineticket.j256.OrderDetailSeat;
import de.dravirix.app.offlineticket.j256.UpdateTimestamp;
import de.dravirix.app.offlineticket.j256.UpdateTimestampDAO;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Deprecated
public class OfflineTicketService {

    public static String OrderDetailSection = "OrderDetailSection";
    public static String OrderListSection = "OrderListSection";

    private static final String TAG = OfflineTicketService.class.getSimpleName();
    /**
     * Gates the debug logs in removeOrderStornos; as a constant true it lets them be written on
     * every call.
     */
    private static final boolean VERBOSE = true;

    /**
     * Set by the constructor rather than injected, and read by initDao on the background thread.
     * removeOrderStornos and getOrderDetailsFromTo also call it directly, so they do not rely on
     * the DAO fields.
     */
    OfflineTicketDatabaseServiceJ256 offlineTicketDatabaseService;

    @Inject
    AssetManager assetManager;

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    StyleRegistry styleRegistry;

    /**
     * Volatile because initDao writes these on the OfflineTicketInit thread while callers read
     * them on their own threads. Each stays null until initDao assigns it.
     */
    volatile OfflineTicketOrderDetailDAO orderDetailDAO;
    volatile OfflineTicketOrderDetailSeatDAO orderDetailSeatDAO;
    volatile OfflineTicketOfflineContentDAO offlineContentDAO;
    volatile OfflineTicketOfflineContentEventImageDAO eiDAO;
    volatile OfflineTicketOfflineContentFanticketImageDAO fiDAO;
    volatile UpdateTimestampDAO updateTimestampDAO;


    @Inject
    public OfflineTicketService(OfflineTicketDatabaseServiceJ256 offlineTicketDatabaseService) {
        this.offlineTicketDatabaseService = offlineTicketDatabaseService;
        // Each service instance starts its own named looper thread so that initDao runs off the
        // caller's thread.
        HandlerThread thread = new HandlerThread("OfflineTicketInit");
        thread.start();
        // The DAO fields are filled on this background thread after the constructor returns, so a
        // method called before initDao runs sees null DAOs; the database service it reads is set
        // above, before the task is posted.
        new Handler(thread.getLooper()).post(this::initDao);
    }

    /**
     * Deletes the stored order details of each cancelled order, reading the id from the orderId
     * key via Type.asLong. A null list does nothing. It goes through the database service rather
     * than the DAO fields, so it does not wait on initDao.
     */
    public void removeOrderStornos(List<Map<String, Object>> listOrderStornos) {
        if (listOrderStornos != null) {
            for (Map<String, Object> orderStorno : listOrderStornos) {
                long orderId = Type.asLong(orderStorno.get("orderId"));
                if (VERBOSE) Log.d(TAG, "orderStorno " + orderId);
                int count = offlineTicketDatabaseService.deleteOrderDetailByOrderId(orderId);
                if (VERBOSE) Log.d(TAG, "delete orderDetail id:" + orderId + ", count:" + count);
            }
        }
    }

    public boolean insertOrUpdateOrderDetails(List<Map<String, Object>> listOrderDetails) {
        deleteOrderDetailBeforeYesterday();
        boolean containFileErrors = false;
        if (listOrderDetails != null) {
            Gson gson = new Gson();
            try {
                for (Map<String, Object> orderDetailMap : listOrderDetails) {
                    // A map that map2Class cannot convert yields null, and the dereference below
                    // then lands in the outer catch, which ends the loop for every remaining
                    // order.
                    OrderDetail orderDetail = parseOrderDetailMap(orderDetailMap);
                    long orderId = Type.asLong(orderDetail.getOrderId());
                    long eventId = Type.asLong(orderDetail.getEventId());
                    // Errors for one order are caught here so the loop moves on to the next; they
                    // only turn the result to false.
                    try {
                        //delete old order detail
                        orderDetailDAO.deleteByOrderIdAndEventID(orderDetailSeatDAO, offlineContentDAO, eiDAO, fiDAO, orderId, eventId);
                        //add details
                        orderDetailDAO.create(orderDetail);
                        //add seats and barcode if exist
                        List<Map<String, Object>> listOrderDetailSeats = (List<Map<String, Object>>) orderDetailMap.get("orderDetailSeats");
                        // The seat maps come from this same order map, and addOrderDetailSeats
                        // rewrites their barcodeUrl values in place, so the JSON saved below
                        // carries the offline barcode URLs. A true result means at least one
                        // barcode download failed.
                        if (addOrderDetailSeats(gson, orderDetail, listOrderDetailSeats))
                            containFileErrors = true;
                        // Event Image
                        String eventImageUrl = (String) orderDetailMap.get("eventImageUrl");
                        if (StringUtil.isNotEmpty(eventImageUrl)) {
                            OfflineContentEventImage eventImage = new OfflineContentEventImage();
                            // On a failed download the image is neither stored nor linked, and the
                            // remote URL stays in the saved JSON.
                            if (downloadAndSaveFile(eventImageUrl, eventImage)) {
                                orderDetailDAO.addOfflineContentEventImage(orderDetail, eventImage);
                                String dbUrl = "offline://ContentEventImage_" + eventImage.getOfflineContentId();
                                orderDetailMap.put("eventImageUrl", dbUrl);
                                eventImage.setDbUrl(dbUrl);
                                eiDAO.update(eventImage);
                            } else {
                                containFileErrors = true;
                            }
                        }
                        // Fanticket Image

                        String fanticketImageUrl = (String) orderDetailMap.get("fanticketImageUrl");
                        if (StringUtil.isNotEmpty(fanticketImageUrl)) {
                            OfflineContentFanticketImage fanticketImage = new OfflineContentFanticketImage();
                            // Same steps as for the event image, using the fanticket DAO and the
                            // ContentFanticketImage_ prefix.
                            if (downloadAndSaveFile(fanticketImageUrl, fanticketImage)) {
                                orderDetailDAO.addOfflineContentFanticket(orderDetail, fanticketImage);
                                String dbUrl = "offline://ContentFanticketImage_" + fanticketImage.getOfflineContentId();
                                orderDetailMap.put("fanticketImageUrl", dbUrl);
                                fanticketImage.setDbUrl(dbUrl);
                                fiDAO.update(fanticketImage);
                            } else {
                                containFileErrors = true;
                            }
                        }
                        //add rest json info
                        orderDetail.setJson(gson.toJson(orderDetailMap).getBytes());
                        orderDetailDAO.update(orderDetail);
                    } catch (Exception e) {
                        Log.e(TAG, "insert orderDetail orderId:" + orderId + ", eventId:" + eventId, e);
                        containFileErrors = true;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "insert orderDetails ", e);
                // Processing stopped early, so the outer catch reports failure.
                return false;
            }
        }
        return !containFileErrors;
    }

    /**
     * Returns true when the list is null or empty or when no seat has a non-empty barcodeUrl; e.g.
     * seats [{}, {barcodeUrl: "x"}] give false.
     */
    private boolean isNoBarcodeURL(List<Map<String, Object>> listOrderDetailSeats) {
        boolean isNoBarCode = true;
        if (listOrderDetailSeats != null && !listOrderDetailSeats.isEmpty()) {
            for (Map<String, Object> oderDetailSeat : listOrderDetailSeats) {
                String barcodeUrl = (String) (oderDetailSeat.get("barcodeUrl"));
                if (StringUtil.isNotEmpty(barcodeUrl)) {
                    isNoBarCode = false;
                }
            }
        }
        return isNoBarCode;
    }

    /**
     * Stores one seat row per seat map, linked to the order detail, and downloads each non-empty
     * barcodeUrl as offline content. Returns true if any barcode download failed, and later seats
     * are still processed. SQL errors propagate to the caller's per-order catch.
     */
    private boolean addOrderDetailSeats(Gson gson, OrderDetail orderDetail, List<Map<String, Object>> listOrderDetailSeats) throws SQLException {
        boolean containFileErrors = false;
        if (listOrderDetailSeats != null && !listOrderDetailSeats.isEmpty()) {
            for (Map<String, Object> oderDetailSeat : listOrderDetailSeats) {
                OrderDetailSeat detailSeat = new OrderDetailSeat();
                // The seat JSON is taken before the barcode URL below is rewritten. The seat row
                // therefore keeps the remote URL, while the map, and with it the order's JSON,
                // gets the offline one.
                detailSeat.setJson(gson.toJson(oderDetailSeat).getBytes());
                orderDetailDAO.addOrderDetailSeat(orderDetail, detailSeat);
                String barcodeUrl = (String) (oderDetailSeat.get("barcodeUrl"));
                if (StringUtil.isNotEmpty(barcodeUrl)) {
                    OfflineContent barcode = new OfflineContent();
                    if (downloadAndSaveFile(barcodeUrl, barcode)) {
                        orderDetailSeatDAO.addOfflineContent(detailSeat, barcode);

                        String dbUrl = "offline://ContentBarcode_" + barcode.getOfflineContentId();
                        oderDetailSeat.put("barcodeUrl", dbUrl);
                        barcode.setDbUrl(dbUrl);
                        offlineContentDAO.update(barcode);
                    } else {
                        containFileErrors = true;
                    }
                }
            }
        }
        return containFileErrors;
    }

    /**
     * Passes a cutoff of exactly 24 hours before now to the DAO and returns its count, or 0 on any
     * exception, including a DAO field that is still null. E.g. called at 10:00, it uses 10:00 of
     * the day before.
     */
    public int deleteOrderDetailBeforeYesterday() {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(new Date(System.currentTimeMillis()));
        c.add(Calendar.HOUR, -24);
        Date endDate = c.getTime();
        try {
            return orderDetailDAO.deleteOrderDetailBeforeEndDate(endDate);
        } catch (Exception e) {
            Log.e(TAG, "delete before end date " + endDate, e);
        }
        return 0;
    }

    /**
     * Fetches the DAO from the database service on each call instead of using the field, and
     * returns an empty list on any error.
     */
    public List<OrderDetail> getOrderDetailsFromTo(Date start, Date end) {
        try {
            return offlineTicketDatabaseService.getOrderDetailDAO().getOrderDetailsFromTo(start, end);
        } catch (Exception e) {
            Log.e(TAG, "getOrderDetailsFromTo :" + start.toString() + " , " + end.toString());
            return new ArrayList<OrderDetail>();
        }
    }

    /**
     * Records a new update timestamp row. The result is true only when the DAO reports exactly one
     * row created; any other count or an exception gives false.
     */
    public boolean saveNewUpDateTimeStamp(long timeStamp) {
        boolean save = false;
        int createCount = 0;
        try {
            UpdateTimestamp updateTimestamp = new UpdateTimestamp();
            updateTimestamp.setLastUpdate(timeStamp);
            createCount = updateTimestampDAO.create(updateTimestamp);
            if (createCount == 1) save = true;
        } catch (Exception e) {
            Log.e(TAG, "Save update time stamp " + new Date(timeStamp), e);
        }
        return save;
    }

    public OrderDetail parseOrderDetailMap(Map<String, Object> listOrderDetailMap) {
        return map2Class(listOrderDetailMap, OrderDetail.class);
    }

    /**
     * Builds an instance of cls through its public no-argument constructor. It fills each public
     * field whose name is a map key with a non-null value, converting by the field type's simple
     * name: Date from String via Type.toServerDateTime, long or Long via Type.asLong, Integer via
     * Type.asInteger, and anything else assigned as is. Any failure, such as a value whose type
     * does not fit its field, returns null and drops the partly filled instance.
     */
    @SuppressWarnings("unchecked")
    public <T> T map2Class(Map<String, Object> eventMap, Class<T> cls) {
        T t = null;
        try {
            t = (T) Class.forName(cls.getName()).getConstructor().newInstance();
            for (Field field : cls.getFields()) {
                Object o = eventMap.get(field.getName());
                if(o!=null) {
                    switch (field.getType().getSimpleName()) {
                        case "Date":
                            // Only a java.util.Date field with a String value is parsed; a Date
                            // object already in the map is assigned directly.
                            if (field.getType().equals(Date.class) && o instanceof String)
                                field.set(t, Type.toServerDateTime(o, true));
                            else
                                field.set(t, o);
                            break;
                        case "long":
                        case "Long":
                            field.set(t, Type.asLong(o));
                            break;
                        case "integer":
                        case "Integer":
                            field.set(t, Type.asInteger(o));
                            break;
                        default:
                            field.set(t, o);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "map2Class " + cls, e);
            return null;
        }
        return t;
    }

    /**
     * Runs once on the OfflineTicketInit thread. The getters are called in this order, so an
     * exception from one leaves that field and every later one null while earlier ones stay set.
     */
    private void initDao() {
        try {
            orderDetailDAO = offlineTicketDatabaseService.getOrderDetailDAO();
            orderDetailSeatDAO = offlineTicketDatabaseService.getOrderDetailSeatDAO();
            offlineContentDAO = offlineTicketDatabaseService.getOfflineContentDAO();
            eiDAO = offlineTicketDatabaseService.getContentEventImageDAO();
            fiDAO = offlineTicketDatabaseService.getContentFanticketImageDAO();
            updateTimestampDAO = offlineTicketDatabaseService.getUpdateTimestampDAO();
        } catch (Exception e) {
            Log.e(TAG, "get dao's", e);
        }
    }

    /**
     * Returns the lastUpdate of the record the DAO reports as last. It returns 0 when there is no
     * record, when the DAO is not yet set, or when the lookup fails.
     */
    public long getLastTicketTimestamp() {
        long timeStamp = 0;
        try {
            UpdateTimestamp timestampSet = updateTimestampDAO.getLastRecordSet();
            if (timestampSet != null)
                timeStamp = timestampSet.getLastUpdate();
        } catch (Exception e) {
            Log.e(TAG, "get timeStamp ", e);
        }
        return timeStamp;
    }

    /**
     * Loads url into content, from class-loader resources for an assets: prefix and over HTTP GET
     * otherwise, reading the whole body into memory in 2048-byte chunks. Mime type, data and url
     * are set only after a full read, so on failure content is left as it was. The result is true
     * only if the read succeeded and both streams closed without error.
     */
    public boolean downloadAndSaveFile(String url, OfflineContentBase content) {
        InputStream is = null;
        String mimeType = "";
        ByteArrayOutputStream buf = null;
        boolean loaded = false;
        try {
            if (url.startsWith("assets:")) {
                // For assets the stored mime type is the file extension taken from the URL, e.g.
                // png for assets:/img/logo.png, not a full MIME type.
                mimeType = MimeTypeMap.getSingleton().getFileExtensionFromUrl(url);
                // Skips eight characters, the seven of assets: plus one more, so
                // assets:/img/logo.png becomes img/logo.png.
                String resourcePath = url.substring(8);
                is = getClass().getClassLoader().getResourceAsStream(resourcePath);
            }
            else {
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .addHeader("User-Agent", AbstractLoader.userAgent)
                        .build();
                // newBuilder().build() gives a client that shares the injected client's settings
                // and connection pool. The Firebase wrapper executes the call synchronously on the
                // current thread while recording it for Firebase Performance.
                Response response = FirebasePerfOkHttpClient.execute(okHttpClient
                        .newBuilder()
                        .build()
                        .newCall(request));
                // An error status is treated as a load failure, so its body is never stored.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
                mimeType = response.header("content-type"); // might set null
                is = response.body().byteStream();
            }
            int nRead;
            byte[] data = new byte[2048];
            buf = new ByteArrayOutputStream();
            while ((nRead = is.read(data)) != -1) {
                buf.write(data, 0, nRead);
            }
            content.setMimeType(mimeType);
            content.setData(buf.toByteArray());
            content.setUrl(url);
            loaded = true;
        } catch (Exception e) {
            Log.e(TAG, "Load url :" + url, e);
        } finally {
            try {
                if (is != null) is.close();
                if (buf != null) buf.close();
            } catch (IOException e) {
                Log.e(TAG, "close ", e);
                // A close failure turns an otherwise successful load into false, even though
                // content has already been filled.
                loaded = false;
            }
        }
        return loaded;
    }

    /**
     * Builds one order list element for each detail that getFutureOrderDetail returns, each
     * modelled by that detail's stored JSON parsed into a Map. Unlike the other readers it catches
     * nothing, so DAO or JSON errors reach the caller.
     */
    public Section getOrderListSection() {
        Section section = new Section("offline order list page");
        List<Section> listOrderElements = new ArrayList<>();
        Gson gson = new Gson();
        for (OrderDetail orderDetail : orderDetailDAO.getFutureOrderDetail()) {
            Map<String, Object> element = gson.fromJson(new String(orderDetail.getJson()), Map.class);
            Section orderListElement = new Section("order list element");
            orderListElement.setModel(element);
            listOrderElements.add(orderListElement);
        }
        section.setSubsections(listOrderElements);
        return section;
    }

    /**
     * Parses the action as underscore-separated parts, with the event id at index 1 and the order
     * id at index 2; e.g. detail_42_1001 gives event 42 and order 1001. The detail page is then
     * built from that order's stored JSON. Any failure, such as a short action, an unknown order
     * or JSON without orderDetailSeats, is logged and returns null.
     */
    public Section getOrderDetailSection(String action) {
        Section section = null;
        Gson gson = new Gson();
        try {
            String[] splitAction = action.split("_");
            long eventID = Long.parseLong(splitAction[1]);
            long orderID = Long.parseLong(splitAction[2]);
            OrderDetail orderDetail = orderDetailDAO.getOrderDetailByEventIdAndOrderId(eventID, orderID);
            Map<String, Object> model = gson.fromJson(new String(orderDetail.getJson()), Map.class);

            List<Map<String, Object>> orderDetailSeats = (List<Map<String, Object>>) model.get("orderDetailSeats");
            Log.d(TAG, "@@ number of Seats " + orderDetailSeats.size());

            Section horizontalgrid = new Section("horizontal grid");
            horizontalgrid.setStyle(styleRegistry.getStyle("OrderSliderZeroButtons"));
            List<Section> orderSeatsElements = new ArrayList<>();

            int seatNumber = 0;
            // The exclusion list is empty, so every key of each seat map is copied.
            List<String> keysNotNeeded = Arrays.asList();
            int orderDetailSeatsCount = orderDetailSeats.size();
            for (Map<String, Object> orderDetailSeat : orderDetailSeats) {
                seatNumber++;
                Map<String, Object> modelSeats = new HashMap<>();
                Section orderSeatsElement = new Section("order detail seat");
                // Position of the seat within the order, e.g. the second of three seats gets 2/3.
                // A seat key named numberIndicator would overwrite it, because seat keys are
                // copied afterwards.
                modelSeats.put("numberIndicator", String.valueOf(seatNumber) + "/" + String.valueOf(orderDetailSeatsCount));
                for (String keySet : orderDetailSeat.keySet()) {
                    if (!keysNotNeeded.contains(keySet))
                        modelSeats.put(keySet, orderDetailSeat.get(keySet));
                }
                orderSeatsElement.setModel(modelSeats);
                orderSeatsElements.add(orderSeatsElement);
            }
            horizontalgrid.setSubsections(orderSeatsElements);

            Section ordeListState = new Section("order detail state list");
            Section disclaimer = new Section("order detail disclaimer");


            // The page's subsections are ordered seat slider, state list, disclaimer. The state
            // list and disclaimer get no model of their own, while the page model is the whole
            // order JSON.
            List<Section> listOrderElements = new ArrayList<>();
            listOrderElements.add(horizontalgrid);
            listOrderElements.add(ordeListState);
            listOrderElements.add(disclaimer);
            section = new Section("order detail page");                 // order page section with all elements
            section.setSubsections(listOrderElements);
            section.setModel(model);                                    // order page model
        }catch (Exception e){
            Log.e(TAG,"getOrderDetailSection : "+action,e);
        }
        return section;
    }

    /**
     * Clears the six tables in this order; an exception stops at the failing table and leaves the
     * later ones untouched.
     */
    public void clearAllOfflineTicketTables() {
        try {
            orderDetailDAO.clearTable();
            orderDetailSeatDAO.clearTable();
            offlineContentDAO.clearTable();
            eiDAO.clearTable();
            fiDAO.clearTable();
            updateTimestampDAO.clearTable();
        } catch (Exception e) {
            Log.e(TAG, "clearAllOfflineTicketTables", e);
        }
    }
}
