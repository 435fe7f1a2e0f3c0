/*
 * Holds two parameterless composable lambdas that draw WebOrderButtonView with an empty click
 * handler.
 */
package com.dravirix.moa.walletui.ui.screens.overview.views

import androidx.compose.runtime.Composable

/**
 * Shared preview contents of the web order button.
 */
@Suppress("ktlint:standard:class-naming")
internal object `ComposableSingletons$WebOrderButtonViewKt` {
    /**
     * Tapping this button does nothing, since onClick is empty.
     */
    internal val `lambda$-786253317`: @Composable () -> Unit = {
        WebOrderButtonView(
            onClick = {},
        )
    }

    /**
     * Identical in output to the lambda above.
     */
    internal val `lambda$1906136648`: @Composable () -> Unit = {
        WebOrderButtonView(
            onClick = {},
        )
    }
}
