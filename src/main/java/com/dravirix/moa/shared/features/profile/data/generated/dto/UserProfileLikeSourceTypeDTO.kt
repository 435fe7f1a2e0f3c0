/*
 * Serializable set of like source kinds, each carrying the string that toString, encode and decode
 * use as its wire name.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
enum class UserProfileLikeSourceTypeDTO(val value: String){
    MOA_USER("MOA_USER"),
    MOA_MEDIALIB("MOA_MEDIALIB"),
    MOA_SPOTIFY("MOA_SPOTIFY"),
    WEB_SPOTIFY("WEB_SPOTIFY"),
    MOA_FACEBOOK("MOA_FACEBOOK"),
    WEB_USER("WEB_USER"),
    WEB_TICKETALERT("WEB_TICKETALERT");
    
    override fun toString(): String {
        return value
    }
    
    companion object {
        fun encode(data: Any?): String? = if (data is UserProfileLikeSourceTypeDTO) data.toString() else null        
        /**
         * Matches by equality or by case-insensitive text, so "web_user" yields WEB_USER, while
         * null or unknown input yields null.
         */
        fun decode(data: Any?): UserProfileLikeSourceTypeDTO? = data?.let{entries.find { data == it || data.toString().lowercase() == it.toString().lowercase() }
    }
}

}
