/*
 * Builds the nested "auth" navigation graph with onboarding, start, login, password-reset and
 * sign-up destinations, after first opening an install-referrer connection. The referrer lookup is
 * asynchronous, so referralCode keeps its default until the listener fires. Every route into
 * "home" pops the whole "auth" graph, while moves between login and sign-up pop back to "start" so
 * those two screens don't pile up.
 */
package com.telvedex.fidle.navigation.graphs

import android.content.Context
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.telvedex.fidle.screens.auth.login.LoginScreen
import com.telvedex.fidle.screens.auth.registration.SignUp
import com.telvedex.fidle.screens.profile.Reset
import com.telvedex.fidle.screens.startScreen.onboardingScreen.Onbaording
import com.telvedex.fidle.screens.startScreen.splashScreen.StartScreen
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.launch
import timber.log.Timber

fun NavGraphBuilder.authGraph(
    navController: NavController,
    appSettings: Settings,
    context: Context
) {
    // A mutable var so the listener closure can overwrite it once the referrer result arrives.
    var referralCode = "1f3b8cp2"
    val referrerClient = InstallReferrerClient.newBuilder(context).build()
    // startConnection returns immediately and the result comes later on the listener; any response
    // other than OK is ignored.
    referrerClient.startConnection(object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // Connection established.
                    val response: ReferrerDetails = referrerClient.getInstallReferrer()
                    val referrerUrl: String = response.getInstallReferrer()
                    val referrerClickTime: Long = response.getReferrerClickTimestampSeconds()
                    val appInstallTime: Long = response.getInstallBeginTimestampSeconds()
                    val instantExperienceLaunched: Boolean = response.getGooglePlayInstantParam()
                    // Only short referrer values are taken as a referral code
                    if(referrerUrl.isNotEmpty() && referrerUrl.length < 9) {
                        referralCode = referrerUrl
                    }
                    Timber.d("referrerUrl: $referrerUrl")
                }
            }
            referrerClient.endConnection()
        }

        override fun onInstallReferrerServiceDisconnected() {
        }
    })

    // Entering "auth" always opens onboarding first; the other destinations are reached only
    // through the navigate calls below.
    navigation(startDestination = "onBoarding", route = "auth") {

        composable(route = "onBoarding"){

            val coroutineScope = rememberCoroutineScope()
            Onbaording (
                onContinue = {
                    coroutineScope.launch {
                        // Runs in the composition's scope while navigation below proceeds at once,
                        // without waiting for this call to finish.
                        appSettings.setFirstRun()
                    }
                    navController.navigate(route = "home"){
                        // inclusive = true removes the "auth" graph itself, so going back from
                        // home cannot reopen onboarding or any other auth screen.
                        popUpTo("auth"){inclusive = true}
                    }
                }
            )
        }

        composable(route = "start"){
            StartScreen (
                onLogin = {
                    navController.navigate("login")
                },onSignUp = {
                    navController.navigate(route = "signUp")
                },onContinue = {
                    navController.navigate(route = "home"){
                        popUpTo("auth"){inclusive = true}
                    }
                }
            )
        }

        composable(route = "login"){
            LoginScreen (
                onLogin = {
                    navController.navigate("home"){
                        popUpTo("auth"){inclusive = true}
                    }
                }, onSignUp = {
                    navController.navigate("signUp"){
                        // Without inclusive, "start" stays on the stack and the screens above it
                        // are removed, so going back from sign-up lands on start.
                        popUpTo("start")

                    }
                }
            )
        }

        // The route contains a space, so callers must navigate with exactly this string.
        composable(route = "Reset Password"){
            Reset (
                onBack = {
                    navController.navigateUp()
                }
            )
        }


        composable(route = "signUp"){
            SignUp (
                referral = referralCode,
                onLogin = {
                    navController.navigate(route = "login"){
                        popUpTo("start")
                    }
                },onSignUp = {
                    navController.navigate(route = "home"){
                        popUpTo("auth"){inclusive = true}
                    }
                }
            )
        }
    }

}
