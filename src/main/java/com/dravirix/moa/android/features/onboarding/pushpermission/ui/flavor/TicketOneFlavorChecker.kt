/*
 * Declares one check, isTicketOneFlavor, that implementations answer as a plain Boolean.
 */
package com.dravirix.moa.android.features.onboarding.pushpermission.ui.flavor

internal interface TicketOneFlavorChecker {
    fun isTicketOneFlavor(): Boolean
}
