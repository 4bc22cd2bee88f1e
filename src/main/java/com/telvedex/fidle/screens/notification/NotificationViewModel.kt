/*
 * The view model of the notification screen. The list is read from Room's Notification table;
 * moreNotification() brings the next page of the user's notifications (GET /user/notifications/,
 * following each page's `next` URL) into that table, the first page replacing what was stored.
 * readNotification(id) reads one notification (GET /user/notifications/{id}), which the server
 * marks read, and stores it; markAllAsRead() asks the server to mark them all read, and once it
 * has, the next moreNotification() starts again from the first page.
 */
package com.telvedex.fidle.screens.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telvedex.fidle.data.dataModels.Notification
import com.telvedex.fidle.data.dataModels.NotificationResponse
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.data.room.repositories.NotificationRepository
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.data_utils.UrlPagingSource
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class NotificationViewModel @Inject constructor() : ViewModel(), KoinComponent {
    private val database: FidleDataBase by inject()
    private val repository: NotificationRepository by inject()

    /** The URL of the next page to load; empty once the last page is stored. */
    @Volatile
    private var next = Endpoints.GET_NOTIFICATION
    private var generation = 0
    private val loading = Mutex()

    val notification = MutableLiveData<Flow<PagingData<Notification>>>(
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            database.notificationDao().pagingSource()
        }.flow.cachedIn(viewModelScope)
    )

    fun moreNotification() {
        viewModelScope.launch(Dispatchers.IO) {
            // One page at a time: calls made while a page loads do nothing.
            if (!loading.tryLock()) return@launch
            try {
                val (url, gen) = synchronized(this@NotificationViewModel) { next to generation }
                if (url.isEmpty()) return@launch
                val (_, _, result) = url.httpGet()
                    .responseObject(NotificationResponse.serializer(), UrlPagingSource.json)
                val page = result.fold({ it }, { Timber.e(it); return@launch })
                synchronized(this@NotificationViewModel) {
                    if (gen != generation) return@launch
                    next = page.next
                }
                repository.insert(page.results, url == Endpoints.GET_NOTIFICATION)
            } finally {
                loading.unlock()
            }
        }
    }

    fun readNotification(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val (_, _, result) = Endpoints.READ_NOTIFICATION(id).httpGet()
                .responseObject(Notification.serializer(), UrlPagingSource.json)
            result.fold({ repository.insert(listOf(it), false) }, { Timber.e(it) })
        }
    }

    fun markAllAsRead(): PostManager.PostResult<String, FuelError> {
        val markAll = PostManager.PostResult<String, FuelError>()
        PostManager.markAllNotificationAsRead()
            .addOnSuccessListener {
                synchronized(this@NotificationViewModel) {
                    generation++
                    next = Endpoints.GET_NOTIFICATION
                }
                markAll.onSuccess(it)
            }
            .addOnFailureListener { markAll.onFailure(it) }
        return markAll
    }
}
