/*
 * Turns a string or a byte array into the lowercase hex SHA-256 digest, which is 64 characters for
 * the 32-byte hash. One shared instance holds one MessageDigest, created when the instance is
 * built. The string overload encodes the text as UTF-8 before hashing.
 */
package mx.com.caldalor.core.network.okhttp

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Cipher {
    companion object {
        const val SHA_256 = "SHA-256"

        @Volatile
        private var instance: Cipher? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check inside synchronized stops two racing threads from each building an
         * instance.
         */
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: Cipher().also { instance = it }
            }
    }

    private val messageDigest: MessageDigest = MessageDigest.getInstance(SHA_256)

    fun encryption(signature: String): String {
        val digest: ByteArray = try {
            messageDigest.digest(signature.toByteArray(Charset.forName("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Huh, $SHA_256 no soportado?", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("Huh, UTF-8 no soportado?", e)
        }

        return StringBuilder(digest.size * 2).also {sb ->
            for (b in digest) {
                val hex = b.toInt() and 0xFF
                // Pads single-digit values, since toHexString drops leading zeros: byte 0x0A gives
                // 10, written as 0a, while byte -5 masks to 251 and is written as fb.
                if (hex < 0x10) {
                    sb.append('0')
                }
                sb.append(Integer.toHexString(hex))
            }
        }.toString()
    }

    fun encryption(byteArray: ByteArray): String {
        val digest: ByteArray = try {
            messageDigest.digest(byteArray)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Huh, $SHA_256 no soportado?", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("Huh, UTF-8 no soportado?", e)
        }

        return StringBuilder(digest.size * 2).also {sb ->
            for (b in digest) {
                val hex = b.toInt() and 0xFF
                if (hex < 0x10) {
                    sb.append('0')
                }
                sb.append(Integer.toHexString(hex))
            }
        }.toString()
    }
}
