/*
 * Lists two login failure kinds: an unspecified error or a network error.
 */
package com.dravirix.moa.android.features.onboarding.login.models

enum class LoginError {
    UNKNOWN_ERROR,
    NETWORK_ERROR,
}
