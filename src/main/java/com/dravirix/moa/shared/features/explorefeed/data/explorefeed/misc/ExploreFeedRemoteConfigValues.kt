/*
 * Groups the three explore feed settings read from remote config into one value.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.misc

data class ExploreFeedRemoteConfigValues(
    val affiliate: String,
    val keycloakRealm: String,
    val baseUrl: String
)
