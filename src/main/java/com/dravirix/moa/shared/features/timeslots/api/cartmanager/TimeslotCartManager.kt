/*
 * Contract for a ticket selector that tracks counts per price category and reduction. addTicket
 * and subtractTicket change the StateFlow state, while the SharedFlows signal one-off events such
 * as reaching a limit or a denied subtraction.
 */
package com.dravirix.moa.shared.features.timeslots.api.cartmanager

import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotPriceCategoryItem
import com.dravirix.moa.shared.features.timeslots.api.models.addtocart.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.pricecategory.TimeslotReduction
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface TimeslotCartManager{
    val onReductionEmptied: SharedFlow<TimeslotReduction>
    val onMaxItemsReached: SharedFlow<TimeslotReduction>
    val onSubtractionDenied: SharedFlow<Unit>

    fun subtractTicket(
        reductionId: String,
        priceCategoryId: String,
    )

    fun addTicket(
        reductionId: String,
        priceCategoryId: String,
    )

    /**
     * A null result means no cart request is available for that price category.
     */
    fun getTimeslotCartRequest(
        priceCategoryId: String
    ): TimeslotCartRequest?

    val state: StateFlow<List<TimeslotPriceCategoryItem>>
}
