/*
 * Maps each layout type to a tracking string; JvmName sets the Java class name.
 */
@file:JvmName("ExploreFeedSwimGroupLayoutTypeKt")

package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup

val ExploreFeedSwimGroupLayoutType.trackingValue: String
    get() {
        // Literal strings mean renaming a constant won't change tracked values.
        return when (this) {
            ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE -> "GRADIENT_DARKBLUE"
            ExploreFeedSwimGroupLayoutType.LIGHT -> "LIGHT"
            ExploreFeedSwimGroupLayoutType.PETROLBLUE -> "PETROLBLUE"
        }
    }
