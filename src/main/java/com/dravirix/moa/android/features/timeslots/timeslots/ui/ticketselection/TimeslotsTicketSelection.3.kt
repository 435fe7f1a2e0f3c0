package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing

/**
 * Reads the current value without copying it, so callers see whatever the state holds at call
 * time, including null when no dialog state is set.
 */
private fun timeslotTicketBookingOptionState(
    state: MutableState<ComboDealDialogState?>,
): ComboDealDialogState? = state.value

// Square card button showing an icon; drawn with an outline when disabled.
@Composable
private fun Stepper(
    onClick: () -> Unit,
    iconPainter: Painter,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Card(
        onClick = onClick,
        modifier = modifier.size(42.dp),
        enabled = enabled,
        shape = LocalShapes.current.three,
        colors =
            CardDefaults.cardColors(
                containerColor = LocalColors.current.background.accent.themeDefault,
                contentColor = LocalColors.current.content.accent.neutralLight,
                disabledContainerColor = LocalColors.current.background.accent.neutralNone,
                disabledContentColor = LocalColors.current.content.accent.neutralDefault,
            ),
        border =
            if (!enabled) {
                // The outline uses the disabled content color, so border and icon match while the
                // container uses the neutralNone background.
                BorderStroke(
                    LocalSpacing.current.s1,
                    LocalColors.current.content.accent.neutralDefault,
                )
            } else {
                // Enabled steppers rely on the filled accent container alone; no border is drawn.
                null
            },
    ) {
        // Padding of s12 inside the fixed 42dp card leaves the centered 20dp icon room to sit
        // without clipping.
        Box(
            modifier =
                Modifier
                    .padding(LocalSpacing.current.s12)
                    .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = iconPainter,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}
