/*
 * Builds one PassSQL from 34 positional values. The vararg invoke demanded by FunctionN checks
 * that exactly 34 arrive, casts each one by index and calls the typed invoke, which passes them to
 * the PassSQL constructor in the same order. The object keeps no state, so each call is
 * independent.
 */
package com.dravirix.moa.core.data.wallet

import kotlin.jvm.functions.FunctionN

internal object MyEventQueriesQueriesSelectPassByIdClosure2 : FunctionN<PassSQL> {
    /**
     * Equal to the count enforced in the vararg invoke and to the typed parameter list; a change
     * to PassSQL's fields must update all three.
     */
    override val arity: Int
        get() = 34

    /**
     * Forwards all 34 parameters in declared order, so index k becomes PassSQL argument k; types
     * are matched by position only, and two swapped nullable Strings or Longs would still compile.
     */
    fun invoke(
        p_passId_: kotlin.String,
        token: kotlin.String?,
        p_tdlEventId: kotlin.String,
        ticketGroupName: kotlin.String?,
        ticketGroupDescription: kotlin.String?,
        p_tdlOrderId: kotlin.String,
        personalizationFirstname: kotlin.Long?,
        personalizationLastname: kotlin.String?,
        contactPersonFirstname: kotlin.String?,
        contactPersonLastname: kotlin.String?,
        pickupModeValue: kotlin.Long?,
        p_passStateValue: kotlin.String,
        p_tdlPositionId: kotlin.String,
        tdlOfferId: kotlin.String?,
        tdlUuid: kotlin.String?,
        passLogoId: kotlin.Long?,
        passLogoAssetURL: kotlin.String?,
        blueprintId: kotlin.Long?,
        designId: kotlin.Long?,
        styleId: kotlin.Long?,
        layoutId: kotlin.Long?,
        uISetId: kotlin.Long?,
        qrCodeContent: kotlin.Long?,
        tdlTicketId: kotlin.Long?,
        fieldStateValue: kotlin.String?,
        mimeTypeCode: kotlin.String?,
        passUrl: kotlin.String?,
        p_notNullDeviceId: kotlin.String?,
        p_notNullToken: kotlin.String?,
        maxUsage: kotlin.Long?,
        minDate: kotlin.Long?,
        shownTimeZone: kotlin.String?,
        qrBarcodeValue: kotlin.String?,
        displayBarCode: kotlin.Long?
    ): PassSQL = PassSQL(
        p_passId_,
        token,
        p_tdlEventId,
        ticketGroupName,
        ticketGroupDescription,
        p_tdlOrderId,
        personalizationFirstname,
        personalizationLastname,
        contactPersonFirstname,
        contactPersonLastname,
        pickupModeValue,
        p_passStateValue,
        p_tdlPositionId,
        tdlOfferId,
        tdlUuid,
        passLogoId,
        passLogoAssetURL,
        blueprintId,
        designId,
        styleId,
        layoutId,
        uISetId,
        qrCodeContent,
        tdlTicketId,
        fieldStateValue,
        mimeTypeCode,
        passUrl,
        p_notNullDeviceId,
        p_notNullToken,
        maxUsage,
        minDate,
        shownTimeZone,
        qrBarcodeValue,
        displayBarCode
    )

    override fun invoke(vararg args: Any?): PassSQL {
        // A wrong count, for example 35, throws IllegalArgumentException before any element is
        // cast.
        require(args.size == 34) { "Expected 34 arguments" }
        // Unlike the event mappers, no slot widens through Number: every Long slot (6, 10, 15, 17
        // to 23, 29, 30, 33) needs a real Long or null, so a boxed Int 1 throws
        // ClassCastException. Slots 0, 2, 5, 11 and 12 must be non-null Strings.
        return invoke(
            args[0] as kotlin.String,
            args[1] as kotlin.String?,
            args[2] as kotlin.String,
            args[3] as kotlin.String?,
            args[4] as kotlin.String?,
            args[5] as kotlin.String,
            args[6] as kotlin.Long?,
            args[7] as kotlin.String?,
            args[8] as kotlin.String?,
            args[9] as kotlin.String?,
            args[10] as kotlin.Long?,
            args[11] as kotlin.String,
            args[12] as kotlin.String,
            args[13] as kotlin.String?,
            args[14] as kotlin.String?,
            args[15] as kotlin.Long?,
            args[16] as kotlin.String?,
            args[17] as kotlin.Long?,
            args[18] as kotlin.Long?,
            args[19] as kotlin.Long?,
            args[20] as kotlin.Long?,
            args[21] as kotlin.Long?,
            args[22] as kotlin.Long?,
            args[23] as kotlin.Long?,
            args[24] as kotlin.String?,
            args[25] as kotlin.String?,
            args[26] as kotlin.String?,
            args[27] as kotlin.String?,
            args[28] as kotlin.String?,
            args[29] as kotlin.Long?,
            args[30] as kotlin.Long?,
            args[31] as kotlin.String?,
            args[32] as kotlin.String?,
            args[33] as kotlin.Long?
        )
    }
}
