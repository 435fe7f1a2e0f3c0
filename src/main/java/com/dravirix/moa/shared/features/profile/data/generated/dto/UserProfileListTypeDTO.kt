/*
 * Serializable kinds of profile list, each mapped to the string used by toString, encode and
 * decode.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
enum class UserProfileListTypeDTO(val value: String){
    LIKE("LIKE"),
    BOOKMARK("BOOKMARK"),
    PRODUCT("PRODUCT"),
    AREA("AREA");
    
    override fun toString(): String {
        return value
    }
    
    companion object {
        fun encode(data: Any?): String? = if (data is UserProfileListTypeDTO) data.toString() else null        
        /**
         * The input's toString is compared ignoring case, so "Bookmark" decodes to BOOKMARK.
         */
        fun decode(data: Any?): UserProfileListTypeDTO? = data?.let{entries.find { data == it || data.toString().lowercase() == it.toString().lowercase() }
    }
}

}
