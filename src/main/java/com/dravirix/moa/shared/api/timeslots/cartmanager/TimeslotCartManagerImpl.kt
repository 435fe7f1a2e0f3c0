/*
 * Keeps a ticket cart for one timeslot, with a list of price category items, each holding its
 * reductions and their ticket counts, published as a state flow. addTicket and subtractTicket both
 * go through modifyReductionTicketAmount, which swaps in a stepped reduction item and then has
 * updatePriceCategoryState recompute that category's totals and every reduction's add and subtract
 * flags. Combo deals tie a source reduction to a target reduction: every sourceAmount source
 * tickets allow targetAmount target tickets, and both the flags and the subtraction check enforce
 * that allowance. Side events go out on shared flows from a background scope, and
 * getTimeslotCartRequest turns one category's counts into a cart request.
 */
package com.dravirix.moa.shared.api.timeslots.cartmanager

import co.touchlab.kermit.Logger
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.TimeslotCartManager
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHint
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHintParametersItem
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotPriceCategoryItem
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotReductionItem
import com.dravirix.moa.shared.features.timeslots.api.models.addtocart.TimeslotCartPromotion
import com.dravirix.moa.shared.features.timeslots.api.models.addtocart.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.models.addtocart.TimeslotTicket
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotComboDeal
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.pricecategory.TimeslotReduction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds no per-call locking: each change reads _state.value, builds a new list and assigns it
 * back.
 */
internal class TimeslotCartManagerImpl(
    private val event: TimeslotEvent,
    private val timeslot: Timeslot,
    private val comboDeals: List<TimeslotComboDeal>
) : TimeslotCartManager {

    private val logger = Logger.withTag(TimeslotCartManagerImpl::class.simpleName.toString())
    /**
     * Flattens the default reduction and the other reductions of every price category into one
     * list; all lookups by reduction id search this list and take the first match.
     */
    private val allReductions = timeslot.priceCategories.flatMap { priceCategory ->
        listOf(priceCategory.defaultReduction) + priceCategory.reductions
    }

    /**
     * SupervisorJob keeps one failed emission from cancelling the scope, so later event emissions
     * still run.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Starts with every category and reduction at zero tickets and zero price.
     */
    private val _state = MutableStateFlow(timeslot.toTimeslotTicketsCategories())
    override val state = _state.asStateFlow()

    /**
     * Created without replay or buffer, so an emit with no current collector completes at once and
     * the event is not kept for later collectors.
     */
    private val _onMaxItemsReached = MutableSharedFlow<TimeslotReduction>()
    override val onMaxItemsReached = _onMaxItemsReached.asSharedFlow()

    private val _onSubtractionDenied = MutableSharedFlow<Unit>()
    override val onSubtractionDenied = _onSubtractionDenied.asSharedFlow()

    private val _onReductionEmptied = MutableSharedFlow<TimeslotReduction>()
    override val onReductionEmptied = _onReductionEmptied.asSharedFlow()

    /**
     * Returns null only when the category id is not in the current state or it yields no reduction
     * items; reductions with zero tickets still produce tickets with amount 0.
     */
    override fun getTimeslotCartRequest(priceCategoryId: String): TimeslotCartRequest? {
        val tickets = getTimeslotTickets(priceCategoryId)
        if (tickets.isEmpty()) {
            return null
        }

        // A promotion is attached only when both the selected promotion and its token are
        // non-null.
        val promotion = event.selectedPromotion?.let { promotion ->
            event.promotionToken?.let { promotionToken ->
                TimeslotCartPromotion(promotion, promotionToken)
            }
        }

        return TimeslotCartRequest(event.id, tickets, promotion)
    }

    override fun addTicket(reductionId: String, priceCategoryId: String) {
        modifyReductionTicketAmount(priceCategoryId, reductionId) { (_, reduction) ->
            incrementReductionTickets(reduction)
        }
    }

    override fun subtractTicket(reductionId: String, priceCategoryId: String) {
        modifyReductionTicketAmount(priceCategoryId, reductionId) { (priceCategory, reduction) ->
            decrementReductionTickets(reduction, priceCategory)
        }
    }

    private fun modifyReductionTicketAmount(
        priceCategoryId: String,
        reductionId: String,
        reductionModificationFunction: (Pair<TimeslotPriceCategoryItem, TimeslotReductionItem>) -> TimeslotReductionItem
    ) {
        // Only the category whose id matches is rebuilt; if no reduction in it matches, it still
        // goes through updatePriceCategoryState, so totals and flags are recomputed but no
        // reduction counts as updated.
        _state.value = _state.value.map { priceCategory ->
            return@map if (priceCategory.priceCategoryId == priceCategoryId) {
                // The default reduction is checked first, so a reduction id that matches it never
                // reaches the other reductions.
                if (priceCategory.defaultReduction.reductionId == reductionId) {
                    updatePriceCategoryState(
                        updatedReductionId = reductionId,
                        priceCategory = priceCategory,
                        defaultReduction = reductionModificationFunction(Pair(priceCategory, priceCategory.defaultReduction)),
                        reductions = priceCategory.reductions
                    )
                } else {
                    updatePriceCategoryState(
                        updatedReductionId = reductionId,
                        priceCategory = priceCategory,
                        defaultReduction = priceCategory.defaultReduction,
                        reductions = priceCategory.reductions.map { reduction ->
                            return@map if (reduction.reductionId == reductionId) {
                                reductionModificationFunction(Pair(priceCategory, reduction))
                            } else {
                                reduction
                            }
                        }
                    )
                }
            } else {
                priceCategory
            }
        }
    }

    private fun updatePriceCategoryState(
        priceCategory: TimeslotPriceCategoryItem,
        defaultReduction: TimeslotReductionItem,
        reductions: List<TimeslotReductionItem>,
        updatedReductionId: String
    ): TimeslotPriceCategoryItem {

        // The new items are copied in first so the totals below are summed from the changed
        // counts, not the old ones.
        val updatedPriceCategoryState = priceCategory.copy(
            defaultReduction = defaultReduction,
            reductions = reductions
        )

        val priceCategoryItem = updatedPriceCategoryState.copy(
            totalAmountOfTickets = sumUpTotalAmountOfTickets(updatedPriceCategoryState),
            totalPrice = sumUpTotalPrice(updatedPriceCategoryState)
        )

        // Computed after the totals so the flags below see combo deals fulfilled by the new
        // counts.
        val allFulfilledComboDealsForPriceCategory =
            getFulFilledComboDealForPriceCategory(priceCategoryItem)

        // Flags are recomputed for every reduction in the category, not only the changed one,
        // because combo deals and the category cap link their limits.
        return priceCategoryItem.copy(
            defaultReduction = updateUserActionFlags(
                isUpdatedReduction = priceCategoryItem.defaultReduction.reductionId == updatedReductionId,
                reductionItem = priceCategoryItem.defaultReduction,
                allFulfilledComboDealsForPriceCategory = allFulfilledComboDealsForPriceCategory,
                priceCategory = priceCategoryItem,
            ),
            reductions = priceCategoryItem.reductions.map { reduction ->
                updateUserActionFlags(
                    isUpdatedReduction = reduction.reductionId == updatedReductionId,
                    reductionItem = reduction,
                    allFulfilledComboDealsForPriceCategory = allFulfilledComboDealsForPriceCategory,
                    priceCategory = priceCategoryItem,
                )
            }
        )
    }

    /**
     * The category cap is the largest single reduction cap, not a sum: caps 10, 4 and 6 give 10.
     * An unknown category, or one whose list yields no reductions, gives 0.
     */
    private fun getMaxTicketsOfPriceCategory(priceCategoryId: String): Int {
        val priceCategory =
            timeslot.priceCategories.firstOrNull { priceCategory -> priceCategory.id == priceCategoryId }
        return if (priceCategory == null) {
            0
        } else {
            (listOf(priceCategory.defaultReduction) + priceCategory.reductions)
                .maxOfOrNull { reduction -> reduction.maxTickets } ?: 0
        }
    }

    private fun getTimeslotTickets(priceCategoryId: String): List<TimeslotTicket> {
        val timeslotPriceCategory =
            _state.value.firstOrNull { priceCategory -> priceCategory.priceCategoryId == priceCategoryId }
        // Each ticket carries the id of the first fulfilled combo deal that targets its reduction,
        // or null when none is fulfilled.
        return timeslotPriceCategory?.allReductionItems?.map { reductionItem ->
            TimeslotTicket(
                priceCategoryId = priceCategoryId,
                timeslotId = timeslot.id,
                reductionId = reductionItem.reductionId,
                amount = reductionItem.totalAmountOfTickets,
                comboDealId = getFulfilledComboDealsForReduction(
                    reductionId = reductionItem.reductionId,
                    priceCategory = timeslotPriceCategory
                ).firstOrNull()?.id
            )
        } ?: listOf()
    }

    private fun getFulfilledComboDealsForReduction(
        reductionId: String,
        priceCategory: TimeslotPriceCategoryItem
    ): List<TimeslotComboDeal> {
        return getFulFilledComboDealForPriceCategory(priceCategory).filter { comboDeal ->
            comboDeal.targetId == reductionId
        }
    }

    private fun getFulFilledComboDealForPriceCategory(priceCategory: TimeslotPriceCategoryItem): List<TimeslotComboDeal> {
        val allReductionItems = priceCategory.allReductionItems
        // A deal counts as fulfilled when its source reduction in this category holds at least
        // sourceAmount tickets, e.g. sourceAmount 2 with 3 source tickets is fulfilled; deals
        // whose source lies in another category never match.
        return comboDeals.filter { comboDeal ->
            allReductionItems.any { reductionItem ->
                reductionItem.reductionId == comboDeal.sourceId
                        && comboDeal.sourceAmount <= reductionItem.totalAmountOfTickets
            }
        }
    }

    private fun incrementReductionTickets(
        reductionItem: TimeslotReductionItem
    ): TimeslotReductionItem {
        val reduction = getReductionWithId(reductionItem.reductionId)
        // Adding is refused when the reduction is unknown, unavailable, or its addAllowed flag
        // from the last recomputation is false; that flag is what keeps counts within the caps and
        // combo allowances.
        val ticketStepAmount = if (reduction == null || reductionItem.isAvailable.not() || reductionItem.addAllowed.not()) {
            logger.w { "Tried to add a ticket to an disabled reduction" }
            return reductionItem
        } else if (reductionItem.totalAmountOfTickets == 0) {
            // The first step from zero jumps to the larger of minTickets and groupBy: minTickets 4
            // and groupBy 2 give 0 to 4, then 6, 8 and so on.
            maxOf(reduction.minTickets, reduction.groupBy)
        } else {
            reduction.groupBy
        }

        // A step of zero or less, such as groupBy 0 with minTickets 0, leaves the count unchanged.
        return if (ticketStepAmount > 0) {
            reductionItem.copy(totalAmountOfTickets = reductionItem.totalAmountOfTickets + ticketStepAmount)
        } else {
            logger.w { "TicketStepAmount not found for reduction while trying to add tickets" }
            reductionItem
        }
    }

    private fun decrementReductionTickets(
        reductionItem: TimeslotReductionItem,
        priceCategory: TimeslotPriceCategoryItem,
    ): TimeslotReductionItem {
        val reduction = getReductionWithId(reductionItem.reductionId)
        // Subtracting is refused when the reduction is unknown, unavailable, or its
        // subtractAllowed flag is false; a groupBy of zero or less returns the item unchanged
        // without a warning.
        val ticketStepAmount = if (reduction == null || reductionItem.isAvailable.not() || reductionItem.subtractAllowed.not()) {
            logger.w { "Tried to subtract a ticket to an disabled reduction" }
            return reductionItem
        } else if (reduction.groupBy > 0) {
            reduction.groupBy
        } else {
            return reductionItem
        }

        // Dropping below minTickets clears the reduction: with minTickets 4 and groupBy 2, going
        // down from 4 gives 0, from 6 gives 4.
        val newValue = (reductionItem.totalAmountOfTickets - ticketStepAmount).let { calculatedValue ->
            if (calculatedValue < reduction.minTickets) {
                0
            } else {
                calculatedValue
            }
        }

        // Picks deals with this reduction as source that are fulfilled by the current counts and
        // whose covered whole bundles would shrink, e.g. sourceAmount 2 and 5 tickets cover 4, so
        // a new value of 3 selects the deal while 4 does not.
        val comboDealsWithSourceAmountToBeAdjusted =
            getComboDealsWithReductionAsPrecondition(reduction.id)
                .filter { comboDeal ->
                    val fulfilledRelevantComboDeals =
                        getFulFilledComboDealForPriceCategory(priceCategory)
                    fulfilledRelevantComboDeals.any { fulfilledComboDeal ->
                        fulfilledComboDeal.id == comboDeal.id
                    } && reductionItem.totalAmountOfTickets.floorDiv(comboDeal.sourceAmount) * comboDeal.sourceAmount > newValue
                }

        // When the remaining allowance would be smaller than a target's current count, the count
        // is kept and a denial event is emitted instead.
        if (checkIfComboDealsTargetsWouldBeAffectedByNewValue(
                comboDeals = comboDealsWithSourceAmountToBeAdjusted,
                sourceReduction = reductionItem,
                aimedNewTicketAmountValue = newValue,
                priceCategory= priceCategory,
            )
        ) {
            scope.launch {
                _onSubtractionDenied.emit(Unit)
            }
            return reductionItem
        }

        // Emits the reduction model taken from allReductions, not the cart item, and only if its
        // id is found there.
        if (newValue <= 0) {
            scope.launch {
                allReductions.firstOrNull { reduction ->
                    reduction.id == reductionItem.reductionId
                }?.let {
                    _onReductionEmptied.emit(it)
                }
            }
        }

        return reductionItem.copy(totalAmountOfTickets = newValue.let { calculatedValue ->
            if (calculatedValue < (reduction.minTickets)) {
                0
            } else {
                calculatedValue
            }
        })
    }

    // True if a combo deal target would hold more tickets than the combo deals still cover after the change
    private fun checkIfComboDealsTargetsWouldBeAffectedByNewValue(
        comboDeals: List<TimeslotComboDeal>,
        sourceReduction: TimeslotReductionItem,
        aimedNewTicketAmountValue: Int,
        priceCategory: TimeslotPriceCategoryItem
    ): Boolean {
        val allReductionItems = priceCategory.allReductionItems
        if (comboDeals.isEmpty()) {
            return false
        }

        // Targets not present in this category are skipped, so only deals inside the category can
        // block a subtraction.
        comboDeals.forEach { comboDeal ->
            val targetReduction = allReductionItems.firstOrNull { reductionItem ->
                reductionItem.reductionId == comboDeal.targetId
            } ?: return@forEach

            var alreadyAllocatedTicketsForComboDeal = 0
            val comboDealsForReduction = getComboDealsForReduction(targetReduction.reductionId)

            // Sums the allowance from every deal that targets this reduction, using the new value
            // for the reduction being changed and current counts for other sources. Example: deal
            // X 2→1 and deal Z 3→1 both target Y; X going from 4 to 2 with Z at 3 gives 1 + 1 = 2,
            // so Y at 3 returns true.
            comboDealsForReduction.forEach { targetReductionComboDeal ->
                val sourceReduction = if (targetReductionComboDeal.sourceId != sourceReduction.reductionId) {
                    allReductionItems.firstOrNull { reductionItem ->
                        reductionItem.reductionId == targetReductionComboDeal.sourceId
                    }?.totalAmountOfTickets
                } else {
                    aimedNewTicketAmountValue
                }

                // A source missing from the category adds nothing to the allowance.
                alreadyAllocatedTicketsForComboDeal += if (sourceReduction == null) {
                    0
                } else {
                    sourceReduction.floorDiv(targetReductionComboDeal.sourceAmount) * targetReductionComboDeal.targetAmount
                }
            }

            if (targetReduction.totalAmountOfTickets > alreadyAllocatedTicketsForComboDeal) {
                return true
            }
        }

        return false
    }

    private fun updateUserActionFlags(
        isUpdatedReduction: Boolean,
        reductionItem: TimeslotReductionItem,
        allFulfilledComboDealsForPriceCategory: List<TimeslotComboDeal>,
        priceCategory: TimeslotPriceCategoryItem
    ): TimeslotReductionItem {
        // Unavailable reductions can neither be added to nor subtracted from, whatever their
        // count.
        if (reductionItem.isAvailable.not()) {
            return reductionItem.copy(
                addAllowed = false,
                subtractAllowed = false
            )
        }

        // Unknown reductions use a step of 0, which makes the checks below test the current count
        // rather than a next step.
        val groupBy = getReductionWithId(reductionItem.reductionId)?.groupBy ?: 0

        // The next count is taken as one groupBy step up, even from zero, where
        // incrementReductionTickets actually steps by max(minTickets, groupBy).
        val newTotalTicketsSum = reductionItem.totalAmountOfTickets + groupBy

        // Reductions targeted by no deal pass. Otherwise fulfilled deals for this target are
        // walked in comboDeals order with a running allowance sum, stopping at the first deal
        // where the next count fits its own allowance or the sum so far. Example: 1 per 2 source
        // tickets with 4 source tickets allows 2, so a count of 1 with groupBy 1 passes and a
        // count of 2 fails. With no fulfilled deal the check fails.
        val reductionIsNotAffectedByComboDealsOrCanStillBeAdded = getComboDealsForReduction(
            reductionItem.reductionId
        ).let { allComboDealsForReduction ->
            if (allComboDealsForReduction.isEmpty()) {
                true
            } else {
                allFulfilledComboDealsForPriceCategory.filter { fulfilledComboDeal ->
                    allComboDealsForReduction.any { comboDealForReduction ->
                        comboDealForReduction.id == fulfilledComboDeal.id
                    }
                }.let { comboDealsForReductionSorted ->
                    var alreadyAddedComboDealsTicketSum = 0
                    comboDealsForReductionSorted.any { comboDealsForReduction ->
                        val sourceTickets = priceCategory.allReductionItems
                            .firstOrNull { reductionItem -> reductionItem.reductionId == comboDealsForReduction.sourceId }?.totalAmountOfTickets
                        if (sourceTickets == null) {
                            false
                        } else {
                            val allocatedTickets =
                                sourceTickets.floorDiv(comboDealsForReduction.sourceAmount) * comboDealsForReduction.targetAmount
                            alreadyAddedComboDealsTicketSum += allocatedTickets
                            if (newTotalTicketsSum <= allocatedTickets || newTotalTicketsSum <= alreadyAddedComboDealsTicketSum) {
                                true
                            } else {
                                false
                            }
                        }
                    }
                }
            }
        }

        // Uses the category total, so adding here also respects tickets already in the category's
        // other reductions.
        val priceCategoryCanStillAccept =
            priceCategory.totalAmountOfTickets + groupBy <= getMaxTicketsOfPriceCategory(priceCategory.priceCategoryId)

        val reduction = getReductionWithId(reductionItem.reductionId)

        // The elvis binds before the comparison, so a missing reduction means no per-reduction
        // cap.
        val reductionCanStillAccept = newTotalTicketsSum <= reduction?.maxTickets ?: Int.MAX_VALUE

        val addAllowed =
            reductionIsNotAffectedByComboDealsOrCanStillBeAdded && priceCategoryCanStillAccept && reductionCanStillAccept

        // Subtraction is allowed once the count reaches one groupBy step; with groupBy 0 it is
        // always allowed.
        val subtractAllowed = (reductionItem.totalAmountOfTickets - groupBy) >= 0

        // Emits only for the reduction just changed, after both adds and subtracts, each time the
        // update leaves it unable to take another step.
        if (isUpdatedReduction && addAllowed.not()) {
            scope.launch {
                reduction?.let {
                    _onMaxItemsReached.emit(reduction)
                }
            }
        }

        return reductionItem.copy(
            addAllowed = addAllowed,
            subtractAllowed = subtractAllowed
        )
    }

    /**
     * Matches across all categories, so the first reduction with the id wins.
     */
    private fun getReductionWithId(reductionId: String) =
        allReductions.firstOrNull { reduction ->
            reduction.id == reductionId
        }

    private fun sumUpTotalPrice(priceCategory: TimeslotPriceCategoryItem): Double {
        // A reduction without a price adds 0 to the total.
        return priceCategory.allReductionItems.sumOf { reductionItem ->
            (reductionItem.price ?: 0.0) * reductionItem.totalAmountOfTickets
        }
    }

    private fun sumUpTotalAmountOfTickets(priceCategory: TimeslotPriceCategoryItem): Int {
        return priceCategory.allReductionItems.sumOf { reductionItem ->
            reductionItem.totalAmountOfTickets
        }
    }

    private fun Timeslot.toTimeslotTicketsCategories(): List<TimeslotPriceCategoryItem> {
        // The currency symbol is taken from the event, not from the price category.
        return priceCategories.map { priceCategory ->
            TimeslotPriceCategoryItem(
                priceCategoryId = priceCategory.id,
                name = priceCategory.name,
                marketingLabels = priceCategory.marketingLabels,
                defaultReduction = priceCategory.defaultReduction.toReductionItem(),
                reductions = priceCategory.reductions.map { reduction ->
                    reduction.toReductionItem()
                },
                strikeThroughPrice = priceCategory.strikeThroughPrice,
                currencySymbol = event.currencySymbol,
                totalAmountOfTickets = 0,
                totalPrice = 0.0,
            )
        }
    }

    /**
     * Combo deal targets start with adding blocked, since no deal can be fulfilled while every
     * count is zero; availability of the item comes from maxTickets being above zero.
     */
    private fun TimeslotReduction.toReductionItem(): TimeslotReductionItem {
        val comboDealsForReduction = getComboDealsForReduction(this.id)
        return TimeslotReductionItem(
            reductionId = id,
            name = this.name ?: "",
            addAllowed = this.isAvailable && comboDealsForReduction.isEmpty(),
            subtractAllowed = false,
            totalAmountOfTickets = 0,
            price = this.price,
            crossedOutPrice = this.crossedOutPrice,
            marketingLabels = this.marketingLabels,
            isAvailable = this.maxTickets > 0,
            comboDealHint = comboDealsForReduction.mapNotNull { comboDeal ->
                allReductions.firstOrNull { reduction -> reduction.id == comboDeal.sourceId }
                    ?.let { reduction ->
                        comboDeal.toComboDealHint(reduction.name ?: "", this.name ?: "")
                    }
            }
                .takeIf { parameters -> parameters.isNotEmpty() }
                ?.let { parameters ->
                    ComboDealHint(
                        hintItems = parameters
                    )
                }
        )
    }

    private fun TimeslotComboDeal.toComboDealHint(
        sourceName: String,
        targetName: String,
    ) = ComboDealHintParametersItem(
        sourceAmount = this.sourceAmount,
        sourceName = sourceName,
        targetAmount = this.targetAmount,
        targetName = targetName
    )

    /**
     * Deals where the reduction is the target, i.e. the ones that limit how many of it can be
     * added.
     */
    private fun getComboDealsForReduction(reductionId: String) =
        comboDeals.filter { comboDeal ->
            comboDeal.targetId == reductionId
        }

    /**
     * Deals where the reduction is the source, i.e. the ones its count can fulfil.
     */
    private fun getComboDealsWithReductionAsPrecondition(reductionId: String) =
        comboDeals.filter { comboDeal ->
            comboDeal.sourceId == reductionId
        }
}
