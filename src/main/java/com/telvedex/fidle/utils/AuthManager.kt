/*
 * Wraps the app's REST calls for accounts, levels, settings and time, plus one multipart upload.
 * Each method builds a JSON body where needed, starts an asynchronous Fuel request and at once
 * returns a fresh AuthResult. When the response arrives, Fuel's handler folds the Result into that
 * object's onSuccess or onFailure. Callers must attach their listeners right after the call
 * returns, because the fold only invokes whatever listener is set at that moment. The only shared
 * state is the Koin-injected repository behind currentUser, and logOut also clears settings and
 * the Room database.
 */
package com.telvedex.fidle.utils

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData

import com.telvedex.fidle.data.dataModels.AppSettings
import com.telvedex.fidle.data.dataModels.Level
import com.telvedex.fidle.data.dataModels.Time
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.data.room.repositories.UserRepository
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.serialization.responseObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.builtins.ListSerializer

import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Implements KoinComponent so that inject() works here. Every request method creates and returns
 * its own AuthResult, so calls share no per-request state.
 */
object AuthManager: KoinComponent {

    /**
     * This is a lazy Koin lookup that is resolved on first read, which happens while the object
     * initialises currentUser. Koin must therefore be started before AuthManager is first touched.
     */
    internal val userRepository : UserRepository by inject()
    /**
     * Exposes the repository's LiveData as it is, and it is read once when the object is created.
     */
    var currentUser : LiveData<User> =  userRepository.getAllUsers

    /**
     * The property forms of getTime(), getAppSetting() and getUser() that the view models read;
     * each read starts a new request. The JVM names keep them apart from those functions.
     */
    @get:JvmName("timeRequest")
    val time: AuthResult<Time, FuelError> get() = getTime()

    @get:JvmName("appSettingRequest")
    val appSetting: AuthResult<List<AppSettings>, FuelError> get() = getAppSetting()

    @get:JvmName("userRequest")
    val user: AuthResult<User, FuelError> get() = getUser()

    fun levels(): AuthResult<List<Level>, FuelError> {
        // The result object goes back to the caller before any response exists. Fuel's handler
        // fires it later, so listeners attached right after this call returns are in place when
        // the fold runs.
        val authResult = AuthResult<List<Level>, FuelError>()
        "https://api.quizgame.example/levels/"
            .httpGet()
            .responseObject(
                ListSerializer(Level.serializer()),
                Json {
                    // ignoreUnknownKeys lets the server send fields that Level does not declare.
                    // isLenient also accepts loosely formatted JSON such as unquoted string
                    // values.
                    ignoreUnknownKeys = true
                    isLenient = true
                }
            ) { _, _, result ->
                result.fold(
                    { authResult.onSuccess(it) },
                    { authResult.onFailure(it) }
                )
            }
        return authResult

    }

    fun getAppSetting(): AuthResult<List<AppSettings>, FuelError> {
        val authResult = AuthResult<List<AppSettings>, FuelError>()
        "https://api.quizgame.example/app-settings/"
            .httpGet()
            .responseObject(
                ListSerializer(AppSettings.serializer()),
                Json {
                    // Only unknown keys are tolerated here, so a reply that is not strict JSON
                    // ends in onFailure with a FuelError.
                    ignoreUnknownKeys = true
                }
            ) { _, _, result ->
                result.fold(
                    { authResult.onSuccess(it) },
                    { authResult.onFailure(it) }
                )
            }
        return authResult

    }

    /**
     * Fetches the current time for one fixed timezone, not the device's zone, and decodes it into
     * Time.
     */
    fun getTime(): AuthResult<Time, FuelError> {
        val authResult = AuthResult<Time, FuelError>()
        "http://worldtimeapi.org/api/timezone/Africa/Lagos"
            .httpGet()
            .responseObject(
                Time.serializer(),
                Json {

                    ignoreUnknownKeys = true
                }
            ) { _, _, result ->
                result.fold(
                    { authResult.onSuccess(it) },
                    { authResult.onFailure(it) }
                )
            }
        return authResult

    }

    fun login(username: String, password: String): AuthResult<String, FuelError> {
        // The toString of JsonPrimitive yields a quoted, escaped JSON string, so a username of a"b
        // is written as "a\"b" and cannot break the body. Every body built in this object uses the
        // same pattern.
        val body = """
                {
                    "username" : ${JsonPrimitive(username)},
                    "password" : ${JsonPrimitive(password)}
                }
            """.trimIndent()
        val authResult = AuthResult<String, FuelError>()
        "https://api.quizgame.example/auth/token/login/"
            .httpPost()
            .body(body)
            .responseString { _, _, result ->
                result.fold(
                    { authResult.onSuccess(it) },
                    { authResult.onFailure(it) }
                )
            }
        // On success the raw response text is handed back unparsed, and callers extract whatever
        // they need from it.
        return authResult
    }

    /**
     * Nothing is returned, so progress and errors are left to the upload service rather than
     * reported through an AuthResult.
     */
    fun updateProfilePicture(context: Context, token: String, media: Uri?, caption: String) {
        val url = "https://api.quizgame.example/user/update-profile-picture/"
        val uploadRequest = MultipartUploadRequest(context, url)
        uploadRequest.setMethod("POST")
        // The value takes the form "Token <token>"; for example, a token of abc gives the header
        // value "Token abc".
        uploadRequest.addHeader("Authorization", "Token $token")
        uploadRequest.addParameter("caption", caption)
        // With a null Uri, only the caption field is uploaded.
        if (media != null) {
            // The string form of the Uri is passed as the file path and sent under the form field
            // "media".
            uploadRequest.addFileToUpload(media.toString(), "media")
        }
        uploadRequest.startUpload()
    }

    fun register(
        username: String,
        password: String,
        confirmPassword: String,
        email: String,
        firstName: String,
        lastName: String
    ): AuthResult<User, FuelError> {
        // The password and its confirmation go out as given as password and re_password. No local
        // match check is made, so comparing them is left to the server.
        val body = """
               {
                    "email":${JsonPrimitive(email)},
                    "first_name":${JsonPrimitive(firstName)},
                    "last_name":${JsonPrimitive(lastName)},
                    "password":${JsonPrimitive(password)},
                    "re_password":${JsonPrimitive(confirmPassword)},
                    "username":${JsonPrimitive(username)}

               }
            """.trimIndent()
        val resultToken: AuthResult<User, FuelError> = AuthResult<User, FuelError>()

        "https://api.quizgame.example/auth/users/"
            .httpPost()
            .body(body)
            .responseObject<User>(
                json = Json {
                    isLenient = true
                    // Decoding into User tolerates extra response fields and loosely formatted
                    // JSON.
                    ignoreUnknownKeys = true
                }
            ) { _, _, result ->
                result.fold(
                    { resultToken.onSuccess(it) },
                    { resultToken.onFailure(it) }
                )
            }
        return resultToken

    }

    /**
     * Sends a full profile update as a PUT to the current user's endpoint and decodes the reply
     * into the updated User.
     */
    fun updateUser(
        city_id: String,
        state_id: String,
        country_id: String,
        gender: String,
        username: String,
        interest: String
    ): AuthResult<User, FuelError> {
        // interest is wrapped in a single JsonPrimitive, so interest_list goes out as one JSON
        // string rather than an array.
        val body = """
              {
       
        "gender": ${JsonPrimitive(gender)},
        "country_id": ${JsonPrimitive(country_id)},
        "state_id": ${JsonPrimitive(state_id)},
        "city_id": ${JsonPrimitive(city_id)},
        "username": ${JsonPrimitive(username)},
        "interest_list": ${JsonPrimitive(interest)}
              }
            """.trimIndent()
        val resultToken: AuthResult<User, FuelError> = AuthResult<User, FuelError>()
        "https://api.quizgame.example/auth/users/me/"
            .httpPut()
            .body(body)
            .responseObject<User>(
                json = Json {
                    isLenient = true
                    ignoreUnknownKeys = true
                }
            ) { _, _, result ->
                result.fold(
                    { resultToken.onSuccess(it) },
                    { resultToken.onFailure(it) }
                )
            }
        return resultToken

    }
    /**
     * This overload leaves out gender and username and sends only the location ids and
     * interest_list to the same PUT endpoint.
     */
    fun updateUser(
        city_id: String,
        state_id: String,
        country_id: String,

        interest: String
    ): AuthResult<User, FuelError> {
        // As in the other overload, interest_list is sent as a single JSON string.
        val body = """
              {
              "country_id": ${JsonPrimitive(country_id)},
              "state_id":${JsonPrimitive(state_id)},
              "city_id":${JsonPrimitive(city_id)},
              "interest_list": ${JsonPrimitive(interest)}
              }
            """.trimIndent()
        val resultToken: AuthResult<User, FuelError> = AuthResult<User, FuelError>()
        "https://api.quizgame.example/auth/users/me/"
            .httpPut()
            .body(body)
            .responseObject<User>(
                json = Json {
                    isLenient = true
                    ignoreUnknownKeys = true
                }
            ) { _, _, result ->
                result.fold(
                    { resultToken.onSuccess(it) },
                    { resultToken.onFailure(it) }
                )
            }
        return resultToken

    }
    /**
     * Posts the chosen level id as level_id and returns the raw response text.
     */
    fun upgradeLevel(levelId : String): AuthResult<String, FuelError> {
        val body =  """
            {
            "level_id":${JsonPrimitive(levelId)}
            }
        """.trimIndent()
        val authResult = AuthResult<String, FuelError>()
        "https://api.quizgame.example/user/upgrade"
            .httpPost()
            .body(body)
            .responseString { _, _, result ->
                result.fold(
                    { authResult.onSuccess(it) },
                    { authResult.onFailure(it) }
                )
            }
        return authResult
    }

    /**
     * Sends the code, the new password and the email together in one body and returns the raw
     * reply text.
     */
    fun resetPassword(
        code: String,
        password: String,
        email :String
    ): AuthResult<String, FuelError> {
        val body = """
               {
                    "code":${JsonPrimitive(code)},
                    "password":${JsonPrimitive(password)},
                    "email": ${JsonPrimitive(email)}
               }
            """.trimIndent()
        val authResult = AuthResult<String, FuelError>()
        "https://api.quizgame.example/users/password/reset/"
            .httpPost()
            .body(body)
            .responseString { _, _, result ->
                result.fold(
                    { authResult.onSuccess(it) },
                    { authResult.onFailure(it) }
                )
            }
        return authResult
    }

    /**
     * The body field names differ from the parameters: oldPassword becomes current_password and
     * confirmPassword becomes re_new_password. The two new values are not compared locally.
     */
    fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): AuthResult<String, FuelError> {
        val body = """
               {
                    "new_password":${JsonPrimitive(newPassword)},
                    "re_new_password":${JsonPrimitive(confirmPassword)},
                    "current_password":${JsonPrimitive(oldPassword)}
               }
            """.trimIndent()
        val authResult = AuthResult<String, FuelError>()
        "https://api.quizgame.example/auth/users/set_password/"
            .httpPost()
            .body(body)
            .responseString { _, _, result ->
                result.fold(
                    { authResult.onSuccess(it) },
                    { authResult.onFailure(it) }
                )
            }
        return authResult
    }

    /**
     * Local data is wiped only after the server logout succeeds. On failure, settings and tables
     * are left untouched and only onFailure runs.
     */
    suspend fun logOut() : AuthResult<Boolean, FuelError> {
        val authResult = AuthResult<Boolean, FuelError>()
        // Both values are injected by delegate inside the function, so each is resolved on first
        // use within the success branch.
        val settings by inject<Settings>()
        val database by inject<FidleDataBase>()
        "https://api.quizgame.example/auth/token/logout/"
            .httpPost()
            .responseString { _, _, result ->
                result.fold(
                    {
                        // Drop the locally stored session once the server has logged the user out
                        Thread { database.clearAllTables() }.start()
                        // Runs at once on the callback thread without waiting for the
                        // table-clearing thread. Success can therefore be reported while tables
                        // are still being cleared.
                        settings.clear()
                        authResult.onSuccess(true)
                    },
                    { authResult.onFailure(it) }
                )
            }
        return authResult
    }
    /**
     * Builds the path from the username and decodes with Fuel's default Json, since no
     * configuration is passed here.
     */
    fun getUser(
        username :String
    ) : AuthResult<User, FuelError> {
        val authResult = AuthResult<User, FuelError>()
        "USER/$username/"
            .httpGet()
            .responseObject<User> { _, _, result ->
                result.fold(
                    { authResult.onSuccess(it) },
                    { authResult.onFailure(it) }
                )
            }
        return authResult

    }
    fun getThisUser(
        userId :String
    ) : AuthResult<User, FuelError> {
        val authResult = AuthResult<User, FuelError>()
        // The URL comes from Endpoints.GET_THIS_USER for the given id. Unknown response fields are
        // ignored when decoding into User.
        Endpoints.GET_THIS_USER(userId)
            .httpGet()
            .responseObject<User>(
                json = Json {
                    ignoreUnknownKeys = true
                }
            ) { _, _, result ->
                result.fold(
                    { authResult.onSuccess(it) },
                    { authResult.onFailure(it) }
                )
            }
        return authResult

    }


    /**
     * This no-argument overload reads the current user's profile from the same endpoint that both
     * updateUser overloads write to.
     */
    fun getUser() : AuthResult<User, FuelError> {
        val authResult = AuthResult<User, FuelError>()
        // Resolved as the request goes out, as the reply may come after Koin has stopped.
        val settings: Settings = get()
        "https://api.quizgame.example/auth/users/me/"
            .httpGet()
            .responseObject<User>(
                json = Json {

                    ignoreUnknownKeys = true
                }
            ) { _, _, result ->
                result.fold(
                    {
                        // The signed-in user is kept in Room as its one row, which currentUser
                        // reads, as VerifyUserEmailCallback keeps a verified one; a reply that
                        // lands after a log out writes none.
                        GlobalScope.launch(Dispatchers.IO) {
                            if (settings.tokenFlow.first().isEmpty()) return@launch
                            userRepository.clearCurrentUser()
                            userRepository.insertUser(it)
                        }
                        authResult.onSuccess(it)
                    },
                    { authResult.onFailure(it) }
                )
            }
        return authResult
    }

    /**
     * Sends the code under the key otp, and a successful reply is decoded into a User.
     */
    fun verifyUserEmail(code : String) : AuthResult<User, FuelError>{
        val body = """
                {
                    "otp" : ${JsonPrimitive(code)}
                }
            """.trimIndent()
        val authResult = AuthResult<User, FuelError>()
        "https://api.quizgame.example/users/verify/"
            .httpPost()
            .body(body)
            .responseObject<User>(
                json = Json {

                    ignoreUnknownKeys = true
                }
                , VerifyUserEmailCallback(authResult)
            )
        return authResult
    }
    fun blockThisUser(userId: String) : AuthResult<User, FuelError> {
        val authResult = AuthResult<User, FuelError>()
        // The URL comes from Endpoints.BLOCK_THIS_USER. The request body is an empty JSON object,
        // and the reply is decoded as a User.
        Endpoints.BLOCK_THIS_USER(userId)
            .httpPost()
            .body("{\n   \n}")
            .responseObject<User>(
                json = Json {

                    ignoreUnknownKeys = true
                }
            ) { _, _, result ->
                result.fold(
                    { authResult.onSuccess(it) },
                    { authResult.onFailure(it) }
                )
            }
        return authResult

    }
    /**
     * Posts only the email and passes the raw reply text to onSuccess.
     */
    fun sendOtp(
        email :String
    ) : AuthResult<String, FuelError> {
        val body = """
                {
                    "email" : ${JsonPrimitive(email)}
                }
            """.trimIndent()
        val authResult = AuthResult<String, FuelError>()
        "https://api.quizgame.example/users/password/send-otp/"
            .httpPost()
            .body(body)
            .responseString { _, _, result ->
                result.fold(
                    { authResult.onSuccess(it) },
                    { authResult.onFailure(it) }
                )
            }
        return authResult
    }

    // Holds the listeners that are called once the request finishes
    class AuthResult<T, E> {
        /**
         * Each slot holds a single listener, so calling an add method again replaces the earlier
         * listener instead of adding a second one.
         */
        private var onSuccess: ((T) -> Unit)? = null
        private var onFailure: ((E) -> Unit)? = null
        private var onComplete: ((Int) -> Unit)? = null

        /**
         * Returns this so the add calls can be chained directly on the value a request method
         * returns.
         */
        fun addOnSuccessListener(listener: (T) -> Unit): AuthResult<T, E> {
            onSuccess = listener
            return this
        }

        fun addOnFailureListener(listener: (E) -> Unit): AuthResult<T, E> {
            onFailure = listener
            return this
        }

        fun addOnCompleteListener(listener: (Int) -> Unit): AuthResult<T, E> {
            onComplete = listener
            return this
        }

        /**
         * With no listener set, the result is dropped silently. A listener attached after the
         * response has arrived never sees it.
         */
        fun onSuccess(result: T) {
            onSuccess?.invoke(result)
        }

        /**
         * Has the same single-slot behaviour as onSuccess: the error reaches only the listener set
         * at the moment the response arrives.
         */
        fun onFailure(error: E) {
            onFailure?.invoke(error)
        }

        fun onComplete(status: Int) {
            onComplete?.invoke(status)
        }
    }
}
