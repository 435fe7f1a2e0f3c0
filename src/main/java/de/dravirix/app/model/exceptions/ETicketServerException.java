/*
 * Unchecked exception carrying a status, the request URL and a server data map. Its message takes
 * the 'applicationMessage' entry from that map, while toString lists every entry.
 */
package de.dravirix.app.model.exceptions;

import java.util.Arrays;
import java.util.Map;

/**
 * Diese Klasse ist für die Server Exceptions der ETicket-Backend-Server.
 */
public class ETicketServerException extends RuntimeException {
    private int status;
    private String url;

    private final Map<String, Object> data;

    /**
     * No message or cause is passed to RuntimeException, so getMessage builds its text from these
     * fields on each call.
     */
    public ETicketServerException(int status, String url, Map<String, Object> data) {
        this.status = status;
        this.url = url;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ETicketServerException{" +
                "status=" + status +
                ", url=" + url +
                ", data=" + (data != null ? Arrays.toString(data.entrySet().toArray()) : "null") +
                '}';
    }

    @Override
    public String getMessage() {
        // A null data map yields the text null instead of failing.
        return getClass().getSimpleName() + "(code: " + status +
                ", url:" + url +
                ",  text: '" + (data != null ? data.get("applicationMessage") : "null") + "')";
    }
}
