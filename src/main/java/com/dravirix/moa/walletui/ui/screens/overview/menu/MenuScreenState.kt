/*
 * Immutable state for the menu screen: a one-shot event carrying a string, plus flags, login state
 * and optional customer info.
 */
package com.dravirix.moa.walletui.ui.screens.overview.menu

import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState

import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

data class MenuScreenState(
    val onOpenAccountAdministration: StateEventWithContent<String> = consumed(),
    val isLoadingAccountAdministration: Boolean = false,
    val showDebugDialog: Boolean = false,
    val loginState: LoginState = LoginState(),
    val customerInfo: CustomerInfo? = null,
    val isSunsetMode: Boolean = false,
)
