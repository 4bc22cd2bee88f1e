/*
 * Registers the app's dependency graph in one Koin module: singletons for settings, media access,
 * the Room database, the Scarlet WebSocket service, the foreground lifecycle and network
 * availability, plus view models and repositories. Definitions that call get() resolve their
 * constructor arguments from the same container, so those types must be declared in a loaded
 * module.
 */
package com.telvedex.fidle.di

import androidx.compose.material.ExperimentalMaterialApi
import androidx.paging.ExperimentalPagingApi
import androidx.room.Room
import com.telvedex.fidle.activities.GetMedia
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.data.room.repositories.MediaRepository
import com.telvedex.fidle.data.room.repositories.MessageRepository
import com.telvedex.fidle.data.room.repositories.NotificationRepository
import com.telvedex.fidle.data.room.repositories.PostRepository
import com.telvedex.fidle.data.room.repositories.StoriesRepository
import com.telvedex.fidle.data.room.repositories.UserRepository
import com.telvedex.fidle.data.websocket.WebSocketService
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.feeds.FeedsViewModel
import com.telvedex.fidle.screens.wallet.WalletViewModel
import com.telvedex.fidle.utils.NetworkAvailability
import com.telvedex.fidle.utils.Settings
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.retry.LinearBackoffStrategy
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import com.tinder.streamadapter.coroutines.CoroutinesStreamAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.error.DefinitionParameterException
import org.koin.dsl.module
import org.koin.ext.getFullName

@ExperimentalMaterialApi
@ExperimentalPagingApi
val appModule = module {
    single { Settings(get()) }
    single { GetMedia(get()) }

    viewModel { AuthViewModel() }
    viewModel { FeedsViewModel() }
    viewModel { WalletViewModel() }

    // Built once per container; fallbackToDestructiveMigration makes Room drop and recreate tables
    // when no migration path exists, so stored rows are lost on a schema version change.
    single {
        Room.databaseBuilder(
            androidApplication(),
            FidleDataBase::class.java, "fidleDatabase"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    // The socket URL is passed in as a definition parameter
    single { params ->
        val okHttpClient = OkHttpClient.Builder().build()
        // The first resolution must pass a String parameter or this throws; since this is a
        // single, later calls return the cached service and ignore any new URL.
        val url = params.getOrNull<String>() ?: throw DefinitionParameterException("No value found for type '${String::class.getFullName()}'")
        // Reconnects use a linear backoff based on 5000 ms, and the coroutines adapter lets
        // service methods return coroutine stream types.
        return@single Scarlet.Builder()
            .webSocketFactory(okHttpClient.newWebSocketFactory(url))
            .backoffStrategy(LinearBackoffStrategy(TimeUnit.SECONDS.toMillis(5)))
            .addStreamAdapterFactory(CoroutinesStreamAdapterFactory())
            .build().create(WebSocketService::class.java)
    }

    single {
        AndroidLifecycle.ofApplicationForeground(androidApplication())
    }


    // Each injection site gets a fresh repository instance, unlike the singletons above.
    factory { UserRepository() }
    factory { PostRepository() }
    factory { MessageRepository() }
    factory { MediaRepository() }
    factory { StoriesRepository() }
    factory { NotificationRepository() }

    single { NetworkAvailability() }
}
