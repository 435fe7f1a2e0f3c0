/*
 * Draws a full-width panel, capped in height, with an optional title row, close button and divider
 * above whatever content the caller passes in. Colors, spacing and the title style all come from
 * theme composition locals, so the sheet has to be drawn inside EDSAppTheme, as each preview does.
 * The previews cover a header alone, no header, a header with content, and the night UI mode.
 */
package com.dravirix.moa.android.core.ui.composables.bottomsheet

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import androidx.compose.ui.res.painterResource
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.icon.EDSAppIcon
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * The default contentPadding reads LocalDimens when the call is composed, so it follows the
 * current theme. maxHeight caps the box's height but sets no minimum.
 */
@Composable
fun EDSBottomSheet(
    modifier: Modifier = Modifier,
    maxHeight: Dp = 500.dp,
    headerText: String? = null,
    showCloseIcon: Boolean = true,
    onClose: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = LocalDimens.current.container.padding.lg),
    content: @Composable () -> Unit
) {
    // The background spans the whole box, so the padding applied inside it still shows the sheet's
    // color.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .background(LocalColors.current.container.background.primary),
        contentAlignment = Alignment.TopStart
    ) {
        // The two padding modifiers add up. With the defaults and a header, content gets lg on
        // every side. Without a header the top is 0, so content starts at the box's top edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding)
                .padding(
                    top = if (headerText != null) LocalDimens.current.container.padding.lg else 0.dp,
                    bottom = LocalDimens.current.container.padding.lg
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The close button belongs to the header row, so it only appears when headerText is
            // set, whatever showCloseIcon says.
            if (headerText != null) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the title all the width the icon doesn't use, which keeps
                    // the button at the row's end.
                    EDSAppText(
                        style = LocalTextStyles.current.title.emphasize.small,
                        text = headerText,
                        modifier = Modifier.weight(1f)
                    )
                    if (showCloseIcon) {
                        // If onClose is null, tapping the button does nothing.
                        IconButton(
                            onClick = { onClose?.invoke() },
                            modifier = Modifier.padding(start = LocalDimens.current.container.padding.sm)
                        ) {
                            EDSBottomSheetCloseIcon()
                        }
                    }
                }
                // The lg gaps above and below the divider set the header apart from the content.
                VerticalSpacer(LocalDimens.current.container.padding.lg)
                HorizontalDivider(modifier = Modifier.fillMaxWidth())
                VerticalSpacer(LocalDimens.current.container.padding.lg)
            }
            content()
        }
    }
}

/**
 * Shows the header with no content, so only the bottom padding sits under the divider.
 */
@Preview
@Composable
private fun EDSBottomSheetPreview_HeaderOnly() {
    EDSAppTheme {
        EDSBottomSheet(headerText = "Header", onClose = {}) {}
    }
}

@Preview
@Composable
private fun EDSBottomSheetPreview_NoHeader() {
    EDSAppTheme {
        EDSBottomSheet {
            Text("Content")
        }
    }
}

@Preview
@Composable
private fun EDSBottomSheetPreview_LongContent() {
    EDSAppTheme {
        EDSBottomSheet(headerText = "Header", onClose = {}) {
            Text("Content")
        }
    }
}

/**
 * Same as the content preview, but rendered under the night UI mode configuration.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun EDSBottomSheetPreview_Dark() {
    EDSAppTheme {
        EDSBottomSheet(headerText = "Header", onClose = {}) {
            Text("Content")
        }
    }
}

/**
 * Close icon of the bottom sheet header.
 */
@Composable
private fun EDSBottomSheetCloseIcon() {
    EDSAppIcon(painter = painterResource(id = R.drawable.ic_close))
}
