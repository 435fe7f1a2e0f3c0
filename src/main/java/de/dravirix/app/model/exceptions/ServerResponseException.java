/*
 * Unchecked exception for a server response that carries an error status, keeping the status,
 * request URL and response data. The three constructors differ in what they keep for repeating the
 * request: a retry callback, the posted JSON body, or neither, so at most one of retryAction and
 * postBody is set. Only fromDataRequest can change after construction; it starts false and callers
 * set it.
 */
package de.dravirix.app.model.exceptions;

import de.dravirix.app.model.ResponseStatus;
import de.dravirix.app.utils.CallbackFunctionalInterface;

import java.util.Map;

/**
 * Diese Klasse bildet Ausnahmen für eine fehlerhafte Server Response ab.
 */
public class ServerResponseException extends RuntimeException {

    private final ResponseStatus status;
    private final String url;
    private final String postBody;
    private final String errorMsg;
    private final CallbackFunctionalInterface retryAction;
    private final Map<String, Object> data;
    private boolean fromDataRequest;

    /**
     * Every constructor reads status.getText() for errorMsg, so a null status throws
     * NullPointerException here.
     */
    public ServerResponseException(ResponseStatus status, String url, CallbackFunctionalInterface retryAction, Map<String, Object> data) {
        super();
        this.fromDataRequest = false;
        this.status = status;
        this.url = url;
        this.errorMsg = status.getText();
        this.retryAction = retryAction;
        this.postBody = null;
        this.data = data;
    }

    public ServerResponseException(ResponseStatus status, String url, String jsonRequestBody, Map<String, Object> data) {
        super();
        this.fromDataRequest = false;
        this.status = status;
        this.url = url;
        this.errorMsg = status.getText();
        this.postBody = jsonRequestBody;
        this.retryAction = null;
        this.data = data;
    }

    public ServerResponseException(ResponseStatus status, String url, Map<String, Object> data) {
        super();
        this.fromDataRequest = false;
        this.status = status;
        this.url = url;
        this.errorMsg = status.getText();
        this.postBody = null;
        this.retryAction = null;
        this.data = data;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getPostBody() {
        return postBody;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public CallbackFunctionalInterface getRetryAction() {
        return retryAction;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public boolean isFromDataRequest() {
        return fromDataRequest;
    }

    public void setFromDataRequest(boolean fromDataRequest) {
        this.fromDataRequest = fromDataRequest;
    }

    @Override
    public String getMessage() {
        // Formats the status code and text with the URL; postBody, data and the retry action are
        // left out.
        return getClass().getSimpleName() + "(code: " + status.getCode() +
                ", text: " + status.getText() +
                ", url: " + url +
                ")";
    }
}
