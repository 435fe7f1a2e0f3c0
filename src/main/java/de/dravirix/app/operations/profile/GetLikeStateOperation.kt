/*
 * Implements the "getLikeState" script operation, which returns whether the logged-in user has
 * liked or bookmarked an external object, or has it as an active area. Argument 0 resolves to the
 * object id and argument 1 to a type key. That key selects both the external object type passed to
 * the profile service and which of the three lookups runs. Logged-out users and unrecognised keys
 * get false without any service call. The chosen suspending lookup runs under runBlocking, and a
 * failed lookup is logged and reported as false.
 */
package de.dravirix.app.operations.profile

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.common.getOrNull
import com.dravirix.moa.shared.features.profile.api.UserProfileService
import com.dravirix.moa.shared.features.profile.api.models.areas.AreaStatus
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.BookmarkStatus
import com.dravirix.moa.shared.features.profile.api.models.common.SettingsExternalObjectType
import com.dravirix.moa.shared.features.profile.api.models.common.SettingsProfileEntityType
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.api.models.likes.LikeStatus
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase

import de.dravirix.app.operations.AbstractOperation
import de.dravirix.app.operations.OperationName
import de.dravirix.app.operations.resolve
import de.dravirix.app.scripting.Environment
import de.dravirix.app.scripting.parser.Expression
import de.dravirix.app.scripting.parser.ScriptingException

import kotlinx.coroutines.runBlocking

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@OperationName("getLikeState")
class GetLikeStateOperation : AbstractOperation(), KoinComponent {

  private companion object {
    /**
     * Exactly two script arguments: index 0 is the object id, index 1 is the type key.
     */
    private const val ARGUMENT_COUNT = 2
  }

  private val logger = Logger.withTag(GetLikeStateOperation::class.simpleName.toString())
  /**
   * Both dependencies are resolved from Koin lazily, on first access rather than at construction.
   */
  private val userProfileService: UserProfileService by inject()
  private val watchLoginStateUseCase: WatchLoginStateUseCase by inject()

  @Throws(ScriptingException::class)
  override fun execute(expressions: Array<Expression>, environment: Environment): Any {
    checkArgs(expressions, ARGUMENT_COUNT)
    return execute(environment, expressions)
  }

  @Throws(ScriptingException::class)
  private fun execute(
    environment: Environment,
    expressions: Array<Expression>
  ): Any {

    // Reads the current login-state value once; nothing is resolved or fetched for a logged-out
    // user.
    if (watchLoginStateUseCase.call().value.isLoggedIn.not()) {
      logger.i { "User is not logged in, returning false for 'getLikeState' operation" }
      return false
    }

    // Argument 1 is turned into text and looked up as a type key; for a key that from does not
    // recognise, externalObjectTypeClass and externalObjectType are both null.
    val id = with(environment) { expressions.resolve(1) }.toString()
    val externalObjectTypeClass = SettingsExternalObjectType.from(id)
    val externalObjectType = externalObjectTypeClass?.externalObjectType
    // The id is resolved before the null check, so argument 0 is still evaluated when the type key
    // is unknown.
    val resolvedId = with(environment) { expressions.resolve(0) }.toString()

    if (externalObjectType == null) {
      logger.d { "externalObjectType was null" }
      return false
    }

    logger.i {
      "Executing 'getLikeState' operation with: " +
        "id='$resolvedId', externalObjectType='$externalObjectType')"
    }

    // Each branch only builds a suspend lambda; the profile service is not called until the
    // runBlocking below invokes it.
    val evaluationFunction: suspend () -> Boolean =
      when (externalObjectTypeClass.entityType) {
        SettingsProfileEntityType.BOOKMARK -> {
          {
            val isObjectBookmarked = isObjectBookmarked(resolvedId, externalObjectType)
            logger.i { "Bookmark evaluation result id '$resolvedId': $isObjectBookmarked" }
            isObjectBookmarked
          }
        }

        SettingsProfileEntityType.LIKE -> {
          {
            val isObjectLiked = isObjectLiked(resolvedId, externalObjectType)
            logger.i { "Like evaluation result id '$resolvedId': $isObjectLiked" }
            isObjectLiked
          }
        }

        SettingsProfileEntityType.AREA -> {
          {
            val isAreaActive = isAreaActive(resolvedId, externalObjectType)
            logger.i { "Area isActive evaluation result id '$resolvedId': $isAreaActive" }
            isAreaActive
          }
        }
      }

    // The operation itself is synchronous, so the suspending lookup blocks the caller
    return runBlocking { evaluationFunction() }
  }

  private suspend fun isObjectLiked(
    likeId: String,
    externalObjectType: ExternalObjectType
  ): Boolean {
    // getOrNull logs the failure via the lambda and yields null, so an error and a missing record
    // both end up as false.
    val result = userProfileService.getUserLike(likeId, externalObjectType).getOrNull {
      logger.e(it) {
        "Error while fetching like state for id '$likeId' and type '$externalObjectType'"
      }
    }
    // Only the LIKE status counts; any other status returns false.
    return result?.status == LikeStatus.LIKE
  }

  private suspend fun isAreaActive(
    areaId: String,
    externalObjectType: ExternalObjectType
  ): Boolean {
    val result = userProfileService.getUserArea(areaId, externalObjectType).getOrNull {
      logger.e(it) {
        "Error while fetching area state for id '$areaId' and type '$externalObjectType'"
      }
    }
    // Only an ACTIVE area status returns true.
    return result?.status == AreaStatus.ACTIVE
  }

  private suspend fun isObjectBookmarked(
    bookmarkId: String,
    externalObjectType: ExternalObjectType
  ): Boolean {
    val result =
      userProfileService.getUserBookmark(bookmarkId, externalObjectType).getOrNull {
        logger.e(it) {
          "Error while fetching bookmark state for id '$bookmarkId' " +
            "and type '$externalObjectType'"
        }
      }

    // Bookmarks count as set only with ACTIVE status, the same rule as areas rather than the LIKE
    // check for likes.
    return result?.status == BookmarkStatus.ACTIVE
  }
}
