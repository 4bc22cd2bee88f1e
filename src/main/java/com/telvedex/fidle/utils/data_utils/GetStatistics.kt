/*
 * The signed-in user's referral statistics: how many users they referred and the rewards earned,
 * claimed and unclaimed (GET /user/referrals-statistics). A blocking call, made off the main
 * thread; a failed request throws its FuelError.
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.RewardStatistic
import com.telvedex.fidle.utils.Endpoints
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject

class GetStatistics {
    fun get(): RewardStatistic =
        Endpoints.GET_STATISTICS.httpGet()
            .responseObject(RewardStatistic.serializer(), UrlPagingSource.json).third.get()
}
