/*
 * Supplies the referral screen with a paged list of referrals and with reward statistics, and
 * passes reward claims on to PostManager. The Pager creates a new ReferralsDataSource on each
 * refresh and caches its pages in viewModelScope. Statistics load once when the view model is
 * created, and loading can be repeated later to refresh them.
 */
package com.telvedex.fidle.screens.referral

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.telvedex.fidle.data.dataModels.Referrals
import com.telvedex.fidle.data.dataModels.RewardStatistic
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.data_utils.GetStatistics
import com.telvedex.fidle.utils.data_utils.ReferralsDataSource
import com.github.kittinunf.fuel.core.FuelError

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import timber.log.Timber

class ReferralViewmodel @Inject constructor() : ViewModel() {

    /**
     * Pages hold 100 items each, and placeholders are disabled, so the list grows only as pages
     * actually arrive.
     */
    val referrals: Flow<PagingData<Referrals>> = Pager(
        PagingConfig(pageSize = 100, enablePlaceholders = false),
        pagingSourceFactory = { ReferralsDataSource() }
    )
        .flow
        .cachedIn(viewModelScope).cachedIn(viewModelScope)

    private val _rewardStatistics = MutableLiveData<RewardStatistic>()
    val rewardStatistics: MutableLiveData<RewardStatistic> = _rewardStatistics


    init {
        getStatistics()
    }

    fun getStatistics() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread, and setValue would throw off
            // the main thread.
            _rewardStatistics.postValue(GetStatistics().get())
            Timber.d(_rewardStatistics.toString())
        }
    }


    /**
     * PostManager's result is returned directly, with no coroutine or dispatcher switch in this
     * method.
     */
    fun claimReward(rewardId:String): PostManager.PostResult<String, FuelError> = PostManager.claimReward(rewardId)

}
