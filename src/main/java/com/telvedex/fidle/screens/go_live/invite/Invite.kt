/*
 * Shows an invite screen: a header row labelled "Copy Invite Link" and, below it, a paged list of
 * suggested accounts taken from FollowViewModel. The view model's LiveData holds a Flow of
 * PagingData, and this code observes it as state and collects it into LazyPagingItems for the
 * LazyColumn. Each loaded suggestion whose following value is known becomes an InviteItem row.
 */
package com.telvedex.fidle.screens.go_live.invite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.follow.FollowViewModel
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.Settings
import kotlinx.coroutines.flow.flowOf

@Composable
fun Invite(dataStore: Settings, model: FollowViewModel = hiltViewModel(), profileOnclick: (() -> Unit)? = null, inviteOnclick: (() -> Unit)? = null, navController: NavController){

    // Until the view model publishes suggestions, an empty flow is observed
    val suggestion by model.suggestions.observeAsState(initial = flowOf<PagingData<Suggestion>>())
    // When the LiveData publishes a different flow, a new LazyPagingItems collects that flow.
    val items = suggestion.collectAsLazyPagingItems()

    // Box stacks its children from the top-start corner, so the spacer and row are laid over each
    // other rather than one below the other.
    Box(Modifier.padding(16.dp).fillMaxSize().background(Color.White), contentAlignment = Alignment.TopStart){

        Spacer(modifier = Modifier.height(40.dp))

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top ){

            TextCompose("Copy Invite Link", modifier = Modifier, color = textColor, fontWeight = FontWeight.Normal, alignment = TextAlign.Start, size = 17)


            IconButton(onClick = {  }) { }
        }


    }

    Spacer(modifier = Modifier.height(15.dp))

    LazyColumn(modifier = Modifier.fillMaxSize().padding(top = 60.dp, bottom = 60.dp, start = 10.dp, end = 10.dp)){
        // Without explicit keys each row is tied to its index, and a null item stands for a page
        // position that has not loaded yet.
        items(items){ item ->
                val followValue = remember(item) {
                    // This is remembered per row and taken again from the paged item whenever the
                    // item at that position changes.
                    mutableStateOf(item?.following)
                }

                val userAccount = dataStore.tokenFlow.collectAsState(initial = null)
                val showFollow = remember {
                    mutableStateOf(true)
                }

                // A row stays empty while its item is a null placeholder or its following value is
                // null.
                if (item != null && followValue.value != null){
                    InviteItem(item,
                        inviteOnClick = {

                })

            }
        }
    }

}
