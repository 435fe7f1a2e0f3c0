package com.dravirix.moa.walletui.ui.common.buttons.primary

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.common.buttons.base.BaseTextButton

/**
 * Lambdas are held in vals so each composable is built once and the same instance is reused on
 * every recomposition instead of allocating a new lambda.
 */
internal object ComposableSingletons {
    internal object WalletPrimaryTextButtonKt {
        internal val primaryTextButtonContent: @Composable () -> Unit = {
            BaseTextButton("Test CTA", {})
        }
        internal val primaryTextButtonSurface: @Composable () -> Unit = {
            Surface(content = primaryTextButtonContent)
        }
        internal val secondaryTextButtonContent: @Composable () -> Unit = {
            BaseTextButton("Test CTA", {})
        }
        internal val secondaryTextButtonSurface: @Composable () -> Unit = {
            Surface(content = secondaryTextButtonContent)
        }
    }
}
