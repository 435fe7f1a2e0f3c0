package com.dravirix.moa.core.data.config

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

/**
 * The remote config is kept as the single remoteConfigSQL row with id 1; an upsert replaces it.
 */
public class RemoteConfigSQLQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> selectRemoteConfig(mapper: (
    id: Long,
    host: String,
    affiliate: String,
    webshopHostSSL: String,
    fansaleSellPassUrl: String?,
    fansaleBaseUrl: String?,
    repersonalizeUrl: String?,
    timezone: String?,
    termsConditionLinkUrl: String?,
    objectionRightLinkUrl: String?,
    privacyLinkUrl: String?,
    weborderLinkUrl: String?,
    cancellationFormUrl: String?,
    universalLinkEvent: String?,
    webSessionUrl: String?,
    timeslotBaseUrl: String?,
    timeslotClientId: String?,
    timeslotAdditionalParam: String?,
    orderTicketBaseUrl: String?,
    eventContentBaseUrl: String?,
    eventContentAdditionalParam: String?,
    passBaseUrl: String?,
    exploreFeedBaseUrl: String?,
    keycloakRealm: String?,
    repersonalizationBaseUrl: String?,
    repersonalizationFeeBaseUrl: String?,
    secureExchangeBaseUrl: String?,
    customerCompletionUrl: String?,
    searchApiBaseUrl: String?,
    experienceServiceBaseUrl: String?,
  ) -> T): Query<T> = Query(-1404231530, arrayOf("remoteConfigSQL"), driver, "RemoteConfigSQL.sq", "selectRemoteConfig", "SELECT remoteConfigSQL.id, remoteConfigSQL.host, remoteConfigSQL.affiliate, remoteConfigSQL.webshopHostSSL, remoteConfigSQL.fansaleSellPassUrl, remoteConfigSQL.fansaleBaseUrl, remoteConfigSQL.repersonalizeUrl, remoteConfigSQL.timezone, remoteConfigSQL.termsConditionLinkUrl, remoteConfigSQL.objectionRightLinkUrl, remoteConfigSQL.privacyLinkUrl, remoteConfigSQL.weborderLinkUrl, remoteConfigSQL.cancellationFormUrl, remoteConfigSQL.universalLinkEvent, remoteConfigSQL.webSessionUrl, remoteConfigSQL.timeslotBaseUrl, remoteConfigSQL.timeslotClientId, remoteConfigSQL.timeslotAdditionalParam, remoteConfigSQL.orderTicketBaseUrl, remoteConfigSQL.eventContentBaseUrl, remoteConfigSQL.eventContentAdditionalParam, remoteConfigSQL.passBaseUrl, remoteConfigSQL.exploreFeedBaseUrl, remoteConfigSQL.keycloakRealm, remoteConfigSQL.repersonalizationBaseUrl, remoteConfigSQL.repersonalizationFeeBaseUrl, remoteConfigSQL.secureExchangeBaseUrl, remoteConfigSQL.customerCompletionUrl, remoteConfigSQL.searchApiBaseUrl, remoteConfigSQL.experienceServiceBaseUrl FROM remoteConfigSQL WHERE id = 1") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17),
      cursor.getString(18),
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
      cursor.getString(22),
      cursor.getString(23),
      cursor.getString(24),
      cursor.getString(25),
      cursor.getString(26),
      cursor.getString(27),
      cursor.getString(28),
      cursor.getString(29)
    )
  }

  public fun selectRemoteConfig(): Query<RemoteConfigSQL> = selectRemoteConfig { id, host, affiliate, webshopHostSSL, fansaleSellPassUrl, fansaleBaseUrl, repersonalizeUrl, timezone, termsConditionLinkUrl, objectionRightLinkUrl, privacyLinkUrl, weborderLinkUrl, cancellationFormUrl, universalLinkEvent, webSessionUrl, timeslotBaseUrl, timeslotClientId, timeslotAdditionalParam, orderTicketBaseUrl, eventContentBaseUrl, eventContentAdditionalParam, passBaseUrl, exploreFeedBaseUrl, keycloakRealm, repersonalizationBaseUrl, repersonalizationFeeBaseUrl, secureExchangeBaseUrl, customerCompletionUrl, searchApiBaseUrl, experienceServiceBaseUrl ->
    RemoteConfigSQL(
      id,
      host,
      affiliate,
      webshopHostSSL,
      fansaleSellPassUrl,
      fansaleBaseUrl,
      repersonalizeUrl,
      timezone,
      termsConditionLinkUrl,
      objectionRightLinkUrl,
      privacyLinkUrl,
      weborderLinkUrl,
      cancellationFormUrl,
      universalLinkEvent,
      webSessionUrl,
      timeslotBaseUrl,
      timeslotClientId,
      timeslotAdditionalParam,
      orderTicketBaseUrl,
      eventContentBaseUrl,
      eventContentAdditionalParam,
      passBaseUrl,
      exploreFeedBaseUrl,
      keycloakRealm,
      repersonalizationBaseUrl,
      repersonalizationFeeBaseUrl,
      secureExchangeBaseUrl,
      customerCompletionUrl,
      searchApiBaseUrl,
      experienceServiceBaseUrl
    )
  }

  public fun upsertRemoteConfig(
    host: String,
    affiliate: String,
    webshopHostSSL: String,
    fansaleSellPassUrl: String?,
    fansaleBaseUrl: String?,
    repersonalizeUrl: String?,
    timezone: String?,
    termsUrl: String?,
    objectionRightUrl: String?,
    dataProtectionUrl: String?,
    weborderLinkUrl: String?,
    cancellationFormUrl: String?,
    universalEventUrl: String?,
    webSessionUrl: String?,
    timeslotBaseUrl: String?,
    timeslotClientId: String?,
    timeslotAdditionalParam: String?,
    orderTicketBaseUrl: String?,
    eventContentBaseUrl: String?,
    eventContentAdditionalParam: String?,
    passBaseUrl: String?,
    exploreFeedBaseUrl: String?,
    keycloakRealm: String?,
    repersonalizationBaseUrl: String?,
    repersonalizationFeeBaseUrl: String?,
    secureExchangeBaseUrl: String?,
    customerCompletionUrl: String?,
    searchApiBaseUrl: String?,
    experienceServiceBaseUrl: String?,
  ): QueryResult<Long> {
    val result = driver.execute(-1890112873, """INSERT OR REPLACE INTO remoteConfigSQL(id, host, affiliate, webshopHostSSL, fansaleSellPassUrl, fansaleBaseUrl, repersonalizeUrl, timezone, termsConditionLinkUrl, objectionRightLinkUrl, privacyLinkUrl, weborderLinkUrl, cancellationFormUrl, universalLinkEvent, webSessionUrl, timeslotBaseUrl, timeslotClientId, timeslotAdditionalParam, orderTicketBaseUrl, eventContentBaseUrl, eventContentAdditionalParam, passBaseUrl, exploreFeedBaseUrl, keycloakRealm, repersonalizationBaseUrl, repersonalizationFeeBaseUrl, secureExchangeBaseUrl, customerCompletionUrl, searchApiBaseUrl, experienceServiceBaseUrl) VALUES (1, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 29) {
          bindString(0, host)
          bindString(1, affiliate)
          bindString(2, webshopHostSSL)
          bindString(3, fansaleSellPassUrl)
          bindString(4, fansaleBaseUrl)
          bindString(5, repersonalizeUrl)
          bindString(6, timezone)
          bindString(7, termsUrl)
          bindString(8, objectionRightUrl)
          bindString(9, dataProtectionUrl)
          bindString(10, weborderLinkUrl)
          bindString(11, cancellationFormUrl)
          bindString(12, universalEventUrl)
          bindString(13, webSessionUrl)
          bindString(14, timeslotBaseUrl)
          bindString(15, timeslotClientId)
          bindString(16, timeslotAdditionalParam)
          bindString(17, orderTicketBaseUrl)
          bindString(18, eventContentBaseUrl)
          bindString(19, eventContentAdditionalParam)
          bindString(20, passBaseUrl)
          bindString(21, exploreFeedBaseUrl)
          bindString(22, keycloakRealm)
          bindString(23, repersonalizationBaseUrl)
          bindString(24, repersonalizationFeeBaseUrl)
          bindString(25, secureExchangeBaseUrl)
          bindString(26, customerCompletionUrl)
          bindString(27, searchApiBaseUrl)
          bindString(28, experienceServiceBaseUrl)
        }
    notifyQueries(-1890112873) { emit ->
      emit("remoteConfigSQL")
    }
    return result
  }
}
