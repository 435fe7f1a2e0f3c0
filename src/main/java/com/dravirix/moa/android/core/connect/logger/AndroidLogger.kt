/*
 * Tagged logging contract with lazily evaluated messages; warnings and errors can carry a
 * throwable.
 */
package com.dravirix.moa.android.core.connect.logger

interface AndroidLogger {

    fun d(tag: String, message: () -> String)

    fun i(tag: String, message: () -> String)

    fun w(tag: String, throwable: Throwable? = null, message: () -> String)

    fun e(tag: String, ex: Throwable?, message: () -> String)

}
