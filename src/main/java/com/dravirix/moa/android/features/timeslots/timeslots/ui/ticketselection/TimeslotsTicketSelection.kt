/*
 * Renders the ticket selection for a timeslot: one card per price category, then an optional fee
 * note chosen by the event series' fee hint. Each category card shows its default reduction and,
 * while the card is selected and that reduction is available, expands to list the further
 * reductions. Every reduction row has its own minus and plus steppers, visible only on the
 * selected card, and reports taps upward along with its reduction; the outer callback adds the
 * category id. Combo deal hints open a dialog whose visibility lives in per-row remembered state,
 * set by the info icon and cleared on dismiss. Marketing labels appear as colored text pills on
 * the category and as tinted tag icons on single reductions.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.localColors
import com.dravirix.moa.android.features.timeslots.ui.theme.localSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.localTypographies
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.extensions.fromHex
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models.TimeslotMarketingLabelUiModel
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.ui.text.font.FontWeight
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.style.TextDecoration
import com.dravirix.moa.android.core.ui.formatting.currency.rememberCurrencyFormatter
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeHint
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeInfo

/**
 * The price categories of the selected timeslot, one card each, followed by the fee hint the event
 * series asks for (the commission note with its info box, or the price policy text).
 */
@Composable
fun TimeslotsTicketSelection(
    priceCategories: List<TimeslotPriceCategoryUiModel>,
    selectedCategoryId: TimeslotsPriceCategoryId?,
    onCategorySelected: (TimeslotPriceCategoryUiModel) -> Unit,
    onSubtractTicketFromBasket: (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit,
    onAddTicketToBasket: (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit,
    feeInfo: FeeInfo?,
    commissionText: String?,
    onShowCommissions: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Cards and the fee note are separated by s12 spacing; the commission note adds its own s12
    // top padding on top of that gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s12),
    ) {
        // Each card's lambdas capture their own category, so a tap on any row reports that
        // category's id with the tapped reduction. A card is selected when its id equals
        // selectedCategoryId, so a null id leaves every card unselected.
        priceCategories.forEach { category ->
            TicketCategoryView(
                model = category,
                isSelected = category.id == selectedCategoryId,
                onCategorySelected = { onCategorySelected(category) },
                onSubtractTicketFromBasket = { onSubtractTicketFromBasket(category.id, it) },
                onAddTicketToBasket = { onAddTicketToBasket(category.id, it) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // A null feeInfo makes the subject null, which falls into the else branch and shows no fee
        // note.
        when (feeInfo?.feeHint) {
            // A missing commission text is passed as an empty string, so the info box still shows
            // its title with an empty body.
            FeeHint.COMMISSION -> CommissionsInfo(
                onShowCommissions = onShowCommissions,
                commissionText = commissionText.orEmpty(),
                modifier = Modifier.fillMaxWidth().padding(top = LocalSpacing.current.s12),
            )
            // When the event series has no price policy text, the PRICE_HINT case renders nothing.
            FeeHint.PRICE_HINT -> feeInfo.pricePolicyText?.let {
                DravirixText(
                    text = it,
                    style = LocalTypographies.current.paragraph.small,
                    color = LocalColors.current.content.page.mainModerate,
                )
            }
            else -> Unit
        }
    }
}

/**
 * One bookable reduction: name and price, the minus and plus steppers around the ticket count, its
 * labels and, for a combo deal, an info button with the deal's hint. A divider follows when more
 * reductions come below it.
 */
@Composable
fun TimeslotTicketBookingOption(
    model: TimeslotReductionUiModel,
    onSubtract: () -> Unit,
    onAdd: () -> Unit,
    hasReductions: Boolean,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The formatter turns each price into short currency text using the reduction's own currency
    // symbol.
    val currencyFormatter = rememberCurrencyFormatter()
    // Null and Hide both keep the dialog closed; only Show, set from the info icon, opens it. The
    // state is remembered per row, so each reduction keeps its own dialog state across
    // recompositions.
    val comboDealDialogState = remember { mutableStateOf<ComboDealDialogState?>(null) }
    Column(modifier = modifier.fillMaxWidth().padding(vertical = LocalSpacing.current.s8)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the name and price column take whatever width is left, which keeps
            // the steppers and count pinned to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                model.name?.let {
                    DravirixText(text = it, style = LocalTypographies.current.paragraph.medium)
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s4),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The struck-through old price comes before the current price, so the two can
                    // be read as a before-and-after pair.
                    model.crossedOutPrice?.let {
                        DravirixText(
                            text = currencyFormatter.currencyShort(it, model.currencySymbol),
                            style = LocalTypographies.current.paragraph.small.copy(textDecoration = TextDecoration.LineThrough),
                            color = LocalColors.current.content.page.mainModerate,
                        )
                    }
                    model.price?.let {
                        DravirixText(
                            text = currencyFormatter.currencyShort(it, model.currencySymbol),
                            style = LocalTypographies.current.label.medium,
                        )
                    }
                    // On a reduction row the labels are reduced to price tag icons tinted with
                    // each label's background color; their text is not shown.
                    model.marketingLabels?.forEach { SimpleMarketingLabel(it) }
                    // Only the first hint item is shown; the icon appears only when the combo deal
                    // hint has at least one item, and a tap stores that item in the dialog state.
                    model.comboDealHint?.hintItems?.firstOrNull()?.let { hint ->
                        Icon(
                            painter = painterResource(R.drawable.ic_info_outline),
                            contentDescription = null,
                            modifier = Modifier
                                .size(19.dp)
                                .clickable { comboDealDialogState.value = ComboDealDialogState.Show(hint) },
                        )
                    }
                }
            }
            // Steppers and the count appear only on the selected category, so unselected cards
            // show prices alone.
            if (isSelected) {
                // Minus needs both the model's permission and at least one ticket: with a total of
                // 0 it is disabled even when subtracting is allowed.
                Stepper(
                    onClick = onSubtract,
                    iconPainter = painterResource(R.drawable.ic_subtract),
                    enabled = model.isSubtractAllowed && model.totalAmountOfTickets > 0,
                )
                DravirixText(
                    text = model.totalAmountOfTickets.toString(),
                    style = LocalTypographies.current.label.large,
                )
                // Plus needs the reduction to be available and adding to be allowed; the current
                // count plays no part here.
                Stepper(
                    onClick = onAdd,
                    iconPainter = painterResource(R.drawable.ic_add),
                    enabled = model.isAvailable && model.isAddAllowed,
                )
            }
        }
        // The caller decides this flag, so the divider only separates rows and never trails the
        // last one.
        if (hasReductions) {
            HorizontalDivider(
                modifier = Modifier.padding(top = LocalSpacing.current.s8),
                color = LocalColors.current.border.container.alternateModerate,
            )
        }
    }
    // The helper reads the state during composition, so changing it from the icon or the dialog
    // recomposes this row.
    val dialogState = timeslotTicketBookingOptionState(comboDealDialogState)
    if (dialogState is ComboDealDialogState.Show) {
        // Dismissing writes Hide rather than null; either way the next composition stops showing
        // the dialog.
        TimeslotsComboDealHintDialog(
            onDismissRequest = { comboDealDialogState.value = ComboDealDialogState.Hide },
            comboDealHintParametersItem = dialogState.comboDealHintParametersItem,
        )
    }
}

// Card for one price category; the further reductions expand below the default one
// while the category is selected and its default reduction is available.
@Composable
private fun TicketCategoryView(
    model: TimeslotPriceCategoryUiModel,
    isSelected: Boolean,
    onCategorySelected: () -> Unit,
    onSubtractTicketFromBasket: (TimeslotReductionUiModel) -> Unit,
    onAddTicketToBasket: (TimeslotReductionUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The border color animates between the theme accent and the neutral accent whenever selection
    // changes, instead of switching at once.
    val color by animateColorAsState(
        targetValue = when {
            isSelected -> localColors.current.background.accent.themeDefault
            else -> localColors.current.background.accent.neutralNone
        }
    )
    // The default reduction's availability decides both whether the card takes taps and whether it
    // may expand.
    val reduction = model.defaultReduction
    // Example: a selected card whose default reduction is unavailable stays collapsed and shows no
    // divider.
    val clickable = isSelected && reduction.isAvailable
    // A disabled card ignores taps, so a category without an available default reduction cannot be
    // selected from here, and it uses the soft container and neutral content colors.
    Card(
        onClick = onCategorySelected,
        modifier = modifier,
        enabled = reduction.isAvailable,
        border = BorderStroke(localSpacing.current.s2, color),
        colors = CardDefaults.cardColors(
            containerColor = localColors.current.background.container.alternateListingDefault,
            contentColor = localColors.current.content.page.alternateDefault,
            disabledContainerColor = localColors.current.background.container.alternateListingSoft,
            disabledContentColor = localColors.current.content.accent.neutralDefault,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = localSpacing.current.s4,
            pressedElevation = localSpacing.current.s2,
        ),
    ) {
        Column(
            modifier = Modifier.padding(localSpacing.current.s16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DravirixText(
                modifier = Modifier.fillMaxWidth(),
                style = localTypographies.current.heading.xSmall,
                text = model.name,
            )
            // An empty list becomes null, so neither the spacer nor the label row is laid out for
            // a category without labels.
            val marketingLabels = model.marketingLabels.takeUnless(List<*>::isEmpty)
            marketingLabels?.let {
                Spacer(
                    modifier = Modifier.height(
                        height = localSpacing.current.s12,
                    ),
                )
                CategoryMarketingLabels(
                    modifier = Modifier.fillMaxWidth(),
                    marketingLabels = it,
                )
            }
            // The divider under the default row is drawn only when the expanded list below will
            // actually show reductions.
            val shouldShowPriceDivider =
                clickable && model.reductions.isNotEmpty()
            // Keyed on the callback and model, the same lambda instance is kept across
            // recompositions until either of them changes.
            val onSubtract = remember(onSubtractTicketFromBasket, model) {
                { onSubtractTicketFromBasket(model.defaultReduction) }
            }

            val onAdd = remember(onAddTicketToBasket, model) {
                { onAddTicketToBasket(model.defaultReduction) }
            }
            TimeslotTicketBookingOption(
                model = model.defaultReduction,
                onSubtract = onSubtract,
                onAdd = onAdd,
                hasReductions = shouldShowPriceDivider,
                isSelected = isSelected,
            )
            // The further reductions slide in and out as clickable changes instead of appearing
            // abruptly.
            AnimatedVisibility(visible = clickable) {
                Column {
                    // Every row but the last gets a divider: with three reductions, indexes 0 and
                    // 1 draw one and index 2, the lastIndex, does not.
                    model.reductions.forEachIndexed { index, reduction ->
                        val onSubtract = remember(onSubtractTicketFromBasket, reduction) {
                            { onSubtractTicketFromBasket(reduction) }
                        }

                        val onAdd = remember(onAddTicketToBasket, reduction) {
                            { onAddTicketToBasket(reduction) }
                        }
                        TimeslotTicketBookingOption(
                            model = reduction,
                            onSubtract = onSubtract,
                            onAdd = onAdd,
                            hasReductions = model.reductions.lastIndex != index,
                            isSelected = isSelected,
                        )
                    }
                }
            }
        }
    }
}

// Marketing label composables of the ticket selection screen,
// which render category and single labels.
@Composable
private fun CategoryMarketingLabels(
    marketingLabels: List<TimeslotMarketingLabelUiModel>,
    modifier: Modifier = Modifier,
) {
    // Labels wrap onto new lines when the card is too narrow, with s8 gaps both between labels and
    // between lines.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8),
    ) {
        marketingLabels.forEach {
            MarketingLabel(it)
        }
    }
}

/**
 * A compact marker for one label: a 19dp price tag icon tinted with the label's background color.
 */
@Composable
private fun SimpleMarketingLabel(
    model: TimeslotMarketingLabelUiModel,
    modifier: Modifier = Modifier,
) {
    // The color is parsed from the label's hex string on every composition.
    val color = Color.fromHex(model.backgroundColor)

    Icon(
        modifier = modifier.size(19.dp),
        painter = painterResource(R.drawable.ic_pricetag),
        contentDescription = null,
        tint = color,
    )
}

/**
 * A rounded pill showing the label text, with both its text and background colors parsed from the
 * label's hex strings.
 */
@Composable
private fun MarketingLabel(
    model: TimeslotMarketingLabelUiModel,
    modifier: Modifier = Modifier,
) {
    val textColor = Color.fromHex(model.textColor)
    val backgroundColor = Color.fromHex(model.backgroundColor)

    // Only the container color is replaced; the other card colors keep the Material defaults.
    Card(
        modifier = modifier,
        shape = LocalShapes.current.round,
        colors = CardDefaults.cardColors().copy(containerColor = backgroundColor),
    ) {
        DravirixText(
            style = LocalTypographies.current.label.xxSmall,
            text = model.text,
            modifier =
                Modifier
                    .padding(
                        horizontal = LocalSpacing.current.s8,
                        vertical = LocalSpacing.current.s4,
                    ),
            color = textColor,
        )
    }
}

/**
 * A plain function, not a composable; it reads the state's current value in the caller's
 * composition, which subscribes the caller to later changes.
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
    // A fixed 42dp square whose enabled flag decides both clickability and the color set used.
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
                // A disabled stepper swaps to the neutral background, so the thin outline keeps
                // its shape visible.
                BorderStroke(
                    LocalSpacing.current.s1,
                    LocalColors.current.content.accent.neutralDefault,
                )
            } else {
                // Enabled steppers rely on the filled theme color and need no border.
                null
            },
    ) {
        // The s12 padding is applied inside the 42dp card and the 20dp icon is centered in what
        // remains.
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

/**
 * The displayed-prices sentence with a fees link that calls onShowCommissions with null, followed
 * by an info box holding the commission text.
 */
@Composable
private fun CommissionsInfo(onShowCommissions: (String?) -> Unit, commissionText: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // for displayed prices and fees
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Localized texts are remembered, so the lookup is not repeated on every
            // recomposition.
            DravirixText(
                text = TextRes.Other.DISPLAYED_PRICES_TEXT.rememberLocalizedTextRes(),
                style = LocalTypographies.current.paragraph.small,
                color = LocalColors.current.content.page.mainModerate
            )
            // The leading space separates the link from the preceding sentence, since the row adds
            // no spacing between them.
            DravirixText(
                text = " " + TextRes.Other.FEES_BUTTON_TEXT.rememberLocalizedTextRes(),
                style = LocalTypographies.current.paragraph.small,
                modifier = Modifier.clickable { onShowCommissions(null) },
                color = LocalColors.current.content.accent.themeDefault
            )
        }

        // The s24 gap sets the info box apart from the sentence above it.
        Spacer(modifier = Modifier.height(LocalSpacing.current.s24))

        // onShowCommissions accepts a nullable String, so it also fits this parameter's non-null
        // String type.
        InfoCard(
            title = TextRes.Other.FEE_BOX_TITLE.rememberLocalizedTextRes(),
            infoText = commissionText,
            onLinkClicked = onShowCommissions,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * A rounded surface in the info container color with a bold title above the body text, both in the
 * page's main content color.
 */
@Composable
private fun InfoCard(
    title: String,
    infoText: String,
    @Suppress("UNUSED_PARAMETER") onLinkClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The surface provides the content color, and each text also sets it explicitly.
    Surface(
        modifier = modifier,
        shape = LocalShapes.current.three,
        color = LocalColors.current.background.container.info,
        contentColor = LocalColors.current.content.page.mainDefault,
    ) {
        Column(
            modifier = Modifier.padding(LocalSpacing.current.s16),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8)
        ) {
            // Header with title
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8)
            ) {
                // The title keeps the small paragraph style with only its weight raised to bold.
                DravirixText(
                    text = title,
                    color = LocalColors.current.content.page.mainDefault,
                    style = LocalTypographies.current.paragraph.small.copy(fontWeight = FontWeight.Bold)
                )
            }

            // An empty string is still laid out as a text line below the title.
            DravirixText(
                text = infoText,
                style = LocalTypographies.current.paragraph.small,
                color = LocalColors.current.content.page.mainDefault
            )
        }
    }
}
