/*
 * Draws a fixed-size icon button with a backward chevron that runs the given click handler, plus a
 * light and dark preview inside the app theme. The button carries a fixed test tag and a matching
 * accessibility label, while the inner icon has no label of its own.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.features.explorefeed.R

@Composable
fun ChevronBackwardButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    buttonSize: Dp = 36.dp,
    iconSize: Dp = 20.dp
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(buttonSize)
            .testTag("Listing_Page_Back")
            .semantics {
                // Uses the same text as the test tag above as the accessibility label.
                contentDescription = "Listing_Page_Back"
            }
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_backward),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = LocalColors.current.button.content.mono.default
        )
    }
}

@PreviewLightDark
@Composable
private fun ChevronBackwardButton_Preview() {
    EDSAppTheme {
        ChevronBackwardButton(onClick = {})
    }
}
