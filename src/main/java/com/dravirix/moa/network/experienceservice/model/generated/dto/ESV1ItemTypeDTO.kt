/*
 * Defines the serializable kinds of items, each sent as a string equal to its name, with companion
 * helpers that turn a constant into that string and read a value back without regard to case.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * the type of experienceservice's items
 *
 * Values: ARTIST,EVENT,EVENTSERIES,CAMPAIGN,VENUE,CITY,MESSAGE
 */

@Serializable
@OptIn(ExperimentalSerializationApi::class)
enum class ESV1ItemTypeDTO(val value: kotlin.String){

    ARTIST("ARTIST"),

    EVENT("EVENT"),

    EVENTSERIES("EVENTSERIES"),

    CAMPAIGN("CAMPAIGN"),

    VENUE("VENUE"),

    CITY("CITY"),

    MESSAGE("MESSAGE");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Yields the constant's string, and null for any input that is not this enum.
         */
        fun encode(data: Any?): kotlin.String? =
            when (data) {
                is ESV1ItemTypeDTO -> data.toString()
                else -> null
            }

        /**
         * Matches by identity first, else by comparing lowercased strings, so "Venue" yields
         * VENUE; null input or an unknown name returns null.
         */
        fun decode(data: Any?): ESV1ItemTypeDTO? =
            data?.let {
                val normalizedValue = data.toString().lowercase()
                entries.firstOrNull { inEntry ->
                    it == inEntry || normalizedValue == inEntry.toString().lowercase()
                }
            }
    }
}
