/*
 * Holds the comma separator and toModel, which returns the entry with the same value.
 */
@file:JvmName("TrackingConsentOptionKt")

package com.dravirix.moa.core.api.analytics

const val CONSENT_SEPARATOR = ","

fun TrackingConsentOption.toModel(): TrackingConsentOption {
    return TrackingConsentOption.entries.first { it.value == this.value }
}
