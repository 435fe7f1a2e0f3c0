/*
 * Holds five fixed composable lambdas, each rendering HtmlTextView full width with a hard-coded
 * markup string and the current LocalContentColor. They share no state; style and color are read
 * when each lambda runs, so they come from whatever composition invokes it.
 */
package com.dravirix.moa.android.core.ui.composables.text.html

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * Each lambda is a val of an object, so it is created once and reused rather than rebuilt on every
 * call.
 */
internal object ComposableSingletonsHtmlTextView {
  /**
   * Mixes inline strong and br tags with literal newlines and runs of leading spaces inside the
   * same string.
   */
  internal val `lambda$-1188315487`: @Composable () -> Unit = {
    HtmlTextView(
      Modifier.fillMaxWidth(),
      "                    This is a test HTML text with a <strong>bold text</strong>. <br> Lorem ipsum dolor sit amet, \n                    consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, \n                    sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. \n                    Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. \n                    At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet.",
      LocalTextStyles.current.paragraph.default.medium,
      LocalContentColor.current,
    )
  }

  /**
   * The escaped backslash followed by n stays as two literal characters, not a line break; both a
   * </br> and a <br> tag follow.
   */
  internal val `lambda$444047767`: @Composable () -> Unit = {
    HtmlTextView(
      Modifier.fillMaxWidth(),
      "                BBM INT Overlay Text \\n neue Zeile mit backslash n? ^neue Zeile mit </br> <br> kleiner slash b r und danach nur br Overlay Text Overlay Text Overlay Text Overlay \n                Text Overlay Text Overlay Text Overlay Text Overlay Text Overlay Text Overlay Text Overlay Text Overlay Text",
      LocalTextStyles.current.paragraph.default.medium,
      LocalContentColor.current,
    )
  }

  /**
   * An unordered and an ordered list of four items each, in plain ul, ol and li tags.
   */
  internal val `lambda$1612244022`: @Composable () -> Unit = {
    HtmlTextView(
      Modifier.fillMaxWidth(),
      "<ul>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n</ul>\n<ol>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n</ol>",
      LocalTextStyles.current.paragraph.default.medium,
      LocalContentColor.current,
    )
  }

  /**
   * Same list markup as the previous lambda, but HtmlTextView gets a null text style instead of
   * one from LocalTextStyles.
   */
  internal val `lambda$973218051`: @Composable () -> Unit = {
    HtmlTextView(
      Modifier.fillMaxWidth(),
      "<ul>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n</ul>\n<ol>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n</ol>",
      null,
      LocalContentColor.current,
    )
  }

  /**
   * One long run of characters with no spaces, plus a trailing argument of 2 that no other lambda
   * passes.
   */
  internal val `lambda$-125825681`: @Composable () -> Unit = {
    HtmlTextView(
      Modifier.fillMaxWidth(),
      "TestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestText",
      LocalTextStyles.current.paragraph.default.medium,
      LocalContentColor.current,
      2,
    )
  }
}
