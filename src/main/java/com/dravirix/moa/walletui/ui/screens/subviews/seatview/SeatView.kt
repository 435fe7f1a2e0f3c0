/*
 * Renders a ticket's seating details as labelled items. The top block shows sector, entrance,
 * stand and access. The bottom block has a left column (seatInfo, area) and a right column (row,
 * table, seat), and an optional arrow or chevron can follow on the right. SeatView unpacks a
 * SeatingInfo into TopSection and BottomSection, and these emit one SeatItemView per non-blank
 * value, so a null or blank value takes no space. hasAnyFilledData is the shared blank test that
 * decides whether the gap between the sections, each bottom column and the spacer between the
 * columns appear. Spacing, colours, typography and the round-button toggle come from composition
 * locals, which the previews supply by wrapping the view in DynamicWalletAppTheme.
 */
package com.dravirix.moa.walletui.ui.screens.subviews.seatview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.common.takeIfNotBlank
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.subviews.RoundArrowView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import java.util.Locale

/**
 * Public entry point. In every item it draws, primaryColor paints the value and secondaryColor
 * paints the headline. When showRight is true a trailing control is drawn; when it is false the
 * sections get the whole width.
 */
@Composable
fun SeatView(
    primaryColor: Color,
    secondaryColor: Color,
    modifier: Modifier = Modifier,
    seatingInfo: SeatingInfo = SeatingInfo.default(),
    showRight: Boolean = true
) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so
    // CenterVertically centres the trailing control against the full height of both stacked
    // sections.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the two sections all the width left after the trailing control, which
        // has a fixed size, has been measured.
        Column(modifier = Modifier.weight(1f)) {
            // True only when both the top group and the bottom group hold at least one non-blank
            // value. For example, sector "A" with all five bottom values blank gives false, so no
            // empty gap is left below the top section.
            val hasContentSegment =
                remember {
                    androidx.compose.runtime.derivedStateOf {
                        hasAnyFilledData(seatingInfo.sector, seatingInfo.entrance, seatingInfo.stand, seatingInfo.access) &&
                                hasAnyFilledData(seatingInfo.area, seatingInfo.seatInfo, seatingInfo.row, seatingInfo.seat, seatingInfo.table)
                    }
                }
            // TopSection always runs, but it emits only the items whose value is non-blank, so
            // with all four top values blank it adds no visible content.
            TopSection(
                sector = seatingInfo.sector,
                entrance = seatingInfo.entrance,
                stand = seatingInfo.stand,
                access = seatingInfo.access,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                modifier = Modifier.fillMaxWidth()
            )
            // The vertical gap is the theme's default size and appears only between two non-empty
            // sections.
            if (hasContentSegment.value) {
                Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
            }

            // BottomSection also always runs. With all five of its values blank, both of its
            // column flags are false and it lays out an empty row.
            BottomSection(
                area = seatingInfo.area,
                row = seatingInfo.row,
                seat = seatingInfo.seat,
                table = seatingInfo.table,
                seatInfo = seatingInfo.seatInfo,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                modifier = Modifier.fillMaxWidth()
            )
        }

        if (showRight) {
            // The feature toggle chooses between the shared RoundArrowView and a plain chevron
            // icon.
            if (LocalAppUIFeatureToggle.current.roundNextScreenButton) {
                RoundArrowView()
            } else {
                // The chevron sits in a fixed 30dp box, centred, and is separated from the
                // sections by the theme's default padding. The fixed box keeps the trailing width
                // the same whatever the icon's size.
                Box(
                    modifier = Modifier
                        .padding(start = LocalAppSizes.current.default)
                        .size(30.dp), contentAlignment = Alignment.Center
                ) {
                    // contentDescription is null, so accessibility services treat the chevron as
                    // decoration. Its tint comes from the theme's primary colour, not from
                    // primaryColor.
                    Icon(
                        painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.CHEVRON_RIGHT),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = LocalAppColorScheme.current.primary
                    )
                }
            }
        }
    }

}

/**
 * Returns true at the first argument that is non-null and has a non-whitespace character. null, ""
 * and "  " all count as empty, and a call with no arguments returns false. Example: (null, " ",
 * "12") returns true on the third value; (null, "") returns false.
 */
private fun hasAnyFilledData(vararg contents: String?): Boolean {
    // forEach is inline, so the return inside the lambda leaves hasAnyFilledData itself and stops
    // at the first filled value.
    contents.forEach { value ->
        if (!value.isNullOrBlank()) {
            return true
        }
    }
    return false
}

/**
 * Lays out area/seatInfo and row/table/seat as two side-by-side groups. Either group vanishes when
 * all of its values are blank, and the remaining group changes its width, spacing and item
 * alignment to match.
 */
@Composable
private fun BottomSection(
    area: String?,
    row: String?,
    seat: String?,
    table: String?,
    seatInfo: String?,
    primaryColor: Color,
    secondaryColor: Color,
    modifier: Modifier = Modifier
) {
    // Left column: area and seatInfo. Right column: row, table and seat. Each flag is remembered
    // with its inputs as keys and is recomputed when they change.
    val hasRowColumn =
        remember(area, seatInfo) { androidx.compose.runtime.derivedStateOf { hasAnyFilledData(area, seatInfo) } }
    val hasSeatColumn =
        remember(row, table, seat) { androidx.compose.runtime.derivedStateOf { hasAnyFilledData(row, table, seat) } }
    // The condition is an exclusive-or. SpaceBetween is chosen exactly when one column has
    // content; Start is chosen when both do or when neither does. Example: area "B" with row,
    // table and seat blank gives SpaceBetween.
    Row(
        modifier = modifier,
        horizontalArrangement = if ((hasRowColumn.value && !hasSeatColumn.value) || (!hasRowColumn.value && hasSeatColumn.value)) {
            Arrangement.SpaceBetween
        } else {
            Arrangement.Start
        },
        verticalAlignment = Alignment.Top
    ) {

        // Left column
        if (hasRowColumn.value) {
            // The left column takes weight 1f, so it absorbs the width the right column leaves.
            // Its height is capped at 100dp. seatInfo is placed before area, side by side,
            // regardless of parameter order.
            Row(
                modifier =
                    Modifier
                        .weight(1f)
                        .heightIn(max = 100.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                seatInfo?.takeIfNotBlank()?.let {
                    SeatItemView(
                        headline = rememberLocalizedTextRes(WalletTextRes.seatinfo_info),
                        text = it,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor
                    )
                }
                // The area item is given IntrinsicSize.Min height, so its headline and value
                // column is only as tall as its content needs.
                area?.takeIfNotBlank()?.let {
                    SeatItemView(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        headline = rememberLocalizedTextRes(WalletTextRes.seatinfo_area),
                        text = it,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor
                    )
                }
            }
        }


        // The horizontal spacer appears only when both columns are present, so a lone column never
        // carries an extra gap at its edge.
        if (hasRowColumn.value && hasSeatColumn.value) {
            Spacer(modifier = Modifier.width(LocalAppSizes.current.default))
        }


        // Right column
        if (hasSeatColumn.value) {
            // Next to the left column, the right column wraps its content, which leaves the rest
            // of the width to the weighted left column. On its own, it spans the whole row.
            Row(
                modifier =
                    if (hasRowColumn.value) {
                        Modifier.wrapContentWidth()
                    } else {
                        Modifier.fillMaxWidth()
                    },
                horizontalArrangement =
                    if (hasRowColumn.value) {
                        // Next to the left column, the items are packed with the theme's default
                        // gap. On their own, SpaceBetween spreads them from edge to edge.
                        Arrangement.spacedBy(LocalAppSizes.current.default)
                    } else {
                        Arrangement.SpaceBetween
                    },
                verticalAlignment = Alignment.Top
            ) {
                // Each right-column item appears only if its value is non-blank, in the fixed
                // order row, table, seat.
                row?.takeIfNotBlank()?.let {
                    // Row aligns End when the left column is present and Start otherwise, so on
                    // its own it lines up with the left edge as the first of the spread items.
                    val rowAlignment = remember(hasRowColumn.value, row, seat) {
                        if (hasRowColumn.value) Alignment.End else Alignment.Start
                    }
                    SeatItemView(
                        headline = rememberLocalizedTextRes(WalletTextRes.seatinfo_row),
                        text = it,
                        horizontalAlignment = rowAlignment,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor
                    )
                }
                table?.takeIfNotBlank()?.let {
                    // Cases are tested in order, and the first match wins. Example with the left
                    // column empty: row "12", table "3", seat "7" skips the first case (seat is
                    // set) and the second (no left column), then matches row and seat both set and
                    // gives CenterHorizontally. Row "12", table "3" and no seat gives End. Table
                    // alone gives Start.
                    val tableAlignment = remember(hasRowColumn.value, seat, row) {
                        when {
                            row != null && seat == null -> Alignment.End
                            hasRowColumn.value -> Alignment.End
                            row != null && seat != null -> Alignment.CenterHorizontally
                            else -> Alignment.Start
                        }
                    }
                    SeatItemView(
                        headline = rememberLocalizedTextRes(WalletTextRes.seatinfo_table),
                        text = it,
                        horizontalAlignment = tableAlignment,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor
                    )
                }
                seat?.takeIfNotBlank()?.let {
                    // With the left column empty, row "12", table "3" and seat "7" gives End, so
                    // row, table and seat end up at start, centre and end of the full width. Seat
                    // "7" alone gives Start. Whenever the left column is present, seat aligns End.
                    val seatAlignment = remember(hasRowColumn.value, row, seat) {
                        when {
                            row != null && table != null -> Alignment.End
                            hasRowColumn.value -> Alignment.End
                            else -> Alignment.Start
                        }
                    }
                    SeatItemView(
                        headline = rememberLocalizedTextRes(WalletTextRes.seatinfo_seat),
                        text = it,
                        horizontalAlignment = seatAlignment,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor
                    )
                }
            }
        }
    }
}

/**
 * Shows the four top values as labelled items in a wrapping grid of at most two per line, in the
 * order sector, entrance, stand, access.
 */
@Composable
private fun TopSection(
    sector: String?,
    entrance: String?,
    stand: String?,
    access: String?,
    primaryColor: Color,
    secondaryColor: Color,
    modifier: Modifier = Modifier
) {
    // maxItemsInEachRow = 2 forces a line break after every second item. For example, sector,
    // entrance and stand fill one line of two and then a second line holding stand alone. Lines
    // are separated vertically by the theme's default size.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default),
        maxItemsInEachRow = 2,
    ) {
        // Every item carries the same weight of 0.25f, so the items on one line split that line's
        // width evenly, and an item alone on a line takes all of it.
        sector?.takeIfNotBlank()?.let {
            SeatItemView(
                headline = rememberLocalizedTextRes(WalletTextRes.seatinfo_sector),
                text = it,
                modifier = Modifier.weight(0.25f),
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )
        }
        entrance?.takeIfNotBlank()?.let {
            SeatItemView(
                headline = rememberLocalizedTextRes(WalletTextRes.seatinfo_entrance),
                text = it,
                modifier = Modifier.weight(0.25f),
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )
        }
        stand?.takeIfNotBlank()?.let {
            SeatItemView(
                headline = rememberLocalizedTextRes(WalletTextRes.seatinfo_stand),
                text = it,
                modifier = Modifier.weight(0.25f),
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )
        }
        access?.takeIfNotBlank()?.let {
            SeatItemView(
                headline = rememberLocalizedTextRes(WalletTextRes.seatinfo_access),
                text = it,
                modifier = Modifier.weight(0.25f),
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )
        }
    }
}

/**
 * Draws one labelled value as a headline above the value, with both aligned by
 * horizontalAlignment. A null or blank headline or value is left out, so if both are blank the
 * column is empty. Both colours default to the theme's typo colour.
 */
@Composable
fun SeatItemView(
    headline: String?,
    text: String?,
    modifier: Modifier = Modifier,
    primaryColor: Color = LocalAppColorScheme.current.typo,
    secondaryColor: Color = LocalAppColorScheme.current.typo,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start
) {
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {
        // The headline is uppercased with Locale.ENGLISH, so the result does not depend on the
        // device locale. Under a Turkish locale, for example, the default uppercase would map "i"
        // differently.
        headline?.takeIfNotBlank()?.let {
            WalletText(
                text = it.uppercase(Locale.ENGLISH),
                color = secondaryColor,
                style = LocalAppTypography.current.bodySmall,
            )
        }
        // The value is shown as given, in primaryColor and a bold medium body style, below the
        // headline.
        text?.takeIfNotBlank()?.let {
            WalletText(
                text = it,
                color = primaryColor,
                style = LocalAppTypography.current.bodyMediumBold,
            )
        }
    }
}

/**
 * PREVIEW
 */

@Composable
@PreviewLightDark
private fun Preview_OnlyAreaNoBAndNoA() {
    // Each preview renders in both light and dark mode through @PreviewLightDark, using sample
    // print data built by PreviewHelper from nine flags. This preview is the only one that
    // converts that data through SeatingInfo.fromPrintData.
    val printData = PreviewHelper.getTicketPrintData(false, false, true, false, false, false, false, false, false)
    Surface {
        DynamicWalletAppTheme {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo.fromPrintData(printData),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_NoAreaNoBAndNoA() {
    val printData = PreviewHelper.getTicketPrintData(false, false, false, false, false, false, false, false, false)
    Surface {
        DynamicWalletAppTheme {
            // This preview and the ones after it copy the nine print-data fields into SeatingInfo
            // by hand instead of calling fromPrintData.
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_AreaAndOneOutOfThree() {
    val printData = PreviewHelper.getTicketPrintData(false, false, true, false, true, false, false, false, false)
    Surface {
        DynamicWalletAppTheme {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_NoBAreaAndAThreeOutOfThreeMOA() {
    val printData = PreviewHelper.getTicketPrintData(false, false, true, false, true, true, true, false, false)
    Surface {
        // This preview passes true to DynamicWalletAppTheme, unlike the previews that call it with
        // no argument.
        DynamicWalletAppTheme(true) {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_NoBNoAreaAndAOneOutOfThreeMOA() {
    val printData = PreviewHelper.getTicketPrintData(false, false, false, false, true, false, false, false, false)
    Surface {
        DynamicWalletAppTheme(true) {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_NoBNoAreaAndAOneOutOfThree() {
    val printData = PreviewHelper.getTicketPrintData(false, false, false, false, true, false, false, false, false)
    Surface {
        DynamicWalletAppTheme {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_NoBNoAreaAndATwoOutOfThree() {
    val printData = PreviewHelper.getTicketPrintData(false, false, false, false, true, false, true, false, false)
    Surface {
        DynamicWalletAppTheme {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_NoBNoAreaAndAThreeOutOfThree() {
    val printData = PreviewHelper.getTicketPrintData(false, false, true, false, true, true, true, false, false)
    Surface {
        DynamicWalletAppTheme {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_BOneOutOfFourAndAreaWithAThreeOutOfThree() {
    val printData = PreviewHelper.getTicketPrintData(true, false, true, false, true, true, true, false, false)
    Surface {
        DynamicWalletAppTheme {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_BTwoOutOfFourAndAreaWithAThreeOutOfThree() {
    val printData = PreviewHelper.getTicketPrintData(true, true, true, false, true, true, true, false, false)
    Surface {
        DynamicWalletAppTheme {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_BThreeOutOfFourAndAreaWithAThreeOutOfThree() {
    val printData = PreviewHelper.getTicketPrintData(true, true, true, false, true, true, true, true, false)
    // From this preview on, DynamicWalletAppTheme wraps the Surface, the reverse of the nesting
    // used in the previews above.
    DynamicWalletAppTheme {
        Surface {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_BFourOutOfFourAndAreaWithAThreeOutOfThree() {
    val printData = PreviewHelper.getTicketPrintData(true, true, true, false, true, true, true, true, true)
    DynamicWalletAppTheme {
        Surface {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_BFourOutOfFourAndNoAreaWithAThreeOutOfThree() {
    val printData = PreviewHelper.getTicketPrintData(true, true, false, false, true, true, true, true, true)
    DynamicWalletAppTheme {
        Surface {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_BFourOnly() {
    val printData = PreviewHelper.getTicketPrintData(true, true, false, false, false, false, false, true, true)
    DynamicWalletAppTheme {
        Surface {
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview_Block() {
    val printData = PreviewHelper.getTicketPrintData(true, false, true, false, true, true, false, false, false)
    DynamicWalletAppTheme {

        Surface {
            // showRight = false, so this preview draws no round arrow and no chevron, and the
            // sections take the whole width.
            SeatView(
                modifier = Modifier.fillMaxWidth(),
                seatingInfo = SeatingInfo(
                    sector = printData.sector,
                    area = printData.area,
                    row = printData.row,
                    seat = printData.seat,
                    seatInfo = printData.seatInfo,
                    table = printData.table,
                    entrance = printData.entrance,
                    stand = printData.stand,
                    access = printData.access
                ),
                showRight = false,
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo
            )
        }
    }
}
