/*
 * Synchronous check of whether a user is currently logged in.
 */
package com.dravirix.moa.shared.features.onboarding.domain.login

interface UserLoginChecker {
    fun isLoggedIn() : Boolean
}
