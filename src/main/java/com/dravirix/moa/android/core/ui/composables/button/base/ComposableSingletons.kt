/*
 * Holds five composable lambdas that each build an EDSAppBaseButton from sampleButtonStyle() and a
 * spinner color read from LocalColors. They differ only in text, icons and the loading flag. Style
 * and color are resolved on every composition, so each lambda must run inside a composition. Icon
 * painters come from rememberVectorPainter, so they are kept across recompositions.
 */
package com.dravirix.moa.android.core.ui.composables.button.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

// Sample button contents in the secondary content color, one per button variant.
internal object ComposableSingletons {
    /**
     * Passes no icons and leaves isLoading at the base button's default, so only text, style and
     * spinner color are supplied.
     */
    val defaultButton: @Composable () -> Unit =
        {
            val buttonStyle =
                sampleButtonStyle()
            val secondaryColor =
                LocalColors.current.button.content.secondary.default
            EDSAppBaseButton(
                text = "Default Button",
                edsAppButtonStyle = buttonStyle,
                loadingSpinnerColor = secondaryColor,
            )
        }

    /**
     * Only leadingIcon is set, and the Star painter is remembered at this call site, so
     * recomposition reuses it instead of rebuilding the vector.
     */
    val withLeadingIcon: @Composable () -> Unit =
        {
            val leadingIcon = rememberVectorPainter(Icons.Filled.Star)
            val buttonStyle =
                sampleButtonStyle()
            val secondaryColor =
                LocalColors.current.button.content.secondary.default
            EDSAppBaseButton(
                text = "With Leading Icon",
                edsAppButtonStyle = buttonStyle,
                loadingSpinnerColor = secondaryColor,
                leadingIcon = leadingIcon,
            )
        }

    /**
     * Matches withLeadingIcon, but passes the same Star painter as trailingIcon instead.
     */
    val withTrailingIcon: @Composable () -> Unit =
        {
            val trailingIcon = rememberVectorPainter(Icons.Filled.Star)
            val buttonStyle =
                sampleButtonStyle()
            val secondaryColor =
                LocalColors.current.button.content.secondary.default
            EDSAppBaseButton(
                text = "With Trailing Icon",
                edsAppButtonStyle = buttonStyle,
                loadingSpinnerColor = secondaryColor,
                trailingIcon = trailingIcon,
            )
        }

    /**
     * Remembers two separate painters from the same Star vector, one for each icon slot, instead
     * of sharing a single painter.
     */
    val bothIcons: @Composable () -> Unit =
        {
            val leadingIcon = rememberVectorPainter(Icons.Filled.Star)
            val trailingIcon = rememberVectorPainter(Icons.Filled.Star)
            val buttonStyle =
                sampleButtonStyle()
            val secondaryColor =
                LocalColors.current.button.content.secondary.default
            EDSAppBaseButton(
                text = "Both Icons",
                edsAppButtonStyle = buttonStyle,
                loadingSpinnerColor = secondaryColor,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
            )
        }

    /**
     * Sets isLoading to true so the base button shows its progress indicator next
     * to the loading text.
     */
    val loading: @Composable () -> Unit =
        {
            val buttonStyle =
                sampleButtonStyle()
            val secondaryColor =
                LocalColors.current.button.content.secondary.default
            EDSAppBaseButton(
                text = "Loading...",
                edsAppButtonStyle = buttonStyle,
                isLoading = true,
                loadingSpinnerColor = secondaryColor,
            )
        }
}
