/*
 * Serializable enum of source systems, where each constant keeps its wire string, which toString
 * returns and decode matches without regard to case.
 */
package com.dravirix.moa.wallet.generated.messagehub

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class MHExternalObjectRefSystem(
  public val `value`: String,
) {
  @SerialName(value = "WEB")
  wEB("WEB"),
  @SerialName(value = "MOA")
  mOA("MOA"),
  @SerialName(value = "INHOUSE")
  iNHOUSE("INHOUSE"),
  @SerialName(value = "NET")
  nET("NET"),
  @SerialName(value = "TIXX")
  tIXX("TIXX"),
  ;

  override fun toString(): String {
    return value
  }

  public companion object {
    /**
     * Returns null for any input that is not a constant, including a plain string.
     */
    public fun encode(`data`: Any?): String? {
    	if (data is MHExternalObjectRefSystem) return data.toString()
    	return null
    }

    /**
     * Returns a constant passed in unchanged; otherwise matches the lowercased toString, so "moa"
     * yields mOA; null or unmatched input gives null.
     */
    public fun decode(`data`: Any?): MHExternalObjectRefSystem? {
    	if (data == null) return null
    	val str = data.toString().lowercase()
    	for (value in MHExternalObjectRefSystem.values()) {
    		if (data === value) return value
    		if (str == value.toString().lowercase()) return value
    	}
    	return null
    }
  }
}
