/*
 * Holds stored composable lambdas used as content slots for chip examples: leading and trailing
 * icons, a short text label, and the full chip view. Their styling is read from the current icon,
 * color and text-style tokens.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.chip

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.icons.localIcons
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

internal object ComposableSingletonsEDSAppPatternLibraryChipView {
    val lambda447728381: @Composable () -> Unit =
        @Composable {
            // A null contentDescription marks this search icon as decorative, so accessibility
            // services skip it. It is fixed at 24dp whatever size its container has.
            Icon(
                painter = localIcons.current.action.search,
                contentDescription = null,
                tint = localColors.current.content.primary,
                modifier = Modifier.size(24.dp)
            )
        }

    val lambda732605385: @Composable () -> Unit =
        @Composable {
            // fillMaxSize makes the close icon take the whole bounds of its enclosing slot, so the
            // caller decides its size. The description is what a screen reader announces for
            // removing this filter.
            Icon(
                painter = localIcons.current.action.close,
                contentDescription = "Remove Hamburg filter",
                modifier = Modifier.fillMaxSize()
            )
        }

    val lambda1607293568: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = localIcons.current.action.close,
                contentDescription = "Remove Rock filter",
                modifier = Modifier.fillMaxSize()
            )
        }

    val lambdaNeg1639532794: @Composable () -> Unit =
        @Composable {
            // This single-letter label uses the emphasized medium label style.
            EDSAppText(
                text = "B",
                style = localTextStyles.current.label.emphasize.medium,
            )
        }

    val lambda2097908510: @Composable () -> Unit =
        @Composable {
            // Wraps the whole chip view so it can be passed wherever a no-argument composable is
            // expected.
            EDSAppPatternLibraryChipView()
        }
}
