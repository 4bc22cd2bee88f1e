/*
 * Exposes sign-in, registration, profile and follow/block operations to the auth screens, mostly
 * by forwarding to AuthManager and PostManager. Their result objects are returned as is, so
 * callers can attach their own listeners. State is published through LiveData: the stored user
 * list, the current user, and the server time and app-version settings that listeners registered
 * in init fill in. Settings and the user repository are resolved through Koin. Paged flows for
 * blocked users and suggestions are built with Pager and cached in viewModelScope.
 */
package com.telvedex.fidle.screens.auth

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.Time
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.room.repositories.UserRepository
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.data_utils.BlockedUserDataSource
import com.telvedex.fidle.utils.data_utils.SuggestionDataSource
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class AuthViewModel @Inject constructor() : ViewModel(), KoinComponent {
    private val settings by inject<Settings>()
    private val userRepository by inject<UserRepository>()
    /**
     * Starts with a default Time() so observers have a value before the server time arrives.
     */
    val currentTime = MutableLiveData<Time>(Time())

    /**
     * Reading userRepository here forces its Koin lookup during construction, so UserRepository
     * must be registered before this ViewModel is created.
     */
    val getUserProgress: LiveData<User> = userRepository.getAllUsers

    val getThisUser = MutableLiveData<User>()

    val version = MutableLiveData<String>()
    val updateFeature = MutableLiveData<String>()

    /**
     * Loads blocked users 100 per page with no placeholders. Collectors share the pages already
     * loaded until the ViewModel is cleared.
     */
    val blockUsers = Pager(
        PagingConfig(100, enablePlaceholders = false)
    ) {
        BlockedUserDataSource()
    }.flow.cachedIn(viewModelScope).cachedIn(viewModelScope)

    init {
        AuthManager.time.addOnSuccessListener {
            currentTime.postValue(it)
        }

        AuthManager.appSetting.addOnSuccessListener {
            it.forEach {
                // Only the two known keys are used and every other key is ignored; if a key
                // repeats, the last entry wins.
                when (it.key) {
                    "APP_LATEST_VERSION" -> {
                        version.value = it.value
                    }
                    "APP_UPDATE_FEATURES" -> {
                        updateFeature.value = it.value
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun userExists(username: String): AuthManager.AuthResult<User, FuelError> {
        return AuthManager.getUser(username)
    }

    fun insetUser(user: User) {
        Timber.d(user.toString())
        // The insert runs on the IO dispatcher, off the main thread, and is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.insertUser(user)
            Timber.d(user.toString())
        }
    }

    fun updateProfilePic(
        context: Context,
        token: String,
        caption: String,
        media: Uri?
    ) {
        AuthManager.updateProfilePicture(context, token, media, caption)
    }

    fun getThisUser(userId: String): AuthManager.AuthResult<User, FuelError> {
        // Returns the same result object so callers can add listeners, while a success also posts
        // the user to the getThisUser LiveData.
        return AuthManager.getThisUser(userId).addOnSuccessListener {
            Timber.d("this user $it")
            getThisUser.postValue(it)
        }
    }

    fun signIn(username: String, password: String): AuthManager.AuthResult<String, FuelError> {
        // Both fields are trimmed, so leading or trailing spaces in the password are dropped
        // before login.
        return AuthManager.login(username.trim(), password.trim())
    }

    fun register(
        username: String,
        password: String,
        confirmPassword: String,
        email: String,
        firstName: String,
        lastName: String
    ): AuthManager.AuthResult<User, FuelError> {
        return AuthManager.register(
            username.trim(),
            password.trim(),
            confirmPassword.trim(),
            email.trim(),
            firstName.trim(),
            lastName.trim()
        )
    }

    fun updateUser(
        city_id: String,
        state_id: String,
        country_id: String,
        gender: String,
        username: String,
        interest: String
    ): AuthManager.AuthResult<User, FuelError> {
        // Only the three location ids are trimmed; gender, username and interest pass through
        // unchanged.
        return AuthManager.updateUser(
            city_id.trim(),
            state_id.trim(),
            country_id.trim(),
            gender,
            username,
            interest
        )
    }

    fun updateUser(
        city_id: String,
        state_id: String,
        country_id: String,
        interest: String
    ): AuthManager.AuthResult<User, FuelError> {
        return AuthManager.updateUser(
            city_id.trim(),
            state_id.trim(),
            country_id.trim(),
            interest
        )
    }

    fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): AuthManager.AuthResult<String, FuelError> {
        // Unlike signIn, these passwords are passed untrimmed.
        return AuthManager.changePassword(oldPassword, newPassword, confirmPassword)
    }

    fun resetPassword(
        code: String,
        password: String,
        email: String
    ): AuthManager.AuthResult<String, FuelError> {
        return AuthManager.resetPassword(code, password, email)
    }

    fun setToken(token: String) {
        // Login navigates home at once, which clears this view model: the write must outlive it
        viewModelScope.launch(NonCancellable) {
            settings.setToken(token)
        }
    }

    /**
     * What sign-up does after its automatic sign-in: the auth_token of the login answer is stored
     * in Settings as Login stores it. The profile update is sent right after this returns and
     * every request reads the stored token, so the write is waited for here.
     */
    fun setSignedInUser(userName: String, response: String) {
        Timber.d("signed in $userName")
        val token = response.toJson()["auth_token"] as String
        runBlocking { settings.setToken(token) }
    }

    fun blockUser(userId: String): AuthManager.AuthResult<User, FuelError> {
        return AuthManager.blockThisUser(userId)
    }

    fun getAllSuggestions(): Flow<PagingData<Suggestion>> {
        // Builds a new Pager on every call, so each call starts a separate paging stream; hold on
        // to the returned flow rather than calling again.
        return Pager(
            PagingConfig(50, enablePlaceholders = false)
        ) { SuggestionDataSource() }.flow.cachedIn(viewModelScope).cachedIn(viewModelScope)
    }

    /**
     * The suggestions the last sign-up step offers to follow, loaded on first use. The JVM name
     * keeps its getter apart from getAllSuggestions().
     */
    @get:JvmName("allSuggestionsFlow")
    val allSuggestions: Flow<PagingData<Suggestion>> by lazy { getAllSuggestions() }

    fun follow(
        userId: String,
        promoted: Boolean = false,
        postId: String = ""
    ): PostManager.PostResult<String, FuelError> {
        return PostManager.follow(userId, promoted, postId)
    }

    fun sendOtp(email: String): AuthManager.AuthResult<String, FuelError> {
        return AuthManager.sendOtp(email)
    }
}
