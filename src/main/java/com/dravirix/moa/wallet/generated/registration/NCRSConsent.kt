/*
 * Holds one consent record that kotlinx.serialization reads and writes, with the chosen consent
 * categories in `selected`; all seven constructor fields are required when decoding because none
 * has a default.
 */
package com.dravirix.moa.wallet.generated.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class NCRSConsent(public val uuid: String, public val selected: List<Selected>,
        public val date: String, public val api: Int, public val osType: NCRSDeviceInfo.OsType, public
        val lang: String, public val platform: String) {
  @Serializable
  public enum class OsType(public val `value`: String) {
    @SerialName("Android")
    android("Android"),
    @SerialName("iOS")
    iOS("iOS"),
  }

  @Serializable
  public enum class Selected(public val `value`: String) {
    @SerialName("OPT_OUT")
    oPTOUT("OPT_OUT"),
    @SerialName("ESSENTIAL")
    eSSENTIAL("ESSENTIAL"),
    @SerialName("FUNCTIONAL")
    fUNCTIONAL("FUNCTIONAL"),
    @SerialName("MARKETING")
    mARKETING("MARKETING"),
  }
}
