/*
 * Buffers sensor samples that a SensorRegistry pushes through the Observer update callback, then
 * turns them into encoded orientation and timing strings. update appends samples up to 128,
 * notifies the listener once after 16 are buffered, and at 128 refreshes the monitor's cache,
 * stops the registry and queues computeSensorData on a single-thread executor. getSensorData waits
 * for that queued result or computes inline. The computing flag lets only one computation run at a
 * time, and a null return from computeSensorData means another one is in progress.
 */
package app.sensor;

import encoding.MathUtils;
import encoding.SignalEncoder;

import android.app.Application;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Pair;

import com.cyberfend.cyfsecurity.CYFMonitor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import common.Logger;
import common.Triple;

public class SensorDataCollector implements Observer {
    public static int flowState = 8581;
    public static int flowGuard = 1311;
    private static final Triple EMPTY_RESULT = new Triple(new Pair("", ""), 0L, 0L);
    private static final String EMPTY = "";
    /**
     * add and the snapshot copy both lock on this list. Other reads of its size are unlocked.
     */
    private final ArrayList events;
    /**
     * Pairs of (sample index, measured gap) for background samples, kept in insertion order.
     * Computation fills it; inline recomputes and reset clear it.
     */
    private final Set backgroundEvents;
    private final ExecutorService executor;
    private Future pendingTask;
    /**
     * Set while a snapshot is being converted. A second caller that finds it set gets null instead
     * of running at the same time.
     */
    private final AtomicBoolean computing = new AtomicBoolean(false);
    private final CollectionListener act;
    private final SensorRegistry sensorRegistry;
    private long startTime;
    private boolean registered;
    /**
     * Latched once 16 samples were buffered. reset does not clear it, so onInitSuccess is called
     * at most once per instance.
     */
    private boolean minEventReached;

    class SensorDataTask implements Callable {
        @Override
        public Triple<Pair<String, String>, Long, Long> call() {
            return computeSensorData();
        }
    }

    public SensorDataCollector(Application application, CollectionListener ctx) {
        events = new ArrayList();
        backgroundEvents = new LinkedHashSet();
        executor = Executors.newSingleThreadExecutor();
        startTime = SystemClock.uptimeMillis();
        Logger.i(StringDecoder.decode(""), StringDecoder.decode(""));
        sensorRegistry = new SensorRegistry(application, ctx);
        act = ctx;
    }

    private void cancelPendingTask() {
        if (pendingTask != null) {
            // Only a live task is cancelled, with interruption. The reference is dropped either
            // way, so scheduleTask will submit a fresh task.
            if (!pendingTask.isCancelled() && !pendingTask.isDone()) {
                pendingTask.cancel(true);
            }
            pendingTask = null;
        }
    }

    private Triple<Pair<String, String>, Long, Long> computeSensorData() {
        // Zero or one sample gives the empty result without taking the computing flag.
        if (events == null || events.size() <= 1) {
            return EMPTY_RESULT;
        }

        ArrayList copy;
        // Copies under the same lock update uses, so new samples can keep arriving while this
        // snapshot is processed.
        synchronized (events) {
            copy = new ArrayList(events);
        }

        if (!computing.compareAndSet(false, true)) {
            return null;
        }

        try {
            long start = SystemClock.uptimeMillis();
            // The loop stops at count, so only the first count samples are used. For example, if
            // count is 64 and the copy holds 100 samples, the last 36 are left out.
            int count = (int) MathUtils.prevPowerOfTwo(copy.size());

            // Preallocate all arrays upfront
            float[] azimuth = new float[count];
            float[] pitch = new float[count];
            float[] roll = new float[count];
            float[] timeDiffs = new float[count];
            // Rotation and inclination matrices, reused for every sample. getRotationMatrix fills
            // the first and getOrientation reads it.
            float[] rotR0 = new float[9];
            float[] rotR1 = new float[9];
            float[] orientation = new float[3];

            long lastTime = startTime;
            int idx = 0;
            for (Object item : copy) {
                SensorSample event = (SensorSample) item;
                boolean valid = SensorManager.getRotationMatrix(
                        rotR0, rotR1, event.getgData(), event.getmData());

                if (valid) {
                    SensorManager.getOrientation(rotR0, orientation);
                    // Azimuth is negated and wrapped into 0 to 360 degrees. An orientation value
                    // of 0.5 rad is 28.6 degrees, which is negated to -28.6 and stored as 331.4.
                    float az = (float) Math.toDegrees(orientation[0]) * -1;
                    if (az < 0) {
                        az += 360;
                    }
                    azimuth[idx] = az;
                    pitch[idx] = (float) Math.toDegrees(orientation[1]) * -1;
                    roll[idx] = (float) Math.toDegrees(orientation[2]);

                    // Gap to the previous sample; the first sample is measured from startTime.
                    // Clamping turns out-of-order timestamps into zero instead of a negative
                    // delta.
                    long diff = Math.max(0, event.getTime() - lastTime);
                    // For a background sample after the first, the sample's own time_diff replaces
                    // the measured gap. The measured gap is then recorded with its index.
                    if (event.isBackground_event() && idx != 0) {
                        diff = Math.max(0, event.getTime_diff());
                        backgroundEvents.add(new Pair(idx, event.getTime() - lastTime));
                    }
                    timeDiffs[idx] = diff;
                } else {
                    azimuth[idx] = 0f;
                    pitch[idx] = 0f;
                    roll[idx] = 0f;
                    timeDiffs[idx] = 0f;
                }
                // Advanced for every sample, valid or not, so each gap is relative to the sample
                // just before it.
                lastTime = event.getTime();
                idx++;
                if (idx >= count) {
                    break;
                }
            }

            // Encode angles and timings
            Pair azEncoded = SignalEncoder.encode(azimuth);
            Pair pitchEncoded = SignalEncoder.encode(pitch);
            Pair rollEncoded = SignalEncoder.encode(roll);
            Pair diffsEncoded = SignalEncoder.encode(timeDiffs, 0f);

            String sensorString = ((String) azEncoded.first)
                    + "" + pitchEncoded.first + "" + rollEncoded.first;

            // The reported size sums only the three angle encodings. The timing encoding is not
            // counted.
            long size = (long) azEncoded.second + (long) pitchEncoded.second + (long) rollEncoded.second;
            long elapsed = SystemClock.uptimeMillis() - start;
            Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + count + "" + copy.size());
            Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + elapsed + StringDecoder.decode(""));

            return new Triple(
                    new Pair(sensorString, diffsEncoded.first),
                    size,
                    (long) count
            );
        } catch (Exception e) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
        } finally {
            // Released in finally so a failed computation does not block later ones. After a
            // failure the method returns the empty result.
            computing.set(false);
        }
        // Control-flow padding; not entered with the initial field values
        if (flowGuard <= 1310) {
            if ((flowState ^ 8581) != 0) {
                while (true) {
                    int current = flowState;
                    int probe = current + 169;
                    if (probe != 63) {
                        if (probe != 164) {
                            if (probe != 336) {
                                continue;
                            }
                        } else {
                            flowState = (flowState + current ^ 3086) * 83;
                        }
                        while (true) {
                            flowState = flowState + current + current + current;
                            flowState = (flowState + current ^ 3086) * 83;
                        }
                    }
                    flowState = current * 92 % 34 >> 122;
                }
            }
            while (true) {
                int current = flowGuard;
                int probe = current + 156;
                if (probe != 49) {
                    if (probe != 162) {
                        if (probe != 264) {
                            continue;
                        }
                        while (true) {
                            flowGuard = flowGuard >> 121 ^ 3011;
                        }
                    }
                    flowGuard = current >> 16;
                    break;
                }
                while (true) {
                    flowGuard = flowGuard % 28 ^ 5466;
                }
            }
        }
        return EMPTY_RESULT;
    }

    public void cleanup() {
        // Cancelling first interrupts a running computation. After shutdownNow, any submit made by
        // scheduleTask is rejected, and that rejection is only logged.
        cancelPendingTask();
        executor.shutdownNow();
    }

    public String getBackgroundEvent() {
        try {
            StringBuilder builder = new StringBuilder();
            for (Pair element : (Set<Pair>) backgroundEvents) {
                builder.append(element.first).append("").append(element.second).append("");
            }
            if (builder.length() > 0) {
                // The length check keeps deleteCharAt from running on an empty builder.
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
            return "";
        }
    }

    public Triple<Pair<String, String>, Long, Long> getSensorData() {
        Triple result = null;
        try {
            Future task = pendingTask;
            if (task != null) {
                try {
                    // Blocks until the queued computation ends. A null or failed result falls
                    // through to the inline path.
                    result = (Triple) task.get();
                } catch (InterruptedException | ExecutionException e) {
                    Logger.w(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                }
            }

            if (result == null) {
                // Cleared because the inline computation re-adds every background pair it finds.
                backgroundEvents.clear();
                result = computeSensorData();
                if (result == null) {
                    // Null here means the queued computation holds the computing flag, so its
                    // Future is awaited instead.
                    Future retryTask = pendingTask;
                    if (retryTask != null) {
                        try {
                            result = (Triple) retryTask.get();
                        } catch (InterruptedException | ExecutionException e) {
                            Logger.w(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
        }

        // Every failure path ends here, so callers never receive null.
        if (result == null) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""));
            result = EMPTY_RESULT;
        }
        return result;
    }

    public long getTotalEventsCount() {
        return events.size();
    }

    public boolean isDataAvailable() {
        // True after any successful register; neither stop nor reset sets it back.
        return registered;
    }

    public boolean isDataUnreliable() {
        return sensorRegistry.isDataUnreliable();
    }

    public void reset() {
        // Starts a new capture window. Later deltas are measured from this moment, and the buffer,
        // pending task and background pairs are discarded.
        startTime = SystemClock.uptimeMillis();
        events.clear();
        cancelPendingTask();
        backgroundEvents.clear();
    }

    private void scheduleTask() {
        try {
            // Submits only when no live task exists, so repeated updates at the 128 limit do not
            // queue duplicates.
            if (pendingTask == null || pendingTask.isCancelled() || pendingTask.isDone()) {
                pendingTask = executor.submit(new SensorDataTask());
            }
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    public void start() {
        // Nothing is registered while the buffer is full or a computation runs.
        // Observable.addObserver ignores an observer that was already added.
        if (events.size() >= 128 || computing.get()) {
            return;
        }
        try {
            if (sensorRegistry.register()) {
                registered = true;
                sensorRegistry.addObserver(this);
            } else {
                Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
        }
    }

    public void stop() {
        try {
            sensorRegistry.unregister();
        } catch (Exception e) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        // Runs even when unregister throws, so no further updates reach this collector.
        sensorRegistry.deleteObservers();
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data == null) {
            return;
        }
        try {
            // At the limit the incoming sample is dropped and computation is scheduled instead.
            if (events.size() >= 128) {
                CYFMonitor.getManager().updateSensorDataCache();
                stop();
                scheduleTask();
                return;
            }
            // Checked before adding, so the listener fires when the 17th sample arrives.
            if (events.size() >= 16 && !minEventReached) {
                minEventReached = true;
                act.onInitSuccess();
            }
            SensorSample event = (SensorSample) data;
            synchronized (events) {
                events.add(event);
            }
        } catch (Exception e) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
        }
    }

    public boolean updateHasMinEventCaptured() {
        return minEventReached;
    }
}
