/*
 * Groups the SDK's general failures into one sealed hierarchy under SDKException, so an exhaustive
 * `when` over GeneralError must handle every case declared here. Each case adds marker interfaces:
 * NonRetriableException flags it as not to be retried, VisibleSDKException supplies the overridden
 * errorMessage, and ECSIgnorableRedeemException is carried only by InternalServerError and
 * RequestTimeout. Cases without fields are data objects, so each exists as one shared instance.
 */
package com.dravirix.moa.core.api.error

sealed class GeneralError : SDKException() {
    data class NoAccessToken(
        override val errorMessage: SDKErrorMessage = CommonErrorMessage.UNKNOWN,
    ) : GeneralError(), VisibleSDKException, NonRetriableException

    data class InvalidParameter(
        override val errorMessage: SDKErrorMessage = CommonErrorMessage.UNKNOWN,
        val debugMessage: String? = null,
    ) : GeneralError(), VisibleSDKException, NonRetriableException

    data class SystemNotAvailable(
        override val errorMessage: SDKErrorMessage = CommonErrorMessage.UNKNOWN,
    ) : GeneralError(), VisibleSDKException, NonRetriableException

    /**
     * Like NoInternet, RequestTimeout and InstantParseError, this case lacks
     * NonRetriableException; httpStatus stays null when no status is known.
     */
    data class Unknown(
        val httpStatus: Int? = null,
        override val errorMessage: SDKErrorMessage = CommonErrorMessage.UNKNOWN,
        val debugMessage: String? = null,
    ) : GeneralError(), VisibleSDKException

    data object InternalServerError : GeneralError(), ECSIgnorableRedeemException, NonRetriableException

    data class InvalidDevice(
        override val errorMessage: SDKErrorMessage = CommonErrorMessage.INVALID_DEVICE,
    ) : GeneralError(), VisibleSDKException, NonRetriableException

    data class NoInternet(
        override val errorMessage: SDKErrorMessage = CommonErrorMessage.NO_INTERNET,
    ) : GeneralError(), VisibleSDKException

    /**
     * The only case overriding errorCode, which defaults to null.
     */
    data class NotExecutable(
        override val errorMessage: SDKErrorMessage = CommonErrorMessage.UNKNOWN,
        override val errorCode: Int? = null,
    ) : GeneralError(),
        NonRetriableException,
        VisibleSDKException

    data class ForbiddenOrNotAvailable(
        override val errorMessage: SDKErrorMessage = CommonErrorMessage.UNKNOWN,
    ) : GeneralError(), VisibleSDKException, NonRetriableException

    data object InvalidAPIInterface : GeneralError(), NonRetriableException
    data object RequestTimeout : GeneralError(), ECSIgnorableRedeemException
    data object InvalidResponse : GeneralError(), NonRetriableException
    data class InstantParseError(
        override val errorMessage: SDKErrorMessage = CommonErrorMessage.UNKNOWN,
    ) : GeneralError(), VisibleSDKException
    data object MissingConfiguration : GeneralError(), NonRetriableException
}
