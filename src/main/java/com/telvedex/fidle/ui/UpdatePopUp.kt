/*
 * Draws a fixed update prompt: a centered image, a bold heading and a subheading, a checklist of
 * new features, then an Update button beside a cancel link. Everything is stacked in one Column
 * inside a sized Box. Most heights and widths are passed through SizeUtil's getHeight and getWidth
 * instead of being used as raw dp. The composable takes no parameters and holds no state, so its
 * text and feature list come only from the code below.
 */
package com.telvedex.fidle.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.ui.theme.blue4
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil

/**
 * Takes no arguments, so every caller gets identical content and layout.
 */
@Composable
fun update(){
    // The Box sets the popup's outer bounds from 264 by 434 design dp and centers the Column
    // inside them.
    Box(modifier= Modifier
        .height(SizeUtil().getHeight(434.dp))
        .width(SizeUtil().getWidth(264.dp)),
        contentAlignment = Alignment.Center) {

        // wrapContentSize makes the Column only as tall as its children, so SpaceEvenly has no
        // spare room to share out and the Spacers alone set the vertical gaps.
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {

            Spacer(Modifier.height(SizeUtil().getHeight(30.dp)))

            // The outer Column aligns children to Start, so this full-width Row with Center
            // arrangement is what puts the image in the middle.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.updateimage),
                    contentDescription = "image",
                )
            }

            Spacer(Modifier.height(SizeUtil().getHeight(30.dp)))
            Text(
                text = "We’ve Added Updates!",
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(SizeUtil().getHeight(8.dp)))
            Text(
                text = "Update your app to be able to:",
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            // At 200 design dp this column is narrower than the popup, and the outer Start
            // alignment places it at the left edge rather than centering it.
            Column(
                modifier = Modifier
                    .width(SizeUtil().getWidth(200.dp))
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The list is rebuilt on every recomposition, and the order of the add calls is
                // the order the rows appear.
                val list: MutableList<String> = mutableListOf()
                list.add("Add your bio to profile")
                list.add("Go on live sessions")
                list.add("Create and mint Nfts")

                // Emits one Row per string, and weight(1f) gives the Text whatever width is left
                // after the icon and the 9 dp spacer, so a long entry wraps inside the 200-wide
                // column.
                list.forEach {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Color.Unspecified leaves the check drawable in its own colors instead of
                        // tinting it with the current content color.
                        Icon(
                            painter = painterResource(R.drawable.check),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                        Spacer(Modifier.width(SizeUtil().getWidth(9.dp)))
                        Text(
                            text = it,
                            modifier = Modifier.weight(1f),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }

            // The widest gap separates the checklist from the action row.
            Spacer(Modifier.height(SizeUtil().getHeight(40.dp)))

            //buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // This size is given in plain dp, not through SizeUtil, so the button stays 164 by
                // 45 whatever SizeUtil returns; clip rounds it at 15 dp.
                OutlineButton(
                    title = "Update",
                    modifier = Modifier
                        .width(164.dp)
                        .height(45.dp)
                        .clip(RoundedCornerShape(15.dp)),
                    background= deepBlue,
                    textColor = Color.White,
                    onClick ={},
                )

                Spacer(Modifier.height(SizeUtil().getHeight(12.dp)))

                // The cancel text shares the Row with the button, so the two sit side by side and
                // are centered as one group.
                Text(
                    text = "cancel",
                    modifier = Modifier.clickable { },
                    color = blue4,
                    textAlign = TextAlign.Center,
                )
            }

        }
    }
}
