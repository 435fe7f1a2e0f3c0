/*
 * Declares a file-private string constant, compiled into a JVM class named
 * RequestCRMDataUseCaseKt.
 */
@file:JvmName("RequestCRMDataUseCaseKt")

package com.dravirix.moa.walletui.domain.usecases.crm

private const val TAG = "RequestCRMDataUseCase"
