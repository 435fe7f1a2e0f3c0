/*
 * Serializable holder for optional low- and high-resolution image strings, each defaulting to null
 * when absent.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
public class ESV1ImageDTO(
    public val lowResolution: String? = null,
    public val highResolution: String? = null
)
