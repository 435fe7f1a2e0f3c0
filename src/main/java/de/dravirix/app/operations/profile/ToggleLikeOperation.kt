/*
 * Flips a user's like, bookmark or area status for one external object when a script calls the
 * "toggleLike" operation, using the Koin-injected UserProfileService. The public execute checks
 * the argument count and hands off to a private overload. That overload resolves the id, type
 * string and current state from the environment, maps the type string to an entity type and an
 * external object type, and picks one of three suspend helpers. The helper runs inside rxSingle,
 * becomes a Flowable, and failed service results are turned into error signals that are delivered
 * on the Android main thread.
 */
package de.dravirix.app.operations.profile

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.common.isSuccess
import com.dravirix.moa.core.api.common.sdkExceptionOrNull
import com.dravirix.moa.shared.features.profile.api.UserProfileService
import com.dravirix.moa.shared.features.profile.api.models.areas.AreaStatus
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.BookmarkStatus
import com.dravirix.moa.shared.features.profile.api.models.common.SettingsExternalObjectType
import com.dravirix.moa.shared.features.profile.api.models.common.SettingsProfileEntityType
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.api.models.likes.LikeStatus
import com.dravirix.moa.core.api.common.ServiceResult

import de.dravirix.app.operations.AbstractOperation
import de.dravirix.app.operations.OperationName
import de.dravirix.app.operations.resolve
import de.dravirix.app.scripting.Environment
import de.dravirix.app.scripting.parser.Expression
import de.dravirix.app.scripting.parser.ScriptingException

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Operation to toggle a like, bookmark or area state for a specific external object.
 *
 * Arguments: the object id, the object type and whether the object is currently
 * liked, bookmarked or active. The new state is the opposite of the current one.
 *
 * Returns a Flowable emitting the service result, or an error if the call failed
 * or the arguments are invalid.
 */
@OperationName("toggleLike")
class ToggleLikeOperation : AbstractOperation(), KoinComponent {

    private val logger = Logger.withTag(ToggleLikeOperation::class.simpleName.toString())
    /**
     * Koin resolves this lazily on first access, which happens inside the rxSingle block rather
     * than when the operation is constructed.
     */
    private val userProfileService by inject<UserProfileService>()

    @Throws(ScriptingException::class)
    override fun execute(expressions: Array<Expression>, environment: Environment): Any? {
        // The argument count is checked before any expression is resolved, so resolve(0) to
        // resolve(2) below stay within the array.
        checkArgs(expressions, ARGUMENT_COUNT)
        return execute(environment, expressions)
    }

    @Throws(ScriptingException::class)
    private fun execute(environment: Environment, expressions: Array<Expression>): Any? {
        // Any non-null value is turned into a string, so a numeric id 42 becomes "42".
        val id = with(environment) { expressions.resolve(0) }?.toString()
        val typeStr = with(environment) { expressions.resolve(1) }?.toString()
        // When the second argument resolves to null, both type and externalObjectType stay null,
        // and the check below rejects the call.
        val type = typeStr?.let { SettingsExternalObjectType.from(it) }
        val externalObjectType = type?.externalObjectType

        // The safe cast accepts only a real Boolean; a string such as "true" becomes null and is
        // rejected as a missing parameter.
        val isCurrentlyLikedOrBookmarked = with(environment) { expressions.resolve(2) } as? Boolean

        logger.d { "Executing 'toggleLike' operation with: id='$id', externalObjectType='$externalObjectType', isCurrentlyLikedOrBookmarked='$isCurrentlyLikedOrBookmarked')" }

        // Invalid arguments are returned as an error Flowable instead of being thrown, so the
        // caller sees the failure as a stream error.
        if (id == null || externalObjectType == null || isCurrentlyLikedOrBookmarked == null) {
            logger.w { "Missing params: id='$id', externalObjectType='$externalObjectType', isCurrentlyLikedOrBookmarked='$isCurrentlyLikedOrBookmarked'" }
            return Flowable.error<ServiceResult<Unit>>(IllegalArgumentException("Invalid arguments for 'toggleLike' operation"))
        }

        val result = rxSingle(Dispatchers.Default) {
            // The !! holds because externalObjectType is non-null only when type is non-null. The
            // when is the block's value, so it must cover every entity type.
            when (type!!.entityType) {
                SettingsProfileEntityType.LIKE -> toggleLike(id, externalObjectType, isCurrentlyLikedOrBookmarked)
                SettingsProfileEntityType.BOOKMARK -> toggleBookmark(id, externalObjectType, isCurrentlyLikedOrBookmarked)
                SettingsProfileEntityType.AREA -> toggleArea(id, externalObjectType, isCurrentlyLikedOrBookmarked)
            }
        }.toFlowable()

        // subscribeOn(io) governs the subscription, while the coroutine body itself runs on
        // Dispatchers.Default. observeOn moves the logging callbacks and the downstream subscriber
        // onto the main thread.
        return result
            .flatMap { serviceResult ->
                // Turn a failed ServiceResult into an error signal
                if (serviceResult.isSuccess) {
                    Flowable.just(serviceResult)
                } else {
                    // RuntimeException is the fallback for a failed result that carries no SDK
                    // exception, so the stream still ends in an error.
                    val exception = serviceResult.sdkExceptionOrNull() ?: RuntimeException("Unknown error in toggleLike operation")
                    Flowable.error<ServiceResult<Unit>>(exception)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { logger.d { "'toggleLike' subscribed" } }
            .doOnNext {
                if (!it.isSuccess) {
                    return@doOnNext
                }
                logger.d { "'toggleLike' operation successful for type: $externalObjectType and objectId: $id" }
            }
            .doOnError {
                // This logs errors from the flatMap and from the service call. The error still
                // propagates to the subscriber.
                logger.d {
                    "'toggleLike' operation failed for type: $externalObjectType and objectId: $id with error: $it"
                }
            }
    }

    private suspend fun toggleLike(externalObjectRefId: String, externalObjectType: ExternalObjectType, isCurrentlyLiked: Boolean): ServiceResult<Unit> {
        // The new status is the opposite of the current one: true gives UNLIKE and false gives
        // LIKE.
        val newStatus = if (isCurrentlyLiked) LikeStatus.UNLIKE else LikeStatus.LIKE
        return userProfileService.updateUserLike(
            objectExtRefId = externalObjectRefId,
            status = newStatus,
            type = externalObjectType
        )
    }

    private suspend fun toggleBookmark(externalObjectRefId: String, externalObjectType: ExternalObjectType, isCurrentlyBookmarked: Boolean): ServiceResult<Unit> {
        // true (currently bookmarked) gives INACTIVE and false gives ACTIVE.
        val newStatus = if (isCurrentlyBookmarked) BookmarkStatus.INACTIVE else BookmarkStatus.ACTIVE
        return userProfileService.updateUserBookmark(
            objectExtRefId = externalObjectRefId,
            status = newStatus,
            type = externalObjectType
        )
    }

    private suspend fun toggleArea(externalObjectRefId: String, externalObjectType: ExternalObjectType, isAreaActive: Boolean): ServiceResult<Unit> {
        // An active area (true) is set INACTIVE, and an inactive one is set ACTIVE.
        val newStatus = if (isAreaActive) AreaStatus.INACTIVE else AreaStatus.ACTIVE
        return userProfileService.updateUserArea(
            objectExtRefId = externalObjectRefId,
            status = newStatus,
            type = externalObjectType
        )
    }

    companion object {
        /**
         * This count matches the three resolved indices 0, 1 and 2: id, type and current state.
         */
        private const val ARGUMENT_COUNT = 3
    }
}
