/*
 * Sealed SDK errors for the profile feature; both singleton cases are also marked
 * NonRetriableException.
 */
package com.dravirix.moa.shared.features.profile.api.error

import com.dravirix.moa.core.api.error.NonRetriableException
import com.dravirix.moa.core.api.error.SDKException

sealed class ProfileError : SDKException() {
    data object ProfileNotFound : ProfileError(), NonRetriableException
    data object CustomerIdNotFound : ProfileError(), NonRetriableException
}
