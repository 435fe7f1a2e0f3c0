package com.dravirix.moa.wallet.domain.ticket

import com.dravirix.moa.wallet.api.ticket.models.TicketGroup
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType

/**
 * Orders ticket groups by the rank that [groupOrder] assigns to their grouping type.
 */
class TicketServiceImplSortAndGroupTicketListInlinedCompareByClosure(
    private val groupOrder: HashMap<TicketGroupingType, Int>
) : Comparator<TicketGroup> {
    /**
     * compareValues puts null before any value, so group types with no entry in groupOrder sort
     * ahead of all ranked ones.
     */
    override fun compare(a: TicketGroup, b: TicketGroup): Int {
        val first = groupOrder[a.groupType]
        val second = groupOrder[b.groupType]
        return compareValues(first, second)
    }
}
