/*
 * Produces a FanSale info URL wrapped in a Kotlin Result, picking its source from the isMOA flag.
 * In MOA mode, FanSaleService supplies the URL, and an error or a missing value becomes a logged
 * failure. Otherwise, ConfigService adds a secure token to the P24InfoProvider platform URL under
 * the AUTHORIZATION parameter name, and the ServiceResult is mapped to success or failure.
 */
package com.dravirix.moa.walletui.domain.usecases.fansale

import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.core.api.config.models.SecureTokenParam
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider

internal class GetFanSaleInfoUrlUseCase(
    private val configService: ConfigService,
    private val fanSaleService: FanSaleService,
    private val uiConfigProvider: WalletUIConfigProvider
) {

    private val logger = AndroidKLogger(this)

    suspend fun call(): Result<String> {
        return if (uiConfigProvider.isMOA) {
            getFanSaleInfoUrlForMoa()
        } else {
            getFanSaleUrlForOlympic()
        }
    }

    /**
     * A null platform URL is passed on as an empty string instead of failing here.
     */
    private suspend fun getFanSaleUrlForOlympic(): Result<String> =
        configService
            .addSecureTokenToURL(
                P24InfoProvider.getFanSalePlatformUrl(false).orEmpty(),
                SecureTokenParam.AUTHORIZATION.paramName
            ).let {
                when (it) {
                    is ServiceResult.Success -> Result.success(it.resultObject)
                    is ServiceResult.Error -> Result.failure(it.sdkException)
                }
            }

    private suspend fun getFanSaleInfoUrlForMoa(): Result<String> {
        val result = fanSaleService.getFanSaleInfoUrl()
        // A Success holding null is treated as a failure, so a success result always carries a
        // non-null URL.
        return if (result is OptionalServiceResult.Success && result.resultObject != null) {
            Result.success(result.resultObject!!)
        } else {
            val exception = when(result) {
                is OptionalServiceResult.Error -> result.sdkException
                else -> Exception("FanSale info url is null")
            }
            logger.e {
                "Couldn't get FanSale info url: ${exception.message}"
            }
            Result.failure(exception)
        }
    }
}
