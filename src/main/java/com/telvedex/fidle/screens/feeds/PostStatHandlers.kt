/*
 * What getPostStat builds its request's decoding and success step from: the Json settings (keys
 * the app does not read are skipped) and the handler that hands the decoded PostStat to the view
 * model's postStat.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.PostStat
import kotlinx.serialization.json.JsonBuilder

internal fun JsonBuilder.postStatJsonBuilder() {
    ignoreUnknownKeys = true
}

internal fun postStatSuccessHandler(model: FeedsViewModel): (PostStat) -> Unit = {
    model.postStat.postValue(it)
}
