/*
 * Exposes the app flavor, as a FlavorType, that is running.
 */
package com.dravirix.moa.android.core.connect.flavor

interface FlavorProvider {
    val flavorType: FlavorType
}
