package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.timeslots.ui.checkout.TimeslotsCheckoutState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesState
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

private fun timeslotsContentLambda2(state: MutableIntState): Int = state.intValue

/**
 * Reads the Dp as its plain Float in dp units, dropping the Dp wrapper so it can be used in Float
 * arithmetic.
 */
private fun timeslotsContentLambda5(state: MutableState<Dp>): Float = state.value.value

/**
 * Converts a raw Float back to Dp, so callers pass the same dp units that timeslotsContentLambda5
 * returns.
 */
private fun timeslotsContentLambda6(state: MutableState<Dp>, value: Float) {
    state.value = value.dp
}

private fun timeslotsContentLambda8(state: MutableIntState): Int = state.intValue

@Composable
private fun TimeslotsSnackbar(
    snackbarHostState: SnackbarHostState,
    toolbarOffsetDp: Float,
    toolbarHeightDp: MutableState<Dp>,
) {
    // Bottom padding is the remaining height, never negative.
    val offsetDp = (toolbarHeightDp.value - toolbarOffsetDp.dp).coerceAtLeast(0.dp)
    // With a toolbar height of 56dp and an offset of 20dp, the host sits 36dp above the bottom; an
    // offset of 60dp or more gives 0dp.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.padding(bottom = offsetDp),
    )
}

@Composable
private fun TimeslotsEventName(
    data: TimeslotsEventSeriesState.Data,
    eventNameAlpha: State<Float>,
) {
    // Limited to one line so a long event name cannot grow the toolbar; the alpha is read from
    // State so it can fade.
    DravirixText(
        text = data.eventName,
        style = LocalTypographies.current.heading.xSmall,
        maxLines = 1,
        color = LocalColors.current.custom.tokens.toolbarContent,
        modifier = Modifier
            .alpha(eventNameAlpha.value),
    )
}

@Composable
private fun RowScope.TimeslotsTopBarActions(
    onBasketIconClick: () -> Unit,
    state: TimeslotsCheckoutState,
) {
    Row {
        IconButton(
            onClick = onBasketIconClick,
            modifier = Modifier.size(48.dp),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Icon(
                    painter = painterResource(R.drawable.ic_shopping_cart),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                )
                // Shows the badge only for a positive count; zero or a negative count hides it
                // rather than showing "0".
                state.basketCount.takeIf { it > 0 }?.let { count ->
                    Badge(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(
                                x = (-4).dp,
                                y = 8.dp,
                            ),
                        containerColor = LocalColors.current.content.accent.themeDefault,
                        contentColor = LocalColors.current.content.accent.themeDefaultLight,
                    ) {
                        DravirixText(
                            text = count.toString(),
                            style = LocalTypographies.current.label.xSmall,
                        )
                    }
                }
            }
        }
    }
}
