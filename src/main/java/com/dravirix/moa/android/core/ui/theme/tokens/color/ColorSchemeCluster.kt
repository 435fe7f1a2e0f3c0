/*
 * Wraps one cluster gradient token as an immutable holder compared by value.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeCluster(val gradient: ColorTokens.Components.Cluster.Gradient)
