/*
 * Renders a ticket's detail section as a headline followed by one copyable text field per element
 * of the wrapper. Each field's label is the localized element title. Its copy state is chosen from
 * that title. Its text is, in order of preference, the reformatted order date, a localized text
 * resource, or the element's filled text.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.walletui.ui.common.formatting.date.rememberEventDateFormatter
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.common.textfield.CopyTextField
import com.dravirix.moa.walletui.ui.common.textfield.CopyTextFieldState
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

import kotlin.time.toKotlinInstant

@Composable
fun TicketDetailClickable(
    wrapper: TicketInfoWrapper,
    modifier: Modifier = Modifier,
    textColor: Color
) {
    Column(
        modifier = modifier.padding(horizontal = LocalAppSizes.current.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val headline = rememberLocalizedTextRes(wrapper.headline)

        // Under the MOA feature toggle the caller's textColor is used; otherwise the theme header
        // colour applies and textColor is ignored.
        WalletText(
            text = headline,
            modifier = Modifier.padding(bottom = LocalAppSizes.current.default),
            color = if (LocalAppUIFeatureToggle.current.isMOA) textColor else LocalAppColorScheme.current.typoHeader,
            style = LocalAppTypography.current.h2,
        )
        // Fields follow the element list order; an empty list leaves only the headline.
        wrapper.elements.forEach { element ->
            val enabledState = when (element.title) {
                // The order-info date, sum, state and ticket-count titles get a disabled field;
                // any other title falls to Enabled.
                TextResourceEnum.ticket_orderinfo_date -> CopyTextFieldState.Disabled
                TextResourceEnum.ticket_orderinfo_sum -> CopyTextFieldState.Disabled
                TextResourceEnum.ticket_orderinfo_state -> CopyTextFieldState.Disabled
                TextResourceEnum.ticket_orderinfo_noOfTickets -> CopyTextFieldState.Disabled
                else -> CopyTextFieldState.Enabled
            }
            val text = if (element.title == TextResourceEnum.ticket_orderinfo_date) {
                // The event date formatter is obtained only for the date element.
                val date = rememberEventDateFormatter()
                // The order date comes as yyyy-MM-dd; show it in the event date format, else keep the raw text
                runCatching {
                    // Parsing in GMT and formatting in UTC keeps the same calendar day whatever
                    // the device's time zone is.
                    val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    originalFormat.timeZone = TimeZone.getTimeZone(ZoneId.of("GMT"))
                    // An unparsable or null filledText throws inside runCatching, so the fallback
                    // below shows the raw text, or an empty string when it is null.
                    originalFormat.parse(element.filledText)?.toInstant()
                        ?.toKotlinInstant()
                        ?.let { timestamp ->
                            date.formatEventSeriesDates(
                                firstDate = timestamp,
                                lastDate = null,
                                timeZone = "UTC",
                                showDate = true,
                                localeIdentifier = "en"
                            )
                        }
                }.getOrNull() ?: element.filledText ?: ""
            } else if (element.textRes != null) {
                // Outside the date case, a text resource wins over filledText.
                element.textRes?.let { rememberLocalizedTextRes(it) } ?: ""
            } else {
                // A null filledText shows as an empty field.
                element.filledText ?: ""
            }
            // The label is localized from the same title that chose the copy state above.
            CopyTextField(
                label = rememberLocalizedTextRes(element.title),
                text = text,
                state = enabledState,
                modifier = Modifier
                    .padding(vertical = localDimens.current.container.gap.xxs)
                    .fillMaxWidth()
            )
        }
    }
}
