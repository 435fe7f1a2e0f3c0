/*
 * The states a WaitingRoom can be in; a room restored from a map is set to PASSED or ERROR.
 */
package de.dravirix.app.services.queueit;

/**
 * State of waitingroom
 */
public enum WaitingRoomState {
    CREATED,
    WAIT,
    PASSED,
    DISABLED,
    ERROR
}
