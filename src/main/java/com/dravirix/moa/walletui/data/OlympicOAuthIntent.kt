/*
 * Holds two nullable intents, the result type of OAuthService.getLogOutIntents.
 */
package com.dravirix.moa.walletui.data

import android.content.Intent

data class OlympicOAuthIntent(val keycloakIntent: Intent?, val olympicLogoutIntent: Intent?)
