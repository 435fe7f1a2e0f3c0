/*
 * Lists the kinds of external reference that can identify a user.
 */
package com.dravirix.moa.shared.features.profile.api.models.profile

public enum class ExternalUserRefType {
    WEB_CUSTOMER_NO,
    MOA_IDENTITY_ID,
}
