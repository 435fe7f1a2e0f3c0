// Stand-in for fluid-country (io.fluidsonic.country:fluid-country, not served): ISO 3166 countries with their alpha-2
// and alpha-3 codes, taken from the JDK's ISO country tables.
package io.fluidsonic.country

import java.util.Locale

class CountryCode private constructor() {
    enum class Format { iso3166_alpha2, iso3166_alpha3 }
}

class Country private constructor(private val alpha2: String) {
    private val alpha3: String = Locale("", alpha2).isO3Country

    fun code(format: CountryCode.Format): String = when (format) {
        CountryCode.Format.iso3166_alpha2 -> alpha2
        CountryCode.Format.iso3166_alpha3 -> alpha3
    }

    override fun toString(): String = alpha2

    companion object {
        val all: List<Country> = Locale.getISOCountries().map(::Country)

        /** Finds a country by its alpha-2 or alpha-3 code. */
        fun forCodeOrNull(code: String): Country? = all.find { it.alpha2 == code || it.alpha3 == code }
    }
}
