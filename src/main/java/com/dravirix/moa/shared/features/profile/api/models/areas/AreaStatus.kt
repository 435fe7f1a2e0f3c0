/*
 * Area state; Area.status is nullable, so it may also be absent.
 */
package com.dravirix.moa.shared.features.profile.api.models.areas

enum class AreaStatus { ACTIVE, INACTIVE }
