/*
 * Answers the flavor check from the app's package name alone and keeps no state beyond the given
 * Context.
 */
package com.dravirix.moa.android.features.onboarding.pushpermission.ui.flavor

import android.content.Context

internal class TicketOneFlavorCheckerImpl(
    private val context: Context,
) : TicketOneFlavorChecker {
    /**
     * The match ignores case and can fall anywhere in the name, so a package name ending in
     * ".TicketOne.app" returns true.
     */
    override fun isTicketOneFlavor(): Boolean = context.packageName.contains(
        other = TICKET_ONE_TOKEN,
        ignoreCase = true,
    )

    private companion object {
        const val TICKET_ONE_TOKEN = "ticketone"
    }
}
