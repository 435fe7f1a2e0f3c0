/*
 * Holds four composable lambdas as fields, grouped in one nested object. Each pair is an outer
 * lambda that draws a Surface and an inner lambda that draws a full-width WalletButtonWhite
 * labelled "P24 Button". The second pair is the same but with the button disabled.
 */
package com.dravirix.moa.walletui.ui.common.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

@Suppress("ktlint:standard:filename-package-class")
internal object ComposableSingletons {
    /**
     * Groups only the WalletButtonWhite lambdas.
     */
    internal object WalletButtonWhiteKt {
        /**
         * lambda418599543 is declared below, but it is looked up only when this lambda runs, not
         * when the field is set.
         */
        internal val lambda1902428621: @Composable () -> Unit =
            {
                Surface(
                    content = lambda418599543,
                )
            }

        /**
         * The padding is read from LocalAppSizes when the lambda runs, so it follows whatever size
         * set the enclosing composition provides.
         */
        internal val lambda418599543: @Composable () -> Unit =
            {
                WalletButtonWhite(
                    onClick = { },
                    text = "P24 Button",
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding((LocalAppSizes.current).default),
                )
            }

        /**
         * Same Surface wrapper as lambda1902428621, but it draws the disabled button from
         * lambda2107090688.
         */
        internal val lambda1150758596: @Composable () -> Unit =
            {
                Surface(
                    content = lambda2107090688,
                )
            }

        /**
         * Matches lambda418599543 except for enabled = false, so the button draws in its disabled
         * state.
         */
        internal val lambda2107090688: @Composable () -> Unit =
            {
                WalletButtonWhite(
                    onClick = { },
                    text = "P24 Button",
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding((LocalAppSizes.current).default),
                    enabled = false,
                )
            }
    }
}
