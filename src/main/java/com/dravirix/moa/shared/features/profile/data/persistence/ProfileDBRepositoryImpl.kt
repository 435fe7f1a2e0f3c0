/*
 * Stores and reads a customer's profile, with its likes, bookmarks and areas, in the local
 * SQLDelight database, implementing ProfileDBRepository over the generated profileTablesQueries.
 * The load, upsert and set methods switch to the injected dispatcher with withContext. The watch
 * methods instead return cold flows that re-run their query on that dispatcher whenever the tables
 * change. List writes go through bulkUpsert so each batch lands in one transaction, and
 * upsertProfile captures a profile's three lists and writes them back after its own row.
 */
package com.dravirix.moa.shared.features.profile.data.persistence

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.data.profile.ProfileAreaSQL
import com.dravirix.moa.core.data.profile.ProfileBookmarkSQL
import com.dravirix.moa.core.data.profile.ProfileLikeSQL
import com.dravirix.moa.core.data.profile.ProfileSQL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * dispatcher defaults to Dispatchers.IO; passing another one, such as a test dispatcher, changes
 * where the queries and the flow mapping run.
 */
class ProfileDBRepositoryImpl(
    private val appDatabase: AppDatabase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ProfileDBRepository {
    /**
     * Returns null when no row matches the customer id; executeAsOneOrNull throws if the query
     * yields more than one row.
     */
    override suspend fun loadProfile(customerId: String): ProfileSQL? = withContext(dispatcher) {
        appDatabase.profileTablesQueries.selectProfileDataForCustomerId(customerId)
            .executeAsOneOrNull()
    }

    /**
     * Looks up one like by external object id, type and profile id together; the null-or-single
     * rule of loadProfile applies here, and loadBookmark and loadArea follow it for their own
     * tables.
     */
    override suspend fun loadLike(
        extObjRefId: String,
        type: String,
        profileId: String,
    ): ProfileLikeSQL? = withContext(dispatcher) {
        appDatabase.profileTablesQueries.selectLikeOfExtObj(extObjRefId, type, profileId)
            .executeAsOneOrNull()
    }

    /**
     * Returns an empty list, not null, when the profile has no likes; loadBookmarks and loadAreas
     * behave the same.
     */
    override suspend fun loadLikes(profileId: String): List<ProfileLikeSQL> =
        withContext(dispatcher) {
            appDatabase.profileTablesQueries.selectAllLikesForProfileId(profileId)
                .executeAsList()
        }

    override suspend fun loadBookmark(
        extObjRefId: String,
        type: String,
        profileId: String,
    ): ProfileBookmarkSQL? = withContext(dispatcher) {
        appDatabase.profileTablesQueries.selectBookmarkOfExtObj(extObjRefId, type, profileId)
            .executeAsOneOrNull()
    }

    override suspend fun loadArea(
        extObjRefId: String,
        type: String,
        profileId: String,
    ): ProfileAreaSQL? = withContext(dispatcher) {
        appDatabase.profileTablesQueries.selectAreaOfExtObj(extObjRefId, type, profileId)
            .executeAsOneOrNull()
    }

    override suspend fun loadBookmarks(profileId: String): List<ProfileBookmarkSQL> =
        withContext(dispatcher) {
            appDatabase.profileTablesQueries.selectAllBookmarksForProfileId(profileId).executeAsList()
        }

    override suspend fun loadAreas(profileId: String): List<ProfileAreaSQL> =
        withContext(dispatcher) {
            appDatabase.profileTablesQueries.selectAllAreasForProfileId(profileId).executeAsList()
        }

    /**
     * Like the other upserts, this one switches to dispatcher, so the write runs off the
     * caller's context.
     * The upsert (INSERT OR REPLACE) deletes the stored row and, through the foreign keys, the
     * likes, bookmarks and areas under it, so they are written back in the same transaction. A
     * profile stored for the first time has none of its lists yet: its versions start at 0, so
     * the sync fetches each list.
     */
    override suspend fun upsertProfile(profile: ProfileSQL) = withContext(dispatcher) { with(appDatabase.profileTablesQueries) {
        // The reads and writes share one transaction, so capturing the lists and restoring them
        // commit or roll back together.
        transaction {
            // The lists are captured by profile.id before upsertProfileData runs, because the
            // restore below replays exactly what is read here.
            val likes = selectAllLikesForProfileId(profile.id).executeAsList()
            val bookmarks = selectAllBookmarksForProfileId(profile.id).executeAsList()
            val areas = selectAllAreasForProfileId(profile.id).executeAsList()
            // Newness is judged by customerId, not by id. Example: an incoming profile with
            // likeVersion 5 and no stored row for its customer is saved with likeVersion 0; with a
            // stored row, the 5 is kept.
            val isNew = selectProfileDataForCustomerId(profile.customerId).executeAsOneOrNull() == null
            upsertProfileData(if (isNew) profile.copy(likeVersion = 0, bookmarkVersion = 0, areaVersion = 0) else profile)
            // Children are written after the profile row, so the parent they point to already
            // exists.
            likes.forEach(::upsertProfileLikeData)
            bookmarks.forEach(::upsertProfileBookmarkData)
            areas.forEach(::upsertProfileAreaData)
        }
    } }

    /**
     * An empty list opens and commits an empty transaction and writes nothing.
     */
    override suspend fun upsertLikes(likes: List<ProfileLikeSQL>) = withContext(dispatcher) {
        bulkUpsert(likes, appDatabase.profileTablesQueries::upsertProfileLikeData)
    }

    override suspend fun upsertBookmarks(bookmarks: List<ProfileBookmarkSQL>) =
        withContext(dispatcher) {
            bulkUpsert(bookmarks, appDatabase.profileTablesQueries::upsertProfileBookmarkData)
        }

    override suspend fun upsertAreas(areas: List<ProfileAreaSQL>) = withContext(dispatcher) {
        bulkUpsert(areas, appDatabase.profileTablesQueries::upsertProfileAreaData)
    }

    /**
     * The block braces discard the update's result, so callers get Unit; setBookmarkState and
     * setAreaState handle their own tables the same way.
     */
    override suspend fun setLikeState(profileId: String, eorId: String, newStatus: String) {
        withContext(dispatcher) {
            appDatabase.profileTablesQueries.updateProfileLikeStatus(
                status = newStatus,
                profileId = profileId,
                eorId = eorId,
            )
        }
    }

    override suspend fun setBookmarkState(profileId: String, eorId: String, newStatus: String) {
        withContext(dispatcher) {
            appDatabase.profileTablesQueries.updateProfileBookmarkStatus(
                status = newStatus,
                profileId = profileId,
                eorId = eorId,
            )
        }
    }

    override suspend fun setAreaState(profileId: String, eorId: String, newStatus: String) {
        withContext(dispatcher) {
            appDatabase.profileTablesQueries.updateProfileAreaStatus(
                status = newStatus,
                profileId = profileId,
                eorId = eorId,
            )
        }
    }

    /**
     * No withContext is needed here: the flow is cold, and mapToList re-runs the query on
     * dispatcher for an active collector, first once and then after each change to the queried
     * table.
     */
    override fun watchAreas(profileId: String): Flow<List<ProfileAreaSQL>> =
        appDatabase.profileTablesQueries.selectAllAreasForProfileId(profileId).asFlow()
            .mapToList(dispatcher)

    override fun watchBookmarks(profileId: String): Flow<List<ProfileBookmarkSQL>> =
        appDatabase.profileTablesQueries.selectAllBookmarksForProfileId(profileId).asFlow()
            .mapToList(dispatcher)

    override fun watchLikes(profileId: String): Flow<List<ProfileLikeSQL>> =
        appDatabase.profileTablesQueries.selectAllLikesForProfileId(profileId).asFlow()
            .mapToList(dispatcher)

    override suspend fun deleteProfileData() {
        appDatabase.profileTablesQueries.deleteAllProfileData()
    }

    // Applies upsert to every item within a single transaction.
    private inline fun <T> bulkUpsert(items: Iterable<T>, crossinline upsert: (T) -> Unit) {
        // crossinline is required because upsert is called inside the transaction lambda, where a
        // non-local return is not allowed; if any upsert throws, the transaction rolls back and
        // none of the batch is kept.
        appDatabase.profileTablesQueries.transaction {
            items.forEach { upsert(it) }
        }
    }
}
