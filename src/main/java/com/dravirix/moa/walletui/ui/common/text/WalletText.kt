/*
 * Gives the wallet one text composable over Material Text. The String form wraps its text in an
 * AnnotatedString and forwards every argument to the AnnotatedString form, so both end in the same
 * Text call.
 */
package com.dravirix.moa.walletui.ui.common.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/** The wallet screens' text: the theme's body style and text colour unless the caller sets them. */
@Composable
fun WalletText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalAppTypography.current.bodyMedium,
    color: Color = LocalAppColorScheme.current.typo,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Defaults are read from the theme locals at the call site, so a caller with no provider above
    // still gets the defaults WalletLocals declares.
    WalletText(AnnotatedString(text), modifier, style, color, textAlign, maxLines, overflow)
}

@Composable
fun WalletText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalAppTypography.current.bodyMedium,
    color: Color = LocalAppColorScheme.current.typo,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // maxLines defaults to Int.MAX_VALUE with Clip, so text wraps freely and is cut only when the
    // caller limits the lines.
    Text(text = text, modifier = modifier, style = style, color = color, textAlign = textAlign, maxLines = maxLines, overflow = overflow)
}
