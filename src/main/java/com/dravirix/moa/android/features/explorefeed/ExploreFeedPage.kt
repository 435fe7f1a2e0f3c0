/*
 * Serializable singleton with no properties, so its encoded form carries no fields.
 */
package com.dravirix.moa.android.features.explorefeed

import kotlinx.serialization.Serializable

@Serializable
object ExploreFeedPage
