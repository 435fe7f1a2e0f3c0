/*
 * Lists the kinds of object an ExternalObjectRef can name.
 */
package com.dravirix.moa.shared.features.profile.api.models.likes

enum class ExternalObjectType {
    ARTIST,
    PLACE,
    AREA,
    PRODUCT,
    PRODUCT_GROUP,
    CATEGORY,
    SUBCATEGORY,
}
