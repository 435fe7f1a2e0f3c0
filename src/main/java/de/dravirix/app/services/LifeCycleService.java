/*
 * Keeps a stack of records, one per reported activity, each holding the activity, its local class
 * name, its hashCode and a lifecycle state. create always pushes a record, and resume pushes one
 * only when no record matches. resume, pause and destroyed find the first record with the same
 * hashCode and change its state. remove drops that record, so a destroyed activity stays on the
 * stack until remove is called. The query methods read either the newest record on top or scan all
 * records from oldest to newest.
 */
package de.dravirix.app.services;

import android.app.Activity;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Stack;

public class LifeCycleService {

    /**
     * Stack is a Vector, so the for-each loops visit the oldest record first while peek returns
     * the one pushed last.
     */
    private Stack<ActivityInfo> activityStack = new Stack<>();
    private static String TAG = LifeCycleState.class.getSimpleName();
    EnumSet alive = EnumSet.of(LifeCycleState.ActivityCreated, LifeCycleState.ActivityRunning);
    EnumSet notAlive = EnumSet.of(LifeCycleState.ActivityPaused, LifeCycleState.ActivityDestroyed);

    public LifeCycleService() {
    }

    /**
     * Pushes unconditionally, so calling create twice for the same activity leaves two records
     * with the same hash.
     */
    public void create(Activity activity) {
        activityStack.push(new ActivityInfo(activity, LifeCycleState.ActivityCreated));
    }

    /**
     * Reuses an existing record when one matches; otherwise pushes a new running record, so an
     * activity whose creation was never reported is still tracked.
     */
    public void resume(Activity activity) {

        for (ActivityInfo activityInfo : activityStack) {
            if (activityInfo.getHash() == activity.hashCode()) {
                activityInfo.updateState(LifeCycleState.ActivityRunning);
                return;
            }
        }
        activityStack.push(new ActivityInfo(activity, LifeCycleState.ActivityRunning));
    }

    /**
     * Does nothing when no record matches; the same holds for destroyed and remove.
     */
    public void pause(Activity activity) {

        for (ActivityInfo activityInfo : activityStack) {
            if (activityInfo.getHash() == activity.hashCode()) {
                activityInfo.updateState(LifeCycleState.ActivityPaused);
                return;
            }
        }
    }

    public void destroyed(Activity activity) {

        for (ActivityInfo activityInfo : activityStack) {
            if (activityInfo.getHash() == activity.hashCode()) {
                activityInfo.updateState(LifeCycleState.ActivityDestroyed);
                return;
            }
        }
    }

    public void remove(Activity activity) {

        for (ActivityInfo activityInfo : activityStack) {
            // Removing inside the for-each loop only works because the method returns at once;
            // continuing to iterate would throw ConcurrentModificationException.
            if (activityInfo.getHash() == activity.hashCode()) {
                activityStack.remove(activityInfo);
                return;
            }
        }
    }

    public String getInfo() {
        return activityStack.size() + ", " + activityStack.toString();
    }

    public boolean isBasketOnTop() {
        if (activityStack.isEmpty())
            return false;
        ActivityInfo activityInfo = activityStack.peek();
        // Compares the fully qualified runtime class name of the top activity, so a subclass of
        // that activity does not count.
        return "de.dravirix.app.activities.BasketWebViewActivity".equals(activityInfo.getActivity().getClass().getName());
    }

    public boolean isStartActivityPaused() {
        ActivityInfo activityInfo = null;
        // Only the oldest record whose name ends in StartupActivity is checked: if that one is
        // running while a newer one is paused, the result is false.
        for (Iterator<ActivityInfo> iterator = activityStack.iterator(); iterator.hasNext(); ) {

            ActivityInfo cur = iterator.next();
            if (cur.activityName.endsWith("StartupActivity")) {
                activityInfo = cur;
                break;
            }
        }
        return activityInfo != null && LifeCycleState.ActivityPaused.equals(activityInfo.state);
    }

    public boolean isForeground() {
        // True if any record is running, wherever it sits in the stack.
        for (ActivityInfo activityInfo : activityStack) {
            if (LifeCycleState.ActivityRunning.equals(activityInfo.getState()))
                return true;
        }
        return false;
    }

    public boolean hasHomeAppActivity() {
        for (ActivityInfo activityInfo : activityStack) {
            if (activityInfo.activityName.endsWith("HomeAppFrameActivity"))
                return true;
        }
        return false;
    }

    public String getTopActivity() {
        if (activityStack.isEmpty())
            return null;
        ActivityInfo activityInfo = activityStack.peek();
        return activityInfo.activityName;
    }

    public void clearLifeCycleStack() {
        activityStack.clear();
    }

    public enum LifeCycleState {
        ActivityCreated,
        ActivityRunning,
        ActivityPaused,
        ActivityDestroyed
    }

    /**
     * Inner class that holds a strong reference to its activity for as long as the record stays on
     * the stack.
     */
    class ActivityInfo {
        long activityHash;

        LifeCycleState state;
        Activity activity;

        public ActivityInfo(Activity activity, LifeCycleState state) {
            this.activity = activity;
            this.activityName = activity.getLocalClassName();
            this.activityHash = activity.hashCode();
            this.state = state;
        }

        public void updateState(LifeCycleState state) {
            this.state = state;
        }

        String activityName;

        String getName() {
            return activityName;
        }

        public long getHash() {
            return activityHash;
        }

        public LifeCycleState getState() {
            return state;
        }

        public Activity getActivity() {
            return activity;
        }

        /**
         * Produces entries such as [name, hash , state] that getInfo joins after the stack size.
         */
        @Override
        public String toString() {
            return "[" +
                    "" + activityName +
                    ", " + activityHash +
                    " , " + state +
                    "] ";
        }
    }
}
