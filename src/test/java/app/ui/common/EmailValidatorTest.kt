/*
 * Checks EmailValidator.isValidEmail accepts plain, subdomain and dotted, plus or underscore local
 * parts, and rejects a missing domain, a missing '@', a dotless domain and the empty string.
 */
package app.ui.common

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EmailValidatorTest {
    @Test
    fun acceptsAnAddressAndRejectsMalformedOnes() {
        assertTrue(EmailValidator.isValidEmail("anna@example.com"))
        assertTrue(EmailValidator.isValidEmail("anna@mail.example.co"))
        assertTrue(EmailValidator.isValidEmail("anna.b+c_d@example.com"))
        assertFalse(EmailValidator.isValidEmail("anna@"))
        assertFalse(EmailValidator.isValidEmail("anna.example.com"))
        assertFalse(EmailValidator.isValidEmail("anna@example"))
        assertFalse(EmailValidator.isValidEmail(""))
    }
}
