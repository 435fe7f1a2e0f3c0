// Stand-in for Google Pay / Wallet's Pay and PayClient (com.google.android.gms:play-services-pay, not served): the
// wallet is an outside service, so the client answers that the Pay API is not available and saves no passes.
package com.google.android.gms.pay

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface PayClient {
    /** 0 would mean available; the stand-in answers 1 (not available). */
    fun getPayApiAvailabilityStatus(requestType: Int): Task<Int>

    fun savePassesJwt(jwt: String, activity: Activity, requestCode: Int)
}

object Pay {
    @JvmStatic
    fun getClient(context: Context): PayClient = object : PayClient {
        override fun getPayApiAvailabilityStatus(requestType: Int): Task<Int> = Tasks.forResult(1)

        // Empty here, so requestCode never gets a result, unlike Google Pay's save flow.
        override fun savePassesJwt(jwt: String, activity: Activity, requestCode: Int) {}
    }
}
