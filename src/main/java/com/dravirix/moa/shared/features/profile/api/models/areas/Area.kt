/*
 * One saved area of a profile; only profileId and externalObjectRef are required, so readers must
 * handle a null id, status, location or sources.
 */
package com.dravirix.moa.shared.features.profile.api.models.areas

import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectRef
import com.dravirix.moa.shared.features.profile.api.models.likes.GeoLocation

data class Area(
    val id: String?,
    val label: String?,
    val radius: Double?,
    val profileId: String,
    val status: AreaStatus?,
    val sources: List<AreaSource>?,
    val location: GeoLocation?,
    val personalLocation: Boolean?,
    val externalObjectRef: ExternalObjectRef,
)
