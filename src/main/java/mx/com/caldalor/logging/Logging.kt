package mx.com.caldalor.logging

import android.util.Log

/*
 * The loggers of the older screens: each writes to the platform log (Log.d/w/e) under the tag
 * given, the message and, where one is given, the cause or throwable.
 */

private fun describe(message: String?, cause: Throwable?): String =
    if (cause == null) message.orEmpty() else "${message.orEmpty()}\n${Log.getStackTraceString(cause)}"

/** The general logger. */
object AppLogger {
    @JvmStatic
    @JvmOverloads
    fun log(tag: String, message: String?, cause: Throwable? = null) {
        Log.d(tag, describe(message, cause))
    }

    @JvmStatic
    fun debug(tag: String, message: String?) {
        Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun error(tag: String, message: String?, cause: Throwable?) {
        Log.e(tag, describe(message, cause))
    }

    @JvmStatic
    fun e(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }

    @JvmStatic
    fun logThrowable(tag: String, message: String?, cause: Throwable?) {
        Log.e(tag, describe(message, cause))
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e("AppLogger", Log.getStackTraceString(throwable))
    }

    @JvmStatic
    fun logError(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, describe(message, throwable))
    }
}

/** The logger of the data helpers. */
object Logger {
    @JvmStatic
    fun logError(message: String) {
        Log.e("Logger", message)
    }

    @JvmStatic
    fun logError(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }

    @JvmStatic
    fun logWarning(tag: String, message: String?) {
        Log.w(tag, message.orEmpty())
    }

    @JvmStatic
    fun logException(tag: String, message: String?, cause: Throwable?) {
        Log.e(tag, describe(message, cause))
    }
}

/** Errors of the notification screens. */
object AppLog {
    @JvmStatic
    fun error(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }
}

/** Errors that a screen recovers from. */
object ErrorLogger {
    @JvmStatic
    fun logError(tag: String, message: String?, cause: Throwable?) {
        Log.e(tag, describe(message, cause))
    }
}

/** Errors of the older job screens, through its instance. */
class LogHelper private constructor() {
    fun error(tag: String, message: String?, cause: Throwable?) {
        Log.e(tag, describe(message, cause))
    }

    companion object {
        @JvmField
        val instance = LogHelper()
    }
}
