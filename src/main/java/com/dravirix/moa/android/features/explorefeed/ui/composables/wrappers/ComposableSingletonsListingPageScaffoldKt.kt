/*
 * Holds two fixed composable lambdas for a sample listing page. lambda2 builds a Data UI state
 * with fixed text and hands it, with a no-op back callback, to ListingPageScaffold. lambda1 fills
 * the content slot with ExploreFeedError, offset by only the top of the scaffold's inner padding,
 * so bottom and side insets are ignored.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.features.explorefeed.ui.composables.error.ExploreFeedError
import com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ListingPageUiState

// Compose lambda classes produce singleton objects hosting constant lambda composables.
internal object ComposableSingletonsListingPageScaffoldKt {
    // region lambda-1
    internal val lambda1: @Composable ((PaddingValues) -> Unit) =
        @Composable { innerPadding ->
            ExploreFeedError(
                onRetry = remember { {} },
                modifier =
                    Modifier.padding(
                        top = innerPadding.calculateTopPadding(),
                    ),
            )
        }
    // endregion

    // region lambda-2
    internal val lambda2: @Composable (() -> Unit) =
        @Composable {
            // Built without remember, so this Data state is recreated on every recomposition.
            val uiState =
                ListingPageUiState.Data(
                    title = "Your personal recommendations",
                    subtitle =
                        "Based on your preferences and purchases.",
                )
            // The remembered no-op keeps one lambda instance as the back action, so pressing back
            // does nothing.
            val retry = remember { {} }
            // The fixed flags pin the scaffold to one case: not scrolled past the first item and
            // with a connection.
            ListingPageScaffold(
                state = uiState,
                onNavigateBack = retry,
                hasScrolledPastFirstItem = false,
                hasInternetConnection = true,
                content = lambda1,
            )
        }
    // endregion
}
