/*
 * Builds the items of a suggestion row: one SuggestionItem per loaded suggestion. Tapping a person
 * opens their profile through toProfile. Their follow pill follows them through followViewModel
 * when a token exists (status is off until the follow succeeds), and otherwise shows the dialog
 * with message "follow", as FollowAction does.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.screens.follow.FollowViewModel

internal fun SuggestionItems(
    suggestions: LazyPagingItems<Suggestion>,
    toProfile: (String) -> Unit,
    token: State<String?>,
    message: MutableState<String>,
    showDialog: MutableState<Boolean>,
    followViewModel: FollowViewModel,
    status: MutableState<Boolean>
): LazyListScope.() -> Unit = {
    items(suggestions.itemCount) { index ->
        suggestions[index]?.let { person ->
            SuggestionItem(person, person.following, onClick = { toProfile(person.id) }, followOnClick = {
                status.value = false
                if (token.value.isNullOrEmpty()) {
                    message.value = "follow"
                    showDialog.value = true
                } else {
                    followViewModel.follow(person.id)
                        .addOnSuccessListener(SuggestionFollowSuccessHandler(status))
                        .addOnFailureListener(SuggestionFollowFailureHandler)
                }
            })
        }
    }
}
