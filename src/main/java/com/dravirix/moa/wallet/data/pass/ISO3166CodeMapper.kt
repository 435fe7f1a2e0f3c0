/*
 * Converts country codes between ISO 3166-1 alpha-2 and alpha-3 case-insensitively, returning null
 * when no country matches, for example "de" to "DEU".
 */
package com.dravirix.moa.wallet.data.pass

import io.fluidsonic.country.Country
import io.fluidsonic.country.CountryCode
import io.ktor.util.toUpperCasePreservingASCIIRules

object ISO3166CodeMapper {
    fun iso2ToIso3(iso2Code: String): String? {
        return Country.forCodeOrNull(iso2Code.toUpperCasePreservingASCIIRules())?.code(CountryCode.Format.iso3166_alpha3)
    }

    /**
     * Scans every country linearly because lookup is by alpha-3; the input is uppercased inside
     * the lambda, once per comparison.
     */
    fun iso3ToIso2(iso3Code: String): String? {
        return Country.all
            .find { it.code(CountryCode.Format.iso3166_alpha3) == iso3Code.toUpperCasePreservingASCIIRules() }
            ?.code(CountryCode.Format.iso3166_alpha2)
    }
}
