/*
 * Names the systems a bookmark source can come from.
 */
package com.dravirix.moa.shared.features.profile.api.models.common

enum class SourceSystem {
    MOA, WEB
}
