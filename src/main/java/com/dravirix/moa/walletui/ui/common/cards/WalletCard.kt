/*
 * Wraps the Material Card in two Compose overloads, one static and one clickable, that share one
 * look: no elevation, a 1dp outline and theme-supplied colors. Both read the UI feature toggle
 * from the composition to pick a small or medium shape, so the card's corners follow that flag.
 * Two previews render the static variant under two theme setups.
 */
package com.dravirix.moa.walletui.ui.common.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

/**
 * The color defaults are read from the composition locals where the call is made, so arguments
 * passed by the caller replace them.
 */
@Composable
fun WalletCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalAppColorScheme.current.cardBackground,
    borderColor: Color = LocalAppColorScheme.current.cardOutline,
    content: @Composable () -> Unit
) {
    // When isMOA is set the small shape is used, otherwise the medium one; the clickable overload
    // repeats this choice and the two must stay in step.
    val shape = if (LocalAppUIFeatureToggle.current.isMOA) {
        LocalAppShapes.current.small
    } else {
        LocalAppShapes.current.medium
    }
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        border = BorderStroke(1.dp, borderColor),
        elevation = 0.dp
    ) {
        content()
    }
}

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WalletCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    backgroundColor: Color = LocalAppColorScheme.current.cardBackground,
    borderColor: Color = LocalAppColorScheme.current.cardOutline,
    content: @Composable () -> Unit

) {
    val shape = if (LocalAppUIFeatureToggle.current.isMOA) {
        LocalAppShapes.current.small
    } else {
        LocalAppShapes.current.medium
    }
    val border = BorderStroke(1.dp, borderColor)
    Card(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        backgroundColor = backgroundColor,
        border = border,
        elevation = 0.dp
    ) {
        content()
    }
}

@Preview
@Composable
private fun Preview_Block() {
    DynamicWalletAppTheme {
        WalletCard {
            Text(text = "This a Wallet Card", modifier = Modifier.padding(20.dp))
        }
    }
}

@Preview
@Composable
private fun Preview_MOA_Block() {
    // Passes true to the theme so this preview can be compared with the one above.
    DynamicWalletAppTheme(true) {
        WalletCard {
            Text(text = "This a Wallet Card", modifier = Modifier.padding(20.dp))
        }
    }
}
