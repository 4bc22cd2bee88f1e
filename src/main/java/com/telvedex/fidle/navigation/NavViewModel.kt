/*
 * Shared state for the navigation shell: it holds the signed-in user, notification badge, unread
 * chat count and the id of the post that sheets act on, and turns show requests into string
 * triggers for two bottom sheets. Construction starts the chat-count observers, fetches the user
 * and loads the badge. Save, report, hide, like and comment actions all read the current post id,
 * so a show method must set it first. The paged comment flow is rebuilt only when that id changes.
 */
package com.telvedex.fidle.navigation

import android.content.Context
import android.content.Intent

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.NotificationBadge
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.data_utils.GetBadge
import com.github.kittinunf.fuel.core.FuelError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import timber.log.Timber

class NavViewModel @Inject constructor() : ViewModel(), KoinComponent {
    private val db: FidleDataBase by inject()
    private val settings: Settings by inject()

    private val _me = MutableLiveData(User())
    private val _modelState = MutableLiveData(false)
    private val _notificationBadge = MutableLiveData(NotificationBadge())
    private val _postId = MutableLiveData("")
    /**
     * Has no initial value, so observers get nothing until the first count is computed.
     */
    private val _chatCount = MutableLiveData<Int>()

    val me: MutableLiveData<User> = _me

    val modelState: MutableLiveData<Boolean> = _modelState

    val notificationBadge: MutableLiveData<NotificationBadge> = _notificationBadge

    val postId: MutableLiveData<String> = _postId

    val chatCount: MutableLiveData<Int> = _chatCount

    init {
        val rows = db.messageListDao().count()
        var countObserver: Observer<Int>? = null
        settings.chatCountFlow.asLiveData().observeForever {
            // The unread count is the message-list row count minus the count stored in settings;
            // for example, 12 rows and a stored 9 posts 3.
            countObserver?.let { old -> rows.removeObserver(old) }
            val observer = Observer<Int> { c ->
                viewModelScope.launch(Dispatchers.IO) {
                    _chatCount.postValue(c - it)
                }
            }
            countObserver = observer
            rows.observeForever(observer)
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The user is fetched after a short pause. On success it is posted from this
            // background thread; on failure it is only logged and the empty default User stays.
            delay(50)
            getMe().addOnSuccessListener { _me.postValue(it) }
                .addOnFailureListener { Timber.e(it) }
        }

        refresh()
    }

    @Composable
    fun modalBottomSheetState(): ModalBottomSheetState {
        return rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    }

    private val _sheetTrigger = MutableLiveData<String>()
    val sheetTrigger: MutableLiveData<String> = _sheetTrigger
    /**
     * An empty string is posted, then the trigger after 10 ms. postValue keeps only the last value
     * set before the main thread runs, so without the delay the reset would be lost. Both can still
     * fall in one frame, so AppNavHost also resets the trigger when the sheet hides.
     */
    fun showSheet(trigger: String) {
        viewModelScope.launch {
            _sheetTrigger.postValue("")
            delay(10)
            _sheetTrigger.postValue(trigger)
        }
    }

    private val _fullSheetTrigger = MutableLiveData<String>()
    val fullSheetTrigger: MutableLiveData<String> = _fullSheetTrigger
    /**
     * Same reset-then-trigger pattern for the second sheet, which showComment and showStories also
     * drive.
     */
    fun fullShowSheet(trigger: String) {
        viewModelScope.launch {
            _fullSheetTrigger.postValue("")
            delay(10)
            _fullSheetTrigger.postValue(trigger)
        }
    }

    @Composable
    fun bottomSheetScaffoldState(): BottomSheetScaffoldState {
        return rememberBottomSheetScaffoldState()
    }

    fun follow(
        userId: String, promoted: Boolean = false, postId: String = ""
    ): PostManager.PostResult<String, FuelError> = PostManager.follow(userId, promoted, postId)

    fun showComment(postId: String) {
        // Comments are reloaded only for a new id, so reopening the same post keeps its cached
        // pages. The id starts as "", so the first non-empty id always loads. setValue here
        // requires the main thread.
        if (_postId.value.toString() != postId) getAllComments(postId)
        _postId.value = postId
        viewModelScope.launch {
            _fullSheetTrigger.postValue("")
            delay(10)
            _fullSheetTrigger.postValue("comment")
        }
    }

    /**
     * Same as showComment, but opens the other sheet.
     */
    fun showVideoComment(postId: String) {
        if (_postId.value.toString() != postId) getAllComments(postId)
        _postId.value = postId
        viewModelScope.launch {
            _sheetTrigger.postValue("")
            delay(10)
            _sheetTrigger.postValue("comment")
        }
    }

    /**
     * Selects the post and loads its comments without opening any sheet.
     */
    fun searchShowComment(postId: String) {
        if (_postId.value.toString() != postId) getAllComments(postId)
        _postId.value = postId
    }

    /**
     * The category itself is used as the trigger for the full sheet.
     */
    fun showStories(category: String) {
        viewModelScope.launch {
            _fullSheetTrigger.postValue("")
            delay(10)
            _fullSheetTrigger.postValue(category)
        }
    }

    fun showFeedMenu(postId: String) {
        // Runs in its own coroutine, so nothing orders it against the id update and trigger below.
        viewModelScope.launch { loadFeedMenu(postId, this@NavViewModel) }
        if (_postId.value.toString() != postId) getAllComments(postId)
        _postId.value = postId
        viewModelScope.launch {
            _sheetTrigger.postValue("")
            delay(10)
            _sheetTrigger.postValue("feeds")
        }
    }

    /**
     * This and the following actions use the last selected post id, which is "" if none was shown
     * yet.
     */
    fun savePost() = PostManager.savePost(_postId.value.toString())

    fun report(report: String) = PostManager.report(_postId.value.toString(), report)

    fun hidePost() = PostManager.hidePost(_postId.value.toString())

    val comment = MutableLiveData<Flow<PagingData<Comment>>>()
    private fun getAllComments(postId: String) {
        // Pages of 50 with no placeholders. The source is built for this id, and cachedIn keeps
        // loaded pages across re-collection until the view model is cleared.
        val newResult: Flow<PagingData<Comment>> = Pager(
            config = PagingConfig(
                pageSize = 50, enablePlaceholders = false
            ), pagingSourceFactory = { commentsSource(postId) }
        ).flow.cachedIn(viewModelScope).cachedIn(viewModelScope)
        comment.value = newResult
    }

    fun likeComment(commentId: String) =
        PostManager.likeComment(_postId.value.toString(), commentId)

    fun sendComment(content: String, parent: String) =
        PostManager.comment(content, parent, _postId.value.toString())

    fun getMe(): AuthManager.AuthResult<User, FuelError> = AuthManager.getUser()

    /** The profile screen's check of the session: each read asks the server for the user anew. */
    val me_2: AuthManager.AuthResult<User, FuelError> get() = getMe()

    val singlePost = MutableLiveData<FeedItem>()

    /**
     * The post a share button last picked, and the system share sheet with its link, which opens
     * the post in the app (the deep link of the main graph).
     */
    val shareFeedItem = MutableLiveData<FeedItem>()

    fun setShareFeedITem(item: FeedItem) {
        shareFeedItem.value = item
        share(item)
    }

    fun share(feed: FeedItem) {
        val send = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, "https://app.example/posts/${feed.id}")
            .setType("text/plain")
        get<Context>().startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun refresh() {
        // The badge is fetched on IO. Any exception is logged and the previous badge stays.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _notificationBadge.postValue(GetBadge().getNotification())
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
