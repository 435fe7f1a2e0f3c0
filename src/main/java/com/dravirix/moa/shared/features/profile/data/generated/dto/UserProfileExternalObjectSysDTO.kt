package com.dravirix.moa.shared.features.profile.data.generated.dto

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Adding a constant needs matching serial name and value for JSON and encode/decode to agree.
 */
@Serializable
/**
 * Values: WEB,MOA,INHOUSE,NET,TIXX
 */
public enum class UserProfileExternalObjectSysDTO(public val `value`: kotlin.String) {
  @SerialName(value = "WEB")
  WEB("WEB"),

  @SerialName(value = "MOA")
  MOA("MOA"),

  @SerialName(value = "INHOUSE")
  INHOUSE("INHOUSE"),

  @SerialName(value = "NET")
  NET("NET"),

  @SerialName(value = "TIXX")
  TIXX("TIXX");

  /**
   * Encode and decode use this string, so it must equal the serial name.
   */
  override fun toString(): kotlin.String = value

  public companion object {
    /**
     * Encode an instance of UserProfileExternalObjectSysDTO to String.
     *
     * @param data an instance of UserProfileExternalObjectSysDTO to be encoded.
     * @return the encoded String.
     */
    public fun encode(`data`: kotlin.Any?): kotlin.String? = when (`data`) {
      is UserProfileExternalObjectSysDTO -> data.toString()
      else -> null
    }

    /**
     * Decode an instance of UserProfileExternalObjectSysDTO from an Object.
     *
     * @param data Object.
     * @return a [UserProfileExternalObjectSysDTO] instance if data can be parsed,
     *   otherwise null is returned.
     */
    public fun decode(`data`: kotlin.Any?): UserProfileExternalObjectSysDTO? = when (`data`) {
      // Matching uses Locale.ROOT lowercasing on both sides, so "inhouse", "InHouse" and INHOUSE
      // itself all decode to INHOUSE; null or an unmatched value returns null.
      null -> null
      else -> UserProfileExternalObjectSysDTO.entries.find { it === `data` ||
          `data`.toString().lowercase(Locale.ROOT) == it.toString().lowercase(Locale.ROOT) }
    }
  }
}
