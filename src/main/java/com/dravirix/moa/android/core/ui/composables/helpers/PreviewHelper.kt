/*
 * Turns Compose's LoremIpsum provider into one placeholder string of the requested word count for
 * previews.
 */
package com.dravirix.moa.android.core.ui.composables.helpers

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

object PreviewHelper {
   fun generateLoremIpsum(words: Int): String{
       return LoremIpsum(words).values.joinToString("")
   }
}
