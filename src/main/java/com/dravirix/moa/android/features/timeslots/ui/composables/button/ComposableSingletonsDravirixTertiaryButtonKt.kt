/*
 * Holds five fixed composable lambdas, each rendering one DravirixTertiaryButton sample with an
 * empty click handler: enabled, disabled, with a shopping-cart icon, icon and disabled, and icon
 * and loading. Each is built once through composableLambdaInstance with its own integer key, so
 * every caller reuses the same instance stored in this object.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.dravirix.moa.android.features.timeslots.R

/**
 * Singleton composable lambdas showing sample states of the [DravirixTertiaryButton] composable.
 */
internal object ComposableSingletonsDravirixTertiaryButtonKt {

    internal val lambda498806095 = composableLambdaInstance(
        498806095,
        false
    ) @Composable {
        // Only text and onClick are given, so every other button parameter keeps its default.
        DravirixTertiaryButton(text = "Button Enabled", onClick = {})
    }

    internal val lambda1159834408 = composableLambdaInstance(
        1159834408,
        false
    ) @Composable {
        DravirixTertiaryButton(text = "Button Disabled", onClick = {}, enabled = false)
    }

    internal val lambda2128301059 = composableLambdaInstance(
        2128301059,
        false
    ) @Composable {
        // painterResource is itself composable, so the icon is resolved here inside the composable
        // block.
        DravirixTertiaryButton(
            text = "Button with Icon",
            onClick = {},
            icon = painterResource(R.drawable.ic_shopping_cart)
        )
    }

    internal val lambda134570740 = composableLambdaInstance(
        134570740,
        false
    ) @Composable {
        DravirixTertiaryButton(
            text = "Button with Icon",
            onClick = {},
            icon = painterResource(R.drawable.ic_shopping_cart),
            enabled = false
        )
    }

    internal val lambda1402796952 = composableLambdaInstance(
        -1402796952,
        false
    ) @Composable {
        // Loading is shown while enabled stays true, so this sample shows loading apart from the
        // disabled look.
        DravirixTertiaryButton(
            text = "Button with Icon",
            onClick = {},
            icon = painterResource(R.drawable.ic_shopping_cart),
            isLoading = true,
            enabled = true
        )
    }

}
