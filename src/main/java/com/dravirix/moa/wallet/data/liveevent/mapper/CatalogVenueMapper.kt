/*
 * Maps a generated venue payload into a VenueDetailModel, converting each optional section on its
 * own. Info items and the address become null when they hold no values, so an empty section
 * reaches the domain model as null rather than as an all-null object. The geo-location is copied
 * as it is.
 */
package com.dravirix.moa.wallet.data.liveevent.mapper

import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueAdress
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueGeoLocation
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueInfoItem
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1GeoLocation
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1VenueAddress
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1VenueInfoItem
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1VenueModel

/**
 * Each section is mapped only when present. Parking, barrierFree and transport share the
 * VenueInfoItem mapping, so each of them can also come out null.
 */
fun ECSV1VenueModel.toDomainModel(): VenueDetailModel {
    return VenueDetailModel(
        venueId = venueId,
        venueName = venueName,
        venueImg = venueImg,
        parking = parking?.toDomainModel(),
        barrierFree = barrierFree?.toDomainModel(),
        transport = transport?.toDomainModel(),
        address = address?.toDomainModel(),
        geoLocation = geoLocation?.toDomainModel()
    )
}

/**
 * The item is kept when either image or text is present; an image with no text still produces an
 * item.
 */
fun ECSV1VenueInfoItem.toDomainModel(): VenueInfoItem? {
    if (image == null && text == null) return null
    return VenueInfoItem(
        image = image,
        text = text
    )
}

/**
 * All thirteen fields are gathered and the nulls removed. If none remain, the address is null,
 * while an address holding only a phone number is still returned in full.
 */
fun ECSV1VenueAddress.toDomainModel(): VenueAdress? {
    val notNullElementsList = listOf(
        street1,
        street2,
        city,
        zip,
        countryCode,
        poBox,
        poBoxZip,
        phone,
        fax,
        email,
        addendum1,
        addendum2,
        addendum3
    ).filterNotNull()
    if (notNullElementsList.isEmpty()) return null
    // countryCode is carried over unchanged, with no lookup of a country name.
    return VenueAdress(
        street1 = street1,
        street2 = street2,
        city = city,
        zip = zip,
        countryCode = countryCode,
        poBox = poBox,
        poBoxZip = poBoxZip,
        phone = phone,
        fax = fax,
        email = email,
        addendum1 = addendum1,
        addendum2 = addendum2,
        addendum3 = addendum3
    )
}

/**
 * Latitude and longitude are passed through with no range check or conversion.
 */
fun ECSV1GeoLocation.toDomainModel(): VenueGeoLocation = VenueGeoLocation(
    latitude = latitude,
    longitude = longitude
)
