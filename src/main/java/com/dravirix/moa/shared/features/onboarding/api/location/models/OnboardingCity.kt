/*
 * Holds one onboarding city; id, name and seoName must be passed, the others default to null.
 */
package com.dravirix.moa.shared.features.onboarding.api.location.models

data class OnboardingCity(
    val id: String,
    val name: String,
    val seoName: String?,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val topCity: Boolean? = null,
    val priority: Int? = null
)
