/*
 * Draws a tappable 56 dp list row with a label and optional leading and trailing slots, and below
 * it an optional divider. The label colour is chosen once from the theme's action subtle content
 * tokens, based on the enabled and selected flags. Each slot is centred in a fixed 32 dp square
 * and kept apart from the label by the smallest container gap, while the label fills the remaining
 * width. Two previews show the unselected and selected states on the secondary container
 * background.
 */
package com.dravirix.moa.android.core.ui.composables.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/**
 * Single-line list cell with optional leading and trailing slots.
 *
 * • height = 56 dp  
 * • state colours from Action/Subtle tokens  
 */

@Composable
fun EDSAppListItem(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    showDivider: Boolean = true,
    /* optional slots */
    leadingContent: @Composable() (() -> Unit)? = null,
    trailingContent: @Composable() (() -> Unit)? = null
) {
    /* ---- colour resolution ------------------------------------------- */
    val contentColor = when {
        // Disabled is checked first, so it wins over selected: enabled = false with selected =
        // true still gives the inactive colour.
        !enabled -> localColors.current.action.subtle.content.inactive.default
        selected -> localColors.current.action.subtle.content.selected.default
        else -> localColors.current.action.subtle.content.selectable.default
    }

    /* ---- layout ------------------------------------------------------- */
    Column(modifier.fillMaxWidth()) {
        // Only this row is clickable, not the divider below it; with enabled = false the clickable
        // modifier ignores taps.
        Row(
            Modifier
                .fillMaxWidth()
                .height(ListItemHeight)
                .clickable(enabled = enabled, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null slot emits neither its box nor its spacer, so the label then starts right at
            // the row's leading edge.
            leadingContent?.let {
                Box(
                    Modifier.size(ListItemLeadingTrailingSize),
                    contentAlignment = Alignment.Center
                ) {
                    it.invoke()
                }
                // The gap comes after the leading box, so it only separates the slot from the
                // label.
                Spacer(Modifier.width(localDimens.current.container.gap.xxxs))
            }
            // weight(1f) gives the label all the width the slots leave over, which pushes any
            // trailing slot to the row's end.
            EDSAppText(
                style = localTextStyles.current.label.default.large,
                text = label,
                color = contentColor,
                modifier = Modifier.weight(1f),
            )
            // The spacer comes before the trailing box, the mirror image of the leading slot's
            // order.
            trailingContent?.let {
                Spacer(Modifier.width(localDimens.current.container.gap.xxxs))
                Box(
                    Modifier.size(ListItemLeadingTrailingSize),
                    contentAlignment = Alignment.Center
                ) {
                    it.invoke()
                }
            }
        }

        // The divider is drawn outside the fixed row height, so when shown it adds its thickness
        // to the item's total height.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = localDimens.current.container.padding.xxxs
                    ),
                thickness = localDimens.current.container.border.xs,
                color = localColors.current.container.border.secondary
            )
        }
    }
}

/**
 * This is the fixed height of the clickable row, and the slots and label are centred vertically
 * within it.
 */
private val ListItemHeight: Dp =
    56.dp

/**
 * Both slots use this square whatever they hold, and their content is centred inside it.
 */
private val ListItemLeadingTrailingSize = 32.dp

/* ---------- Previews ---------------------------------------------------- */

@Preview("Unselected")
@Composable
private fun Preview_EDSAppListItem_Unselected() = EDSAppTheme {
    // The background box lets the item's colours be judged against the secondary container
    // background.
    Box(Modifier.background(localColors.current.container.background.secondary)) {
        EDSAppListItem(
            label = "Default Option",
            onClick = {},
            selected = false,
        )
    }

}


@Preview("Selected")
@Composable
private fun Preview_EDSAppListItem_Selected() = EDSAppTheme {
    Box(Modifier.background(localColors.current.container.background.secondary)) {

        // Passing selected = true here previews the selected content colour.
        EDSAppListItem(
            label = "Select Option",
            onClick = {},
            selected = true,
        )
    }

}
