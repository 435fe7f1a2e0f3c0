/*
 * Carries one navigation argument, a boolean flag.
 */
package com.dravirix.moa.walletui.ui.screens.login

/**
 * Omitting the argument yields true.
 */
data class LoginNavArgs(
    val setAppStartupToFinishOnCancel: Boolean = true
)
