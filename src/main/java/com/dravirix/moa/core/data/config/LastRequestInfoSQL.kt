/*
 * Holds one lastRequestInfoSQL row: per-type timestamp, language and API version.
 */
package com.dravirix.moa.core.data.config

data class LastRequestInfoSQL(
    val type: String,
    val timestamp: Long,
    val language: String?,
    val apiVersion: String?,
)
