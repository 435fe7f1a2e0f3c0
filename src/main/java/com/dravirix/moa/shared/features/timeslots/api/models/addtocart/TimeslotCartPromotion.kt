/*
 * Holds a promotion id and token, used as the nullable promotion of TimeslotCartRequest.
 */
package com.dravirix.moa.shared.features.timeslots.api.models.addtocart

data class TimeslotCartPromotion(
    val id: String,
    val token: String
)
