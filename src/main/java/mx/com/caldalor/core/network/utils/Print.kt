/*
 * Wraps android.util.Log behind overloads of d, e, i, v and w, which either take a tag or fall
 * back to TAG. The shorter overloads forward to the tag-and-throwable variants, while i checks
 * show itself. Each of these writes only when show is true. Because show is a private val set to
 * false, no call here reaches Log. Work done before the check still runs, such as the JSON parse
 * in d and the string building in debug.
 */
package mx.com.caldalor.core.network.utils

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

class Print {
    companion object {
        /**
         * Private and fixed at false, so turning logging on requires editing this line; no caller
         * can change it.
         */
        private val show = false
        private const val TAG = "Print"

        fun d(message: Any) {
            d(TAG, message)
        }

        fun e(message: Any) {
            e(TAG, message)
        }

        fun i(message: Any) {
            i(TAG, message)
        }

        fun v(message: Any) {
            v(TAG, message)
        }

        fun w(message: Any) {
            w(TAG, message)
        }

        fun d(tag: String, message: Any) {
            // The cast names the Throwable? overload among the three-argument d variants; the json
            // overload takes a non-null String.
            d(tag, message, null as Throwable?)
        }

        fun e(tag: String, message: Any) {
            e(tag, message, null)
        }

        fun i(tag: String, message: Any) {
            if (show) {
                Log.i(tag, message.toString())
            }
        }

        fun v(tag: String, message: Any) {
            v(tag, message, null)
        }

        fun w(tag: String, message: Any) {
            w(tag, message, null)
        }

        /**
         * Parsing happens before any show check, so malformed json throws JSONException even when
         * nothing would be logged; valid json is re-serialised with two spaces per nesting level
         * and appended after a newline.
         */
        @Throws(JSONException::class)
        fun d(tag: String, message: Any, json: String) {
            val jsonObject = JSONObject(json)
            d(tag, "$message\n${jsonObject.toString(2)}")
        }

        fun e(message: Any, throwable: Throwable) {
            e(TAG, message, throwable)
        }

        fun v(message: Any, throwable: Throwable) {
            v(TAG, message, throwable)
        }

        fun w(message: Any, throwable: Throwable) {
            w(TAG, message, throwable)
        }

        fun d(message: Any, throwable: Throwable) {
            d(TAG, message, throwable)
        }

        /**
         * message is nullable here; Kotlin's toString on a null receiver yields the text null
         * instead of throwing.
         */
        fun e(tag: String, message: Any?, throwable: Throwable?) {
            if (show) {
                if (throwable == null) {
                    Log.e(tag, message.toString())
                } else {
                    Log.e(tag, message.toString(), throwable)
                }
            }
        }

        fun v(tag: String, message: Any, throwable: Throwable?) {
            if (show) {
                if (throwable == null) {
                    Log.v(tag, message.toString())
                } else {
                    Log.v(tag, message.toString(), throwable)
                }
            }
        }

        fun w(tag: String, message: Any?, throwable: Throwable?) {
            if (show) {
                if (throwable == null) {
                    Log.w(tag, message.toString())
                } else {
                    Log.w(tag, message.toString(), throwable)
                }
            }
        }

        fun d(tag: String, message: Any, throwable: Throwable?) {
            if (show) {
                if (throwable == null) {
                    Log.d(tag, message.toString())
                } else {
                    Log.d(tag, message.toString(), throwable)
                }
            }
        }

        /**
         * Appends a separator after every message, including the last, e.g. debug(tag, "a", 1)
         * passes "a, 1, " to d.
         */
        fun debug(tag: String, vararg messages: Any) {
            val stringBuilder = StringBuilder()
            for (message in messages) {
                stringBuilder.append(message).append(", ")
            }
            d(tag, stringBuilder.toString())
        }
    }
}
