package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.PersonalizationName
import com.dravirix.moa.walletui.ui.theme.localAppSizes

/**
 * Sample unchecked ticket with a details button and personalization name; the click handler is a
 * no-op kept in remember so recomposition reuses the same lambda.
 */
private val unselectedTicketView: @Composable () -> Unit = {
    SelectableTicketView(
        seatingInfo = SeatingInfo("EA", null, "A2", "2", "Seat 12", "T1", "12", "Stand 1", "East"),
        modifier = Modifier.padding(localAppSizes.current.default),
        checked = false,
        showDetailsButton = true,
        onCheckedChanged = remember { { } },
        personalizationName = PersonalizationName("Max", "Mustermann")
    )
}

/**
 * Wraps the unchecked sample in a Surface so it renders on the theme's surface colour.
 */
private val unselectedTicketSurface: @Composable () -> Unit = {
    Surface(content = unselectedTicketView)
}

/**
 * Same sample data as the unchecked view with only checked set to true, so the two differ by
 * selection state alone.
 */
private val selectedTicketView: @Composable () -> Unit = {
    SelectableTicketView(
        modifier = Modifier.padding(localAppSizes.current.default),
        seatingInfo = SeatingInfo("EA", null, "A2", "2", "Seat 12", "T1", "12", "Stand 1", "East"),
        checked = true,
        showDetailsButton = true,
        onCheckedChanged = remember { { } },
        personalizationName = PersonalizationName("Max", "Mustermann")
    )
}

private val selectedTicketSurface: @Composable () -> Unit = {
    Surface(content = selectedTicketView)
}
