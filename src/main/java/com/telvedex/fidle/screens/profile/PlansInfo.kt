/*
 * Shows a full-screen gradient page that tells the user they are on the Basic plan. It offers a
 * close button that goes back and an Upgrade button that opens the "plans" route. The current user
 * comes from AuthManager's currentUser LiveData, observed as Compose state, so the screen
 * recomposes whenever that value changes. Before navigating, the Upgrade action stores the user's
 * level rank in Transformer under the key "plans". That value is only stored when both the user
 * and its level are present.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blueGradient
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.greenGradient
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.SizeUtil
import com.telvedex.fidle.utils.Transformer

@Composable
fun PlansInfo(navController: NavController) {
    // observeAsState yields null until the LiveData first emits, or while there is no user, so
    // every later read of user goes through safe calls.
    val user = AuthManager.currentUser.observeAsState().value
    // This instance supplies only the top row's vertical padding; the Box further down creates its
    // own SizeUtil instances for its height and width.
    val util = SizeUtil()
    // With stops at 0.1 and 0.9, the leftmost and rightmost tenth of the width are solid green and
    // blue, and the colours blend across the middle 80%.
    Column(
        Modifier
            .fillMaxSize()
            .background(
                Brush.horizontalGradient(
                    0.1f to greenGradient,
                    0.9f to blueGradient
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Arrangement.End over the full width pushes the single close button to the right edge,
        // and the end padding on the button keeps it 20dp in from that edge.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = util.getHeight(30.dp), horizontal = 0.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // navigateUp pops back to whatever screen opened this one rather than going to a named
            // route.
            IconButton(
                modifier = Modifier.padding(end = 20.dp),
                onClick = { navController.navigateUp() }
            ) {
                Icon(
                    tint = Color.White,
                    painter = painterResource(R.drawable.cancel),
                    contentDescription = ""
                )
            }
        }

        // The content area has a fixed, scaled size of 465 by 306 design units, so longer text
        // wraps or clips inside it instead of growing the layout.
        Box(
            Modifier
                .height(SizeUtil().getHeight(465.dp))
                .width(SizeUtil().getWidth(306.dp)),
            contentAlignment = Alignment.TopStart
        ) {

            Column() {

                //Level
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {

                    // Centring this image in a full-width Row puts the badge in the middle of the
                    // Box, while the Box itself is aligned to the top start.
                    Image(
                        painter = painterResource(id = R.drawable.level_green),
                        contentDescription = "",
                        modifier = Modifier.size(130.dp)
                    )

                }

                Spacer(modifier = Modifier.height(30.dp))


                TextCompose(
                    message = "you're on Basic!",
                    modifier = Modifier,
                    fontSize = 20,
                    align = TextAlign.Center,
                    fontWeight = FontWeight.ExtraBold
                )

                Spacer(modifier = Modifier.height(15.dp))

                TextCompose(
                    message = "Upgrade to Premium packages to\nget more rewards ",
                    modifier = Modifier,
                    fontSize = 15,
                    align = TextAlign.Center,
                    fontWeight = FontWeight.Medium
                )

                //Upgrade
                OutlineButton(
                    text = "Upgrade",
                    modifier = Modifier
                        .padding(start = 50.dp, end = 50.dp, top = 10.dp)
                        .height(50.dp),
                    color = deepBlue,
                    textColor = Color.White,
                    action = {

                        val rank = user?.level?.rank
                        if (rank != null) {

                            // The key matches the route name used just below; if rank is null
                            // nothing is stored, but navigation to "plans" still happens.
                            Transformer.put("plans",
                                rank
                            )
                        }
                        navController.navigate("plans")
                    })

            }

        }


    }
}
