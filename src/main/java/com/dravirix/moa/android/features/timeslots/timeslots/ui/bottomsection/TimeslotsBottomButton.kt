/*
 * Draws the bottom panel of the timeslots flow: a divider, a primary action button and a row of
 * three progress indicators, each showing a check or an outstanding icon with a label.
 * TimeslotsBottomButton lays out the panel and hands each TimeslotsProcessIndicator to the private
 * ProcessIndicator. ProcessIndicator picks the icon and the label text from isFullFilled and the
 * system dark-mode setting. Three previews render the enabled, disabled and loading states. The
 * loading preview uses a tablet-sized canvas, which shows the width cap at work.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.ui.composables.button.DravirixPrimaryButton
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

// Upper bound for the width of the button and indicators on wide screens
private val CONTENT_MAX_WIDTH = 600.dp

/**
 * Bottom panel holding the primary action and three step indicators; enabled and isLoading are
 * passed straight to the button, so click handling in those states is left to
 * DravirixPrimaryButton.
 */
@Composable
fun TimeslotsBottomButton(dateSelectedIndicator: TimeslotsProcessIndicator, timeSelectedIndicator: TimeslotsProcessIndicator, ticketSelectedIndicator: TimeslotsProcessIndicator, buttonText: String, enabled: Boolean, onClick: () -> Unit, isLoading: Boolean, modifier: Modifier = Modifier) {
    // The Surface wraps the padded column, so its page background also fills the area behind the
    // navigation bar, while the content itself stays above that inset.
    Surface(modifier = modifier, color = LocalColors.current.background.page.main) {
        Column(modifier = Modifier.navigationBarsPadding(), horizontalAlignment = Alignment.CenterHorizontally) {
            // The divider sits in the outer column, outside the width cap, so it spans the whole
            // panel even on wide screens.
            HorizontalDivider(color = LocalColors.current.border.accent.neutralDefault)
            Spacer(Modifier.height(LocalSpacing.current.s8))
            // On the 1280dp tablet preview this inner column is capped at 600dp, and the outer
            // column's CenterHorizontally centres it. The button then fills 600dp minus the s8
            // padding on each side.
            Column(modifier = Modifier.widthIn(max = CONTENT_MAX_WIDTH), horizontalAlignment = Alignment.CenterHorizontally) {
                // The cart icon is only passed when enabled is true, so a disabled button shows no
                // trailing icon. A loading button that is still enabled keeps the icon, as in the
                // loading preview.
                DravirixPrimaryButton(
                    text = buttonText,
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.s8),
                    trailingIcon = if (enabled) painterResource(R.drawable.ic_shopping_cart) else null,
                    enabled = enabled,
                    isLoading = isLoading,
                )
                Spacer(Modifier.height(LocalSpacing.current.s8))
                // SpaceAround gives the three indicators equal space on both sides within the
                // capped width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.s8),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The indicators are drawn in a fixed order of date, time and tickets,
                    // whatever their fulfilment state.
                    ProcessIndicator(dateSelectedIndicator)
                    ProcessIndicator(timeSelectedIndicator)
                    ProcessIndicator(ticketSelectedIndicator)
                }
                // Leaves an s12 gap below the indicators, above the navigation-bar inset.
                Spacer(Modifier.size(LocalSpacing.current.s12))
            }
        }
    }
}

/**
 * Shows one step of the process as an icon followed by a small label. Both the icon and the label
 * switch together on isFullFilled.
 */
@Composable
private fun ProcessIndicator(indicator: TimeslotsProcessIndicator, modifier: Modifier = Modifier) {
    // The outstanding icon follows the device's dark-mode setting, not any value read from
    // LocalColors. The check icon is the same in both modes.
    val isDarkTheme = isSystemInDarkTheme()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the outstanding state has light and dark drawables, so the choice is made here
        // before the fulfilment check.
        val outstandingIcon = when (isDarkTheme) {
            true -> R.drawable.ic_timeslots_progress_outstanding_dark
            false -> R.drawable.ic_timeslots_progress_outstanding_light
        }
        // Drawn untinted so the drawable keeps its own colours
        Icon(painter = painterResource(if (indicator.isFullFilled) R.drawable.ic_timeslots_progress_check else outstandingIcon), tint = null, contentDescription = null)
        Spacer(Modifier.size(LocalSpacing.current.s4))
        // The label lambda is chosen by isFullFilled. For example, the preview's date indicator
        // (true) shows "date selected" beside the check, and the ticket indicator (false) shows
        // "tickets" beside the outstanding icon.
        DravirixText(
            text = rememberLocalizedTextRes(if (indicator.isFullFilled) indicator.labelFullFilled else indicator.labelDefault),
            style = LocalTypographies.current.label.small,
            color = LocalColors.current.content.page.alternateModerate,
        )
    }
}

/**
 * Enabled state with two of the three steps fulfilled, so the cart icon and two checks are shown.
 */
@Preview
@Composable
private fun Preview_TimeslotsBottomButton_Enabled() = DravirixAppDesignTheme {
    TimeslotsBottomButton(
        dateSelectedIndicator = TimeslotsProcessIndicator(isFullFilled = true, labelDefault = { "date".asTranslatable() }, labelFullFilled = { "date selected".asTranslatable() }),
        timeSelectedIndicator = TimeslotsProcessIndicator(isFullFilled = true, labelDefault = { "times".asTranslatable() }, labelFullFilled = { "time selected".asTranslatable() }),
        ticketSelectedIndicator = TimeslotsProcessIndicator(isFullFilled = false, labelDefault = { "tickets".asTranslatable() }, labelFullFilled = { "tickets selected".asTranslatable() }),
        buttonText = "Enabled",
        isLoading = false,
        enabled = true,
        onClick = {},
    )
}

/**
 * Same indicators as the enabled preview, but with enabled false, so the button has no trailing
 * icon.
 */
@Preview
@Composable
private fun Preview_TimeslotsBottomButton_Disabled() = DravirixAppDesignTheme {
    TimeslotsBottomButton(
        dateSelectedIndicator = TimeslotsProcessIndicator(isFullFilled = true, labelDefault = { "date".asTranslatable() }, labelFullFilled = { "date selected".asTranslatable() }),
        timeSelectedIndicator = TimeslotsProcessIndicator(isFullFilled = true, labelDefault = { "times".asTranslatable() }, labelFullFilled = { "time selected".asTranslatable() }),
        ticketSelectedIndicator = TimeslotsProcessIndicator(isFullFilled = false, labelDefault = { "tickets".asTranslatable() }, labelFullFilled = { "tickets selected".asTranslatable() }),
        buttonText = "Disabled",
        isLoading = false,
        enabled = false,
        onClick = {},
    )
}

/**
 * Tablet size at 1280 by 840dp, where the 600dp cap leaves wide margins on both sides of the
 * button and indicators.
 */
@Preview(name = "TimeslotsBottomButton – Loading", showBackground = true, device = Devices.TABLET, widthDp = 1280, heightDp = 840)
@Composable
private fun Preview_TimeslotsBottomButton_Loading() = DravirixAppDesignTheme {
    // isLoading and enabled are both true here, so the loading behaviour and the cart icon are
    // left to DravirixPrimaryButton to reconcile.
    TimeslotsBottomButton(
        dateSelectedIndicator = TimeslotsProcessIndicator(
            isFullFilled = true,
            labelDefault = { "date".asTranslatable() },
            labelFullFilled = { "date selected".asTranslatable() },
        ),
        timeSelectedIndicator = TimeslotsProcessIndicator(
            isFullFilled = true,
            labelDefault = { "times".asTranslatable() },
            labelFullFilled = { "time selected".asTranslatable() },
        ),
        ticketSelectedIndicator = TimeslotsProcessIndicator(
            isFullFilled = false,
            labelDefault = { "tickets".asTranslatable() },
            labelFullFilled = { "tickets selected".asTranslatable() },
        ),
        buttonText = "Loading",
        isLoading = true,
        enabled = true,
        onClick = {},
    )
}
