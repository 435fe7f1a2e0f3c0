/*
 * Mutable pair of an int error code and a message. The code is 0 and the message null until set,
 * and toString gives a log line such as "SeatMapServerError 3: message".
 */
package de.dravirix.app.seatmap.model;

/**
 * An error the seat map server reported, or the load failure that stands in for one.
 */
public class SeatMapServerError {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "SeatMapServerError " + errorCode + ": " + errorMessage;
    }
}
