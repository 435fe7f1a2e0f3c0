/*
 * Converts a personalization record into the cart DTO by copying most fields under new names. The
 * country is converted from ISO2 to ISO3 by the mapper, but nationality is passed through as the
 * ISO2 code. Gender and country identifier are matched to DTO enum entries by equal value, and an
 * unmatched or absent value becomes null.
 */
package com.dravirix.moa.wallet.data.ticket

import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.data.pass.ISO3166CodeMapper
import com.dravirix.moa.wallet.generated.cart.MCPersonalizationDataDTO

fun PersonalizationData.toMCDTO(): MCPersonalizationDataDTO {
   // fixedDateOfBirth, typeOfIdCard and requestedCostpoint are always sent as null, whatever the
   // source holds.
   return MCPersonalizationDataDTO(
      lastName = lastName,
      firstName = firstName,
      fixedDateOfBirth = null,
      address1 = street,
      zipCode = zip,
      city = city,
      country = iso2CountryCode?.let { ISO3166CodeMapper.iso2ToIso3(it) },
      email = email,
      nationality = iso2NationalityCode,
      gender = gender?.let { g -> MCPersonalizationDataDTO.Gender.entries.firstOrNull { it.value == g.value } },
      dateOfBirth = dateOfBirth,
      idCardNumber = idCardNumber,
      typeOfIdCard = null,
      pobox = poBox,
      poboxPostcode = poBoxZip,
      requestedCostpoint = null,
      salutation = salutation,
      title = title,
      phone = phone,
      mobile = mobilePhone,
      fax = fax,
      fiscalCode = fiscalCode,
      countryCode = countryIdentifier?.let { countryId -> MCPersonalizationDataDTO.CountryIdentifier.entries.firstOrNull { it.value == countryId.value } },
      countryCodeValue = countryIdentifierValue
   )
}
