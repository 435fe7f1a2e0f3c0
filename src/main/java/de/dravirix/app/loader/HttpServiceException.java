/*
 * Unchecked exception that carries only an HTTP status code, set at construction.
 */
package de.dravirix.app.loader;

public class HttpServiceException extends RuntimeException {
    public final int code;

    public HttpServiceException(int code) {
        this.code = code;

    }
}
