/*
 * Maps generated order-ticket personalization data to the PersonalizationData domain model,
 * copying most fields unchanged. It converts the ISO 3166 alpha-3 country code to alpha-2 and
 * turns the gender's raw value into Gender. It also writes debug log lines with the first and last
 * name before and after mapping.
 */
package com.dravirix.moa.wallet.data.common.persistence.mapper

import co.touchlab.kermit.Logger

import com.dravirix.moa.wallet.api.pass.models.Gender
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.data.pass.ISO3166CodeMapper
import com.dravirix.moa.wallet.generated.orderticket.OTV1PersonalizationData

fun OTV1PersonalizationData.toDomainModel(): PersonalizationData {
    Logger.d { "OTtoDomain: $firstName $lastName" }

    val pData = PersonalizationData(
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
        gender = gender?.let { Gender.from(it.value) },
        dateOfBirth = dateOfBirth,
        idCardNumber = idCardNumber,
        iso2NationalityCode = nationality,
        email = email,
        phone = phone,
        mobilePhone = mobilePhone,
        fax = fax,
        cpfBrazil = cpfBrazil,
        fiscalCode = fiscalCode
    )

    Logger.d { "OTtoDomain pData: ${pData.firstName} ${pData.lastName}" }

    return pData
}
