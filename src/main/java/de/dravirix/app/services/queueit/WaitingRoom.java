/*
 * Tracks one waiting room: its state, the token and expiry it holds, error and redirect counters,
 * and the requests waiting on it. waitingRoomAsMap and waitingRoomFromMap turn name, token, expiry
 * and error count into a map and back; the state, redirect count and work list are not part of
 * that map. A restored room starts as PASSED, or as an ERROR room named "DUMMY" when required
 * entries are missing. The work list is a synchronized list that callers can also reach directly
 * through getWorkList.
 */
package de.dravirix.app.services.queueit;

import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitingRoom {

    private static final String TAG = "WaitingRoom";

    public static final String SHARED_MAP_KEY = "waitingRooms";
    private static final String SHARED_NAME = "wName";
    private static final String SHARED_TIME_TO_LIVE = "TTL";
    private static final String SHARED_TOKEN = "TOKEN";
    private static final String SHARED_ERROR = "error";

    /**
     * Together with redirectCount starting at 1, isMaxRedirect becomes true after three calls to
     * inCreaseRedirect.
     */
    private static final int REDIRECT_MAX = 4;


    private final String waitingRoomName;
    /**
     * An absolute System.currentTimeMillis time, not a duration; 0 means already expired.
     */
    private long timeToLiveInMillis = 0;
    private WaitingRoomState waitingRoomState;
    private String token;
    private int error = 0;
    private int redirectCount = 1;

    private Object lock = new Object();

    private final List<CallBack> workList = Collections.synchronizedList(new ArrayList<CallBack>());

    public WaitingRoom(WaitingRoomState waitingRoomState, String waitingRoomName) {
        this.waitingRoomState = waitingRoomState;
        this.waitingRoomName = waitingRoomName;
    }

    public WaitingRoomState getWaitingRoomState() {
        return waitingRoomState;
    }

    public void setWaitingRoomState(WaitingRoomState waitingRoomState) {
        this.waitingRoomState = waitingRoomState;
    }

    public void addWorker(CallBack callBack) {
        workList.add(callBack);
    }

    public List<CallBack> getWorkList() {
        return workList;
    }

    /**
     * A null callback is ignored, so it never reaches the list.
     */
    public void removeFromWorkList(CallBack callBack) {
        if (callBack == null) return;

        synchronized (lock) {
            workList.remove(callBack);
        }
    }

    public long getTimeToLiveInMillis() {
        return timeToLiveInMillis;
    }

    public void setTimeToLiveInMillis(long timeToLiveInMillis) {
        this.timeToLiveInMillis = timeToLiveInMillis;
    }

    public String getWaitingRoomName() {
        return waitingRoomName;
    }

    /**
     * Returns true only while the expiry time is still in the future and a non-empty token is
     * present; an expired room or one without a token gives false.
     */
    public boolean isInvalid() {
        return System.currentTimeMillis() < timeToLiveInMillis && StringUtil.isNotEmpty(token);
    }

    /**
     * True only for WAIT or CREATED rooms whose expiry time has not passed; PASSED, DISABLED and
     * ERROR rooms always give false.
     */
    public boolean isWaitingOrCreatedAndTimeToLiveIsValid() {
        return (WaitingRoomState.WAIT.equals(waitingRoomState) || WaitingRoomState.CREATED.equals(waitingRoomState)) && System.currentTimeMillis() < timeToLiveInMillis;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Map<String, Object> waitingRoomAsMap() {
        Map<String, Object> output = new HashMap<>();
        output.put(SHARED_NAME, waitingRoomName);
        output.put(SHARED_TIME_TO_LIVE, timeToLiveInMillis);
        output.put(SHARED_TOKEN, token);
        output.put(SHARED_ERROR, error);

        return output;
    }

    /**
     * A room is rebuilt only when the name and token are non-empty and the expiry converts to a
     * Long; any negative error value is stored as 0.
     */
    public static WaitingRoom waitingRoomFromMap(Map<String, Object> input) {
        if (input != null) {
            String wName = (String) input.get(SHARED_NAME);
            String wToken = (String) input.get(SHARED_TOKEN);
            Long wTimeToLive = Type.asLong(input.get(SHARED_TIME_TO_LIVE));
            Integer wError = Type.asInt(input.get(SHARED_ERROR), -1);

            if (StringUtil.isNotEmpty(wName) && StringUtil.isNotEmpty(wToken) && wTimeToLive != null) {
                WaitingRoom waitingRoom = new WaitingRoom(WaitingRoomState.PASSED, wName);
                waitingRoom.setToken(wToken);
                waitingRoom.setTimeToLiveInMillis(wTimeToLive);
                waitingRoom.setError((wError >= 0) ? wError : 0);

                return waitingRoom;
            }
        }

        // Fallback for a null or incomplete map: with an expiry of -1, isInvalid and
        // isWaitingOrCreatedAndTimeToLiveIsValid both return false for it.
        WaitingRoom waitingRoom = new WaitingRoom(WaitingRoomState.ERROR, "DUMMY");
        waitingRoom.setTimeToLiveInMillis(-1);

        return waitingRoom;
    }

    public void inCreaseError() {
        error += 1;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void inCreaseRedirect() {
        redirectCount += 1;
    }

    public boolean isMaxRedirect() {
        return (redirectCount >= REDIRECT_MAX) ? true : false;
    }

    /**
     * Grows linearly with the redirect count: 1 gives 2, 3 gives 6, and at the cap of 4 it gives
     * 8.
     */
    public int getRedirectWaitTime() {
        return redirectCount*2;
    }

    @Override
    public String toString() {

        // Prints the expiry as a Date only when it is positive, so a restored fallback room with
        // -1 shows "0".
        return "WaitingRoom {" +
            "waitingRoomName=" + waitingRoomName +
            ", live until=" + ((timeToLiveInMillis > 0) ? new Date(timeToLiveInMillis) : "0") +
            ", waitingRoomState=" + waitingRoomState +
            ", workerList.size=" + workList.size() +
            ", error=" + error +
            ", redirectCount=" + redirectCount +
            ", hasToken=" + StringUtil.isNotEmpty(token) +
            ", hash=" + hashCode() +
            '}';
    }
}
