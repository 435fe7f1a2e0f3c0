package com.dravirix.moa.wallet.data.common.persistence.entitiy

import com.dravirix.moa.wallet.api.pass.models.CountryIdentifier
import com.dravirix.moa.wallet.api.pass.models.Gender
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.data.pass.ISO3166CodeMapper
import kotlinx.serialization.Serializable

/**
 * Personalization data as stored in the JSON columns of passes and order tickets; countryCode is
 * ISO 3166 alpha-3 as the servers send it, enums are stored by their value.
 */
@Serializable
data class PersonalizationEntity(
    val firstName: String? = null,
    val lastName: String? = null,
    val salutation: String? = null,
    val title: String? = null,
    val street: String? = null,
    val zip: String? = null,
    val city: String? = null,
    val poBox: String? = null,
    val poBoxZip: String? = null,
    val stateAbbreviation: String? = null,
    val countryCode: String? = null,
    val gender: String? = null,
    val dateOfBirth: String? = null,
    val idCardNumber: String? = null,
    val nationality: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val mobilePhone: String? = null,
    val fax: String? = null,
    val cpfBrazil: String? = null,
    val fiscalCode: String? = null,
    val passport: String? = null,
    val passportCountry: String? = null,
    val companyName: String? = null,
    val addressLine2: String? = null,
    val countryIdentifier: String? = null,
    val countryIdentifierValue: String? = null
) {
    /**
     * Every conversion sits behind let, so a null column stays null and a converter only ever sees
     * a present value. countryCode goes from alpha-3 to alpha-2 through ISO3166CodeMapper, while
     * nationality is copied unchanged into iso2NationalityCode. Gender and CountryIdentifier are
     * looked up from their stored value through from.
     */
    fun toDomainModel(): PersonalizationData = PersonalizationData(
        firstName = firstName,
        lastName = lastName,
        salutation = salutation,
        title = title,
        street = street,
        zip = zip,
        city = city,
        poBox = poBox,
        poBoxZip = poBoxZip,
        stateAbbreviation = stateAbbreviation,
        iso2CountryCode = countryCode?.let { ISO3166CodeMapper.iso3ToIso2(it) },
        gender = gender?.let { Gender.from(it) },
        dateOfBirth = dateOfBirth,
        idCardNumber = idCardNumber,
        iso2NationalityCode = nationality,
        email = email,
        phone = phone,
        mobilePhone = mobilePhone,
        fax = fax,
        cpfBrazil = cpfBrazil,
        fiscalCode = fiscalCode,
        countryIdentifier = countryIdentifier?.let { CountryIdentifier.from(it) },
        countryIdentifierValue = countryIdentifierValue,
    )
}
