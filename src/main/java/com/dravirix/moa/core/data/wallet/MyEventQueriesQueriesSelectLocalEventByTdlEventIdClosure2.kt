/*
 * Turns 34 positional values into an EventSQL. A typed invoke passes its parameters straight to
 * the constructor, and the FunctionN vararg invoke validates the count and casts each element
 * before calling that typed overload. Nothing is stored between calls.
 */
package com.dravirix.moa.core.data.wallet

import kotlin.jvm.functions.FunctionN

internal object MyEventQueriesQueriesSelectLocalEventByTdlEventIdClosure2 : FunctionN<EventSQL> {
    /**
     * Kept equal to the size required in the vararg invoke and to the typed parameter list; all
     * three must change together.
     */
    override val arity: Int
        get() = 34

    /**
     * Argument order is the constructor's order, so tdlEventId_ feeds the first EventSQL field;
     * swapping two same-typed parameters here would compile and misplace data.
     */
    fun invoke(
        tdlEventId_: String,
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
        tdlEventId_,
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
        // Any count other than 34 throws IllegalArgumentException with this message, before any
        // element is touched.
        require(args.size == 34) { "Expected 34 arguments" }
        // Only slots 6 to 9 accept any Number and widen it, for example Int 7 becomes 7L. Slots 2,
        // 19 and 31 need an actual Long or null. Slots 0, 10 and 17 must be non-null Strings, or
        // the cast throws.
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
