/*
 * Implements a script operation, registered as isUserProfileAvailable, that reports whether the
 * current customer has a stored profile. It takes no arguments, reads the customer id from
 * UserService, then asks UserProfileService for that customer's profile, blocking the calling
 * thread until both suspend calls finish.
 */
package de.dravirix.app.operations.profile

import com.dravirix.moa.core.api.user.UserService
import com.dravirix.moa.shared.features.profile.api.UserProfileService
import de.dravirix.app.operations.AbstractOperation
import de.dravirix.app.operations.OperationName
import de.dravirix.app.scripting.Environment
import de.dravirix.app.scripting.parser.Expression
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@OperationName(value = "isUserProfileAvailable")
class IsUserProfileAvailableOperation : AbstractOperation(), KoinComponent {
    private val userService by inject<UserService>()

    private val userProfileService by inject<UserProfileService>()

    @Throws(AbstractOperation.TypeError::class)
    override fun execute(expressions: Array<out Expression>, environment: Environment): Any {
        checkArgs(expressions, ARGUMENT_COUNT)
        return runBlocking {
            val customerId = userService.getCustomerInfo()
                ?.customerId
            // A missing or blank customer id yields false without querying the profile service.
            if (customerId.isNullOrBlank()) {
                return@runBlocking false
            }
            userProfileService.getProfile(customerId) != null
        }
    }

    private companion object {
        const val ARGUMENT_COUNT: Int = 0
    }
}
