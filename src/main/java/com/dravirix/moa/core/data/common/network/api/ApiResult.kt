package com.dravirix.moa.core.data.common.network.api

/** Result wrapper pairing a result with an optional modified value. */
public data class ApiResult<T>(
  val result: T,
  val modifiedValue: String?,
)
