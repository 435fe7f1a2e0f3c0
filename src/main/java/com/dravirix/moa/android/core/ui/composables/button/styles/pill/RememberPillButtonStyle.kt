/*
 * Picks the pill button's sizing for a given ButtonSize, building an EDSAppButtonStyle from fixed
 * dp values and theme tokens. All three sizes share the same emphasized medium label text style
 * and xxs horizontal padding, and differ only in minimum height, icon size and vertical padding.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppButtonStyle
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/**
 * The text style and padding come from composition locals read through current, so this must be
 * called during composition and follows whatever theme is provided there.
 */
@Composable
fun rememberPillButtonStyle(buttonSize: ButtonSize): EDSAppButtonStyle =
    when (buttonSize) {
        // The 20dp minimum height equals the 20dp icon size.
        ButtonSize.SMALL ->
            EDSAppButtonStyle(
                minHeight = 20.dp,
                iconSize = 20.dp,
                textStyle = localTextStyles.current.label.emphasize.medium,
                horizontalContentPadding = localDimens.current.container.padding.xxs,
                verticalContentPadding = localDimens.current.container.padding.xs
            )
        // Identical to SMALL except for the taller 26dp minimum height.
        ButtonSize.MEDIUM ->
            EDSAppButtonStyle(
                minHeight = 26.dp,
                iconSize = 20.dp,
                textStyle = localTextStyles.current.label.emphasize.medium,
                horizontalContentPadding = localDimens.current.container.padding.xxs,
                verticalContentPadding = localDimens.current.container.padding.xs,
            )
        // Raises the icon to 24dp and the vertical padding from the xs token to md.
        ButtonSize.LARGE ->
            EDSAppButtonStyle(
                minHeight = 40.dp,
                iconSize = 24.dp,
                textStyle = localTextStyles.current.label.emphasize.medium,
                horizontalContentPadding = localDimens.current.container.padding.xxs,
                verticalContentPadding = localDimens.current.container.padding.md,
            )
    }
