/*
 * Renders a titled section as a column: the title in the medium emphasized title style, then a
 * divider with extra-small vertical page padding, then the caller's content. The whole column sits
 * inside a key, so Compose tracks its identity by the given string.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

@Composable
fun EDSAppPatternSection(
    key: String,
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Remembered state inside is tied to this key string rather than call position, so sections
    // with distinct keys keep their own state when their order changes.
    key(key) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EDSAppText(
                style = localTextStyles.current.title.emphasize.medium,
                text = title
            )
            // The divider builds its own Modifier, so the caller's modifier applies only to the
            // whole column.
            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = localDimens.current.page.padding.xs)
            )
            // Content runs in the Column's ColumnScope, so it stacks below the divider and can use
            // column modifiers.
            content()
        }
    }
}


@Preview
@Composable
private fun Preview_EDSAppPatternSection() {
    EDSAppTheme {
        EDSAppPatternSection(
            key = "Test",
            title = "Test",
            modifier = Modifier,
            content = {
                EDSAppText(
                    style = localTextStyles.current.title.emphasize.medium,
                    text = "Hello"
                )
            }
        )
    }
}
