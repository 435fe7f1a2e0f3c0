/*
 * Holds ready-made composable lambdas that build sample EDSBottomSheet layouts: a titled sheet, a
 * sheet without a header, a sheet with a long body, and a dark-mode sheet. Each sheet lambda
 * passes a body lambda from this same object as its content. The body property is read when the
 * sheet lambda runs, not when the object is created. Text styles and spacing come from the
 * localTextStyles and localDimens composition locals, so they follow whatever theme surrounds the
 * call site.
 */
package com.dravirix.moa.android.core.ui.composables.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

internal object ComposableSingletons {
    /**
     * Close icon whose contentDescription gives screen readers a label.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
        )
    }

    val simpleBody: @Composable () -> Unit = {
        EDSAppText(
            style = localTextStyles.current.paragraph.default.medium,
            text = "Simple body content"
        )
    }

    val sheetWithTitle: @Composable () -> Unit = @Composable {
        // Passes simpleBody as the content and sets a header title.
        EDSBottomSheet(
            headerText = "Sheet title",
            content = simpleBody,
        )
    }

    val bodyWithoutHeader: @Composable () -> Unit = {
        EDSAppText(
            style = localTextStyles.current.paragraph.default.medium,
            text = "Body without header"
        )
    }

    /**
     * With no title given, EDSBottomSheet falls back to its default for headerText, which exercises the
     * headerless layout.
     */
    val sheetWithoutHeader: @Composable () -> Unit = @Composable {
        EDSBottomSheet(
            content = bodyWithoutHeader,
        )
    }

    val longContent: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index runs from 0 to 9, so the paragraphs are numbered 0 through 9.
            repeat(10) {
                EDSAppText(
                    style = localTextStyles.current.paragraph.default.medium,
                    text = "Paragraph $it – Lorem ipsum dolor sit amet."
                )
                // A medium container spacer follows every paragraph, including the last one.
                VerticalSpacer(localDimens.current.container.padding.md)
            }
        }
    }
    val longContentSheet: @Composable () -> Unit = @Composable {
        EDSBottomSheet(
            headerText = "Long content",
            content = longContent,
        )
    }

    val darkThemeBody: @Composable () -> Unit = {
        EDSAppText(
            style = localTextStyles.current.paragraph.default.medium,
            text = "Dark theme body"
        )
    }
    val darkModeSheet: @Composable () -> Unit = @Composable {
        // Built the same way as sheetWithTitle; only the header text and the body text differ.
        EDSBottomSheet(
            headerText = "Dark mode",
            content = darkThemeBody,
        )
    }
}
