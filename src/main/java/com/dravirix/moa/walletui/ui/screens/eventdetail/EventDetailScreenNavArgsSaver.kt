/*
 * Saves navigation arguments as a two-element list holding the event id, then the deep-link flag,
 * and restores them from the same positions. Changing the order in save without changing the
 * indices in restore would break restoring.
 */
@file:JvmName("EventDetailScreenNavArgsKt")

package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

val EventDetailScreenNavArgsSaver: Saver<EventDetailScreenNavArgs, Any> =
    listSaver(
        save = {
            listOf(
                it.tdlEventId,
                it.isFromDeepLink
            )
        },
        restore = {
            try {
                EventDetailScreenNavArgs(
                    it[0] as String,
                    it[1] as Boolean
                )
            } catch (e: Throwable) {
                // A failed cast or a list shorter than two elements gives null instead of
                // throwing.
                null
            }
        }
    )
