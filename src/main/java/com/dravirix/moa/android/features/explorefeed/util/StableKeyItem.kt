/*
 * Wraps an item with a string id that defaults to a new random UUID for each instance.
 */
package com.dravirix.moa.android.features.explorefeed.util

import java.util.UUID

data class StableKeyItem<T>(
    val item: T,
    val stableId: String = UUID.randomUUID().toString()
)
