/*
 * Builds the app's SQLite store on top of SQLDelight. The class hands one SqlDriver to a
 * transacter base and to every query group, while the nested Schema object either creates the
 * version 15 tables in an empty database or moves an older database forward. A fresh database goes
 * through create, which issues every CREATE TABLE and then seeds one device row. An existing
 * database goes through migrate, which runs the numbered steps in migrateInternal and pauses at
 * each AfterVersion callback it is given. Any schema change therefore needs an edit in create, a
 * new guarded step in migrateInternal and a higher version, so that both paths end with the same
 * tables.
 */
package com.dravirix.moa.core.coresdkdata

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.data.config.DeviceDataSQLQueries
import com.dravirix.moa.core.data.config.RemoteConfigSQLQueries
import com.dravirix.moa.core.data.explorefeed.ExploreFeedQueries
import com.dravirix.moa.core.data.profile.ProfileTablesQueries
import com.dravirix.moa.core.data.wallet.MessageHubSQLQueries
import com.dravirix.moa.core.data.wallet.MyEventQueriesQueries
import com.dravirix.moa.core.data.wallet.TANValidationQueries

/**
 * Implements AppDatabase by passing the same driver to TransacterImpl and to each query group.
 * Because every group shares that driver, a transaction opened through this object also covers
 * statements issued by any of the groups.
 */
internal class AppDatabaseImpl : TransacterImpl, AppDatabase {
  /**
   * Each query group below is assigned exactly once in the constructor and is then held for the
   * life of this object.
   */
  override val deviceDataSQLQueries: DeviceDataSQLQueries

  override val exploreFeedQueries: ExploreFeedQueries

  override val messageHubSQLQueries: MessageHubSQLQueries

  override val myEventQueriesQueries: MyEventQueriesQueries

  override val profileTablesQueries: ProfileTablesQueries

  override val remoteConfigSQLQueries: RemoteConfigSQLQueries

  override val tANValidationQueries: TANValidationQueries

  /**
   * The super call runs before the body, so the transacter already has the driver when the query
   * groups are built. The constructor only wraps the driver; it does not create or migrate tables,
   * which is the job of Schema.
   */
  constructor(driver: SqlDriver) : super(driver) {
    deviceDataSQLQueries = DeviceDataSQLQueries(driver)
    exploreFeedQueries = ExploreFeedQueries(driver)
    messageHubSQLQueries = MessageHubSQLQueries(driver)
    myEventQueriesQueries = MyEventQueriesQueries(driver)
    profileTablesQueries = ProfileTablesQueries(driver)
    remoteConfigSQLQueries = RemoteConfigSQLQueries(driver)
    tANValidationQueries = TANValidationQueries(driver)
  }

  /**
   * Describes the table layout for a SqlSchema user: version is the layout that create builds, and
   * migrate moves an older stored version up to it.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    /**
     * The layout that create produces. migrateInternal has one guarded step for each move from 1
     * to 15, and the last of them checks oldVersion <= 14.
     */
    override val version: Long
      get() = 15

    /**
     * Runs only against an empty database and builds the final layout directly, so none of the
     * migration steps run for it. Each execute passes a null identifier and zero parameters, so
     * the statement runs once with no cached prepared statement and no bound arguments.
     */
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Only id and language are required. The name, push-token and profile fields all start as
      // null until other code fills them in.
      driver.execute(null, """
          |CREATE TABLE deviceDataSQL (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    deviceId TEXT,
          |    language TEXT NOT NULL,
          |
          |    firstName TEXT,
          |    lastName TEXT,
          |    email TEXT,
          |    customerId TEXT,
          |
          |    pushToken TEXT,
          |    tokenSent INTEGER,
          |    tokenLanguage TEXT,
          |
          |    upsProfileId TEXT
          |)
          """.trimMargin(), 0)
      // Keyed by type, so there is at most one row for each type value, and writing the same type
      // again collides with the existing row.
      driver.execute(null, """
          |CREATE TABLE lastRequestInfoSQL (
          |    type TEXT PRIMARY KEY NOT NULL,
          |    timestamp INTEGER NOT NULL,
          |    language TEXT,
          |    apiVersion TEXT
          |)
          """.trimMargin(), 0)
      // Keying on both columns lets several pages of the same id exist side by side. For example,
      // rows (x, 0) and (x, 20) coexist, while a second write of (x, 0) collides with the first.
      driver.execute(null, """
          |CREATE TABLE swimGroupData (
          |    id TEXT NOT NULL,              -- feedId
          |    offset INTEGER NOT NULL,          -- paging offset
          |    jsonResponse TEXT NOT NULL,
          |    PRIMARY KEY (id, offset)
          |)
          """.trimMargin(), 0)
      // Holds one row per id. offset may be null because step 5 to 6 added it with ALTER TABLE,
      // and rows from before that step have no value.
      driver.execute(null, """
          |CREATE TABLE swimLaneData (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    jsonResponse TEXT NOT NULL,
          |    offset INTEGER
          |)
          """.trimMargin(), 0)
      // The flag_ columns are INTEGER because SQLite has no boolean type. Only messageId, language
      // and headline are required.
      driver.execute(null, """
          |CREATE TABLE messageHubSQL (
          |    messageId TEXT PRIMARY KEY NOT NULL,
          |    language TEXT NOT NULL,
          |    fromDate TEXT,
          |    toDate TEXT,
          |    headline TEXT NOT NULL,
          |    summary TEXT,
          |    body TEXT,
          |    cta TEXT,
          |    image TEXT,
          |    type TEXT,
          |    flag_important INTEGER,
          |    flag_pinned INTEGER,
          |    flag_read INTEGER,
          |    flag_deleted INTEGER
          |)
          """.trimMargin(), 0)
      // Deleting a message removes its reference rows through ON DELETE CASCADE, provided SQLite
      // has foreign key enforcement switched on for the connection.
      driver.execute(null, """
          |CREATE TABLE messageHubReferenceSQL (
          |    id TEXT PRIMARY KEY NOT NULL,
          |    type TEXT NOT NULL,
          |    system TEXT NOT NULL,
          |    messageId TEXT NOT NULL,
          |    FOREIGN KEY(messageId) REFERENCES messageHubSQL(messageId) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // Start date, end date and time zone are kept twice: once in the init columns and once in
      // the ecs columns, so both sources can be stored together. Artist and venue data are stored
      // as flat columns here, not in separate tables.
      driver.execute(null, """
          |CREATE TABLE eventSQL (
          |    tdlEventId TEXT PRIMARY KEY NOT NULL,
          |    name TEXT,
          |    hidden INTEGER,
          |    webEventId TEXT,
          |
          |    eventImg TEXT,
          |    fanTicketImg TEXT,
          |    isEvent INTEGER NOT NULL,
          |    showEventDate INTEGER NOT NULL,
          |    showEventTime INTEGER NOT NULL,
          |    showVenue INTEGER NOT NULL,
          |    eventStatus TEXT NOT NULL ,
          |
          |    -- from Pass or OrderTicket on init
          |    initStartDate TEXT,
          |    initEndDate TEXT,
          |    initTimeZone TEXT,
          |
          |    -- from ECS
          |    ecsStartDate TEXT,
          |    ecsEndDate TEXT,
          |    ecsTimezone TEXT,
          |
          |    mainType TEXT NOT NULL,
          |    subType TEXT,
          |    hasTimeslots INTEGER ,
          |
          |    -- flat artist
          |    artistId TEXT,
          |    artistName TEXT,
          |    artistImg TEXT,
          |
          |    -- flat venue,
          |    venueId TEXT,
          |    venueName TEXT,
          |    venueCity TEXT,
          |    venueImg TEXT,
          |
          |    -- olympic specifics
          |    sessionCode TEXT,
          |    seatmapUrl TEXT,
          |    bgColor TEXT,
          |    fgColor TEXT,
          |    isMedalSession INTEGER,
          |    genderBadge TEXT,
          |    artworkImgUrl TEXT
          |)
          """.trimMargin(), 0)
      // Acts as the link between events and the pass, order-ticket and blocked-pass rows.
      // tdlEventId may be null, so a ticket can exist without an event. Deleting an event deletes
      // its tickets, and that delete cascades on to the rows that reference those tickets.
      driver.execute(null, """
          |CREATE TABLE ticketSQL (
          |    -- the tdlTicketId
          |    tdlTicketId TEXT PRIMARY KEY NOT NULL,
          |    tdlEventId TEXT,
          |    FOREIGN KEY(tdlEventId) REFERENCES eventSQL(tdlEventId) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // Only p_tdlTicketId is a foreign key. p_tdlEventId is required but has no constraint, so
      // pass rows are removed only by deleting their ticket. The columns from p_timeslotStart
      // onward were added by steps 3 to 4 and 9 to 10 in migrateInternal.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS passSQL (
          |    p_passId TEXT PRIMARY KEY NOT NULL,
          |    p_tdlTicketId TEXT,
          |    p_tdlEventId TEXT NOT NULL,
          |    p_version TEXT,
          |
          |    p_purchaserId TEXT,
          |    p_tdlOrderId TEXT NOT NULL,
          |    p_remainingClaims INTEGER,
          |    p_holderId TEXT,
          |    p_barCode TEXT,
          |    p_barCodeVisible TEXT,
          |    p_secure INTEGER,
          |    p_passStateValue TEXT NOT NULL,
          |    p_tdlPositionId TEXT NOT NULL,
          |
          |    p_passType TEXT,
          |    p_mobileNumber TEXT,
          |    p_tanRequired INTEGER,
          |    p_claimId TEXT,
          |
          |    p_cancellationAllowed INTEGER,
          |    p_repersonalizationAllowed INTEGER,
          |    p_passRejectionAllowed INTEGER,
          |    p_passWithdrawAllowed INTEGER,
          |    p_resaleAllowed INTEGER,
          |    p_claimAllowed INTEGER,
          |    p_passUsed INTEGER,
          |
          |    p_personalizationData TEXT,
          |    p_printData TEXT,
          |
          |    p_timeslotStart TEXT,
          |    p_timeslotEnd TEXT,
          |    p_timeslotName TEXT,
          |    p_freePersonalization INTEGER,
          |    p_useExternalRepersonalization INTEGER,
          |    p_forwardStart TEXT,
          |    p_forwardEnd TEXT,
          |    p_reconciliationSucceed INTEGER,
          |    FOREIGN KEY(p_tdlTicketId) REFERENCES ticketSQL(tdlTicketId) ON DELETE CASCADE
          |
          |
          |)
          """.trimMargin(), 0)
      // Holds one row per orderNumber. orderTicketSQL.o_orderNo is not declared as a foreign key
      // to this table, so deleting an order leaves its order-ticket rows in place.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS orderSQL(
          |    orderNumber TEXT PRIMARY KEY NOT NULL,
          |    orderDate TEXT NOT NULL,
          |    ticketsNumber INTEGER NOT NULL ,
          |    fansaleUrlPathSeatBase TEXT,
          |    -- EROPrice
          |    priceFormatted TEXT,
          |    --EROPaymentState,
          |    financialState INTEGER,
          |    paymentState TEXT
          |)
          """.trimMargin(), 0)
      // o_tdlTicketId is both the primary key and a foreign key to ticketSQL. That allows at most
      // one order-ticket row per ticket, and the row is removed together with its ticket.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS orderTicketSQL (
          |    o_tdlTicketId TEXT PRIMARY KEY NOT NULL,
          |    o_orderNo TEXT NOT NULL ,
          |    o_tdlEventId TEXT NOT NULL,
          |
          |    o_ticketState TEXT NOT NULL ,
          |    o_ticketType TEXT NOT NULL ,
          |    o_resalableOnFanSale INTEGER NOT NULL,
          |    o_resaleState TEXT NOT NULL ,
          |
          |    o_fansaleUrlPathSeat TEXT,
          |    o_ticketDirectURL TEXT,
          |
          |    o_timeslotStart TEXT,
          |    o_timeslotEnd TEXT,
          |
          |    -- obj ETicketDownloadUrl
          |    o_barcodeURL TEXT,
          |    o_htmlURL TEXT,
          |    o_walletURL TEXT,
          |    o_googleURL TEXT,
          |
          |    --serialized data with Entitiy
          |    o_personalizationData TEXT,
          |    o_printData TEXT,
          |
          |    FOREIGN KEY(o_tdlTicketId) REFERENCES ticketSQL(tdlTicketId) ON DELETE CASCADE
          |
          |)
          """.trimMargin(), 0)
      // Keyed by b_passId and tied to a ticket with a cascade. The pass, event, ticket and
      // mobile-number columns are all required.
      driver.execute(null, """
          |CREATE TABLE blockedPassSQL (
          |    b_passId TEXT PRIMARY KEY NOT NULL,
          |    b_tdlEventId TEXT NOT NULL,
          |    b_tdlTicketId TEXT NOT NULL,
          |    b_mobileNumber TEXT NOT NULL,
          |    b_jobId INTEGER,
          |    b_isValidate INTEGER,
          |    FOREIGN KEY(b_tdlTicketId) REFERENCES ticketSQL(tdlTicketId) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // Holds one row per api value, so each api has a single date string, last full load value
      // and api version.
      driver.execute(null, """
          |CREATE TABLE deltaModifierSQL (
          |    api TEXT PRIMARY KEY NOT NULL,
          |    dateString TEXT,
          |    lastFullLoad INTEGER,
          |    apiVersion TEXT
          |)
          """.trimMargin(), 0)
      // The key is (id, customerId), yet UNIQUE (id) is also declared. The child profile tables
      // reference profileSQL(id) on its own, and SQLite requires the parent column of a foreign
      // key to be a primary key or unique.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS profileSQL  (
          |    id TEXT NOT NULL,
          |    customerId TEXT NOT NULL,
          |    likeVersion INTEGER NOT NULL,
          |    bookmarkVersion INTEGER NOT NULL,
          |    areaVersion INTEGER NOT NULL,
          |    PRIMARY KEY (id, customerId),
          |    UNIQUE (id)
          |)
          """.trimMargin(), 0)
      // SQLite allows NULL in the columns of a non-integer primary key. Rows whose eor_id is NULL
      // are therefore not treated as duplicates of each other, even when they share a profileId.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS profileLikeSQL  (
          |    id TEXT,
          |    profileId TEXT NOT NULL,
          |    status TEXT NOT NULL,
          |    eor_id TEXT,
          |    eor_type TEXT,
          |    eor_system TEXT,
          |    long REAL,
          |    lat REAL,
          |    synced INTEGER,
          |    PRIMARY KEY (eor_id, profileId),
          |    FOREIGN KEY(profileId) REFERENCES profileSQL(id) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // Same key and cascade rules as profileLikeSQL, without the coordinate columns.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS profileBookmarkSQL  (
          |    id TEXT,
          |    profileId TEXT NOT NULL,
          |    status TEXT NOT NULL,
          |    eor_id TEXT,
          |    eor_type TEXT,
          |    eor_system TEXT,
          |    synced INTEGER,
          |    PRIMARY KEY (eor_id, profileId),
          |    FOREIGN KEY(profileId) REFERENCES profileSQL(id) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // Same key and cascade rules as profileLikeSQL, with extra columns for label, radius and
      // personalLocation.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS profileAreaSQL (
          |    id TEXT,
          |    profileId TEXT NOT NULL,
          |    status TEXT NOT NULL,
          |    eor_id TEXT,
          |    eor_type TEXT,
          |    eor_system TEXT,
          |    label TEXT,
          |    radius REAL,
          |    long REAL,
          |    lat REAL,
          |    personalLocation INTEGER,
          |    synced INTEGER,
          |    PRIMARY KEY (eor_id, profileId),
          |    FOREIGN KEY(profileId) REFERENCES profileSQL(id) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // Only host, affiliate and webshopHostSSL are required. Many of the nullable columns were
      // added by ALTER TABLE in steps 1, 4, 8, 12 and 13, and SQLite can add a NOT NULL column
      // that way only if it has a non-null default.
      driver.execute(null, """
          |CREATE TABLE remoteConfigSQL (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    host TEXT NOT NULL,
          |
          |    affiliate TEXT NOT NULL,
          |    webshopHostSSL TEXT NOT NULL,
          |    fansaleSellPassUrl TEXT,
          |    fansaleBaseUrl TEXT,
          |    repersonalizeUrl TEXT,
          |    timezone TEXT,
          |
          |    termsConditionLinkUrl TEXT,
          |    objectionRightLinkUrl TEXT,
          |    privacyLinkUrl TEXT,
          |
          |    weborderLinkUrl TEXT,
          |    cancellationFormUrl TEXT,
          |    universalLinkEvent TEXT,
          |    webSessionUrl TEXT,
          |
          |    timeslotBaseUrl TEXT,
          |    timeslotClientId TEXT,
          |    timeslotAdditionalParam TEXT,
          |
          |    orderTicketBaseUrl TEXT,
          |    eventContentBaseUrl TEXT,
          |    eventContentAdditionalParam TEXT,
          |    passBaseUrl TEXT,
          |    exploreFeedBaseUrl TEXT,
          |    keycloakRealm TEXT,
          |    repersonalizationBaseUrl TEXT,
          |    repersonalizationFeeBaseUrl TEXT,
          |    secureExchangeBaseUrl TEXT,
          |    customerCompletionUrl TEXT,
          |    searchApiBaseUrl TEXT,
          |    experienceServiceBaseUrl TEXT
          |)
          """.trimMargin(), 0)
      // With AUTOINCREMENT, SQLite never hands out a jobId again, even after the row holding the
      // highest jobId has been deleted.
      driver.execute(null, """
          |CREATE TABLE tanJobSQL (
          |    jobId INTEGER PRIMARY KEY AUTOINCREMENT,
          |    phoneNumber TEXT NOT NULL,
          |    deviceId TEXT NOT NULL,
          |    transactionId TEXT,
          |    status TEXT NOT NULL,
          |    lastRequested INTEGER
          |)
          """.trimMargin(), 0)
      // Seeds the device row with id 1. OR IGNORE turns this into a no-op if id 1 already exists.
      // The seed exists only in create, so databases that reach version 15 through migrate keep
      // whatever device rows they already had.
      driver.execute(null, "INSERT OR IGNORE INTO deviceDataSQL (id, language) VALUES (1, \"en\")",
          0)
      return QueryResult.Unit
    }

    /**
     * For example, with oldVersion 3, newVersion 15 and a single callback at 9, it runs
     * migrateInternal(3, 10), then the callback, then migrateInternal(10, 15). Each step from 3 to
     * 14 runs exactly once, and the callback sees the layout of version 10.
     */
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Migrate up to each callback's version, run the callback, then continue to the target version
      var lastVersion = oldVersion
      // Only callbacks with oldVersion <= afterVersion < newVersion are kept. Sorting makes them
      // run in ascending order whatever order the caller passed them in.
      callbacks.filter { it.afterVersion in oldVersion until newVersion }
          .sortedBy(AfterVersion::afterVersion)
          .forEach {
            // The end bound afterVersion + 1 includes the step guarded by oldVersion <=
            // afterVersion. If two callbacks share a version, the second call gets equal bounds,
            // runs no steps, and only its block executes.
            migrateInternal(driver, lastVersion, it.afterVersion + 1)
            it.block(driver)
            // Moving lastVersion past the steps just run makes the next range start where this one
            // stopped, so no step runs twice.
            lastVersion = it.afterVersion + 1
          }

      // Runs the steps left after the last callback. If that callback was at newVersion - 1,
      // lastVersion already equals newVersion and nothing more runs.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }

    /**
     * Each if block is one step from version k to k + 1 and runs exactly when oldVersion <= k <
     * newVersion. Equal bounds therefore run nothing, and (3, 10) runs steps 3 through 9. The
     * blocks have to stay in ascending order because later steps work on tables built by earlier
     * ones; for example, step 6 reads the swimGroupData that step 2 creates.
     */
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // Step 1 to 2. ADD COLUMN appends each column at the end of the table, and existing rows get
      // NULL for it.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, "ALTER TABLE remoteConfigSQL ADD COLUMN exploreFeedBaseUrl TEXT", 0)
        driver.execute(null, "ALTER TABLE remoteConfigSQL ADD COLUMN keycloakRealm TEXT", 0)
        driver.execute(null, "ALTER TABLE deviceDataSQL ADD COLUMN upsProfileId TEXT", 0)
      }
      if (oldVersion <= 2 && newVersion > 2) {
        // Step 2 to 3 rebuilds deviceDataSQL by renaming it, creating it again, copying the rows
        // and dropping the old copy. The new table has the same columns the old one has after step
        // 1.
        driver.execute(null, "ALTER TABLE deviceDataSQL RENAME TO deviceDataSQL_old", 0)
        driver.execute(null, """
            |CREATE TABLE deviceDataSQL (
            |  id              INTEGER PRIMARY KEY NOT NULL,
            |  deviceId        TEXT,
            |  language        TEXT NOT NULL,
            |
            |  firstName       TEXT,
            |  lastName        TEXT,
            |  email           TEXT,
            |  customerId      TEXT,
            |
            |  pushToken       TEXT,
            |  tokenSent       INTEGER,
            |  tokenLanguage   TEXT,
            |
            |  upsProfileId    TEXT
            |)
            """.trimMargin(), 0)
        // The copy names every column, including upsProfileId, so it relies on step 1 having added
        // that column to the old table.
        driver.execute(null, """
            |INSERT INTO deviceDataSQL (
            |  id,
            |  deviceId,
            |  language,
            |  firstName,
            |  lastName,
            |  email,
            |  customerId,
            |  pushToken,
            |  tokenSent,
            |  tokenLanguage,
            |  upsProfileId
            |)
            |SELECT
            |  id,
            |  deviceId,
            |  language,
            |  firstName,
            |  lastName,
            |  email,
            |  customerId,
            |  pushToken,
            |  tokenSent,
            |  tokenLanguage,
            |  upsProfileId
            |FROM deviceDataSQL_old
            """.trimMargin(), 0)
        // The drop has to come after the copy, because deviceDataSQL_old is the only source of the
        // existing rows.
        driver.execute(null, "DROP TABLE deviceDataSQL_old", 0)
        // These CREATE statements have no IF NOT EXISTS, so the step requires that neither
        // swimGroupData nor swimLaneData exists yet. swimGroupData starts with an integer key
        // here, and step 6 changes that.
        driver.execute(null, """
            |CREATE TABLE swimGroupData (
            |    id INTEGER PRIMARY KEY,
            |    jsonResponse TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE swimLaneData (
            |    id TEXT NOT NULL PRIMARY KEY,
            |    jsonResponse TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 3 && newVersion > 3) {
        // Step 3 to 4 adds the timeslot, personalization and forward columns to passSQL. Existing
        // passes get NULL in each of them.
        driver.execute(null, "ALTER TABLE passSQL ADD COLUMN p_timeslotStart TEXT", 0)
        driver.execute(null, "ALTER TABLE passSQL ADD COLUMN p_timeslotEnd TEXT", 0)
        driver.execute(null, "ALTER TABLE passSQL ADD COLUMN p_timeslotName TEXT", 0)
        driver.execute(null, "ALTER TABLE passSQL ADD COLUMN p_freePersonalization INTEGER",
            0)
        driver.execute(null,
            "ALTER TABLE passSQL ADD COLUMN p_useExternalRepersonalization INTEGER",
            0)
        driver.execute(null, "ALTER TABLE passSQL ADD COLUMN p_forwardStart TEXT", 0)
        driver.execute(null, "ALTER TABLE passSQL ADD COLUMN p_forwardEnd TEXT", 0)
      }
      if (oldVersion <= 4 && newVersion > 4) {
        // Step 4 to 5 adds the two repersonalization URL columns to remoteConfigSQL.
        driver.execute(null,
            "ALTER TABLE remoteConfigSQL ADD COLUMN repersonalizationBaseUrl TEXT", 0)
        driver.execute(null,
            "ALTER TABLE remoteConfigSQL ADD COLUMN repersonalizationFeeBaseUrl TEXT",
            0)
      }
      if (oldVersion <= 5 && newVersion > 5) {
        // Step 5 to 6. Lane rows written before this step keep a NULL offset.
        driver.execute(null, "ALTER TABLE swimLaneData ADD COLUMN offset INTEGER", 0)
      }
      if (oldVersion <= 6 && newVersion > 6) {
        // Step 6 to 7 changes the key of swimGroupData, which ALTER TABLE cannot do. The step
        // builds a new table under a temporary name, fills it, drops the original and renames the
        // new table into its place.
        driver.execute(null, """
            |CREATE TABLE swimGroupData_with_paging (
            |    id TEXT NOT NULL,
            |    offset INTEGER NOT NULL,
            |    jsonResponse TEXT NOT NULL,
            |    PRIMARY KEY (id, offset)
            |)
            """.trimMargin(), 0)
        // Each old row becomes page 0 of its id. For example, an integer id 42 becomes the row
        // ('42', 0, json). Old ids are unique, so the new key pairs cannot collide.
        driver.execute(null, """
            |INSERT INTO swimGroupData_with_paging (id, offset, jsonResponse)
            |SELECT CAST(id AS TEXT), 0 AS offset, jsonResponse FROM swimGroupData
            """.trimMargin(), 0)
        // The drop must happen before the rename, because the rename reuses the name
        // swimGroupData.
        driver.execute(null, "DROP TABLE swimGroupData", 0)
        driver.execute(null, "ALTER TABLE swimGroupData_with_paging RENAME TO swimGroupData", 0)
      }
      if (oldVersion <= 7 && newVersion > 7) {
        // Step 7 to 8 adds artworkImgUrl to eventSQL.
        driver.execute(null, "ALTER TABLE eventSQL ADD COLUMN artworkImgUrl TEXT", 0)
      }
      if (oldVersion <= 8 && newVersion > 8) {
        // Step 8 to 9 adds the secure-exchange and customer-completion URL columns.
        driver.execute(null, "ALTER TABLE remoteConfigSQL ADD COLUMN secureExchangeBaseUrl TEXT",
            0)
        driver.execute(null, "ALTER TABLE remoteConfigSQL ADD COLUMN customerCompletionUrl TEXT",
            0)
      }
      if (oldVersion <= 9 && newVersion > 9) {
        // Step 9 to 10 adds p_reconciliationSucceed. Existing passes get NULL for it.
        driver.execute(null, "ALTER TABLE passSQL ADD COLUMN p_reconciliationSucceed INTEGER",
            0)
      }
      if (oldVersion <= 10 && newVersion > 10) {
        // Step 10 to 11 creates the profile tables with IF NOT EXISTS. In this first form the eor_
        // columns are NOT NULL, there is no UNIQUE (id) and there are no foreign keys; later steps
        // change each of these.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS profileSQL  (
            |    id TEXT NOT NULL,
            |    customerId TEXT NOT NULL,
            |    likeVersion INTEGER NOT NULL,
            |    bookmarkVersion INTEGER NOT NULL,
            |    areaVersion INTEGER NOT NULL,
            |    PRIMARY KEY (id, customerId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS profileLikeSQL  (
            |    id TEXT,
            |    profileId TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    eor_id TEXT NOT NULL,
            |    eor_type TEXT NOT NULL,
            |    eor_system TEXT NOT NULL,
            |    long REAL,
            |    lat REAL,
            |    synced INTEGER,
            |    PRIMARY KEY (eor_id, profileId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS profileBookmarkSQL  (
            |    id TEXT,
            |    profileId TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    eor_id TEXT NOT NULL,
            |    eor_type TEXT NOT NULL,
            |    eor_system TEXT NOT NULL,
            |    synced INTEGER,
            |    PRIMARY KEY (eor_id, profileId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS profileAreaSQL (
            |    id TEXT,
            |    profileId TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    eor_id TEXT NOT NULL,
            |    eor_type TEXT NOT NULL,
            |    eor_system TEXT NOT NULL,
            |    label TEXT,
            |    radius REAL,
            |    long REAL,
            |    lat REAL,
            |    personalLocation INTEGER,
            |    synced INTEGER,
            |    PRIMARY KEY (eor_id, profileId)
            |)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 11 && newVersion > 11) {
        // Step 11 to 12 rebuilds the three child tables to drop NOT NULL from eor_id, eor_type and
        // eor_system. SQLite's ALTER TABLE cannot change column constraints, so each table is
        // renamed, created again, filled from the old copy and the old copy is dropped.
        driver.execute(null, "ALTER TABLE profileLikeSQL RENAME TO profileLikeSQL_old", 0)
        driver.execute(null, """
            |CREATE TABLE profileLikeSQL  (
            |    id TEXT,
            |    profileId TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    eor_id TEXT,
            |    eor_type TEXT,
            |    eor_system TEXT,
            |    long REAL,
            |    lat REAL,
            |    synced INTEGER,
            |    PRIMARY KEY (eor_id, profileId)
            |)
            """.trimMargin(), 0)
        // Copies every column, so no row or value is lost. All the old values meet the looser
        // constraints of the new table.
        driver.execute(null, """
            |INSERT INTO profileLikeSQL (
            |    id,
            |    profileId,
            |    status,
            |    eor_id,
            |    eor_type,
            |    eor_system,
            |    long,
            |    lat,
            |    synced
            |)
            |SELECT
            |    id,
            |    profileId,
            |    status,
            |    eor_id,
            |    eor_type,
            |    eor_system,
            |    long,
            |    lat,
            |    synced
            |FROM profileLikeSQL_old
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE profileLikeSQL_old", 0)
        // The same rebuild for bookmarks, again only relaxing the eor_ columns.
        driver.execute(null, "ALTER TABLE profileBookmarkSQL RENAME TO profileBookmarkSQL_old", 0)
        driver.execute(null, """
            |CREATE TABLE profileBookmarkSQL  (
            |    id TEXT,
            |    profileId TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    eor_id TEXT,
            |    eor_type TEXT,
            |    eor_system TEXT,
            |    synced INTEGER,
            |    PRIMARY KEY (eor_id, profileId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO profileBookmarkSQL (
            |    id,
            |    profileId,
            |    status,
            |    eor_id,
            |    eor_type,
            |    eor_system,
            |    synced
            |)
            |SELECT
            |    id,
            |    profileId,
            |    status,
            |    eor_id,
            |    eor_type,
            |    eor_system,
            |    synced
            |FROM profileBookmarkSQL_old
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE profileBookmarkSQL_old", 0)
        // The same rebuild for areas. The label, radius, coordinate and personalLocation values
        // are carried over unchanged.
        driver.execute(null, "ALTER TABLE profileAreaSQL RENAME TO profileAreaSQL_old", 0)
        driver.execute(null, """
            |CREATE TABLE profileAreaSQL (
            |    id TEXT,
            |    profileId TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    eor_id TEXT,
            |    eor_type TEXT,
            |    eor_system TEXT,
            |    label TEXT,
            |    radius REAL,
            |    long REAL,
            |    lat REAL,
            |    personalLocation INTEGER,
            |    synced INTEGER,
            |    PRIMARY KEY (eor_id, profileId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO profileAreaSQL (
            |    id,
            |    profileId,
            |    status,
            |    eor_id,
            |    eor_type,
            |    eor_system,
            |    label,
            |    radius,
            |    long,
            |    lat,
            |    personalLocation,
            |    synced
            |)
            |SELECT
            |    id,
            |    profileId,
            |    status,
            |    eor_id,
            |    eor_type,
            |    eor_system,
            |    label,
            |    radius,
            |    long,
            |    lat,
            |    personalLocation,
            |    synced
            |FROM profileAreaSQL_old
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE profileAreaSQL_old", 0)
      }
      if (oldVersion <= 12 && newVersion > 12) {
        // Step 12 to 13 adds searchApiBaseUrl.
        driver.execute(null, "ALTER TABLE remoteConfigSQL ADD COLUMN searchApiBaseUrl TEXT", 0)
      }
      if (oldVersion <= 13 && newVersion > 13) {
        // Step 13 to 14 adds experienceServiceBaseUrl.
        driver.execute(null,
            "ALTER TABLE remoteConfigSQL ADD COLUMN experienceServiceBaseUrl TEXT", 0)
      }
      if (oldVersion <= 14 && newVersion > 14) {
        // Step 14 to 15 rebuilds profileSQL with UNIQUE (id) first, because the child tables
        // rebuilt after it reference profileSQL(id). If two old rows share an id under different
        // customerId values, the copy below fails on the UNIQUE constraint.
        driver.execute(null, "ALTER TABLE profileSQL RENAME TO profileSQL_old", 0)
        driver.execute(null, """
            |CREATE TABLE profileSQL (
            |    id TEXT NOT NULL,
            |    customerId TEXT NOT NULL,
            |    likeVersion INTEGER NOT NULL,
            |    bookmarkVersion INTEGER NOT NULL,
            |    areaVersion INTEGER NOT NULL,
            |    PRIMARY KEY (id, customerId),
            |    UNIQUE (id)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO profileSQL (
            |    id,
            |    customerId,
            |    likeVersion,
            |    bookmarkVersion,
            |    areaVersion
            |)
            |SELECT
            |    id,
            |    customerId,
            |    likeVersion,
            |    bookmarkVersion,
            |    areaVersion
            |FROM profileSQL_old
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE profileSQL_old", 0)
        // The child tables are rebuilt to add the cascading foreign key. When SQLite enforces
        // foreign keys, each copied row needs a profileId that exists in the new profileSQL.
        driver.execute(null, "ALTER TABLE profileLikeSQL RENAME TO profileLikeSQL_old", 0)
        driver.execute(null, """
            |CREATE TABLE profileLikeSQL (
            |    id TEXT,
            |    profileId TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    eor_id TEXT,
            |    eor_type TEXT,
            |    eor_system TEXT,
            |    long REAL,
            |    lat REAL,
            |    synced INTEGER,
            |    PRIMARY KEY (eor_id, profileId),
            |    FOREIGN KEY(profileId) REFERENCES profileSQL(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO profileLikeSQL (
            |    id,
            |    profileId,
            |    status,
            |    eor_id,
            |    eor_type,
            |    eor_system,
            |    long,
            |    lat,
            |    synced
            |)
            |SELECT
            |    id,
            |    profileId,
            |    status,
            |    eor_id,
            |    eor_type,
            |    eor_system,
            |    long,
            |    lat,
            |    synced
            |FROM profileLikeSQL_old
            """.trimMargin(), 0)
        // The old table can be dropped only after every row has been copied out of it.
        driver.execute(null, "DROP TABLE profileLikeSQL_old", 0)
        // The same rebuild for bookmarks, adding the cascade to profileSQL(id).
        driver.execute(null, "ALTER TABLE profileBookmarkSQL RENAME TO profileBookmarkSQL_old", 0)
        driver.execute(null, """
            |CREATE TABLE profileBookmarkSQL (
            |    id TEXT,
            |    profileId TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    eor_id TEXT,
            |    eor_type TEXT,
            |    eor_system TEXT,
            |    synced INTEGER,
            |    PRIMARY KEY (eor_id, profileId),
            |    FOREIGN KEY(profileId) REFERENCES profileSQL(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO profileBookmarkSQL (
            |    id,
            |    profileId,
            |    status,
            |    eor_id,
            |    eor_type,
            |    eor_system,
            |    synced
            |)
            |SELECT
            |    id,
            |    profileId,
            |    status,
            |    eor_id,
            |    eor_type,
            |    eor_system,
            |    synced
            |FROM profileBookmarkSQL_old
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE profileBookmarkSQL_old", 0)
        // The same rebuild for areas, adding the cascade to profileSQL(id).
        driver.execute(null, "ALTER TABLE profileAreaSQL RENAME TO profileAreaSQL_old", 0)
        driver.execute(null, """
            |CREATE TABLE profileAreaSQL (
            |    id TEXT,
            |    profileId TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    eor_id TEXT,
            |    eor_type TEXT,
            |    eor_system TEXT,
            |    label TEXT,
            |    radius REAL,
            |    long REAL,
            |    lat REAL,
            |    personalLocation INTEGER,
            |    synced INTEGER,
            |    PRIMARY KEY (eor_id, profileId),
            |    FOREIGN KEY(profileId) REFERENCES profileSQL(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO profileAreaSQL (
            |    id,
            |    profileId,
            |    status,
            |    eor_id,
            |    eor_type,
            |    eor_system,
            |    label,
            |    radius,
            |    long,
            |    lat,
            |    personalLocation,
            |    synced
            |)
            |SELECT
            |    id,
            |    profileId,
            |    status,
            |    eor_id,
            |    eor_type,
            |    eor_system,
            |    label,
            |    radius,
            |    long,
            |    lat,
            |    personalLocation,
            |    synced
            |FROM profileAreaSQL_old
            """.trimMargin(), 0)
        // After this drop the profile tables match what create builds at version 15.
        driver.execute(null, "DROP TABLE profileAreaSQL_old", 0)
      }
      // Returns the Unit result once every step in the requested range has run.
      return QueryResult.Unit
    }
  }
}
