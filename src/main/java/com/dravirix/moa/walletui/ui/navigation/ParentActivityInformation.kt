/*
 * Immutable pair of Boolean flags, isSplitMode and isSingleActivity, that is compared by value as
 * a data class.
 */
package com.dravirix.moa.walletui.ui.navigation

data class ParentActivityInformation(val isSplitMode: Boolean, val isSingleActivity: Boolean)
