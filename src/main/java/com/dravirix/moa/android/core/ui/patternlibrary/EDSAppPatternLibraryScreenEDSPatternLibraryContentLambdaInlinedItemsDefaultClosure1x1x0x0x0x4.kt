/*
 * Renders one row of a lazy list of color scheme options as a pill button. Each call looks up the
 * option at the given index and compares its scheme with the active one. The active option gets a
 * primary button, and every other option gets a tertiary button that reports its scheme through
 * the selection callback.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillPrimaryButton
import com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillTertiaryButton
import com.dravirix.moa.android.core.ui.theme.tokens.color.EDSAppColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens

internal class EDSAppPatternLibraryScreenEDSPatternLibraryContentLambdaInlinedItemsDefaultClosure1x1x0x0x0x4(
    private val items: List<PatternLibraryColorSchemeOption>,
    private val activeColorScheme: EDSAppColorScheme,
    private val onColorSchemeSelected: (EDSAppColorScheme) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val option = items[index]
        // This equality alone picks the button style, so each row draws exactly one of the two
        // buttons.
        val isActive = activeColorScheme == option.scheme
        // Both styles share this trailing gap from the current dimension tokens, which spaces
        // neighbouring pills.
        val modifier = Modifier.padding(end = localDimens.current.container.gap.sm)

        if (isActive) {
            // The active option's click does nothing, so tapping the scheme already selected fires
            // no callback.
            EDSAppPillPrimaryButton(
                text = option.label,
                modifier = modifier,
                isFullArea = true,
                onClick = {},
            )
        } else {
            // The active scheme is fixed for this instance, so the highlight only moves if the
            // caller supplies a new one.
            EDSAppPillTertiaryButton(
                text = option.label,
                modifier = modifier,
                isFullArea = true,
                onClick = { onColorSchemeSelected(option.scheme) },
            )
        }
    }
}
