/*
 * An exception that records the URL that failed and an ErrorType describing why, alongside the
 * message.
 */
package de.dravirix.app.services.queueit;

public class QueueItException extends Exception {

    /**
     * Package-visible; outside the package only errorType is readable, through its getter.
     */
    ErrorType errorType;
    String url;

    public enum ErrorType {
        None,
        ConfigurationError,
        UserCancel,
        DuplicateUrl,
        Unknown,
        NetworkError
    }

    public QueueItException(String msg, ErrorType errorType, String url) {
        super(msg);
        this.errorType = errorType;
        this.url = url;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    /**
     * super.toString adds the class name and message after the error type and URL.
     */
    @Override
    public String toString() {
        return "QueueItException{" +
            "ErrorType=" + errorType +
            ", url='" + url + '\'' +
            ", " + super.toString() +
            '}';
    }

}
