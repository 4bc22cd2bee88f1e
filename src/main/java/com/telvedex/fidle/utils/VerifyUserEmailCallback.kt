/*
 * Routes the outcome of a Fuel request that yields a User to an AuthManager.AuthResult. A failure
 * goes to onFailure with the FuelError. A success stores the user through AuthManager's repository
 * on an IO coroutine, then passes it to onSuccess.
 */
package com.telvedex.fidle.utils

import com.telvedex.fidle.data.dataModels.User
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Callback for VerifyUserEmail
 */

internal class VerifyUserEmailCallback(
    private val authResult: AuthManager.AuthResult<User, FuelError>,
) : (Request, Response, Result<User, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<User, FuelError>) {
        when (result) {
            is Result.Failure -> authResult.onFailure(result.error)
            is Result.Success -> {
                val user = result.get()

                // Store the verified user locally in the background
                GlobalScope.launch(Dispatchers.IO) {
                    AuthManager.userRepository.insertUser(
                        user
                    )
                }
                // This runs right after the insert is launched, without waiting for it, so
                // onSuccess can fire before the user is stored.
                authResult.onSuccess(user)
            }
        }
    }
}
