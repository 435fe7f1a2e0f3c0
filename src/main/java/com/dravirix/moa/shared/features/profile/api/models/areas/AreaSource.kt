/*
 * Records which SourceSystem an area came from and, if known, when; the opt-in covers the
 * experimental kotlin.time.Instant.
 */
package com.dravirix.moa.shared.features.profile.api.models.areas

import com.dravirix.moa.shared.features.profile.api.models.common.SourceSystem
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

data class AreaSource @OptIn(ExperimentalTime::class) constructor(
    val system: SourceSystem,
    val created: Instant?,
)
