/*
 * The paging source factory for one story's viewers: each source pages through
 * GET /user/stories/{storyId}/viewers/ (StoriesViewsResponds, one User per viewer), following
 * each page's absolute next URL.
 */
package com.telvedex.fidle.screens.stories

import com.telvedex.fidle.data.dataModels.StoriesViewsResponds
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.data_utils.UrlPagingSource

internal fun storyViewsSource(storyId: String): () -> UrlPagingSource<StoriesViewsResponds, User> = {
    object : UrlPagingSource<StoriesViewsResponds, User>(
        Endpoints.GET_STORY_VIEWS(storyId), StoriesViewsResponds.serializer()
    ) {
        override fun read(page: StoriesViewsResponds) = page.results to page.next
    }
}
