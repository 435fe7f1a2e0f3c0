package com.dravirix.moa.shared.features.profile.api.models.common

/**
 * those are entity types passed back via the settings.
 */
enum class SettingsProfileEntityType {
    /**
     * Each SettingsExternalObjectType entry names one of these.
     */
    LIKE, BOOKMARK, AREA
}
