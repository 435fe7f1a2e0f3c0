/*
 * Suspending contract for reading and recording whether push consent was already requested.
 */
package com.dravirix.moa.android.features.onboarding.pushpermission.data

interface TicketOnePushConsentStore {
    suspend fun wasConsentRequested(): Boolean
    suspend fun setConsentRequested(requested: Boolean)
}
