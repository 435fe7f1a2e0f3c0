/*
 * Builds the explore feed settings from remote config. It returns null unless both the realm and
 * the base URL are present and non-blank, and it passes the affiliate through unchecked.
 */
@file:JvmName("ExploreFeedRemoteConfigValuesKt")

package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.misc

import com.dravirix.moa.core.data.config.RemoteConfigSQL

fun RemoteConfigSQL.getExploreFeedConfig(): ExploreFeedRemoteConfigValues? {
    // A null, empty or whitespace-only value such as "  " makes the whole result null.
    val keycloakRealm = keycloakRealm
        ?.takeIf { it.isNotBlank() } ?: return null

    val baseUrl = exploreFeedBaseUrl
        ?.takeIf { it.isNotBlank() } ?: return null

    return ExploreFeedRemoteConfigValues(
        affiliate = affiliate,
        keycloakRealm = keycloakRealm,
        baseUrl = baseUrl
    )
}
