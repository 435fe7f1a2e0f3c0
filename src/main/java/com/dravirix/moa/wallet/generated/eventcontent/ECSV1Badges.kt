/*
 * Holds an optional gender category and medal-session flag, both defaulting to null.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

@Serializable
public data class ECSV1Badges(
    val gender: ECSV1EventGenderInfo? = null,
    val isMedalSession: kotlin.Boolean? = null
)
