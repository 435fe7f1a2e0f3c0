/*
 * Generates a random identifier string, new on every call.
 */
package com.dravirix.moa.wallet.data.registration

import java.util.UUID

/**
 * Returns a random version 4 UUID in hyphenated text form.
 */
fun createSystemUUID() =
    UUID.randomUUID().toString()
