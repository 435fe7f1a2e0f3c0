package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the tool bar and its preview.
internal object `ComposableSingletons$MyToolBarKt` {
    /**
     * Burger menu with an empty click handler, used as tool bar row content.
     */
    val `lambda$-1057638803`: @Composable RowScope.() -> Unit = {
        BurgerMenu {}
    }

    val `lambda$-1900911777`: @Composable () -> Unit = {
        MyToolBar("P24")
    }

    /**
     * Wraps the "P24" tool bar lambda in a Surface, reusing the shared instance above rather than
     * allocating a new lambda.
     */
    val `lambda$-1134623205`: @Composable () -> Unit = {
        Surface(content = `lambda$-1900911777`)
    }
}
