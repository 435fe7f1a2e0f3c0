/*
 * Wraps an ActivityResultRegistry registration that launches a stored intent under a fixed key and
 * hands the result to a stored callback. As a lifecycle observer it registers on onCreate and
 * unregisters on onDestroy. Used directly, startForResult registers anew and then launches, and
 * unregister has to follow. updateRegistry swaps the registry only for later registrations; an
 * existing launcher keeps its old one.
 */
package de.dravirix.app.activities.resultlauncher;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class StartForResultLifecycleObserver implements DefaultLifecycleObserver {
    private static final String TAG = "StartForResultLifecycleObserver";

    public StartForResultLifecycleObserver(ActivityResultRegistry registry, Intent intent, ActivityResultCallback<ActivityResult> resolver, String key) {
        mRegistry = registry;
        mIntent = intent;
        mResolver = resolver;
        mKey = key;
    }

    private ActivityResultRegistry mRegistry;
    private ActivityResultLauncher<Intent> mGetContent;
    private Intent mIntent;
    private ActivityResultCallback<ActivityResult> mResolver;
    private String mKey;


    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The owner-bound registration has to happen here, before the owner reaches STARTED, since
        // the registry refuses lifecycle-bound registration after that.
        mGetContent = mRegistry.register(
                mKey, owner, new ActivityResultContracts.StartActivityForResult(), mResolver);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        mGetContent.unregister();
    }

    // Registers without a lifecycle owner; the caller has to unregister explicitly.
    private void register() {
        mGetContent = mRegistry.register(
                mKey, new ActivityResultContracts.StartActivityForResult(), mResolver);
    }

    public void startForResult() {
        register();
        // mIntent is fixed at construction, so every launch sends the same intent.
        mGetContent.launch(mIntent);
    }

    public void unregister() {
        mGetContent.unregister();
    }

    public void updateRegistry(ActivityResultRegistry registry) {
        mRegistry = registry;
    }
}
