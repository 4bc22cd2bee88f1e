/*
 * Draws a screen that summarizes a coin transfer before it is confirmed. The user held by
 * AuthManager.currentUser is observed as Compose state, and that one nullable value feeds both the
 * avatar and the Name row, so each emission redraws the card. Control leaves the screen only
 * through the header's back button, which calls navigateUp on the NavController passed in. The
 * layout runs top to bottom: a header, a scaled spacer, a bordered card of label and value rows
 * split by dividers, and then a fixed-height area that holds the confirm button.
 */
package com.telvedex.fidle.screens.wallet

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color.Companion.LightGray
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.SizeUtil
import com.skydoves.landscapist.glide.GlideImage

/**
 * Reads no arguments apart from the NavController, so every value shown comes from the observed
 * user or from text written into the layout.
 */
@Composable
fun Confirm(navController: NavController) {
    // observeAsState is called with no initial value, so this is null until the LiveData holds a
    // user, and every later emission recomposes the screen. All reads below therefore use safe
    // calls.
    val user = AuthManager.currentUser.observeAsState().value
    Box(
        Modifier
            .fillMaxSize()
            .background(White), Alignment.Center
    ) {
        Column(
            Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The back button and the title share one full-width Box and are aligned separately
            // inside it. The title is centred on the whole width and is not pushed right by the
            // icon.
            Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.TopStart) {
                // navigateUp pops back to the previous destination and is the only navigation this
                // screen performs.
                IconButton(onClick = {
                    navController.navigateUp()
                }, modifier = Modifier.align(Alignment.CenterStart)) {
                    ConfirmSendCoinComposables.lambda1()
                }
                TextCompose(
                    text = "Send Fidle",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 20,
                    textAlign = TextAlign.Center
                )
            }
            // A plain val inside a composable is not remembered, so a new SizeUtil is built on
            // every recomposition. The local name shadows the class name for the rest of this
            // block.
            val SizeUtil = SizeUtil()
            // The gap under the header comes from getHeight given 50.dp, not from a fixed dp
            // value.
            Spacer(modifier = Modifier.height(SizeUtil.getHeight(50.dp)))
            // The 1.dp border is drawn at half-alpha LightGray with 4.dp corners on top of the
            // card's 2.dp elevation. The border follows the padding in the modifier chain, so it
            // traces the padded card edge.
            Card(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp, end = 12.dp, top = 12.dp)
                    .border(
                        width = 1.dp,
                        color = LightGray.copy(alpha = .5f), shape = RoundedCornerShape(4.dp)
                    ),
                elevation = 2.dp,
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This row has a single child, and Arrangement.Center keeps the avatar
                    // horizontally centred even though the column aligns its children to the
                    // start.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 17.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {

                        // isNullOrEmpty is true when the user, any link in the media chain, or the
                        // final string is null, and also when the string is empty. For example, a
                        // null user or a media value of "" selects the drawable resource. A
                        // non-empty string s reaches the else branch and becomes Uri.parse(s), and
                        // the earlier check guarantees that let runs.
                        GlideImage(
                            // Falls back to the bundled picture when the user has no profile image
                            imageModel = if (user?.current_profile_image?.media?.media.isNullOrEmpty()) R.drawable.pro_pic else user?.current_profile_image?.media?.media?.let {
                                // Passing the imageUrl to GlideImage
                                Uri.parse(it)
                            },
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(70.dp),
                            contentDescription = "User Image"
                        )
                    }
                    // Leaves 30.dp between the avatar row and the first divider.
                    Spacer(modifier = Modifier.height(30.dp))
                    // Each divider spans the full card width, and one sits before every label and
                    // value row, so the four rows are separated by four lines.
                    Divider(modifier = Modifier.fillMaxWidth(), color = LightGray, thickness = 1.dp)
                    // SpaceBetween places the label at the start edge and the value at the end
                    // edge. The TextAlign settings only affect text inside each wrapped Text,
                    // because the modifiers add no width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp, bottom = 15.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextCompose(
                            text = "Name",
                            modifier = Modifier,
                            color = textColor,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16,
                            textAlign = TextAlign.Start
                        )
                        // The name is the only row value taken from the observed user; a missing
                        // user is shown as blank.
                        TextCompose(
                            text = user?.name ?: "",
                            modifier = Modifier,
                            color = textColor,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16,
                            textAlign = TextAlign.End
                        )
                    }
                    Divider(modifier = Modifier.fillMaxWidth(), color = LightGray, thickness = 1.dp)
                    // Follows the same label and value layout as the Name row, with identical
                    // padding so the rows are evenly spaced.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp, bottom = 15.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextCompose(
                            text = "Amount",
                            modifier = Modifier,
                            color = textColor,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16,
                            textAlign = TextAlign.Start
                        )
                        TextCompose(
                            text = "4 FDC",
                            modifier = Modifier,
                            color = textColor,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16,
                            textAlign = TextAlign.End
                        )
                    }
                    Divider(modifier = Modifier.fillMaxWidth(), color = LightGray, thickness = 1.dp)
                    // Uses the same row pattern as the two above it, keeping the 15.dp top and
                    // bottom padding consistent.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp, bottom = 15.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextCompose(
                            text = "Address",
                            modifier = Modifier,
                            color = textColor,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16,
                            textAlign = TextAlign.Start
                        )
                        TextCompose(
                            text = "N3ve....0ud0wn",
                            modifier = Modifier,
                            color = textColor,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16,
                            textAlign = TextAlign.End
                        )
                    }
                    Divider(modifier = Modifier.fillMaxWidth(), color = LightGray, thickness = 1.dp)
                    // This is the last row inside the card. No divider follows it, so the card's
                    // own bottom edge closes the list.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp, bottom = 15.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextCompose(
                            text = "Fee",
                            modifier = Modifier,
                            color = textColor,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16,
                            textAlign = TextAlign.Start
                        )
                        TextCompose(
                            text = "0.5 FDC",
                            modifier = Modifier,
                            color = textColor,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16,
                            textAlign = TextAlign.End
                        )
                    }

                }
            }
            // The Column has a fixed height of 200.dp and bottom arrangement, so the button sits
            // at the bottom of a 200.dp band directly under the card.
            Column(
                modifier = Modifier.height(200.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The button's modifier applies padding, then height, then clip. The 30.dp rounded
                // clip is therefore applied to the 50.dp-tall area left inside the 15.dp side
                // padding.
                OutlineButton(
                    text = "Confirm Transfer",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .height(50.dp)
                        .clip(
                            RoundedCornerShape(30.dp)
                        ),
                    background = deepBlue,
                    textColor = White
                )

            }

        }
    }
}

/**
 * A preview entry point that renders Confirm inside the IDE preview.
 */
@Preview
@Composable
fun ConfirmCoin() {
    // rememberNavController supplies a NavController created for the preview, so the screen can
    // compose without a host navigation graph.
    Confirm(rememberNavController())

}
