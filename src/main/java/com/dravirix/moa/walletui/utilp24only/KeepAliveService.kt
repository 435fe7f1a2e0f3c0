package com.dravirix.moa.walletui.utilp24only

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Dummy service that only hands out a shared binder.
 */
class KeepAliveService : Service() {
  /**
   * Every bind returns the same Binder instance, shared across all clients.
   */
  override fun onBind(intent: Intent): IBinder = sBinder

  companion object {
    private val sBinder = Binder()
  }
}
