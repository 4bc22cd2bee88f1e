/*
 * Renders the last sign-up step: a heading, a paged list of suggested accounts with follow
 * toggles, and a Done button that leaves the auth flow. Suggestions come from
 * viewModel.allSuggestions as paging items. Each row keeps its own remembered following and
 * loading flags, and a follow tap calls viewModel.follow, whose listeners update loading and log
 * the result. After the rows, the list adds one status item chosen from the refresh and append
 * load states. Done navigates mainNav to "main" and clears the auth graph from the back stack.
 */
package com.telvedex.fidle.screens.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.screens.chats.SuggestedPeople
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.ui.ErrorItem
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingNextPageItem
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.ui.theme.White
import com.telvedex.fidle.utils.Settings
import timber.log.Timber

@Composable
fun StepFinish(
    navController: NavController,
    dataStore: Settings,
    viewModel: AuthViewModel,
    mainNav: NavController,
) {
    // Collecting here ties the paging flow to this composable: reading items by index triggers
    // page loads, and loadState drives the status item at the end of the list.
    val allSuggested = viewModel.allSuggestions.collectAsLazyPagingItems()

    Box(contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "Follow your first five fidlers\nfor fids and visibility.",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // The fixed 310dp height keeps the list from filling the column, so the back icon and
            // Done button stay visible below it. It is also the parent that fillParentMaxSize
            // fills in the refresh error item.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(310.dp)
                    .padding(10.dp),
            ) {
                // Keying by id keeps each row's remembered state attached to the same suggestion
                // when pages load or reload. Rows for items not yet loaded arrive as null.
                items(
                    allSuggested,
                    key = { it.id }) { item: Suggestion? ->
                    var following = remember {
                        mutableStateOf(item?.following)
                    }
                    dataStore.tokenFlow.collectAsState(initial = null)
                    // Starts true. The follow callback sets it false before sending the request,
                    // and the success listener sets it back to true, so false marks a pending
                    // follow. It is passed to SuggestedPeople unchanged.
                    val loading = remember {
                        mutableStateOf(true)
                    }

                    // A row is drawn only when both the item and its following flag are present,
                    // so the !! reads inside cannot meet null.
                    if (item != null && following.value != null) {
                        SuggestedPeople(
                            item,
                            following.value!!,
                            loading.value,
                            followOnClick = {
                                loading.value = false
                                viewModel.follow(item.id)
                                    .addOnSuccessListener {
                                        loading.value = true
                                        Timber.d("followed")
                                    }
                                    .addOnFailureListener {
                                        following.value = !following.value!!
                                        loading.value = true
                                        Timber.e(it.localizedMessage)
                                    }
                                following.value = !following.value!!

                            },
                            chatOnclick = {
                                navController.navigate("chat")
                            }) {

                        }
                    }
                }

                allSuggested.apply {
                    // Only the first matching branch runs, in this order: refresh loading, append
                    // loading, refresh error, append error. So if refresh is loading while append
                    // has failed, only the loading item appears.
                    when {
                        loadState.refresh is LoadState.Loading -> {
                            item { LoadingItem() }
                        }
                        loadState.append is LoadState.Loading -> {
                            item { LoadingNextPageItem() }
                        }
                        loadState.refresh is LoadState.Error -> {
                            // The branch condition has already proved this type, so the cast
                            // cannot fail.
                            val e = allSuggested.loadState.refresh as LoadState.Error
                            item {
                                // Errors with the "no protocol: " message are not shown
                                if (e.error.localizedMessage != "no protocol: ") {
                                    // retry() asks the paging items to rerun the failed load. The
                                    // message falls back to the error's text when it carries none.
                                    ErrorItem(
                                        message = e.error.localizedMessage ?: e.error.toString(),
                                        modifier = Modifier.fillParentMaxSize(),
                                        onClickRetry = { retry() })
                                }
                            }
                        }
                        loadState.append is LoadState.Error -> {
                            val e = allSuggested.loadState.append as LoadState.Error
                            item {
                                // The append error uses the same message filter but no size
                                // modifier, so it takes only its own height at the end of the
                                // list.
                                if (e.error.localizedMessage != "no protocol: ") {
                                    ErrorItem(
                                        message = e.error.localizedMessage ?: e.error.toString(),
                                        onClickRetry = { retry() })
                                }
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(20.dp))

            IconButton(onClick = { }) {
                Icon(
                    painterResource(id = R.drawable.arrow_back_circle_filled),
                    contentDescription = "back button",
                    modifier = Modifier.size(100.dp)
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            OutlineButton(text = "Done",
                modifier = Modifier
                    .padding(horizontal = 30.dp, vertical = 0.dp)
                    .height(50.dp),
                accentColor = DeepBlue,
                contentColor = White,
                onClick = {
                    mainNav.navigate("main") {
                        // inclusive also removes the "AuthNav/{destination}" entry itself, not
                        // just the screens above it, so pressing back from main does not return to
                        // the sign-up steps.
                        popUpTo("AuthNav/{destination}") {
                            inclusive = true
                        }
                    }
                }
            )
        }
    }
}
