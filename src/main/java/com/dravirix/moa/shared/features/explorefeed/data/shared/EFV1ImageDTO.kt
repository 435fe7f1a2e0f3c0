/*
 * Serializable image holder with optional low- and high-resolution strings, both defaulting to
 * null.
 */
package com.dravirix.moa.shared.features.explorefeed.data.shared

import kotlinx.serialization.Serializable

@Serializable
class EFV1ImageDTO(
    val lowResolution: String? = null,
    val highResolution: String? = null
) {

}
