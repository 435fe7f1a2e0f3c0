/*
 * Renders a dialog body as a card holding a vertically scrolling, centered column: an optional
 * icon, an optional title and an optional description, followed by a right-aligned button row.
 * Colors, shapes, spacing and text styles are read from composition locals, which the previews
 * supply by wrapping each call in EDSAppTheme. The close button always appears, and the action
 * button appears only when both its label and its handler are given. The four previews cover a
 * replaced icon, the default icon, a missing title and a forced color scheme.
 */
package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.composables.text.html.HtmlTextView
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * A null title, description or icon skips that element entirely. The icon defaults to the Info
 * icon, so callers must pass null explicitly to hide it. The iconColor default is read from
 * LocalColors when the composable runs. textAlignment applies only to the description; the title
 * keeps EDSAppText's own alignment.
 */
@Composable
fun BaseDialogView(
    title: String?,
    description: String?,
    closeButtonText: String,
    onDismissRequest: () -> Unit,
    onCancelButtonClicked: (() -> Unit)? = null,
    onActionButtonClicked: (() -> Unit)? = null,
    actionButtonText: String? = null,
    icon: ImageVector? = Icons.Default.Info,
    iconColor: Color = LocalColors.current.content.primary,
    textAlignment: TextAlign = TextAlign.Center
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(LocalDimens.current.container.padding.md),
        shape = LocalShapes.current.sm,
        colors = CardDefaults.cardColors(
            containerColor = LocalColors.current.container.background.opaque,
            contentColor = LocalColors.current.content.primary
        )
    ) {
        // The Card's modifier and this Column each apply the md padding, so content is inset by
        // twice that amount from the card's outer bounds. verticalScroll lets a long description
        // scroll instead of being clipped. mergeDescendants combines the children's semantics so
        // accessibility services can read them as one node. The lg gap separates each pair of
        // shown children, and the content is centered when the column is taller than it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalDimens.current.container.padding.md)
                .verticalScroll(rememberScrollState())
                .semantics(mergeDescendants = true) { },
            verticalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.lg, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative. Its size is fixed at 30dp
            // whatever the theme dimensions are.
            icon?.let {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp),
                    tint = iconColor
                )
            }
            title?.let {
                EDSAppText(
                    text = title,
                    style = LocalTextStyles.current.title.emphasize.medium
                )
            }
            // The description fills the width so that textAlignment has room to take effect, while
            // the unstretched title is centered by the column.
            description?.let {
                HtmlTextView(
                    modifier = Modifier.fillMaxWidth(),
                    text = description,
                    style = LocalTextStyles.current.paragraph.default.small,
                    textAlignment = textAlignment,
                )
            }

            // Arrangement.End packs the buttons against the right edge, with the close button to
            // the left of the action button.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // invoke() on a non-null handler returns Unit, which is never null, so the elvis
                // branch runs onDismissRequest only when onCancelButtonClicked is null.
                EDSAppSquareButton(
                    hierarchy = EDSAppSquareButtonHierarchy.TERTIARY,
                    text = closeButtonText,
                    // Falls back to the dismiss callback when no cancel handler is given
                    onClick = { onCancelButtonClicked?.invoke() ?: onDismissRequest() }
                )

                // Both values are required. Every preview passes actionButtonText = "CTA" but no
                // handler, so none of them shows this button. The null check smart-casts the
                // handler, which is why it can be invoked without a safe call.
                if (actionButtonText != null && onActionButtonClicked != null) {
                    EDSAppSquareButton(
                        hierarchy = EDSAppSquareButtonHierarchy.TERTIARY,
                        text = actionButtonText,
                        onClick = {
                            onActionButtonClicked.invoke()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Passing Icons.Default.Add replaces the default Info icon while keeping the default tint.
 */
@Preview
@Composable
private fun Preview_DialogIcon() {
    EDSAppTheme {
        BaseDialogView(
            title = "Title",
            description = "Description",
            closeButtonText = "Got It",
            onDismissRequest = {},
            actionButtonText = "CTA",
            icon = Icons.Default.Add
        )
    }
}

@Preview
@Composable
private fun Preview_BaseDialog() {
    EDSAppTheme {
        BaseDialogView(
            title = "Title",
            description = "Description",
            closeButtonText = "Got It",
            onDismissRequest = {},
            actionButtonText = "CTA"
        )
    }
}

/**
 * With a null title the text is skipped, and the lg gap then sits directly between the icon and
 * the description.
 */
@Preview
@Composable
private fun Preview_Dialog_NoTitle() {
    EDSAppTheme {
        BaseDialogView(
            title = null,
            description = "Description",
            closeButtonText = "Got It",
            onDismissRequest = {},
            actionButtonText = "CTA"
        )
    }
}

@Preview
@Composable
private fun Preview_Dialog_Encore() {
    // forceColorScheme = encore renders the same dialog under that color scheme instead of the
    // theme's usual choice.
    EDSAppTheme(
        forceColorScheme = encore
    ) {
        BaseDialogView(
            title = "Title",
            description = "Description",
            closeButtonText = "Got It",
            onDismissRequest = {},
            actionButtonText = "CTA"
        )
    }
}
