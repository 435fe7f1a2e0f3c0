/*
 * Renders a personalization form from a PersonalizationFormState, drawing one input for each field
 * the state holds as non-null, in a fixed order, each followed by a spacer. The view keeps no
 * state of its own. Every edit is written back into the field objects passed in, so the caller
 * owns both the values and the validation results. Plain text fields go through the private
 * FormTextField, which reads a field's value and error, pushes each change through updateValue and
 * runs evaluateValidity(true) when focus leaves. Enum choices use SegmentedEnumSelector, country
 * choices use CountryDropdown and the date of birth uses FormDatePickerField. Two previews build
 * full states through thin wrappers around PreviewHelper: one with sample values, one with every
 * field empty and showing an error.
 */
package com.dravirix.moa.walletui.ui.screens.subviews.personalization.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.wallet.api.pass.models.Gender
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.segmentationbutton.SegmentedEnumSelector
import com.dravirix.moa.walletui.ui.common.textfield.DravirixWebTextField
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.countrydropdown.CountryDropdown
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.countrydropdown.FormCountry
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.Salutation
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

import kotlinx.datetime.LocalDate

/**
 * Form view with the personalization
 * fields available to fill
 */
@Composable
fun GeneralPersonalizationFormView(modifier: Modifier = Modifier, state: PersonalizationFormState = PersonalizationFormState()) {

    // The caller's modifier applies only to this Column, and each child gets a fresh
    // Modifier.fillMaxWidth(). The Column does not scroll by itself, which is why both previews
    // wrap it in a verticalScroll.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // A null field means it is not part of this form, so neither the input nor its spacer is
        // drawn. The same null check guards every block below, which makes the set of visible
        // inputs depend on which fields the state was built with.
        if (state.salutationField != null) {
            // Segments follow the declaration order of Salutation.entries, and each label comes
            // from the entry's translationRes. A tap calls updateValue on the field, and the new
            // selection shows only once the field's value is read back here on the next
            // recomposition.
            SegmentedEnumSelector(
                entries = Salutation.entries,
                selected = state.salutationField.value,
                onSelected = { state.salutationField.updateValue(it) },
                valueLabel = { salutation ->
                    salutation.translationRes
                },
                label = WalletTextRes.ticket_personalization_salutation_label,
                modifier = Modifier.fillMaxWidth()
            )
            // The spacer sits inside the if, so a hidden field leaves no gap. The last visible
            // field still gets a trailing spacer of the default size.
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        // Every text field from here on uses the same pattern: the state field, its label resource
        // and full width, all passed to FormTextField.
        if (state.titleField != null) {
            FormTextField(
                state.titleField,
                WalletTextRes.ticket_personalization_title_label,
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.firstNameField != null) {
            FormTextField(
                state.firstNameField,
                WalletTextRes.ticket_personalization_firstname_label,
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.lastNameField != null) {
            FormTextField(
                state.lastNameField,
                WalletTextRes.ticket_personalization_lastname_label,
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.streetField != null) {
            FormTextField(
                state.streetField,
                WalletTextRes.ticket_personalization_street_label,
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.zipField != null) {
            FormTextField(
                state.zipField,
                WalletTextRes.ticket_personalization_zip_label,
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.cityField != null) {
            FormTextField(
                state.cityField,
                WalletTextRes.ticket_personalization_city_label,
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        // The country code and nationality fields, further down, both use CountryDropdown with
        // FormCountry values and differ only in their label. The previews build both through
        // getPreviewPersonalizationParamsWithOptions.
        if (state.formCountryCodeField != null) {
            CountryDropdown(
                state.formCountryCodeField,
                WalletTextRes.ticket_personalization_country_code_label,
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.cpfBrazilField != null) {
            FormTextField(
                state.cpfBrazilField,
                WalletTextRes.ticket_personalization_cpf_brazil_label,
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.phoneField != null) {
            FormTextField(
                state.phoneField,
                WalletTextRes.ticket_personalization_phone_label,
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.dateOfBirthField != null) {
            // Date of birth holds a LocalDate rather than a String, so it cannot go through
            // FormTextField and has its own picker field.
            FormDatePickerField(state.dateOfBirthField, WalletTextRes.ticket_personalization_date_of_birth_label, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.idCardNumberField != null) {
            FormTextField(state.idCardNumberField, WalletTextRes.ticket_personalization_id_card_number_label, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.nationalityField != null) {
            CountryDropdown(state.nationalityField, WalletTextRes.ticket_personalization_nationality_label, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.poBoxZipField != null) {
            FormTextField(state.poBoxZipField, WalletTextRes.ticket_personalization_po_box_zip_label, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.poBoxField != null) {
            FormTextField(state.poBoxField, WalletTextRes.ticket_personalization_po_box_label, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.emailField != null) {
            FormTextField(state.emailField, WalletTextRes.ticket_personalization_email_label, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.mobilePhoneField != null) {
            FormTextField(state.mobilePhoneField, WalletTextRes.ticket_personalization_mobile_phone_label, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.faxField != null) {
            FormTextField(state.faxField, WalletTextRes.ticket_personalization_fax_label, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.genderField != null) {
            // Gender is the second enum field and follows the same selector pattern as the
            // salutation above.
            SegmentedEnumSelector(
                entries = Gender.entries,
                selected = state.genderField.value,
                onSelected = { state.genderField.updateValue(it) },
                valueLabel = { gender ->
                    when (gender) {
                        // The when has no else branch, so adding a constant to Gender stops
                        // compilation here until that constant is given a label.
                        Gender.FEMALE -> WalletTextRes.ticket_personalization_gender_female
                        Gender.MALE -> WalletTextRes.ticket_personalization_gender_male
                        Gender.DIVERSE -> WalletTextRes.ticket_personalization_gender_diverse
                    }
                },
                label = WalletTextRes.ticket_personalization_gender_label,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.stateAbbreviationField != null) {
            FormTextField(state.stateAbbreviationField, WalletTextRes.ticket_personalization_state_abbreviation_label, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
        if (state.fiscalCodeField != null) {
            FormTextField(state.fiscalCodeField, WalletTextRes.ticket_personalization_fiscal_code_label, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        }
    }
}

/**
 * Binds a String SingleField to DravirixWebTextField. A null value is shown as an empty string, so
 * an unset field and one left empty look the same. Every change is passed straight to updateValue.
 * Validity is checked only when focus leaves, by calling evaluateValidity(true), so any error set
 * by that check shows after the user moves on rather than on each keystroke. The keyboard type
 * comes from the field's personalizationField, and the IME action is always Done. The field's
 * current error is passed in for display.
 */
@Composable
private fun FormTextField(
    data: PersonalizationFormField.SingleField<String>,
    title: WalletTextRes,
    modifier: Modifier = Modifier,
) {
    DravirixWebTextField(
        value = data.value ?: "",
        onValueUpdated = {
            data.updateValue(it)
        },
        label = title.asTranslatable(),
        modifier = modifier,
        onFocusLost = {
            data.evaluateValidity(true)
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = data.personalizationField.keyboardType,
            imeAction = ImeAction.Done
        ),
        errorWalletTranslatable = data.error,
    )
}

/**
 * Preview with sample values in every field except salutation and gender. Those two are left out
 * of the constructor, so they take whatever defaults PersonalizationFormState declares.
 */
@Composable
@Preview(backgroundColor = 0xFF212121)
fun Preview_TextPersonalizationFormView() {
    DynamicWalletAppTheme {
        // Padding and vertical scrolling are added here, not in the form, so that the long list of
        // fields fits in the preview.
        Column(
            Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            // The date field gets a LocalDate, and both country fields get a FormCountry with a
            // name and an ISO 2 code, matching the types their inputs expect.
            GeneralPersonalizationFormView(
                state = PersonalizationFormState(
                    nationalityField = getPreviewPersonalizationParamsWithOptions<FormCountry>(
                        value = FormCountry(
                            country = "Polska",
                            iso2Code = "PL"
                        )
                    ),
                    poBoxZipField = getPreviewPersonalizationParams("05-800"),
                    emailField = getPreviewPersonalizationParams("test@test.example"),
                    mobilePhoneField = getPreviewPersonalizationParams("123456789"),
                    titleField = getPreviewPersonalizationParams("Mgr"),
                    firstNameField = getPreviewPersonalizationParams("Jan"),
                    lastNameField = getPreviewPersonalizationParams("Kowalski"),
                    streetField = getPreviewPersonalizationParams("ul. Testowa 1"),
                    zipField = getPreviewPersonalizationParams("05-800"),
                    cityField = getPreviewPersonalizationParams("Warszawa"),
                    formCountryCodeField = getPreviewPersonalizationParamsWithOptions<FormCountry>(
                        value = FormCountry(
                            country = "Polska",
                            iso2Code = "PL"
                        )
                    ),
                    cpfBrazilField = getPreviewPersonalizationParams("123.456.789-00"),
                    phoneField = getPreviewPersonalizationParams("123456789"),
                    dateOfBirthField = getPreviewPersonalizationParams(LocalDate(2005, 1, 13)),
                    idCardNumberField = getPreviewPersonalizationParams("ABC123456"),
                    poBoxField = getPreviewPersonalizationParams("123"),
                    faxField = getPreviewPersonalizationParams("123456789"),
                    stateAbbreviationField = getPreviewPersonalizationParams("CA"),
                    fiscalCodeField = getPreviewPersonalizationParams("ABC123456"),
                )
            )
        }
    }
}

/**
 * Preview in which every listed field has no value and carries the invalid-field error, so the
 * error style of each input type can be checked at once. showSystemUi draws the device frame
 * around it.
 */
@Composable
@Preview(showSystemUi = true, backgroundColor = 0xFF212121)
fun Preview_TextPersonalizationFormView_WithErrors() {
    // The theme is called here with true, unlike the first preview, which uses its default.
    DynamicWalletAppTheme(true) {
        Column(
            Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            // Only errorMessage is passed, so each wrapper call gets its type parameter from the
            // parameter it is assigned to. The country fields give FormCountry explicitly instead.
            GeneralPersonalizationFormView(
                state = PersonalizationFormState(
                    nationalityField = getPreviewPersonalizationParamsWithOptions<FormCountry>(
                        errorMessage = WalletTextRes.ticket_personalization_error_field_invalid
                    ),
                    poBoxZipField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    emailField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    mobilePhoneField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    titleField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    firstNameField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    lastNameField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    streetField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    zipField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    cityField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    formCountryCodeField = getPreviewPersonalizationParamsWithOptions<FormCountry>(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    cpfBrazilField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    phoneField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    dateOfBirthField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    idCardNumberField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    poBoxField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    faxField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    stateAbbreviationField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                    fiscalCodeField = getPreviewPersonalizationParams(errorMessage = WalletTextRes.ticket_personalization_error_field_invalid),
                )
            )
        }
    }
}

/**
 * Forwards to PreviewHelper with the same arguments and returns its result unchanged. T is
 * inferred from value, or from the expected field type when value is omitted. Both arguments
 * default to null, so a call with neither yields whatever PreviewHelper builds for an empty,
 * error-free field.
 */
private fun <T> getPreviewPersonalizationParams(
    value: T? = null,
    errorMessage: WalletTextRes? = null
) = PreviewHelper.getPreviewPersonalizationParams(value, errorMessage)

/**
 * Same forwarding as above, but to the variant with options, which the previews use for the
 * CountryDropdown fields with T set to FormCountry.
 */
private fun <T> getPreviewPersonalizationParamsWithOptions(
    value: T? = null,
    errorMessage: WalletTextRes? = null
) = PreviewHelper.getPreviewPersonalizationParamsWithOptions(value, errorMessage)
