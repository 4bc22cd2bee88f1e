/*
 * Shows a full-screen gradient with a centered white card telling the user an NFT is being
 * created, previewing the post's media and offering a button back to the profile. On first
 * composition it asks the view model to load the post by id, then observes the view model's
 * singlePost LiveData. Observation starts from an empty FeedItem, so the layout renders before any
 * data arrives. The thumbnail, captions and button all sit in one column inside that card.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blueGradient
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.greenGradient
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil

import com.skydoves.landscapist.ShimmerParams
import com.skydoves.landscapist.glide.GlideImage

import kotlinx.coroutines.Dispatchers

@Composable
fun CreatingNft(postId:String ,navController: NavController,model: NFTViewModel = hiltViewModel()) {
    // The key Dispatchers.IO is a constant, so this effect runs once when the screen enters
    // composition and is not restarted if postId changes. The key does not move getPost onto the
    // IO dispatcher; the block runs in the composition's own coroutine scope.
    LaunchedEffect(Dispatchers.IO){
        model.getPost(postId)
    }
    // Until the LiveData emits, posts.value is this freshly built FeedItem, so the media loop
    // below draws whatever medias that default instance holds.
    val posts = model.singlePost.observeAsState(initial = FeedItem())
    Box(
        modifier = Modifier
            .background(brush = Brush.horizontalGradient(listOf(greenGradient, blueGradient)))
            .fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier
                .align(Alignment.Center),
            shape = RoundedCornerShape(10),
            backgroundColor = Color.White,
            elevation = 2.dp
        ) {
            // The two positional padding arguments are horizontal then vertical, each passed
            // through SizeUtil's getWidth or getHeight to match its axis.
            Column(
                modifier = Modifier.padding(
                    SizeUtil().getWidth(30.dp),
                     SizeUtil().getHeight(80.dp)
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Card(modifier = Modifier
                    .height( SizeUtil().getHeight(100.dp))
                    .width( SizeUtil().getWidth(100.dp)), shape = RoundedCornerShape(10)
                ) {
                    // Each media entry gets its own GlideImage inside the same 100 by 100 card
                    // with no layout between them, so later images are drawn over earlier ones.
                    for (post in posts.value.medias) {
                        GlideImage(
                            imageModel = post.media,
                            shimmerParams = ShimmerParams(
                                baseColor = Color.Black,
                                highlightColor = deepBlue
                            ),
                        )
                    }
                }
                TextCompose(
                    text = "Creating NFT...",
                    modifier = Modifier
                        .padding(vertical =  SizeUtil().getHeight(30.dp)),
                    textColor,
                    FontWeight.ExtraBold,
                    20,
                    TextAlign.Center
                )
                TextCompose(
                    text = "When your NFT is created you will find it under the NFTs tab in your profile",
                    modifier = Modifier
                        .width( SizeUtil().getWidth(221.dp)),
                    textColor,
                    FontWeight.Normal,
                    16,
                    TextAlign.Center
                )
                Spacer(modifier = Modifier.height(20.dp))
                // navigate("profile") pushes the profile route onto the back stack rather than
                // popping back to an earlier entry, so this screen stays beneath it.
                OutlineButton(
                    text = "Back To Profile",
                    modifier = Modifier
                        .width(204.dp)
                        .height(45.dp)
                        .clip(
                            RoundedCornerShape(15.dp)
                        ), color = deepBlue,Color.White, onClick = {navController.navigate("profile")})
            }

        }
    }
}
