package com.dravirix.moa.shared.features.profile.domain

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.experiment.Experiment
import com.dravirix.moa.core.data.trigger.EventHandler
import com.dravirix.moa.core.data.trigger.EventNotifier
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import com.dravirix.moa.core.domain.experiment.ExperimentRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.shared.features.profile.api.models.profile.ProfileVersion
import com.dravirix.moa.shared.features.profile.api.models.profile.UserProfileListType
import com.dravirix.moa.shared.features.profile.domain.areas.AreasRepository
import com.dravirix.moa.shared.features.profile.domain.bookmarks.BookmarksRepository
import com.dravirix.moa.shared.features.profile.domain.likes.LikesRepository
import com.dravirix.moa.shared.features.profile.domain.profile.ProfilesRepository
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * User profile (UPS) event handler implementation.
 *
 * This class listens for lifecycle events (login, logout, start, stop) and synchronizes user profile data
 * (likes, bookmarks, areas) between local storage and the remote service at regular intervals
 * (every [UPDATE_INTERVAL_IN_MINUTES] minutes).
 */
internal class UserProfileEventHandlerImpl(
    private val basicEventHandler: EventNotifier,
    private val likesRepository: LikesRepository,
    private val bookmarksRepository: BookmarksRepository,
    private val areasRepository: AreasRepository,
    private val profilesRepository: ProfilesRepository,
    private val deviceDataRepository: DeviceDataRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    private val experimentRepository: ExperimentRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : EventHandler {

    companion object {
        /**
         * Synchronization interval in minutes.
         * Profile data will be synchronized every this many minutes.
         */
        const val UPDATE_INTERVAL_IN_MINUTES = 15

        const val UPS_FEATURE_TOGGLE_ID = "new_onboarding"

        private val TRANSIENT_INVALID_LOGIN_RETRY_DELAY = 2.toDuration(DurationUnit.SECONDS)
        private const val MAX_TRANSIENT_INVALID_LOGIN_RETRIES = 5

        /**
         * The empty tag is used only if the class has no simple name.
         */
        internal val logger = Logger.withTag(UserProfileEventHandlerImpl::class.simpleName ?: "")
    }

    /**
     * Exception handler for coroutine scope.
     */
    private val exceptionHandler = UserProfileEventHandlerImplSpecialInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler)

    /**
     * Coroutine scope of this handler.
     * Uses SupervisorJob and custom exception handler.
     */
    private val scope = CoroutineScope(
        dispatcher +
            SupervisorJob() +
            exceptionHandler
    )

    /**
     * Job of the running periodic synchronization loop, if any.
     */
    private var updateJob: Job? = null
    private var transientInvalidLoginRetryCount = 0

    init {
        // The experiment is read once at construction. If the toggle changes later, registration
        // changes only when a new instance is created.
        if (checkIsUPSEnabled()) {
            logger.d("User is in '$UPS_FEATURE_TOGGLE_ID' experiment, register UPS event handler")
            registerEventHandler()
        } else {
            logger.d("User is not in '$UPS_FEATURE_TOGGLE_ID' experiment, skip UPS event handler")
        }
    }

    /**
     * Registers lifecycle event handler.
     * This method sets up the listener for lifecycle events including login/logout.
     */
    private fun registerEventHandler() {
        // Collection runs in the supervisor scope, so it lasts until the scope is cancelled.
        scope.launch {
            basicEventHandler
                .onLifecycleEvent
                .collect(UserProfileEventHandlerImplRegisterEventHandlerClosure1x1(this@UserProfileEventHandlerImpl))
        }
    }

    /**
     * Starts periodic profile synchronization.
     *
     * Synchronizes immediately and schedules ticks every [UPDATE_INTERVAL_IN_MINUTES].
     */
    private fun startSyncLoop() {
        val currentJob = updateJob
        // onLogin and onStart can both call this, and the check keeps a second concurrent loop
        // from starting.
        if (currentJob?.isActive == true) {
            return
        }

        // A fresh loop starts with the full retry budget.
        transientInvalidLoginRetryCount = 0

        updateJob = scope.launch {
            // The first sync runs immediately, and only later ones wait for the interval.
            updateUserProfile()

            while (isActive) {
                // This is 15 minutes between the end of one sync and the start of the next, so the
                // drift grows with sync duration.
                delay(UPDATE_INTERVAL_IN_MINUTES.toDuration(DurationUnit.MINUTES))
                updateUserProfile()
            }
        }
    }

    private fun stopSyncLoop() {
        updateJob?.cancel()
        updateJob = null
        // Resetting here means a later restart doesn't inherit earlier failed attempts.
        transientInvalidLoginRetryCount = 0
    }

    /**
     * Hook when user logs in.
     * Triggers immediate profile refresh, then starts the sync loop.
     */
    override suspend fun onLogin() {
        // Refresh profile data when user logs in
        refreshProfileData()

        // The loop's own first tick fetches the profile again right after this refresh.
        startSyncLoop()
    }

    /**
     * Hook when user logs out.
     * Stops the sync loop and deletes the stored profile.
     */
    override suspend fun onLogout() {
        // The loop is cancelled before the profile is deleted, so that no running sync tick is
        // asked to continue afterwards.
        stopSyncLoop()

        profilesRepository.deleteProfile()
    }

    /**
     * Hook when application starts.
     * Starts the sync loop.
     */
    override suspend fun onStart() {
        startSyncLoop()
    }

    /**
     * Refreshes the profile data from the remote service.
     * This method ensures that the local cache is up-to-date with the latest user profile data.
     */
    suspend fun refreshProfileData() {
        // This path makes no retry and doesn't touch the retry counter.
        if (!checkHasValidLogin()) {
            logger.w("refreshProfileData: no valid login available, skipping refresh")
            return
        }

        val customerId = deviceDataRepository.getCustomerInfo().customerId
        if (customerId == null) {
            logger.w("refreshProfileData: could not get customerId from DeviceDataRepository")
            return
        }

        profilesRepository
            .fetchAndStoreProfile("WEB_CUSTOMER_NO", customerId)
            .onSuccess {
                logger.d("refreshProfileData: successfully refreshed profile data")
            }
            .onFailure { throwable ->
                if (throwable is GeneralError.NoAccessToken) {
                    // Unlike updateUserProfile, this path doesn't retry, and a missing token is
                    // only logged.
                    logger.w("refreshProfileData: access token not ready yet, skipping refresh")
                } else {
                    logger.w(throwable) { "refreshProfileData: failed to refresh profile data" }
                }
            }
    }

    /**
     * Hook when application stops.
     * Stops the sync loop.
     */
    override suspend fun onStop() {
        stopSyncLoop()
    }

    /**
     * Synchronizes user profile data.
     *
     * Workflow:
     * 1. Check for a valid login, otherwise schedule a retry or stop the sync loop
     * 2. Load the local profile and fetch the remote profile
     * 3. For each remote profile version, sync the matching list (likes, bookmarks, areas)
     *
     * A list is only fetched from remote if its local version differs from the remote one.
     * Local unsynced entries take precedence over remote entries with the same ID.
     */
    private suspend fun updateUserProfile() {
        if (!checkHasValidLogin()) {
            scheduleTransientInvalidLoginRetryOrStop(
                retryMessagePrefix = "updateUserProfile: no valid login available"
            )
            return
        }

        // A successful login check restores the full retry budget for later failures.
        transientInvalidLoginRetryCount = 0

        val customerId = deviceDataRepository.getCustomerInfo().customerId
        if (customerId == null) {
            logger.w("updateUserProfile: could not get customerId from DeviceDataRepository")
            // Without a customer ID the loop ends for good until the next onStart or onLogin
            // restarts it.
            stopSyncLoop()
            return
        }

        val localProfile = profilesRepository.getProfile(customerId)
        val remoteProfileResult = profilesRepository.fetchAndStoreProfile("WEB_CUSTOMER_NO", customerId)
        val remoteProfile = remoteProfileResult.getOrNull()

        if (remoteProfile == null) {
            val remoteFailure = remoteProfileResult.exceptionOrNull()

            // A missing access token is treated like a missing login and shares the same retry
            // counter, so both failures together count towards one limit.
            if (remoteFailure is GeneralError.NoAccessToken) {
                scheduleTransientInvalidLoginRetryOrStop(
                    retryMessagePrefix = "updateUserProfile: missing access token while fetching remote profile"
                )
                return
            }

            logger.w(
                throwable = remoteFailure,
                message = { "updateUserProfile: failed to fetch remote profile for externalUserRef=$customerId" }
            )
            // Other fetch failures keep the loop alive and wait for the next 15-minute tick
            // instead of retrying quickly.
            return
        }

        val remoteVersions = remoteProfile.versions.associateBy { it.name }
        // This is null when no local profile is stored, which makes every list count as changed
        // and be fetched.
        val localVersions = localProfile?.versions?.associateBy { it.name }
        // The local profile's ID is preferred, and the remote profile's ID is used only when no
        // local profile exists yet.
        val profileId = localProfile?.id ?: remoteProfile.id

        remoteVersions.forEach { (key, remoteVersion) ->
            val localVersion = localVersions?.get(key)

            // Each list is guarded separately, so an exception in one list type doesn't stop the
            // others from syncing.
            try {
                when (UserProfileListType.from(key)) {
                    UserProfileListType.LIKE -> handleLikeSync(
                        profileId,
                        localVersion,
                        remoteVersion
                    )

                    UserProfileListType.BOOKMARK -> handleBookmarkSync(
                        profileId,
                        localVersion,
                        remoteVersion
                    )

                    UserProfileListType.AREA -> handleAreaSync(
                        profileId,
                        localVersion,
                        remoteVersion
                    )

                    else -> {
                        logger.w("updateUserProfile: unsupported profile version key '$key', skipping")
                    }
                }
            } catch (throwable: Throwable) {
                logger.w(throwable) {
                    "updateUserProfile: failed to refresh data for profile version: $key"
                }
            }
        }
    }

    private suspend fun handleLikeSync(
        profileId: String,
        localVersion: ProfileVersion?,
        remoteVersion: ProfileVersion
    ) {
        val unsyncedLikes = likesRepository.getUnsyncedLikes(profileId)
        // Remote likes are fetched only when there is no local version or it differs from the
        // remote one. When the versions are equal, the update below runs with an empty list.
        val remoteLikes = if (localVersion == null || localVersion != remoteVersion) {
            likesRepository
                .fetchLikes(profileId)
                .onFailure {
                    logger.w("updateUserProfile: failed to fetch likes for profile version update")
                    // This returns from handleLikeSync, not from the lambda, so neither remote nor
                    // unsynced likes are written on failure. After this, getOrThrow only ever sees
                    // a success.
                    return
                }.getOrThrow()
        } else {
            emptyList()
        }

        val likesToUpdate = if (unsyncedLikes.isEmpty()) {
            remoteLikes
        } else {
            // Remote likes that also exist as unsynced local likes are skipped;
            // the unsynced local likes are written afterwards.
            remoteLikes
                .filterNot { remoteLike -> unsyncedLikes.any { it.id == remoteLike.id } }
        }

        // Remote data is written first and unsynced local entries second, so for a shared ID the
        // local unsynced entry is the last one written.
        likesRepository.updateLikes(
            profileId = profileId,
            likes = likesToUpdate,
            isSynced = true
        )

        if (unsyncedLikes.isNotEmpty()) {
            likesRepository.updateLikes(profileId = profileId, likes = unsyncedLikes)
        }
    }

    private suspend fun handleBookmarkSync(
        profileId: String,
        localVersion: ProfileVersion?,
        remoteVersion: ProfileVersion
    ) {
        val unsyncedBookmarks = bookmarksRepository.getUnsyncedBookmarks(profileId)
        val remoteBookmarks = if (localVersion == null || localVersion != remoteVersion) {
            bookmarksRepository.fetchBookmarks(profileId = profileId).onFailure {
                logger.w("fetchBookmarks: failed to fetch bookmarks for profile version update")

                // This is a non-local return as with likes, so a failed fetch skips all bookmark
                // writes.
                return
            }.getOrThrow()
        } else {
            emptyList()
        }

        val bookmarksToUpdate = if (unsyncedBookmarks.isEmpty()) {
            remoteBookmarks
        } else {
            // Remote bookmarks that also exist as unsynced local bookmarks are skipped;
            // the unsynced local bookmarks are written afterwards.
            remoteBookmarks
                .filterNot { remoteBookmark ->
                    unsyncedBookmarks.any { it.id == remoteBookmark.id }
                }
        }

        bookmarksRepository.updateBookmarks(
            profileId = profileId,
            bookmarks = bookmarksToUpdate,
            isSynced = true
        )

        if (unsyncedBookmarks.isNotEmpty()) {
            bookmarksRepository.updateBookmarks(
                profileId = profileId,
                bookmarks = unsyncedBookmarks
            )
        }
    }

    private suspend fun handleAreaSync(
        profileId: String,
        localVersion: ProfileVersion?,
        remoteVersion: ProfileVersion
    ) {
        val unsyncedAreas = areasRepository.getUnsyncedAreas(profileId)
        val remoteAreas = if (localVersion == null || localVersion != remoteVersion) {
            // If local version and remote version is not same, then fetch remote areas
            // Else, no need to get data from remote server so do not make a request.
            areasRepository.fetchAreas(profileId = profileId).onFailure {
                logger.w("fetchAreas: failed to fetch areas for profile version update")

                // This is a non-local return as with likes, so a failed fetch skips all area
                // writes.
                return
            }.getOrThrow()
        } else {
            emptyList()
        }

        val areasToUpdate = if (unsyncedAreas.isEmpty()) {
            remoteAreas
        } else {
            // Remote areas that also exist as unsynced local areas are skipped;
            // the unsynced local areas are written afterwards.
            remoteAreas
                .filterNot { remoteArea -> unsyncedAreas.any { it.id == remoteArea.id } }
        }

        areasRepository.updateAreas(
            profileId = profileId,
            areas = areasToUpdate,
            isSynced = true
        )

        if (unsyncedAreas.isNotEmpty()) {
            areasRepository.updateAreas(profileId = profileId, areas = unsyncedAreas)
        }
    }

    /**
     * Returns true if the OAuth delegate has a valid login with a non-blank access token and customer ID.
     */
    private suspend fun checkHasValidLogin(): Boolean {
        val oAuthDelegate = sdkConfigRepository.delegateProvider?.oAuthDelegate ?: return false
        if (!oAuthDelegate.hasValidLogin()) {
            return false
        }

        return runCatching {
            val authorizationInfo = oAuthDelegate.fetchAuthorizationInfo()
            !authorizationInfo.accessToken.isNullOrBlank() && !authorizationInfo.customerId.isNullOrBlank()
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                logger.d { "checkHasValidLogin cancelled" }
                throw throwable
            }

            logger.w(throwable) { "checkHasValidLogin: failed to fetch authorization info" }
        }.getOrDefault(false)
    }

    private suspend fun scheduleTransientInvalidLoginRetryOrStop(retryMessagePrefix: String) {
        transientInvalidLoginRetryCount++

        if (transientInvalidLoginRetryCount > MAX_TRANSIENT_INVALID_LOGIN_RETRIES) {
            logger.w("$retryMessagePrefix after $MAX_TRANSIENT_INVALID_LOGIN_RETRIES retries, stopping profile sync loop")
            // When reached from the loop, this cancels the job running this very code. The return
            // ends the work, and the cancellation takes effect at the job's next suspension point.
            stopSyncLoop()
            return
        }

        logger.w(
            "$retryMessagePrefix, retrying in ${TRANSIENT_INVALID_LOGIN_RETRY_DELAY.inWholeSeconds}s " +
                "($transientInvalidLoginRetryCount/$MAX_TRANSIENT_INVALID_LOGIN_RETRIES)"
        )

        delay(TRANSIENT_INVALID_LOGIN_RETRY_DELAY)
        // Retrying calls updateUserProfile again from inside itself, so the recursion depth is
        // bounded by the counter. The counter is reset only after a valid login. With 2 s and 5
        // retries, the loop gives up about 10 s after the first failure, on the 6th consecutive
        // miss.
        updateUserProfile()
    }

    private fun checkIsUPSEnabled(): Boolean {
        return experimentRepository
            .remoteConfigEntries
            .entries
            .firstOrNull { it.key.lowercase().contains(UPS_FEATURE_TOGGLE_ID.lowercase()) }
            ?.let { Experiment(it.key, it.value).value.asBoolean() }
            ?: false
    }
}
