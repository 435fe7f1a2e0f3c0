/*
 * Pairs an optional show status with an optional URL, both null by default.
 */
package com.dravirix.moa.wallet.api.liveevent.models.catalog

data class ServiceNews(
    val showServiceNews: ShowServiceNews? = null,
    val url: String? = null
)
