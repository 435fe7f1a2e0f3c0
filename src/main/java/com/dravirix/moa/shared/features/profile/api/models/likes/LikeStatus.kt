/*
 * Gives the two states a like can hold.
 */
package com.dravirix.moa.shared.features.profile.api.models.likes

enum class LikeStatus {
    LIKE, UNLIKE
}
