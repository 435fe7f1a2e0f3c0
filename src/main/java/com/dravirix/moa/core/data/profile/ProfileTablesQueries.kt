/*
 * Reads and writes four SQLite tables through a SQLDelight driver: profile rows keyed by
 * customerId, and like, bookmark and area rows keyed by profileId. Each select comes in a pair.
 * The generic form wraps a private Query subclass and maps cursor columns by index into a
 * caller-supplied mapper. The overload without a mapper feeds that mapper the row data class
 * constructor. Each Query subclass listens on one table name, and each write calls notifyQueries
 * with the table names it touches, so queries being observed on those tables run again after the
 * write.
 */
package com.dravirix.moa.core.data.profile

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Extends TransacterImpl, which supplies notifyQueries and transactions; the driver passed in is
 * shared by every statement and every inner query class.
 */
public class ProfileTablesQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Cursor indexes 0 to 4 must follow the column order of the SELECT in
   * SelectProfileDataForCustomerIdQuery. Every column is asserted non-null, so a NULL in any of
   * them throws NullPointerException while a row is mapped.
   */
  public fun <T : Any> selectProfileDataForCustomerId(customerId: String, mapper: (
    id: String,
    customerId: String,
    likeVersion: Long,
    bookmarkVersion: Long,
    areaVersion: Long,
  ) -> T): Query<T> = SelectProfileDataForCustomerIdQuery(customerId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!
    )
  }

  /**
   * The lambda parameter is named customerId_ so it does not shadow the method's customerId
   * argument; values pass to ProfileSQL in the same column order.
   */
  public fun selectProfileDataForCustomerId(customerId: String): Query<ProfileSQL> =
      selectProfileDataForCustomerId(customerId) { id, customerId_, likeVersion, bookmarkVersion,
      areaVersion ->
    ProfileSQL(
      id,
      customerId_,
      likeVersion,
      bookmarkVersion,
      areaVersion
    )
  }

  /**
   * Only profileId (index 1) and status (index 2) are asserted non-null. The other columns pass
   * through as nullable values, so a NULL id, reference or coordinate reaches the mapper as null.
   */
  public fun <T : Any> selectAllLikesForProfileId(profileId: String, mapper: (
    id: String?,
    profileId: String,
    status: String,
    eor_id: String?,
    eor_type: String?,
    eor_system: String?,
    long: Double?,
    lat: Double?,
    synced: Long?,
  ) -> T): Query<T> = SelectAllLikesForProfileIdQuery(profileId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getDouble(6),
      cursor.getDouble(7),
      cursor.getLong(8)
    )
  }

  /**
   * Builds a ProfileLikeSQL from each row; the trailing-underscore name keeps the profileId
   * argument from being shadowed.
   */
  public fun selectAllLikesForProfileId(profileId: String): Query<ProfileLikeSQL> =
      selectAllLikesForProfileId(profileId) { id, profileId_, status, eor_id, eor_type, eor_system,
      long, lat, synced ->
    ProfileLikeSQL(
      id,
      profileId_,
      status,
      eor_id,
      eor_type,
      eor_system,
      long,
      lat,
      synced
    )
  }

  /**
   * Bookmark rows have no coordinates, so synced sits at index 6 rather than 8 as in the like
   * mapper.
   */
  public fun <T : Any> selectAllBookmarksForProfileId(profileId: String, mapper: (
    id: String?,
    profileId: String,
    status: String,
    eor_id: String?,
    eor_type: String?,
    eor_system: String?,
    synced: Long?,
  ) -> T): Query<T> = SelectAllBookmarksForProfileIdQuery(profileId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6)
    )
  }

  /**
   * Maps each bookmark row straight into ProfileBookmarkSQL, in the order of the table's columns.
   */
  public fun selectAllBookmarksForProfileId(profileId: String): Query<ProfileBookmarkSQL> =
      selectAllBookmarksForProfileId(profileId) { id, profileId_, status, eor_id, eor_type,
      eor_system, synced ->
    ProfileBookmarkSQL(
      id,
      profileId_,
      status,
      eor_id,
      eor_type,
      eor_system,
      synced
    )
  }

  /**
   * Twelve columns: indexes 7 to 9 are read as doubles (radius, long, lat) and 10 to 11 as longs
   * (personalLocation, synced); any change to the SELECT order must shift these indexes too.
   */
  public fun <T : Any> selectAllAreasForProfileId(profileId: String, mapper: (
    id: String?,
    profileId: String,
    status: String,
    eor_id: String?,
    eor_type: String?,
    eor_system: String?,
    label: String?,
    radius: Double?,
    long: Double?,
    lat: Double?,
    personalLocation: Long?,
    synced: Long?,
  ) -> T): Query<T> = SelectAllAreasForProfileIdQuery(profileId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getDouble(9),
      cursor.getLong(10),
      cursor.getLong(11)
    )
  }

  /**
   * Maps each area row into ProfileAreaSQL; the lambda takes all twelve columns in cursor order.
   */
  public fun selectAllAreasForProfileId(profileId: String): Query<ProfileAreaSQL> =
      selectAllAreasForProfileId(profileId) { id, profileId_, status, eor_id, eor_type, eor_system,
      label, radius, long, lat, personalLocation, synced ->
    ProfileAreaSQL(
      id,
      profileId_,
      status,
      eor_id,
      eor_type,
      eor_system,
      label,
      radius,
      long,
      lat,
      personalLocation,
      synced
    )
  }

  /**
   * Argument order eor_id, eor_type, profileId matches the placeholder binding order in
   * SelectLikeOfExtObjQuery. A null eor_id or eor_type matches rows whose column is NULL, not all
   * rows.
   */
  public fun <T : Any> selectLikeOfExtObj(
    eor_id: String?,
    eor_type: String?,
    profileId: String,
    mapper: (
      id: String?,
      profileId: String,
      status: String,
      eor_id: String?,
      eor_type: String?,
      eor_system: String?,
      long: Double?,
      lat: Double?,
      synced: Long?,
    ) -> T,
  ): Query<T> = SelectLikeOfExtObjQuery(eor_id, eor_type, profileId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getDouble(6),
      cursor.getDouble(7),
      cursor.getLong(8)
    )
  }

  /**
   * The lambda names eor_id_ and eor_type_ avoid shadowing the filter arguments of the same names.
   */
  public fun selectLikeOfExtObj(
    eor_id: String?,
    eor_type: String?,
    profileId: String,
  ): Query<ProfileLikeSQL> = selectLikeOfExtObj(eor_id, eor_type, profileId) { id, profileId_,
      status, eor_id_, eor_type_, eor_system, long, lat, synced ->
    ProfileLikeSQL(
      id,
      profileId_,
      status,
      eor_id_,
      eor_type_,
      eor_system,
      long,
      lat,
      synced
    )
  }

  /**
   * Same filter rules as selectLikeOfExtObj, with the seven-column bookmark layout (synced at
   * index 6).
   */
  public fun <T : Any> selectBookmarkOfExtObj(
    eor_id: String?,
    eor_type: String?,
    profileId: String,
    mapper: (
      id: String?,
      profileId: String,
      status: String,
      eor_id: String?,
      eor_type: String?,
      eor_system: String?,
      synced: Long?,
    ) -> T,
  ): Query<T> = SelectBookmarkOfExtObjQuery(eor_id, eor_type, profileId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6)
    )
  }

  /**
   * Maps matching bookmark rows into ProfileBookmarkSQL.
   */
  public fun selectBookmarkOfExtObj(
    eor_id: String?,
    eor_type: String?,
    profileId: String,
  ): Query<ProfileBookmarkSQL> = selectBookmarkOfExtObj(eor_id, eor_type, profileId) { id,
      profileId_, status, eor_id_, eor_type_, eor_system, synced ->
    ProfileBookmarkSQL(
      id,
      profileId_,
      status,
      eor_id_,
      eor_type_,
      eor_system,
      synced
    )
  }

  /**
   * Same filter rules as selectLikeOfExtObj, with the twelve-column area layout used by
   * selectAllAreasForProfileId.
   */
  public fun <T : Any> selectAreaOfExtObj(
    eor_id: String?,
    eor_type: String?,
    profileId: String,
    mapper: (
      id: String?,
      profileId: String,
      status: String,
      eor_id: String?,
      eor_type: String?,
      eor_system: String?,
      label: String?,
      radius: Double?,
      long: Double?,
      lat: Double?,
      personalLocation: Long?,
      synced: Long?,
    ) -> T,
  ): Query<T> = SelectAreaOfExtObjQuery(eor_id, eor_type, profileId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getDouble(9),
      cursor.getLong(10),
      cursor.getLong(11)
    )
  }

  /**
   * Maps matching area rows into ProfileAreaSQL.
   */
  public fun selectAreaOfExtObj(
    eor_id: String?,
    eor_type: String?,
    profileId: String,
  ): Query<ProfileAreaSQL> = selectAreaOfExtObj(eor_id, eor_type, profileId) { id, profileId_,
      status, eor_id_, eor_type_, eor_system, label, radius, long, lat, personalLocation, synced ->
    ProfileAreaSQL(
      id,
      profileId_,
      status,
      eor_id_,
      eor_type_,
      eor_system,
      label,
      radius,
      long,
      lat,
      personalLocation,
      synced
    )
  }

  /**
   * INSERT OR REPLACE follows SQLite's rule: a row that breaks a uniqueness constraint on the
   * table is deleted before the new row is inserted, so one call both creates and overwrites. The
   * result is the driver's row count for the statement.
   */
  public fun upsertProfileData(profileSQL: ProfileSQL): QueryResult<Long> {
    // The same numeric identifier goes to execute and to notifyQueries. The column list and the
    // placeholder count of 5 must stay in step with the binds below.
    val result = driver.execute(429046714, """INSERT OR REPLACE INTO profileSQL (id, customerId, likeVersion, bookmarkVersion, areaVersion) VALUES (?, ?, ?, ?, ?)""",
        5) {
          // Bind indexes are zero-based and follow the placeholder order in the column list.
          bindString(0, profileSQL.id)
          bindString(1, profileSQL.customerId)
          bindLong(2, profileSQL.likeVersion)
          bindLong(3, profileSQL.bookmarkVersion)
          bindLong(4, profileSQL.areaVersion)
        }
    // Notifies after the insert so queries listening on profileSQL see the new row when they run
    // again.
    notifyQueries(429046714) { emit ->
      emit("profileSQL")
    }
    return result
  }

  /**
   * Upserts one like row with the same replace-on-conflict rule as upsertProfileData; nine
   * placeholders match nine binds.
   */
  public fun upsertProfileLikeData(profileLikeSQL: ProfileLikeSQL): QueryResult<Long> {
    val result = driver.execute(758297585, """INSERT OR REPLACE INTO profileLikeSQL (id, profileId, status, eor_id, eor_type, eor_system, long, lat, synced) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        9) {
          bindString(0, profileLikeSQL.id)
          bindString(1, profileLikeSQL.profileId)
          bindString(2, profileLikeSQL.status)
          // Nullable fields such as eor_id are passed as they are; a null binds SQL NULL in that
          // column.
          bindString(3, profileLikeSQL.eor_id)
          bindString(4, profileLikeSQL.eor_type)
          bindString(5, profileLikeSQL.eor_system)
          bindDouble(6, profileLikeSQL.long)
          bindDouble(7, profileLikeSQL.lat)
          bindLong(8, profileLikeSQL.synced)
        }
    // Only listeners on profileLikeSQL are notified, which covers selectAllLikesForProfileId and
    // selectLikeOfExtObj.
    notifyQueries(758297585) { emit ->
      emit("profileLikeSQL")
    }
    return result
  }

  /**
   * Upserts one bookmark row; seven placeholders, no coordinate columns.
   */
  public fun upsertProfileBookmarkData(profileBookmarkSQL: ProfileBookmarkSQL): QueryResult<Long> {
    val result = driver.execute(1197816336, """INSERT OR REPLACE INTO profileBookmarkSQL (id, profileId, status, eor_id, eor_type, eor_system, synced) VALUES (?, ?, ?, ?, ?, ?, ?)""",
        7) {
          bindString(0, profileBookmarkSQL.id)
          bindString(1, profileBookmarkSQL.profileId)
          bindString(2, profileBookmarkSQL.status)
          bindString(3, profileBookmarkSQL.eor_id)
          bindString(4, profileBookmarkSQL.eor_type)
          bindString(5, profileBookmarkSQL.eor_system)
          bindLong(6, profileBookmarkSQL.synced)
        }
    // Notifies listeners on profileBookmarkSQL, which covers both bookmark selects.
    notifyQueries(1197816336) { emit ->
      emit("profileBookmarkSQL")
    }
    return result
  }

  /**
   * Upserts one area row; twelve placeholders, binds in table column order.
   */
  public fun upsertProfileAreaData(profileAreaSQL: ProfileAreaSQL): QueryResult<Long> {
    val result = driver.execute(-2010617369, """INSERT OR REPLACE INTO profileAreaSQL (id, profileId, status, eor_id, eor_type, eor_system, label, radius, long, lat, personalLocation, synced) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        12) {
          bindString(0, profileAreaSQL.id)
          bindString(1, profileAreaSQL.profileId)
          bindString(2, profileAreaSQL.status)
          bindString(3, profileAreaSQL.eor_id)
          bindString(4, profileAreaSQL.eor_type)
          bindString(5, profileAreaSQL.eor_system)
          bindString(6, profileAreaSQL.label)
          bindDouble(7, profileAreaSQL.radius)
          bindDouble(8, profileAreaSQL.long)
          bindDouble(9, profileAreaSQL.lat)
          bindLong(10, profileAreaSQL.personalLocation)
          bindLong(11, profileAreaSQL.synced)
        }
    // Notifies listeners on profileAreaSQL, which covers both area selects.
    notifyQueries(-2010617369) { emit ->
      emit("profileAreaSQL")
    }
    return result
  }

  public fun deleteAllProfileData(): QueryResult<Long> {
    // The statement deletes only from profileSQL, with no WHERE clause, so every profile row goes;
    // the returned count is for that table.
    val result = driver.execute(-1637822489, """DELETE FROM profileSQL""", 0)
    // All four table names are emitted, so queries observed on any of the four tables run again
    // after this call.
    notifyQueries(-1637822489) { emit ->
      emit("profileAreaSQL")
      emit("profileBookmarkSQL")
      emit("profileLikeSQL")
      emit("profileSQL")
    }
    return result
  }

  /**
   * Sets status on every like row with this profileId and eor_id, whatever its eor_type; the
   * result is the number of rows changed.
   */
  public fun updateProfileLikeStatus(
    status: String,
    profileId: String,
    eorId: String?,
  ): QueryResult<Long> {
    // A null identifier asks the driver for a fresh statement, since the SQL text changes with
    // eorId. With eorId = null the clause becomes "eor_id IS ?" bound to NULL, which matches NULL
    // rows, whereas "= NULL" would match none. With eorId = "x" it becomes "eor_id = ?".
    // trimMargin strips the leading bars.
    val result = driver.execute(null, """
        |UPDATE profileLikeSQL
        |SET status = ?
        |WHERE profileId = ?
        |  AND eor_id ${ if (eorId == null) "IS" else "=" } ?
        """.trimMargin(), 3) {
          bindString(0, status)
          bindString(1, profileId)
          // bindString with a null eorId binds NULL, which pairs with the IS operator chosen
          // above.
          bindString(2, eorId)
        }
    // The number here is a fixed key for the update, separate from the null identifier passed to
    // execute.
    notifyQueries(-2126748129) { emit ->
      emit("profileLikeSQL")
    }
    return result
  }

  /**
   * Same null-aware update as updateProfileLikeStatus, applied to profileBookmarkSQL.
   */
  public fun updateProfileBookmarkStatus(
    status: String,
    profileId: String,
    eorId: String?,
  ): QueryResult<Long> {
    val result = driver.execute(null, """
        |UPDATE profileBookmarkSQL
        |SET status = ?
        |WHERE profileId = ?
        |  AND eor_id ${ if (eorId == null) "IS" else "=" } ?
        """.trimMargin(), 3) {
          bindString(0, status)
          bindString(1, profileId)
          bindString(2, eorId)
        }
    // Refreshes listeners on profileBookmarkSQL only.
    notifyQueries(558734718) { emit ->
      emit("profileBookmarkSQL")
    }
    return result
  }

  /**
   * Same null-aware update as updateProfileLikeStatus, applied to profileAreaSQL.
   */
  public fun updateProfileAreaStatus(
    status: String,
    profileId: String,
    eorId: String?,
  ): QueryResult<Long> {
    val result = driver.execute(null, """
        |UPDATE profileAreaSQL
        |SET status = ?
        |WHERE profileId = ?
        |  AND eor_id ${ if (eorId == null) "IS" else "=" } ?
        """.trimMargin(), 3) {
          bindString(0, status)
          bindString(1, profileId)
          bindString(2, eorId)
        }
    // Refreshes listeners on profileAreaSQL only.
    notifyQueries(-174295403) { emit ->
      emit("profileAreaSQL")
    }
    return result
  }

  /**
   * Inner class, so it uses the outer driver. Listener registration is keyed by the table name
   * profileSQL, which is how notifications from upsertProfileData and deleteAllProfileData reach
   * it.
   */
  private inner class SelectProfileDataForCustomerIdQuery<out T : Any>(
    public val customerId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("profileSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileSQL", listener = listener)
    }

    /**
     * The mapper here walks the cursor, for example to build a list or a single result, and calls
     * the row mapper from the outer method for each row. The bound customerId is the one captured
     * when the query was built.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(472081013,
        """SELECT profileSQL.id, profileSQL.customerId, profileSQL.likeVersion, profileSQL.bookmarkVersion, profileSQL.areaVersion FROM profileSQL WHERE customerId = ?""",
        mapper, 1) {
      bindString(0, customerId)
    }

    /**
     * Label returned by toString for this query.
     */
    override fun toString(): String = "ProfileTables.sq:selectProfileDataForCustomerId"
  }

  /**
   * Listens on profileLikeSQL; the captured profileId is bound each time the query runs again.
   */
  private inner class SelectAllLikesForProfileIdQuery<out T : Any>(
    public val profileId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("profileLikeSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileLikeSQL", listener = listener)
    }

    /**
     * Column order in this SELECT sets the cursor indexes read in selectAllLikesForProfileId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2130265212,
        """SELECT profileLikeSQL.id, profileLikeSQL.profileId, profileLikeSQL.status, profileLikeSQL.eor_id, profileLikeSQL.eor_type, profileLikeSQL.eor_system, profileLikeSQL.long, profileLikeSQL.lat, profileLikeSQL.synced FROM profileLikeSQL WHERE profileId = ?""",
        mapper, 1) {
      bindString(0, profileId)
    }

    override fun toString(): String = "ProfileTables.sq:selectAllLikesForProfileId"
  }

  /**
   * Listens on profileBookmarkSQL, which upsertProfileBookmarkData, updateProfileBookmarkStatus
   * and deleteAllProfileData all notify.
   */
  private inner class SelectAllBookmarksForProfileIdQuery<out T : Any>(
    public val profileId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("profileBookmarkSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileBookmarkSQL", listener = listener)
    }

    /**
     * Seven selected columns, matching indexes 0 to 6 in selectAllBookmarksForProfileId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1665614147,
        """SELECT profileBookmarkSQL.id, profileBookmarkSQL.profileId, profileBookmarkSQL.status, profileBookmarkSQL.eor_id, profileBookmarkSQL.eor_type, profileBookmarkSQL.eor_system, profileBookmarkSQL.synced FROM profileBookmarkSQL WHERE profileId = ?""",
        mapper, 1) {
      bindString(0, profileId)
    }

    override fun toString(): String = "ProfileTables.sq:selectAllBookmarksForProfileId"
  }

  /**
   * Listens on profileAreaSQL, which upsertProfileAreaData, updateProfileAreaStatus and
   * deleteAllProfileData all notify.
   */
  private inner class SelectAllAreasForProfileIdQuery<out T : Any>(
    public val profileId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("profileAreaSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileAreaSQL", listener = listener)
    }

    /**
     * Twelve selected columns, matching indexes 0 to 11 in selectAllAreasForProfileId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1395778374,
        """SELECT profileAreaSQL.id, profileAreaSQL.profileId, profileAreaSQL.status, profileAreaSQL.eor_id, profileAreaSQL.eor_type, profileAreaSQL.eor_system, profileAreaSQL.label, profileAreaSQL.radius, profileAreaSQL.long, profileAreaSQL.lat, profileAreaSQL.personalLocation, profileAreaSQL.synced FROM profileAreaSQL WHERE profileId = ?""",
        mapper, 1) {
      bindString(0, profileId)
    }

    override fun toString(): String = "ProfileTables.sq:selectAllAreasForProfileId"
  }

  /**
   * Holds both nullable filter values, so the SQL is rebuilt on each execute rather than fixed up
   * front.
   */
  private inner class SelectLikeOfExtObjQuery<out T : Any>(
    public val eor_id: String?,
    public val eor_type: String?,
    public val profileId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("profileLikeSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileLikeSQL", listener = listener)
    }

    /**
     * Picks each operator on its own, giving four possible SQL shapes; for example eor_id = "a"
     * with eor_type = null gives "eor_id = ? AND eor_type IS ?", and that text changing is why the
     * identifier is null. Both checks give "IS" for null and "=" otherwise, even though the second
     * is written with the test reversed.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val eorIdOperator = if (eor_id == null) "IS" else "="
      val eorTypeOperator = if (eor_type != null) "=" else "IS"
      return driver.executeQuery(null, """
          |SELECT profileLikeSQL.id, profileLikeSQL.profileId, profileLikeSQL.status, profileLikeSQL.eor_id, profileLikeSQL.eor_type, profileLikeSQL.eor_system, profileLikeSQL.long, profileLikeSQL.lat, profileLikeSQL.synced FROM profileLikeSQL
          |WHERE eor_id $eorIdOperator ?
          |AND eor_type $eorTypeOperator ?
          |AND profileId = ?
          """.trimMargin(), mapper, 3) {
        // Binding order eor_id, eor_type, profileId must match the order of the three placeholders
        // in the WHERE clause.
        bindString(0, eor_id)
        bindString(1, eor_type)
        bindString(2, profileId)
      }
    }

    override fun toString(): String = "ProfileTables.sq:selectLikeOfExtObj"
  }

  /**
   * Bookmark version of SelectLikeOfExtObjQuery, listening on profileBookmarkSQL.
   */
  private inner class SelectBookmarkOfExtObjQuery<out T : Any>(
    public val eor_id: String?,
    public val eor_type: String?,
    public val profileId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("profileBookmarkSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileBookmarkSQL", listener = listener)
    }

    /**
     * Same operator choice as the like query: "IS" when a filter value is null, "=" otherwise,
     * with a fresh statement on each run.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val eorIdOperator = if (eor_id == null) "IS" else "="
      val eorTypeOperator = if (eor_type != null) "=" else "IS"
      return driver.executeQuery(null, """
          |SELECT profileBookmarkSQL.id, profileBookmarkSQL.profileId, profileBookmarkSQL.status, profileBookmarkSQL.eor_id, profileBookmarkSQL.eor_type, profileBookmarkSQL.eor_system, profileBookmarkSQL.synced FROM profileBookmarkSQL
          |WHERE eor_id $eorIdOperator ?
          |AND eor_type $eorTypeOperator ?
          |AND profileId = ?
          """.trimMargin(), mapper, 3) {
        // Binds in placeholder order; null filter values bind NULL to pair with IS.
        bindString(0, eor_id)
        bindString(1, eor_type)
        bindString(2, profileId)
      }
    }

    override fun toString(): String = "ProfileTables.sq:selectBookmarkOfExtObj"
  }

  /**
   * Area version of SelectLikeOfExtObjQuery, listening on profileAreaSQL.
   */
  private inner class SelectAreaOfExtObjQuery<out T : Any>(
    public val eor_id: String?,
    public val eor_type: String?,
    public val profileId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("profileAreaSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileAreaSQL", listener = listener)
    }

    /**
     * Same null-aware operator choice; the twelve selected columns match the indexes read in
     * selectAreaOfExtObj.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val eorIdOperator = if (eor_id == null) "IS" else "="
      val eorTypeOperator = if (eor_type != null) "=" else "IS"
      return driver.executeQuery(null, """
          |SELECT profileAreaSQL.id, profileAreaSQL.profileId, profileAreaSQL.status, profileAreaSQL.eor_id, profileAreaSQL.eor_type, profileAreaSQL.eor_system, profileAreaSQL.label, profileAreaSQL.radius, profileAreaSQL.long, profileAreaSQL.lat, profileAreaSQL.personalLocation, profileAreaSQL.synced FROM profileAreaSQL
          |WHERE eor_id $eorIdOperator ?
          |AND eor_type $eorTypeOperator ?
          |AND profileId = ?
          """.trimMargin(), mapper, 3) {
        // Binds in placeholder order; a null eor_id or eor_type binds NULL against an IS
        // comparison.
        bindString(0, eor_id)
        bindString(1, eor_type)
        bindString(2, profileId)
      }
    }

    override fun toString(): String = "ProfileTables.sq:selectAreaOfExtObj"
  }
}
