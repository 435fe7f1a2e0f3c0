/*
 * Converts personalization data between the generated PS DTO and the domain PersonalizationData,
 * in both directions. Most fields are copied one to one. The exceptions are the country code,
 * converted between ISO3 and ISO2 by ISO3166CodeMapper, and gender and country identifier, which
 * are matched through their value properties. Nationality is passed through unchanged both ways.
 * Each direction writes names to the debug log after building its result.
 */
package com.dravirix.moa.wallet.data.common.persistence.mapper

import co.touchlab.kermit.Logger
import com.dravirix.moa.wallet.api.pass.models.CountryIdentifier
import com.dravirix.moa.wallet.api.pass.models.Gender
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.data.pass.ISO3166CodeMapper
import com.dravirix.moa.wallet.generated.pass.PSGenderDTO
import com.dravirix.moa.wallet.generated.pass.PSPersonalizationDataDTO

/**
 * Null country code, gender or country identifier stay null without calling any converter.
 * Non-null values go through ISO3166CodeMapper.iso3ToIso2 and the domain from(value) factories.
 */
internal fun PSPersonalizationDataDTO.toDomainModel(): PersonalizationData {
    return PersonalizationData(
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
        iso2CountryCode = countryCode?.let { ISO3166CodeMapper.iso3ToIso2(it) }, // API returns ISO3, domain model expects ISO2
        gender = gender?.let { Gender.from(it.value) },
        dateOfBirth = dateOfBirth,
        idCardNumber = idCardNumber,
        iso2NationalityCode = nationality,
        email = email,
        phone = phone,
        mobilePhone = mobilePhone,
        fax = fax,
        countryIdentifier = countryIdentifier?.let { CountryIdentifier.from(it.value) },
        countryIdentifierValue = countryIdentifierValue,
    ).also {
        // The names are written to the debug log on every mapping. The second message prints
        // the names of the mapped result.
        Logger.d("toPv3: $firstName $lastName")
        Logger.d("toPv3 pData: ${it.firstName} ${it.lastName}")
    }
}

// for mapping outgoing objects (to server)
internal fun PersonalizationData.toPV3Object() : PSPersonalizationDataDTO {
    // Outgoing gender and country identifier are found by scanning the DTO enum entries for one
    // whose value equals the domain value. If none matches, the field becomes null instead of
    // throwing. Nationality is sent as the ISO2 value held by the domain model, with no ISO3
    // conversion, unlike countryCode.
    return PSPersonalizationDataDTO(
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
        countryCode = iso2CountryCode?.let { ISO3166CodeMapper.iso2ToIso3(it) }, // domain model country code is ISO2, but server expects ISO3
        gender = gender?.let { g -> PSGenderDTO.entries.firstOrNull { it.value == g.value } },
        dateOfBirth = dateOfBirth,
        idCardNumber = idCardNumber,
        nationality = iso2NationalityCode,
        email = email,
        phone = phone,
        mobilePhone = mobilePhone,
        fax = fax,
        countryIdentifier = countryIdentifier?.let { ci -> PSPersonalizationDataDTO.CountryIdentifier.entries.firstOrNull { it.value == ci.value } },
        countryIdentifierValue = countryIdentifierValue,
    ).also {
        // Logs the domain model's names first, then the names copied into the DTO. Both messages
        // use the same toPv3 prefix as the incoming direction.
        Logger.d("toPv3: $firstName $lastName")
        Logger.d("toPv3 pData: ${it.firstName} ${it.lastName}")
    }
}
