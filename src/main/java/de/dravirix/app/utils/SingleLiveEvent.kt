/*
 * Delivers each set value once: setValue raises a shared flag, and the first wrapped observer to
 * receive the value clears it, so other observers and re-deliveries get nothing.
 */
package de.dravirix.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val hasBeenHandled = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        super.observe(owner, { t ->
            if (hasBeenHandled.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        hasBeenHandled.set(true)
        super.setValue(value)
    }

    /**
     * Used for data less events.
     */
    fun call() {
        // Assigning value runs setValue, so this also raises the flag.
        value = null
    }
}
