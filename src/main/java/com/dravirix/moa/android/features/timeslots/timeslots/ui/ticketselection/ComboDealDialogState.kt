/*
 * Models whether the combo deal hint dialog is shown: Show carries the hint parameters to display,
 * while Hide is a singleton with no data.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHintParametersItem

@Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
internal sealed interface ComboDealDialogState {
    data class Show(val comboDealHintParametersItem: ComboDealHintParametersItem) : ComboDealDialogState
    data object Hide : ComboDealDialogState
}
