package de.dravirix.app.operations.profile

import kotlinx.coroutines.CoroutineScope

// Coroutine body that simply runs the given evaluation and returns its result.
internal class GetLikeStateOperationExecuteClosure5(
    private val evaluationFunction: suspend () -> Boolean
) : suspend (CoroutineScope) -> Boolean {
    /**
     * The scope argument is unused; the result depends only on the evaluation function, which may
     * suspend.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        evaluationFunction()
}
