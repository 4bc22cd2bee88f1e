/*
 * Renders the header of a user's profile inside one lazy-list item: avatar, name with an optional
 * verified badge, username and location, then Chat, Follow and a more-options toggle, an
 * expandable panel with Block, Suggestions and a "Who to follow" row, and finally the like,
 * follower and following counts. All data comes through the constructor, and the screen keeps
 * ownership of the MutableState and State holders. This class reads those holders to decide what
 * to show and forwards them to the click-handler factories. The factories are called while
 * composing, and the lambdas they return become each control's onClick. A caller needs a
 * LazyItemScope receiver and the BoxScope of the enclosing Box before invoke can run.
 */
package com.telvedex.fidle.screens.profile

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.follow.FollowViewModel
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.stroke
import com.skydoves.landscapist.glide.GlideImage

/**
 * Bundles everything the header needs so the composable can be called without a long parameter
 * list. expandImage, expandState, status and following are shared state: changing them elsewhere
 * recomposes this header, and they are also handed to handlers. token, message and showDialog
 * travel with onChatClick and navViewModel into the chat and follow handlers. suggestions and
 * toProfile feed the suggestion row, and toFollowScreen feeds the follower and following counters.
 */
class FollowerItemContent(
    private val boxScope: BoxScope,
    private val expandImage: MutableState<Boolean>,
    private val user: User,
    private val status: MutableState<Boolean>,
    private val expandState:MutableState<Boolean>,
    private val token: State<String>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val onChatClick: () -> Unit,
    private val navViewModel: NavViewModel,
    private val following: MutableState<Boolean>,
    private val rotationState: State<Float>,
    private val toFollowScreen: (String) -> Unit,
    private val suggestions: LazyPagingItems<Suggestion>,
    private val toProfile: (String) -> Unit,
    private val followViewModel: FollowViewModel
    ) {

    /**
     * The opt-in is needed because the clickable Card overload and AnimatedContent are marked
     * experimental. As a member extension on LazyItemScope, invoke can only be called where both
     * an instance of this class and a LazyItemScope receiver are in scope, for example
     * with(content) { invoke() } inside an item block. Every .value read below subscribes the
     * header to that state, so a change to expandState, following, status or rotationState
     * recomposes it.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
   @Composable
    fun LazyItemScope.invoke() {

                // The whole header is one top-down column, and its children start at the start
                // edge unless their own arrangement says otherwise.
                Column(
                    modifier = with(boxScope) {
                        // align is a member of BoxScope, so the modifier is built inside
                        // with(boxScope) to borrow that receiver. It places the column at the top
                        // centre only when that Box is the layout measuring it.
                        Modifier
                            .align(Alignment.TopCenter)
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.height(10.dp))
                    //name and profile pic
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(12.dp)
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // This is the only child of the outer SpaceBetween row, so it sits at the
                        // start edge. Its 8 dp padding adds to the outer 12 dp, putting the avatar
                        // 20 dp in from the edge.
                        Row(
                            modifier = Modifier
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Tapping the avatar runs the handler built by imageClick from
                            // expandImage. Because remember is keyed on expandImage, the handler
                            // is built once per state instance rather than on every recomposition,
                            // and passing a different expandImage object builds a fresh one.
                            Box(
                                Modifier
                                    .clickable(
                                        onClick = remember(expandImage) {
                                            imageClick(
                                                expandImage
                                            )
                                        }
                                    ), contentAlignment = Alignment.TopStart) {
                                GlideImage(
                                    imageModel = if (!user.current_profile_image.media.media.isNullOrEmpty()) {
                                        // When the profile image's media string is null or empty,
                                        // the bundled default picture is shown. Otherwise the
                                        // string is parsed as a Uri for GlideImage to load,
                                        // clipped to a circle and sized to 80 dp.
                                        Uri.parse(user.current_profile_image.media.media)
                                    } else R.drawable.pro_pic,
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .size(80.dp),
                                    contentDescription = "post Image"
                                )
                            }
                            // The 20 dp gap separates the 80 dp avatar from the text column, so
                            // the text starts 100 dp after the avatar's left edge.
                            Spacer(modifier = Modifier.width(20.dp))
                            Column(
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The name and badge share a row centred vertically, so the 16 dp
                                // badge lines up with the middle of the size-20 name.
                                Row(
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    TextCompose(
                                        text = user.name,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Start,
                                        size = 20,
                                        modifier = Modifier
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    // The badge is composed only when isVerified is true.
                                    // Otherwise only the 8 dp spacer before it remains after the
                                    // name.
                                    if(user.isVerified){
                                        Icon(
                                            painter = painterResource(R.drawable.ic_baseline_verified_24),
                                            contentDescription = "edit",
                                            modifier = Modifier.size(16.dp),
                                            tint= deepBlue
                                        )
                                    }

                                }
                                // The username sits directly under the name row at size 17 in
                                // normal weight, sized to its own text.
                                TextCompose(
                                    text =user.username,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Center,
                                    size = 17,
                                    modifier = Modifier
                                        .wrapContentSize()
                                )
                                // A 4 dp gap separates the username from the location line.
                                Spacer(modifier = Modifier.height(4.dp))

                                Row(
                                    modifier = Modifier.wrapContentSize(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    androidx.compose.foundation.Image(
                                        painter = painterResource(R.drawable.ic_solid_location_dot),
                                        contentDescription = ""
                                    )
                                    Spacer(modifier = Modifier.width(3.dp))
                                    // City and country are joined with ", " without checks. An
                                    // empty city makes the line start with the comma, and an empty
                                    // country makes it end with one.
                                    Text(text = user.city+", "+user.country, color = Color.Gray)
                                }

                            }
                        }
                    }

                    // A 12 dp gap separates the identity block from the action row.
                    Spacer(modifier = Modifier.height(12.dp))

                    // SpaceEvenly shares the width between three controls, the 100 dp Chat and
                    // Follow buttons and the 30 dp options card, with equal gaps around each. Each
                    // button gets its handler by calling a factory during composition.
                    // outlinedClickChat receives user, token, message, showDialog and onChatClick.
                    // outlinedClickFollow receives status, the same token, message and showDialog,
                    // plus navViewModel, user and following. These calls are not wrapped in
                    // remember, so they run again on every recomposition of the header.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        //chat
                        OutlinedButton(
                            modifier = Modifier
                                .wrapContentHeight()
                                .width(100.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            onClick = outlinedClickChat(user,token,message,showDialog,onChatClick),
                            shape = RoundedCornerShape(15),
                            border = BorderStroke(2.dp, stroke),
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = Color.Unspecified
                            )
                        ) {
                            // The chat label is an icon, a 6 dp gap and bold "Chat" text, and it
                            // has to fit inside the fixed 100 dp button width.
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                androidx.compose.foundation.Image(
                                    painter = painterResource(R.drawable.msg_ic),
                                    contentDescription = ""
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                TextCompose(
                                    text = "Chat",
                                    fontWeight = FontWeight.Bold,
                                    size = 19,
                                    modifier = Modifier.wrapContentHeight().padding(3.dp)
                                )

                            }
                        }

                        //follow
                        OutlinedButton(
                            modifier = Modifier
                                .wrapContentHeight()
                                .width(100.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            enabled = status.value,
                            onClick = outlinedClickFollow(status,token,message,showDialog,navViewModel,user,following),
                            shape = RoundedCornerShape(15),
                            border = BorderStroke(2.dp, stroke),
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = Color.Unspecified
                            )
                        ) {
                            // The Follow button is enabled only while status.value is true, and
                            // the same status holder is passed to its handler. AnimatedContent
                            // watches following.value and animates whenever it flips: true shows a
                            // check icon with "Following", and false shows plain "Follow".
                            AnimatedContent(targetState = following.value,
                            ) { targetButton ->
                                if (targetButton) {

                                    Row(
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        androidx.compose.foundation.Image(
                                            painter = painterResource(R.drawable.ic_check),
                                            contentDescription = ""
                                        )
                                        Spacer(modifier = Modifier.width(6.dp))
                                        TextCompose(
                                            text = "Following",
                                            fontWeight = FontWeight.Bold,
                                            size = 19,
                                            modifier = Modifier
                                                .wrapContentHeight()
                                                .padding(3.dp)
                                        )

                                    }

                                }else{
                                    // The not-following variant has no icon, so its row is
                                    // narrower than the one above. AnimatedContent's default
                                    // transition also animates that size change.
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        TextCompose(
                                            text = "Follow",
                                            fontWeight = FontWeight.Bold,
                                            size = 19,
                                            modifier = Modifier
                                                .wrapContentHeight()
                                                .padding(3.dp)
                                        )

                                    }
                                }

                            }
                        }

                        //multi option
                        Card(
                            onClick = remember(expandState) {cardClick(expandState)},
                            modifier = Modifier
                                .size(30.dp)
                                .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
                                .rotate(rotationState.value)
                                .alpha(ContentAlpha.medium),
                            content = {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The options card toggles through cardClick(expandState),
                                    // remembered per expandState instance like the avatar handler.
                                    // Rotation comes from rotationState and is applied after size
                                    // and border in the card's modifier chain, so the arrow turns
                                    // while the 30 dp box keeps its place. Medium content alpha
                                    // dims the whole card.
                                    androidx.compose.foundation.Image(
                                        painter = painterResource(R.drawable.ic_simple_arrow),
                                        contentDescription = "more info"
                                    )
                                }
                            }

                        )

                    }

                    // The panel below is composed only while expandState.value is true.
                    // AnimatedVisibility animates it in and out when that value changes, pushing
                    // the counts row down while it is shown.
                    AnimatedVisibility(visible = expandState.value) {

                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                        ) {
                            // Both option cards build LlProfileImage with the shape as a
                            // positional fourth argument after named ones. Kotlin accepts this
                            // only while text, icon and itemType stay in their declared positions.
                            // Block gets rounded bottom corners and Suggestions gets rounded top
                            // corners.
                            Column(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight()
                                    .padding(10.dp)
                            ) {
                                    ListViewItemCard(
                                        item = LlProfileImage(
                                            text = "Block",
                                            icon = R.drawable.block_profile_image,
                                            itemType = ItemType.BLOCK,
                                            RoundedCornerShape(bottomStart = 5.dp, bottomEnd = 5.dp)
                                        ),
                                        onClick = {}
                                    )
                                ListViewItemCard(
                                    item = LlProfileImage(
                                        text = "Suggestions",
                                        icon = R.drawable.suggestion,
                                        itemType = ItemType.SUGGESTIONS,
                                        RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp)
                                    ),
                                    onClick = {}
                                )
                            }

                            // ExploreRow receives the paged suggestions under the "Who to follow"
                            // header. toProfile, the callback given to this class, becomes its
                            // onSuggestionProfileClick, and the token is passed along as State, so
                            // the row reads its current value.
                            ExploreRow(
                                suggestions = suggestions,
                                header = "Who to follow",
                                onSuggestionProfileClick = toProfile,
                                token = token
                            )

                        }
                    }

                    //counts
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 40.dp, vertical = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The likes count is display only. Unlike the two columns after it, it has
                        // no click modifier.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The count is turned into text with a string template, so it shows
                            // the value's own toString with no grouping or abbreviation.
                            TextCompose(
                                text = "${user.totalLikes}",
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                size = 17,
                                modifier = Modifier
                                    .wrapContentSize()
                            )
                            TextCompose(
                                text = "Likes",
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                size = 16,
                                modifier = Modifier
                                    .wrapContentSize()
                            )
                        }

                        // Tapping anywhere in this column, number or label, runs the handler that
                        // followersClick builds from user and toFollowScreen. Like the button
                        // handlers, it is rebuilt on each recomposition.
                        Column(
                            modifier = Modifier.clickable(onClick = followersClick(user,toFollowScreen)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            TextCompose(
                                text = "${user.followers_count}",
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                size = 17,
                                modifier = Modifier
                                    .wrapContentSize()
                            )
                            TextCompose(
                                text = "Followers",
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                size = 16,
                                modifier = Modifier
                                    .wrapContentSize()
                            )
                        }

                        // The following column mirrors the followers one. followingClick receives
                        // the same user and toFollowScreen, so both counters reach the follow
                        // screen through one callback, and the factory chosen decides which list
                        // is meant.
                        Column(
                            modifier = Modifier.clickable(onClick = followingClick(user,toFollowScreen)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The following count comes from following_count on the user object.
                            // It does not follow the following MutableState, so toggling the
                            // Follow button leaves this number unchanged until a new user is
                            // supplied.
                            TextCompose(
                                text = "${user.following_count}",
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                size = 17,
                                modifier = Modifier
                                    .wrapContentSize()
                            )
                            TextCompose(
                                text = "Following",
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                size = 16,
                                modifier = Modifier
                                    .wrapContentSize()
                            )
                        }

                    }


                }

    }
}
