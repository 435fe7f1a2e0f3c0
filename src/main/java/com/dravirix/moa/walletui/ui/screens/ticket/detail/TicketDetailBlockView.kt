/*
 * Draws a ticket information block: a localized headline, then one row per element with a
 * localized title at the start and a value at the end. TicketDetailBlockView chooses each value
 * from the element. Order-date rows are parsed from yyyy-MM-dd text and reformatted with the event
 * date formatter. Other rows use a localized textRes first and filledText second. Values sit in a
 * SelectionContainer so they can be selected. The previews build wrappers by hand and run the view
 * inside DynamicWalletAppTheme, three of them with isMOA = true.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoElement
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.walletui.ui.infoDetailTextColor
import com.dravirix.moa.walletui.ui.common.formatting.date.rememberEventDateFormatter
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone
import kotlin.time.toKotlinInstant

/**
 * textColor affects only the headline, and only when the isMOA toggle is on. Titles always use the
 * scheme's typo color, and each value's color comes from infoDetailTextColor for its element.
 */
@Composable
internal fun TicketDetailBlockView(
    wrapper: TicketInfoWrapper,
    modifier: Modifier = Modifier,
    textColor: Color
) {
    // The horizontal padding is chained after the caller's modifier, so it adds to any padding the
    // caller already set rather than replacing it.
    Column(modifier = modifier
        .padding(horizontal = LocalAppSizes.current.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Outside MOA the headline uses the theme's typoHeader color and the textColor argument is
        // ignored.
        WalletText(
                rememberLocalizedTextRes(wrapper.headline),
                modifier = Modifier
                    .padding(bottom = LocalAppSizes.current.default),
                color = if (LocalAppUIFeatureToggle.current.isMOA) textColor else LocalAppColorScheme.current.typoHeader,
                style = LocalAppTypography.current.h2)

        // Rows follow the list order. An empty element list renders the headline alone.
        wrapper.elements
            .forEach {
                // SpaceBetween pins the title to the start and the value to the end; Top alignment
                // keeps both aligned to the first line when a value wraps.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalAppSizes.current.mini),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    WalletText(
                            rememberLocalizedTextRes(it.title),
                            color = LocalAppColorScheme.current.typo,
                            style = LocalAppTypography.current.bodyMedium,
                            textAlign = TextAlign.Start)

                    // The spacer keeps a minimum gap of the default size between title and value
                    // when a long value fills the row.
                    Spacer(modifier = Modifier.size(LocalAppSizes.current.default))

                    // Text content; order dates fall back to the raw text when they can't be formatted
                    val textContent: String = if (it.title == TextResourceEnum.ticket_orderinfo_date) {
                        val formatter = rememberEventDateFormatter()
                        // sdf.parse throws on text that does not match the pattern, and
                        // runCatching turns that into null so the raw text is shown instead. For
                        // example, "2022-01-01" parses to midnight GMT and is formatted as a
                        // single date with locale "en", while "01.01.2022" throws and is shown
                        // unchanged.
                        val fallbackUTC = runCatching {
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                                // Parsing in GMT makes the parsed midnight fall on the same day as
                                // the "UTC" zone later passed to the formatter. Parsing in the
                                // device zone could shift the shown date by a day.
                                timeZone = TimeZone.getTimeZone(ZoneId.of("GMT"))
                            }
                            // A null filledText makes the whole lambda yield null, which ends as
                            // an empty string below.
                            it.filledText?.let { text ->
                                sdf.parse(text)?.toInstant()?.toKotlinInstant()?.let { instant ->
                                    formatter.formatEventSeriesDates(
                                        firstDate = instant,
                                        lastDate = null,
                                        timeZone = "UTC",
                                        showDate = true,
                                        localeIdentifier = "en"
                                    )
                                }
                            }
                        }.getOrNull()
                        // The order is: formatted date first, then the original text, then an
                        // empty string when the element has no filledText.
                        fallbackUTC ?: it.filledText ?: ""
                    } else {
                        when {
                            // When an element has both textRes and filledText, the localized
                            // resource wins and filledText is never shown.
                            it.textRes != null -> it.textRes?.let { textRes -> rememberLocalizedTextRes(textRes) } ?: ""
                            it.filledText != null -> it.filledText ?: ""
                            else -> ""
                        }
                    }

                    SelectionContainer {
                        // This is the same WalletText imported above, called by its full name. End
                        // alignment keeps wrapped values flush right.
                        com.dravirix.moa.walletui.ui.common.text.WalletText(
                            text = textContent,
                            color = infoDetailTextColor(it),
                            style = LocalAppTypography.current.bodyMedium,
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
    }
}


/**
 * ---------------
 * Previews
 * ---------------
 */

@Preview(showBackground = true)
@Composable
fun TicketDetailBlockPreview() {
    // Two rows with the same title and value differ only in highlightState, which shows the two
    // colors infoDetailTextColor gives.
    val previewData = TicketInfoWrapper(
        headline = TextResourceEnum.ticket_fansale_title,
        elements = listOf(
            TicketInfoElement(
                title = TextResourceEnum.ticket_fansale_status,
                textRes = TextResourceEnum.ticket_fansale_info_waiting,
                highlightState = InfoHighlightEnum.YELLOW
            ),
            TicketInfoElement(
                title = TextResourceEnum.ticket_fansale_status,
                textRes = TextResourceEnum.ticket_fansale_info_waiting,
                highlightState = InfoHighlightEnum.NONE
            )
        )
    )
    // With isMOA on, the headline takes the textColor passed here.
    DynamicWalletAppTheme(isMOA = true) {
        Surface {
            TicketDetailBlockView(
                wrapper = previewData, textColor = LocalAppColorScheme.current.typo)
        }
    }
}


/**
 * This preview uses the theme's default toggle, so the headline color comes from typoHeader, and
 * long digit strings show how values wrap at the end side.
 */
@Preview(showBackground = true)
@Composable
fun P24_TicketDetailBlockPreview() {
    val previewData = TicketInfoWrapper(
        headline = TextResourceEnum.ticket_fansale_title,
        elements = listOf(
            TicketInfoElement(
                title = TextResourceEnum.ticket_fansale_status,
                filledText = "000023505500100"
            ),
            TicketInfoElement(
                title = TextResourceEnum.ticket_ticketinfo_barcode,
                filledText = "000023505500100710010000"
            )
        )
    )
    DynamicWalletAppTheme {
        Surface {
            Column {
                TicketDetailBlockView(
                    wrapper = previewData, textColor = LocalAppColorScheme.current.typo)
            }
        }
    }
}

/**
 * textRes is null here, so each row falls through to its filledText.
 */
@Preview(showBackground = true)
@Composable
fun PersonalizationBlock_MOA_Preview() {
    DynamicWalletAppTheme(isMOA = true) {
        TicketDetailBlockView(
            wrapper = TicketInfoWrapper(
                headline = TextResourceEnum.ticket_personalisationinfo_title,
                elements = listOf(
                    TicketInfoElement(
                        title = TextResourceEnum.ticket_personalisationinfo_firstname,
                        filledText = "John",
                        textRes = null,
                        highlightState = InfoHighlightEnum.NONE
                    ),
                    TicketInfoElement(
                        title = TextResourceEnum.ticket_personalisationinfo_lastname,
                        filledText = "Doe",
                        textRes = null,
                        highlightState = InfoHighlightEnum.NONE))
            ), textColor = LocalAppColorScheme.current.typo)
    }
}

/**
 * The second element uses the order-date title, so "2022-01-01" goes through the parse-and-format
 * path instead of being shown as raw text.
 */
@Preview(showBackground = true)
@Composable
fun OrderBlock_MOA_Preview() {
    DynamicWalletAppTheme(isMOA = true) {
        TicketDetailBlockView(
            wrapper = TicketInfoWrapper(
                headline = TextResourceEnum.ticket_orderinfo_headline,
                elements = listOf(
                    TicketInfoElement(
                        title = TextResourceEnum.ticket_orderinfo_number,
                        filledText = "1234567890",
                        textRes = null,
                        highlightState = InfoHighlightEnum.NONE
                    ),
                    TicketInfoElement(
                        title = TextResourceEnum.ticket_orderinfo_date,
                        filledText = "2022-01-01",
                        textRes = null,
                        highlightState = InfoHighlightEnum.NONE
                    )
                )),
            textColor = LocalAppColorScheme.current.typo)

    }
}
