/*
 * Shows HTML-formatted text in Compose by hosting a classic TextView through AndroidView.
 * HtmlTextView turns newlines into break tags, rewrites tags with HTMLTagHandler, and parses the
 * result with HtmlCompat in compact mode. When a style with a resolvable typeface is given, the
 * tag handler also receives that typeface and the font size in pixels. The style's typeface, size
 * and line height, plus the color, line limit and alignment, are copied onto the view on each
 * update. Link taps go to onLinkClicked, or, without it, to a coroutine built from
 * HtmlTextViewHtmlTextViewClosure2x1x1x1 with the injected Coordinator.
 */
package com.dravirix.moa.android.core.ui.composables.text.html

import android.graphics.Typeface
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.dravirix.moa.android.core.connect.navigation.Coordinator
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.extensions.convertToTextViewTextAlign
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Text is always ellipsized at the end, but nothing is cut with the default maxLines of
 * Int.MAX_VALUE. The view's text size comes from style.fontSize.value, which TextView reads as sp.
 */
@Composable
fun HtmlTextView(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle? = null,
    color: Color = LocalContentColor.current,
    maxLines: Int = Int.MAX_VALUE,
    linksClickable: Boolean = true,
    onLinkClicked: ((String) -> Unit)? = null,
    textAlignment: TextAlign = TextAlign.Start,
) {
    // Jobs launched for link taps belong to this composition and are cancelled when HtmlTextView
    // leaves it.
    val coroutineScope = rememberCoroutineScope()
    // Koin is not consulted in inspection mode, so the coordinator handed to the link closure is
    // null there.
    val koin: Coordinator? = if (LocalInspectionMode.current) null else koinInject<Coordinator>()

    // Recomputed only when text changes. Newlines become break tags because HTML parsing would
    // otherwise fold them into spaces, so "a\nb" becomes "a<br />b".
    val html = remember(text) {
        HTMLTagHandler.convertTagsToHTMLTagHandlerTags(text.replace("\n", "<br />"))
    }

    val density = LocalDensity.current
    // Only an explicitly specified line height of the style is applied to the view
    val lineHeight: Int? = remember(style, density) {
        // Example: 20.sp at density 2 and font scale 1 gives 40 px.
        style?.lineHeight?.takeIf { it.isSpecified }?.let { with(density) { it.roundToPx() } }
    }

    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Resolved once per resolver and style. Missing weight, style or synthesis fall back to
    // Normal, Normal and All. A null style, or a result that is not a Typeface, leaves typeface
    // null, so the view keeps its own font.
    val typeface: Typeface? = remember(fontFamilyResolver, style) {
        style?.let { st ->
            fontFamilyResolver.resolve(
                fontFamily = st.fontFamily,
                fontWeight = st.fontWeight ?: FontWeight.Normal,
                fontStyle = st.fontStyle ?: FontStyle.Normal,
                fontSynthesis = st.fontSynthesis ?: FontSynthesis.All,
            )
        }?.value as? Typeface
    }

    // factory builds the TextView once, while update runs again whenever the values it reads
    // change, reparsing the HTML and reapplying every property. The tag handler gets a pixel font
    // size only when both typeface and style exist: 16.sp at density 2 and font scale 1 gives 32
    // px, and a non-sp size passes its raw value.
    AndroidView(
        factory = { TextView(it) },
        modifier = modifier,
        update = {
            val spanned: Spanned = HtmlCompat.fromHtml(
                html,
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                null,
                typeface?.let { tf ->
                    style?.let { st ->
                        HTMLTagHandler(
                            tf,
                            if (st.fontSize.isSp) with(density) { st.fontSize.toPx() } else st.fontSize.value,
                        )
                    }
                        ?: HTMLTagHandler()
                } ?: HTMLTagHandler(),
            )

            it.text = spanned

            if (linksClickable) {
                // A given onLinkClicked returns Unit, so the elvis branch is skipped. Only when it
                // is null is the coroutine launched with the coordinator and the tapped link.
                it.movementMethod = CustomLinkMovementMethod { link ->
                    onLinkClicked?.invoke(link)
                        ?: coroutineScope.launch(block = HtmlTextViewHtmlTextViewClosure2x1x1x1(koin, link))
                }
                it.linksClickable = true
            } else {
                it.linksClickable = false
            }

            typeface?.let { tf ->
                it.typeface = tf
            }
            style?.let { st ->
                it.textSize = st.fontSize.value
            }
            it.setTextColor(color.toArgb())

            lineHeight?.let { lh ->
                it.setLineHeight(lh)
            }

            it.maxLines = maxLines
            it.ellipsize = TextUtils.TruncateAt.END

            it.textAlignment = textAlignment.convertToTextViewTextAlign()
        }
    )
}

/**
 * Uses only defaults, so with no style no typeface is resolved and the no-argument tag handler is
 * used.
 */
@Composable
private fun Preview_HtmlTextView() {
    EDSAppTheme {
        val text = stringResource(id = R.string.help_d_layout_bottom_view_hyper_link)
        HtmlTextView(
            text = text,
        )
    }
}

@Composable
private fun Preview_HtmlTextView2() {
    EDSAppTheme {
        val text =
            stringResource(id = R.string.epaper_translations_reading)
        HtmlTextView(
            text = text,
        )
    }
}

@Composable
private fun Preview_HtmlTextView3() {
    EDSAppTheme {
        val text =
            stringResource(id = R.string.epaper_translations_change_paper)
        HtmlTextView(
            text = text,
        )
    }
}

@Composable
private fun Preview_HtmlTextView4_no_style() {
    EDSAppTheme {
        val text =
            stringResource(id = R.string.dialogs_send_succesfully)
        HtmlTextView(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp),
            text = text,
        )
    }
}

/**
 * A maxLines of 1 makes longer text end in an ellipsis.
 */
@Composable
private fun Preview_HtmlTextView_maxLines() {
    EDSAppTheme {
        val text = stringResource(id = R.string.help_d_layout_bottom_view_hyper_link)
        HtmlTextView(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp),
            text = text,
            maxLines = 1,
        )
    }
}
