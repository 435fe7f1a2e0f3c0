/*
 * Gives the stopMediaPlayer script name the behavior of DoNothingOperation unchanged.
 */
package de.dravirix.app.operations;

@OperationName("stopMediaPlayer")
public class StopMediaPlayerOperation extends DoNothingOperation {
}
