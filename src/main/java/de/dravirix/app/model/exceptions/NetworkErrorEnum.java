/*
 * Five named network error categories with no behaviour of their own.
 */
package de.dravirix.app.model.exceptions;

public enum  NetworkErrorEnum {
    SAFETYNET_ERROR,
    NO_NETWORK_RETRY,
    RETRY,
    UNKOWN_RETRY,
    NO_RETRY
}
