package com.dravirix.moa.android.features.timeslots.ui.composables.dropdown.dropdown

import kotlinx.collections.immutable.ImmutableList

@Deprecated("Replace With DRAVIRIX.Arc implementation")
interface DropdownParameters<T> {
    /**
     * Returns the callback invoked with the chosen option.
     */
    fun onOptionSelected(): (T) -> Unit
    fun options(): ImmutableList<T>
    /**
     * The current choice; null when nothing is selected.
     */
    fun selectedOption(): T?
}
