/*
 * Builds the horizontal story strip. StatusItem draws one story as a round avatar with a gradient
 * ring and the username underneath. StatusView places these in a LazyRow: the first slot holds the
 * current user's own story, or a create-story button when there is none, and the paged stories of
 * other users follow it. On a tap, the handlers write data to Transformer keys and then call
 * NavViewModel.showStories with a mode string.
 */
package com.telvedex.fidle.screens.stories

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Transformer
import com.skydoves.landscapist.ShimmerParams
import com.skydoves.landscapist.glide.GlideImage

/**
 * Draws one story bubble. The tap handler is optional, and when it is null a tap on the Card does
 * nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StatusItem(statusData: Stories, onClick: (() -> Unit)? = null){
    // Brush.linearGradient with no offsets runs from the top-left corner to the bottom-right
    // corner, so the ring shades from orange to blue diagonally.
    val gradient = Brush.linearGradient(
        colors = listOf(Color(0xFFFF5F1F), Color(0xFF1443C3))
    )

    Box (contentAlignment = Alignment.Center){

        Column(modifier = Modifier
            .wrapContentHeight()
            .width(80.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The outer 65dp card carries the 2dp ring. The inner card's 4dp padding leaves 65 − 8
            // = 57dp, which fits the 56dp image inside the ring.
            Card(
                modifier = Modifier
                    .size(65.dp)
                    .border(
                        width = 2.dp,
                        brush = gradient,
                        shape = CircleShape
                    ),
                onClick = {
                    onClick?.invoke()
                },
                shape = CircleShape
            ) {
                Card(modifier = Modifier
                    .padding(4.dp),
                    shape = CircleShape
                ){

                    // The story's media is loaded by Glide, with a black-to-deepBlue shimmer shown
                    // until it arrives.
                    GlideImage(
                        imageModel = statusData.media.media,
                        modifier = Modifier
                            .size(56.dp),
                        shimmerParams = ShimmerParams(
                            baseColor = Color.Black,
                            highlightColor = deepBlue

                        ),
                        contentDescription = "post Image"
                    )
                }
            }

            Spacer(Modifier.height(5.dp))

            // The username goes under the avatar, centered within the 80dp column width.
            TextCompose(
                txt = statusData.user.username,
                fontWeight = FontWeight.Medium,
                size = 12,
                textAlign = TextAlign.Center
            )
        }

    }
}

/**
 * The caller supplies listState, so the strip's scroll position is kept outside this composable.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StatusView(
    onCreate: (() -> Unit)? = null,
    listState: LazyListState,
    storyList: LazyPagingItems<Stories>,
    myStory: List<Stories>,
    navViewModel: NavViewModel
){

    // observeAsState recomposes the strip when the logged-in user changes. It is null until
    // LiveData emits, which is why every read below uses safe calls.
    val user by AuthManager.currentUser.observeAsState()

    // Only start padding is set horizontally, so the last bubble runs flush to the row's end edge.
    LazyRow (state = listState,
        contentPadding = PaddingValues(
            start = 15.dp, end = 0.dp, top = 10.dp, bottom = 10.dp
        )
    ) {

        // This leading item is always present, ahead of any paged stories.
        item {
            val gradient = Brush.linearGradient(
                colors = listOf(Color(0xFFFF5F1F), Color(0xFF1443C3))
            )
            Box (contentAlignment = Alignment.Center){
                // With no own stories, a create button built from the user's profile picture is
                // shown. Otherwise only the first own story is shown.
                if (myStory.isEmpty()){
                        
                    Column(modifier = Modifier
                        .wrapContentHeight()
                        .width(80.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Card(
                            modifier = Modifier
                                .size(65.dp)
                                .border(
                                    width = 2.dp,
                                    color = white,
                                    shape = CircleShape
                                ),
                            onClick = {
                                Transformer.put("post_list", listOf<Stories>())
                                onCreate?.invoke()
                            },
                            shape = CircleShape
                        ){

                            Card(modifier = Modifier
                                .padding(4.dp),
                                shape = CircleShape
                            ){

                                // A null or empty profile media string falls back to the bundled
                                // pro_pic drawable. Any other value is parsed into a Uri for
                                // Glide.
                                GlideImage(
                                    imageModel = if (user?.current_profile_image?.media?.media.isNullOrEmpty()) R.drawable.pro_pic
                                        else user?.current_profile_image?.media?.media?.let { Uri.parse(it) },
                                    contentDescription = "post Image"
                                )
                            }
                        }

                        Spacer(Modifier.height(5.dp))

                        TextCompose(
                            txt = user?.username ?: "",
                            fontWeight = FontWeight.Medium,
                            size = 12,
                            textAlign = TextAlign.Center
                        )

                    }

                    // A 24dp add badge is drawn on top of the column. It is shifted 20dp right and
                    // 7dp down from the Box center, so it sits over the avatar's lower right.
                    Image(
                        painter = painterResource(id = R.drawable.addstatus),
                        contentDescription = "",
                        modifier = Modifier
                            .offset(20.dp, 7.dp)
                            .size(24.dp)
                    )
                }else{
                    // The whole own-story bubble stands for myStory[0], and only that story's user
                    // is stored under "myStoryId".
                    StatusItem(statusData = myStory[0], onClick = {
                        Transformer.put("myStoryId", myStory[0].user)
                        navViewModel.showStories("my stories")
                    })

                }

            }
        }

        // Rows are read through the paging items by index, so reaching the end of the strip
        // loads further pages.
        items(storyList.itemCount){ index ->
            val story = storyList[index]
            // Null entries are placeholders for unloaded positions and render nothing.
            if (story != null) {
                StatusItem(statusData = story, onClick = {
                    Transformer.put("story_index", storyList.itemSnapshotList.items.indexOf(story))
                    Transformer.put("story_list", storyList.itemSnapshotList.items)
                    navViewModel.showStories("other stories")
                })
            }
        }

    }
}
