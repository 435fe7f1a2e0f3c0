/*
 * Renders a tappable ticket card whose selection state is owned by the caller. The caller passes
 * isChecked and receives onTicketClicked, so it must flip its own state to change the card. The
 * left column shows a checkbox, or a blank of the same size, that animates in and out with
 * showSelectionBox. A dotted divider separates it from a right column with seat details, an
 * optional holder name and optional extra text. When disabled, the text color animates to the
 * outline color and the accessibility click and toggle state are not exposed.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.PersonalizationName
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.DottedLineDivider
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.AdditionalInfoView
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatView
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.dravirix.DravirixWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.p24.P24WalletAppTheme
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer

/**
 * Sample card with the selection box visible but unchecked. The remembered empty lambda keeps the
 * same callback instance across recompositions.
 */
private val unselectedTicketView: @Composable () -> Unit = {
    SelectableTicketView(
        seatViewParams = SeatingInfo("EA", null, "A2", "2", "Seat 12", "T1", "12", "Stand 1", "East"),
        modifier = Modifier.padding(LocalAppSizes.current.default),
        isEnabled = true,
        isChecked = false,
        showSelectionBox = true,
        onTicketClicked = remember { { } },
        personalization = PersonalizationName("Max", "Mustermann")
    )
}

/**
 * Draws the unselected sample on a Surface so it gets the theme's surface background and content
 * color.
 */
private val unselectedTicketSurface: @Composable () -> Unit = {
    Surface(content = unselectedTicketView)
}

/**
 * Same sample data as the unselected card, but with isChecked true, so the filled checkbox icon
 * and the On toggle state appear.
 */
private val selectedTicketView: @Composable () -> Unit = {
    SelectableTicketView(
        modifier = Modifier.padding(LocalAppSizes.current.default),
        seatViewParams = SeatingInfo("EA", null, "A2", "2", "Seat 12", "T1", "12", "Stand 1", "East"),
        isEnabled = true,
        isChecked = true,
        showSelectionBox = true,
        onTicketClicked = remember { { } },
        personalization = PersonalizationName("Max", "Mustermann")
    )
}

private val selectedTicketSurface: @Composable () -> Unit = {
    Surface(content = selectedTicketView)
}

/**
 * Ticket card with multi-select feature
 */
@Composable
fun SelectableTicketView(
    seatViewParams: SeatingInfo,
    isEnabled: Boolean,
    onTicketClicked: () -> Unit,
    modifier: Modifier = Modifier,
    showSelectionBox: Boolean = false,
    isChecked: Boolean = false,
    cardShape: RoundedCornerShape = LocalAppShapes.current.large,
    personalization: PersonalizationName? = null,
    additionalInformation: String? = null,
) {
    // The spoken action label describes what a tap will do next: it says unselect when the ticket
    // is already checked and select otherwise.
    val a11yClickContentDesc = rememberLocalizedTextRes(
        if (isChecked) WalletTextRes.a11y_click_unselect else WalletTextRes.a11y_click_select,
    )
    // The Card's own onClick and enabled flag handle touch input. The semantics block adds a
    // labelled click action and a toggle state for accessibility services.
    Card(
        onClick = onTicketClicked,
        modifier = modifier
            .height(IntrinsicSize.Min)
            .semantics {
                // The labelled action and toggle state are added only when the card is enabled, so
                // a disabled card exposes neither.
                if (isEnabled) {
                    // The same onTicketClicked the Card uses is invoked, and the lambda returns
                    // true to report that the action was handled.
                    onClick(a11yClickContentDesc){
                        onTicketClicked()
                        true
                    }
                    // Only On and Off are reported, because isChecked is a Boolean and
                    // Indeterminate is never used.
                    this.toggleableState = if (isChecked) ToggleableState.On else ToggleableState.Off
                }
            },
        shape = cardShape,
        border = BorderStroke(1.dp, LocalAppColorScheme.current.cardOutline),
        elevation = 0.dp,
        backgroundColor = LocalAppColorScheme.current.cardBackground,
        enabled = isEnabled,

        ) {
        // Lays out the selection column, then the divider, then the details column from start to
        // end, all centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = LocalAppSizes.current.default,
                    vertical = LocalAppSizes.current.large
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only a change in showSelectionBox is animated. Switching between the selected
                // and unselected icons happens instantly, because isChecked is not the target
                // state.
                AnimatedContent(targetState = showSelectionBox, label = "animShowSelectionBox") { targetState ->
                    if (targetState) {
                        Icon(
                            modifier = Modifier.size(42.dp),
                            painter = rememberIconResourceMapper().painterResourceFromEnum(if (isChecked) IconResourceEnum.CHECK_BOX_SELECTED else IconResourceEnum.CHECK_BOX_UNSELECTED),
                            contentDescription = null,
                            tint = LocalAppColorScheme.current.success,
                        )
                    } else {
                        // The blank keeps the same 42dp size as the icon, so the divider and
                        // details do not shift when the box is hidden.
                        Spacer(
                            modifier = Modifier.size(42.dp)
                        )
                    }

                }

            }
            // fillMaxHeight gets a bounded height here only because the Card is sized to
            // IntrinsicSize.Min. This makes the row as tall as its tallest child's minimum height,
            // so the divider spans the full card.
            DottedLineDivider(
                modifier = Modifier.fillMaxHeight()
            )
            Column(
                modifier = Modifier.padding(
                    LocalAppSizes.current.default,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Text and seat colors use the typo color when enabled and fall back to the card
                // outline color when disabled.
                val enabledDependentColor = if (isEnabled) {
                    LocalAppColorScheme.current.typo
                } else {
                    LocalAppColorScheme.current.cardOutline
                }
                // When isEnabled flips, the color fades between the two values instead of jumping,
                // and every text element below shares this one animated value.
                val enabledDependentColorAnim by animateColorAsState(
                    targetValue = enabledDependentColor, label = "enabledDependentColorAnimation"
                )
                // The seat view gets the same animated color for both its primary and secondary
                // colors, so its whole text greys out together when the card is disabled.
                SeatView(
                    primaryColor = enabledDependentColorAnim,
                    secondaryColor = enabledDependentColorAnim,
                    modifier = Modifier.fillMaxWidth(),
                    seatingInfo = seatViewParams,
                    false
                )

                // Recomputed only when personalization changes. For example,
                // PersonalizationName("Max", "Mustermann") gives "Max Mustermann". A null
                // personalization gives a lone space, which is never shown because of the check
                // below.
                val name = remember(personalization) {
                    "${personalization?.firstName ?: ""} ${personalization?.lastName ?: ""}"
                }
                // The name row and the spacer above it appear only when personalization is
                // provided.
                if (personalization != null) {
                    VerticalSpacer(height = LocalAppSizes.current.default)
                    WalletText(
                        text = name,
                        style = LocalAppTypography.current.bodyMedium,
                        color = enabledDependentColorAnim,

                    )
                }
                // Extra info is drawn only when a string is passed, with small vertical padding
                // and no horizontal padding.
                if (additionalInformation != null) {
                    AdditionalInfoView(
                        modifier = Modifier.padding(0.dp, LocalAppSizes.current.small),
                        primaryColor = enabledDependentColorAnim,
                        secondaryColor = enabledDependentColorAnim,
                        value = additionalInformation
                    )
                }
            }
        }
    }
}

/**
 * Preview in the P24 theme that uses the defaults: no selection box, unchecked, and no name or
 * extra info.
 */
@Composable
@Preview(showBackground = true)
fun Preview_SelectableTicketViewP24() {
    P24WalletAppTheme {
        SelectableTicketView(
            seatViewParams = SeatingInfo(
                entrance = null, sector = "Bolt Sector", area = null, row = "Row 007", seat = "Seat 238",
                table = null, seatInfo = null, stand = null, access = null
            ),
            isEnabled = true,
            onTicketClicked = {}
        )
    }
}

/**
 * The same default-state preview as above, rendered in the Dravirix theme to compare how the two
 * themes style the card.
 */
@Composable
@Preview(showBackground = true)
fun Preview_SelectableTicketViewMOA() {
    DravirixWalletAppTheme {
        SelectableTicketView(
            seatViewParams = SeatingInfo(
                entrance = null, sector = "Bolt Sector", area = null, row = "Row 007", seat = "Seat 238",
                table = null, seatInfo = null, stand = null, access = null
            ),
            isEnabled = true,
            onTicketClicked = {}
        )
    }
}
