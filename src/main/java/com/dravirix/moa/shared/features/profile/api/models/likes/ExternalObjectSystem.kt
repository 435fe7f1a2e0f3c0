/*
 * Lists the systems an ExternalObjectRef can point into.
 */
package com.dravirix.moa.shared.features.profile.api.models.likes

enum class ExternalObjectSystem {
    WEB, MOA, INHOUSE, NET, TIXX
}
