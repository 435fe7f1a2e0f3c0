package de.dravirix.app.services.queueit;

/**
 * Callback function interface, receives the queue-it result.
 */
@FunctionalInterface
public interface QueueItResultCallbackInterface {
    /**
     * Called once with the final queue result.
     */
    void execute(QueueItResultEnum result);
}
