package com.dravirix.moa.shared.features.profile.data.generated.dto

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/**
 * Values: MOA_IDENTITY_ID,WEB_CUSTOMER_NO
 */
public enum class UserProfileExtUserRefTypeDTO(public val `value`: kotlin.String) {
  /**
   * The serial name must stay equal to the constructor value, or JSON and encode/decode would
   * disagree.
   */
  @SerialName(value = "MOA_IDENTITY_ID")
  MOA_IDENTITY_ID("MOA_IDENTITY_ID"),

  @SerialName(value = "WEB_CUSTOMER_NO")
  WEB_CUSTOMER_NO("WEB_CUSTOMER_NO");

  /**
   * Returns the wire value, which encode and decode both rely on for the string form.
   */
  override fun toString(): kotlin.String = value

  public companion object {
    /**
     * Encode an instance of UserProfileExtUserRefTypeDTO to String.
     *
     * @param data an instance of UserProfileExtUserRefTypeDTO to be encoded.
     * @return the encoded String.
     */
    public fun encode(`data`: kotlin.Any?): kotlin.String? = when (`data`) {
      is UserProfileExtUserRefTypeDTO -> data.toString()
      else -> null
    }

    /**
     * Decode an instance of UserProfileExtUserRefTypeDTO from an Object.
     *
     * @param data Object.
     * @return a [UserProfileExtUserRefTypeDTO] instance if data can be parsed,
     *   otherwise null is returned.
     */
    public fun decode(`data`: kotlin.Any?): UserProfileExtUserRefTypeDTO? = when (`data`) {
      // Null input yields null; any other value matches an entry by identity or by its string form
      // compared case-insensitively, so "web_customer_no" decodes to WEB_CUSTOMER_NO and unknown
      // strings give null.
      null -> null
      else -> UserProfileExtUserRefTypeDTO.entries.find { it === `data` ||
          `data`.toString().lowercase(Locale.ROOT) == it.toString().lowercase(Locale.ROOT) }
    }
  }
}
