/*
 * Unchecked exception for a failed server connection, built either from an underlying Throwable or
 * from an HTTP status code. The value -1 in httpCode and retryAfter means not set; hasHttpCode
 * checks it, and getMessage uses it to choose between a status-based text and one built from the
 * cause. Two checks sort status codes into retryable and non-retryable; a code in neither list,
 * such as 500, makes both return false.
 */
package de.dravirix.app.model.exceptions;

/**
 * Diese Klasse ist die Exceptions zur Kennzeichnung wenn eine Connection zum Server nicht aufgebaut werden konnte (Timeout, ServerDown etc...)
 */
public class ServerConnectionException extends RuntimeException {
    private final String url;

    /**
     * Stays -1 when the cause constructor is used.
     */
    private int httpCode = -1;
    private int retryAfter = -1;
    private String errorMsg;
    private String causeReason;
    private String causeThr;

    /**
     * Copies the cause's message and toString at construction; a null cause leaves both null, and
     * getMessage then prints null for them.
     */
    public ServerConnectionException(String url, Throwable cause, String errorMsg) {
        super(cause);
        this.url = url;
        if (cause != null) {
            this.causeReason = cause.getMessage();
            this.causeThr = cause.toString();
        }
        this.errorMsg = errorMsg;
    }

    public ServerConnectionException(String url, int httpCode, String errorMsg) {
        super();
        this.url = url;
        this.httpCode = httpCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Sets an empty errorMsg, so the status-based message ends with 'msg:' and nothing after it.
     */
    public ServerConnectionException(String url, int httpCode, int retryAfter) {
        super();
        this.url = url;
        this.httpCode = httpCode;
        this.retryAfter = retryAfter;
        this.errorMsg = "";
    }

    public boolean hasHttpCode() {
        return httpCode != -1;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getUrl() {
        return url;
    }

    public int getRetryAfter() {
        return retryAfter;
    }

    /**
     * Uses the stored code; with no code (-1) this returns false.
     */
    public boolean isErrorDoRetry() {
        return isErrorDoRetry(httpCode);
    }

    /**
     * prüft die HttpCodes auf NoRetryErrors
     */
    public boolean isHttpNoRetry() {
        return httpCode == 400 || httpCode == 404 || httpCode == 405;
    }

    @Override
    public String getMessage() {
        if (hasHttpCode()) {
            return getClass().getSimpleName() + " with http status code: " + getHttpCode() + " (" + url + ") msg:" + errorMsg;
        }
        return "Unknown " + getClass().getSimpleName() + " (" + url + ")" + causeReason + " " + causeThr;
    }

    @Override
    public String toString() {
        return "ServerConnectionException{" +
                "url='" + url + '\'' +
                ", httpCode=" + httpCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    /**
     * Static so a raw status code can be tested without an exception; returns true only for 408,
     * 429, 444, 449, 502, 503, 504 and 509.
     */
    public static boolean isErrorDoRetry(int httpCode) {
        return (httpCode == 408
                || httpCode == 502
                || httpCode == 509 /* bandwith limit exceeded */
                || httpCode == 503
                || httpCode == 504
                || httpCode == 449 /* Status Code 449 - Server Too Busy */
                || httpCode == 429 /* Status Code 429 Too many requests */
                || httpCode == 444 /* Status Code 444 Nginx error*/) ;
    }

}
