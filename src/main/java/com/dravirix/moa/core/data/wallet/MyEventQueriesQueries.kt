/*
 * Reads and writes a local SQLite store of events, tickets, passes, order tickets, orders, blocked
 * passes and delta modifiers through an SqlDriver. Each select either builds a Query with the
 * top-level Query factory or wraps its arguments in a private inner Query subclass, and a mapper
 * turns each cursor row into a caller type; a second overload plugs in a row class. Each write
 * runs one statement, or a transaction of several, and then calls notifyQueries with table names.
 * Live queries register listeners on table names, so those notifications are what make them
 * re-run.
 */
package com.dravirix.moa.core.data.wallet

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Holds no state of its own besides the driver given to TransacterImpl. The driver property used
 * in every method, along with transactionWithResult, notifyQueries and createArguments, comes from
 * that base class.
 */
public class MyEventQueriesQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Looks up eventSQL rows by tdlEventId and passes the 34 columns to mapper in SELECT order.
   * Columns read with !! (0, 6 to 10 and 17) are declared non-null, so a NULL stored there throws
   * when the row is mapped. The Long columns 2, 19 and 31 and the remaining strings may come back
   * null. Adding or reordering a column means changing the SELECT text in
   * SelectLocalEventByTdlEventIdQuery, this index list and the mapper signature together.
   */
  public fun <T : Any> selectLocalEventByTdlEventId(tdlEventId: String, mapper: (
    tdlEventId: String,
    name: String?,
    hidden: Long?,
    webEventId: String?,
    eventImg: String?,
    fanTicketImg: String?,
    isEvent: Long,
    showEventDate: Long,
    showEventTime: Long,
    showVenue: Long,
    eventStatus: String,
    initStartDate: String?,
    initEndDate: String?,
    initTimeZone: String?,
    ecsStartDate: String?,
    ecsEndDate: String?,
    ecsTimezone: String?,
    mainType: String,
    subType: String?,
    hasTimeslots: Long?,
    artistId: String?,
    artistName: String?,
    artistImg: String?,
    venueId: String?,
    venueName: String?,
    venueCity: String?,
    venueImg: String?,
    sessionCode: String?,
    seatmapUrl: String?,
    bgColor: String?,
    fgColor: String?,
    isMedalSession: Long?,
    genderBadge: String?,
    artworkImgUrl: String?,
  ) -> T): Query<T> = SelectLocalEventByTdlEventIdQuery(tdlEventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17)!!,
      cursor.getString(18),
      cursor.getLong(19),
      cursor.getString(20),
      cursor.getString(21),
      cursor.getString(22),
      cursor.getString(23),
      cursor.getString(24),
      cursor.getString(25),
      cursor.getString(26),
      cursor.getString(27),
      cursor.getString(28),
      cursor.getString(29),
      cursor.getString(30),
      cursor.getLong(31),
      cursor.getString(32),
      cursor.getString(33)
    )
  }

  /**
   * Maps rows into EventSQL through its constructor reference. This works only while that
   * constructor takes the same 34 parameters in the same order, with the same types, as the mapper
   * above.
   */
  public fun selectLocalEventByTdlEventId(tdlEventId: String): Query<EventSQL> =
      selectLocalEventByTdlEventId(tdlEventId, ::EventSQL)

  /**
   * Returns every eventSQL row whose isEvent equals 1, using the same column order and the same
   * forced non-null columns as selectLocalEventByTdlEventId. Because the factory is given
   * arrayOf("eventSQL"), any write that emits eventSQL, such as insertOrIgoreEventSQL or
   * updateEventViaECS, makes a listening query run again.
   */
  public fun <T : Any> selectLocalEvents(mapper: (
    tdlEventId: String,
    name: String?,
    hidden: Long?,
    webEventId: String?,
    eventImg: String?,
    fanTicketImg: String?,
    isEvent: Long,
    showEventDate: Long,
    showEventTime: Long,
    showVenue: Long,
    eventStatus: String,
    initStartDate: String?,
    initEndDate: String?,
    initTimeZone: String?,
    ecsStartDate: String?,
    ecsEndDate: String?,
    ecsTimezone: String?,
    mainType: String,
    subType: String?,
    hasTimeslots: Long?,
    artistId: String?,
    artistName: String?,
    artistImg: String?,
    venueId: String?,
    venueName: String?,
    venueCity: String?,
    venueImg: String?,
    sessionCode: String?,
    seatmapUrl: String?,
    bgColor: String?,
    fgColor: String?,
    isMedalSession: Long?,
    genderBadge: String?,
    artworkImgUrl: String?,
  ) -> T): Query<T> = Query(-761871614, arrayOf("eventSQL"), driver, "MyEventQueries.sq",
      "selectLocalEvents", "SELECT eventSQL.tdlEventId, eventSQL.name, eventSQL.hidden, eventSQL.webEventId, eventSQL.eventImg, eventSQL.fanTicketImg, eventSQL.isEvent, eventSQL.showEventDate, eventSQL.showEventTime, eventSQL.showVenue, eventSQL.eventStatus, eventSQL.initStartDate, eventSQL.initEndDate, eventSQL.initTimeZone, eventSQL.ecsStartDate, eventSQL.ecsEndDate, eventSQL.ecsTimezone, eventSQL.mainType, eventSQL.subType, eventSQL.hasTimeslots, eventSQL.artistId, eventSQL.artistName, eventSQL.artistImg, eventSQL.venueId, eventSQL.venueName, eventSQL.venueCity, eventSQL.venueImg, eventSQL.sessionCode, eventSQL.seatmapUrl, eventSQL.bgColor, eventSQL.fgColor, eventSQL.isMedalSession, eventSQL.genderBadge, eventSQL.artworkImgUrl FROM eventSQL WHERE isEvent=1") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17)!!,
      cursor.getString(18),
      cursor.getLong(19),
      cursor.getString(20),
      cursor.getString(21),
      cursor.getString(22),
      cursor.getString(23),
      cursor.getString(24),
      cursor.getString(25),
      cursor.getString(26),
      cursor.getString(27),
      cursor.getString(28),
      cursor.getString(29),
      cursor.getString(30),
      cursor.getLong(31),
      cursor.getString(32),
      cursor.getString(33)
    )
  }

  /**
   * Same filter as above, with each row built into EventSQL by position.
   */
  public fun selectLocalEvents(): Query<EventSQL> = selectLocalEvents(::EventSQL)

  /**
   * Uses the same column list and mapping as selectLocalEvents but has no WHERE clause. It
   * therefore returns every eventSQL row, including rows whose isEvent is not 1, and re-runs on
   * eventSQL notifications.
   */
  public fun <T : Any> loadLocalLiveEvents(mapper: (
    tdlEventId: String,
    name: String?,
    hidden: Long?,
    webEventId: String?,
    eventImg: String?,
    fanTicketImg: String?,
    isEvent: Long,
    showEventDate: Long,
    showEventTime: Long,
    showVenue: Long,
    eventStatus: String,
    initStartDate: String?,
    initEndDate: String?,
    initTimeZone: String?,
    ecsStartDate: String?,
    ecsEndDate: String?,
    ecsTimezone: String?,
    mainType: String,
    subType: String?,
    hasTimeslots: Long?,
    artistId: String?,
    artistName: String?,
    artistImg: String?,
    venueId: String?,
    venueName: String?,
    venueCity: String?,
    venueImg: String?,
    sessionCode: String?,
    seatmapUrl: String?,
    bgColor: String?,
    fgColor: String?,
    isMedalSession: Long?,
    genderBadge: String?,
    artworkImgUrl: String?,
  ) -> T): Query<T> = Query(1626736612, arrayOf("eventSQL"), driver, "MyEventQueries.sq",
      "loadLocalLiveEvents", "SELECT eventSQL.tdlEventId, eventSQL.name, eventSQL.hidden, eventSQL.webEventId, eventSQL.eventImg, eventSQL.fanTicketImg, eventSQL.isEvent, eventSQL.showEventDate, eventSQL.showEventTime, eventSQL.showVenue, eventSQL.eventStatus, eventSQL.initStartDate, eventSQL.initEndDate, eventSQL.initTimeZone, eventSQL.ecsStartDate, eventSQL.ecsEndDate, eventSQL.ecsTimezone, eventSQL.mainType, eventSQL.subType, eventSQL.hasTimeslots, eventSQL.artistId, eventSQL.artistName, eventSQL.artistImg, eventSQL.venueId, eventSQL.venueName, eventSQL.venueCity, eventSQL.venueImg, eventSQL.sessionCode, eventSQL.seatmapUrl, eventSQL.bgColor, eventSQL.fgColor, eventSQL.isMedalSession, eventSQL.genderBadge, eventSQL.artworkImgUrl FROM eventSQL") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17)!!,
      cursor.getString(18),
      cursor.getLong(19),
      cursor.getString(20),
      cursor.getString(21),
      cursor.getString(22),
      cursor.getString(23),
      cursor.getString(24),
      cursor.getString(25),
      cursor.getString(26),
      cursor.getString(27),
      cursor.getString(28),
      cursor.getString(29),
      cursor.getString(30),
      cursor.getLong(31),
      cursor.getString(32),
      cursor.getString(33)
    )
  }

  /**
   * Same unfiltered rows, each built into EventSQL by position.
   */
  public fun loadLocalLiveEvents(): Query<EventSQL> = loadLocalLiveEvents(::EventSQL)

  /**
   * Reads passSQL rows by p_passId through SelectPassByIdQuery and hands 34 columns to mapper.
   * Only columns 0, 2, 5, 11 and 12 (pass id, event id, order id, state value and position id) are
   * forced with !!, so a NULL in one of them throws during mapping. Every Long flag here is
   * nullable and stays null when unset.
   */
  public fun <T : Any> selectPassById(p_passId: String, mapper: (
    p_passId: String,
    p_tdlTicketId: String?,
    p_tdlEventId: String,
    p_version: String?,
    p_purchaserId: String?,
    p_tdlOrderId: String,
    p_remainingClaims: Long?,
    p_holderId: String?,
    p_barCode: String?,
    p_barCodeVisible: String?,
    p_secure: Long?,
    p_passStateValue: String,
    p_tdlPositionId: String,
    p_passType: String?,
    p_mobileNumber: String?,
    p_tanRequired: Long?,
    p_claimId: String?,
    p_cancellationAllowed: Long?,
    p_repersonalizationAllowed: Long?,
    p_passRejectionAllowed: Long?,
    p_passWithdrawAllowed: Long?,
    p_resaleAllowed: Long?,
    p_claimAllowed: Long?,
    p_passUsed: Long?,
    p_personalizationData: String?,
    p_printData: String?,
    p_timeslotStart: String?,
    p_timeslotEnd: String?,
    p_timeslotName: String?,
    p_freePersonalization: Long?,
    p_useExternalRepersonalization: Long?,
    p_forwardStart: String?,
    p_forwardEnd: String?,
    p_reconciliationSucceed: Long?,
  ) -> T): Query<T> = SelectPassByIdQuery(p_passId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getLong(10),
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13),
      cursor.getString(14),
      cursor.getLong(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getLong(18),
      cursor.getLong(19),
      cursor.getLong(20),
      cursor.getLong(21),
      cursor.getLong(22),
      cursor.getLong(23),
      cursor.getString(24),
      cursor.getString(25),
      cursor.getString(26),
      cursor.getString(27),
      cursor.getString(28),
      cursor.getLong(29),
      cursor.getLong(30),
      cursor.getString(31),
      cursor.getString(32),
      cursor.getLong(33)
    )
  }

  /**
   * Builds PassSQL by constructor reference, which relies on PassSQL declaring its 34 parameters
   * in this exact order.
   */
  public fun selectPassById(p_passId: String): Query<PassSQL> = selectPassById(p_passId, ::PassSQL)

  /**
   * Returns the four download URL columns of the orderTicketSQL rows that match the ticket id. All
   * four are nullable, so nothing is forced, and a ticket with no order ticket row yields an empty
   * result rather than a row of nulls.
   */
  public fun <T : Any> selectETicketDownloadUrls(o_tdlTicketId: String, mapper: (
    o_barcodeURL: String?,
    o_htmlURL: String?,
    o_walletURL: String?,
    o_googleURL: String?,
  ) -> T): Query<T> = SelectETicketDownloadUrlsQuery(o_tdlTicketId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  /**
   * Builds SelectETicketDownloadUrls with an explicit lambda that forwards the four values by
   * position, which has the same effect as a constructor reference.
   */
  public fun selectETicketDownloadUrls(o_tdlTicketId: String): Query<SelectETicketDownloadUrls> =
      selectETicketDownloadUrls(o_tdlTicketId) { o_barcodeURL, o_htmlURL, o_walletURL, o_googleURL
        ->
    SelectETicketDownloadUrls(
      o_barcodeURL,
      o_htmlURL,
      o_walletURL,
      o_googleURL
    )
  }

  /**
   * Returns the ticketSQL row for tdlTicketId and tdlEventId, widened with pass, order ticket and
   * blocked pass columns by three LEFT OUTER JOINs, 59 columns in all. Only column 0, the ticket's
   * own id, is forced non-null. Every joined column is nullable because a ticket without a
   * matching pass, order ticket or blocked pass still yields one row, with NULLs in those columns.
   * If a ticket matches two passSQL rows, the join yields two rows.
   */
  public fun <T : Any> selectTicketById(
    tdlTicketId: String,
    tdlEventId: String?,
    mapper: (
      tdlTicketId: String,
      tdlEventId_: String?,
      p_passId: String?,
      p_tdlTicketId: String?,
      p_tdlEventId: String?,
      p_version: String?,
      p_purchaserId: String?,
      p_tdlOrderId: String?,
      p_remainingClaims: Long?,
      p_holderId: String?,
      p_barCode: String?,
      p_barCodeVisible: String?,
      p_secure: Long?,
      p_passStateValue: String?,
      p_tdlPositionId: String?,
      p_passType: String?,
      p_mobileNumber: String?,
      p_tanRequired: Long?,
      p_claimId: String?,
      p_cancellationAllowed: Long?,
      p_repersonalizationAllowed: Long?,
      p_passRejectionAllowed: Long?,
      p_passWithdrawAllowed: Long?,
      p_resaleAllowed: Long?,
      p_claimAllowed: Long?,
      p_passUsed: Long?,
      p_personalizationData: String?,
      p_printData: String?,
      p_timeslotStart: String?,
      p_timeslotEnd: String?,
      p_timeslotName: String?,
      p_freePersonalization: Long?,
      p_useExternalRepersonalization: Long?,
      p_forwardStart: String?,
      p_forwardEnd: String?,
      p_reconciliationSucceed: Long?,
      o_tdlTicketId_: String?,
      o_orderNo: String?,
      o_tdlEventId_: String?,
      o_ticketState: String?,
      o_ticketType: String?,
      o_resalableOnFanSale: Long?,
      o_resaleState: String?,
      o_fansaleUrlPathSeat: String?,
      o_ticketDirectURL: String?,
      o_timeslotStart: String?,
      o_timeslotEnd: String?,
      o_barcodeURL: String?,
      o_htmlURL: String?,
      o_walletURL: String?,
      o_googleURL: String?,
      o_personalizationData: String?,
      o_printData: String?,
      b_passId: String?,
      b_tdlEventId: String?,
      b_tdlTicketId_: String?,
      b_mobileNumber: String?,
      b_jobId: Long?,
      b_isValidate: Long?,
    ) -> T
  ): Query<T> = SelectTicketByIdQuery(tdlTicketId, tdlEventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getLong(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getLong(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getString(18),
      cursor.getLong(19),
      cursor.getLong(20),
      cursor.getLong(21),
      cursor.getLong(22),
      cursor.getLong(23),
      cursor.getLong(24),
      cursor.getLong(25),
      cursor.getString(26),
      cursor.getString(27),
      cursor.getString(28),
      cursor.getString(29),
      cursor.getString(30),
      cursor.getLong(31),
      cursor.getLong(32),
      cursor.getString(33),
      cursor.getString(34),
      cursor.getLong(35),
      cursor.getString(36),
      cursor.getString(37),
      cursor.getString(38),
      cursor.getString(39),
      cursor.getString(40),
      cursor.getLong(41),
      cursor.getString(42),
      cursor.getString(43),
      cursor.getString(44),
      cursor.getString(45),
      cursor.getString(46),
      cursor.getString(47),
      cursor.getString(48),
      cursor.getString(49),
      cursor.getString(50),
      cursor.getString(51),
      cursor.getString(52),
      cursor.getString(53),
      cursor.getString(54),
      cursor.getString(55),
      cursor.getString(56),
      cursor.getLong(57),
      cursor.getLong(58)
    )
  }

  /**
   * Forwards all 59 values by position into SelectTicketById. The first lambda parameter is named
   * tdlTicketId_ so that it does not shadow the method's own tdlTicketId.
   */
  public fun selectTicketById(tdlTicketId: String, tdlEventId: String?): Query<SelectTicketById> =
      selectTicketById(tdlTicketId, tdlEventId) { tdlTicketId_, tdlEventId_, p_passId, p_tdlTicketId,
      p_tdlEventId, p_version, p_purchaserId, p_tdlOrderId, p_remainingClaims, p_holderId,
      p_barCode, p_barCodeVisible, p_secure, p_passStateValue, p_tdlPositionId, p_passType,
      p_mobileNumber, p_tanRequired, p_claimId, p_cancellationAllowed, p_repersonalizationAllowed,
      p_passRejectionAllowed, p_passWithdrawAllowed, p_resaleAllowed, p_claimAllowed, p_passUsed,
      p_personalizationData, p_printData, p_timeslotStart, p_timeslotEnd, p_timeslotName,
      p_freePersonalization, p_useExternalRepersonalization, p_forwardStart, p_forwardEnd,
      p_reconciliationSucceed, o_tdlTicketId, o_orderNo, o_tdlEventId, o_ticketState, o_ticketType,
      o_resalableOnFanSale, o_resaleState, o_fansaleUrlPathSeat, o_ticketDirectURL, o_timeslotStart,
      o_timeslotEnd, o_barcodeURL, o_htmlURL, o_walletURL, o_googleURL, o_personalizationData,
      o_printData, b_passId, b_tdlEventId, b_tdlTicketId, b_mobileNumber, b_jobId, b_isValidate ->
    SelectTicketById(
      tdlTicketId_,
      tdlEventId_,
      p_passId,
      p_tdlTicketId,
      p_tdlEventId,
      p_version,
      p_purchaserId,
      p_tdlOrderId,
      p_remainingClaims,
      p_holderId,
      p_barCode,
      p_barCodeVisible,
      p_secure,
      p_passStateValue,
      p_tdlPositionId,
      p_passType,
      p_mobileNumber,
      p_tanRequired,
      p_claimId,
      p_cancellationAllowed,
      p_repersonalizationAllowed,
      p_passRejectionAllowed,
      p_passWithdrawAllowed,
      p_resaleAllowed,
      p_claimAllowed,
      p_passUsed,
      p_personalizationData,
      p_printData,
      p_timeslotStart,
      p_timeslotEnd,
      p_timeslotName,
      p_freePersonalization,
      p_useExternalRepersonalization,
      p_forwardStart,
      p_forwardEnd,
      p_reconciliationSucceed,
      o_tdlTicketId,
      o_orderNo,
      o_tdlEventId,
      o_ticketState,
      o_ticketType,
      o_resalableOnFanSale,
      o_resaleState,
      o_fansaleUrlPathSeat,
      o_ticketDirectURL,
      o_timeslotStart,
      o_timeslotEnd,
      o_barcodeURL,
      o_htmlURL,
      o_walletURL,
      o_googleURL,
      o_personalizationData,
      o_printData,
      b_passId,
      b_tdlEventId,
      b_tdlTicketId,
      b_mobileNumber,
      b_jobId,
      b_isValidate
    )
  }

  /**
   * Has the same joined row shape and index list as selectTicketById but filters only on
   * ticketSQL.tdlEventId. It yields one row per ticket of the event, or more when a ticket matches
   * several rows in a joined table. A null tdlEventId selects tickets whose tdlEventId is NULL, as
   * SelectTicketsByEventIdQuery explains.
   */
  public fun <T : Any> selectTicketsByEventId(tdlEventId: String?, mapper: (
    tdlTicketId: String,
    tdlEventId_: String?,
    p_passId: String?,
    p_tdlTicketId: String?,
    p_tdlEventId: String?,
    p_version: String?,
    p_purchaserId: String?,
    p_tdlOrderId: String?,
    p_remainingClaims: Long?,
    p_holderId: String?,
    p_barCode: String?,
    p_barCodeVisible: String?,
    p_secure: Long?,
    p_passStateValue: String?,
    p_tdlPositionId: String?,
    p_passType: String?,
    p_mobileNumber: String?,
    p_tanRequired: Long?,
    p_claimId: String?,
    p_cancellationAllowed: Long?,
    p_repersonalizationAllowed: Long?,
    p_passRejectionAllowed: Long?,
    p_passWithdrawAllowed: Long?,
    p_resaleAllowed: Long?,
    p_claimAllowed: Long?,
    p_passUsed: Long?,
    p_personalizationData: String?,
    p_printData: String?,
    p_timeslotStart: String?,
    p_timeslotEnd: String?,
    p_timeslotName: String?,
    p_freePersonalization: Long?,
    p_useExternalRepersonalization: Long?,
    p_forwardStart: String?,
    p_forwardEnd: String?,
    p_reconciliationSucceed: Long?,
    o_tdlTicketId: String?,
    o_orderNo: String?,
    o_tdlEventId_: String?,
    o_ticketState: String?,
    o_ticketType: String?,
    o_resalableOnFanSale: Long?,
    o_resaleState: String?,
    o_fansaleUrlPathSeat: String?,
    o_ticketDirectURL: String?,
    o_timeslotStart: String?,
    o_timeslotEnd: String?,
    o_barcodeURL: String?,
    o_htmlURL: String?,
    o_walletURL: String?,
    o_googleURL: String?,
    o_personalizationData: String?,
    o_printData: String?,
    b_passId: String?,
    b_tdlEventId: String?,
    b_tdlTicketId_: String?,
    b_mobileNumber: String?,
    b_jobId: Long?,
    b_isValidate: Long?,
  ) -> T): Query<T> = SelectTicketsByEventIdQuery(tdlEventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getLong(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getLong(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getLong(17),
      cursor.getString(18),
      cursor.getLong(19),
      cursor.getLong(20),
      cursor.getLong(21),
      cursor.getLong(22),
      cursor.getLong(23),
      cursor.getLong(24),
      cursor.getLong(25),
      cursor.getString(26),
      cursor.getString(27),
      cursor.getString(28),
      cursor.getString(29),
      cursor.getString(30),
      cursor.getLong(31),
      cursor.getLong(32),
      cursor.getString(33),
      cursor.getString(34),
      cursor.getLong(35),
      cursor.getString(36),
      cursor.getString(37),
      cursor.getString(38),
      cursor.getString(39),
      cursor.getString(40),
      cursor.getLong(41),
      cursor.getString(42),
      cursor.getString(43),
      cursor.getString(44),
      cursor.getString(45),
      cursor.getString(46),
      cursor.getString(47),
      cursor.getString(48),
      cursor.getString(49),
      cursor.getString(50),
      cursor.getString(51),
      cursor.getString(52),
      cursor.getString(53),
      cursor.getString(54),
      cursor.getString(55),
      cursor.getString(56),
      cursor.getLong(57),
      cursor.getLong(58)
    )
  }

  /**
   * Forwards the 59 values into SelectTicketsByEventId in the same order as the mapper parameters.
   */
  public fun selectTicketsByEventId(tdlEventId: String?): Query<SelectTicketsByEventId> =
      selectTicketsByEventId(tdlEventId) { tdlTicketId, tdlEventId_, p_passId, p_tdlTicketId,
      p_tdlEventId, p_version, p_purchaserId, p_tdlOrderId, p_remainingClaims, p_holderId,
      p_barCode, p_barCodeVisible, p_secure, p_passStateValue, p_tdlPositionId, p_passType,
      p_mobileNumber, p_tanRequired, p_claimId, p_cancellationAllowed, p_repersonalizationAllowed,
      p_passRejectionAllowed, p_passWithdrawAllowed, p_resaleAllowed, p_claimAllowed, p_passUsed,
      p_personalizationData, p_printData, p_timeslotStart, p_timeslotEnd, p_timeslotName,
      p_freePersonalization, p_useExternalRepersonalization, p_forwardStart, p_forwardEnd,
      p_reconciliationSucceed, o_tdlTicketId, o_orderNo, o_tdlEventId, o_ticketState, o_ticketType,
      o_resalableOnFanSale, o_resaleState, o_fansaleUrlPathSeat, o_ticketDirectURL, o_timeslotStart,
      o_timeslotEnd, o_barcodeURL, o_htmlURL, o_walletURL, o_googleURL, o_personalizationData,
      o_printData, b_passId, b_tdlEventId, b_tdlTicketId, b_mobileNumber, b_jobId, b_isValidate ->
    SelectTicketsByEventId(
      tdlTicketId,
      tdlEventId_,
      p_passId,
      p_tdlTicketId,
      p_tdlEventId,
      p_version,
      p_purchaserId,
      p_tdlOrderId,
      p_remainingClaims,
      p_holderId,
      p_barCode,
      p_barCodeVisible,
      p_secure,
      p_passStateValue,
      p_tdlPositionId,
      p_passType,
      p_mobileNumber,
      p_tanRequired,
      p_claimId,
      p_cancellationAllowed,
      p_repersonalizationAllowed,
      p_passRejectionAllowed,
      p_passWithdrawAllowed,
      p_resaleAllowed,
      p_claimAllowed,
      p_passUsed,
      p_personalizationData,
      p_printData,
      p_timeslotStart,
      p_timeslotEnd,
      p_timeslotName,
      p_freePersonalization,
      p_useExternalRepersonalization,
      p_forwardStart,
      p_forwardEnd,
      p_reconciliationSucceed,
      o_tdlTicketId,
      o_orderNo,
      o_tdlEventId,
      o_ticketState,
      o_ticketType,
      o_resalableOnFanSale,
      o_resaleState,
      o_fansaleUrlPathSeat,
      o_ticketDirectURL,
      o_timeslotStart,
      o_timeslotEnd,
      o_barcodeURL,
      o_htmlURL,
      o_walletURL,
      o_googleURL,
      o_personalizationData,
      o_printData,
      b_passId,
      b_tdlEventId,
      b_tdlTicketId,
      b_mobileNumber,
      b_jobId,
      b_isValidate
    )
  }

  /**
   * Returns the p_passId of every pass whose p_passStateValue is one of the given values, with one
   * placeholder per collection element. A null element binds SQL NULL, which IN never matches, so
   * it adds no rows. The !! holds only as long as p_passId is stored non-null.
   */
  public fun selectPassIdForStatus(p_passStateValue: Collection<String?>): Query<String> =
      SelectPassIdForStatusQuery(p_passStateValue) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Returns the orders that have at least one orderTicketSQL row for the event. The event filter
   * sits in an IN subquery, so each order row appears once no matter how many of its tickets
   * belong to the event. Columns 0 to 2 (number, date and ticket count) are forced non-null.
   */
  public fun <T : Any> selectOrderIdsByTdlEventId(o_tdlEventId: String, mapper: (
    orderNumber: String,
    orderDate: String,
    ticketsNumber: Long,
    fansaleUrlPathSeatBase: String?,
    priceFormatted: String?,
    financialState: Long?,
    paymentState: String?,
  ) -> T): Query<T> = SelectOrderIdsByTdlEventIdQuery(o_tdlEventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getLong(5),
      cursor.getString(6)
    )
  }

  /**
   * Builds OrderSQL by constructor reference, in the seven-column order of the SELECT.
   */
  public fun selectOrderIdsByTdlEventId(o_tdlEventId: String): Query<OrderSQL> =
      selectOrderIdsByTdlEventId(o_tdlEventId, ::OrderSQL)

  /**
   * Reads the orderTicketSQL rows whose ticket id and event id both match. Columns 0 to 6 are
   * forced non-null, including o_resalableOnFanSale read as a Long, and a NULL there throws while
   * mapping. Columns 7 to 16 (URLs, timeslots and personalization or print data) may be null.
   */
  public fun <T : Any> selectOrderTicketByTicketId(
    o_tdlTicketId: String,
    o_tdlEventId: String,
    mapper: (
      o_tdlTicketId_: String,
      o_orderNo: String,
      o_tdlEventId_: String,
      o_ticketState: String,
      o_ticketType: String,
      o_resalableOnFanSale: Long,
      o_resaleState: String,
      o_fansaleUrlPathSeat: String?,
      o_ticketDirectURL: String?,
      o_timeslotStart: String?,
      o_timeslotEnd: String?,
      o_barcodeURL: String?,
      o_htmlURL: String?,
      o_walletURL: String?,
      o_googleURL: String?,
      o_personalizationData: String?,
      o_printData: String?,
    ) -> T
  ): Query<T> = SelectOrderTicketByTicketIdQuery(o_tdlTicketId, o_tdlEventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16)
    )
  }

  /**
   * Forwards the 17 values by position into OrderTicketSQL. The lambda uses trailing-underscore
   * names for the ticket and event ids so that they do not shadow the method's parameters.
   */
  public fun selectOrderTicketByTicketId(o_tdlTicketId: String, o_tdlEventId: String):
      Query<OrderTicketSQL> = selectOrderTicketByTicketId(o_tdlTicketId, o_tdlEventId) {
      o_tdlTicketId_, o_orderNo, o_tdlEventId_, o_ticketState, o_ticketType, o_resalableOnFanSale,
      o_resaleState, o_fansaleUrlPathSeat, o_ticketDirectURL, o_timeslotStart, o_timeslotEnd,
      o_barcodeURL, o_htmlURL, o_walletURL, o_googleURL, o_personalizationData, o_printData ->
    OrderTicketSQL(
      o_tdlTicketId_,
      o_orderNo,
      o_tdlEventId_,
      o_ticketState,
      o_ticketType,
      o_resalableOnFanSale,
      o_resaleState,
      o_fansaleUrlPathSeat,
      o_ticketDirectURL,
      o_timeslotStart,
      o_timeslotEnd,
      o_barcodeURL,
      o_htmlURL,
      o_walletURL,
      o_googleURL,
      o_personalizationData,
      o_printData
    )
  }

  /**
   * Emits the number of passes for the event whose p_cancellationAllowed is 1. The SQL filters to
   * 1 and then groups by that column, so there is at most one group: three matching passes give a
   * single row holding 3. When no pass matches, the result has no row at all rather than a row
   * holding 0, so an empty list stands for none.
   */
  public fun watchPassCancellationFlag(p_tdlEventId: String): Query<Long> =
      WatchPassCancellationFlagQuery(p_tdlEventId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Returns the blocked passes whose b_isValidate is not 1. A NULL b_isValidate makes
   * b_isValidate!=1 evaluate to NULL rather than true, so those rows are not returned either. The
   * first four columns are forced non-null; b_jobId and b_isValidate may be null.
   */
  public fun <T : Any> selectOpenBlockedPasses(mapper: (
    b_passId: String,
    b_tdlEventId: String,
    b_tdlTicketId: String,
    b_mobileNumber: String,
    b_jobId: Long?,
    b_isValidate: Long?,
  ) -> T): Query<T> = Query(-2082466945, arrayOf("blockedPassSQL"), driver, "MyEventQueries.sq",
      "selectOpenBlockedPasses", "SELECT blockedPassSQL.b_passId, blockedPassSQL.b_tdlEventId, blockedPassSQL.b_tdlTicketId, blockedPassSQL.b_mobileNumber, blockedPassSQL.b_jobId, blockedPassSQL.b_isValidate FROM blockedPassSQL WHERE b_isValidate!=1") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)
    )
  }

  /**
   * Builds BlockedPassSQL by constructor reference, in the six-column order above.
   */
  public fun selectOpenBlockedPasses(): Query<BlockedPassSQL> = selectOpenBlockedPasses(::BlockedPassSQL)

  /**
   * Returns the blocked passes whose b_jobId is NULL. updateTANJobId is the statement that sets
   * this column. A pass leaves this result once a job id is stored for it, and it returns if
   * updateTANJobId is called with null or if upsertBlockedPasses replaces the row with a null
   * b_jobId.
   */
  public fun <T : Any> selectBlockedPassesWithoutJob(mapper: (
    b_passId: String,
    b_tdlEventId: String,
    b_tdlTicketId: String,
    b_mobileNumber: String,
    b_jobId: Long?,
    b_isValidate: Long?,
  ) -> T): Query<T> = Query(1939843934, arrayOf("blockedPassSQL"), driver, "MyEventQueries.sq",
      "selectBlockedPassesWithoutJob", "SELECT blockedPassSQL.b_passId, blockedPassSQL.b_tdlEventId, blockedPassSQL.b_tdlTicketId, blockedPassSQL.b_mobileNumber, blockedPassSQL.b_jobId, blockedPassSQL.b_isValidate FROM blockedPassSQL WHERE b_jobId IS NULL") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)
    )
  }

  /**
   * Same rows, each built into BlockedPassSQL.
   */
  public fun selectBlockedPassesWithoutJob(): Query<BlockedPassSQL> =
      selectBlockedPassesWithoutJob(::BlockedPassSQL)

  /**
   * Reads blocked passes by b_passId through SelectBlockedPassesByPassIdQuery. The first mapper
   * parameter is b_passId_ because the method parameter already uses b_passId.
   */
  public fun <T : Any> selectBlockedPassesByPassId(b_passId: String, mapper: (
    b_passId_: String,
    b_tdlEventId: String,
    b_tdlTicketId: String,
    b_mobileNumber: String,
    b_jobId: Long?,
    b_isValidate: Long?,
  ) -> T): Query<T> = SelectBlockedPassesByPassIdQuery(b_passId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getLong(5)
    )
  }

  /**
   * Same lookup, each row built into BlockedPassSQL.
   */
  public fun selectBlockedPassesByPassId(b_passId: String): Query<BlockedPassSQL> =
      selectBlockedPassesByPassId(b_passId, ::BlockedPassSQL)

  /**
   * Returns the distinct names of events linked to the given blocked pass ids, skipping passes
   * whose b_isValidate is 1. name is nullable, so events without a name add a single null entry
   * after DISTINCT.
   */
  public fun <T : Any> selectEventNamesForBlockedPasses(b_passId: Collection<String?>,
      mapper: (name: String?) -> T): Query<T> = SelectEventNamesForBlockedPassesQuery(b_passId) {
      cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  /**
   * Wraps each name in SelectEventNamesForBlockedPasses.
   */
  public fun selectEventNamesForBlockedPasses(b_passId: Collection<String?>):
      Query<SelectEventNamesForBlockedPasses> = selectEventNamesForBlockedPasses(b_passId) {
      name -> SelectEventNamesForBlockedPasses(name) }

  /**
   * Returns the orderSQL rows whose orderNumber is in the collection. A number listed twice still
   * gets its own placeholder, but the matching order row comes back only once, because IN only
   * tests membership.
   */
  public fun <T : Any> selectOrdersByIds(orderNumber: Collection<String?>, mapper: (
    orderNumber_: String,
    orderDate: String,
    ticketsNumber: Long,
    fansaleUrlPathSeatBase: String?,
    priceFormatted: String?,
    financialState: Long?,
    paymentState: String?,
  ) -> T): Query<T> = SelectOrdersByIdsQuery(orderNumber) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getLong(5),
      cursor.getString(6)
    )
  }

  /**
   * Builds OrderSQL by constructor reference, in the same column order as
   * selectOrderIdsByTdlEventId.
   */
  public fun selectOrdersByIds(orderNumber: Collection<String?>): Query<OrderSQL> =
      selectOrdersByIds(orderNumber, ::OrderSQL)

  /**
   * Collects the p_printData value of every pass that has one. The IS NOT NULL filter is what lets
   * getString(0)!! hold. There is no DISTINCT, so two passes with equal print data yield two
   * entries. The query re-runs on passSQL notifications, such as those from upsertPassSQL or
   * deleteSinglePassSQL.
   */
  public fun loadAuxImages(): Query<String> = Query(644204112, arrayOf("passSQL"), driver,
      "MyEventQueries.sq", "loadAuxImages",
      "SELECT p_printData FROM passSQL WHERE p_printData IS NOT NULL") { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Reads deltaModifierSQL rows for one api value, and only api is forced non-null.
   * upsertDeltaModifier writes these rows and deleteAllDeltaModifier clears them; both emit
   * deltaModifierSQL, which makes a listening query run again.
   */
  public fun <T : Any> selectDeltaModifierByType(api: String, mapper: (
    api_: String,
    dateString: String?,
    lastFullLoad: Long?,
    apiVersion: String?,
  ) -> T): Query<T> = SelectDeltaModifierByTypeQuery(api) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)
    )
  }

  /**
   * Builds DeltaModifierSQL by constructor reference, in the order api, dateString, lastFullLoad,
   * apiVersion.
   */
  public fun selectDeltaModifierByType(api: String): Query<DeltaModifierSQL> =
      selectDeltaModifierByType(api, ::DeltaModifierSQL)

  /**
   * Inserts one event. If the row conflicts with a uniqueness constraint on eventSQL, INSERT OR
   * IGNORE skips it and the stored row is left untouched. Of the statements here,
   * updateEventViaECS is the one that changes columns of an existing event row.
   */
  public fun insertOrIgoreEventSQL(eventSQL: EventSQL): QueryResult<Long> {
    // The 34 placeholders follow the column list, and the zero-based bind indexes below follow the
    // same order. The trailing 34 is the parameter count and has to equal the number of
    // placeholders.
    val result = driver.execute(1684182294, """INSERT OR IGNORE INTO eventSQL (tdlEventId, name, hidden, webEventId, eventImg, fanTicketImg, isEvent, showEventDate, showEventTime, showVenue, eventStatus, initStartDate, initEndDate, initTimeZone, ecsStartDate, ecsEndDate, ecsTimezone, mainType, subType, hasTimeslots, artistId, artistName, artistImg, venueId, venueName, venueCity, venueImg, sessionCode, seatmapUrl, bgColor, fgColor, isMedalSession, genderBadge, artworkImgUrl) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        34) {
      bindString(0, eventSQL.tdlEventId)
      bindString(1, eventSQL.name)
      // hidden is nullable, so bindLong with null stores SQL NULL here. The same holds for
      // hasTimeslots at index 19 and isMedalSession at index 31.
      bindLong(2, eventSQL.hidden)
      bindString(3, eventSQL.webEventId)
      bindString(4, eventSQL.eventImg)
      bindString(5, eventSQL.fanTicketImg)
      // isEvent decides whether selectLocalEvents returns this row: only the value 1 is selected
      // there.
      bindLong(6, eventSQL.isEvent)
      bindLong(7, eventSQL.showEventDate)
      bindLong(8, eventSQL.showEventTime)
      bindLong(9, eventSQL.showVenue)
      bindString(10, eventSQL.eventStatus)
      bindString(11, eventSQL.initStartDate)
      bindString(12, eventSQL.initEndDate)
      bindString(13, eventSQL.initTimeZone)
      bindString(14, eventSQL.ecsStartDate)
      bindString(15, eventSQL.ecsEndDate)
      bindString(16, eventSQL.ecsTimezone)
      bindString(17, eventSQL.mainType)
      bindString(18, eventSQL.subType)
      bindLong(19, eventSQL.hasTimeslots)
      bindString(20, eventSQL.artistId)
      bindString(21, eventSQL.artistName)
      bindString(22, eventSQL.artistImg)
      bindString(23, eventSQL.venueId)
      bindString(24, eventSQL.venueName)
      bindString(25, eventSQL.venueCity)
      bindString(26, eventSQL.venueImg)
      bindString(27, eventSQL.sessionCode)
      bindString(28, eventSQL.seatmapUrl)
      bindString(29, eventSQL.bgColor)
      bindString(30, eventSQL.fgColor)
      bindLong(31, eventSQL.isMedalSession)
      bindString(32, eventSQL.genderBadge)
      bindString(33, eventSQL.artworkImgUrl)
    }
    // Notifies eventSQL listeners even when the IGNORE path wrote nothing, so listening queries
    // run again either way.
    notifyQueries(1684182294) { emit ->
      emit("eventSQL")
    }
    return result
  }

  /**
   * Writes an order with INSERT OR REPLACE. A row that conflicts on a uniqueness constraint is
   * removed and this one is inserted, so every column takes the new value, and a null field in
   * orderSQL overwrites what was stored.
   */
  public fun upsertOrderSQL(orderSQL: OrderSQL): QueryResult<Long> {
    val result = driver.execute(-1719700747, """INSERT OR REPLACE INTO orderSQL (orderNumber, orderDate, ticketsNumber, fansaleUrlPathSeatBase, priceFormatted, financialState, paymentState) VALUES (?, ?, ?, ?, ?, ?, ?)""",
        7) {
      bindString(0, orderSQL.orderNumber)
      bindString(1, orderSQL.orderDate)
      bindLong(2, orderSQL.ticketsNumber)
      bindString(3, orderSQL.fansaleUrlPathSeatBase)
      bindString(4, orderSQL.priceFormatted)
      bindLong(5, orderSQL.financialState)
      bindString(6, orderSQL.paymentState)
    }
    // Re-runs queries listening on orderSQL, such as selectOrderIdsByTdlEventId and
    // selectOrdersByIds.
    notifyQueries(-1719700747) { emit ->
      emit("orderSQL")
    }
    return result
  }

  /**
   * Overwrites the listed columns of the event whose tdlEventId equals theId. Columns outside the
   * SET list keep their stored values: hidden, isEvent, initStartDate, initEndDate, initTimeZone,
   * hasTimeslots, bgColor and fgColor. If no row has that id, nothing changes, but eventSQL
   * listeners are still notified.
   */
  public fun updateEventViaECS(
    name: String?,
    webEventId: String?,
    showEventDate: Long,
    showEventTime: Long,
    showVenue: Long,
    eventStatus: String,
    ecsStartDate: String?,
    ecsEndDate: String?,
    ecsTimezone: String?,
    eventImg: String?,
    fanTicketImg: String?,
    mainType: String,
    subType: String?,
    artistId: String?,
    artistName: String?,
    artistImg: String?,
    venueId: String?,
    venueName: String?,
    venueCity: String?,
    venueImg: String?,
    sessionCode: String?,
    genderBadge: String?,
    isMedalSession: Long?,
    seatmapUrl: String?,
    artworkImgUrl: String?,
    theId: String,
  ): QueryResult<Long> {
    // The parameters are ordered as in the SET list, not as in the table. That gives 25 values
    // followed by theId for the WHERE clause, 26 placeholders in all. trimMargin removes each
    // line's text up to and including its leading |, so the SQL sent to the driver carries no
    // source indentation.
    val result = driver.execute(5980306, """
        |UPDATE eventSQL SET name=?, webEventId=?, showEventDate=?, showEventTime=?, showVenue=?, eventStatus=?,
        |ecsStartDate=?, ecsEndDate=?, ecsTimezone=?,
        |eventImg=?, fanTicketImg=?, mainType=?, subType=?,
        |artistId=?, artistName=?, artistImg=?,
        |venueId=?, venueName=?, venueCity=?, venueImg=?,
        |sessionCode=?, genderBadge=?, isMedalSession=?, seatmapUrl=?, artworkImgUrl=?
        |WHERE tdlEventId=?
        """.trimMargin(), 26) {
      bindString(0, name)
      bindString(1, webEventId)
      // showEventDate, showEventTime and showVenue are non-null Longs, so these three columns are
      // always written with a value.
      bindLong(2, showEventDate)
      bindLong(3, showEventTime)
      bindLong(4, showVenue)
      bindString(5, eventStatus)
      bindString(6, ecsStartDate)
      bindString(7, ecsEndDate)
      bindString(8, ecsTimezone)
      bindString(9, eventImg)
      bindString(10, fanTicketImg)
      bindString(11, mainType)
      bindString(12, subType)
      bindString(13, artistId)
      bindString(14, artistName)
      bindString(15, artistImg)
      bindString(16, venueId)
      bindString(17, venueName)
      bindString(18, venueCity)
      bindString(19, venueImg)
      bindString(20, sessionCode)
      bindString(21, genderBadge)
      // isMedalSession is nullable, and passing null clears the stored value.
      bindLong(22, isMedalSession)
      bindString(23, seatmapUrl)
      bindString(24, artworkImgUrl)
      // theId is bound last because its placeholder sits in the WHERE clause, after all the SET
      // placeholders.
      bindString(25, theId)
    }
    notifyQueries(5980306) { emit ->
      emit("eventSQL")
    }
    return result
  }

  /**
   * Uses INSERT OR IGNORE. When the row conflicts with an existing ticketSQL row, the stored row
   * stays as it was, tdlEventId included. Queries on ticketSQL, such as selectTicketById and
   * selectTicketsByEventId, run again afterwards.
   */
  public fun upsertTicketSQL(ticketSQL: TicketSQL): QueryResult<Long> {
    val result = driver.execute(-1450626451, """INSERT OR IGNORE INTO ticketSQL (tdlTicketId, tdlEventId) VALUES (?, ?)""", 2) {
      bindString(0, ticketSQL.tdlTicketId)
      bindString(1, ticketSQL.tdlEventId)
    }
    notifyQueries(-1450626451) { emit ->
      emit("ticketSQL")
    }
    return result
  }

  public fun upsertOrderTicketSQL(orderTicketSQL: OrderTicketSQL): QueryResult<Long> {
    // INSERT OR REPLACE puts the whole row in place, so all 17 columns take the values in
    // orderTicketSQL. Nullable URL or data fields left null clear what was stored before.
    val result = driver.execute(862219017, """INSERT OR REPLACE INTO orderTicketSQL (o_tdlTicketId, o_orderNo, o_tdlEventId, o_ticketState, o_ticketType, o_resalableOnFanSale, o_resaleState, o_fansaleUrlPathSeat, o_ticketDirectURL, o_timeslotStart, o_timeslotEnd, o_barcodeURL, o_htmlURL, o_walletURL, o_googleURL, o_personalizationData, o_printData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        17) {
      bindString(0, orderTicketSQL.o_tdlTicketId)
      bindString(1, orderTicketSQL.o_orderNo)
      bindString(2, orderTicketSQL.o_tdlEventId)
      bindString(3, orderTicketSQL.o_ticketState)
      bindString(4, orderTicketSQL.o_ticketType)
      bindLong(5, orderTicketSQL.o_resalableOnFanSale)
      bindString(6, orderTicketSQL.o_resaleState)
      bindString(7, orderTicketSQL.o_fansaleUrlPathSeat)
      bindString(8, orderTicketSQL.o_ticketDirectURL)
      bindString(9, orderTicketSQL.o_timeslotStart)
      bindString(10, orderTicketSQL.o_timeslotEnd)
      bindString(11, orderTicketSQL.o_barcodeURL)
      bindString(12, orderTicketSQL.o_htmlURL)
      bindString(13, orderTicketSQL.o_walletURL)
      bindString(14, orderTicketSQL.o_googleURL)
      bindString(15, orderTicketSQL.o_personalizationData)
      bindString(16, orderTicketSQL.o_printData)
    }
    // Re-runs every query here that reads orderTicketSQL: the download URLs, both ticket joins,
    // selectOrderIdsByTdlEventId and selectOrderTicketByTicketId.
    notifyQueries(862219017) { emit ->
      emit("orderTicketSQL")
    }
    return result
  }

  public fun upsertPassSQL(passSQL: PassSQL): QueryResult<Long> {
    // Replaces the whole pass row on a conflict, with all 34 columns bound in table order. A null
    // p_printData stops the pass from contributing to loadAuxImages.
    val result = driver.execute(-610257400, """INSERT OR REPLACE INTO passSQL (p_passId, p_tdlTicketId, p_tdlEventId, p_version, p_purchaserId, p_tdlOrderId, p_remainingClaims, p_holderId, p_barCode, p_barCodeVisible, p_secure, p_passStateValue, p_tdlPositionId, p_passType, p_mobileNumber, p_tanRequired, p_claimId, p_cancellationAllowed, p_repersonalizationAllowed, p_passRejectionAllowed, p_passWithdrawAllowed, p_resaleAllowed, p_claimAllowed, p_passUsed, p_personalizationData, p_printData, p_timeslotStart, p_timeslotEnd, p_timeslotName, p_freePersonalization, p_useExternalRepersonalization, p_forwardStart, p_forwardEnd, p_reconciliationSucceed) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        34) {
      bindString(0, passSQL.p_passId)
      bindString(1, passSQL.p_tdlTicketId)
      bindString(2, passSQL.p_tdlEventId)
      bindString(3, passSQL.p_version)
      bindString(4, passSQL.p_purchaserId)
      bindString(5, passSQL.p_tdlOrderId)
      bindLong(6, passSQL.p_remainingClaims)
      bindString(7, passSQL.p_holderId)
      bindString(8, passSQL.p_barCode)
      bindString(9, passSQL.p_barCodeVisible)
      bindLong(10, passSQL.p_secure)
      // p_passStateValue is the column that selectPassIdForStatus filters on.
      bindString(11, passSQL.p_passStateValue)
      bindString(12, passSQL.p_tdlPositionId)
      bindString(13, passSQL.p_passType)
      bindString(14, passSQL.p_mobileNumber)
      bindLong(15, passSQL.p_tanRequired)
      bindString(16, passSQL.p_claimId)
      // p_cancellationAllowed is the value that watchPassCancellationFlag counts when it equals 1.
      bindLong(17, passSQL.p_cancellationAllowed)
      bindLong(18, passSQL.p_repersonalizationAllowed)
      bindLong(19, passSQL.p_passRejectionAllowed)
      bindLong(20, passSQL.p_passWithdrawAllowed)
      bindLong(21, passSQL.p_resaleAllowed)
      bindLong(22, passSQL.p_claimAllowed)
      bindLong(23, passSQL.p_passUsed)
      bindString(24, passSQL.p_personalizationData)
      bindString(25, passSQL.p_printData)
      bindString(26, passSQL.p_timeslotStart)
      bindString(27, passSQL.p_timeslotEnd)
      bindString(28, passSQL.p_timeslotName)
      bindLong(29, passSQL.p_freePersonalization)
      bindLong(30, passSQL.p_useExternalRepersonalization)
      bindString(31, passSQL.p_forwardStart)
      bindString(32, passSQL.p_forwardEnd)
      bindLong(33, passSQL.p_reconciliationSucceed)
    }
    // Re-runs the passSQL listeners: selectPassById, selectPassIdForStatus, both ticket joins,
    // watchPassCancellationFlag and loadAuxImages.
    notifyQueries(-610257400) { emit ->
      emit("passSQL")
    }
    return result
  }

  public fun upsertBlockedPasses(blockedPassSQL: BlockedPassSQL): QueryResult<Long> {
    // INSERT OR REPLACE sets b_jobId and b_isValidate to the values carried in blockedPassSQL. A
    // job id stored earlier by updateTANJobId, or a status set by updateBlockedPassStatus, is
    // overwritten unless the caller copies it into the new object.
    val result = driver.execute(340232022, """INSERT OR REPLACE INTO blockedPassSQL (b_passId, b_tdlEventId, b_tdlTicketId, b_mobileNumber, b_jobId, b_isValidate) VALUES (?, ?, ?, ?, ?, ?)""",
        6) {
      bindString(0, blockedPassSQL.b_passId)
      bindString(1, blockedPassSQL.b_tdlEventId)
      bindString(2, blockedPassSQL.b_tdlTicketId)
      bindString(3, blockedPassSQL.b_mobileNumber)
      bindLong(4, blockedPassSQL.b_jobId)
      bindLong(5, blockedPassSQL.b_isValidate)
    }
    // Re-runs the blockedPassSQL listeners: the three blocked pass selects, the event name lookup
    // and both ticket joins.
    notifyQueries(340232022) { emit ->
      emit("blockedPassSQL")
    }
    return result
  }

  public fun upsertDeltaModifier(deltaModifierSQL: DeltaModifierSQL): QueryResult<Long> {
    // Keeps one row per conflicting key by replacement, so the latest dateString, lastFullLoad and
    // apiVersion win.
    val result = driver.execute(374084730, """INSERT OR REPLACE INTO deltaModifierSQL (api, dateString, lastFullLoad, apiVersion) VALUES (?, ?, ?, ?)""",
        4) {
      bindString(0, deltaModifierSQL.api)
      bindString(1, deltaModifierSQL.dateString)
      bindLong(2, deltaModifierSQL.lastFullLoad)
      bindString(3, deltaModifierSQL.apiVersion)
    }
    notifyQueries(374084730) { emit ->
      emit("deltaModifierSQL")
    }
    return result
  }

  /**
   * Takes the event id first and the ticket id second, matching the placeholder order in the SQL.
   * The orderSQL row that the ticket pointed to is left in place; deleteEmptyTicketsAndEvents
   * removes it later if no order ticket still names it.
   */
  public fun deleteSingleOrderTicketSQL(o_tdlEventId: String, o_tdlTicketId: String): QueryResult<Long> {
    val result = driver.execute(-408670163, """DELETE FROM orderTicketSQL WHERE o_tdlEventId=? AND o_tdlTicketId=?""",
        2) {
      bindString(0, o_tdlEventId)
      bindString(1, o_tdlTicketId)
    }
    notifyQueries(-408670163) { emit ->
      emit("orderTicketSQL")
    }
    return result
  }

  /**
   * Deletes the event's passes for one ticket id. When p_tdlTicketId is null, the SQL becomes
   * p_tdlTicketId IS ?, so binding NULL removes the event's passes that have no ticket id; with =
   * NULL no row would ever match.
   */
  public fun deleteSinglePassSQL(p_tdlEventId: String, p_tdlTicketId: String?): QueryResult<Long> {
    // The SQL text depends on the argument, so the driver receives a null identifier instead of a
    // fixed one.
    val result = driver.execute(null,
        """DELETE FROM passSQL WHERE p_tdlEventId=? AND p_tdlTicketId${if (p_tdlTicketId ==
        null) " IS " else "="}?""", 2) {
      bindString(0, p_tdlEventId)
      // A null p_tdlTicketId binds SQL NULL, which pairs with the IS form chosen above.
      bindString(1, p_tdlTicketId)
    }
    notifyQueries(-924044956) { emit ->
      emit("passSQL")
    }
    return result
  }

  /**
   * Deletes only the orderSQL row. The orderTicketSQL rows that name this order stay, so
   * selectOrderIdsByTdlEventId no longer returns the order even though its tickets remain.
   */
  public fun deleteSingleOrderSQL(orderNumber: String): QueryResult<Long> {
    val result = driver.execute(1437786905, """DELETE FROM orderSQL WHERE orderNumber=?""", 1) {
      bindString(0, orderNumber)
    }
    notifyQueries(1437786905) { emit ->
      emit("orderSQL")
    }
    return result
  }

  /**
   * Deletes the blocked passes whose b_passId is in the collection. For three ids, the SQL gets a
   * parenthesized list of three placeholders, and indexes 0 to 2 are bound in the collection's
   * iteration order.
   */
  public fun deleteRemovedBlockedPasses(b_passId: Collection<String?>): QueryResult<Long> {
    // The placeholder list is built at each call from the collection size, so the SQL text changes
    // with the size.
    val b_passIdParams = createArguments(count = b_passId.size)
    // The statement text varies, so a null identifier is passed, and the parameter count equals
    // the collection size.
    val result = driver.execute(null, """DELETE FROM blockedPassSQL WHERE b_passId IN $b_passIdParams""",
        b_passId.size) {
      // Binds each id at its iteration index. A null id binds NULL, which IN never matches.
      b_passId.forEachIndexed { index, b_passId_ ->
          bindString(index, b_passId_)
      }
    }
    notifyQueries(-1613515940) { emit ->
      emit("blockedPassSQL")
    }
    return result
  }

  /**
   * Deletes every delta modifier row, so selectDeltaModifierByType returns nothing for any api
   * until upsertDeltaModifier writes again.
   */
  public fun deleteAllDeltaModifier(): QueryResult<Long> {
    val result = driver.execute(2110292319, """DELETE FROM deltaModifierSQL""", 0)
    notifyQueries(2110292319) { emit ->
      emit("deltaModifierSQL")
    }
    return result
  }

  /**
   * Stores b_jobId on the blocked pass with the given id. Passing null clears it, which puts the
   * pass back into selectBlockedPassesWithoutJob. An id with no row changes nothing.
   */
  public fun updateTANJobId(b_jobId: Long?, b_passId: String): QueryResult<Long> {
    val result = driver.execute(-882859130, """UPDATE blockedPassSQL SET b_jobId=? WHERE b_passId=?""",
        2) {
      bindLong(0, b_jobId)
      bindString(1, b_passId)
    }
    notifyQueries(-882859130) { emit ->
      emit("blockedPassSQL")
    }
    return result
  }

  /**
   * Sets b_isValidate. The value 1 removes the pass from selectOpenBlockedPasses and from
   * selectEventNamesForBlockedPasses, while any other non-null value keeps it there.
   */
  public fun updateBlockedPassStatus(b_isValidate: Long?, b_passId: String): QueryResult<Long> {
    val result = driver.execute(-1464374688, """UPDATE blockedPassSQL SET b_isValidate=? WHERE b_passId=?""",
        2) {
      bindLong(0, b_isValidate)
      bindString(1, b_passId)
    }
    notifyQueries(-1464374688) { emit ->
      emit("blockedPassSQL")
    }
    return result
  }

  /**
   * Empties eventSQL, orderSQL and tanJobSQL in a single transaction, so if any delete throws, the
   * transaction rolls back and none of the three takes effect. Rows in ticketSQL, passSQL,
   * orderTicketSQL, blockedPassSQL and deltaModifierSQL are not touched by these statements.
   */
  public fun removeLocalEvents(): QueryResult<Long> {
    // The transaction block's value is its last expression, so result is the driver's result for
    // the tanJobSQL delete alone, not a total over the three statements.
    val result = transactionWithResult {
      driver.execute(1240354731, """DELETE FROM eventSQL""", 0)
      driver.execute(1240354732, """DELETE FROM orderSQL""", 0)
      driver.execute(1240354733, """DELETE FROM tanJobSQL""", 0)
    }
    // Runs after the transaction block has returned, emitting four table names; any query
    // listening on one of them runs again.
    notifyQueries(-289211782) { emit ->
      emit("eventSQL")
      emit("orderSQL")
      emit("tanJobSQL")
      emit("ticketSQL")
    }
    return result
  }

  /**
   * Removes rows that are left without dependents, in one transaction, in an order where each step
   * sees the earlier deletions. For example, take a ticket whose only pass was removed by
   * deleteSinglePassSQL and that has no order ticket: the first step deletes it, and if it was its
   * event's last ticket, the second step then deletes the event.
   */
  public fun deleteEmptyTicketsAndEvents(): QueryResult<Long> {
    // As in removeLocalEvents, the returned value is the result of the last statement, the
    // tanJobSQL delete.
    val result = transactionWithResult {
      // A ticket is deleted when both outer joins find nothing for it, which shows up as NULL
      // p_passId and NULL o_tdlTicketId in the joined row. A ticket that has either a pass or an
      // order ticket is kept.
      driver.execute(-1655135146, """DELETE FROM ticketSQL WHERE tdlTicketId IN (
          |        SELECT tdlTicketId FROM ticketSQL
          |        LEFT OUTER JOIN passSQL ON ticketSQL.tdlTicketId = passSQL.p_tdlTicketId
          |        LEFT OUTER JOIN orderTicketSQL ON ticketSQL.tdlTicketId = orderTicketSQL.o_tdlTicketId
          |        WHERE p_passId IS NULL AND o_tdlTicketId IS NULL
          |    )
          """.trimMargin(), 0)
      // Runs after the ticket delete, so events whose tickets were all removed just above go now.
      // GROUP BY in the subquery only collapses repeated event ids.
      driver.execute(-1655135145, """DELETE FROM eventSQL WHERE tdlEventId NOT IN (
          |        SELECT ticketSQL.tdlEventId FROM ticketSQL
          |        GROUP BY ticketSQL.tdlEventId
          |    )
          """.trimMargin(), 0)
      // Keeps an order only while some orderTicketSQL row names it in o_orderNo. This method does
      // not change orderTicketSQL, so this step only catches orders already left unreferenced by
      // earlier writes such as deleteSingleOrderTicketSQL.
      driver.execute(-1655135144, """DELETE FROM orderSQL WHERE orderNumber NOT IN (
          |        SELECT orderTicketSQL.o_orderNo FROM orderTicketSQL
          |        GROUP BY orderTicketSQL.o_orderNo
          |    )
          """.trimMargin(), 0)
      // Keeps a tanJobSQL row only while some blockedPassSQL row carries its jobId in b_jobId.
      driver.execute(-1655135143, """DELETE FROM tanJobSQL WHERE jobId NOT IN (
          |        SELECT blockedPassSQL.b_jobId FROM blockedPassSQL
          |        GROUP BY blockedPassSQL.b_jobId
          |    )
          """.trimMargin(), 0)
    }
    // Emits every table this class reads except deltaModifierSQL, so every listening query except
    // selectDeltaModifierByType runs again.
    notifyQueries(2072018405) { emit ->
      emit("blockedPassSQL")
      emit("eventSQL")
      emit("orderSQL")
      emit("orderTicketSQL")
      emit("passSQL")
      emit("tanJobSQL")
      emit("ticketSQL")
    }
    return result
  }

  /**
   * Holds the tdlEventId bound at creation and binds it again on each execute. While a listener is
   * attached, an eventSQL notification leads to a fresh execution with the same id.
   */
  private inner class SelectLocalEventByTdlEventIdQuery<out T : Any>(
    public val tdlEventId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Attaches only to eventSQL, the one table the SQL reads. removeListener names the same table,
     * so a detached listener stops receiving updates.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("eventSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("eventSQL", listener = listener)
    }

    /**
     * The SQL text is fixed, so a constant identifier is passed with one bound parameter.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(303872929, """SELECT eventSQL.tdlEventId, eventSQL.name, eventSQL.hidden, eventSQL.webEventId, eventSQL.eventImg, eventSQL.fanTicketImg, eventSQL.isEvent, eventSQL.showEventDate, eventSQL.showEventTime, eventSQL.showVenue, eventSQL.eventStatus, eventSQL.initStartDate, eventSQL.initEndDate, eventSQL.initTimeZone, eventSQL.ecsStartDate, eventSQL.ecsEndDate, eventSQL.ecsTimezone, eventSQL.mainType, eventSQL.subType, eventSQL.hasTimeslots, eventSQL.artistId, eventSQL.artistName, eventSQL.artistImg, eventSQL.venueId, eventSQL.venueName, eventSQL.venueCity, eventSQL.venueImg, eventSQL.sessionCode, eventSQL.seatmapUrl, eventSQL.bgColor, eventSQL.fgColor, eventSQL.isMedalSession, eventSQL.genderBadge, eventSQL.artworkImgUrl FROM eventSQL WHERE tdlEventId=?""",
        mapper, 1) {
      bindString(0, tdlEventId)
    }

    /**
     * Labels the query with the .sq file name and the query name, separated by a colon.
     */
    override fun toString(): String = "MyEventQueries.sq:selectLocalEventByTdlEventId"
  }

  /**
   * Carries the ticket id for selectETicketDownloadUrls and listens only on orderTicketSQL, the
   * table its SELECT reads.
   */
  private inner class SelectETicketDownloadUrlsQuery<out T : Any>(
    public val o_tdlTicketId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("orderTicketSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("orderTicketSQL", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1931382939, """SELECT o_barcodeURL, o_htmlURL, o_walletURL, o_googleURL FROM orderTicketSQL WHERE o_tdlTicketId=?""",
        mapper, 1) {
      bindString(0, o_tdlTicketId)
    }

    override fun toString(): String = "MyEventQueries.sq:selectETicketDownloadUrls"
  }

  /**
   * Carries both lookup arguments for selectTicketById. tdlEventId is nullable, and execute
   * changes the SQL to match it.
   */
  private inner class SelectTicketByIdQuery<out T : Any>(
    public val tdlTicketId: String,
    public val tdlEventId: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on all four tables of the join. A change to any of them, such as a new pass from
     * upsertPassSQL, runs the ticket query again, and removeListener lists the same four so that
     * no listener is left attached.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("ticketSQL", "passSQL", "orderTicketSQL", "blockedPassSQL", listener =
          listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ticketSQL", "passSQL", "orderTicketSQL", "blockedPassSQL", listener =
          listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Picks IS for a null event id because tdlEventId = NULL is never true in SQL. A null id
      // gives tdlEventId IS ? with NULL bound, which matches tickets without an event id; a
      // non-null id gives tdlEventId=? with that id bound.
      val tdlEventIdDefinedString = if (tdlEventId == null) " IS " else "="
      // The SQL differs between the IS and = forms, so no fixed identifier is passed, and two
      // parameters are bound.
      return driver.executeQuery(null, """
    |SELECT ticketSQL.tdlTicketId, ticketSQL.tdlEventId, passSQL.p_passId, passSQL.p_tdlTicketId, passSQL.p_tdlEventId, passSQL.p_version, passSQL.p_purchaserId, passSQL.p_tdlOrderId, passSQL.p_remainingClaims, passSQL.p_holderId, passSQL.p_barCode, passSQL.p_barCodeVisible, passSQL.p_secure, passSQL.p_passStateValue, passSQL.p_tdlPositionId, passSQL.p_passType, passSQL.p_mobileNumber, passSQL.p_tanRequired, passSQL.p_claimId, passSQL.p_cancellationAllowed, passSQL.p_repersonalizationAllowed, passSQL.p_passRejectionAllowed, passSQL.p_passWithdrawAllowed, passSQL.p_resaleAllowed, passSQL.p_claimAllowed, passSQL.p_passUsed, passSQL.p_personalizationData, passSQL.p_printData, passSQL.p_timeslotStart, passSQL.p_timeslotEnd, passSQL.p_timeslotName, passSQL.p_freePersonalization, passSQL.p_useExternalRepersonalization, passSQL.p_forwardStart, passSQL.p_forwardEnd, passSQL.p_reconciliationSucceed, orderTicketSQL.o_tdlTicketId, orderTicketSQL.o_orderNo, orderTicketSQL.o_tdlEventId, orderTicketSQL.o_ticketState, orderTicketSQL.o_ticketType, orderTicketSQL.o_resalableOnFanSale, orderTicketSQL.o_resaleState, orderTicketSQL.o_fansaleUrlPathSeat, orderTicketSQL.o_ticketDirectURL, orderTicketSQL.o_timeslotStart, orderTicketSQL.o_timeslotEnd, orderTicketSQL.o_barcodeURL, orderTicketSQL.o_htmlURL, orderTicketSQL.o_walletURL, orderTicketSQL.o_googleURL, orderTicketSQL.o_personalizationData, orderTicketSQL.o_printData, blockedPassSQL.b_passId, blockedPassSQL.b_tdlEventId, blockedPassSQL.b_tdlTicketId, blockedPassSQL.b_mobileNumber, blockedPassSQL.b_jobId, blockedPassSQL.b_isValidate FROM ticketSQL
    |LEFT OUTER JOIN passSQL ON ticketSQL.tdlTicketId = passSQL.p_tdlTicketId
    |LEFT OUTER JOIN orderTicketSQL ON ticketSQL.tdlTicketId = orderTicketSQL.o_tdlTicketId
    |LEFT OUTER JOIN blockedPassSQL ON ticketSQL.tdlTicketId = blockedPassSQL.b_tdlTicketId
    |WHERE ticketSQL.tdlTicketId=? AND ticketSQL.tdlEventId$tdlEventIdDefinedString?
    """.trimMargin(), mapper, 2) {
        // Index 0 is the ticket id, in the first WHERE placeholder.
        bindString(0, tdlTicketId)
        // A null tdlEventId binds SQL NULL, which pairs with the IS form chosen above.
        bindString(1, tdlEventId)
      }
    }

    override fun toString(): String = "MyEventQueries.sq:selectTicketById"
  }

  /**
   * Same as SelectTicketByIdQuery with only the event filter, so one parameter is bound instead of
   * two.
   */
  private inner class SelectTicketsByEventIdQuery<out T : Any>(
    public val tdlEventId: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Uses the same four tables as the single-ticket join, and for the same reason.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("ticketSQL", "passSQL", "orderTicketSQL", "blockedPassSQL", listener =
          listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ticketSQL", "passSQL", "orderTicketSQL", "blockedPassSQL", listener =
          listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Picks IS for null and = otherwise, as in SelectTicketByIdQuery.
      val tdlEventIdDefinedString = if (tdlEventId == null) " IS " else "="
      // A null identifier, since the WHERE clause text depends on tdlEventId.
      return driver.executeQuery(null, """
    |SELECT ticketSQL.tdlTicketId, ticketSQL.tdlEventId, passSQL.p_passId, passSQL.p_tdlTicketId, passSQL.p_tdlEventId, passSQL.p_version, passSQL.p_purchaserId, passSQL.p_tdlOrderId, passSQL.p_remainingClaims, passSQL.p_holderId, passSQL.p_barCode, passSQL.p_barCodeVisible, passSQL.p_secure, passSQL.p_passStateValue, passSQL.p_tdlPositionId, passSQL.p_passType, passSQL.p_mobileNumber, passSQL.p_tanRequired, passSQL.p_claimId, passSQL.p_cancellationAllowed, passSQL.p_repersonalizationAllowed, passSQL.p_passRejectionAllowed, passSQL.p_passWithdrawAllowed, passSQL.p_resaleAllowed, passSQL.p_claimAllowed, passSQL.p_passUsed, passSQL.p_personalizationData, passSQL.p_printData, passSQL.p_timeslotStart, passSQL.p_timeslotEnd, passSQL.p_timeslotName, passSQL.p_freePersonalization, passSQL.p_useExternalRepersonalization, passSQL.p_forwardStart, passSQL.p_forwardEnd, passSQL.p_reconciliationSucceed, orderTicketSQL.o_tdlTicketId, orderTicketSQL.o_orderNo, orderTicketSQL.o_tdlEventId, orderTicketSQL.o_ticketState, orderTicketSQL.o_ticketType, orderTicketSQL.o_resalableOnFanSale, orderTicketSQL.o_resaleState, orderTicketSQL.o_fansaleUrlPathSeat, orderTicketSQL.o_ticketDirectURL, orderTicketSQL.o_timeslotStart, orderTicketSQL.o_timeslotEnd, orderTicketSQL.o_barcodeURL, orderTicketSQL.o_htmlURL, orderTicketSQL.o_walletURL, orderTicketSQL.o_googleURL, orderTicketSQL.o_personalizationData, orderTicketSQL.o_printData, blockedPassSQL.b_passId, blockedPassSQL.b_tdlEventId, blockedPassSQL.b_tdlTicketId, blockedPassSQL.b_mobileNumber, blockedPassSQL.b_jobId, blockedPassSQL.b_isValidate FROM ticketSQL
    |LEFT OUTER JOIN passSQL ON ticketSQL.tdlTicketId = passSQL.p_tdlTicketId
    |LEFT OUTER JOIN orderTicketSQL ON ticketSQL.tdlTicketId = orderTicketSQL.o_tdlTicketId
    |LEFT OUTER JOIN blockedPassSQL ON ticketSQL.tdlTicketId = blockedPassSQL.b_tdlTicketId
    |WHERE ticketSQL.tdlEventId$tdlEventIdDefinedString?
    """.trimMargin(), mapper, 1) {
        bindString(0, tdlEventId)
      }
    }

    override fun toString(): String = "MyEventQueries.sq:selectTicketsByEventId"
  }

  /**
   * Carries the pass id for selectPassById and listens on passSQL only.
   */
  private inner class SelectPassByIdQuery<out T : Any>(
    public val p_passId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("passSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("passSQL", listener = listener)
    }

    /**
     * Selects the 34 pass columns in the same order that selectPassById reads them by index.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1286346478, """SELECT passSQL.p_passId, passSQL.p_tdlTicketId, passSQL.p_tdlEventId, passSQL.p_version, passSQL.p_purchaserId, passSQL.p_tdlOrderId, passSQL.p_remainingClaims, passSQL.p_holderId, passSQL.p_barCode, passSQL.p_barCodeVisible, passSQL.p_secure, passSQL.p_passStateValue, passSQL.p_tdlPositionId, passSQL.p_passType, passSQL.p_mobileNumber, passSQL.p_tanRequired, passSQL.p_claimId, passSQL.p_cancellationAllowed, passSQL.p_repersonalizationAllowed, passSQL.p_passRejectionAllowed, passSQL.p_passWithdrawAllowed, passSQL.p_resaleAllowed, passSQL.p_claimAllowed, passSQL.p_passUsed, passSQL.p_personalizationData, passSQL.p_printData, passSQL.p_timeslotStart, passSQL.p_timeslotEnd, passSQL.p_timeslotName, passSQL.p_freePersonalization, passSQL.p_useExternalRepersonalization, passSQL.p_forwardStart, passSQL.p_forwardEnd, passSQL.p_reconciliationSucceed FROM passSQL WHERE p_passId=?""", mapper, 1) {
      bindString(0, p_passId)
    }

    override fun toString(): String = "MyEventQueries.sq:selectPassById"
  }

  /**
   * Holds the state values for selectPassIdForStatus. The placeholder list is rebuilt from the
   * collection's size at each execution.
   */
  private inner class SelectPassIdForStatusQuery<out T : Any>(
    public val p_passStateValue: Collection<String?>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("passSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("passSQL", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Builds one placeholder per state value. A collection of two values gives a parenthesized
      // list of two placeholders, bound at indexes 0 and 1.
      val p_passStateValueParams = createArguments(count = p_passStateValue.size)
      // A null identifier is passed because the IN list length changes with the collection.
      return driver.executeQuery(null, """SELECT p_passId FROM passSQL WHERE p_passStateValue IN $p_passStateValueParams""",
          mapper, p_passStateValue.size) {
        // Binds the values in iteration order, so placeholder i receives element i.
        p_passStateValue.forEachIndexed { index, p_passStateValue_ ->
            bindString(index, p_passStateValue_)
        }
      }
    }

    override fun toString(): String = "MyEventQueries.sq:selectPassIdForStatus"
  }

  /**
   * Carries the event id for selectOrderIdsByTdlEventId.
   */
  private inner class SelectOrderIdsByTdlEventIdQuery<out T : Any>(
    public val o_tdlEventId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on orderTicketSQL as well as orderSQL because the IN subquery reads order tickets. A
     * new order ticket for the event can change the result while orderSQL stays the same.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("orderSQL", "orderTicketSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("orderSQL", "orderTicketSQL", listener = listener)
    }

    /**
     * Matches orders whose orderNumber appears as o_orderNo in an order ticket of the event. An
     * order with no such order ticket is not returned.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1633815100, """
        |SELECT orderSQL.orderNumber, orderSQL.orderDate, orderSQL.ticketsNumber, orderSQL.fansaleUrlPathSeatBase, orderSQL.priceFormatted, orderSQL.financialState, orderSQL.paymentState FROM orderSQL WHERE orderNumber IN (
        |    SELECT o_orderNo FROM orderTicketSQL
        |    WHERE orderTicketSQL.o_tdlEventId=?
        |)
        """.trimMargin(),
        mapper, 1) {
      bindString(0, o_tdlEventId)
    }

    override fun toString(): String = "MyEventQueries.sq:selectOrderIdsByTdlEventId"
  }

  /**
   * Carries the ticket id and event id for selectOrderTicketByTicketId.
   */
  private inner class SelectOrderTicketByTicketIdQuery<out T : Any>(
    public val o_tdlTicketId: String,
    public val o_tdlEventId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("orderTicketSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("orderTicketSQL", listener = listener)
    }

    /**
     * Binds the ticket id at index 0 and the event id at index 1, following the order of the two
     * placeholders in the WHERE clause.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-840906890, """
        |SELECT orderTicketSQL.o_tdlTicketId, orderTicketSQL.o_orderNo, orderTicketSQL.o_tdlEventId, orderTicketSQL.o_ticketState, orderTicketSQL.o_ticketType, orderTicketSQL.o_resalableOnFanSale, orderTicketSQL.o_resaleState, orderTicketSQL.o_fansaleUrlPathSeat, orderTicketSQL.o_ticketDirectURL, orderTicketSQL.o_timeslotStart, orderTicketSQL.o_timeslotEnd, orderTicketSQL.o_barcodeURL, orderTicketSQL.o_htmlURL, orderTicketSQL.o_walletURL, orderTicketSQL.o_googleURL, orderTicketSQL.o_personalizationData, orderTicketSQL.o_printData FROM orderTicketSQL
        |WHERE o_tdlTicketId=? AND o_tdlEventId=?
        """.trimMargin(),
        mapper, 2) {
      bindString(0, o_tdlTicketId)
      bindString(1, o_tdlEventId)
    }

    override fun toString(): String = "MyEventQueries.sq:selectOrderTicketByTicketId"
  }

  /**
   * Carries the event id for watchPassCancellationFlag and listens on passSQL, so writes such as
   * upsertPassSQL produce a fresh count.
   */
  private inner class WatchPassCancellationFlagQuery<out T : Any>(
    public val p_tdlEventId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("passSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("passSQL", listener = listener)
    }

    /**
     * COUNT over p_cancellationAllowed counts only non-null values, and after the WHERE filter
     * every counted value is 1. The GROUP BY is why an event with no matching pass yields no row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1351311383, """
    |SELECT COUNT(p_cancellationAllowed) FROM passSQL
    |WHERE p_cancellationAllowed=1 AND p_tdlEventId=?
    |GROUP BY passSQL.p_cancellationAllowed""".trimMargin(), mapper, 1) {
      bindString(0, p_tdlEventId)
    }

    override fun toString(): String = "MyEventQueries.sq:watchPassCancellationFlag"
  }

  /**
   * Carries the pass id for selectBlockedPassesByPassId and listens on blockedPassSQL only.
   */
  private inner class SelectBlockedPassesByPassIdQuery<out T : Any>(
    public val b_passId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("blockedPassSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("blockedPassSQL", listener = listener)
    }

    /**
     * Selects the six blocked pass columns in the order that BlockedPassSQL's constructor
     * reference expects.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1668598772, """SELECT blockedPassSQL.b_passId, blockedPassSQL.b_tdlEventId, blockedPassSQL.b_tdlTicketId, blockedPassSQL.b_mobileNumber, blockedPassSQL.b_jobId, blockedPassSQL.b_isValidate FROM blockedPassSQL WHERE b_passId=?""",
        mapper, 1) {
      bindString(0, b_passId)
    }

    override fun toString(): String = "MyEventQueries.sq:selectBlockedPassesByPassId"
  }

  /**
   * Holds the pass ids for selectEventNamesForBlockedPasses. Its SQL joins two tables, so
   * listeners go on both.
   */
  private inner class SelectEventNamesForBlockedPassesQuery<out T : Any>(
    public val b_passId: Collection<String?>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Also listens on eventSQL because a write to an event row, such as updateEventViaECS, can
     * change the names this query returns.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("eventSQL", "blockedPassSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("eventSQL", "blockedPassSQL", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Builds one placeholder per pass id, which fixes the parameter count at the collection
      // size.
      val b_passIdParams = createArguments(count = b_passId.size)
      // Joins by matching event ids in the WHERE clause, drops rows with b_isValidate equal to 1
      // or NULL, and removes repeated names with DISTINCT. Two passes for one event therefore give
      // one name.
      return driver.executeQuery(null, """
          |SELECT DISTINCT name
          |FROM eventSQL, blockedPassSQL
          |WHERE eventSQL.tdlEventId = blockedPassSQL.b_tdlEventId
          |AND b_isValidate!=1 AND b_passId IN $b_passIdParams
          """.trimMargin(), mapper, b_passId.size) {
        // Binds the ids in iteration order, starting at index 0.
        b_passId.forEachIndexed { index, b_passId_ ->
            bindString(index, b_passId_)
        }
      }
    }

    override fun toString(): String = "MyEventQueries.sq:selectEventNamesForBlockedPasses"
  }

  /**
   * Holds the order numbers for selectOrdersByIds and listens on orderSQL only, the one table its
   * SQL reads.
   */
  private inner class SelectOrdersByIdsQuery<out T : Any>(
    public val orderNumber: Collection<String?>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("orderSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("orderSQL", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Builds the placeholder list from the collection's size, so three numbers give three
      // placeholders and three binds.
      val orderNumberParams = createArguments(count = orderNumber.size)
      return driver.executeQuery(null, """SELECT orderSQL.orderNumber, orderSQL.orderDate, orderSQL.ticketsNumber, orderSQL.fansaleUrlPathSeatBase, orderSQL.priceFormatted, orderSQL.financialState, orderSQL.paymentState FROM orderSQL WHERE orderNumber IN $orderNumberParams""",
          mapper, orderNumber.size) {
        orderNumber.forEachIndexed { index, orderNumber_ ->
            bindString(index, orderNumber_)
        }
      }
    }

    override fun toString(): String = "MyEventQueries.sq:selectOrdersByIds"
  }

  /**
   * Carries the api value for selectDeltaModifierByType and listens only on deltaModifierSQL.
   */
  private inner class SelectDeltaModifierByTypeQuery<out T : Any>(
    public val api: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("deltaModifierSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("deltaModifierSQL", listener = listener)
    }

    /**
     * Uses a fixed identifier and one parameter, since the SQL text never changes.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(911407198,
        """SELECT deltaModifierSQL.api, deltaModifierSQL.dateString, deltaModifierSQL.lastFullLoad, deltaModifierSQL.apiVersion FROM deltaModifierSQL WHERE api=?""",
        mapper, 1) {
      bindString(0, api)
    }

    override fun toString(): String = "MyEventQueries.sq:selectDeltaModifierByType"
  }
}
