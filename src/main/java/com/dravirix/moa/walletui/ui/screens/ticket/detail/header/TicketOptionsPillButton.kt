/*
 * Wraps the shared square button as a secondary-hierarchy pill with an outlined info icon for the
 * ticket detail header, taking only a label and a click callback. It starts from the default
 * secondary colours and overrides only the enabled content colour with the theme's primary button
 * content colour. Two previews render it inside DynamicWalletAppTheme with a sample label.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme

@Composable
fun TicketOptionsPillButton(
    text: String,
    onClick: () -> Unit,
) {
    // copy() keeps every other default secondary colour and replaces only contentColorEnabled, so
    // the disabled content colour still comes from the defaults.
    EDSAppSquareButton(
        hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
        text = text,
        onClick = onClick,
        leadingIcon = rememberVectorPainter(image = Icons.Outlined.Info),
        secondaryColors = EDSAppSecondaryButton.defaultColors().copy(
            contentColorEnabled = localColors.current.button.content.primary.default
        )
    )
}

@Composable
@Preview(showBackground = false, showSystemUi = false)
private fun TicketOptionsPillButtonPreview_Light() {
    DynamicWalletAppTheme {
        // The trailing lambda fills the onClick parameter, so the preview's click does nothing.
        TicketOptionsPillButton(
            text = "Information",
        ) {}
    }
}

@Composable
@Preview(showBackground = false, showSystemUi = false)
private fun TicketOptionsPillButtonPreview_Dark() {
    DynamicWalletAppTheme {
        // Passes the same label and theme call as the light preview, with a no-op trailing lambda
        // as the click handler.
        TicketOptionsPillButton(
            text = "Information",
        ) {}
    }
}
