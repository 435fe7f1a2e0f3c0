/*
 * Server response exception that also carries a list of in-app routing targets. getInfo and
 * getMessage describe the redirect, and getInfo falls back to the request URL when no routing list
 * was given.
 */
package de.dravirix.app.model.exceptions;

import de.dravirix.app.model.ResponseStatus;
import de.dravirix.app.services.InAppLinkContent;

import java.util.ArrayList;
import java.util.Map;

public class ServerResponseRedirectException extends ServerResponseException {

    private ArrayList<InAppLinkContent> routingList;

    public ServerResponseRedirectException(ResponseStatus status, String url,
                                           ArrayList<InAppLinkContent> routingList,
                                           Map<String, Object> data) {
        super(status, url, data);
        this.routingList = routingList;
    }


    public ArrayList<InAppLinkContent> getRoutingList(){
        return this.routingList;
    }

    /**
     * Example: a null routing list yields 'Redirect ' followed by the URL.
     */
    public String getInfo() {
        if (routingList != null) {
            return "Redirect " + routingList.toString();
        }
        return "Redirect " + getUrl();
    }

    @Override
    public String getMessage() {
        // Adds the routing list's string form to the usual code, text and URL, or null when the
        // list is absent.
        return getClass().getSimpleName() + "(code: " + (getStatus()!=null ? getStatus().getCode() : "null") +
                ", text: " + (getStatus()!=null ? getStatus().getText() : "null") +
                ", url: " + getUrl() +
                ", routingList:" + routingList +
                ")";
    }
}
