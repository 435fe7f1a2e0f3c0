/*
 * Holds one TCF consent section as an immutable kotlinx.serialization data class, mapping each
 * property to a PascalCase key through @SerialName.
 */
package net.consentmanager.cm_sdk_android_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TCFSection(
    @SerialName("Version") val version: Int = 0,
    @SerialName("ConsentLanguage") val consentLanguage: String = "",
    @SerialName("PublisherCC") val publisherCC: String = "",
    @SerialName("IsServiceSpecific") val isServiceSpecific: Boolean = false,
    @SerialName("VendorConsent") val vendorConsent: List<String> = listOf(),
    @SerialName("TcfPolicyVersion") val tcfPolicyVersion: Int = 0,
    @SerialName("CmpVersion") val cmpVersion: Int = 0,
    @SerialName("VendorLegitimateInterest") val vendorLegitimateInterest: List<String> = listOf(),
    @SerialName("CmpId") val cmpId: Int = 0,
    @SerialName("SpecialFeatureOptIns") val specialFeatureOptIns: List<String> = listOf(),
    @SerialName("LastUpdated") val lastUpdated: String = "",
    @SerialName("Created") val created: String = "",
    @SerialName("VendorListVersion") val vendorListVersion: Int = 0,
    @SerialName("PurposeOneTreatment") val purposeOneTreatment: Boolean = false,
    @SerialName("ConsentScreen") val consentScreen: Int = 0,
    @SerialName("PurposesLITransparency") val purposesLITransparency: List<String> = listOf(),
    @SerialName("PurposeConsent") val purposeConsent: List<String> = listOf(),
    @SerialName("UseNonStandardStacks") val useNonStandardStacks: Boolean = false
)
{
    /**
     * An empty companion lets other code declare extension functions on TCFSection.Companion.
     */
    companion object
}
