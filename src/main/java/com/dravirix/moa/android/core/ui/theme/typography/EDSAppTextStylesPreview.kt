/*
 * Renders a private, scrollable preview of the design system's text styles so they can be checked
 * side by side. Inside EDSTheme and a Surface, a Column stacks seven TypographyPreview samples,
 * each paired with a label and a style read from LocalTextStyles. A full-width HorizontalDivider
 * follows every sample, the last one included. Spacing comes from LocalDimens, so changing those
 * tokens changes the preview's layout.
 */
package com.dravirix.moa.android.core.ui.theme.typography

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens

/**
 * Lint reports private functions that have no call sites in code; this one has none in this file,
 * so the suppression keeps that warning off.
 */
@Suppress("UnusedPrivateMember")
@Composable
@ThemePreviews
private fun TextStylesPreview() {
    // A CompositionLocal read resolves to the nearest value provided above it, so the
    // LocalTextStyles and LocalDimens reads below get whatever EDSTheme provides for them.
    EDSTheme {
        // The Material3 Surface paints a background and sets a content color, so the text samples
        // have a themed backdrop and a matching text color.
        Surface {
            // Applying fillMaxSize before verticalScroll makes the viewport fill the preview while
            // the content inside may grow taller and be scrolled. rememberScrollState keeps the
            // scroll position across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // Samples get horizontal padding (container.padding.md) and dividers do not, so
                // each divider spans the full width while the text is inset.
                TypographyPreview(
                    name = "Title",
                    textStyle = LocalTextStyles.current.title.emphasize,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.container.padding.md),
                )
                // The vertical gap.xxxl padding puts equal space above and below the line, and
                // that space is the only separation between samples.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalDimens.current.container.gap.xxxl),
                )
                // This entry reuses the name "Title" with the default title style, so it is told
                // apart from the emphasized title above only by its position.
                TypographyPreview(
                    name = "Title",
                    textStyle = LocalTextStyles.current.title.default,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.container.padding.md),
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalDimens.current.container.gap.xxxl),
                )
                TypographyPreview(
                    name = "Paragraph",
                    textStyle = LocalTextStyles.current.paragraph.default,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.container.padding.md),
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalDimens.current.container.gap.xxxl),
                )
                TypographyPreview(
                    name = "Paragraph Highlight",
                    textStyle = LocalTextStyles.current.paragraph.emphasize,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.container.padding.md),
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalDimens.current.container.gap.xxxl),
                )
                TypographyPreview(
                    name = "Label Default",
                    textStyle = LocalTextStyles.current.label.default,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.container.padding.md),
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalDimens.current.container.gap.xxxl),
                )
                TypographyPreview(
                    name = "Label Emphasize",
                    textStyle = LocalTextStyles.current.label.emphasize,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.container.padding.md),
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalDimens.current.container.gap.xxxl),
                )
                // Display is the only group shown in just its emphasize style.
                TypographyPreview(
                    name = "Display",
                    textStyle = LocalTextStyles.current.display.emphasize,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.container.padding.md),
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalDimens.current.container.gap.xxxl),
                )
            }
        }
    }
}
