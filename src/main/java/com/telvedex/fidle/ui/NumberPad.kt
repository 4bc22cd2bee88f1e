/*
 * Declares the numeric keypad NumberPad, and a Number composable that only renders it.
 */
package com.telvedex.fidle.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.utils.SizeUtil

/*
 * Draws a white numeric keypad: three rows with the digits 1 to 9, then a bottom row holding a
 * gray round cancel card, a 0 key and a deep-blue round card with the num_pad icon. Every row uses
 * the same padding, full width and SpaceBetween arrangement, so each row's three items sit at the
 * left edge, the centre and the right edge and line up as columns. The keypad takes no parameters
 * and keeps no state.
 */
/**
 * The opt-in is needed for the clickable Card overload used in the bottom row, which Material
 * marks as experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NumberPad(){
    // Padding comes before width and background, so the 20 dp margin stays outside the white area,
    // and the whole pad is 40 dp wider than the value SizeUtil's getWidth returns for 278.dp.
    Column(modifier = Modifier
        .padding(20.dp)
        .width(SizeUtil().getWidth(278.dp))
        .background(Color.White)
    ) {
        // SpaceBetween pushes the first and last keys to the row's edges and centres the middle
        // one; the columns line up only because every row holds exactly three items of the same 50
        // dp width.
        Row (modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each digit arrives as the implicit it and is turned into its label with toString.
            listOf(1, 2, 3).forEach{
                IconButton(onClick = {}, modifier = Modifier.size(50.dp)) {
                    TextCompose(text = it.toString(),
                        modifier = Modifier,
                        fontWeight = FontWeight.Bold,
                        fontSize = 30,
                        align = TextAlign.Center)
                }
            }
        }
        Row (modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // This row has the same layout as the first, so 4, 5 and 6 fall under 1, 2 and 3.
            listOf(4, 5, 6).forEach{
                IconButton(onClick = {}, modifier = Modifier.size(50.dp)) {
                    TextCompose(text = it.toString(),
                        modifier = Modifier,
                        fontWeight = FontWeight.Bold,
                        fontSize = 30,
                        align = TextAlign.Center)
                }
            }
        }
        Row (modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // This row has the same layout again, so 7, 8 and 9 form the third row of the grid.
            listOf(7, 8, 9).forEach{
                IconButton(onClick = {}, modifier = Modifier.size(50.dp)) {
                    TextCompose(text = it.toString(),
                        modifier = Modifier,
                        fontWeight = FontWeight.Bold,
                        fontSize = 30,
                        align = TextAlign.Center)
                }
            }
        }
        // Bottom row: cancel, zero and keypad buttons
        Row (modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The card has no size of its own and takes the icon's size: 40 dp plus 5 dp of
            // padding on each side gives 50 dp, the same as a digit key, so the bottom row lines
            // up with the rows above.
            Card(onClick = {},
                shape = CircleShape, backgroundColor = Color.Gray) {
                Icon(painter = painterResource(id = R.drawable.cancel_icon), contentDescription = "",
                    Modifier
                        .padding(5.dp)
                        .size(40.dp),
                    tint = Color.White)
            }
            // The zero key is written out on its own rather than built from a list, and it takes
            // the centre slot under 8.
            IconButton(onClick = {}, modifier = Modifier.size(50.dp)) {
                TextCompose(text = "0",
                    modifier = Modifier,
                    fontWeight = FontWeight.Bold,
                    fontSize = 30,
                    align = TextAlign.Center)
            }
            // This card matches the cancel card's 50 dp circle and differs only in its deepBlue
            // theme colour and its icon.
            Card(onClick = {},
                shape = CircleShape, backgroundColor = deepBlue) {
                Icon(painter = painterResource(id = R.drawable.num_pad), contentDescription = "",
                    Modifier
                        .padding(5.dp)
                        .size(40.dp),
                    tint = Color.White)
            }
        }
    }
}

@Composable
fun Number() {
NumberPad()
}
