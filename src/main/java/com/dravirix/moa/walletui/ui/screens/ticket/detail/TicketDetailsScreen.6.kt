package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import com.dravirix.moa.walletui.ui.screens.ticket.detail.views.AuxDataView

@Composable
private fun LazyItemScope.ExpandableAuxiliarySection(
    visible: Boolean,
    backgroundColor: Color,
    data: TicketPrintData,
    labelColor: Color,
    valueColor: Color,
) {
    // The outer box animates its own height so the lazy item resizes smoothly during expand and
    // collapse.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
    ) {
        // Expanding from and shrinking toward the top keeps the entries anchored under the item
        // above.
        AnimatedVisibility(
            visible = visible,
            enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
            exit =
                shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor),
            ) {
                // A null list leaves the column empty, yet it still animates in and out with only
                // its background.
                data.expandableAuxiliary?.forEach { aux ->
                    Box(Modifier.background(backgroundColor)) {
                        AuxDataView(
                            data = aux,
                            modifier = Modifier.fillMaxWidth(),
                            labelColor = labelColor,
                            valueColor = valueColor,
                            backgroundColor = backgroundColor,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Gives an element the button role and a click action whose label accessibility services announce.
 */
private fun SemanticsPropertyReceiver.buttonSemantics(
    label: String,
    action: () -> Unit,
) {
    role = Role.Button
    onClick(label) {
        action()
        // Returning true reports the click as handled to accessibility services, so the action is
        // only ever reported as successful.
        true
    }
}
