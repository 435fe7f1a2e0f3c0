package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppButtonStyle
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/**
 * Despite the remember prefix, nothing is cached: each recomposition builds a new style, reading
 * text styles and dimensions from the current composition locals, so theme changes apply at once.
 */
@Composable
internal fun rememberSquareButtonStyle(
    buttonSize: ButtonSize
): EDSAppButtonStyle = when (buttonSize) {
    // Padding stays the same xxs value across all sizes; only container, icon and label scale, so
    // the icon-to-edge gap grows with container size.
    ButtonSize.SMALL -> EDSAppButtonStyle(
        containerSize = EDSAppSizePrimitives.s36,
        iconSize = EDSAppSizePrimitives.s20,
        textStyle = localTextStyles.current.label.emphasize.medium,
        verticalPadding = localDimens.current.container.padding.xxs,
        horizontalPadding = localDimens.current.container.padding.xxs
    )

    ButtonSize.MEDIUM -> EDSAppButtonStyle(
        containerSize = EDSAppSizePrimitives.s42,
        iconSize = EDSAppSizePrimitives.s20,
        textStyle = localTextStyles.current.label.emphasize.large,
        verticalPadding = localDimens.current.container.padding.xxs,
        horizontalPadding = localDimens.current.container.padding.xxs
    )

    // LARGE alone raises the icon from s20 to s24.
    ButtonSize.LARGE -> EDSAppButtonStyle(
        containerSize = EDSAppSizePrimitives.s56,
        iconSize = EDSAppSizePrimitives.s24,
        textStyle = localTextStyles.current.label.emphasize.xLarge,
        verticalPadding = localDimens.current.container.padding.xxs,
        horizontalPadding = localDimens.current.container.padding.xxs
    )
}
