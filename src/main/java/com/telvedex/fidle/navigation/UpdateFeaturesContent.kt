/*
 * Renders an app-update prompt: a centered image, a heading and subheading, a checkmarked list
 * built from a comma-separated feature string, an Update button and a cancel link. The caller owns
 * all the state. The Update button passes a fixed store URI to the supplied UriHandler, and cancel
 * writes false into the caller's MutableState, which is the only place this composable changes it.
 * Vertical gaps come from SizeUtil().getHeight, so their final heights depend on that helper
 * rather than on the raw dp values.
 */
package com.telvedex.fidle.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil

//show update features
@Composable
fun UpdateFeaturesContent(
    updateFeatures: String,
    openUpdateLink: UriHandler,
    showUpdater: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .padding(10.dp)
            .wrapContentSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //space
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(30.dp)))

        //show  image
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // No size modifier is applied, so the image is drawn at the drawable's intrinsic size,
            // and the full-width Row with Center arrangement centers it horizontally.
            Image(
                painter = painterResource(id = R.drawable.updateimage),
                contentDescription = "image"
            )
        }

        //space
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(30.dp)))

        //heading
        Text(
            text = "We’ve Added Updates!",
            modifier = Modifier
                .fillMaxWidth(),
            color = textColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.nunito_regular)),
            textAlign = TextAlign.Center,
        )

        //space
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(8.dp)))

        //sub heading
        Text(
            text = "Update your app to be able to:",
            modifier = Modifier
                .fillMaxWidth(),
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.nunito_regular)),
            textAlign = TextAlign.Center,
        )

        // This inner column wraps its content and is therefore centered as a block by the outer
        // column's CenterHorizontally, while its own Start alignment keeps the feature lines
        // left-aligned against one another.
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each comma-separated piece becomes one row, and whitespace is not trimmed. For
            // example, "Chat, Share" yields "Chat" and " Share" with a leading space. An empty
            // string still yields one row with empty text, because split always returns at least
            // one element.
            updateFeatures
                .split(",")
                .forEach { feature ->
                    Row(
                        modifier = Modifier
                            .padding(
                                vertical = 5.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Color.Unspecified disables tinting, so the check drawable keeps its own
                        // colors instead of taking the current content color.
                        Icon(
                            painter = painterResource(id = R.drawable.check),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )

                        //space
                        Spacer(
                            modifier = Modifier.width(
                                SizeUtil().getWidth(9.dp)
                            )
                        )

                        //text
                        Text(
                            text = feature,
                            modifier = Modifier,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily(Font(R.font.nunito_regular)),
                            textAlign = TextAlign.Start,
                        )
                    }
                }
        }
        //space
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(40.dp)))

        //show update button
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Tapping the button only opens the URI through the injected handler. It does not
            // touch showUpdater, so the prompt stays visible until cancel is pressed or the caller
            // hides it.
            OutlineButton(
                text = "Update",
                modifier = Modifier
                    .width(164.dp)
                    .height(45.dp),
                deepBlue,
                Color.White,
                onclick = {
                    openUpdateLink.openUri("https://play.google.com/store/apps/details?id=com.telvedex.fidle")
                }
            )
        }

        //space
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(12.dp)))

        //show cancel button
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Clicking sets the shared flag to false, and the caller is expected to stop showing
            // this content in response. The vertical padding sits before clickable in the modifier
            // chain, so it is outside the clickable node and does not enlarge the tap target.
            Text(
                text = "cancel",
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .clickable(
                        onClick = { showUpdater.value = false }
                    ),
                color = deepBlue,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.nunito_regular)),
                textAlign = TextAlign.Center,
                textDecoration = TextDecoration.Underline
            )
        }
    }
}
