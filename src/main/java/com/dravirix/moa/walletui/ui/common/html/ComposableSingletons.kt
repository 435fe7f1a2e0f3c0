/*
 * Holds four fixed composable lambdas, each calling WalletHtmlTextView at full width with a
 * hard-coded HTML sample string. Three pass LocalAppTypography.current.bodyLarge as the style
 * argument, and the fourth passes null. Because each lambda reads LocalAppTypography.current when
 * invoked, it must run inside a composition where that local resolves.
 */
package com.dravirix.moa.walletui.ui.common.html

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

object ComposableSingletons {
    /**
     * The sample mixes a strong tag, a br tag and raw \n characters, so it covers both HTML line
     * breaks and literal newlines in one string.
     */
    internal val lambda1: @Composable () -> Unit = {
        WalletHtmlTextView(
            Modifier.fillMaxWidth(),
            "This is a test HTML text with a <strong>bold text</strong>. <br> Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore \nmagna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. \nLorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et \njusto duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet.",
            LocalAppTypography.current.bodyLarge
        )
    }

    /**
     * Combines raw \n, a closing-form </br> tag and a plain <br> with long repeated text that has
     * to wrap across lines.
     */
    internal val lambda2: @Composable () -> Unit = {
        WalletHtmlTextView(
            Modifier.fillMaxWidth(),
            "BBM INT Overlay Text \n neue Zeile mit backslash n? ^neue Zeile mit </br> <br> kleiner slash b r und danach nur br Overlay Text Overlay Text Overlay Text Overlay Text Overlay Text Overlay Text Overlay Text Overlay Text \n Overlay Text Overlay Text Overlay Text Overlay Text",
            LocalAppTypography.current.bodyLarge
        )
    }

    /**
     * Holds an unordered and an ordered list of four items each, with newline and indentation
     * whitespace between the tags.
     */
    internal val lambda3: @Composable () -> Unit = {
        WalletHtmlTextView(
            Modifier.fillMaxWidth(),
            "<ul>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n</ul>\n<ol>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n</ol>",
            LocalAppTypography.current.bodyLarge
        )
    }

    /**
     * Uses exactly the same markup as lambda3 and differs only in passing null as the style, so
     * any difference in output comes from that argument alone.
     */
    internal val lambda4: @Composable () -> Unit = {
        WalletHtmlTextView(
            Modifier.fillMaxWidth(),
            "<ul>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n</ul>\n<ol>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n</ol>",
            null
        )
    }
}
