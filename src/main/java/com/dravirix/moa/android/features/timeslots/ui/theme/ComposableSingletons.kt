package com.dravirix.moa.android.features.timeslots.ui.theme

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

/**
 * Holds the composable lambdas as single shared values, so the same instances are reused on every
 * composition instead of being rebuilt.
 */
internal object `ComposableSingletons$AppTypographyKt` {
    // Scrollable list of every typography style, each followed by a divider.
    internal val lambda1427800765: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // Each entry passes both the base style and the matching config from
            // LocalTypographies, so the preview shows how the config changes that base. The name,
            // base style and config must refer to the same style, or the preview will mislabel it.
            TypographyPreview(
                name = "Paragraph",
                baseTextStyle = paragraphBaseTextStyle,
                typographyConfig = LocalTypographies.current.paragraph,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.s16),
            )
            // The vertical padding of s48 applies above and below each divider, which sets the gap
            // between two styles to twice s48.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalSpacing.current.s48),
            )
            // Each preview is padded horizontally by s16 but the dividers are not, so the dividers
            // run the full width.
            TypographyPreview(
                name = "Paragraph Highlight",
                baseTextStyle = paragraphHighlightBaseTextStyle,
                typographyConfig = LocalTypographies.current.paragraphHighlight,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.s16),
            )
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalSpacing.current.s48),
            )
            TypographyPreview(
                name = "Label",
                baseTextStyle = labelBaseTextStyle,
                typographyConfig = LocalTypographies.current.label,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.s16),
            )
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalSpacing.current.s48),
            )
            TypographyPreview(
                name = "Label Condensed",
                baseTextStyle = labelCondensedBaseTextStyle,
                typographyConfig = LocalTypographies.current.labelCondensed,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.s16),
            )
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalSpacing.current.s48),
            )
            TypographyPreview(
                name = "Display",
                baseTextStyle = displayBaseTextStyle,
                typographyConfig = LocalTypographies.current.display,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.s16),
            )
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalSpacing.current.s48),
            )
            TypographyPreview(
                name = "Heading",
                baseTextStyle = headingBaseTextStyle,
                typographyConfig = LocalTypographies.current.heading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.s16),
            )
            // A divider also follows the last style, so the list ends with spacing and a rule
            // rather than ending right after the text.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalSpacing.current.s48),
            )
        }
    }

    /**
     * Wraps the style list in a Surface so the text is drawn on the theme's surface background and
     * content color, not on a bare canvas.
     */
    internal val lambda2073884034: @Composable () -> Unit = {
        Surface(
            content = lambda1427800765,
        )
    }
}
