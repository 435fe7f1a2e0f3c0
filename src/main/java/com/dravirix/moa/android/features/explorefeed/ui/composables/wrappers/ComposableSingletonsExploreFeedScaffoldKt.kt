/*
 * Holds three fixed composable lambdas that together render a sample explore-feed screen. lambda3
 * builds a checkout state and a no-op callback and passes them to ExploreFeedScaffold, with
 * lambda2 as the content slot. lambda2 receives the scaffold's inner padding and shows
 * ExploreFeedError shifted down by its top value only. lambda1, a full-width row holding the app
 * logo, is not used by the other two lambdas.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.features.explorefeed.R
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.android.features.explorefeed.ui.composables.error.ExploreFeedError

// Compose lambda classes produce singleton objects hosting constant lambda composables.
internal object ComposableSingletonsExploreFeedScaffoldKt {
    // region lambda-1
    internal val lambda1: @Composable (() -> Unit) =
        @Composable {
            // Only the vertical padding comes from the theme dimension tokens, read from
            // localDimens during composition; horizontal padding is zero, so the logo sits flush
            // with the row's start edge.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 0.dp,
                            vertical = localDimens.current.container.padding.xs,
                        ),
                horizontalArrangement =
                    Arrangement.Start,
                verticalAlignment =
                    Alignment.CenterVertically,
            ) {
                // A null contentDescription makes accessibility services treat the logo as
                // decorative and skip it.
                Image(
                    painter = painterResource(R.drawable.ic_dravirix),
                    contentDescription = null,
                )
            }
        }
    // endregion

    // region lambda-2
    internal val lambda2: @Composable ((PaddingValues) -> Unit) =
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

    // region lambda-3
    internal val lambda3: @Composable (() -> Unit) =
        @Composable {
            // The state is not wrapped in remember, so a new instance is built on every
            // recomposition; its positional arguments take their meaning from
            // ExploreFeedCheckoutState.
            val state = ExploreFeedCheckoutState(null, false, 3)
            // remember keeps the same no-op lambda across recompositions, so onShowBasket gets a
            // stable callback that does nothing when triggered.
            val retry = remember { {} }
            // The connection flag is fixed at true, and content is lambda2, which receives this
            // scaffold's inner padding.
            ExploreFeedScaffold(
                checkoutState = state,
                onShowBasket = retry,
                hasInternetConnection = true,
                content = lambda2,
            )
        }
    // endregion
}
