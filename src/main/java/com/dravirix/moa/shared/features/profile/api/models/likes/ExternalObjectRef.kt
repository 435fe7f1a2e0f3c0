/*
 * Refers to an object in an external system; every field is nullable.
 */
package com.dravirix.moa.shared.features.profile.api.models.likes

data class ExternalObjectRef(
    val id: String?,
    val type: ExternalObjectType?,
    val system: ExternalObjectSystem?
)
