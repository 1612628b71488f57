package app.ui.common

import java.util.regex.Pattern

object EmailValidator {
    private val EMAIL_PATTERN =
        Pattern.compile("^[A-Za-z0-9._+\\-\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")

    fun isValidEmail(email: String): Boolean {
        return EMAIL_PATTERN.matcher(email).matches()
    }
}
