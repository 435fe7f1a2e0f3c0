/*
 * Records where a like came from and, when known, when.
 */
package com.dravirix.moa.shared.features.profile.api.models.likes

import kotlin.time.Instant

data class LikeSource(
    val source: LikeSourceType,
    val created: Instant?,
)
