/*
 * Decodes timeslot JSON into the DTO with unknown keys ignored, maps it to the domain event, and
 * drives TimeslotCartManagerImpl the way a user picking tickets would. The first test checks
 * grouped ticket steps, the per-ticket price and the cart request mapped back to the API model.
 * The second test checks that removing one combo deal source ticket leaves a target reduction's
 * amount alone while the remaining deals still cover it.
 */
package com.dravirix.moa.shared.api.timeslots.cartmanager

import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotEventDTO
import com.dravirix.moa.shared.features.timeslots.data.toAPIModel
import com.dravirix.moa.shared.features.timeslots.data.toDomainModel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** An event read from the timeslot service's JSON, tickets picked for one timeslot, and the cart request built. */
class TimeslotCartManagerTest {
    private val eventJson = """
        {"id":"ev1","name":"Zoo","currency":"EUR","timezone":"Europe/Berlin","timeslots":[
          {"id":"ts1","startTime":"2026-12-20T09:00:00Z","endTime":"2026-12-20T10:00:00Z","available":true,
           "priceCategories":[{"id":"cat1","name":"Entry","reductions":[
             {"id":"adult","name":"Adult","defaultReduction":true,"minTickets":2,"maxTickets":8,"groupBy":2,"price":12500}]}]}]}
    """

    @Test
    fun picksTicketsAndBuildsCartRequest() {
        // ignoreUnknownKeys lets the JSON carry fields the DTO doesn't declare.
        val event = Json { ignoreUnknownKeys = true }.decodeFromString<TSV1TimeslotEventDTO>(eventJson).toDomainModel()
        assertNull(event.selectedPromotion)
        // Built from the event, its only timeslot and its combo deals, which are an empty list
        // when the JSON has none.
        val manager = TimeslotCartManagerImpl(event, event.timeslots!!.single(), event.comboDeals.orEmpty())

        manager.addTicket("adult", "cat1")
        // With minTickets 2 and groupBy 2, each addTicket adds two tickets, so the two calls give
        // 4.
        manager.addTicket("adult", "cat1")

        val category = manager.state.value.single()
        assertEquals(4, category.totalAmountOfTickets)
        // The price 12500 becomes 12.5 per ticket, so 4 tickets cost 50.0.
        assertEquals(50.0, category.totalPrice, 0.001)
        val request = manager.getTimeslotCartRequest("cat1")!!.toAPIModel()
        assertEquals("ev1", request.eventId)
        // One ticket line carries the whole amount of 4, rather than one line per added group.
        assertEquals(listOf("ts1/cat1/adult x4"), request.tickets.map { "${it.timeslotId}/${it.priceCategoryId}/${it.reductionId} x${it.amount}" })
        assertNull(request.promotionId)
    }

    @Test
    fun aComboDealSourceGivesBackTicketsWhileTheOtherDealStillCoversTheTarget() {
        // one child per adult, two children per family ticket
        val json = """
            {"id":"ev1","name":"Zoo","currency":"EUR","timezone":"Europe/Berlin","combodeals":[
              {"id":"d1","sourceId":"adult","targetId":"child","sourceAmount":1,"targetAmount":1},
              {"id":"d2","sourceId":"family","targetId":"child","sourceAmount":1,"targetAmount":2}],"timeslots":[
              {"id":"ts1","startTime":"2026-12-20T09:00:00Z","endTime":"2026-12-20T10:00:00Z","available":true,
               "priceCategories":[{"id":"cat1","name":"Entry","reductions":[
                 {"id":"adult","name":"Adult","defaultReduction":true,"minTickets":1,"maxTickets":8,"groupBy":1,"price":12500},
                 {"id":"family","name":"Family","defaultReduction":false,"minTickets":1,"maxTickets":8,"groupBy":1,"price":20000},
                 {"id":"child","name":"Child","defaultReduction":false,"minTickets":1,"maxTickets":8,"groupBy":1,"price":0}]}]}]}
        """
        val event = Json { ignoreUnknownKeys = true }.decodeFromString<TSV1TimeslotEventDTO>(json).toDomainModel()
        val manager = TimeslotCartManagerImpl(event, event.timeslots!!.single(), event.comboDeals.orEmpty())
        // Before the removal, the deals cover 1 + 1 + 2 = 4 children, more than the 3 added.
        for (reduction in listOf("adult", "adult", "family", "child", "child", "child")) manager.addTicket(reduction, "cat1")

        // 1 adult and 1 family ticket still cover 3 children
        manager.subtractTicket("adult", "cat1")

        // Maps each reduction id to its ticket count within the single category.
        val amounts = manager.state.value.single().allReductionItems.associate { it.reductionId to it.totalAmountOfTickets }
        // Removing an adult leaves coverage of 1 + 2 = 3, exactly the child count, so the children
        // stay at 3.
        assertEquals(mapOf("adult" to 1, "family" to 1, "child" to 3), amounts)
    }
}
