/*
 * Renders a scrollable catalogue of the app's text styles, with each style shown as its token name
 * above a sample string drawn in that style. The view reads the current styles from
 * localTextStyles and uses typographyTokens to turn each family and emphasis pair into eight named
 * tokens. It caches the resulting list and draws every token inside one pattern section, with a
 * medium gap between entries.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.typography

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.EDSAppTypography
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

@Composable
internal fun EDSAppPatternLibraryTypographyView(modifier: Modifier = Modifier) {
    val textStyles = localTextStyles.current

    // Keyed on textStyles, so the list of 80 tokens (10 groups of 8 sizes) is rebuilt only when a
    // different styles instance is supplied, not on every recomposition.
    val tokens = remember(textStyles) {
        // The order of these calls is the display order: display, title, paragraph, label, then
        // subtitle, with default before emphasize in each family.
        buildList {
            addAll(typographyTokens("display.default", textStyles.display.default))
            addAll(typographyTokens("display.emphasize", textStyles.display.emphasize))

            addAll(typographyTokens("title.default", textStyles.title.default))
            addAll(typographyTokens("title.emphasize", textStyles.title.emphasize))

            addAll(typographyTokens("paragraph.default", textStyles.paragraph.default))
            addAll(typographyTokens("paragraph.emphasize", textStyles.paragraph.emphasize))

            addAll(typographyTokens("label.default", textStyles.label.default))
            addAll(typographyTokens("label.emphasize", textStyles.label.emphasize))

            addAll(typographyTokens("subtitle.default", textStyles.subtitle.default))
            addAll(typographyTokens("subtitle.emphasize", textStyles.subtitle.emphasize))
        }
    }

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EDSAppPatternSection(
            key = "TypographySection",
            title = "Typography",
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Every name is drawn in the fixed label.emphasize.medium style, so the names look
            // uniform while each sample below uses the token's own style.
            tokens.forEachIndexed { index, token ->
                EDSAppText(
                    text = token.name,
                    style = textStyles.label.emphasize.medium,
                )
                EDSAppText(
                    text = "The quick brown fox 0123456789",
                    style = token.style,
                )
                // The spacer goes only between entries, so the last token has no trailing gap; 80
                // tokens get 79 spacers.
                if (index != tokens.lastIndex) {
                    VerticalSpacer(spacing = localDimens.current.container.gap.md)
                }
            }
        }
    }
}

/**
 * Expands one typography group into eight tokens from largest to smallest, for example prefix
 * "title.default" yields "title.default.small" paired with typography.small.
 */
private fun typographyTokens(
    prefix: String,
    typography: EDSAppTypography,
): List<TypographyToken> = listOf(
    TypographyToken(name = "$prefix.xxLarge", style = typography.xxLarge),
    TypographyToken(name = "$prefix.xLarge", style = typography.xLarge),
    TypographyToken(name = "$prefix.large", style = typography.large),
    TypographyToken(name = "$prefix.medium", style = typography.medium),
    TypographyToken(name = "$prefix.small", style = typography.small),
    TypographyToken(name = "$prefix.xSmall", style = typography.xSmall),
    TypographyToken(name = "$prefix.xxSmall", style = typography.xxSmall),
    TypographyToken(name = "$prefix.xxxSmall", style = typography.xxxSmall),
)

private data class TypographyToken(val name: String, val style: TextStyle)

/**
 * Wraps the view in EDSAppTheme so the preview renders under the app theme.
 */
@Preview
@Composable
private fun Preview_EDSAppPatternLibraryTypographyView() {
    EDSAppTheme {
        EDSAppPatternLibraryTypographyView()
    }
}
