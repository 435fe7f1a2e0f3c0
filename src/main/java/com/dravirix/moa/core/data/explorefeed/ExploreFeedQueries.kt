/*
 * Caches JSON responses in two SQLite tables, swimLaneData and swimGroupData, each looked up by an
 * id and an offset. Each write or delete runs its statement through the driver, then calls
 * notifyQueries with that table's name. Live Query objects listening on that table then re-run.
 * Each read registers its listeners by table name, which ties reads to the matching writes. Every
 * read maps column 0 to a non-null String, so a null jsonResponse would throw.
 */
package com.dravirix.moa.core.data.explorefeed

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ExploreFeedQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Returns a Query that runs only when a caller executes it, and re-runs when swimLaneData is
   * notified.
   */
  public fun selectOneSwimLaneData(id: String, offset: Long?): Query<String> =
      SelectOneSwimLaneDataQuery(id, offset) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * There is no ORDER BY clause, so rows come back in whatever order SQLite yields them.
   */
  public fun selectAllSwimGroupData(): Query<String> =
      Query(-2_014_494_959, arrayOf("swimGroupData"), driver, "ExploreFeed.sq",
      "selectAllSwimGroupData", "SELECT jsonResponse FROM swimGroupData") { cursor ->
    cursor.getString(0)!!
  }

  public fun selectSwimGroupDataByIdAndOffset(id: String, offset: Long): Query<String> =
      SelectSwimGroupDataByIdAndOffsetQuery(id, offset) { cursor ->
    cursor.getString(0)!!
  }

  public fun upsertSwimLaneData(
    id: String,
    offset: Long?,
    jsonResponse: String,
  ): QueryResult<Long> {
    // INSERT OR REPLACE overwrites any row it conflicts with on a unique constraint, so saving
    // again replaces the cached JSON instead of failing.
    val result = driver.execute(799678626, """INSERT OR REPLACE INTO swimLaneData(id, offset, jsonResponse) VALUES (?, ?,?)""",
        3) {
          bindString(0, id)
          // A null offset is bound as SQL NULL.
          bindLong(1, offset)
          bindString(2, jsonResponse)
        }
    // Notifying after the execute means listeners re-query only once the row is written.
    notifyQueries(799678626) { emit ->
      emit("swimLaneData")
    }
    return result
  }

  public fun deleteAllSwimLanesData(): QueryResult<Long> {
    // The returned QueryResult holds the count of rows the driver reports as affected.
    val result = driver.execute(-1_456_733_368, """DELETE FROM swimLaneData""", 0)
    notifyQueries(-1_456_733_368) { emit ->
      emit("swimLaneData")
    }
    return result
  }

  public fun upsertSwimGroupDataWithOffset(
    id: String,
    offset: Long,
    jsonResponse: String,
  ): QueryResult<Long> {
    val result = driver.execute(-566_755_274, """INSERT OR REPLACE INTO swimGroupData(id, offset, jsonResponse) VALUES (?, ?, ?)""",
        3) {
          bindString(0, id)
          bindLong(1, offset)
          bindString(2, jsonResponse)
        }
    notifyQueries(-566_755_274) { emit ->
      emit("swimGroupData")
    }
    return result
  }

  public fun deleteAllSwimGroupData(): QueryResult<Long> {
    val result = driver.execute(-103_591_488, """DELETE FROM swimGroupData""", 0)
    notifyQueries(-103_591_488) { emit ->
      emit("swimGroupData")
    }
    return result
  }

  /**
   * A custom Query subclass is needed because the SQL text changes with whether offset is null.
   */
  private inner class SelectOneSwimLaneDataQuery<out T : Any>(
    public val id: String,
    public val offset: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("swimLaneData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("swimLaneData", listener = listener)
    }

    // A null offset must be matched with IS, since "= NULL" never matches in SQL
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null,
        """SELECT jsonResponse FROM swimLaneData WHERE id = ? AND offset ${ if (offset == null)
        "IS" else "=" } ?""", mapper, 2) {
      // The driver gets a null identifier because the SQL text varies, so no single prepared
      // statement can be cached for it.
      bindString(0, id)
      bindLong(1, offset)
    }

    /**
     * Labels the query by its source file and query name.
     */
    override fun toString(): String = "ExploreFeed.sq:selectOneSwimLaneData"
  }

  private inner class SelectSwimGroupDataByIdAndOffsetQuery<out T : Any>(
    public val id: String,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("swimGroupData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("swimGroupData", listener = listener)
    }

    /**
     * The SQL text is fixed, so a stable identifier lets the driver reuse its prepared statement.
     * Offset is non-null here, so "=" always works.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1_382_822_600,
        """SELECT jsonResponse FROM swimGroupData WHERE id = ? AND offset = ?""", mapper, 2) {
      bindString(0, id)
      bindLong(1, offset)
    }

    override fun toString(): String = "ExploreFeed.sq:selectSwimGroupDataByIdAndOffset"
  }
}
