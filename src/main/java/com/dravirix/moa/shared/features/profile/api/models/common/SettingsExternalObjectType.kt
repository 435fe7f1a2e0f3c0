/*
 * Ties each settings name to an external object type and a settings entity type. Look entries up
 * by name through from. The same object type can come back under different entries, so
 * settingsName is what tells an entry apart.
 */
package com.dravirix.moa.shared.features.profile.api.models.common

import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType

/**
 * maps the passed back (settings setting-name only) external object type to an ExternalObjectType
 */
enum class SettingsExternalObjectType(
    val settingsName: String,
    val externalObjectType: ExternalObjectType,
    val entityType: SettingsProfileEntityType
) {
    ARTIST_LIKE(
        "artist_like",
        ExternalObjectType.ARTIST,
        SettingsProfileEntityType.LIKE
    ),
    VENUE_LIKE(
        "venue_like",
        ExternalObjectType.PLACE,
        SettingsProfileEntityType.AREA
    ),
    EVENT_BOOKMARK(
        "event_bookmark",
        ExternalObjectType.PRODUCT,
        SettingsProfileEntityType.BOOKMARK
    ),
    SERIES_BOOKMARK(
        "series_bookmark",
        ExternalObjectType.PRODUCT_GROUP,
        SettingsProfileEntityType.BOOKMARK
    ),
    /**
     * Shares ExternalObjectType.PRODUCT with EVENT_BOOKMARK, so the object type alone does not
     * pick out one entry.
     */
    PRODUCT(
        "product",
        ExternalObjectType.PRODUCT,
        SettingsProfileEntityType.LIKE
    );

    companion object {
        fun from(settingsName: String): SettingsExternalObjectType? {
            // Only the argument is lowercased, and every settingsName is already lowercase. So
            // "Artist_Like" yields ARTIST_LIKE, and a name matching no entry returns null.
            return entries.find { it.settingsName == settingsName.lowercase() }
        }
    }
}
