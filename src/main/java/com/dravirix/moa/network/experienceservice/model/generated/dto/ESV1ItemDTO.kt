package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Polymorphic JSON is resolved by the "type" property, which selects the subclass and is not a
 * normal field. Every member is abstract and nullable, so each subclass decides which fields it
 * carries. Code reading an item must handle null on any field, since a subtype may leave any of
 * them unset. The discriminator annotation is experimental kotlinx.serialization API, hence the
 * opt-in.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("type")
sealed class ESV1ItemDTO {
    /** The id of the item */
    abstract val id: String?

    /** The title for the item */
    abstract val title: String?

    /** The description for this item */
    abstract val description: String?

    /** A short summary for this item */
    abstract val summary: String?

    /** A heading for the item */
    abstract val heading: String?

    /** A subheading for the item */
    abstract val subheading: String?

    /** The type of the item */
    abstract val type: ESV1ItemTypeDTO?

    /** A target according to the type */
    abstract val target: ESV1TargetDTO?

    /** Data of the city for this item */
    abstract val city: ESV1CityDTO?

    /** Rating */
    abstract val rating: ESV1RatingDTO?

    /** Labels containing various info */
    abstract val labels: List<String>?

    /** Storage of the date and time for this item */
    abstract val dateInfo: ESV1DateInfoDTO?

    /** The artist associated with this item */
    abstract val artist: ESV1ArtistDTO?

    /** Info about the venue for this item */
    abstract val venue: ESV1VenueDTO?

    /** Info about the eventSeries for this item */
    abstract val eventSeries: ESV1EventSeriesDTO?

    /** If a live is on tour */
    abstract val onTour: Boolean?

    /** Info about the artwork for this item */
    abstract val artwork: ESV1ArtworkDTO?

    /** Info about geo location for this item */
    abstract val geo: ESV1GeoLocationDTO?

    abstract val name: String?

    abstract val street: String?

    abstract val eventCount: Int?
}
