/*
 * Gives promotion code strings their own type, apart from plain strings.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models

@JvmInline
value class PromotionCode(val value: String)
