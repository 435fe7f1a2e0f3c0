/*
 * Shows a translatable error message as centered text inside a bordered box, with the border
 * width, shape, colors, padding and typography all read from the theme's composition locals. The
 * preview renders it inside the app's light theme.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.error

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

@Deprecated("Replace With DRAVIRIX.Arc implementation")
@Composable
fun ErrorBoxView(
    errorMessage: Translatable, modifier: Modifier = Modifier
) {
    // The border is chained after the caller's modifier, so any size or padding the caller passes
    // is applied outside the border.
    Box(
        modifier = modifier.border(
            width = LocalSpacing.current.s1,
            color = LocalColors.current.content.container.danger,
            shape = LocalShapes.current.one
        ), contentAlignment = Alignment.Center
    ) {
        // Padding sits on the text, not the box, so the message stays s16 inside the border, and
        // it uses the same danger color as the border.
        DravirixText(
            style = LocalTypographies.current.paragraphHighlight.small,
            text = rememberLocalizedTextRes(errorMessage),
            modifier = Modifier.padding(LocalSpacing.current.s16),
            color = LocalColors.current.content.container.danger
        )
    }
}

/**
 * Previews
 */
@Preview(showBackground = true)
@Composable
private fun Preview_ErrorBox() {
    DravirixAppDesignTheme(darkTheme = false) {
        // The message is passed as a resource key that rememberLocalizedTextRes resolves to the
        // displayed text.
        ErrorBoxView(
            errorMessage = Translatable.TextResResource("GENERAL_ERROR_MESSAGE_TEXT")
        )
    }
}
