/*
 * Declares one suspend callback for each of start, stop, login and logout.
 */
package com.dravirix.moa.core.data.trigger

internal interface EventHandler {
    suspend fun onStart()
    suspend fun onStop()
    suspend fun onLogin()
    suspend fun onLogout()
}
