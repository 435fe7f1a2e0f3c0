package com.dravirix.moa.android.core.ui.composables.button.base.tertiary

import androidx.compose.ui.graphics.Color

/**
 * EDSAppTertiaryButtonColors is a data class to hold colors for each state of a tertiary button.
 *
 * @property containerColorEnabled The background color of the button when it is enabled.
 * @property contentColorEnabled The content color of the button when it is enabled.
 * @property containerColorPressed The background color of the button when it is pressed.
 * @property contentColorPressed The content color of the button when it is pressed.
 * @property containerColorDisabled The background color of the button when it is disabled.
 * @property contentColorDisabled The content color of the button when it is disabled.
 */
data class EDSAppTertiaryButtonColors(
    val containerColorEnabled: Color,
    val contentColorEnabled: Color,
    val containerColorPressed: Color,
    val contentColorPressed: Color,
    val containerColorDisabled: Color,
    val contentColorDisabled: Color,
)
