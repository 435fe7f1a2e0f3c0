/*
 * Immutable venue record holding an identifier, a name and an optional street.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models

data class ExploreFeedVenue(val id : String, val name : String, val street : String?)
