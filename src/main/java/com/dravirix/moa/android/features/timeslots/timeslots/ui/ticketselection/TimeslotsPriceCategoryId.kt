/*
 * Gives price category id strings their own compile-time type.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

@JvmInline
value class TimeslotsPriceCategoryId(val value: String)
