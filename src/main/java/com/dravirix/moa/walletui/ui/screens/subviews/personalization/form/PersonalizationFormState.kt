/*
 * Holds the state of a personalization form as one optional field per piece of personal data and
 * converts it into a PersonalizationData. Each property is either a single-value field or an
 * options field, and a null property becomes a null value in the result. toPersonalizationData
 * asks each field for its formatted representation, so the field decides how its value is written
 * out, not this class. The companion builds a partly filled instance for previews.
 */
package com.dravirix.moa.walletui.ui.screens.subviews.personalization.form

import com.dravirix.moa.wallet.api.pass.models.Gender
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.countrydropdown.FormCountry
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.Salutation
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import kotlinx.datetime.LocalDate

/**
 * Every property defaults to null, so callers set only the fields they need. For example,
 * PersonalizationFormState(emailField = f) converts to data where every value except email is
 * null. Gender, salutation, country and nationality are options fields holding a choice type. The
 * rest are single fields of String, except date of birth, which holds a LocalDate.
 */
data class PersonalizationFormState(
    val firstNameField: PersonalizationFormField.SingleField<String>? = null,
    val lastNameField: PersonalizationFormField.SingleField<String>? = null,
    val titleField: PersonalizationFormField.SingleField<String>? = null,
    val genderField: PersonalizationFormField.OptionsField<Gender>? = null,
    val salutationField: PersonalizationFormField.OptionsField<Salutation>? = null,
    val streetField: PersonalizationFormField.SingleField<String>? = null,
    val zipField: PersonalizationFormField.SingleField<String>? = null,
    val cityField: PersonalizationFormField.SingleField<String>? = null,
    val poBoxField: PersonalizationFormField.SingleField<String>? = null,
    val poBoxZipField: PersonalizationFormField.SingleField<String>? = null,
    val stateAbbreviationField: PersonalizationFormField.SingleField<String>? = null,
    val formCountryCodeField: PersonalizationFormField.OptionsField<FormCountry>? = null,
    val dateOfBirthField: PersonalizationFormField.SingleField<LocalDate>? = null,
    val idCardNumberField: PersonalizationFormField.SingleField<String>? = null,
    val nationalityField: PersonalizationFormField.OptionsField<FormCountry>? = null,
    val emailField: PersonalizationFormField.SingleField<String>? = null,
    val phoneField: PersonalizationFormField.SingleField<String>? = null,
    val mobilePhoneField: PersonalizationFormField.SingleField<String>? = null,
    val faxField: PersonalizationFormField.SingleField<String>? = null,
    val cpfBrazilField: PersonalizationFormField.SingleField<String>? = null,
    val fiscalCodeField: PersonalizationFormField.SingleField<String>? = null,
) {

    // Each argument chains two safe calls. If the field is null or its formattedRepresentation is
    // null, the value is null; otherwise the lambda runs at this moment, so the result reflects
    // the field's current state. Gender is the exception: its raw value is passed instead of a
    // formatted one. Country and nationality go through their fields' formatted representation
    // into the iso2 parameters.
    fun toPersonalizationData() =
        PersonalizationData(
            firstName = firstNameField?.formattedRepresentation?.invoke(),
            lastName = lastNameField?.formattedRepresentation?.invoke(),
            salutation = salutationField?.formattedRepresentation?.invoke(),
            title = titleField?.formattedRepresentation?.invoke(),
            street = streetField?.formattedRepresentation?.invoke(),
            zip = zipField?.formattedRepresentation?.invoke(),
            city = cityField?.formattedRepresentation?.invoke(),
            poBox = poBoxField?.formattedRepresentation?.invoke(),
            poBoxZip = poBoxZipField?.formattedRepresentation?.invoke(),
            stateAbbreviation = stateAbbreviationField?.formattedRepresentation?.invoke(),
            iso2CountryCode = formCountryCodeField?.formattedRepresentation?.invoke(),
            gender = genderField?.value,
            dateOfBirth = dateOfBirthField?.formattedRepresentation?.invoke(),
            idCardNumber = idCardNumberField?.formattedRepresentation?.invoke(),
            iso2NationalityCode = nationalityField?.formattedRepresentation?.invoke(),
            email = emailField?.formattedRepresentation?.invoke(),
            phone = phoneField?.formattedRepresentation?.invoke(),
            mobilePhone = mobilePhoneField?.formattedRepresentation?.invoke(),
            fax = faxField?.formattedRepresentation?.invoke(),
            cpfBrazil = cpfBrazilField?.formattedRepresentation?.invoke(),
            fiscalCode = fiscalCodeField?.formattedRepresentation?.invoke(),
        )

    // Fills three of the twenty-one fields through PreviewHelper and leaves the other eighteen
    // null, so converting this preview yields data with only first name, last name and email
    // possibly set.
    companion object {
        /**
         * Preview form with a few filled fields and no error texts.
         */
        fun previewWoClearErrors() = PersonalizationFormState(
            firstNameField = PreviewHelper.getPreviewPersonalizationParams("Jan"),
            lastNameField = PreviewHelper.getPreviewPersonalizationParams("Kowalski"),
            emailField = PreviewHelper.getPreviewPersonalizationParams("test@test.example"),
        )
    }

}
