/*
 * The users the signed-in user referred, with each one's reward, page by page
 * (GET /user/referrals).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.Referrals
import com.telvedex.fidle.data.dataModels.ReferralsResult
import com.telvedex.fidle.utils.Endpoints

class ReferralsDataSource :
    UrlPagingSource<ReferralsResult, Referrals>(Endpoints.GET_REFERRAL_HISTORY, ReferralsResult.serializer()) {
    override fun read(page: ReferralsResult) = page.results to page.next
}
