// Stand-in for androidx.core.app.SafeJobIntentService, an app-local helper that is in no served package: a
// JobIntentService whose work queue treats the SecurityException thrown when the job was already stopped by the
// system as an empty queue instead of crashing.
package androidx.core.app;

public abstract class SafeJobIntentService extends JobIntentService {
    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
