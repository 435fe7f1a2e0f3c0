/*
 * Wraps Material3 Text with design-system defaults of ellipsis overflow and unlimited lines, and
 * passes each argument straight through. Two previews follow. Both wrap the text in the app theme
 * so that typography, spacing and colours resolve from composition locals. One preview shows a
 * normal layout and the other sets a narrow fixed width.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.text

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/**
 * Dravirix Text
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
@Composable
fun DravirixText(
    style: TextStyle,
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = LocalContentColor.current,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    // Suppresses deprecation warnings raised at this call.
    @Suppress("DEPRECATION")
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        style = style,
        overflow = overflow
    )
}

/**
 * Previews Section
 * */
@Composable
@Preview
private fun Preview_DravirixText() {
    // The theme wrapper is required because typography, spaces and colors are read from
    // DravirixAppDesignTheme.
    DravirixAppDesignTheme {
        // The style, padding and colour are all read from the theme's composition locals, so they
        // only resolve inside the theme wrapper.
        DravirixText(
            style = LocalTypographies.current.paragraph.medium,
            text = "Text",
            modifier = Modifier.padding(LocalSpacing.current.s16),
            color = LocalColors.current.content.page.mainDefault
        )
    }
}

@Composable
@Preview
private fun Preview_DravirixText_Overflow() {
    DravirixAppDesignTheme {
        // Width is applied before padding, so the padding is taken out of the 50 dp and leaves
        // even less room for the text. Because maxLines stays at its unlimited default, the narrow
        // width can spread the text over several lines. The overflow value passed here is the same
        // as the default.
        DravirixText(
            style = LocalTypographies.current.paragraph.medium,
            text = "Text is text",
            modifier = Modifier
                .width(50.dp)
                .padding(LocalSpacing.current.s16),
            overflow = TextOverflow.Ellipsis,
            color = LocalColors.current.content.page.mainDefault
        )
    }
}
