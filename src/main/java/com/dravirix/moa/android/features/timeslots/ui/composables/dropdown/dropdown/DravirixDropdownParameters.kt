/*
 * Builds a DropdownParameters with an empty persistent option list, no selected option and a
 * selection callback that ignores its argument.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.dropdown.dropdown

import kotlinx.collections.immutable.persistentListOf

@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
fun <T> defaultDropDownParameters(): DropdownParameters<T> =
    object : DropdownParameters<T> {
        override fun options() =
            persistentListOf<T>()

        override fun selectedOption() =
            null

        override fun onOptionSelected() =
            { _: T -> }
    }
