/*
 * Turns resale-offer API responses into offer-creation results for three flows: preparing an
 * offer, completing it, and fetching a payout-edit link. prepareOffer checks the required actions
 * before reading the offer summary. Missing user data wins over missing payout data. Only when
 * neither is flagged are the summary dates parsed. completeOffer creates the offer and parses the
 * same dates while a concurrent task runs. The customer-completion link combines remote config,
 * the server language and a secure-exchange token. API failures pass through unchanged, and a
 * successful call with a null body becomes GeneralError.Unknown.
 */
package com.dravirix.moa.wallet.data.fansale

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.helper.QueryUtils
import com.dravirix.moa.core.data.encodeUrlComponent
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.secureexchange.SecureExchangeRepository
import com.dravirix.moa.wallet.api.fansale.models.OfferCreationResult
import com.dravirix.moa.wallet.data.common.network.ResaleOfferAPI
import com.dravirix.moa.wallet.domain.fansale.FanSaleRepository
import com.dravirix.moa.wallet.domain.syncupdate.SyncUpdateRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class FanSaleRepositoryImpl(
    internal val syncUpdateRepositoryImpl: SyncUpdateRepository,
    private val resaleOfferAPI: ResaleOfferAPI,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    private val secureExchangeRepository: SecureExchangeRepository,
) : FanSaleRepository {

    private val logger = Logger.withTag(FanSaleRepositoryImpl::class.simpleName.orEmpty())

    override suspend fun prepareOffer(
        passIdList: List<String>,
        backUrl: String
    ): Result<OfferCreationResult.PrepareResult> {
        val dto = resaleOfferAPI
            .prepareResaleOffer(passIdList, backUrl)
            .getOrElse { return Result.failure(it) }
        // A null body from a successful call can't be mapped to any PrepareResult, so it is
        // reported as an unknown error rather than a result.
        if (dto == null) return Result.failure(GeneralError.Unknown())

        // Missing User Data
        if (dto.requiredActions.userData?.missing == true) {
            // The return URL is built once and used twice: it goes into the completion link and is
            // handed back as closingUrl, so the caller can recognise the redirect. A failure other
            // than SDKException is replaced by GeneralError.Unknown.
            val customerReturnUrl = getCustomerCompletionReturnUrl()
            val url = getCustomerCompletionUrl(returnUrl = customerReturnUrl)
                .getOrElse { return Result.failure(it as? SDKException ?: GeneralError.Unknown()) }
            return Result.success(
                OfferCreationResult.PrepareResult.MissingUserData(
                    customerCompletionUrl = url,
                    closingUrl = customerReturnUrl
                )
            )
        }

        // Missing Payout Data
        if (dto.requiredActions.payoutData?.missing == true) {
            // This check runs only after the user-data check. When both are missing, the caller
            // first gets MissingUserData and sees this case on a later prepare.
            return Result.success(
                OfferCreationResult.PrepareResult.MissingPayoutData(
                    payoutDataUrl = dto.requiredActions.payoutData?.enterPayoutDataUrl.orEmpty()
                )
            )
        }

        // backend returns summary directly for the ready-to-create case
        val summary = dto.offerSummary
        // The start date is parsed first. If both dates are bad, the start date's error is the one
        // returned, and the summary is never built.
        val startDate = parseInstantOrError(summary.startDate)
            .getOrElse { return Result.failure(it) }
        val endDate = parseInstantOrError(summary.endDate)
            .getOrElse { return Result.failure(it) }
        return Result.success(
            OfferCreationResult.PrepareResult.ShowSummary(
                summary = dto.offerSummary.toOfferSummary(
                    startDate,
                    endDate,
                    dto.offerSummary.tickets.map { it.toResaleTicket() },
                    dto.paymentReference,
                )
            )
        )
    }

    override suspend fun completeOffer(
        passIdList: List<String>
    ): Result<OfferCreationResult.CompleteResult> = coroutineScope {
        val dto = resaleOfferAPI
            .createResaleOffer(passIdList)
            .getOrElse { return@coroutineScope Result.failure(it) }
        if (dto == null) return@coroutineScope Result.failure(GeneralError.Unknown())

        // Nothing is launched when creation fails or returns no body, because both cases leave the
        // scope before the async call.
        val summary = dto.offerSummary

        // Runs alongside the parsing below; coroutineScope waits for it before returning.
        async(block = FanSaleRepositoryImplCompleteOfferClosure2x1(this@FanSaleRepositoryImpl))

        // An early return here still waits for the async child, since coroutineScope finishes only
        // after all its children finish.
        val startDate = parseInstantOrError(summary.startDate)
            .getOrElse { return@coroutineScope Result.failure(it) }
        val endDate = parseInstantOrError(summary.endDate)
            .getOrElse { return@coroutineScope Result.failure(it) }

        Result.success(
            OfferCreationResult.CompleteResult.Success(
                summary = summary.toOfferSummary(
                    startDate,
                    endDate,
                    summary.tickets.map { it.toResaleTicket() },
                )
            )
        )
    }

    override suspend fun requestPayoutEditUrl(
        backUrl: String
    ): Result<OfferCreationResult.PayoutUrlResult> {
        val dto = resaleOfferAPI
            .requestPayoutDataUrl(backUrl)
            .getOrElse { return Result.failure(it) }
        // A null body and a body without a URL both end as GeneralError.Unknown.
        val url = dto?.enterPayoutDataUrl ?: return Result.failure(GeneralError.Unknown())
        return Result.success(OfferCreationResult.PayoutUrlResult(url = url))
    }

    internal suspend fun getCustomerCompletionUrl(returnUrl: String): Result<String> {
        // A missing config and a config without customerCompletionUrl give the same
        // MissingConfiguration error.
        val config = remoteConfigRepository.getRemoteConfig() ?: run {
            return Result.failure(GeneralError.MissingConfiguration)
        }
        val url = config.customerCompletionUrl ?: run {
            return Result.failure(GeneralError.MissingConfiguration)
        }
        val formattedUrl = QueryUtils.languageParamReplace(
            url = url,
            lang = sdkConfigRepository.serverLanguage
        )

        // A token failure returns that error unchanged. Unlike the caller's mapping, it is not
        // wrapped.
        val retrievalCode =
            secureExchangeRepository.getWebSecureExchangeTokenForCustomerCompletion()
                .getOrElse {
                    return Result.failure(it)
                }
        val encodedReturnUrl = encodeUrlComponent(returnUrl)
        logger.d { "returnUrl: $returnUrl encoded: $encodedReturnUrl" }

        // Parameters are joined with '&', so the formatted URL must already carry a query. For
        // example, a base ending in "?lang=de" with token T and encoded return E gives
        // "...?lang=de&retrievalCode=T&redirectUrl=E". Only the return URL is percent-encoded.
        val result = "$formattedUrl&retrievalCode=$retrievalCode&redirectUrl=$encodedReturnUrl"
        return Result.success(result)
    }

    /**
     * Returns Return url for the customer completion flow.
     */
    private suspend fun getCustomerCompletionReturnUrl(): String {
        val config = remoteConfigRepository.getRemoteConfig() ?: run {
            return ""
        }
        // Without config or webshopHostSSL the result is an empty string. prepareOffer still
        // encodes it into the link and returns it as closingUrl.
        if (config.webshopHostSSL == null) {
            return ""
        }
        return "https://${config.webshopHostSSL}/app/returnfromcustomercompletion"
    }
}
