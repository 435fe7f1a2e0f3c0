/*
 * One progress step: lazily resolved labels for its open and fulfilled states, plus a fulfilled
 * flag.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection

import com.dravirix.moa.android.core.connect.l10n.Translatable

data class TimeslotsProcessIndicator (
    val labelDefault: () -> Translatable,
    val labelFullFilled: () -> Translatable,
    val isFullFilled: Boolean
)
