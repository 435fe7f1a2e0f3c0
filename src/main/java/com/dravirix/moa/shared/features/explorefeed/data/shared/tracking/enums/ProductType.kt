/*
 * Gives each product kind a fixed integer code, held in value.
 */
package com.dravirix.moa.shared.features.explorefeed.data.shared.tracking.enums

internal enum class ProductType(val value: Int) {
    EVENT_SERIES(1),
    EVENT(2),
    ARTIST(3)
}
