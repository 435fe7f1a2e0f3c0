/*
 * Shows an HTML string inside a Compose layout by hosting a platform TextView through AndroidView.
 * The text is prepared once per input: newlines become break tags, then
 * WalletHTMLTagHandler.convertTagsToHTMLTagHandlerTags rewrites it. HtmlCompat then parses it with
 * a WalletHTMLTagHandler on every update. The typeface and line height come from the optional
 * Compose TextStyle and are remembered against their inputs, so updates reuse them instead of
 * resolving fonts each time.
 */
package com.dravirix.moa.walletui.ui.common.html

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
import androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
import androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
import androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
import androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
import androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme

/**
 * When style is null, only the text color is applied, so the TextView keeps its default size,
 * typeface and line height.
 */
@Composable
fun WalletHtmlTextView(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle? = null,
    color: Color = LocalAppColorScheme.current.typo,
) {
    // Keyed on text alone, so the string work reruns only when the text changes. The cast means
    // the conversion must yield a String.
    val handledHtml = remember(text) {
        // new line characters are no legal HTML tags --> need to convert them
        val textWithNewlines = text.replace("\n", "<br />")

        // The conversion runs after the newline step, so it sees the break tags already in place.
        WalletHTMLTagHandler.convertTagsToHTMLTagHandlerTags(textWithNewlines)
    } as String

    // Density is read here because both the line height below and the sp-to-pixel size for the tag
    // handler depend on it.
    val density = LocalDensity.current
    val lineHeight = remember(style, density) {
        // Both a null style and an unspecified line height give null here, and let carries that
        // null through, so setLineHeight is then skipped.
        style?.lineHeight
            .takeIf { it != TextUnit.Unspecified }
            .let { unit ->
                with(density) {
                    // roundToPx scales sp by density and font scale and rounds. For example, 20.sp
                    // at density 2 and font scale 1 gives 40 pixels.
                    unit?.roundToPx()
                }
            }
    }

    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Keyed on resolver and style, so the font is resolved again only when one of them changes.
    val typeface = remember(fontFamilyResolver, style) {
        if (style == null) return@remember null

        // Missing weight, style and synthesis fall back to Normal, Normal and All. The safe cast
        // gives null when the resolved value is not a Typeface, and the handler then uses its
        // no-argument form.
        fontFamilyResolver.resolve(
            fontFamily = style.fontFamily,
            fontWeight = style.fontWeight ?: FontWeight.Normal,
            fontStyle = style.fontStyle ?: FontStyle.Normal,
            fontSynthesis = style.fontSynthesis ?: FontSynthesis.All,
        ).value as? Typeface
    }

    // The factory builds the TextView once. The update block rebuilds the handler, parses the HTML
    // and sets styling again. TextView reads fontSize.value as sp, and LinkMovementMethod makes
    // anchors clickable.
    AndroidView(
        factory = { context -> TextView(context) },
        modifier = modifier,
        update = { textView ->
            val htmlTagHandler = run {
                // Both values are required because the handler is only ever built with a typeface
                // and a size together.
                if (typeface != null && style != null) {
                    // An sp size is converted to the pixels the handler's Paint measures in; an
                    // em-based size is taken as its raw number.
                    WalletHTMLTagHandler(
                        typeface = typeface,
                        textSize = if (style.fontSize.isSp) with(density) { style.fontSize.toPx() } else style.fontSize.value,
                    )
                } else {
                    // Used whenever there is no style or the typeface did not resolve.
                    WalletHTMLTagHandler()
                }
            }


            textView.text = HtmlCompat.fromHtml(
                /* source = */ handledHtml,
                /* flags = */ FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                        FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                        FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                        FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or
                        FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                        FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE,
                /* imageGetter = */ null,
                /* tagHandler = */ htmlTagHandler,
            )

            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setLinksClickable(true)

            if (typeface != null) textView.typeface = typeface
            if (style != null) textView.textSize = style.fontSize.value

            textView.setTextColor(color.toArgb())

            if (lineHeight != null) textView.setLineHeight(lineHeight)

        }
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview_HtmlTextView() = DynamicWalletAppTheme {
    // Without a style, this shows only the default handler path.
    WalletHtmlTextView(
        text = "Hallo <b>Welt</b>, das hier ist ein <i>ziemlich langer</i> Text, der definitiv einfach mal die Grenzen austesten soll. Das mach wir mit <strong>vielen </strong>Teilen",
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview_HtmlTextView2() = DynamicWalletAppTheme {
    // bodySmall supplies a family, so the typeface branch and line height both apply.
    WalletHtmlTextView(
        style = MaterialTheme.typography.bodySmall,
        text = "Hallo <b>Welt</b>, das hier ist ein <i>ziemlich langer</i> Text, der definitiv einfach mal die Grenzen austesten soll. Das mach wir mit <strong>vielen </strong>Teilen",
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview_HtmlTextView3() = DynamicWalletAppTheme {
    // Adds br, a colored span and a strike tag, which test the tag handler's rewritten tags.
    WalletHtmlTextView(
        style = MaterialTheme.typography.bodySmall,
        text = "Hallo <b>Welt</b>, das hier <br><span style='color: red'><b>ist </b></span>ein <i>ziemlich langer</i> Text, der definitiv einfach mal die Grenzen austesten soll.<br>Das <s>mach wir mach </s>wir mit <strong>vielen </strong>Teilen",
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview_HtmlTextView4_no_style() = DynamicWalletAppTheme {
    // The same markup as above, but without a style, to compare against the styled preview.
    WalletHtmlTextView(
        text = "Hallo <b>Welt</b>, das hier <br><span style='color: red'><b>ist </b></span>ein <i>ziemlich langer</i> Text, der definitiv einfach mal die Grenzen austesten soll.<br>Das <s>mach wir mach </s>wir mit <strong>vielen </strong>Teilen",
    )
}
