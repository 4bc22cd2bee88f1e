/*
 * Draws a levels screen over a green-to-blue gradient, with a back button, the signed-in user's
 * level name, a rank progress bar, a list of level entries and an Upgrade button. Levels observes
 * ProfileViewModel.levelList and AuthManager.currentUser as Compose state, so the screen
 * recomposes whenever either LiveData emits. Tapping an entry and tapping Upgrade both write an
 * integer under the "plans" key in Transformer before calling toPlans. Your calls Levels with a
 * directly constructed view model.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.*
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.SizeUtil
import com.telvedex.fidle.utils.Transformer

/**
 * The defaults get the view model from Hilt and make both navigation callbacks no-ops, so callers
 * can pass only what they need.
 */
@Composable
fun Levels(
    model: ProfileViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    toPlans: () -> Unit = {}
) {
    val list = model.levelList.observeAsState()
    val user = AuthManager.currentUser.observeAsState()
    // The stops at 0.1 and 0.9 keep the outer tenth on each side a solid colour and blend only
    // across the middle.
    val gradient = Brush.horizontalGradient(
        0.1f to greenGradient,
        0.9f to blueGradient
    )
    Column(modifier = Modifier.fillMaxSize().background(gradient)) {
        // The header has zero start padding, so the back button sits at the left edge while the
        // title stays centred across the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)
        ) {
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .padding(end = 20.dp)
                    .align(Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.arrow_back),
                    contentDescription = "arrow back",
                    tint = Color.Black
                )
            }


            Text(
                text = "Levels",
                modifier = Modifier.align(Alignment.Center),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black,
                textAlign = TextAlign.Center
            )
        }
        // The 306 by 622 dp card size is scaled through SizeUtil, and clip comes before background
        // so the white fill follows the rounded corners.
        Box(
            modifier = Modifier
                .width(SizeUtil().getWidth(306.dp))
                .height(SizeUtil().getHeight(622.dp))
                .clip(RoundedCornerShape(15.dp))
                .background(Color.White)
                .align(Alignment.CenterHorizontally)
        ) {
            Column(
                modifier = Modifier
            ) {
                Column(modifier = Modifier.background(Color.White).padding(15.dp)) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                        // If the user or their level is null, the string template inserts the
                        // literal text null after the label.
                        TextCompose(text = "Your Level: ${user.value?.level?.name}", modifier = Modifier.padding(top = 10.dp), fontSize = 18, textAlign = TextAlign.Start, color = textColor, fontWeight = FontWeight.Normal)
                    }
                    Spacer(modifier = Modifier.height(3.dp))
                    // The rank selects a fixed fill fraction; for example, rank 3 fills 45 percent
                    // of the 130 dp bar, and a null or unknown rank leaves it empty.
                    LinearProgressIndicator(
                        progress =
                            when (user.value?.level?.rank){
                                1 -> 0.1f
                                2 -> 0.25f
                                3 -> 0.45f
                                4 -> 0.7f
                                5 -> 1f
                                else -> 0f
                            }
                        ,
                        modifier = Modifier
                            .height(7.dp)
                            .width(130.dp)
                            .background(stroke)
                            .clip(RoundedCornerShape(60))
                            .align(Alignment.CenterHorizontally)
                        , color =
                            when (user.value?.level?.rank){
                                // Each rank has its own bar colour, and any other or null rank
                                // falls back to the rank 5 colour.
                                1 -> green
                                2 -> seaGreen
                                3 -> orange
                                4 -> pink
                                5 -> porple
                                else -> porple
                            }
                    )
                    Spacer(modifier = Modifier.height(SizeUtil().getHeight(10.dp)))
                    LazyColumn{
                        // A null list becomes an empty list, so nothing is drawn until the view
                        // model emits.
                        items(list.value?.toList() ?: listOf()){
                            // Items are only shown once the user's own rank is known
                            user.value?.level?.rank?.let { rank ->
                                LevelItem(it, rank){
                                    // The value stored is the tapped entry's rank minus 2, so rank
                                    // 3 stores 1, whereas Upgrade stores the user's own rank
                                    // unchanged.
                                    Transformer.put("plans", it.rank - 2)
                                    toPlans()
                                }
                            }
                        }
                    }

                    // toPlans runs even when the user has no level, and in that case nothing new
                    // is written under "plans".
                    OutlineButton(
                        text = "Upgrade",
                        modifier = Modifier
                            .padding(horizontal = SizeUtil().getWidth(50.dp), vertical = SizeUtil().getHeight(20.dp))
                            .height(50.dp), color = deepBlue, backgroundColor = Color.White, onClick = {
                            user.value?.level?.let { Transformer.put("plans", it.rank) }
                            toPlans()
                        }
                    )
                }
            }
        }
    }
}
/**
 * The ProfileViewModel here comes from its no-argument constructor, not from hiltViewModel.
 */
@Composable
fun Your() {
    Levels(ProfileViewModel())
}
