package com.dravirix.moa.shared.features.explorefeed.data.experience

import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ArtistDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ArtworkDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ArtworkImageDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1CityDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1DateInfoDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1EventSeriesDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ExperienceDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1GeoLocationDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ImageDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1RatingDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1VenueDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1ArtistItemDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1CampaignItemDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1CampaignTargetDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1CampaignTargetDeepLinkDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1CampaignTargetExternalDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1CampaignTargetNewsPageDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1CampaignTargetPromoDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1CampaignTargetSeasonalDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1CityItemDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1EventItemDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1EventSeriesItemDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1EventSeriesTargetDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1EventTargetDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1ExperienceFeedMetadataDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1ExperienceItemDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1MOAEventPromoTargetDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1MOAEventSeriesPromosOnlyTargetDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1MOAEventSeriesPromosTargetDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1MOAEventSeriesTargetDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1MOAEventTargetDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1MessageItemDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1VenueItemDTO
import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedImage
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtist
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedCity
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedDateInfo
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedEventSeries
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedGeoLocation
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedRating
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedVenue
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExperienceFeedMetadata
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedArtistItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetDeepLink
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetExternal
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetNewsPage
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetPromo
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetSeasonal
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCityItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventSeriesItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventSeriesTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventPromoTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesPromoOnlyTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesPromoTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMessageItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedVenueItem

import kotlinx.datetime.TimeZone

/**
 * Items are mapped one by one and keep the server's order, and an empty item list gives an empty
 * list. nextOffset and traceId are passed on unchanged, and metadata is mapped only when present,
 * so a feed without metadata gets null.
 */
fun ESV1ExperienceDTO.toDomainModel(): ExploreFeedExperienceFeedResponse {
    return ExploreFeedExperienceFeedResponse(
        items = items.map { item -> item.toDomainModel() },
        nextOffset = nextOffset,
        traceId = traceId,
        metadata = metadata?.toDomainModel(),
    )
}

/**
 * The when has no else branch, so it is accepted as an expression only because the compiler can
 * check every subtype of the item DTO. Adding a new item subtype breaks compilation until it gets
 * a branch here. Inside each branch, this is smart-cast to the subtype, so the call goes to that
 * subtype's own overload. It does not recurse back into this function.
 */
fun ESV1ExperienceItemDTO.toDomainModel(): ExploreFeedExperienceItem {
    return when (this){
        is ESV1ArtistItemDTO -> toDomainModel()
        is ESV1CampaignItemDTO -> toDomainModel()
        is ESV1CityItemDTO -> toDomainModel()
        is ESV1EventItemDTO -> toDomainModel()
        is ESV1EventSeriesItemDTO -> toDomainModel()
        is ESV1MessageItemDTO -> toDomainModel()
        is ESV1VenueItemDTO -> toDomainModel()
    }
}

/**
 * Copies id, name, onTour and labels as they are. The nested rating and artwork are mapped only
 * when non-null, so an artist without a rating ends up with rating = null.
 */
fun ESV1ArtistItemDTO.toDomainModel(): ExploreFeedArtistItem {
    return ExploreFeedArtistItem(
        id = id,
        name = name,
        rating = rating?.toDomainModel(),
        onTour = onTour,
        artwork = artwork?.toDomainModel(),
        labels = labels
    )
}

/**
 * Passes the average and count through with no rounding or range checks.
 */
fun ESV1RatingDTO.toDomainModel(): ExploreFeedRating {
    return ExploreFeedRating(
        average = average,
        count = count
    )
}

/**
 * This mapper and the artwork-image mapper below both produce ExploreFeedImage from the same two
 * resolution fields. Once mapped, callers cannot tell which DTO an image came from.
 */
fun ESV1ImageDTO.toDomainModel(): ExploreFeedImage {
    return ExploreFeedImage(
        lowResolution = lowResolution,
        highResolution = highResolution
    )
}

fun ESV1ArtworkImageDTO.toDomainModel(): ExploreFeedImage {
    return ExploreFeedImage(
        lowResolution = lowResolution,
        highResolution = highResolution
    )
}

/**
 * The four formats are optional independently of each other. For example, a DTO with only square
 * set maps to an artwork whose banner, landscape and portrait are null, while alt is copied
 * unchanged.
 */
fun ESV1ArtworkDTO.toDomainModel(): ExploreFeedArtwork {
    return ExploreFeedArtwork(
        alt = alt,
        banner = banner?.toDomainModel(),
        landscape = landscape?.toDomainModel(),
        portrait = portrait?.toDomainModel(),
        square = square?.toDomainModel()
    )
}

/**
 * Unlike event and event-series targets, the campaign target is mapped without a null check. It is
 * therefore always present on the domain item, while artwork stays optional.
 */
fun ESV1CampaignItemDTO.toDomainModel(): ExploreFeedCampaignItem {
    return ExploreFeedCampaignItem(
        heading = heading,
        subheading = subheading,
        target = target.toDomainModel(),
        labels = labels,
        artwork = artwork?.toDomainModel()
    )
}

/**
 * Each of the five target variants keeps its single field. A URL is kept for deep links and
 * external links, an id for news and seasonal pages, and the extra query parameters for promo
 * targets. The when is exhaustive over the sealed DTO type, so a new variant must be added here
 * too.
 */
fun ESV1CampaignTargetDTO.toDomainModel(): ExploreFeedCampaignTarget {
    return when(this){
        is ESV1CampaignTargetDeepLinkDTO -> ExploreFeedCampaignTargetDeepLink(
            url = url,
        )
        is ESV1CampaignTargetExternalDTO -> ExploreFeedCampaignTargetExternal(
            url = url,
        )
        is ESV1CampaignTargetNewsPageDTO -> ExploreFeedCampaignTargetNewsPage(
            id = id,
        )
        is ESV1CampaignTargetPromoDTO -> ExploreFeedCampaignTargetPromo(
            additionalQueryParameters = additionalQueryParameters,
        )
        is ESV1CampaignTargetSeasonalDTO -> ExploreFeedCampaignTargetSeasonal(
            id = id,
        )
    }
}

/**
 * The artwork and geo point are optional and mapped only when present. id, name and labels are
 * copied as is.
 */
fun ESV1CityItemDTO.toDomainModel(): ExploreFeedCityItem {
    return ExploreFeedCityItem(
        id = id,
        name = name,
        artwork = artwork?.toDomainModel(),
        geo = geo?.toDomainModel(),
        labels = labels
    )
}

/**
 * Copies the coordinates unchanged, with no range validation or normalisation.
 */
fun ESV1GeoLocationDTO.toDomainModel(): ExploreFeedGeoLocation {
    return ExploreFeedGeoLocation(
        latitude = latitude,
        longitude = longitude
    )
}

/**
 * Every nested part is optional. Series, artist, venue and city use the lighter summary overloads
 * further down, which are different from the item overloads. A missing target stays null instead
 * of getting a default.
 */
fun ESV1EventItemDTO.toDomainModel(): ExploreFeedEventItem {
    return ExploreFeedEventItem(
        id = id,
        name = name,
        dateInfo = dateInfo?.toDomainModel(),
        eventSeries = eventSeries?.toDomainModel(),
        artist = artist?.toDomainModel(),
        venue = venue?.toDomainModel(),
        city = city?.toDomainModel(),
        artwork = artwork?.toDomainModel(),
        labels = labels,
        target = target?.toDomainModel()
    )
}

/**
 * start and end are copied as is. Only the zone string is converted. kotlinx.datetime's
 * TimeZone.of throws IllegalTimeZoneException for an ID it does not recognise. Nothing here
 * catches that, so one event with such an ID makes the whole feed mapping fail.
 */
fun ESV1DateInfoDTO.toDomainModel(): ExploreFeedDateInfo {
    return ExploreFeedDateInfo(
        end = end,
        start = start,
        timeZone = TimeZone.of(timeZone)
    )
}

/**
 * There are two variants: the promo target carries additional query parameters along with the id,
 * and the plain target carries only the id.
 */
fun ESV1EventTargetDTO.toDomainModel(): ExploreFeedEventTarget {
    return when (this) {
        is ESV1MOAEventPromoTargetDTO -> ExploreFeedMOAEventPromoTarget(
            id = id,
            additionalQueryParameters = additionalQueryParameters
        )

        is ESV1MOAEventTargetDTO -> ExploreFeedMOAEventTarget(
            id = id,
        )

    }
}

/**
 * Follows the same pattern as the event item, with an event count copied through. There are no
 * venue or city fields, and the optional target goes through the event-series target mapper.
 */
fun ESV1EventSeriesItemDTO.toDomainModel(): ExploreFeedEventSeriesItem {
    return ExploreFeedEventSeriesItem(
        id = id,
        name = name,
        dateInfo = dateInfo?.toDomainModel(),
        artist = artist?.toDomainModel(),
        artwork = artwork?.toDomainModel(),
        labels = labels,
        eventCount = eventCount,
        target = target?.toDomainModel()
    )
}

/**
 * There are three variants. The DTO type named PromosOnly maps to the domain type named
 * PromoOnlyTarget and is given only the id. The other two variants pass both the id and the
 * additional query parameters.
 */
fun ESV1EventSeriesTargetDTO.toDomainModel(): ExploreFeedEventSeriesTarget {
    return when (this) {
        is ESV1MOAEventSeriesPromosOnlyTargetDTO -> ExploreFeedMOAEventSeriesPromoOnlyTarget(
            id = id
        )

        is ESV1MOAEventSeriesPromosTargetDTO -> ExploreFeedMOAEventSeriesPromoTarget(
            id = id,
            additionalQueryParameters = additionalQueryParameters
        )

        is ESV1MOAEventSeriesTargetDTO -> ExploreFeedMOAEventSeriesTarget(
            id = id,
            additionalQueryParameters = additionalQueryParameters
        )
    }
}

/**
 * A message item has no id or artwork. Only the three text fields are copied.
 */
fun ESV1MessageItemDTO.toDomainModel(): ExploreFeedMessageItem {
    return ExploreFeedMessageItem(
        title = title,
        summary = summary,
        description = description
    )
}

/**
 * The city comes from the summary ESV1CityDTO mapper, not the city-item mapper, so it holds only
 * an id and a name. The rating, artwork and geo point are each mapped only when present.
 */
fun ESV1VenueItemDTO.toDomainModel(): ExploreFeedVenueItem {
    return ExploreFeedVenueItem(
        id = id,
        name = name,
        street = street,
        city = city?.toDomainModel(),
        rating = rating?.toDomainModel(),
        artwork = artwork?.toDomainModel(),
        geo = geo?.toDomainModel(),
        labels = labels
    )
}

/**
 * This is a summary of an event series nested inside an event item, reduced to its id and name.
 */
fun ESV1EventSeriesDTO.toDomainModel(): ExploreFeedEventSeries {
    return ExploreFeedEventSeries(
        id = id,
        name = name
    )
}

/**
 * This is the artist summary used inside event and event-series items. Its rating is mapped only
 * when non-null.
 */
fun ESV1ArtistDTO.toDomainModel(): ExploreFeedArtist {
    return ExploreFeedArtist(
        id = id,
        name = name,
        rating = rating?.toDomainModel()
    )
}

/**
 * This is a city summary holding just an id and a name. Event items and venue items both use it.
 */
fun ESV1CityDTO.toDomainModel(): ExploreFeedCity {
    return ExploreFeedCity(
        id = id,
        name = name,
    )
}

/**
 * This is a venue summary nested in event items, holding an id, name and street but no rating,
 * artwork or geo point.
 */
fun ESV1VenueDTO.toDomainModel(): ExploreFeedVenue {
    return ExploreFeedVenue(
        id = id,
        name = name,
        street = street
    )
}

/**
 * Copies box and deliveryUuid unchanged. The top-level mapper calls this only when the response
 * includes metadata.
 */
fun ESV1ExperienceFeedMetadataDTO.toDomainModel(): ExperienceFeedMetadata {
    return ExperienceFeedMetadata(
        box = box,
        deliveryUuid = deliveryUuid
    )
}
