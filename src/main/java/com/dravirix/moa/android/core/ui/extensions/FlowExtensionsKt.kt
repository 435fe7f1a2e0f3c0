/*
 * Collects or shares flows so that upstream work runs only while a UI consumer is active.
 */
package com.dravirix.moa.android.core.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectLatestLifecycleAware(owner: LifecycleOwner, onCollect: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        // Collection is cancelled when the owner drops below STARTED and restarts when it returns;
        // collectLatest also cancels a running onCollect when a newer value arrives.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectLatest { onCollect(it) }
        }
    }

/**
 * The 5000 ms grace period keeps upstream alive through short subscriber gaps.
 */
fun <T> Flow<T>.stateInLifecycleAware(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    stateIn(scope, SharingStarted.WhileSubscribed(5000), initialValue)
