/*
 * Reads and writes TAN job rows in tanJobSQL and the blockedPassSQL rows linked to them through
 * b_jobId, using a SqlDriver through SQLDelight. Single-table writes run one statement, while
 * clearing, resetting and validating a job each run two statements in one transaction. Every write
 * then notifies listeners on the tables it touched, so live queries such as selectJobWithId run
 * again. selectLastRow is meant to be called right after insertTANJob on the same connection.
 */
package com.dravirix.moa.core.data.wallet

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class TANValidationQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * SQLite's last_insert_rowid() gives the rowid of the latest successful insert on this
   * connection, which is how a caller learns the row that insertTANJob just created.
   */
  public fun selectLastRow(): ExecutableQuery<Long> = Query(1040846016, driver, "TANValidation.sq",
      "selectLastRow", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Columns are read by position in the SELECT order; transactionId and lastRequested may be null,
   * and the other four are asserted non-null.
   */
  public fun <T : Any> selectJobWithId(jobId: Long, mapper: (
    jobId: Long,
    phoneNumber: String,
    deviceId: String,
    transactionId: String?,
    status: String,
    lastRequested: Long?,
  ) -> T): Query<T> = SelectJobWithIdQuery(jobId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getLong(5)
    )
  }

  public fun selectJobWithId(jobId: Long): Query<TanJobSQL> = selectJobWithId(jobId) { jobId_,
      phoneNumber, deviceId, transactionId, status, lastRequested ->
    TanJobSQL(
      jobId_,
      phoneNumber,
      deviceId,
      transactionId,
      status,
      lastRequested
    )
  }

  public fun insertTANJob(
    phoneNumber: String,
    deviceId: String,
    transactionId: String?,
    status: String,
    lastRequested: Long?,
  ): QueryResult<Long> {
    // jobId is left out of the column list, so the database assigns it.
    val result = driver.execute(-85017731, """
        |INSERT INTO tanJobSQL (phoneNumber, deviceId, transactionId, status, lastRequested)
        |VALUES (?,?,?,?,?)
        """.trimMargin(), 5) {
          // Bind indexes start at zero and follow the order of the placeholders; a null
          // transactionId or lastRequested is stored as SQL NULL.
          bindString(0, phoneNumber)
          bindString(1, deviceId)
          bindString(2, transactionId)
          bindString(3, status)
          bindLong(4, lastRequested)
        }
    // Notifying after the write lets listeners on tanJobSQL run their queries again.
    notifyQueries(-85017731) { emit ->
      emit("tanJobSQL")
    }
    return result
  }

  public fun updateJobState(
    status: String,
    lastRequested: Long?,
    jobId: Long,
  ): QueryResult<Long> {
    // If no row has this jobId, nothing changes and the driver's result reflects that.
    val result = driver.execute(1952656325, """UPDATE tanJobSQL SET status=?, lastRequested=? WHERE jobId=?""",
        3) {
          bindString(0, status)
          bindLong(1, lastRequested)
          bindLong(2, jobId)
        }
    notifyQueries(1952656325) { emit ->
      emit("tanJobSQL")
    }
    return result
  }

  // A null job id has to be matched with IS, since "= NULL" never matches in SQL.
  public fun clearFinishedJob(theJobId: Long?): QueryResult<Long> = transactionWithResult {
    // Blocked-pass rows for the job are removed before the job row, and both deletes share one
    // transaction, so either both apply or neither does.
    driver.execute(null,
        """DELETE FROM blockedPassSQL WHERE b_jobId${ if (theJobId == null) " IS " else "=" }?""",
        1) {
          bindLong(0, theJobId)
        }
    driver.execute(null,
        """DELETE FROM tanJobSQL WHERE jobId${ if (theJobId != null) "=" else " IS " }?""", 1) {
          bindLong(0, theJobId)
        }
  }
    .also {
      // Listeners are notified only after the transaction returns, and both changed tables are
      // emitted.
      notifyQueries(-811113370) { emit ->
        emit("blockedPassSQL")
        emit("tanJobSQL")
      }
    }

  public fun resetTanJob(theJobId: Long?): QueryResult<Long> = transactionWithResult {
    // The linked blocked passes are kept but detached: b_jobId becomes NULL and b_isValidate is
    // reset to 0, and then the job row is deleted.
    driver.execute(null,
        """UPDATE blockedPassSQL SET b_jobId=NULL, b_isValidate=0 WHERE b_jobId${ if (theJobId == null) " IS " else "=" }?""",
        1) {
          bindLong(0, theJobId)
        }
    driver.execute(null,
        """DELETE FROM tanJobSQL WHERE jobId${ if (theJobId != null) "=" else " IS " }?""", 1) {
          bindLong(0, theJobId)
        }
  }
    .also {
      notifyQueries(-1065205117) { emit ->
        emit("blockedPassSQL")
        emit("tanJobSQL")
      }
    }

  public fun updateTANJobValidated(theJobId: Long?): QueryResult<Long> = transactionWithResult {
    // The job's blocked passes are marked validated with b_isValidate=1, and the job itself is set
    // to FINISHED in the same transaction.
    driver.execute(null,
        """UPDATE blockedPassSQL SET b_isValidate=1 WHERE b_jobId${ if (theJobId == null) " IS " else "=" }?""",
        1) {
          bindLong(0, theJobId)
        }
    driver.execute(null,
        """UPDATE tanJobSQL SET status='FINISHED' WHERE jobId${ if (theJobId != null) "=" else " IS " }?""",
        1) {
          bindLong(0, theJobId)
        }
  }
    .also {
      notifyQueries(1150268161) { emit ->
        emit("blockedPassSQL")
        emit("tanJobSQL")
      }
    }

  /**
   * Keeps jobId so that every re-run binds the same id. It listens only on tanJobSQL, which each
   * of the five write methods here notifies.
   */
  private inner class SelectJobWithIdQuery<out T : Any>(
    public val jobId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("tanJobSQL", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("tanJobSQL", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1241436934,
        """SELECT tanJobSQL.jobId, tanJobSQL.phoneNumber, tanJobSQL.deviceId, tanJobSQL.transactionId, tanJobSQL.status, tanJobSQL.lastRequested FROM tanJobSQL WHERE jobId=?""",
        mapper, 1) {
      // The single placeholder takes the job id given when the query was built.
      bindLong(0, jobId)
    }

    /**
     * The label shows the source file and the query name.
     */
    override fun toString(): String = "TANValidation.sq:selectJobWithId"
  }
}
