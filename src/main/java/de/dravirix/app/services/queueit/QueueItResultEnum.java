package de.dravirix.app.services.queueit;

/**
 * Result enum
 */
public enum QueueItResultEnum {
    /**
     * if the result is OK
     */
    OK,
    /**
     * Values beyond OK are not further defined here.
     */
    PassedThrough,
    Error,
    Disabled
}
