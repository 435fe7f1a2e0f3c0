/*
 * Pairs a parameter name with a value that may be null.
 */
package com.dravirix.moa.core.api.analytics.delegate

data class TrackingParameter(val name: String, val value: String?)
