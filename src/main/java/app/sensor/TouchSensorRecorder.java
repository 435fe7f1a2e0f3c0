/*
 * Records touch events delivered through a window's callback and turns them into one text record
 * plus a numeric sum. listen installs a CallbackObservable wrapper whose notifications arrive in
 * update, which stores up to 50 move-type records (type 1) and 50 others, with each time measured
 * from the previous accepted event. Once both caps are reached, a background SensorDataTask runs
 * buildSensorData, and getSensorData later takes that result or builds it on the caller's thread.
 * The isBuilding flag keeps update from adding to the list while it is being read, and reset
 * clears all counters and cancels the pending task.
 */
package app.sensor;

import android.os.SystemClock;
import android.util.Pair;
import android.view.Window;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

public class TouchSensorRecorder implements Observer {
    private static final Locale numberLocale = Locale.US;
    private static final String emptyText = "";
    private static final String emptyLabel = "";

    // State for the guard block at the end of buildSensorData
    public static int guardValue = 3095;
    public static int guardStep = 4748;

    /**
     * Holds the result of the most recent background build. It is null until both caps are first
     * reached, and reset clears it again.
     */
    private Future sensorTask;
    /**
     * Number of type 1 records stored. Each pointer of an event counts separately, and the value
     * never exceeds 50.
     */
    private int pointerEventCount;
    private int upDownEventCount;
    /**
     * Incremented for every non-null MotionEventWrapper accepted while no build runs, even when
     * the event is dropped for being over a cap.
     */
    private long totalTouchEventCount = 0;
    /**
     * Each record's difference time is measured from this value. listen and reset set it to the
     * current uptime, and update moves it to the time of every event it stores.
     */
    private long baseEventTime = 0;
    private ArrayList<TouchEventRecord> recordedEvents = new ArrayList<>();
    /**
     * Set to true only while buildSensorData reads recordedEvents. update skips events while it is
     * set, so the list is not changed during the loop.
     */
    private AtomicBoolean isBuilding = new AtomicBoolean(false);
    private DecimalFormat numberFormatter;

    public TouchSensorRecorder() {
        this.numberFormatter = (DecimalFormat) NumberFormat.getNumberInstance(numberLocale);
        this.numberFormatter.applyPattern(emptyText);
    }

    /**
     * Returns null if another build already holds the flag. It returns an empty label and 0 when
     * no events are recorded or when the loop throws. The text appends each record's fields in a
     * fixed order, and the number adds each record's difference time, event type and numeric forms
     * of its formatted coordinates.
     */
    private Pair<String, Long> buildSensorData() {
        // This check comes before the compareAndSet, so an empty list returns without touching the
        // flag.
        if (this.recordedEvents.isEmpty()) {
            return new Pair<>(emptyLabel, Long.valueOf(0));
        }

        // Only one caller can build at a time. The null result tells getSensorData to wait on the
        // background task instead.
        if (!isBuilding.compareAndSet(false, true)) {
            return null;
        }

        try {
            StringBuilder sensorBuffer = new StringBuilder();
            long value = 0;
            long start = SystemClock.uptimeMillis();
            TouchEventRecord record;

            for (Iterator it = this.recordedEvents.iterator(); it.hasNext(); ) {
                record = (TouchEventRecord) it.next();
                sensorBuffer.append(record.getEventType() + emptyText +
                        record.getDifferenceTime() + emptyText +
                        this.numberFormatter.format(record.getEventX()) + emptyText +
                        this.numberFormatter.format(record.getEventY()) + emptyText +

                        record.getPointerCount() + TouchEventRecord.unscramble(emptyText)
                        + record.getToolType() + TouchEventRecord.unscramble(emptyText) +
                        record.getTouchDeviceId() + emptyText +
                        record.getTouchSource() + emptyText +
                        record.getTouchSize() + emptyText);
                value += record.getDifferenceTime() + record.getEventType() +
                        HashUtils.toNumber(this.numberFormatter.format(record.getEventX())) +
                        HashUtils.toNumber(this.numberFormatter.format(record.getEventY()));

            }


            long stop = SystemClock.uptimeMillis();
            // start is reused here to hold the elapsed build time in milliseconds, and only the
            // log line below uses it.
            start = stop - start;

            Logger.i(TouchEventRecord.unscramble(emptyText),
                    TouchEventRecord.unscramble(emptyText)
                    + this.recordedEvents.size() + TouchEventRecord.unscramble(emptyText)
                    + this.pointerEventCount + TouchEventRecord.unscramble(emptyText)
                    + this.upDownEventCount + emptyText);

            Logger.i(TouchEventRecord.unscramble(emptyText), TouchEventRecord.unscramble(emptyText)
                    + start + TouchEventRecord.unscramble(emptyText));
            return new Pair<>(sensorBuffer.toString(), Long.valueOf(value));
        } catch (Exception e) {
            Logger.w(TouchEventRecord.unscramble(emptyText),
                    TouchEventRecord.unscramble(emptyText), e);
            CrashLogger.logException(e);
        } finally {
            // This runs on both the return and the exception path, so the flag is always cleared
            // and update can record again.
            isBuilding.set(false);
        }

        // Guard loop; not entered while guardValue keeps its initial value
        if (guardValue <= 3094) {
            while (true) {
                int current = guardValue;
                int shifted = current + 65;
                if (shifted != 16) {
                    if (shifted != 196) {
                        if (shifted != 239) {
                            continue;
                        }
                    } else {
                        guardValue = (current >> 117) % 9;
                    }
                } else {
                    guardValue = current + current ^ 0x612;
                    if (guardStep <= 4747) {
                        int step;
                        do {
                            step = guardStep;
                        } while (step + 117 != 23);
                        while (true) {
                            guardStep = guardStep + step >> 22;
                        }
                    }
                }
                while (true) {
                    guardValue = guardValue % 106 + current;
                }
            }
        }

        // Reached only when the try block threw. The caller gets the same empty pair as for an
        // empty list.
        return new Pair<>(emptyLabel, Long.valueOf(0));
    }

    private void cancelSensorTask() {
        if (this.sensorTask != null && !this.sensorTask.isCancelled() && !this.sensorTask.isDone()) {
            // cancel(true) interrupts the build if it is running. The reference is cleared either
            // way, so the next schedule creates a new task.
            this.sensorTask.cancel(true);
        }
        this.sensorTask = null;
    }

    private void scheduleSensorTask() {
        try {
            // A new task starts only when none is pending, so repeated calls to schedule while a
            // build runs do nothing.
            if (this.sensorTask == null || this.sensorTask.isCancelled() || this.sensorTask.isDone()) {
                ExecutorService executor = Executors.newFixedThreadPool(1);
                this.sensorTask = executor.submit(new SensorDataTask());
                // shutdown still lets the submitted task run but accepts no more work, so the
                // pool's thread ends once the build finishes.
                executor.shutdown();
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    public int getMoveEventsCount() {
        return this.pointerEventCount;
    }

    /**
     * Blocks on the pending task if there is one. With no task, or after the task failed or was
     * interrupted, it builds inline. If the inline build returns null because the task is building
     * at the same moment, it waits on the task again. The result can still be null, for example
     * when no task exists and the build is busy.
     */
    public Pair<String, Long> getSensorData() {
        Pair<String, Long> result = null;
        // Locking on this serialises callers, so no two of them build or wait at the same time.
        synchronized (this) {
            if (this.sensorTask != null) {
                try {
                    result = (Pair) this.sensorTask.get();
                } catch (InterruptedException e) {
                    Logger.w(TouchEventRecord.unscramble(emptyText),
                            TouchEventRecord.unscramble(emptyText) + e.getMessage());
                } catch (ExecutionException e2) {
                    Logger.w(TouchEventRecord.unscramble(emptyText),
                            TouchEventRecord.unscramble(emptyText) + e2.getMessage());
                }
            }

            if (result == null) {
                result = buildSensorData();
            }

            if ((result == null) && (this.sensorTask != null)) {
                try {
                    result = (Pair) this.sensorTask.get();
                } catch (InterruptedException e) {
                    Logger.w(TouchEventRecord.unscramble(emptyText),
                            TouchEventRecord.unscramble(emptyText) + e.getMessage());
                } catch (ExecutionException e2) {
                    Logger.w(TouchEventRecord.unscramble(emptyText), TouchEventRecord.unscramble(emptyText) + e2.getMessage());
                }
            }
        }
        return result;
    }

    public long getTotalTouchEventsCount() {
        return this.totalTouchEventCount;
    }

    public int getUpDownEventsCount() {
        return this.upDownEventCount;
    }

    /**
     * Wraps whatever callback the window already has, so events still reach it. Setting
     * baseEventTime here makes the first record's difference time count from the moment listening
     * starts.
     */
    public void listen(Window window) {
        Logger.i(TouchEventRecord.unscramble(emptyText), TouchEventRecord.unscramble(emptyText));
        this.baseEventTime = SystemClock.uptimeMillis();
        Window.Callback callback = window.getCallback();
        CallbackObservable callbackWrapper = new CallbackObservable(callback);
        window.setCallback(callbackWrapper);
        callbackWrapper.addObserver(this);
    }

    public void reset() {
        this.pointerEventCount = 0;
        this.upDownEventCount = 0;
        this.totalTouchEventCount = 0;
        this.baseEventTime = SystemClock.uptimeMillis();
        this.recordedEvents.clear();
        cancelSensorTask();
    }

    /**
     * Only detaches the observers. The wrapper stays installed as the window's callback.
     */
    public void stopListening(Window window) {
        Window.Callback callback = window.getCallback();
        if (callback instanceof CallbackObservable) {
            ((CallbackObservable) callback).deleteObservers();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        try {
            // Events that arrive during a build are dropped completely and do not count toward the
            // total.
            if (arg != null && !this.isBuilding.get() && (arg instanceof MotionEventWrapper)) {
                this.totalTouchEventCount++;
                MotionEventWrapper motionEventWrapper = (MotionEventWrapper) arg;
                int pointerCount = motionEventWrapper.getEvent().getPointerCount();
                // A type 1 event passes only while pointerEventCount is below 50, and any other
                // type passes only while upDownEventCount is below 50. Example: with
                // pointerEventCount at 50, a type 1 event is skipped entirely, and baseEventTime
                // does not move.
                if ((motionEventWrapper.getType() != 1 || this.pointerEventCount < 50) && (motionEventWrapper.getType() == 1 || this.upDownEventCount < 50)) {
                    if (motionEventWrapper.getType() == 1) {
                        // One record is stored per pointer until the cap is hit partway through an
                        // event. Example: at 48 with three pointers, pointers 0 and 1 are stored
                        // and pointer 2 is dropped.
                        for (int i = 0; i < pointerCount; i++) {
                            if (this.pointerEventCount < 50) {
                                TouchEventRecord pointerEventRecord = new TouchEventRecord(motionEventWrapper.getEventType(), motionEventWrapper.getEvent().getEventTime() - this.baseEventTime, motionEventWrapper.getType(), pointerCount, motionEventWrapper.getEvent().getY(i), motionEventWrapper.getEvent().getX(i), motionEventWrapper.getEvent().getToolType(i), motionEventWrapper.getEvent().getDeviceId(), motionEventWrapper.getEvent().getSource(), motionEventWrapper.getEvent().getSize());
                                this.recordedEvents.add(pointerEventRecord);
                                this.pointerEventCount++;
                            }
                        }
                    }
                    if (motionEventWrapper.getType() != 1) {
                        // The coordinates come from the no-index getters, which give the first
                        // pointer, while the tool type uses the action index.
                        TouchEventRecord upDownEventRecord = new TouchEventRecord(motionEventWrapper.getEventType(), motionEventWrapper.getEvent().getEventTime() - this.baseEventTime, motionEventWrapper.getType(), pointerCount, motionEventWrapper.getEvent().getY(), motionEventWrapper.getEvent().getX(), motionEventWrapper.getEvent().getToolType(motionEventWrapper.getEvent().getActionIndex()), motionEventWrapper.getEvent().getDeviceId(), motionEventWrapper.getEvent().getSource(), motionEventWrapper.getEvent().getSize());
                        this.recordedEvents.add(upDownEventRecord);
                        this.upDownEventCount++;
                    }
                    // Once both caps are reached, the condition on the earlier line rejects every
                    // later event, so scheduling happens at this point and not again until reset.
                    if (this.pointerEventCount >= 50 && this.upDownEventCount >= 50) {
                        scheduleSensorTask();
                    }
                    // The next event's difference time is measured from this event's time.
                    // Example: events at 1000 and 1120 give 120 for the second.
                    this.baseEventTime = motionEventWrapper.getEvent().getEventTime();
                }
            }
        } catch (Exception e) {
            Logger.w(TouchEventRecord.unscramble(emptyText), TouchEventRecord.unscramble(emptyText), e);
            CrashLogger.logException(e);
        }
    }

    /**
     * Runs the build on the executor thread and returns its pair, or null if a build was already
     * running.
     */
    class SensorDataTask implements Callable<Pair<String, Long>> {
        @Override
        public Pair<String, Long> call() {
            return buildSensorData();
        }
    }
}
