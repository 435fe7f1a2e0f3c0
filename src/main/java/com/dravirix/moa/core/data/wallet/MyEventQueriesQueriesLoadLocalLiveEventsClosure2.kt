/*
 * Builds one EventSQL from 34 values, either through a typed invoke whose parameters match the
 * EventSQL constructor one for one, or through the untyped vararg invoke that FunctionN requires.
 * The vararg path checks the count, casts each element by its position and then hands off to the
 * typed overload, so both routes yield the same object. The object keeps no state, so calls can
 * come in any order and from any thread.
 */
package com.dravirix.moa.core.data.wallet

import kotlin.jvm.functions.FunctionN

internal object MyEventQueriesQueriesLoadLocalLiveEventsClosure2 : FunctionN<EventSQL> {
    /**
     * Must equal both the typed invoke's parameter count and the size checked in the vararg
     * invoke; adding or removing an EventSQL field means changing all three together.
     */
    override val arity: Int
        get() = 34

    /**
     * Forwards every argument unchanged and in the same order, so parameter k becomes constructor
     * argument k; reordering either list would silently swap fields of the same type, such as the
     * many nullable strings.
     */
    fun invoke(
        tdlEventId: kotlin.String,
        token: kotlin.String?,
        timeZoneOffsetSeconds: kotlin.Long?,
        startTimestamp: kotlin.String?,
        endTimestamp: kotlin.String?,
        salesEndTimestamp: kotlin.String?,
        tdlImageId: kotlin.Long,
        artistId: kotlin.Long,
        tdlVenueId: kotlin.Long,
        eventGroup: kotlin.Long,
        eventStatus: kotlin.String,
        countryCode: kotlin.String?,
        locality: kotlin.String?,
        street: kotlin.String?,
        title: kotlin.String?,
        description: kotlin.String?,
        descriptionV2: kotlin.String?,
        mainType: kotlin.String,
        typeName: kotlin.String?,
        startEventTs: kotlin.Long?,
        endEventTs: kotlin.String?,
        venueName: kotlin.String?,
        websiteUrl: kotlin.String?,
        shownTimeZone: kotlin.String?,
        shownStartTs: kotlin.String?,
        shownEndTs: kotlin.String?,
        artistName: kotlin.String?,
        artistEventInfo: kotlin.String?,
        locationName: kotlin.String?,
        locationDetails: kotlin.String?,
        bottomColorRGB: kotlin.String?,
        bottomColor: kotlin.Long?,
        startTimeZone: kotlin.String?,
        endTimeZone: kotlin.String?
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
        // A wrong length fails at once with IllegalArgumentException; for example, 33 arguments
        // throw here before any cast runs.
        require(args.size == 34) { "Expected 34 arguments" }
        // Slots 6 to 9 are read as Number, so an Int 5 becomes 5L. The nullable Long slots 2, 19
        // and 31 use a direct cast, where a boxed Int throws ClassCastException. A null in a
        // non-null slot (0, 6 to 10, 17) fails its cast.
        return invoke(
            args[0] as kotlin.String,
            args[1] as kotlin.String?,
            args[2] as kotlin.Long?,
            args[3] as kotlin.String?,
            args[4] as kotlin.String?,
            args[5] as kotlin.String?,
            (args[6] as kotlin.Number).toLong(),
            (args[7] as kotlin.Number).toLong(),
            (args[8] as kotlin.Number).toLong(),
            (args[9] as kotlin.Number).toLong(),
            args[10] as kotlin.String,
            args[11] as kotlin.String?,
            args[12] as kotlin.String?,
            args[13] as kotlin.String?,
            args[14] as kotlin.String?,
            args[15] as kotlin.String?,
            args[16] as kotlin.String?,
            args[17] as kotlin.String,
            args[18] as kotlin.String?,
            args[19] as kotlin.Long?,
            args[20] as kotlin.String?,
            args[21] as kotlin.String?,
            args[22] as kotlin.String?,
            args[23] as kotlin.String?,
            args[24] as kotlin.String?,
            args[25] as kotlin.String?,
            args[26] as kotlin.String?,
            args[27] as kotlin.String?,
            args[28] as kotlin.String?,
            args[29] as kotlin.String?,
            args[30] as kotlin.String?,
            args[31] as kotlin.Long?,
            args[32] as kotlin.String?,
            args[33] as kotlin.String?
        )
    }
}
