@file:JvmName("QueryParameterKt")

package com.dravirix.moa.network.core.http

/**
 * Infix helper, so "key" toQueryParam "value" builds a QueryParameter.
 */
infix fun String.toQueryParam(value: String) = QueryParameter(this, value)
