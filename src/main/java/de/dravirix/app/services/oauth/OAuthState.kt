package de.dravirix.app.services.oauth

/**
 * OAuthState represents the high-level OAuth login state for the app.
 */
data class OAuthState(
    val hasRefreshToken: Boolean,
    val isLoginBroken: Boolean,
) {
    /**
     * A refresh token alone is not enough; a broken login makes it invalid.
     */
    fun hasValidOAuthLogin(): Boolean = hasRefreshToken && !isLoginBroken
}
