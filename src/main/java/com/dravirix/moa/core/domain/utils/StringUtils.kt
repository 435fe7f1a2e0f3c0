/*
 * Replaces each {index} placeholder with the matching argument, ignoring case; for example,
 * "{0}-{1}" with a and b gives "a-b".
 */
package com.dravirix.moa.core.domain.utils

public fun simpleMessageFormat(string: String, vararg args: String): String {
    var result = string
    args.forEachIndexed { it, v ->
        result = result.replace("{$it}", v, true)
    }
    return result
}
