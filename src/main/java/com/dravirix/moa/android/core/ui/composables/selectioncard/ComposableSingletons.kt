/*
 * Keeps three composable lambdas, each drawing EDSAppSelectionCard with no image, PreviewCardWidth
 * and an empty click handler, one each for the selected, unselected and disabled looks.
 */
package com.dravirix.moa.android.core.ui.composables.selectioncard

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Holds the preview content lambdas for [EDSAppSelectionCard].
 */
internal object ComposableSingletons {

    internal object EDSAppSelectionCardKt {

        /**
         * The click handler is remembered, so recomposition reuses one empty lambda instead of
         * making a new one.
         */
        internal var `lambda$1918828694`: @Composable () -> Unit = {
            EDSAppSelectionCard(
                label = "Card Selected Label",
                imageUrl = null,
                isSelected = true,
                modifier = Modifier.width(PreviewCardWidth),
                onClick = remember { {} },
            )
        }

        /**
         * Differs from the selected variant only in isSelected being false.
         */
        internal var `lambda$-23602513`: @Composable () -> Unit = {
            EDSAppSelectionCard(
                label = "Card Unselected Label",
                imageUrl = null,
                isSelected = false,
                modifier = Modifier.width(PreviewCardWidth),
                onClick = remember { {} },
            )
        }

        /**
         * Keeps isSelected true while enabled is false, so the disabled look is drawn over the
         * selected state.
         */
        internal var `lambda$2062548087`: @Composable () -> Unit = {
            EDSAppSelectionCard(
                label = "Card Disabled Label",
                imageUrl = null,
                isSelected = true,
                modifier = Modifier.width(PreviewCardWidth),
                enabled = false,
                onClick = remember { {} },
            )
        }
    }
}
