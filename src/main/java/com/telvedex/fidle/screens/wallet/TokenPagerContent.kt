/*
 * Draws one page of the wallet's token pager: a rounded balance card on top and a bordered menu of
 * three tappable rows below it. Every label, value and image is chosen by whether page is 0 or any
 * other index. Page 0 shows the FPW figures and the power wording, and other pages show the FIDLE
 * figures and the coin wording. The balanceVisible state belongs to the caller: reading its value
 * here makes the card recompose when it changes, and the same state is handed to
 * toggleBalanceVisibility for the eye icon. No tap acts in place; each goes to a caller callback
 * or to a handler built by openTransactionHistory, openEarnOrBuy or openAbout.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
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
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue8
import com.telvedex.fidle.ui.theme.lightGray
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.SizeUtil
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Declared on PagerScope, so it can only be called from inside pager content, though the body
 * never reads the receiver. context, option, scope and bottomSheetState are not used for drawing;
 * they are only forwarded to openEarnOrBuy and openAbout. user only decides whether the rank
 * notice appears.
 */
@ExperimentalAnimationApi
@ExperimentalCoroutinesApi
@ExperimentalPagerApi
@Composable
fun PagerScope.TokenPagerContent(
    page: Int,
    balanceVisible: MutableState<Boolean>,
    walletBalance: WalletBalance,
    user: User,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    toRecieve: () -> Unit,
    toSwap: () -> Unit,
    toTransactionHistory: (String) -> Unit,
    context: Context,
    option: MutableState<Int>
) {
    // padding comes before background, so the outer 10dp margin is not painted by this white
    // background; only the area inside the margin is.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // clip comes before background, so the fill is cut to the 13dp rounded corners; in the
        // other order the square fill would show past the corners. The width goes through
        // SizeUtil().getWidth instead of using 327.dp directly.
        Box(
            modifier = Modifier
                .width(width = SizeUtil().getWidth(327.dp))
                .clip(RoundedCornerShape(13.dp))
                .background(color), contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier.padding(
                    vertical = SizeUtil().getHeight(20.dp),
                    horizontal = SizeUtil().getWidth(20.dp)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // SpaceBetween pushes the label to the start edge and the eye icon to the end edge
                // of the full-width row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title depends only on page: 0 gives "Available power", and any other
                    // index, such as 1 or 2, gives "Available Balance".
                    Text(
                        text = if (page == 0) "Available power" else "Available Balance",
                        color = white,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )



                    // The drawable follows balanceVisible.value, so the open and crossed-out eye
                    // swap on the recomposition after the state changes. onClick needs a () ->
                    // Unit, so toggleBalanceVisibility must return the handler. remember builds it
                    // once and rebuilds it only when the balanceVisible state object changes.
                    // clickable comes before padding, so the 5dp side padding is part of the tap
                    // area.
                    Icon(
                        painter = painterResource(
                            id = if (balanceVisible.value) com.telvedex.fidle.R.drawable.ic_action_visibility
                            else com.telvedex.fidle.R.drawable.ic_action_visibility_off
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable(onClick = remember(balanceVisible) { ToggleBalanceVisible(balanceVisible) })
                            .padding(horizontal = 5.dp)
                            .wrapContentSize(),
                        tint = Color.White
                    )


                }

                // The visibility check is outside the page check, so hiding wins. With
                // balanceVisible false, every page shows "*****". With it true, page 0 shows FPW
                // and page 3, for example, shows FIDLE, each through toString.
                Text(
                    text = if (balanceVisible.value) if (page == 0) walletBalance.balances.main.FPW.toString() else walletBalance.balances.main.FIDLE.toString() else "*****",
                    modifier = Modifier,
                    color = white,
                    fontSize = 35.sp,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Start
                )

                // Same nesting as the amount above. The visible text is a "$ " prefix, including
                // the space, followed by the USD field, so a FIDLE_USD whose text is 4.2 renders
                // as "$ 4.2".
                Text(
                    text = if (balanceVisible.value) if (page == 0) "$ ${walletBalance.balances.main.FPW_USD}" else "$ ${walletBalance.balances.main.FIDLE_USD}" else "*****",
                    modifier = Modifier,
                    color = white,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )

                // Arrangement.End right-aligns whatever the page branch below puts in this row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {

                    // Only pages other than 0 can show the power-cost notice.
                    if (page == 0) {
                        Text(
                            text = "",
                            color = white,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.End
                        )
                    } else {

                        // The notice appears only when user.level.rank is exactly 1. Any other
                        // rank, such as 0 or 2, hides it. A change in rank animates the text in or
                        // out instead of switching it instantly.
                        AnimatedVisibility(
                            visible = user.level.rank == 1
                        ) {


                            // The style is a copy of LocalTextStyle.current, so any inherited
                            // attributes not set here are kept.
                            Text(
                                text = "You will spend 1 power for your transaction.",
                                style = LocalTextStyle.current.copy(
                                    color = white,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Start
                                )
                            )


                        }


                    }

                }

                // A small gap, scaled through SizeUtil, between the hint row and the action card.
                Spacer(modifier = Modifier.height(SizeUtil().getHeight(5.dp)))

                // align(CenterHorizontally) overrides the enclosing Column's Start alignment for
                // this card only.
                Card(
                    modifier = Modifier
                        .wrapContentHeight()
                        .width(width = SizeUtil().getWidth(270.dp))
                        .align(alignment = Alignment.CenterHorizontally),
                    shape = RoundedCornerShape(15.dp),
                    backgroundColor = Color.White
                ) {

                    // SpaceAround gives Receive, the divider and Swap equal space around each of
                    // them across the card.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // padding comes before clickable, so the 15dp padding is outside the tap
                        // target and only the label area responds. toRecieve is already a () ->
                        // Unit from the caller, so it is passed as is.
                        Row(
                            modifier = Modifier
                                .padding(15.dp)
                                .clickable(onClick = toRecieve),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            TextCompose(
                                text = "Receive",
                                textSize = 12,
                                fontWeight = FontWeight.ExtraBold,
                                alignment = TextAlign.Start
                            )
                        }

                        // The explicit width and height are applied first, so the line shows as a
                        // vertical 1dp by 60dp bar between the two actions. That 60dp also sets
                        // the card's height.
                        Divider(
                            thickness = 1.dp,
                            color = lightGray,
                            modifier = Modifier
                                .height(height = 60.dp)
                                .width(1.dp)
                        )

                        // Same padding-before-clickable order as Receive; the icon, spacer and
                        // label all fall inside the tap target.
                        Row(
                            modifier = Modifier
                                .padding(15.dp)
                                .clickable(onClick = toSwap),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {

                            Icon(
                                painter = painterResource(id = R.drawable.ic_swap_new),
                                contentDescription = "swaping",
                                modifier = Modifier.padding(5.dp)
                            )
                            Spacer(Modifier.width(5.dp))
                            TextCompose(
                                text = "swap",
                                textSize = 12,
                                fontWeight = FontWeight.ExtraBold,
                                alignment = TextAlign.Start
                            )

                        }

                    }


                }
            }


        }

        // The action row: on the Coin page its Send opens the bottom sheet with the send options.
        TokenActionButtons(page, scope, bottomSheetState, toRecieve, toSwap)()

        // A fixed 25dp gap, not scaled through SizeUtil, between the balance card and the menu.
        Spacer(modifier = Modifier.height(25.dp))

        // wrapContentSize makes the 1.5dp rounded border hug the combined size of the three rows
        // and their dividers.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .border(
                    width = 1.5.dp,
                    color = lightGray,
                    shape = RoundedCornerShape(4.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // clickable comes before padding here, so the 10dp padding is part of the tap area,
            // unlike in the action card. remember is keyed on both toTransactionHistory and page,
            // so openTransactionHistory's returned handler is rebuilt when either changes. A page
            // handler built for 0 never survives into page 1.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember(toTransactionHistory, page) {
                        TransactionHistoryClick(toTransactionHistory, page)
                    })
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The left group is fixed at 300dp, not scaled. The rest of the row is left for
                // the forward arrow, which SpaceBetween pins to the end.
                Row(
                    modifier = Modifier.width(width = 300.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(id = R.drawable.history), contentDescription = "history")
                    Spacer(modifier = Modifier.width(15.dp))
                    TextCompose(
                        text = "History",
                        modifier = Modifier,
                        fontWeight = FontWeight.SemiBold,
                        textSize = 15,
                        alignment = TextAlign.Center
                    )
                }

                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "forward",
                    tint = Color.LightGray
                )
            }


            // A thin blue8 rule separating the History row from the next row.
            Divider(modifier = Modifier.fillMaxWidth(), color = blue8, thickness = 1.dp)

            // openEarnOrBuy is called directly, not inside remember, so it runs on every
            // recomposition and its returned handler replaces the previous one each time.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = OptionClickHandler3(page, context, option, scope, bottomSheetState))
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    modifier = Modifier.width(width = 300.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(id = R.drawable.diamond), contentDescription = "diamond")
                    Spacer(modifier = Modifier.width(15.dp))
                    // Page 0 offers "Earn Fidle power" and other pages "Buy Fidle coin"; the
                    // handler above receives the same page to tell the two apart.
                    TextCompose(
                        text = if (page == 0) "Earn Fidle power" else "Buy Fidle coin",
                        modifier = Modifier,
                        fontWeight = FontWeight.SemiBold,
                        textSize = 15,
                        alignment = TextAlign.Center
                    )
                }

                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "forward",
                    tint = Color.LightGray
                )
            }


            // The same blue8 rule, separating the earn or buy row from the last row.
            Divider(modifier = Modifier.fillMaxWidth(), color = blue8, thickness = 1.dp)
            // Like openEarnOrBuy, openAbout is called on every recomposition. Its argument order
            // differs: option and scope come before context, then bottomSheetState.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = OptionClickHandler5(
                            page,
                            option,
                            scope,
                            context,
                            bottomSheetState
                        )
                    )
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    modifier = Modifier.width(width = 300.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image and the label below both switch on page: about and "About Fidle
                    // Power" for page 0, white_paper and "White paper" for the rest.
                    Image(
                        painter = painterResource(id = if (page == 0) R.drawable.about else R.drawable.white_paper),
                        contentDescription = if (page == 0) "about" else "white paper"
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    TextCompose(
                        text = if (page == 0) "About Fidle Power" else "White paper",
                        modifier = Modifier,
                        fontWeight = FontWeight.SemiBold,
                        textSize = 15,
                        alignment = TextAlign.Center
                    )
                }

                // The same LightGray forward arrow closes all three rows.
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "forward",
                    tint = Color.LightGray
                )
            }
        }

    }
}
