/*
 * Draws a round icon button with a forward chevron whose colours come from the theme. A layout
 * type tags the button through addExploreFeedSemantics. Three previews render it under the default
 * theme and under two forced colour schemes.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.features.explorefeed.R
import com.dravirix.moa.android.features.explorefeed.util.addExploreFeedSemantics
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

/**
 * The colour defaults read LocalColors at the call site, so a caller's backgroundColor replaces
 * only the fill and never the icon tint.
 */
@Composable
fun ChevronForwardButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    backgroundColor: Color = LocalColors.current.button.background.mono.default,
    buttonSize: Dp = 36.dp,
    iconSize: Dp = 20.dp,
    type: ExploreFeedSwimGroupLayoutType = ExploreFeedSwimGroupLayoutType.LIGHT
) {
    // The caller's modifier comes first. Then clip runs before background, so the fill is cut to
    // the full shape; without that order the background would paint a square.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .clip(LocalShapes.current.full)
            .size(buttonSize)
            .background(backgroundColor)
            .addExploreFeedSemantics(type, "CHEVRON_FORWARD_BUTTON")
    ) {
        // The null contentDescription gives the icon no spoken label of its own.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = LocalColors.current.button.content.mono.default,
        )
    }
}

@Preview
@Composable
private fun ChevronRightButton_Preview() {
    EDSAppTheme {
        ChevronForwardButton(onClick = {})
    }
}

@Preview
@Composable
private fun ChevronRightButton_Preview_DravirixEncore() {
    // Forcing a colour scheme makes the LocalColors defaults resolve to that scheme's tokens.
    EDSAppForceColorScheme(colorScheme = dravirixEncore) {
        ChevronForwardButton(onClick = {})
    }
}

@Preview
@Composable
private fun ChevronRightButton_Preview_FnacEncore() {
    EDSAppForceColorScheme(colorScheme = fnacEncore) {
        ChevronForwardButton(onClick = {})
    }
}
