/*
 * Provides an empty DropdownParameters with no options, no selection, and a selection callback
 * that does nothing.
 */
@file:JvmName("DropdownParametersKt")

package com.dravirix.moa.walletui.ui.common.dropdown

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Each call creates a new anonymous object.
 */
fun <T> defaultDropDownParameters(): DropdownParameters<T> =
    object : DropdownParameters<T> {
        override fun options(): ImmutableList<T> = persistentListOf()
        override fun onOptionSelected(): (T) -> Unit = {}
        override fun selectedOption(): T? = null
    }
