/*
 * Holds the targeting and budget choices for boosting a post, along with a paged list of
 * already-boosted posts and the ad details for a post. Screens call the setters (chooseLocation,
 * setInterest, saveAudience, saveBudget, setGoal) to fill private LiveData fields, and boostPost
 * then reads them all at once. Every setter uses postValue, so each value arrives on the main
 * thread later rather than immediately. Both boostPost and cancelBoosted report their result
 * through a callback on the main thread. When a request fails, the response body is turned into a
 * readable message off the main thread first.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.telvedex.fidle.data.dataModels.AdDetailModel
import com.telvedex.fidle.data.dataModels.BoostPost
import com.telvedex.fidle.data.dataModels.Follower
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.data.dataModels.Location
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.data_utils.AdDetailsDataSource
import com.telvedex.fidle.utils.data_utils.BoostPostDataSource
import com.telvedex.fidle.utils.toJson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class BoostPostViewModel @Inject constructor() : ViewModel() {

    /**
     * These fields hold no value until a setter posts one. boostPost reads most of them with !!,
     * so any field still unset when it runs throws a NullPointerException.
     */
    private val _location = MutableLiveData<Location>()
    private val _interest = MutableLiveData<List<Interest>>()
    private val _gender = MutableLiveData<String>()
    private val _startDate = MutableLiveData<String>()
    private val _goal = MutableLiveData<String>()
    private val _endDate = MutableLiveData<String>()
    private val _budget = MutableLiveData<String>()
    private val _days = MutableLiveData<String>()
    private val _minAge = MutableLiveData<Int>()
    private val _maxAge = MutableLiveData<Int>()
    private val _totalAudience = MutableLiveData<Int>()
    /**
     * Starts as an empty string, so observers of trigger get a value before any sheet is
     * requested.
     */
    private val _trigger = MutableLiveData<String>("")
    private val _locations = MutableLiveData<List<Location>>()
    private val _interests = MutableLiveData<List<Interest>>()
    private val _followers = MutableLiveData<List<Follower>>()
    private val _adDetails = MutableLiveData<List<AdDetailModel>>()


    val adDetail: MutableLiveData<List<AdDetailModel>> get() = _adDetails

    /**
     * Holds a Flow rather than the paged items themselves, so the UI observes this LiveData and
     * then collects the Flow it contains.
     */
    val boostActivities: MutableLiveData<Flow<PagingData<BoostPost>>> = MutableLiveData()
    val trigger: MutableLiveData<String> get() = _trigger
    val gender: MutableLiveData<String> get() = _gender
    val days: MutableLiveData<String> get() = _days
    val minAge: MutableLiveData<Int> get() = _minAge
    val maxAge: MutableLiveData<Int> get() = _maxAge
    val locations: MutableLiveData<List<Location>> get() = _locations

    val followers: MutableLiveData<List<Follower>> get() = _followers
    val interests: MutableLiveData<List<Interest>> get() = _interests
    val location: MutableLiveData<Location> get() = _location
    val interest: MutableLiveData<List<Interest>> get() = _interest
    val totalAudience: MutableLiveData<Int> get() = _totalAudience
    val totalBudget: MutableLiveData<String> get() = _budget
    val goal: MutableLiveData<String> get() = _goal

    init {
        getBoostedPost()

    }

    /**
     * The state is remembered inside the calling composition, not kept in the ViewModel. Each call
     * site gets its own state, and it starts Hidden.
     */
    @Composable
    fun bottomSheetState(): ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    fun saveAudience(
        gender: String, minAge: Int, maxAge: Int
    ) {
        _gender.postValue(gender)
        _maxAge.postValue(maxAge)
        _minAge.postValue(minAge)
    }

    fun setGoal(goal: String) {
        _goal.postValue(goal)
    }

    fun saveBudget(
        totalAudience: Int,
        startDate: String,
        endDate: String,
        budget: String,
        days: String
    ) {
        _totalAudience.postValue(totalAudience)
        _startDate.postValue(startDate)
        _endDate.postValue(endDate)
        _budget.postValue(budget)
        _days.postValue(days)
    }

    /**
     * Observers first receive an empty string and then, 100 ms later, the requested trigger. This
     * way every call produces a change from empty to the trigger, even when the same trigger is
     * asked for twice in a row.
     */
    fun showModalBottomSheet(trigger: String) {
        viewModelScope.launch {
            _trigger.postValue("")
            delay(100)
            _trigger.postValue(trigger)
        }
    }

    fun searchLocations(query: String) {
        viewModelScope.launch {
            SearchLocationsCoroutine(query, this@BoostPostViewModel).search()
        }
    }

    /**
     * Runs the fetch in viewModelScope, so it stops if the ViewModel is cleared. The result is
     * published through adDetail.
     */
    fun AdDetail(postId: String) {
        viewModelScope.launch {
            _adDetails.postValue(
                AdDetailsDataSource().get(postId)
            )
        }
    }

    /**
     * Runs from init, so the pager exists as soon as the ViewModel is created. Pages hold 100
     * items with no placeholders. The factory builds a fresh BoostPostDataSource whenever the
     * pager needs a new source. cachedIn keeps loaded pages for new collectors until
     * viewModelScope ends.
     */
    fun getBoostedPost() {
        boostActivities.postValue(
            Pager(
                PagingConfig(
                    pageSize = 100, enablePlaceholders = false
                ), pagingSourceFactory = { BoostPostDataSource() }).flow.cachedIn(viewModelScope)
                .cachedIn(viewModelScope)
        )


    }

    fun searchInterest(query: String) {
        viewModelScope.launch {
            searchInterestRequest(query)
        }
    }

    /**
     * Must run only after location, interests, audience and budget have all been set and their
     * posted values delivered. The start date goes in as startDate and the end date as
     * endDate. Interests are sent as their titles joined by ", ", for example "Music, Travel".
     */
    fun boostPost(postId: String, success: ((Boolean, String) -> Unit)) {
        PostManager.boostPost(
            postId,
            maxAge = _maxAge.value!!,
            minAge = _minAge.value!!,
            targetGender = _gender.value!!,
            startDate = _startDate.value!!,
            locationId = _location.value?.id!!,
            interest = _interest.value?.joinToString(", ") { it.title }!!,
            totalAudience = _totalAudience.value!!,
            budget = _budget.value!!,
            endDate = _endDate.value!!
        ).addOnSuccessListener {
            success(
                true, "Successfully  boosted post"
            )
        }.addOnFailureListener {

            // A JSON error body such as {"age":"invalid","budget":"low"} becomes "age:
            // invalid\nbudget: low\n". If reading or parsing the body throws, the exception
            // message is used instead. A status code of -1 always results in "Something went
            // wrong".
            viewModelScope.launch(
                Dispatchers.IO
            ) {
                var error: String? = ""
                try {
                    val data = toJson(it.response.data.decodeToString())
                    data.forEach { (key, value) ->
                        error += "$key: $value\n"

                    }

                } catch (e: Exception) {
                    error = it.message
                }

                Timber.d("boost post failed $error")
                withContext(Dispatchers.Main) {
                    if (error != null && it.response.statusCode != -1) success(
                        false, error.orEmpty()
                    ) else success(
                        false, "Something went wrong"
                    )
                }
            }
        }
    }

    fun cancelBoosted(postId: String, success: ((Boolean, String) -> Unit)) {
        PostManager.cancelPromotedPost(postId)
            .addOnSuccessListener { success(true, "Successfully cancelled promotion") }.addOnFailureListener {

                // Works like the failure path in boostPost, with one difference: the status code
                // is checked before parsing. A status code of -1 never reaches the parse, and it
                // still ends in the generic message because the final check requires a status code
                // other than -1.
                viewModelScope.launch(
                    Dispatchers.IO
                ) {
                    var error = ""
                    try {
                        if (it.response.statusCode != -1) {
                            val data = toJson(it.response.data.decodeToString())

                            data.forEach { (key, value) ->
                                error += "$key: $value \n"
                            }
                        } else {

                            error += "No internet connection"
                        }

                    } catch (e: Exception) {
                        // The message is converted with toString, so a null exception message
                        // becomes the text "null" rather than an empty string.
                        error = it.message.toString()
                    }
                    withContext(Dispatchers.Main) {
                        // An empty error string, for example from an empty JSON object, falls back
                        // to "Something went wrong".
                        if (error.isEmpty().not() && it.response.statusCode != -1) success(
                            false, error
                        ) else success(
                            false, "Something went wrong"
                        )
                    }
                }
            }
    }

    /**
     * Stores the single chosen location; its id is what boostPost sends. This is separate from
     * locations, which is a list.
     */
    fun chooseLocation(location: Location) {
        _location.postValue(location)
    }

    /**
     * Replaces the whole selected-interest list rather than adding to it, so callers pass the full
     * selection each time.
     */
    fun setInterest(interest: List<Interest>) {
        _interest.postValue(interest)
    }
}
