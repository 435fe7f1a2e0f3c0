/*
 * Holds one shared live-event constant, which Java code reaches through the LiveEventKt class.
 */
@file:JvmName("LiveEventKt")

package com.dravirix.moa.wallet.api.liveevent.models

/**
 * Being const, Kotlin callers inline this value when they compile.
 */
const val FANTASY_EVENT_DURATION: Int = 4
