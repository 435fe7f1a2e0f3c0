/*
 * Wraps android.util.Log behind a static API that also has a console fallback. When
 * isRunningOnAndroid is set, warnings, errors and a() go to android.util.Log at warn or error
 * level, and a null message is skipped without any output. Info calls write only through the
 * fallback. The fallback formats one string of date, level, tag, message and stack trace and
 * writes it with Kotlin's print, where a null message appears as the text "null".
 */
package com.dravirix.moa.walletui.ui.utils

import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.util.Date

public object Log {
    /**
     * Fixed at true, which selects the android.util.Log branch in each method that checks it.
     */
    public val isRunningOnAndroid: Boolean = true

    @JvmStatic
    public fun d(tag: String?, msg: String?) {
    }

    @JvmStatic
    public fun d(tag: String?, msg: String?, thr: Throwable?) {
    }

    @JvmStatic
    public fun i(tag: String?, msg: String?) {
        if (!isRunningOnAndroid) {
            print("INFO", tag, msg, null)
        }
    }

    @JvmStatic
    public fun i(tag: String?, msg: String?, thr: Throwable?) {
        if (!isRunningOnAndroid) {
            print("INFO", tag, msg, thr)
        }
    }

    @JvmStatic
    public fun w(tag: String?, msg: String?) {
        if (isRunningOnAndroid) {
            if (msg != null) {
                android.util.Log.w(tag, msg)
            }
        } else {
            print("WARN", tag, msg, null)
        }
    }

    @JvmStatic
    public fun w(tag: String?, msg: String?, thr: Throwable?) {
        if (isRunningOnAndroid) {
            try {
                if (msg != null) {
                    android.util.Log.w(tag, msg, thr)
                }
            } catch (e: Exception) {
                // If the platform call throws, the message is logged again at error level with an
                // 'Error ' prefix and the caught exception attached.
                android.util.Log.e(tag, "Error $msg", e)
            }
        } else {
            print("WARN", tag, msg, thr)
        }
    }

    @JvmStatic
    public fun e(tag: String?, message: String?) {
        if (isRunningOnAndroid) {
            try {
                if (message != null) {
                    android.util.Log.e(tag, message)
                }
            } catch (e: Exception) {
                android.util.Log.e(tag, "Error $message", e)
            }
        } else {
            print("ERROR", tag, message, null)
        }
    }

    @JvmStatic
    public fun e(tag: String?, message: String?, throwable: Throwable?) {
        if (isRunningOnAndroid) {
            if (message != null) {
                android.util.Log.e(tag, message, throwable)
            }
        } else {
            print("ERROR", tag, message, throwable)
        }
    }

    /**
     * a() logs at error level on Android; in the fallback, this two-argument form labels the line
     * ERROR while the three-argument form labels it ASSERT.
     */
    @JvmStatic
    public fun a(tag: String?, msg: String?) {
        if (isRunningOnAndroid) {
            if (msg != null) {
                android.util.Log.e(tag, msg)
            }
        } else {
            print("ERROR", tag, msg, null)
        }
    }

    @JvmStatic
    public fun a(tag: String?, msg: String?, thr: Throwable?) {
        if (isRunningOnAndroid) {
            if (msg != null) {
                android.util.Log.e(tag, msg, thr)
            }
        } else {
            print("ASSERT", tag, msg, thr)
        }
    }

    @JvmStatic
    private fun print(level: String, tag: String?, msg: String?, thr: Throwable?) {
        // The last field holds the message and the stack trace on separate lines; the date appears
        // through Date.toString via %s.
        val format = String.format(
            "LogUtil %s|%s|%s|%s",
            Date(),
            level,
            tag,
            """
     $msg
     ${getStackTraceString(thr)}
     """.trimIndent()
        )
        // With one argument, this resolves to Kotlin's print rather than this four-argument
        // method, and it adds no newline of its own.
        print(format)
    }

    private fun getStackTraceString(tr: Throwable?): String {
        if (tr == null) {
            return ""
        }

        //Disable printing out stacktraces if the exception indicates that there was a resolution problem.
        var t: Throwable? = tr
        // Walks the whole cause chain, so an IOException caused by an UnknownHostException at any
        // depth also prints no trace, only the message.
        while (t != null) {
            if (t is UnknownHostException) {
                return ""
            }
            t = t.cause
        }

        val sw = StringWriter()
        val pw = PrintWriter(sw)
        tr.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    public fun logTime(tag: String?, message: String, startTime: Long) {
    }
}
