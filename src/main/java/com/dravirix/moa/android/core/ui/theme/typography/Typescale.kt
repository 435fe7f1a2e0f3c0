/*
 * Bundles the size, line, weight and tracking settings into one typescale value.
 */
package com.dravirix.moa.android.core.ui.theme.typography

data class Typescale(
    val size: TypescaleSize,
    val line: TypescaleLine,
    val weight: TypescaleWeight,
    val tracking: TypescaleTracking,
)
