/*
 * The Application. Hilt's root (the long form of @HiltAndroidApp, as no Hilt Gradle plugin rewrites
 * the superclass), and the one place that starts Koin with appModule, whose definitions the
 * activities, managers, repositories and view models inject. It also plants Timber, configures the
 * upload service and creates the notification channels the app posts to: "Fidle" for pushes and
 * local notifications, and one for the upload service's progress. No request of the app sets its
 * token itself (only the uploads do), so every Fuel request gets the stored token here.
 */
package com.telvedex.fidle.di

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.compose.material.ExperimentalMaterialApi
import androidx.paging.ExperimentalPagingApi
import com.telvedex.fidle.BuildConfig
import com.telvedex.fidle.R
import com.telvedex.fidle.utils.Settings
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Headers
import com.github.kittinunf.fuel.core.RequestTransformer
import dagger.hilt.android.HiltAndroidApp
import net.gotev.uploadservice.UploadServiceConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import timber.log.Timber

@HiltAndroidApp(Application::class)
class MainApp : Hilt_MainApp() {

    @OptIn(ExperimentalMaterialApi::class, ExperimentalPagingApi::class)
    override fun onCreate() {
        super.onCreate()
        // No Koin logger: Koin 3.1's logger at INFO fails on this Kotlin version.
        startKoin {
            androidContext(this@MainApp)
            modules(appModule)
        }
        Timber.plant(Timber.DebugTree())
        FuelManager.instance.removeRequestInterceptor(tokenInterceptor).addRequestInterceptor(tokenInterceptor)

        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel(
                getString(R.string.default_notification_channel_id),
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
        )
        manager.createNotificationChannel(
            NotificationChannel(UPLOAD_CHANNEL, "Uploads", NotificationManager.IMPORTANCE_LOW)
        )
        UploadServiceConfig.initialize(this, UPLOAD_CHANNEL, BuildConfig.DEBUG)
    }

    companion object {
        const val UPLOAD_CHANNEL = "FidleUploads"
    }
}

/**
 * Adds "Authorization: Token <token>" with the signed-in user's stored token to every request that
 * has no Authorization header of its own; requests go out bare while no one is signed in.
 */
internal val tokenInterceptor: (RequestTransformer) -> RequestTransformer = { next ->
    { request ->
        val token = runBlocking { GlobalContext.get().get<Settings>().tokenFlow.first() }
        next(
            if (token.isEmpty() || request[Headers.AUTHORIZATION].isNotEmpty()) request
            else request.header(Headers.AUTHORIZATION, "Token $token")
        )
    }
}
