/*
 * Converts Long flags to Booleans and back; only exactly 1L reads as true, so 2L or -1L read
 * false.
 */
package com.dravirix.moa.core.data.common

public fun Long.getBoolValue(): Boolean = this == 1L

public fun Boolean.getLongValue(): Long = if(this) 1L else 0L
