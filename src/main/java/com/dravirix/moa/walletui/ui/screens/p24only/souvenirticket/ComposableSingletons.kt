/*
 * Stores four composable lambdas as fixed instances. Two render SouvenirTicketContent, one idle
 * and one loading, each with a do-nothing click handler. The other two wrap each of those in a
 * Material3 Surface.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.souvenirticket

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Shared composable lambdas for the souvenir ticket previews (idle and loading).
@Suppress("ktlint:standard:function-naming", "ViewModelForwarding")
internal object ComposableSingletons {
    /**
     * remember keeps the same empty handler across recompositions, so the callback passed down
     * keeps its identity.
     */
    val contentLambda: @Composable () -> Unit = {
        SouvenirTicketContent(
            isLoading = false,
            onGetSouvenirTicket = remember { {} },
        )
    }

    /**
     * Passes the stored content lambda itself rather than building a new one on each call.
     */
    @Suppress("PropertyName")
    val surfaceLambda: @Composable () -> Unit = {
        Surface(content = contentLambda)
    }

    @Suppress("PropertyName")
    val loadingContentLambda: @Composable () -> Unit = {
        SouvenirTicketContent(
            isLoading = true,
            onGetSouvenirTicket = remember { {} },
        )
    }

    @Suppress("PropertyName")
    val loadingSurfaceLambda: @Composable () -> Unit = {
        Surface(content = loadingContentLambda)
    }
}
