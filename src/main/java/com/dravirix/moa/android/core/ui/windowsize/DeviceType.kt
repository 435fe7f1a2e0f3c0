/*
 * Sorts the screen into one of four size buckets by its width in dp, ranked from smallest to
 * largest.
 */
package com.dravirix.moa.android.core.ui.windowsize

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The sizeRank values rise in declaration order, so comparing by ordinal and comparing by rank
 * agree.
 */
enum class DeviceType(val sizeRank: Int) {
  SmallPhone(0),
  Phone(1),
  Tablet(2),
  LargeTablet(3),
  ;

  // Compares device types by their size rank.
  operator fun DeviceType.compareTo(other: DeviceType): Int = sizeRank.compareTo(other.sizeRank)
}

@Composable
fun rememberDeviceType(): DeviceType {
  val screenWidthDp = LocalConfiguration.current.screenWidthDp
  // The upper bounds are inclusive: 360 dp is SmallPhone, 361 to 600 dp is Phone, 840 dp is
  // Tablet, and 841 dp is LargeTablet.
  return when {
    screenWidthDp <= 360 -> DeviceType.SmallPhone
    screenWidthDp <= 600 -> DeviceType.Phone
    screenWidthDp <= 840 -> DeviceType.Tablet
    else -> DeviceType.LargeTablet
  }
}
