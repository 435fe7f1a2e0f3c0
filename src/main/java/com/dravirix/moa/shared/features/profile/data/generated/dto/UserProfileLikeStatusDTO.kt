/*
 * Serializable like/unlike status whose string value backs toString and the encode/decode helpers.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
enum class UserProfileLikeStatusDTO(val value: String){
    LIKE("LIKE"),
    UNLIKE("UNLIKE");
    
    override fun toString(): String {
        return value
    }
    
    companion object {
        /**
         * Returns null for anything not of this enum type, such as the plain string "LIKE".
         */
        fun encode(data: Any?): String? = if (data is UserProfileLikeStatusDTO) data.toString() else null        
        fun decode(data: Any?): UserProfileLikeStatusDTO? = data?.let{entries.find { data == it || data.toString().lowercase() == it.toString().lowercase() }
    }
}

}
