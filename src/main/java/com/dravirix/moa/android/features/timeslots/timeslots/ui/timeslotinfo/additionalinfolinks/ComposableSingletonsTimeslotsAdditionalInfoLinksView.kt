/*
 * Supplies a ready-made composable that renders TimeslotsAdditionalInfoLinksView with a fixed list
 * of four links: event info, venue info, ticket selection info and dispatch info, in that order.
 * Each entry gets its title and description from the matching TextRes.Timeslots keys through
 * asTranslatable, so the text shown follows the localized resources. Every click handler is empty,
 * so tapping a link does nothing.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable

/**
 * The lambda is a val on an object, so it is built once and the same instance is handed to every
 * caller. Invoking it only emits the links view at full width, and it keeps no state of its own.
 */
@Suppress("ktlint:standard:function-signature")
internal object ComposableSingletonsTimeslotsAdditionalInfoLinksView {
    // Sample content showing all four additional info links with no-op click handlers
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-1478381117`: @Composable () -> Unit = {
        TimeslotsAdditionalInfoLinksView(
            listOf(
                TimeslotsAdditionalInfoLinkData(
                    title = TextRes.Timeslots.ADDITIONAL_INFO_EVENTINFO_TITLE.asTranslatable(),
                    description = TextRes.Timeslots.ADDITIONAL_INFO_EVENTINFO_DESCRIPTION.asTranslatable(),
                    onClick = {},
                ),
                TimeslotsAdditionalInfoLinkData(
                    title = TextRes.Timeslots.ADDITIONAL_INFO_VENUEINFO_TITLE.asTranslatable(),
                    description = TextRes.Timeslots.ADDITIONAL_INFO_VENUEINFO_DESCRIPTION.asTranslatable(),
                    onClick = {},
                ),
                TimeslotsAdditionalInfoLinkData(
                    title = TextRes.Timeslots.ADDITIONAL_INFO_TICKETSELECTIONINFO_TITLE.asTranslatable(),
                    description =
                        TextRes.Timeslots.ADDITIONAL_INFO_TICKETSELECTIONINFO_DESCRIPTION.asTranslatable(),
                    onClick = {},
                ),
                TimeslotsAdditionalInfoLinkData(
                    title = TextRes.Timeslots.ADDITIONAL_INFO_DISPATCHINFO_TITLE.asTranslatable(),
                    description = TextRes.Timeslots.ADDITIONAL_INFO_DISPATCHINFO_DESCRIPTION.asTranslatable(),
                    onClick = {},
                ),
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
