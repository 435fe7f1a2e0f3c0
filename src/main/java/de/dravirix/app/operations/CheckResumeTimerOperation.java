package de.dravirix.app.operations;

/**
 * Operation is inactive and acts as a marker only.
 */
@OperationName("checkResumeTimer")
public class CheckResumeTimerOperation extends DoNothingOperation {
}
