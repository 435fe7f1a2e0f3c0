/*
 * Gives the two states a profile can be in: active or inactive.
 */
package com.dravirix.moa.shared.features.profile.api.models.profile

public enum class ProfileStatus {
    ACTIVE,
    INACTIVE,
}
