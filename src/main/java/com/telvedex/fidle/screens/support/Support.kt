/*
 * Builds the app's support screen with Jetpack Compose: a header picture, a static "Talk to an
 * expert" row, and two headings, FAQ and Community, that each open or close a section below them.
 * Support owns two boolean flags. Tapping a heading row, or the small rotated element at its right
 * end, flips the matching flag. The flag then decides whether FAQs or Community is drawn
 * underneath and which angle the element animates toward. FAQs and Community take no parameters
 * and read no state, so they always draw the same content, and ShowSupport only renders Support
 * for the Android Studio preview.
 */
package com.telvedex.fidle.screens.support

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose

/**
 * Lays out the whole screen in one top-aligned column. Recomposition is driven only by
 * faqExpanded, communityExpanded and their two animated angles. The sections are independent, so
 * both can be open at the same time.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Support() {

    val scrollState = rememberScrollState()

    //use mutable state to control how content is viewed in this screen
    var faqExpanded by remember { mutableStateOf(false) }
    // remember keeps these flags across recompositions only, so both sections start closed again
    // whenever this composable leaves and re-enters the composition.
    var communityExpanded by remember { mutableStateOf(false) }

    //use animate as state to animate the switching  between the data

    val faqArrowRotation by animateFloatAsState(
        targetValue = if (faqExpanded) 180f else 0f
    )

    // Each flag maps to a target angle of 0f when closed or 180f when open, and
    // animateFloatAsState moves smoothly toward it. For example, flipping communityExpanded to
    // true makes the value run from 0 up to 180 over several frames. If the flag flips back
    // halfway, the value turns around at about 90 and heads to 0 without jumping.
    val communityArrowRotation by animateFloatAsState(
        targetValue = if (communityExpanded) 180f else 0f
    )




    // The 20dp padding comes after the white background in the modifier chain, so the background
    // also fills the padded margin.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .verticalScroll(scrollState)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Padding is applied after height(220.dp), so it sits inside that box and the drawable
        // gets 220 - 20 - 50 = 150dp of height.
        Image(
            painter = painterResource(R.drawable.support_img),
            contentDescription = "",
            modifier = Modifier
                .height(220.dp)
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 50.dp)
        )
        // No click handler is attached, so this row is display-only, unlike the two heading rows
        // below it.
        Row(
            modifier = Modifier
              
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            Image(
                painter = painterResource(R.drawable.ic_support),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)

            )
            Spacer(modifier = Modifier.width(10.dp))
            TextCompose(
                text = "Talk to an expert",
                modifier = Modifier
                    .wrapContentSize(),
                fontWeight = FontWeight.Normal,
                font = 20,
                textAlign = TextAlign.Start
            )
        }

        //faq section

        Row(
            modifier = Modifier
          
                .padding(vertical = 10.dp)
                .clickable { faqExpanded = !faqExpanded }
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            Image(
                painter = painterResource(R.drawable.ic_faq),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)

            )
            Spacer(modifier = Modifier.width(10.dp))
            TextCompose(
                text = "FAQ",
                modifier = Modifier
                    .wrapContentSize(),
                fontWeight = FontWeight.Normal,
                font = 20,
                textAlign = TextAlign.Start
            )
            // fillMaxWidth takes the width left over after the icon and text, and Arrangement.End
            // pushes the card to the far right of the heading.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // This card has its own onClick that flips the same faqExpanded flag as the row.
                // Its rotate modifier reads faqArrowRotation, so it turns between 0 and 180
                // degrees as the section opens and closes.
                Card(
                    onClick = { faqExpanded = !faqExpanded },
                    modifier = Modifier
                        .rotate(faqArrowRotation)
                        .alpha(ContentAlpha.medium)
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_light_down_chevron), contentDescription = "FAQ arrow")
                }
            }




        }

        // Content placed under this condition joins the parent column only while the flag is true.
        // Closing the section removes the 10dp spacer together with the FAQ list.
        if (faqExpanded){
            Spacer(modifier = Modifier.height(10.dp))

            FAQs()

        }


        // This heading follows the same pattern as the FAQ heading but drives communityExpanded
        // and communityArrowRotation.
        Row(
            modifier = Modifier
            
                .padding(vertical = 10.dp)
                .clickable { communityExpanded = !communityExpanded }
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            Image(
                painter = painterResource(R.drawable.community),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)

            )
            Spacer(modifier = Modifier.width(10.dp))
            TextCompose(
                text = "Community",
                modifier = Modifier
                    .wrapContentSize(),
                fontWeight = FontWeight.Normal,
                font = 20,
                textAlign = TextAlign.Start
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // This IconButton flips communityExpanded just as the row does, and its angle
                // comes from communityArrowRotation.
                IconButton(
                    onClick = { communityExpanded = !communityExpanded },
                    modifier = Modifier
                        .rotate(communityArrowRotation)
                        .alpha(ContentAlpha.medium)
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_light_down_chevron), contentDescription = "Community arrow")
                }
            }


        }
        // Because this check comes after the FAQ block in the same column, an open FAQ list pushes
        // the Community heading and its links further down.
        if (communityExpanded){
            Spacer(modifier = Modifier.height(10.dp))
            Community()
        }



    }
}
/**
 * Draws four fixed question rows, each made of a plus icon, a 30dp gap and bold 20-size text.
 * Nothing here is clickable and no answer text is drawn.
 */
@Composable

 fun FAQs(){
     Column(
         modifier = Modifier,

         verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.Start
     ){
         Row(
             modifier = Modifier
                 
                 .padding(vertical = 10.dp)
                 .fillMaxWidth(),
             horizontalArrangement = Arrangement.Start,
             verticalAlignment = Alignment.CenterVertically
         ){
             Icon(
                 Icons.Default.Add,contentDescription = "",
                 modifier = Modifier
                     .size(30.dp)

             )
             Spacer(modifier = Modifier.width(30.dp))
             TextCompose(
                 text = "What is Fidle?",
                 modifier = Modifier
                     .wrapContentSize(),
                 fontWeight = FontWeight.Bold,
                 font = 20,
                 textAlign = TextAlign.Start
             )


         }
         // With the 10dp vertical padding on each row, the visible gap between two questions is 10
         // + 10 + 10 = 30dp.
         Spacer(modifier = Modifier.height(10.dp))
         Row(
             modifier = Modifier
         
                 .padding(vertical = 10.dp)
                 .fillMaxWidth(),
             horizontalArrangement = Arrangement.Start,
             verticalAlignment = Alignment.CenterVertically
         ){
             Icon(
                 Icons.Default.Add,contentDescription = "",
                 modifier = Modifier
                     .size(30.dp)

             )
             Spacer(modifier = Modifier.width(30.dp))
             TextCompose(
                 text = "How do i earn on Fidle?",
                 modifier = Modifier
                     .wrapContentSize(),
                 fontWeight = FontWeight.Bold,
                 font = 20,
                 textAlign = TextAlign.Start
             )


         }
         Spacer(modifier = Modifier.height(10.dp))
         Row(
             modifier = Modifier
           
                 .padding(vertical = 10.dp)
                 .fillMaxWidth(),
             horizontalArrangement = Arrangement.Start,
             verticalAlignment = Alignment.CenterVertically
         ){
             Icon(
                 Icons.Default.Add,contentDescription = "",
                 modifier = Modifier
                     .size(30.dp)

             )
             Spacer(modifier = Modifier.width(30.dp))
             TextCompose(
                 text = "Why do i have to subscribe?",
                 modifier = Modifier
                     .wrapContentSize(),
                 fontWeight = FontWeight.Bold,
                 font = 20,
                 textAlign = TextAlign.Start
             )


         }
         Spacer(modifier = Modifier.height(10.dp))
         Row(
             modifier = Modifier
           
                 .padding(vertical = 10.dp)
                 .fillMaxWidth(),
             horizontalArrangement = Arrangement.Start,
             verticalAlignment = Alignment.CenterVertically
         ){
             Icon(
                 Icons.Default.Add,contentDescription = "",
                 modifier = Modifier
                     .size(30.dp)

             )
             Spacer(modifier = Modifier.width(30.dp))
             TextCompose(
                 text = "How do i withdraw from fidle? ",
                 modifier = Modifier
                     .wrapContentSize(),
                 fontWeight = FontWeight.Bold,
                 font = 20,
                 textAlign = TextAlign.Start
             )


         }




     }

}
@Composable

fun Community(){
    // The 30dp start padding indents the images past the 30dp icon column used by the headings.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .fillMaxWidth()
            .padding(start = 30.dp),



        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // No size modifier is given, so each image is laid out at the intrinsic size of its
        // drawable.
        Image(
            painter = painterResource(R.drawable.twitter),
            contentDescription = ""
        )

        Image(
            painter = painterResource(R.drawable.instagram),
            contentDescription = ""
        )
        Image(
            painter = painterResource(R.drawable.facebook),
            contentDescription = ""
        )
        Image(
            painter = painterResource(R.drawable.telegram),
            contentDescription = ""
        )

    }
}

/**
 * showSystemUi draws a device frame with status and navigation bars around the preview.
 */
@Preview(showSystemUi = true)
@Composable
fun ShowSupport() {
    Support()
}
