/*
 * Waits out the config's initial delay inside the given coroutine scope, then passes that same
 * config to the repository's next-update handler.
 */
package com.dravirix.moa.wallet.data.syncupdate

import com.dravirix.moa.wallet.data.syncupdate.models.NextJobConfig
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BackgroundUpdateRepositoryImplTriggerNextUpdateJobClosure(
    private val nextConfig: NextJobConfig,
    private val repository: BackgroundUpdateRepositoryImpl,
) : suspend (CoroutineScope) -> Unit {
    // Waits for the configured delay (if any) before running the next update job.
    override suspend fun invoke(scope: CoroutineScope) {
        // A zero or negative delay skips the wait, so the handler runs at once.
        if (nextConfig.initialDelay > 0) {
            // initialDelay counts seconds: for example, 5 becomes 5000 ms here.
            delay(nextConfig.initialDelay.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        }
        repository.handleNextUpdateJob(nextConfig)
    }
}
