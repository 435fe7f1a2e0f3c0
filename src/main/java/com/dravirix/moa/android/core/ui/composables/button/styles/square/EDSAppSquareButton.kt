/*
 * Routes one square-button call to one of three hierarchy-specific square button composables,
 * chosen by the enum value. Every shared parameter is forwarded unchanged to the chosen variant,
 * so size, loading and enabled state behave the same across hierarchies.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

/**
 * Universal Square Button that can render any hierarchy.
 * The secondary colors are only applied to the secondary hierarchy.
 */
@Composable
fun EDSAppSquareButton(
    hierarchy: EDSAppSquareButtonHierarchy,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    secondaryColors: EDSAppSecondaryButtonColors = EDSAppSecondaryButton.defaultColors(),
) {
    // The when covers each enum constant with no else branch, so adding a hierarchy value needs a
    // matching branch here.
    when (hierarchy) {
        // The primary variant receives no colors argument, so any secondaryColors passed with
        // PRIMARY is ignored.
        EDSAppSquareButtonHierarchy.PRIMARY -> EDSAppSquarePrimaryButton(
            text = text,
            onClick = onClick,
            modifier = modifier,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            enabled = enabled,
            isLoading = isLoading,
            size = size
        )

        // Only this branch forwards secondaryColors, mapped onto the variant's colors parameter.
        EDSAppSquareButtonHierarchy.SECONDARY -> EDSAppSquareSecondaryButton(
            text = text,
            onClick = onClick,
            modifier = modifier,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            enabled = enabled,
            isLoading = isLoading,
            size = size,
            colors = secondaryColors
        )

        // Like PRIMARY, the tertiary variant takes no colors, so secondaryColors is dropped here
        // too.
        EDSAppSquareButtonHierarchy.TERTIARY -> EDSAppSquareTertiaryButton(
            text = text,
            onClick = onClick,
            modifier = modifier,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            enabled = enabled,
            isLoading = isLoading,
            size = size
        )
    }
}
