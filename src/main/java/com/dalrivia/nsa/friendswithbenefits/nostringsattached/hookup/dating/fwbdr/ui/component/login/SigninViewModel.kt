/*
 * Validates sign-in input and, when it passes, sends the email and a hashed password to the
 * repository. Every outcome is published through a single read-only LiveData. Validation failures
 * are posted synchronously as Error resources and never reach the repository.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ui.LocationViewModel

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserTokenBean

import app.data.resource.DataRepository
import app.data.resource.Resource

import api.ApiException

import kotlinx.coroutines.launch

import app.ui.common.CryptoUtils
import app.ui.common.EmailValidator

/** view model for login activity, handle email/password validation and login logic. */
class SigninViewModel(
    private val dataRepository: DataRepository
) : LocationViewModel() {

    private val loginResult = MutableLiveData<Resource<UserTokenBean>>()
    @Suppress("unused")
    private val tokenData = MutableLiveData<Any>()
    @Suppress("unused")
    private val navEvents = MutableLiveData<Any>()

    /**
     * Read-only view of loginResult, so only this class can post to it.
     */
    val loginLiveData: LiveData<Resource<UserTokenBean>> get() = loginResult

    fun login(userName: String, password: String) {
        val isEmailValid = EmailValidator.isValidEmail(userName)
        // Trimming applies only to this check: "  abc12 " trims to 5 characters and fails, while
        // the untrimmed text is what gets hashed.
        val isPwdValid = password.trim().length > 5
        val context = App.instance

        // Email is checked first, so input that breaks both rules reports only the username error.
        if (!isEmailValid) {
            // The localized message is wrapped in an ApiException, so the screen shows it through
            // the same handleError path as repository errors.
            loginResult.value = Resource.Error(ApiException(-1, context.getString(R.string.invalid_username)))
            return
        }
        if (!isPwdValid) {
            loginResult.value = Resource.Error(ApiException(-1, context.getString(R.string.invalid_password)))
            return
        }

        // Loading is published before the launch, so the button starts animating at once.
        loginResult.value = Resource.Loading()
        viewModelScope.launch {
            // The repository receives the MD5 digest of the password as typed, and each emitted
            // Resource is forwarded unchanged.
            dataRepository.login(userName, CryptoUtils.MD5(password)).collect {
                loginResult.value = it
            }
        }
    }
}
