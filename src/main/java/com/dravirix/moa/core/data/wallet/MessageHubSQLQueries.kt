/*
 * Stores and reads in-app messages and the references that tie them to external ids, through SQL
 * run on a SqlDriver. Read methods return Query objects that map each cursor row, by column
 * position, into a caller-given mapper or a MessageHubSQL. Writes bind values by index, run the
 * statement, then call notifyQueries with the table names they touch, which makes queries
 * listening on those tables run again. selectAllMessages listens only to messageHubSQL, while
 * selectMessagesForWebEvent listens to both tables because its SQL reads both.
 */
package com.dravirix.moa.core.data.wallet

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class MessageHubSQLQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Only rows whose flag_deleted compares unequal to 1 are returned; in SQL a null flag_deleted
   * makes that comparison null, so such rows are left out too.
   */
  public fun <T : Any> selectAllMessages(mapper: (
    messageId: String,
    language: String,
    fromDate: String?,
    toDate: String?,
    headline: String,
    summary: String?,
    body: String?,
    cta: String?,
    image: String?,
    type: String?,
    flag_important: Long?,
    flag_pinned: Long?,
    flag_read: Long?,
    flag_deleted: Long?,
  ) -> T): Query<T> = Query(-407195485, arrayOf("messageHubSQL"), driver, "MessageHubSQL.sq",
      "selectAllMessages",
      "SELECT messageHubSQL.messageId, messageHubSQL.language, messageHubSQL.fromDate, messageHubSQL.toDate, messageHubSQL.headline, messageHubSQL.summary, messageHubSQL.body, messageHubSQL.cta, messageHubSQL.image, messageHubSQL.type, messageHubSQL.flag_important, messageHubSQL.flag_pinned, messageHubSQL.flag_read, messageHubSQL.flag_deleted FROM messageHubSQL\nWHERE flag_deleted!=1") {
      // Columns are read in SELECT order; messageId, language and headline use !!, so a null in
      // any of them throws NullPointerException while mapping.
      cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getLong(12),
      cursor.getLong(13)
    )
  }

  /**
   * Convenience overload that packs the fourteen columns into a MessageHubSQL in the same order.
   */
  public fun selectAllMessages(): Query<MessageHubSQL> = selectAllMessages { messageId,
      language, fromDate, toDate, headline, summary, body, cta, image, type, flag_important,
      flag_pinned, flag_read, flag_deleted ->
    MessageHubSQL(
      messageId,
      language,
      fromDate,
      toDate,
      headline,
      summary,
      body,
      cta,
      image,
      type,
      flag_important,
      flag_pinned,
      flag_read,
      flag_deleted
    )
  }

  /**
   * Holds the bound id and runs the lookup each time execute is called; listeners go on both
   * tables, so a change to either messages or references makes it run again.
   */
  private inner class SelectMessagesForWebEventQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("messageHubSQL", "messageHubReferenceSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("messageHubSQL", "messageHubReferenceSQL", listener = listener)
    }

    /**
     * Keeps messages that have a reference row with system WEB, type PRODUCT and the given id,
     * leaving out those whose flag_deleted is 1.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(337768249,
        """
    |SELECT messageHubSQL.messageId, messageHubSQL.language, messageHubSQL.fromDate, messageHubSQL.toDate, messageHubSQL.headline, messageHubSQL.summary, messageHubSQL.body, messageHubSQL.cta, messageHubSQL.image, messageHubSQL.type, messageHubSQL.flag_important, messageHubSQL.flag_pinned, messageHubSQL.flag_read, messageHubSQL.flag_deleted FROM messageHubSQL
    |WHERE messageId IN (
    |    SELECT messageId FROM messageHubReferenceSQL
    |    WHERE messageHubReferenceSQL.system='WEB' AND messageHubReferenceSQL.type='PRODUCT'
    |    AND messageHubReferenceSQL.messageId = messageId
    |    AND messageHubReferenceSQL.id=? AND messageHubSQL.flag_deleted!=1
    |)
  """.trimMargin(), mapper, 1) {
      // The single placeholder, at index 0, takes the id, so for id "p1" only references with id
      // "p1" match.
      bindString(0, id)
    }

    override fun toString(): String = "MessageHubSQL.sq:selectMessagesForWebEvent"
  }

  public fun <T : Any> selectMessagesForWebEvent(id: String, mapper: (
    messageId: String,
    language: String,
    fromDate: String?,
    toDate: String?,
    headline: String,
    summary: String?,
    body: String?,
    cta: String?,
    image: String?,
    type: String?,
    flag_important: Long?,
    flag_pinned: Long?,
    flag_read: Long?,
    flag_deleted: Long?,
  ) -> T): Query<T> = SelectMessagesForWebEventQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getLong(12),
      cursor.getLong(13)
    )
  }

  public fun selectMessagesForWebEvent(id: String): Query<MessageHubSQL> =
      selectMessagesForWebEvent(id) { messageId, language, fromDate, toDate, headline, summary, body,
      cta, image, type, flag_important, flag_pinned, flag_read, flag_deleted ->
    MessageHubSQL(
      messageId,
      language,
      fromDate,
      toDate,
      headline,
      summary,
      body,
      cta,
      image,
      type,
      flag_important,
      flag_pinned,
      flag_read,
      flag_deleted
    )
  }

  /**
   * INSERT OR REPLACE removes any existing row that conflicts on a unique key and inserts this
   * one, so saving a message with a known key overwrites it instead of failing.
   */
  public fun insertOrReplaceMessage(messageHubSQL: MessageHubSQL): QueryResult<Long> {
    val result = driver.execute(-1784077731,
        """INSERT OR REPLACE INTO messageHubSQL (messageId, language, fromDate, toDate, headline, summary, body, cta, image, type, flag_important, flag_pinned, flag_read, flag_deleted) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        14)
    {
      bindString(0, messageHubSQL.messageId)
      bindString(1, messageHubSQL.language)
      bindString(2, messageHubSQL.fromDate)
      bindString(3, messageHubSQL.toDate)
      bindString(4, messageHubSQL.headline)
      bindString(5, messageHubSQL.summary)
      bindString(6, messageHubSQL.body)
      bindString(7, messageHubSQL.cta)
      bindString(8, messageHubSQL.image)
      bindString(9, messageHubSQL.type)
      // Flags are bound as nullable Longs, so a null flag is stored as SQL NULL.
      bindLong(10, messageHubSQL.flag_important)
      bindLong(11, messageHubSQL.flag_pinned)
      bindLong(12, messageHubSQL.flag_read)
      bindLong(13, messageHubSQL.flag_deleted)
    }
    // Emitting messageHubSQL makes both select queries run again, since each listens on that
    // table.
    notifyQueries(-1784077731) { emit ->
      emit("messageHubSQL")
    }
    return result
  }

  public fun insertOrReplaceMessageReference(messageHubReferenceSQL: MessageHubReferenceSQL):
      QueryResult<Long> {
    val result = driver.execute(2021168494,
        """INSERT OR REPLACE INTO messageHubReferenceSQL (id, type, system, messageId) VALUES (?, ?, ?, ?)""",
        4)
    {
      bindString(0, messageHubReferenceSQL.id)
      bindString(1, messageHubReferenceSQL.type)
      bindString(2, messageHubReferenceSQL.system)
      bindString(3, messageHubReferenceSQL.messageId)
    }
    // Only the web event query listens on messageHubReferenceSQL, so only it runs again after a
    // reference write.
    notifyQueries(2021168494) { emit ->
      emit("messageHubReferenceSQL")
    }
    return result
  }

  public fun deleteMessagesWithIds(messageId: Collection<String>): QueryResult<Long> {
    // createArguments builds one placeholder per id, so three ids give "(?, ?, ?)" and the SQL
    // text changes with the collection size.
    val s = createArguments(count = messageId.size)
    val result = driver.execute(null, """
    |DELETE FROM messageHubSQL WHERE messageId IN $s
    """.trimMargin(), messageId.size) {
      messageId.forEachIndexed { index, arg ->
        bindString(index, arg)
      }
    }
    // Both tables are announced even though only messageHubSQL rows are deleted here, so listeners
    // on either table run again.
    notifyQueries(1905155117) { emit ->
      emit("messageHubReferenceSQL")
      emit("messageHubSQL")
    }
    return result
  }

  public fun deleteReferencesForMessage(messageId: String): QueryResult<Long> {
    // Removes every reference row for one message, whatever its system or type.
    val result = driver.execute(1228565759, """DELETE FROM messageHubReferenceSQL WHERE messageId=?""", 1) {
      bindString(0, messageId)
    }
    notifyQueries(1228565759) { emit ->
      emit("messageHubReferenceSQL")
    }
    return result
  }

  public fun deleteAllMessages(): QueryResult<Long> {
    // Clears every message row, with no WHERE clause and no bound arguments; listeners on both
    // tables are told afterwards.
    val result = driver.execute(-1861129068, """DELETE FROM messageHubSQL""", 0)
    notifyQueries(-1861129068) { emit ->
      emit("messageHubReferenceSQL")
      emit("messageHubSQL")
    }
    return result
  }
}
