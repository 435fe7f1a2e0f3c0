/*
 * Wraps a list in a data class, so equality compares the items.
 */
package com.dravirix.moa.core.api.common

data class ListWrapper<T>(val items: List<T>)
