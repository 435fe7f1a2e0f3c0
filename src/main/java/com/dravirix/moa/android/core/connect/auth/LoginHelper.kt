/*
 * Contract for starting a login through an Intent, handling the returned Intent, and checking
 * authentication.
 */
package com.dravirix.moa.android.core.connect.auth

import android.content.Intent

interface LoginHelper {
    suspend fun provideLoginIntent(): Intent?
    suspend fun handleLoginResult(intent: Intent): Result<Unit>
    suspend fun isUserAuthenticated(): Boolean
}
