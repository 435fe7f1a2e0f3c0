/*
 * Builds the editable personalization form from a PersonalizationData snapshot and keeps its
 * validity and save-button state current. setup creates a form field for each non-null attribute
 * of the snapshot. Each field holds closures that read and write the shared MutableStateFlow
 * rather than the field object itself; setup then publishes the whole state at once and runs a
 * first evaluation. Every later value change goes through the field's updateValue closure, which
 * clears that field's error, writes the new value and calls evaluateSaveButton. evaluateSaveButton
 * asks every present field whether it is valid, optionally writing error texts, and reports the
 * combined result through a wrapper that can also require the data to differ from the snapshot, as
 * decided by hasPersonalizationDataChanged.
 */
package com.dravirix.moa.walletui.domain.usecases.personalization

import com.dravirix.moa.wallet.api.pass.models.Gender
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormField
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.countrydropdown.FormCountry
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.PersonalizationField
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.Salutation
import com.dravirix.moa.walletui.ui.utils.Log
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

/**
 * Keeps no form state of its own: all form state lives in the MutableStateFlow passed to setup,
 * and the class has no mutable fields. The validator supplies error text resources for the
 * free-text fields. The text mapper turns Salutation resources into display text, both when
 * matching the snapshot and when formatting. The callback service supplies the list of countries
 * used by the country code and nationality fields.
 */
class PersonalizationFormFieldController(
    private val validatePersonalizationInputFieldUseCase: ValidatePersonalizationInputFieldUseCase,
    private val textResourceMapper: TextResourceMapper,
    private val appCallbackService: AppCallbackService,
) {

    private companion object {
        /**
         * Log tag shared by the debug log written on first-name updates and the error log written
         * when formatting the date of birth fails.
         */
        const val TAG = "SetupFormFieldUseCase"
    }


    /**
     * Replaces the flow's whole value with a freshly built state, so any field state already held
     * in the flow is discarded. An attribute that is null in originalPersonalizationData gets no
     * field and stays null in the new state, which keeps it out of validation and change
     * detection. onSaveButtonEvaluationResult is called once at the end of setup and again after
     * every value change made through a field's updateValue.
     */
    fun setup(
        originalPersonalizationData: PersonalizationData,
        formState: MutableStateFlow<PersonalizationFormState>,
        personalizationDataNeedsToBeChange: Boolean = false,
        onSaveButtonEvaluationResult: (canBeSaved: Boolean) -> Unit,
    ) {
        // store to modify later on
        var updatedFormState: PersonalizationFormState = PersonalizationFormState()
        // Wraps the caller's callback so that the change check reads formState.value at call time,
        // after the triggering update has already been applied. When
        // personalizationDataNeedsToBeChange is false, the validity result passes through
        // unchanged. When it is true, a valid but unchanged form still reports false. Example: all
        // fields are valid and every value equals the snapshot, so canBeSaved is true,
        // hasPersonalizationDataChanged is false, and the caller receives false.
        val onSaveButtonEvaluationResultWrapper: (canBeSaved: Boolean) -> Unit = { canBeSaved ->
            val hasPersonalizationDataChanged =
                hasPersonalizationDataChanged(originalPersonalizationData, formState.value)
            val newCanBeSaved =
                if (personalizationDataNeedsToBeChange)
                    canBeSaved && hasPersonalizationDataChanged
                else
                    canBeSaved
            onSaveButtonEvaluationResult(newCanBeSaved)
        }

        // Each block below follows one pattern. The new field starts with the snapshot value and
        // no error. Its closures look the field up again in formState.value on every call instead
        // of capturing this field object, so they always see the value and error of the latest
        // copy stored in the flow.
        originalPersonalizationData.firstName?.let { firstName ->
            val field = PersonalizationField.FIRST_NAME
            // The validator returns null for an acceptable first name and otherwise a text
            // resource, which becomes the field error through asTranslatable.
            // formattedRepresentation trims the current value. updateValue also writes a debug log
            // line with the new value, which no other field does.
            val newField = PersonalizationFormField.SingleField(
                value = firstName,
                error = null,
                evaluateValidity = { checkErrors ->
                    val firstNameValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .firstNameField
                                ?.value,
                            PersonalizationField.FIRST_NAME,
                        )
                    val isValid = firstNameValidationResult == null

                    if (!isValid && checkErrors) {
                        // Errors are written only here and only when checkErrors is true. A later
                        // valid result does not remove an old error; only updateValue clears it.
                        // If the field is missing from the state at that moment, the safe-call
                        // copy leaves it null instead of creating one.
                        formState.update { currentState ->
                            currentState.copy(
                                firstNameField =
                                    currentState
                                        .firstNameField
                                        ?.copy(
                                            error = firstNameValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }
                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.firstNameField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            firstNameField =
                                currentState
                                    .firstNameField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    Log.d(
                        TAG,
                        "firstName Value Updated: $newValue"
                    )

                    evaluateSaveButton(
                        formState,
                        true,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Fields collect in the local state only; the flow itself is not touched until the
            // single update after the last block.
            updatedFormState = updatedFormState.copy(firstNameField = newField)
        }

        // Apart from the first name, the last name is the only field whose updateValue passes true
        // to evaluateSaveButton. Editing either of them therefore writes error texts for every
        // invalid field in the form, not just the edited one. All other fields pass false and only
        // recompute the save state.
        originalPersonalizationData.lastName?.let { lastName ->
            val field = PersonalizationField.LAST_NAME
            // formattedRepresentation trims only its output, and the stored value keeps any
            // surrounding spaces. hasPersonalizationDataChanged compares that raw value, so typing
            // a trailing space after "abc" counts as a change even though the formatted text is
            // still "abc".
            val newField = PersonalizationFormField.SingleField(
                value = lastName,
                error = null,
                evaluateValidity = { checkErrors ->
                    val lastNameValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .lastNameField
                                ?.value,
                            PersonalizationField.LAST_NAME,
                        )
                    val isValid = lastNameValidationResult == null

                    if (!isValid && checkErrors) {
                        // Keyed to lastNameField. The validator result object itself is turned
                        // into the error text, so the message shown depends entirely on what the
                        // validator returned for LAST_NAME.
                        formState.update { currentState ->
                            currentState.copy(
                                lastNameField =
                                    currentState
                                        .lastNameField
                                        ?.copy(
                                            error = lastNameValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.lastNameField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            lastNameField =
                                currentState
                                    .lastNameField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        true,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Stored in lastNameField of the local state; the flow still holds its previous value
            // at this point.
            updatedFormState = updatedFormState.copy(lastNameField = newField)
        }

        // The title is validated by the injected validator with PersonalizationField.TITLE.
        // Whether an empty or blank title is accepted therefore depends on that validator and not
        // on this class.
        originalPersonalizationData.title?.let { title ->
            val field = PersonalizationField.TITLE
            // The title update passes false to evaluateSaveButton. Editing the title clears only
            // the title's own error, and errors already shown on other fields stay as they are.
            val newField = PersonalizationFormField.SingleField(
                value = title,
                error = null,
                evaluateValidity = { checkErrors ->
                    val titleValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .titleField
                                ?.value,
                            PersonalizationField.TITLE,
                        )
                    val isValid = titleValidationResult == null

                    if (!isValid && checkErrors) {
                        // Runs only when an error display was requested, which during editing
                        // happens only through the first-name and last-name updates or the initial
                        // evaluation at the end of setup.
                        formState.update { currentState ->
                            currentState.copy(
                                titleField =
                                    currentState
                                        .titleField
                                        ?.copy(
                                            error = titleValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.titleField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            titleField =
                                currentState
                                    .titleField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the title field to the local state under construction.
            updatedFormState = updatedFormState.copy(titleField = newField)
        }

        // Gender is a choice field. Its options are all Gender entries in declaration order, and
        // validity means only that some entry is selected; the validator is not called.
        originalPersonalizationData.gender?.let { gender ->
            val list = Gender.entries.toImmutableList()
            val field = PersonalizationField.GENDER
            // The field holds the Gender entry itself. formattedRepresentation returns that
            // entry's value property, or null when nothing is selected. Change detection compares
            // the entry directly with the snapshot's gender.
            val newField = PersonalizationFormField.OptionsField(
                value = gender,
                error = null,
                evaluateValidity = { checkErrors ->
                    val isValid = formState.value.genderField?.value != null
                    if (!isValid && checkErrors) {
                        // A missing selection always gets the generic field-empty text, because no
                        // validator result exists for choice fields.
                        formState.update { currentState: PersonalizationFormState ->
                            currentState.copy(
                                genderField =
                                    currentState
                                        .genderField
                                        ?.copy(
                                            error = WalletTextRes.ticket_personalization_error_field_empty.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.genderField?.value?.value
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            genderField =
                                currentState
                                    .genderField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
                options = list,
            )
            // Adds the gender field together with its full option list.
            updatedFormState =
                updatedFormState.copy(
                    genderField = newField,
                )
        }

        // The snapshot holds the salutation as display text. The matching entry is the first
        // Salutation whose translation, mapped through textResourceMapper, equals that text
        // exactly. Text that matches no translation leaves the field empty. The field is then
        // invalid, and because its formatted text is null while the snapshot text is not, it also
        // counts as changed.
        originalPersonalizationData.salutation?.let { salutation ->
            val matchingSalutationValue = Salutation
                .entries
                .firstOrNull { salutationValue ->
                    textResourceMapper
                        .mapToText(salutationValue.translationRes) == salutation
                }
            // Options are every Salutation entry, whether or not one of them matched the snapshot
            // text.
            val list = Salutation.entries.toImmutableList()
            val field = PersonalizationField.SALUTATION
            // The field stores the enum entry, not text. Text is produced again only when
            // formattedRepresentation is called.
            val newField = PersonalizationFormField.OptionsField<Salutation>(
                value = matchingSalutationValue,
                error = null,
                evaluateValidity = { checkErrors ->
                    val isValid = formState.value.salutationField?.value != null
                    if (!isValid && checkErrors) {
                        // An empty salutation gets the generic field-empty text, the same one used
                        // by gender, the country fields and the date of birth.
                        formState.update { currentState ->
                            currentState.copy(
                                salutationField =
                                    currentState
                                        .salutationField
                                        ?.copy(
                                            error = WalletTextRes.ticket_personalization_error_field_empty.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.salutationField?.value?.translationRes?.let {
                        // The mapping runs on each call, so the result is whatever text the mapper
                        // returns at that moment. hasPersonalizationDataChanged compares this same
                        // text with the snapshot's salutation, so a round trip through the mapper
                        // must reproduce the original text for the form to count as unchanged.
                        textResourceMapper.mapToText(
                            resource = it,
                        )
                    }
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            salutationField =
                                currentState
                                    .salutationField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
                options = list,
            )
            // Adds the salutation field; its value may be null here if no translation matched.
            updatedFormState =
                updatedFormState.copy(
                    salutationField = newField,
                )
        }

        // Street is a free-text field checked by the validator under PersonalizationField.STREET.
        // Its updateValue passes false, so editing it leaves other fields' error texts alone.
        originalPersonalizationData.street?.let { street ->
            val field = PersonalizationField.STREET
            // Starts from the snapshot street without any check. The first validation happens in
            // the evaluation at the end of setup, which may mark it invalid at once.
            val newField = PersonalizationFormField.SingleField(
                value = street,
                error = null,
                evaluateValidity = { checkErrors ->
                    val streetValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .streetField
                                ?.value,
                            PersonalizationField.STREET,
                        )
                    val isValid = streetValidationResult == null

                    if (!isValid && checkErrors) {
                        // The street error comes straight from the validator result, so a street
                        // that fails validation shows the validator's own message rather than the
                        // generic empty-field text.
                        formState.update { currentState ->
                            currentState.copy(
                                streetField =
                                    currentState
                                        .streetField
                                        ?.copy(
                                            error = streetValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.streetField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            streetField =
                                currentState
                                    .streetField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the street field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    streetField = newField,
                )
        }

        // The postal code is kept as text and validated by the validator under
        // PersonalizationField.ZIP. This class applies no numeric or length rule of its own.
        originalPersonalizationData.zip?.let { zip ->
            val field = PersonalizationField.ZIP
            // formattedRepresentation trims the postal code, but change detection uses the
            // untrimmed value, so " 123" and "123" count as different.
            val newField = PersonalizationFormField.SingleField(
                value = zip,
                error = null,
                evaluateValidity = { checkErrors ->
                    val zipValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .zipField
                                ?.value,
                            PersonalizationField.ZIP,
                        )
                    val isValid = zipValidationResult == null

                    if (!isValid && checkErrors) {
                        // Writes the zip error only on request; the error stays in place until the
                        // next zip edit clears it in updateValue.
                        formState.update { currentState ->
                            currentState.copy(
                                zipField =
                                    currentState
                                        .zipField
                                        ?.copy(
                                            error = zipValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.zipField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            zipField =
                                currentState
                                    .zipField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the zip field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    zipField = newField,
                )
        }

        // City follows the free-text pattern with PersonalizationField.CITY as the validator key.
        originalPersonalizationData.city?.let { city ->
            val field = PersonalizationField.CITY
            // The city's updateValue passes false to evaluateSaveButton, like most fields; only
            // the first and last name pass true.
            val newField = PersonalizationFormField.SingleField(
                value = city,
                error = null,
                evaluateValidity = { checkErrors ->
                    val cityValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .cityField
                                ?.value,
                            PersonalizationField.CITY,
                        )
                    val isValid = cityValidationResult == null

                    if (!isValid && checkErrors) {
                        // Keyed to cityField; if the city field is absent the copy yields null and
                        // nothing is written.
                        formState.update { currentState ->
                            currentState.copy(
                                cityField =
                                    currentState
                                        .cityField
                                        ?.copy(
                                            error = cityValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.cityField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            cityField =
                                currentState
                                    .cityField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }

                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper,
                    )
                },
                personalizationField = field,
            )
            // Adds the city field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    cityField = newField,
                )
        }

        // The PO box field exists only when the snapshot carries a poBox value. It is validated on
        // its own, with no link to the street or PO box zip fields.
        originalPersonalizationData.poBox?.let { poBox ->
            val field = PersonalizationField.PO_BOX
            // Validated under PersonalizationField.PO_BOX; a null result from the validator means
            // the value is acceptable.
            val newField = PersonalizationFormField.SingleField(
                value = poBox,
                error = null,
                evaluateValidity = { checkErrors ->
                    val poBoxValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .poBoxField
                                ?.value,
                            PersonalizationField.PO_BOX,
                        )
                    val isValid = poBoxValidationResult == null

                    if (!isValid && checkErrors) {
                        // Writes the PO box error only when error display is requested.
                        formState.update { currentState ->
                            currentState.copy(
                                poBoxField =
                                    currentState
                                        .poBoxField
                                        ?.copy(
                                            error = poBoxValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.poBoxField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            poBoxField =
                                currentState
                                    .poBoxField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the PO box field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    poBoxField = newField,
                )
        }

        // The PO box zip has its own validator key, PO_BOX_ZIP, separate from the street address
        // zip, so the two can follow different rules.
        originalPersonalizationData.poBoxZip?.let { poBoxZip ->
            val field = PersonalizationField.PO_BOX_ZIP
            // Starts from the snapshot value; its update recomputes the save state without writing
            // error texts on other fields.
            val newField = PersonalizationFormField.SingleField(
                value = poBoxZip,
                error = null,
                evaluateValidity = { checkErrors ->
                    val poBoxZipValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .poBoxZipField
                                ?.value,
                            PersonalizationField.PO_BOX_ZIP,
                        )
                    val isValid = poBoxZipValidationResult == null

                    if (!isValid && checkErrors) {
                        // Error text taken from the validator result for PO_BOX_ZIP.
                        formState.update { currentState ->
                            currentState.copy(
                                poBoxZipField =
                                    currentState
                                        .poBoxZipField
                                        ?.copy(
                                            error = poBoxZipValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.poBoxZipField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            poBoxZipField =
                                currentState
                                    .poBoxZipField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the PO box zip field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    poBoxZipField = newField,
                )
        }

        // The state abbreviation is free text validated under
        // PersonalizationField.STATE_ABBREVIATION. It is not checked against the selected country
        // in this class.
        originalPersonalizationData.stateAbbreviation?.let { stateAbbreviation ->
            val field = PersonalizationField.STATE_ABBREVIATION
            // Trimmed when formatted, compared untrimmed when detecting changes, as with the other
            // text fields.
            val newField = PersonalizationFormField.SingleField(
                value = stateAbbreviation,
                error = null,
                evaluateValidity = { checkErrors ->
                    val stateAbbreviationValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .stateAbbreviationField
                                ?.value,
                            PersonalizationField.STATE_ABBREVIATION,
                        )
                    val isValid = stateAbbreviationValidationResult == null

                    if (!isValid && checkErrors) {
                        // Keyed to stateAbbreviationField.
                        formState.update { currentState ->
                            currentState.copy(
                                stateAbbreviationField =
                                    currentState
                                        .stateAbbreviationField
                                        ?.copy(
                                            error = stateAbbreviationValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.stateAbbreviationField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            stateAbbreviationField =
                                currentState
                                    .stateAbbreviationField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the state abbreviation field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    stateAbbreviationField = newField,
                )
        }

        // The country options come from appCallbackService during setup. The snapshot code is
        // matched by exact equality against each entry's iso2Code, so a code that is not in that
        // list leaves the field empty. The field is then invalid and, since the empty selection's
        // code is null, it also counts as changed.
        originalPersonalizationData.iso2CountryCode?.let { iso2CountryCode ->
            val allOptions: List<FormCountry> = appCallbackService.getAvailableCountries()
            // firstOrNull takes the first entry if several entries share the same code.
            val matchingNationalityValue: FormCountry? = allOptions.firstOrNull { formCountry ->
                formCountry.iso2Code == iso2CountryCode
            }
            // The whole list, not only the matching entry, becomes the options, converted to a
            // persistent list for the field.
            val list: PersistentList<FormCountry> = allOptions.toPersistentList()
            // Stored in formCountryCodeField, the slot that evaluateSaveButton and
            // hasPersonalizationDataChanged read for the country code.
            val field = PersonalizationField.COUNTRY_CODE
            // Valid means only that a country is selected. formattedRepresentation and change
            // detection both reduce the selection to its iso2Code, so picking another entry with
            // the same code counts as unchanged.
            val newField = PersonalizationFormField.OptionsField<FormCountry>(
                value = matchingNationalityValue,
                error = null,
                evaluateValidity = { checkErrors ->
                    val nationalityValidationResult = formState.value.formCountryCodeField?.value
                    val isValid = nationalityValidationResult != null

                    if (!isValid && checkErrors) {
                        // An empty country selection gets the generic field-empty text.
                        formState.update { currentState ->
                            currentState.copy(
                                formCountryCodeField =
                                    currentState
                                        .formCountryCodeField
                                        ?.copy(
                                            error = WalletTextRes.ticket_personalization_error_field_empty.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.formCountryCodeField?.value?.iso2Code
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            formCountryCodeField =
                                currentState
                                    .formCountryCodeField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
                options = list,
            )
            // Adds the country code field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    formCountryCodeField = newField,
                )
        }

        // The snapshot date is text. LocalDate.parse reads the ISO form, so "2000-01-05" becomes 5
        // January 2000. Text in any other form, such as "05.01.2000", is caught by runCatching and
        // gives a null value instead of an exception.
        originalPersonalizationData.dateOfBirth?.let { dateOfBirth ->
            val castedDateOfBirth: LocalDate? = runCatching {
                // A parse failure is not logged here; it only shows up as an empty, invalid field.
                LocalDate.parse(dateOfBirth)
            }.getOrNull()
            // Unlike the other SingleField instances, this one holds a LocalDate rather than text,
            // so the validator is not used for it.
            val field = PersonalizationField.DATE_OF_BIRTH
            // A null date makes the field invalid with the field-empty text. Because its formatted
            // value is null, it also differs from the snapshot text, so the form counts as
            // changed.
            val newField = PersonalizationFormField.SingleField(
                value = castedDateOfBirth,
                error = null,
                evaluateValidity = { checkErrors ->
                    val dateOfBirthValidationResult = formState.value.dateOfBirthField?.value
                    val isValid = dateOfBirthValidationResult != null

                    if (!isValid && checkErrors) {
                        // Writes the field-empty error when no date is set and error display is
                        // requested.
                        formState.update { currentState ->
                            currentState.copy(
                                dateOfBirthField =
                                    currentState
                                        .dateOfBirthField
                                        ?.copy(
                                            error = WalletTextRes.ticket_personalization_error_field_empty.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    runCatching {
                        // Formats back to the ISO form, so a snapshot of "2000-01-05" round-trips
                        // to the same text and counts as unchanged. Any exception is logged under
                        // TAG and turned into null.
                        formState.value.dateOfBirthField?.value?.format(LocalDate.Formats.ISO)
                    }.onFailure { throwable ->
                        Log.e(
                            tag = TAG,
                            message = "Error in PersonalizationFormField.SingleField<LocalDate>.formattedRepresentation()",
                            throwable = throwable,
                        )
                    }.getOrNull()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            dateOfBirthField =
                                currentState
                                    .dateOfBirthField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the date-of-birth field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    dateOfBirthField = newField,
                )
        }

        // The ID card number is free text validated under PersonalizationField.ID_CARD_NUMBER. Any
        // format rule lives in the validator.
        originalPersonalizationData.idCardNumber?.let { idCardNumber ->
            val field = PersonalizationField.ID_CARD_NUMBER
            // Starts from the snapshot number; updateValue clears the error and recomputes the
            // save state without writing other fields' errors.
            val newField = PersonalizationFormField.SingleField(
                value = idCardNumber,
                error = null,
                evaluateValidity = { checkErrors ->
                    val idCardNumberValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .idCardNumberField
                                ?.value,
                            PersonalizationField.ID_CARD_NUMBER,
                        )
                    val isValid = idCardNumberValidationResult == null

                    if (!isValid && checkErrors) {
                        // Error text from the validator result for ID_CARD_NUMBER.
                        formState.update { currentState ->
                            currentState.copy(
                                idCardNumberField =
                                    currentState
                                        .idCardNumberField
                                        ?.copy(
                                            error = idCardNumberValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.idCardNumberField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            idCardNumberField =
                                currentState
                                    .idCardNumberField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the ID card number field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    idCardNumberField = newField,
                )
        }

        // Fetches the country list a second time, separately from the country code block, and
        // matches the nationality code against iso2Code in the same way. A snapshot may therefore
        // have a nationality without a country code, or the reverse.
        originalPersonalizationData.iso2NationalityCode?.let { iso2NationalityCode ->
            val allOptions: List<FormCountry> = appCallbackService.getAvailableCountries()
            // The first entry with an equal iso2Code is selected; no match leaves the nationality
            // empty.
            val matchingNationalityValue: FormCountry? = allOptions.firstOrNull { formCountry ->
                formCountry.iso2Code == iso2NationalityCode
            }
            // All countries are offered as nationality options, the same entries as for the
            // country code field.
            val list: PersistentList<FormCountry> = allOptions.toPersistentList()
            // Stored in nationalityField, read separately from formCountryCodeField everywhere
            // below.
            val field = PersonalizationField.NATIONALITY
            // The same structure as the country code field, but every closure reads and writes
            // only nationalityField.
            val newField = PersonalizationFormField.OptionsField<FormCountry>(
                value = matchingNationalityValue,
                error = null,
                evaluateValidity = { checkErrors ->
                    val nationalityValidationResult = formState.value.nationalityField?.value
                    val isValid = nationalityValidationResult != null

                    if (!isValid && checkErrors) {
                        // An empty nationality gets the generic field-empty text.
                        formState.update { currentState ->
                            currentState.copy(
                                nationalityField =
                                    currentState
                                        .nationalityField
                                        ?.copy(
                                            error = WalletTextRes.ticket_personalization_error_field_empty.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.nationalityField?.value?.iso2Code
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            nationalityField =
                                currentState
                                    .nationalityField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
                options = list,
            )
            // Adds the nationality field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    nationalityField = newField,
                )
        }

        // Email is free text validated under PersonalizationField.EMAIL. This class adds no format
        // check of its own.
        originalPersonalizationData.email?.let { email ->
            val field = PersonalizationField.EMAIL
            // The email is trimmed only in formattedRepresentation; the stored and compared value
            // keeps what the user typed.
            val newField = PersonalizationFormField.SingleField(
                value = email,
                error = null,
                evaluateValidity = { checkErrors ->
                    val emailValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .emailField
                                ?.value,
                            PersonalizationField.EMAIL,
                        )
                    val isValid = emailValidationResult == null

                    if (!isValid && checkErrors) {
                        // Error text from the validator result for EMAIL.
                        formState.update { currentState ->
                            currentState.copy(
                                emailField =
                                    currentState
                                        .emailField
                                        ?.copy(
                                            error = emailValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.emailField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            emailField =
                                currentState
                                    .emailField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the email field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    emailField = newField,
                )
        }

        // The phone number is free text validated under PersonalizationField.PHONE, independently
        // of the mobile and fax fields.
        originalPersonalizationData.phone?.let { phone ->
            val field = PersonalizationField.PHONE
            // The phone update passes false, so only the save state is recomputed.
            val newField = PersonalizationFormField.SingleField(
                value = phone,
                error = null,
                evaluateValidity = { checkErrors ->
                    val phoneValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .phoneField
                                ?.value,
                            PersonalizationField.PHONE,
                        )
                    val isValid = phoneValidationResult == null

                    if (!isValid && checkErrors) {
                        // Keyed to phoneField.
                        formState.update { currentState ->
                            currentState.copy(
                                phoneField =
                                    currentState
                                        .phoneField
                                        ?.copy(
                                            error = phoneValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.phoneField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            phoneField =
                                currentState
                                    .phoneField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the phone field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    phoneField = newField,
                )
        }

        // The mobile number has its own validator key, MOBILE_PHONE, so it can follow rules that
        // differ from the landline.
        originalPersonalizationData.mobilePhone?.let { mobilePhone ->
            val field = PersonalizationField.MOBILE_PHONE
            // Starts from the snapshot mobile number with no error.
            val newField = PersonalizationFormField.SingleField(
                value = mobilePhone,
                error = null,
                evaluateValidity = { checkErrors ->
                    val mobilePhoneValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .mobilePhoneField
                                ?.value,
                            PersonalizationField.MOBILE_PHONE,
                        )
                    val isValid = mobilePhoneValidationResult == null

                    if (!isValid && checkErrors) {
                        // Error text from the validator result for MOBILE_PHONE.
                        formState.update { currentState ->
                            currentState.copy(
                                mobilePhoneField =
                                    currentState
                                        .mobilePhoneField
                                        ?.copy(
                                            error = mobilePhoneValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.mobilePhoneField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            mobilePhoneField =
                                currentState
                                    .mobilePhoneField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the mobile phone field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    mobilePhoneField = newField,
                )
        }

        // Fax follows the free-text pattern with PersonalizationField.FAX as the validator key.
        originalPersonalizationData.fax?.let { fax ->
            val field = PersonalizationField.FAX
            // Trimmed when formatted, compared untrimmed when detecting changes.
            val newField = PersonalizationFormField.SingleField(
                value = fax,
                error = null,
                evaluateValidity = { checkErrors ->
                    val faxValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .faxField
                                ?.value,
                            PersonalizationField.FAX,
                        )
                    val isValid = faxValidationResult == null

                    if (!isValid && checkErrors) {
                        // Keyed to faxField.
                        formState.update { currentState ->
                            currentState.copy(
                                faxField =
                                    currentState
                                        .faxField
                                        ?.copy(
                                            error = faxValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.faxField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            faxField =
                                currentState
                                    .faxField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the fax field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    faxField = newField,
                )
        }

        // cpfBrazil is free text validated under PersonalizationField.CPF_BRAZIL. Any check of its
        // structure is done by the validator, not here.
        originalPersonalizationData.cpfBrazil?.let { cpfBrazil ->
            val field = PersonalizationField.CPF_BRAZIL
            // Starts from the snapshot value; its update recomputes the save state only.
            val newField = PersonalizationFormField.SingleField(
                value = cpfBrazil,
                error = null,
                evaluateValidity = { checkErrors ->
                    val cpfBrazilValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .cpfBrazilField
                                ?.value,
                            PersonalizationField.CPF_BRAZIL,
                        )
                    val isValid = cpfBrazilValidationResult == null

                    if (!isValid && checkErrors) {
                        // Error text from the validator result for CPF_BRAZIL.
                        formState.update { currentState ->
                            currentState.copy(
                                cpfBrazilField =
                                    currentState
                                        .cpfBrazilField
                                        ?.copy(
                                            error = cpfBrazilValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.cpfBrazilField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            cpfBrazilField =
                                currentState
                                    .cpfBrazilField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the cpfBrazil field to the local state.
            updatedFormState =
                updatedFormState.copy(
                    cpfBrazilField = newField,
                )
        }

        // The fiscal code is the last field built. It is free text validated under
        // PersonalizationField.FISCAL_CODE.
        originalPersonalizationData.fiscalCode?.let { fiscalCode ->
            val field = PersonalizationField.FISCAL_CODE
            // Starts from the snapshot value with no error; formattedRepresentation trims it.
            val newField = PersonalizationFormField.SingleField(
                value = fiscalCode,
                error = null,
                evaluateValidity = { checkErrors ->
                    val fiscalCodeValidationResult =
                        validatePersonalizationInputFieldUseCase.call(
                            formState
                                .value
                                .fiscalCodeField
                                ?.value,
                            PersonalizationField.FISCAL_CODE,
                        )
                    val isValid = fiscalCodeValidationResult == null

                    if (!isValid && checkErrors) {
                        // Error text from the validator result for FISCAL_CODE.
                        formState.update { currentState ->
                            currentState.copy(
                                fiscalCodeField =
                                    currentState
                                        .fiscalCodeField
                                        ?.copy(
                                            error = fiscalCodeValidationResult?.asTranslatable()
                                        )
                            )
                        }
                    }

                    // Return if the input is valid or not
                    isValid
                },
                formattedRepresentation = {
                    formState.value.fiscalCodeField?.value?.trim()
                },
                updateValue = { newValue ->
                    formState.update { currentState ->
                        currentState.copy(
                            fiscalCodeField =
                                currentState
                                    .fiscalCodeField
                                    ?.copy(
                                        value = newValue,
                                        error = null,
                                    )
                        )
                    }
                    evaluateSaveButton(
                        formState,
                        false,
                        onSaveButtonEvaluationResultWrapper
                    )
                },
                personalizationField = field,
            )
            // Adds the fiscal code field; after this the local state is complete and replaces the
            // flow's value in one update.
            updatedFormState =
                updatedFormState.copy(
                    fiscalCodeField = newField,
                )
        }

        // evaluate all fields after Setup
        formState.update { it: PersonalizationFormState ->
            updatedFormState
        }

        // Runs after the flow holds the new state, because every validity closure reads
        // formState.value. It is called with updateErrorTexts true, so fields that are invalid
        // from the start show their error immediately. The wrapper then compares the fresh state
        // with the snapshot.
        evaluateSaveButton(
            formState = formState,
            updateErrorTexts = true,
            onSaveButtonEvaluationResult = onSaveButtonEvaluationResultWrapper,
        )
    }

    /**
     * Checks every field without stopping at the first failure, so with updateErrorTexts true all
     * invalid fields get their error in one pass. A field missing from the state yields null, and
     * null == false is false, so absent fields never make the form invalid; a form with no fields
     * at all reports true. Each check reads formState.value again and so sees error writes made by
     * earlier checks.
     */
    private fun evaluateSaveButton(
        formState: MutableStateFlow<PersonalizationFormState>,
        updateErrorTexts: Boolean = false,
        onSaveButtonEvaluationResult: (canBeSaved: Boolean) -> Unit,
    ) {
        // This is true if any of the fields are invalid
        var anyFieldInvalid = false
        // check all fields if tey are valid
        if (formState.value.firstNameField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            // Sets a flag rather than returning early, so the fields after this one are still
            // evaluated and can still receive their error texts.
            anyFieldInvalid = true
        }
        if (formState.value.lastNameField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.titleField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        // Gender, salutation, country code, date of birth and nationality only check that a value
        // is present; the remaining fields ask the validator.
        if (formState.value.genderField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.salutationField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.streetField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.zipField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.cityField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.poBoxField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.poBoxZipField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.stateAbbreviationField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        // formCountryCodeField is the field built from iso2CountryCode.
        if (formState.value.formCountryCodeField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        // An unparsable snapshot date leaves this field null-valued, so it fails here from the
        // first evaluation on.
        if (formState.value.dateOfBirthField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.idCardNumberField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.nationalityField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.emailField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.phoneField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.mobilePhoneField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.faxField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.cpfBrazilField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }
        if (formState.value.fiscalCodeField?.evaluateValidity?.invoke(updateErrorTexts) == false) {
            anyFieldInvalid = true
        }

        // Return if the input is valid or not
        onSaveButtonEvaluationResult(!anyFieldInvalid)
    }


    /**
     * Compares field by field and returns true at the first difference. An attribute that was null
     * in the snapshot has no field, so both sides are null and count as equal. Free-text fields
     * compare raw, untrimmed values, while salutation, date and the two country fields compare a
     * derived form of the selection.
     */
    fun hasPersonalizationDataChanged(
        original: PersonalizationData,
        current: PersonalizationFormState,
    ): Boolean {
        // A snapshot first name "abc" and a current value "abc " differ here, though both format
        // to "abc".
        if (original.firstName != current.firstNameField?.value) return true
        if (original.lastName != current.lastNameField?.value) return true
        if (original.title != current.titleField?.value) return true
        // Compares the selected Gender entry directly with the snapshot's gender, not its
        // formatted value.
        if (original.gender != current.genderField?.value) return true
        // Compares the snapshot text with the mapped text of the selected entry. An unmatched or
        // cleared salutation gives null and differs from any non-null snapshot text.
        if (original.salutation != current.salutationField?.formattedRepresentation?.invoke()) return true
        if (original.street != current.streetField?.value) return true
        if (original.zip != current.zipField?.value) return true
        if (original.city != current.cityField?.value) return true
        if (original.poBox != current.poBoxField?.value) return true
        if (original.poBoxZip != current.poBoxZipField?.value) return true
        if (original.stateAbbreviation != current.stateAbbreviationField?.value) return true
        // Only the code is compared, so any country entry with the snapshot's iso2Code counts as
        // unchanged.
        if (original.iso2CountryCode != current.formCountryCodeField?.value?.iso2Code) return true
        // "2000-01-05" equals the ISO text of its parsed date; a snapshot date that failed to
        // parse never matches, because the field formats to null.
        if (original.dateOfBirth != current.dateOfBirthField?.formattedRepresentation?.invoke()) return true
        if (original.idCardNumber != current.idCardNumberField?.value) return true

        // Nationality is compared by code, like the country code above.
        if (
            original.iso2NationalityCode !=
            current.nationalityField?.value?.iso2Code
        ) {
            return true
        }

        if (original.email != current.emailField?.value) return true
        if (original.phone != current.phoneField?.value) return true
        if (original.mobilePhone != current.mobilePhoneField?.value) return true
        if (original.fax != current.faxField?.value) return true
        if (original.cpfBrazil != current.cpfBrazilField?.value) return true
        if (original.fiscalCode != current.fiscalCodeField?.value) return true

        // Reached only when every compared pair is equal, including a form built from a snapshot
        // whose attributes are all null.
        return false
    }

}
