package com.dravirix.moa.walletui.ui.screens.subviews.personalization.form

import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.PersonalizationField

import kotlinx.collections.immutable.ImmutableList

/**
 * Data class for personalization field with its optional value
 * @param value an [T] value bound to this field. It is not immutable. For primitives use i.e. [MutableState] of [String]
 * @property updateValue callback called whenever the value of the form could change.
 * For example after the [value] has been updated
 */
sealed interface PersonalizationFormField<T> {

    val personalizationField: PersonalizationField
    val value: T?
    /**
     * Called whenever the form's value could change, such as after value has been updated.
     */
    val updateValue: (T) -> Unit
    /**
     * Computed on each call, so it reflects the current value rather than the value at
     * construction.
     */
    val formattedRepresentation: () -> String?
    val error: WalletTranslatable?
    val evaluateValidity: (updateErrorMessage: Boolean) -> Boolean

    /**
     * Overload with a default, so callers can check validity without changing error, which
     * the function property cannot offer.
     */
    fun evaluateValidity(updateErrorMessage: Boolean = false): Boolean = evaluateValidity.invoke(updateErrorMessage)

    /**
     * Both variants carry their behaviour as lambdas, so data class equality compares lambda
     * references, not just values.
     */
    data class SingleField<T>(
        override val value: T?,
        override val error: WalletTranslatable?,
        override val evaluateValidity: (updateErrorMessage: Boolean) -> Boolean,
        override val formattedRepresentation: () -> String?,
        override val updateValue: (T) -> Unit,
        override val personalizationField: PersonalizationField,
    ) : PersonalizationFormField<T>

    /**
     * Like SingleField, but the value is picked from options; the shown code does not require
     * value to be one of them.
     */
    data class OptionsField<T>(
        override val value: T?,
        override val error: WalletTranslatable?,
        override val evaluateValidity: (updateErrorMessage: Boolean) -> Boolean,
        override val formattedRepresentation: () -> String?,
        override val updateValue: (T) -> Unit,
        override val personalizationField: PersonalizationField,
        val options: ImmutableList<T>,
    ) : PersonalizationFormField<T>

}
