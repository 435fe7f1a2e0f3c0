/*
 * Same as ServerResponseException but tagged with the ExceptionWarn marker interface, so code can
 * tell it apart by type; each constructor passes its arguments unchanged to the matching parent
 * constructor.
 */
package de.dravirix.app.model.exceptions;

import de.dravirix.app.model.ResponseStatus;
import de.dravirix.app.utils.CallbackFunctionalInterface;

import java.util.Map;

/**
 * Diese Klasse bildet Ausnahmen für eine fehlerhafte Server Response ab.
 */
public class ServerResponseExceptionWarn extends ServerResponseException implements ExceptionWarn {
    public ServerResponseExceptionWarn(ResponseStatus status, String url, Map<String, Object> data) {
        super(status, url, data);
    }

    public ServerResponseExceptionWarn(ResponseStatus status, String url, String jsonRequestBody, Map<String, Object> data) {
        super(status, url, jsonRequestBody, data);
    }

    public ServerResponseExceptionWarn(ResponseStatus status, String url, CallbackFunctionalInterface retryAction, Map<String, Object> data) {
        super(status, url, retryAction, data);
    }
}
