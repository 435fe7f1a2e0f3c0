/*
 * A suspending navigation entry point that handles a NavigationEvent and returns a Boolean.
 */
package com.dravirix.moa.android.core.connect.navigation

interface Coordinator {
    suspend fun navigate(event: NavigationEvent) : Boolean
}
