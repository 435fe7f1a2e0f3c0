/*
 * Defines how a dropdown gets its options, current selection and selection callback.
 */
package com.dravirix.moa.walletui.ui.common.dropdown

import kotlinx.collections.immutable.ImmutableList

interface DropdownParameters<T> {
    fun options(): ImmutableList<T>
    fun selectedOption(): T?
    fun onOptionSelected(): (T) -> Unit
}
