/*
 * Shows a string through Material3 Text, cutting overflow with an ellipsis by default. When asked,
 * it uppercases the text with the locale returned by defaultLocale and marks the node as a heading
 * for accessibility services. The uppercased string is cached per text and locale, so
 * recomposition reuses it. The private previews render the component inside EDSAppTheme.
 */
package com.dravirix.moa.android.core.ui.composables.text

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.l10n.defaultLocale
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * Thin wrapper over Material3 Text that ellipsizes overflow by default and can render the text
 * uppercased; a heading is marked as one for accessibility services.
 */
@Composable
fun EDSAppText(
    style: TextStyle,
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = LocalContentColor.current,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    uppercase: Boolean = false,
    isHeading: Boolean = false,
) {
    val displayText =
        if (uppercase) {
            val locale = defaultLocale()
            // Keying on both text and locale redoes the conversion when either changes, because
            // locale-dependent rules can differ; "Make me uppercase" becomes "MAKE ME UPPERCASE".
            remember(text, locale) { text.uppercase(locale) }
        } else {
            // Without uppercasing, the caller's string is passed through unchanged and nothing is
            // cached.
            text
        }
    Text(
        text = displayText,
        modifier = if (isHeading) modifier.semantics { heading() } else modifier,
        color = color,
        style = style,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview_DravirixText() {
    // The style and color arguments are read from LocalTextStyles and LocalColors inside the
    // EDSAppTheme content.
    EDSAppTheme {
        EDSAppText(
            text = "Preview Text",
            style = LocalTextStyles.current.title.default.medium,
            color = LocalColors.current.content.primary,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_DravirixText_Uppercase() {
    EDSAppTheme {
        EDSAppText(
            text = "Make me uppercase",
            style = LocalTextStyles.current.title.default.medium,
            uppercase = true,
            color = LocalColors.current.content.primary,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_DravirixText_Overflow() {
    EDSAppTheme {
        EDSAppText(
            text = "Overflow text",
            style = LocalTextStyles.current.title.default.medium,
            uppercase = true,
            color = LocalColors.current.content.primary,
        )
    }
}
