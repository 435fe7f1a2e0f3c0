/*
 * Maps an array of 34 values onto an EventSQL. The vararg invoke from FunctionN checks the length,
 * casts each position to its expected type and delegates to the typed invoke, which calls the
 * EventSQL constructor with the same ordering. The object holds no fields, so repeated calls do
 * not affect each other.
 */
package com.dravirix.moa.core.data.wallet

import kotlin.jvm.functions.FunctionN

internal object MyEventQueriesQueriesSelectLocalEventsClosure2 : FunctionN<EventSQL> {
    /**
     * Must stay in step with the 34 checked below and the typed parameter count, or callers
     * relying on arity would disagree with the casts.
     */
    override val arity: Int
        get() = 34

    /**
     * Each parameter lands in the constructor at the same index; the order here, not the names,
     * decides which EventSQL field gets a value.
     */
    fun invoke(
        tdlEventId: String,
        token: String?,
        timeZoneOffsetSeconds: Long?,
        startTimestamp: String?,
        endTimestamp: String?,
        salesEndTimestamp: String?,
        tdlImageId: Long,
        artistId: Long,
        tdlVenueId: Long,
        eventGroup: Long,
        eventStatus: String,
        countryCode: String?,
        locality: String?,
        street: String?,
        title: String?,
        description: String?,
        descriptionV2: String?,
        mainType: String,
        typeName: String?,
        startEventTs: Long?,
        endEventTs: String?,
        venueName: String?,
        websiteUrl: String?,
        shownTimeZone: String?,
        shownStartTs: String?,
        shownEndTs: String?,
        artistName: String?,
        artistEventInfo: String?,
        locationName: String?,
        locationDetails: String?,
        bottomColorRGB: String?,
        bottomColor: Long?,
        startTimeZone: String?,
        endTimeZone: String?
    ): EventSQL = EventSQL(
        tdlEventId,
        token,
        timeZoneOffsetSeconds,
        startTimestamp,
        endTimestamp,
        salesEndTimestamp,
        tdlImageId,
        artistId,
        tdlVenueId,
        eventGroup,
        eventStatus,
        countryCode,
        locality,
        street,
        title,
        description,
        descriptionV2,
        mainType,
        typeName,
        startEventTs,
        endEventTs,
        venueName,
        websiteUrl,
        shownTimeZone,
        shownStartTs,
        shownEndTs,
        artistName,
        artistEventInfo,
        locationName,
        locationDetails,
        bottomColorRGB,
        bottomColor,
        startTimeZone,
        endTimeZone
    )

    override fun invoke(vararg args: Any?): EventSQL {
        // A short or long array is rejected with IllegalArgumentException rather than failing
        // later on an index or cast.
        require(args.size == 34) { "Expected 34 arguments" }
        // Numeric slots 6 to 9 go through Number.toLong, so Int 3 is accepted as 3L; the nullable
        // Long slots 2, 19 and 31 accept only Long or null. A null at 0, 6 to 10 or 17 makes its
        // cast throw.
        return invoke(
            args[0] as String,
            args[1] as String?,
            args[2] as Long?,
            args[3] as String?,
            args[4] as String?,
            args[5] as String?,
            (args[6] as Number).toLong(),
            (args[7] as Number).toLong(),
            (args[8] as Number).toLong(),
            (args[9] as Number).toLong(),
            args[10] as String,
            args[11] as String?,
            args[12] as String?,
            args[13] as String?,
            args[14] as String?,
            args[15] as String?,
            args[16] as String?,
            args[17] as String,
            args[18] as String?,
            args[19] as Long?,
            args[20] as String?,
            args[21] as String?,
            args[22] as String?,
            args[23] as String?,
            args[24] as String?,
            args[25] as String?,
            args[26] as String?,
            args[27] as String?,
            args[28] as String?,
            args[29] as String?,
            args[30] as String?,
            args[31] as Long?,
            args[32] as String?,
            args[33] as String?
        )
    }
}
