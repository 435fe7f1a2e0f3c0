/*
 * Pairs each system navigation bar mode with its integer configuration value.
 */
package com.dravirix.moa.walletui.ui.utils.navigationmode

enum class SystemNavigationMode(val integer: Int) {
  THREE_BUTTONS(0),
  TWO_BUTTONS(1),
  GESTURE(2),
}
