/*
 * Lists the channels a like can be recorded from.
 */
package com.dravirix.moa.shared.features.profile.api.models.likes

enum class LikeSourceType {
    MOA_USER,
    MOA_MEDIA_LIB,
    MOA_SPOTIFY,
    WEB_SPOTIFY,
    MOA_FACEBOOK,
    WEB_USER,
    WEB_TICKET_ALERT
}
