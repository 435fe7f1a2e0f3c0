/*
 * Wraps SQL access to two tables on a SqlDriver: a single device row that every statement
 * addresses as id = 1, and a request-info table of rows keyed by type. Each select returns a Query
 * that reads cursor columns by position and hands them to a caller's mapper or to a row data
 * class. Each write runs through the driver and then notifies listeners of the table it changed,
 * so queries watching that table are told to refresh. The device-row updates only change an
 * existing row with id 1, because none of them inserts that row.
 */
package com.dravirix.moa.core.data.config

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class DeviceDataSQLQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Cursor positions follow the SELECT list; id and language are read with !!, so a null there
   * throws, while the other columns pass nulls through to the mapper.
   */
  public fun <T : Any> selectDeviceData(mapper: (
    id: Long,
    deviceId: String?,
    language: String,
    firstName: String?,
    lastName: String?,
    email: String?,
    customerId: String?,
    pushToken: String?,
    tokenSent: Long?,
    tokenLanguage: String?,
    upsProfileId: String?,
  ) -> T): Query<T> = Query(-1188449567, arrayOf("deviceDataSQL"), driver, "DeviceDataSQL.sq", "selectDeviceData", "SELECT deviceDataSQL.id, deviceDataSQL.deviceId, deviceDataSQL.language, deviceDataSQL.firstName, deviceDataSQL.lastName, deviceDataSQL.email, deviceDataSQL.customerId, deviceDataSQL.pushToken, deviceDataSQL.tokenSent, deviceDataSQL.tokenLanguage, deviceDataSQL.upsProfileId FROM deviceDataSQL WHERE id = 1") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getLong(8),
      cursor.getString(9),
      cursor.getString(10)
    )
  }

  /**
   * Builds a DeviceDataSQL from the same row; the query yields nothing when row 1 does not exist.
   */
  public fun selectDeviceData(): Query<DeviceDataSQL> = selectDeviceData { id, deviceId, language,
      firstName, lastName, email, customerId, pushToken, tokenSent, tokenLanguage, upsProfileId ->
    DeviceDataSQL(
      id,
      deviceId,
      language,
      firstName,
      lastName,
      email,
      customerId,
      pushToken,
      tokenSent,
      tokenLanguage,
      upsProfileId
    )
  }

  /**
   * Reads only the language column of row 1; the !! means a stored null would throw.
   */
  public fun selectServerLanguage(): Query<String> = Query(664581884, arrayOf("deviceDataSQL"),
      driver, "DeviceDataSQL.sq", "selectServerLanguage", "SELECT language FROM deviceDataSQL WHERE id = 1") { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Uses SelectRequestInfoQuery so the type value is bound as a statement parameter each time the
   * query runs.
   */
  public fun <T : Any> selectRequestInfo(type: String, mapper: (
    type: String,
    timestamp: Long,
    language: String?,
    apiVersion: String?,
  ) -> T): Query<T> = SelectRequestInfoQuery(type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  public fun selectRequestInfo(type: String): Query<LastRequestInfoSQL> = selectRequestInfo(type)
      { type_, timestamp, language, apiVersion ->
    LastRequestInfoSQL(
      type_,
      timestamp,
      language,
      apiVersion
    )
  }

  /**
   * With no WHERE clause, every stored type is returned; type and timestamp are read with !!.
   */
  public fun <T : Any> selectAllRequestInfo(mapper: (
    type: String,
    timestamp: Long,
    language: String?,
    apiVersion: String?,
  ) -> T): Query<T> = Query(-1730740547, arrayOf("lastRequestInfoSQL"), driver, "DeviceDataSQL.sq",
      "selectAllRequestInfo", "SELECT lastRequestInfoSQL.type, lastRequestInfoSQL.timestamp, lastRequestInfoSQL.language, lastRequestInfoSQL.apiVersion FROM lastRequestInfoSQL") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  public fun selectAllRequestInfo(): Query<LastRequestInfoSQL> = selectAllRequestInfo { type,
      timestamp, language, apiVersion ->
    LastRequestInfoSQL(
      type,
      timestamp,
      language,
      apiVersion
    )
  }

  /**
   * Sets all four customer columns in one statement, so a null argument clears that column rather
   * than keeping its old value.
   */
  public fun updateCustomerInfo(
    firstName: String?,
    lastName: String?,
    email: String?,
    customerId: String?,
  ): QueryResult<Long> {
    val result = driver.execute(799232378, """UPDATE deviceDataSQL SET firstName=?, lastName=?, email=?, customerId=? WHERE id = 1""", 4) {
          bindString(0, firstName)
          bindString(1, lastName)
          bindString(2, email)
          bindString(3, customerId)
        }
    // Listeners on deviceDataSQL, such as those behind selectDeviceData, are told the row changed.
    notifyQueries(799232378) { emit ->
      emit("deviceDataSQL")
    }
    return result
  }

  /**
   * tokenSent is a nullable Long here; updateTokenSent later sets it to 1 without touching the
   * token or its language.
   */
  public fun updateTokenContent(
    pushToken: String?,
    tokenLanguage: String?,
    tokenSent: Long?,
  ): QueryResult<Long> {
    val result = driver.execute(-569790450, """UPDATE deviceDataSQL SET pushToken=?, tokenLanguage=?, tokenSent=? WHERE id = 1""", 3) {
          bindString(0, pushToken)
          bindString(1, tokenLanguage)
          bindLong(2, tokenSent)
        }
    notifyQueries(-569790450) { emit ->
      emit("deviceDataSQL")
    }
    return result
  }

  public fun updateTokenSent(): QueryResult<Long> {
    val result = driver.execute(-389675997, """UPDATE deviceDataSQL SET tokenSent=1 WHERE id = 1""", 0)
    notifyQueries(-389675997) { emit ->
      emit("deviceDataSQL")
    }
    return result
  }

  /**
   * language is non-null here, which matches the !! reads in selectDeviceData and
   * selectServerLanguage.
   */
  public fun updateServerLanguage(language: String): QueryResult<Long> {
    val result = driver.execute(483430409, """UPDATE deviceDataSQL SET language=? WHERE id = 1""", 1) {
          bindString(0, language)
        }
    notifyQueries(483430409) { emit ->
      emit("deviceDataSQL")
    }
    return result
  }

  public fun updateDeviceId(deviceId: String?): QueryResult<Long> {
    val result = driver.execute(260774111, """UPDATE deviceDataSQL SET deviceId=? WHERE id = 1""", 1) {
          bindString(0, deviceId)
        }
    notifyQueries(260774111) { emit ->
      emit("deviceDataSQL")
    }
    return result
  }

  /**
   * INSERT OR REPLACE replaces an earlier row that conflicts on a unique key, so repeated calls
   * for one type keep a single row only if type carries such a constraint.
   */
  public fun upsertRequestInfo(
    type: String,
    timestamp: Long,
    language: String?,
    apiVersion: String?,
  ): QueryResult<Long> {
    val result = driver.execute(-816470487, """INSERT OR REPLACE INTO lastRequestInfoSQL(type, timestamp, language, apiVersion) VALUES (?,?,?, ?)""", 4) {
          bindString(0, type)
          bindLong(1, timestamp)
          bindString(2, language)
          bindString(3, apiVersion)
        }
    notifyQueries(-816470487) { emit ->
      emit("lastRequestInfoSQL")
    }
    return result
  }

  /**
   * createArguments yields one placeholder per element, e.g. three types give (?, ?, ?), and each
   * type is bound by its index; the null identifier keeps this statement, whose text varies with
   * size, out of the driver's statement cache.
   */
  public fun deleteRequestInfos(type: Collection<String>): QueryResult<Long> {
    val typeIndexes = createArguments(count = type.size)
    val result = driver.execute(null, """DELETE FROM lastRequestInfoSQL WHERE type IN $typeIndexes""", type.size) {
          type.forEachIndexed { index, type_ ->
              bindString(index, type_)
          }
        }
    notifyQueries(896774630) { emit ->
      emit("lastRequestInfoSQL")
    }
    return result
  }

  /**
   * A null argument clears upsProfileId on row 1.
   */
  public fun updateUpsProfile(upsProfileId: String?): QueryResult<Long> {
    val result = driver.execute(-1458749281, """UPDATE deviceDataSQL SET upsProfileId=? WHERE id = 1""", 1) {
          bindString(0, upsProfileId)
        }
    notifyQueries(-1458749281) { emit ->
      emit("deviceDataSQL")
    }
    return result
  }

  /**
   * Keeps its type and binds it again on every execute; it listens only to lastRequestInfoSQL, so
   * upserts and deletes there refresh it.
   */
  private inner class SelectRequestInfoQuery<out T : Any>(
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("lastRequestInfoSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("lastRequestInfoSQL", listener = listener)
    }

    /**
     * The type is bound at position 0, so an instance always reads rows for the type it was
     * created with.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(235935804, """SELECT lastRequestInfoSQL.type, lastRequestInfoSQL.timestamp, lastRequestInfoSQL.language, lastRequestInfoSQL.apiVersion FROM lastRequestInfoSQL WHERE type=?""", mapper, 1) {
      bindString(0, type)
    }

    override fun toString(): String = "DeviceDataSQL.sq:selectRequestInfo"
  }
}
