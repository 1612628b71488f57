package app.ui.common

import java.security.MessageDigest

object CryptoUtils {
    /** SHA-256 of the text as lower-case hex; signs the requests. */
    fun hash(text: String): String = digest("SHA-256", text)

    /** MD5 of the text as lower-case hex; passwords travel this way. */
    fun MD5(text: String): String = digest("MD5", text)

    private fun digest(algorithm: String, text: String): String =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
