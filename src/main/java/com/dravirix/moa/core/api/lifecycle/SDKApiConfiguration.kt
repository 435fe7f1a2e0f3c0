/*
 * Connection settings for one API: a base URL, an optional client id and an optional extra
 * parameter.
 */
package com.dravirix.moa.core.api.lifecycle

data class SDKApiConfiguration(val baseUrl: String,
                               val clientId: String?,
                               val additionalParam: String?)
