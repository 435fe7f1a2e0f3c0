/*
 * Reads the platform's navigation bar interaction setting and maps it to a SystemNavigationMode,
 * falling back to THREE_BUTTONS for any unmatched value.
 */
@file:JvmName("SystemNavigationModeKt")

package com.dravirix.moa.walletui.ui.utils.navigationmode

import android.content.Context

val Context.systemNavigationMode: SystemNavigationMode
  get() {
    val resId: Int =
      resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
    // getIdentifier returns 0 when the resource is absent, which is read as mode 0.
    val mode: Int = if (resId > 0) resources.getInteger(resId) else 0

    return SystemNavigationMode.entries.find { it.integer == mode }
           ?: SystemNavigationMode.THREE_BUTTONS
  }
