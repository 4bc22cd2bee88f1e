/*
 * Renders the body of a wallet bottom sheet, choosing one of four layouts from the shared option
 * state. The caller and this content both read and write option. Tapping the first send row sets
 * it to 1, which recomposes invoke into the user search view. The other actions leave option alone
 * and hand control out through toWithdraw, onSendTo and toFeeds. The search view pulls paged
 * results from the view model for the current query, and the two info views are static text with
 * tick rows, one of them ending in a button.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil

/**
 * Construct this once with the callbacks, then call the instance like a function inside a
 * composable, since invoke is an operator. option is a MutableState held by the caller, so a write
 * from either side triggers recomposition here and can switch the layout shown.
 */
class TokenScreenSheetContent(private val option: MutableState<Int>,
                              private val viewModel: WalletViewModel,
                              private val toWithdraw:(String)->Unit,
                              private val dirty:Int,
                              private val onSendTo:(String)->Unit,
                              private val toFeeds:()->Unit
    ) {
    // Sheet content by option: 0 send options, 1 user search, 3 earning info, 4 about Fidle power
    @Composable
    operator fun invoke() {
       // Only the search view gets a fixed height, scaled by SizeUtil from 708.dp, so its Column
       // and LazyColumn have a bounded height to fill and scroll within. Every other view wraps to
       // its content. Any option value other than 0, 1, 3 or 4 yields this Box with no content
       // inside.
       val modifier = if (option.value==1)  Modifier.height(SizeUtil().getHeight(708.dp)) else Modifier.wrapContentHeight()
        Box(modifier = modifier, contentAlignment = Alignment.TopStart){
        if(option.value==0){
   // The send options view has a white background and 20.dp padding, unlike the two info views,
   // which set no background of their own.
   Column(modifier = Modifier
       .background(Color.White)
       .padding(20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start){
       // The title fills the width, so TextAlign.Start places the text at the left edge.
       // align(Alignment.Start) matches the Column's own horizontal alignment.
       TextCompose(text = "Send Options", textAlign = TextAlign.Start, color = textColor, fw=FontWeight.SemiBold, fontSize =22,
           modifier =Modifier.fillMaxWidth().align(Alignment.Start))
       // clickable comes before padding, so the 8.dp vertical padding is part of the tap area.
       // Setting option to 1 swaps the sheet to the search view on the next recomposition, and the
       // Box then grows to the fixed search height.
       Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top,

           modifier = Modifier
               .fillMaxWidth()
               .clickable(onClick = { option.value = 1 })
               .padding(vertical = 8.dp)){
           // weight(1f) lets the label take all the width the icon leaves, which keeps the arrow
           // pinned to the right edge of the row.
           TextCompose(text = "Send to Fidle User", textAlign = TextAlign.Justify,color = textColor,
               fw=FontWeight.Normal
               ,fontSize =16, modifier =Modifier.weight(1f))
           Icon(painter = painterResource(id = R.drawable.ic_forword), contentDescription = "", tint = Color.Gray)
       }
       // Unlike the first row, this one leaves option unchanged and hands control to toWithdraw,
       // passing an empty string argument.
       Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top,

           modifier = Modifier
               .fillMaxWidth()
               .clickable(onClick = { toWithdraw("") })
               .padding(vertical = 8.dp)){
           TextCompose(text = "Send To Address", textAlign = TextAlign.Justify,color = textColor,
               fw=FontWeight.Normal
               ,fontSize =16, modifier =Modifier.weight(1f))
           Icon(painter = painterResource(id = R.drawable.ic_forword), contentDescription = "", tint = Color.Gray)
       }
   }
}
else if(option.value==1){
// The query is held in remember inside this branch, so it is dropped when option moves away from
// 1. Coming back to the search view starts with a fresh field.
var text = remember { mutableStateOf(TextFieldValue("")) }
    // This is read on every recomposition of the branch. Each keystroke that updates text
    // therefore calls searchPeople again with the new query, and the results are collected as
    // paging items for the list below.
    var items =viewModel.searchPeople(text.value.text).collectAsLazyPagingItems()
    Column(modifier = Modifier
        .background(Color.White)
        .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        // The title sits 20.dp from the sheet edge, made of the Column's 10.dp plus its own 10.dp
        // start padding. The search field below sits 30.dp in, made of 10.dp plus 20.dp.
        TextCompose(text = "Send Fidle", textAlign = TextAlign.Start, color = textColor, fw=FontWeight.SemiBold, fontSize =22,
            modifier =Modifier
                .padding(start = 10.dp)
                .fillMaxWidth().align(
                Alignment.Start))
        // Typing writes back into text, which drives the new search call above. Passing an Int to
        // RoundedCornerShape means a percentage, so the corners round to 15 percent of the field's
        // shorter side. All indicator colors are transparent, so no underline shows in any state.
        TextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            placeholder = { Text(text = "Search") },
            trailingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = "") },
            singleLine = true,
            shape = RoundedCornerShape(15),
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Gray,
                disabledTextColor = Color.Transparent,
                backgroundColor = gray_al,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor=Color.Transparent,
                placeholderColor = Color.Gray)
        )
        // The LazyColumn takes what the fixed-height Box leaves below the title and field, and
        // scrolls its results on its own. Its rows come only from searchResultsContent, the sole
        // place onSendTo is passed, so this class never calls onSendTo directly.
        LazyColumn{
            searchResultsContent(items,onSendTo)
        }
    }
}
            else if(option.value==3){
            // The earning info view holds a centred heading, then four tick rows with the same
            // layout, then the action button.
            Column(modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){
            // The embedded newline forces the heading onto two centred lines rather than letting
            // the width decide the break.
            TextCompose(text = "Earn up to 10 Fidle power \ndaily!", textAlign = TextAlign.Center, fw=FontWeight.ExtraBold,
                 fontSize =20,
                modifier =Modifier
                    .padding(vertical = 15.dp)
                    .fillMaxWidth())
            Row(modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                // The 3.dp top padding moves the tick down to sit level with the first line of
                // text, since the Row aligns its children to the top. Every tick row in both info
                // views repeats this same icon setup.
                Icon(
                    painter = painterResource(id = R.drawable.ic_tick), contentDescription = "",
                    modifier = Modifier.padding(end = 7.dp, top = 3.dp), tint = deepBlue
                )
                TextCompose(
                    text = "Create 3 posts daily to earn 3 fidle power. \nEarn fidle power daily for sharing your craft and moments.",
                    textAlign = TextAlign.Start,
                    fw = FontWeight.Normal,
                    fontSize = 15,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                )
            }
            Row(modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                Icon(
                    painter = painterResource(id = R.drawable.ic_tick), contentDescription = "",
                    modifier = Modifier.padding(end = 7.dp, top = 3.dp), tint = deepBlue
                )
                // The trailing newline in this text adds an empty last line, which makes this row
                // taller than its sibling rows.
                TextCompose(
                    text = "React to 5 posts to earn 20 Fidle power. \nEarn  fidle power by reacting to your favourite posts. \n",
                    textAlign = TextAlign.Start,
                    fw = FontWeight.Normal,
                    fontSize = 15,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                )
            }
            Row(modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                Icon(
                    painter = painterResource(id = R.drawable.ic_tick), contentDescription = "",
                    modifier = Modifier.padding(end = 7.dp, top = 3.dp), tint = deepBlue
                )
                TextCompose(
                    text = "Share post to 5 users outside fidle to earn 20 Fidle power.",
                    textAlign = TextAlign.Start,
                    fw = FontWeight.Normal,
                    fontSize = 15,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                )
            }
            Row(modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                Icon(
                    painter = painterResource(id = R.drawable.ic_tick), contentDescription = "",
                    modifier = Modifier.padding(end = 7.dp, top = 3.dp), tint = deepBlue
                )
                TextCompose(
                    text = "Follow 5 fidlers to earn 15 fidle power",
                    textAlign = TextAlign.Start,
                    fw = FontWeight.Normal,
                    fontSize = 15,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                )
            }
 // clip comes after padding, so the rounding applies to the button area inside the 20.dp margin.
 // Tapping calls toFeeds only; option is not changed here.
 OutlineButton(text = "Start Earning", modifier =Modifier
     .fillMaxWidth()
     .padding(20.dp)
     .clip(RoundedCornerShape(15.dp)),
     backgroundColor = deepBlue, textColor= Color.White, onClick = { toFeeds() })
    }
}
            else if(option.value==4){
                // The about view holds a heading, an intro paragraph and four tick rows. It has no
                // button and calls none of the callbacks.
                Column(modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start){
                    TextCompose(text = "About Fidle Power ", textAlign = TextAlign.Center, fw=FontWeight.ExtraBold,
                        fontSize =20,
                        modifier =Modifier
                            .padding(top = 15.dp)
                            .fillMaxWidth())
                    // The 30.dp horizontal padding narrows the centred intro paragraph compared
                    // with the tick rows below it.
                    TextCompose(text = "Introducing Fidle Power! Fidle power is an activity and reward token of the Fidle social media platform.",
                        textAlign = TextAlign.Center, fw=FontWeight.Normal,
                        fontSize =16,
                        modifier =Modifier
                            .padding(horizontal = 30.dp, vertical = 15.dp)
                            .fillMaxWidth())
                    Row(modifier = Modifier
                        .padding(bottom = 12.dp)
                        .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                        Icon(
                            painter = painterResource(id = R.drawable.ic_tick), contentDescription = "",
                            modifier = Modifier.padding(end = 7.dp, top = 3.dp), tint = deepBlue
                        )
                        TextCompose(
                            text = "Earn Fidle power on Like reactions.",
                            textAlign = TextAlign.Start,
                            fw = FontWeight.Normal,
                            fontSize = 15,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                        )
                    }
                    Row(modifier = Modifier
                        .padding(bottom = 12.dp)
                        .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                        Icon(
                            painter = painterResource(id = R.drawable.ic_tick), contentDescription = "",
                            modifier = Modifier.padding(end = 7.dp, top = 3.dp), tint = deepBlue
                        )
                        TextCompose(
                            text = "Use Fidle power for like reactions.",
                            textAlign = TextAlign.Start,
                            fw = FontWeight.Normal,
                            fontSize = 15,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                        )
                    }
                    Row(modifier = Modifier
                        .padding(bottom = 12.dp)
                        .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                        Icon(
                            painter = painterResource(id = R.drawable.ic_tick), contentDescription = "",
                            modifier = Modifier.padding(end = 7.dp, top = 3.dp), tint = deepBlue
                        )
                        TextCompose(
                            text = "Can be swapped for Fidle coin.",
                            textAlign = TextAlign.Start,
                            fw = FontWeight.Normal,
                            fontSize = 15,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                        )
                    }
                    Row(modifier = Modifier
                        .padding(bottom = 12.dp)
                        .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                        Icon(
                            painter = painterResource(id = R.drawable.ic_tick), contentDescription = "",
                            modifier = Modifier.padding(end = 7.dp, top = 3.dp), tint = deepBlue
                        )
                        // The newline inside this text fixes where the line breaks instead of
                        // leaving the wrap to the available width.
                        TextCompose(
                            text = "You can also use it to tip other Fidlers on \nthe Fidle social media platform.",
                            textAlign = TextAlign.Start,
                            fw = FontWeight.Normal,
                            fontSize = 15,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                        )
                    }

                }
            }
        }
    }
}
