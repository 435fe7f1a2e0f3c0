package de.dravirix.app.model.exceptions;

/**
 * Diese Klasse ist die Exceptions zur Kennzeichnung wenn eine Connection zum Server nicht aufgebaut werden konnte (Timeout, ServerDown etc...)
 */
public class ServerConnectionExceptionWarn extends ServerConnectionException implements ExceptionWarn {
    /**
     * The warn variant marks the same connection failures for analytics; no constructor with only
     * an errorMsg and code exists here.
     */
    public ServerConnectionExceptionWarn(String url, Throwable cause, String errorMsg) {
        super(url, cause, errorMsg);
    }

    public ServerConnectionExceptionWarn(String url, int httpCode, int retryAfter) {
        super(url, httpCode, retryAfter);
    }
}
