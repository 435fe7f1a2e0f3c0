/*
 * Builds a time zone label by replacing every "UTC" in the zone's ID with "GMT".
 */
package com.dravirix.moa.walletui.ui.common.extensions

import kotlinx.datetime.TimeZone

fun TimeZone.getAbbreviation(): String {
    // For example, "UTC+02:00" becomes "GMT+02:00", and IDs without "UTC" come back unchanged.
    return id.replace("UTC", "GMT")
}
