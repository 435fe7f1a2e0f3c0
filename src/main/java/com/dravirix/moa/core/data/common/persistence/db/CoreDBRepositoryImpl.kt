package com.dravirix.moa.core.data.common.persistence.db

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneNotNull
import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.data.config.DeviceDataSQL
import com.dravirix.moa.core.data.config.LastRequestInfoSQL
import com.dravirix.moa.core.data.config.RemoteConfigSQL
import com.dravirix.moa.core.data.requestinfo.CoreLastRequestInfoType
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.generated.configservice.RemoteConfigDTO
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Every database call except storeUpsProfile runs on the dispatcher, which defaults to
 * Dispatchers.IO.
 */
internal class CoreDBRepositoryImpl(
	private val appDatabase: AppDatabase,
	private val sdkConfigRepository: SDKConfigRepository,
	private val clock: Clock,
	private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : CoreDBRepository {

	// Suspending queries run on the dispatcher; flows map their results on it
	override suspend fun loadLocalConfigSQL(): RemoteConfigSQL? = withContext(dispatcher) {
		// Returns null when no config has been stored yet.
		appDatabase.remoteConfigSQLQueries.selectRemoteConfig().executeAsOneOrNull()
	}

	/**
	 * versionId is stored with the request info, not with the config row.
	 */
	override suspend fun storeLocalConfig(config: RemoteConfigDTO, versionId: String) = withContext(dispatcher) {
		// Config and its request info are written in one transaction
		appDatabase.remoteConfigSQLQueries.transaction {
			appDatabase.remoteConfigSQLQueries.upsertRemoteConfig(
				host = config.host,
				affiliate = config.affiliate,
				webshopHostSSL = config.webshopHostSSL,
				fansaleSellPassUrl = config.fansaleSellPassUrl,
				fansaleBaseUrl = config.fansaleBaseUrl,
				repersonalizeUrl = config.repersonalizeUrl,
				timezone = config.timezone,
				termsUrl = config.termsUrl,
				objectionRightUrl = config.objectionRightUrl,
				dataProtectionUrl = config.dataProtectionUrl,
				weborderLinkUrl = config.weborderLinkUrl,
				cancellationFormUrl = config.cancellationFormUrl,
				universalEventUrl = config.universalEventUrl,
				webSessionUrl = config.webSessionUrl,
				timeslotBaseUrl = config.timeslotBaseUrl,
				timeslotClientId = config.timeslotClientId,
				timeslotAdditionalParam = config.timeslotAdditionalParam,
				orderTicketBaseUrl = config.orderTicketBaseUrl,
				eventContentBaseUrl = config.eventContentBaseUrl,
				eventContentAdditionalParam = config.eventContentAdditionalParam,
				passBaseUrl = config.passBaseUrl,
				exploreFeedBaseUrl = config.exploreFeedBaseUrl,
				keycloakRealm = config.keycloakRealm,
				repersonalizationBaseUrl = config.repersonalizationBaseUrl,
				repersonalizationFeeBaseUrl = config.repersonalizationFeeBaseUrl,
				secureExchangeBaseUrl = config.secureExchangeBaseUrl,
				customerCompletionUrl = config.customerCompletionUrl,
				searchApiBaseUrl = config.searchApiBaseUrl,
				experienceServiceBaseUrl = config.experienceServiceBaseUrl
			)
			// Written inside the same transaction as the config, so the stored config and its
			// "RemoteConfig" entry are saved together or not at all. executeAsOne throws if the
			// device data holds no server language row, which rolls back the config upsert too.
			appDatabase.deviceDataSQLQueries
				.upsertRequestInfo(
					"RemoteConfig",
					clock.now().toEpochMilliseconds(),
					appDatabase.deviceDataSQLQueries.selectServerLanguage().executeAsOne(),
					versionId
				)
		}
	}

	override suspend fun getLoadingChecks(): List<LastRequestInfoSQL> = withContext(dispatcher) {
		appDatabase.deviceDataSQLQueries.selectAllRequestInfo().executeAsList()
	}

	override suspend fun getDeviceData(): DeviceDataSQL = withContext(dispatcher) {
		// executeAsOne throws when no device data row exists, so callers rely on that row having
		// been created beforehand.
		appDatabase.deviceDataSQLQueries.selectDeviceData().executeAsOne()
	}

	/**
	 * Emits again whenever the device data table changes; mapToOneNotNull drops emissions while no
	 * row exists instead of failing.
	 */
	override fun watchDeviceData(): Flow<DeviceDataSQL> {
		return appDatabase.deviceDataSQLQueries.selectDeviceData()
			.asFlow()
			.mapToOneNotNull(dispatcher)
	}

	override suspend fun storeDeviceId(id: String) {
		withContext(dispatcher) {
			appDatabase.deviceDataSQLQueries.updateDeviceId(id)
		}
	}

	/**
	 * Clears only the customer fields; the device id, server language and profile stay as they
	 * were.
	 */
	override suspend fun resetDeviceData() {
		withContext(dispatcher) {
			appDatabase.deviceDataSQLQueries.updateCustomerInfo(
				firstName = null,
				lastName = null,
				email = null,
				customerId =  null
			)
		}
	}

	/**
	 * The language is read from the SDK config at call time; request info written later records
	 * this value.
	 */
	override suspend fun updateServerLanguage() {
		withContext(dispatcher) {
			appDatabase.deviceDataSQLQueries.updateServerLanguage(sdkConfigRepository.serverLanguage)
		}
	}

	override suspend fun storeCustomerInfo(
		firstName: String,
		lastName: String,
		email: String,
		customerId: String
	) {
		withContext(dispatcher) {
			appDatabase.deviceDataSQLQueries.updateCustomerInfo(
				firstName = firstName,
				lastName = lastName,
				email = email,
				customerId = customerId
			)
		}
	}

	override suspend fun storeUpdateAction(updateType: CoreLastRequestInfoType, versionId: String) {
		withContext(dispatcher) {
			// Keyed by the enum name, so a renamed CoreLastRequestInfoType constant no longer
			// matches entries already stored under the old name.
			appDatabase.deviceDataSQLQueries.upsertRequestInfo(
				type = updateType.name,
				timestamp = clock.now().toEpochMilliseconds(),
				language = appDatabase.deviceDataSQLQueries.selectServerLanguage().executeAsOne(),
				apiVersion = versionId
			)
		}
	}

	/**
	 * Unlike the other writes this does not switch to the dispatcher, so the update runs on the
	 * caller's context.
	 */
	override suspend fun storeUpsProfile(profile: String) {
		appDatabase.deviceDataSQLQueries.updateUpsProfile(profile)
	}
}
