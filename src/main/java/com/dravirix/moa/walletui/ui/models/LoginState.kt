/*
 * Login status flags; both default false: logged out, login not broken.
 */
package com.dravirix.moa.walletui.ui.models

data class LoginState(
    val isLoggedIn: Boolean = false,
    val isLoginBroken: Boolean = false,
)
