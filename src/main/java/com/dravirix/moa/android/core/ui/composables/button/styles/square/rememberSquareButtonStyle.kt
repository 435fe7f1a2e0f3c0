/*
 * Maps a ButtonSize to the EDSAppButtonStyle for the square button, building a new style on each
 * call from fixed size primitives and the theme's current text styles and dimensions. Every size
 * uses xxs container padding on both axes, so only height, icon size and label style vary.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppButtonStyle
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/**
 * Must be called during composition because it reads the localTextStyles and localDimens
 * composition locals through current.
 */
@Composable
internal fun rememberSquareButtonStyle(
    buttonSize: ButtonSize
): EDSAppButtonStyle = when (buttonSize) {
    // SMALL and MEDIUM share the s20 icon and differ only in minimum height and label size.
    ButtonSize.SMALL -> EDSAppButtonStyle(
        minHeight = EDSAppSizePrimitives.s36,
        iconSize = EDSAppSizePrimitives.s20,
        textStyle = localTextStyles.current.label.emphasize.medium,
        verticalContentPadding = localDimens.current.container.padding.xxs,
        horizontalContentPadding = localDimens.current.container.padding.xxs
    )

    ButtonSize.MEDIUM -> EDSAppButtonStyle(
        minHeight = EDSAppSizePrimitives.s42,
        iconSize = EDSAppSizePrimitives.s20,
        textStyle = localTextStyles.current.label.emphasize.large,
        verticalContentPadding = localDimens.current.container.padding.xxs,
        horizontalContentPadding = localDimens.current.container.padding.xxs
    )

    // LARGE is the only size that enlarges the icon, to s24.
    ButtonSize.LARGE -> EDSAppButtonStyle(
        minHeight = EDSAppSizePrimitives.s56,
        iconSize = EDSAppSizePrimitives.s24,
        textStyle = localTextStyles.current.label.emphasize.xLarge,
        verticalContentPadding = localDimens.current.container.padding.xxs,
        horizontalContentPadding = localDimens.current.container.padding.xxs
    )
}
