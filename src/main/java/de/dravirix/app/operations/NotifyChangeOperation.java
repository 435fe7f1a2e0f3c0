package de.dravirix.app.operations;

// Operation has no effect on Android.
@OperationName("notifyChange")
public class NotifyChangeOperation extends DoNothingOperation {
}
