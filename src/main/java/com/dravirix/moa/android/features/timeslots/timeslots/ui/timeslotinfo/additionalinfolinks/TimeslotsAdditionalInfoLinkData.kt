/*
 * Describes one additional info link: its translatable title and description, plus the action run
 * when it is clicked.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks

import com.dravirix.moa.android.core.connect.l10n.Translatable

data class TimeslotsAdditionalInfoLinkData(
    val title: Translatable,
    val description: Translatable,
    val onClick: () -> Unit,
)
