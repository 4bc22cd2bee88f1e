/*
 * Shows a confirmation card for upgrading to a chosen level, then replaces it with a success card
 * once the upgrade goes through. The page index arrives as a string and is held in remembered
 * state. It picks the picture and stage name from items, and the price and id from the view
 * model's levelList. Confirming calls upgradeLevel on ProfileViewModel. A success listener flips a
 * remembered flag that recomposes the card into the success view, while a failure listener parses
 * the error body off the main thread and shows it in a toast.
 */
package com.telvedex.fidle.screens.profile

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blueGradient
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.greenGradient
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil
import com.telvedex.fidle.utils.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@Composable
fun ConfirmUpgrade(
    pag : String= "0",
    onBack: () -> Unit= {},
    toLevels:()->Unit={},
    profileViewModel: ProfileViewModel = hiltViewModel()
) {

    // The page is parsed once, on first composition, so a later change to pag is ignored while
    // this state survives; pag must be a decimal integer string, since toInt throws
    // NumberFormatException on anything else.
    var page = remember {
        mutableStateOf(pag.toInt())
    }

    // A plain snapshot of the state, read on every recomposition; nothing shown here writes page
    // again, so it stays at its parsed value.
    var currentPage = page.value

    // Null until the LiveData emits, and observeAsState recomposes this screen on each new list.
    val levels = profileViewModel.levelList.observeAsState().value
    val context = LocalContext.current
    // The scope is tied to this composable, so coroutines launched from the failure listener are
    // cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Starts false and is only set true by the upgrade success listener, which switches the card
    // to the success view; it never returns to false here.
    val success = remember {
        mutableStateOf(false)
    }

    Column(
        Modifier
            .background(brush = (Brush.horizontalGradient(0.1f to greenGradient, 0.9f to blueGradient)))
            .fillMaxSize(),
        Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = SizeUtil().getHeight(30.dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = "Choose Your Upgrade Level",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            // The button carries onBack, with the cancel icon that Plans draws, at the end of the
            // header row.
            IconButton(
                onClick = onBack,
                modifier = Modifier.padding(end = 20.dp)
            ) {
                PlansComposables.lambda_1()
            }
        }


        // While levels is null only the gradient and header are drawn, which also keeps the
        // levels[currentPage] lookups below from running before data exists.
        if (levels != null) {

            Card(
                Modifier
                    .width(SizeUtil().getWidth(285.dp))
                    .wrapContentHeight(),
                shape = RoundedCornerShape(5),
                backgroundColor = Color.White,
            ) {

                // Clipping comes before padding, so the rounded shape is applied to the full
                // column bounds rather than the padded content.
                Column(
                    Modifier
                        .clip(RoundedCornerShape(15.dp))
                        .padding(
                            top =  SizeUtil().getHeight(80.dp),
                            bottom =  SizeUtil().getHeight(80.dp)
                        ),
                    verticalArrangement = Arrangement.Center ,
                    horizontalAlignment = Alignment.Start,

                ) {


                    if (!success.value) {
                        Row(
                            Modifier
                                .padding(bottom = SizeUtil().getHeight(50.dp))
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // items is indexed one-based, at currentPage - 1, while levels below
                            // is indexed at currentPage itself; for page 2 the picture comes from
                            // items[1] and the price from levels[2].
                            Image(
                                painterResource(id = items[currentPage - 1].image),
                                contentDescription = "",
                                modifier = Modifier.size(130.dp)
                            )
                        }

                        TextCompose(
                            "You are Upgrading to",
                            Modifier.fillMaxWidth(),
                            textColor,
                            FontWeight.Normal,
                            18,
                            TextAlign.Center
                        )

                        Spacer(modifier = Modifier.height(SizeUtil().getHeight(10.dp)))
                        TextCompose(
                            items[currentPage - 1].stage,
                            Modifier.fillMaxWidth(),
                            textColor,
                            FontWeight.ExtraBold,
                            18,
                            TextAlign.Center
                        )

                        Spacer(modifier = Modifier.padding(15.dp))

                        Text(
                            text = "You'll pay",
                            modifier = Modifier.fillMaxWidth(),
                            color = textColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                        )

                        // Every branch builds the same string, the level's Price_Fidle followed by
                        // " Fidle"; a price of "500" gives "500 Fidle".
                        val text = when(currentPage){
                            0-> levels[currentPage].Price_Fidle + " Fidle"
                            1-> levels[currentPage].Price_Fidle + " Fidle"
                            2-> levels[currentPage].Price_Fidle + " Fidle"
                            else->levels[currentPage].Price_Fidle + " Fidle"
                        }

                        TextCompose(
                         text ,
                            Modifier.fillMaxWidth(),
                            textColor,
                            FontWeight.Bold,
                            28,
                            TextAlign.Center
                        )

                        Spacer(modifier = Modifier.height(SizeUtil().getHeight(50.dp)))

                        OutlineButton(
                            text = "Confirm Upgrade",
                            modifier =Modifier
                                .height(50.dp)
                                .padding(start = 50.dp, end = 50.dp),
                            backgroundColor = deepBlue,
                            color = Color.White,
                            onclick = {
                                profileViewModel.upgradeLevel(levels[currentPage].id)
                                    .addOnSuccessListener {
                                        // Writing the state from the listener triggers
                                        // recomposition, which renders the else branch below.
                                        success.value = true
                                    }
                                    .addOnFailureListener {
                                        Timber.d(levels[currentPage].id)

                                        // The error body is decoded and parsed on the IO
                                        // dispatcher so the listener's thread is not blocked.
                                        coroutineScope.launch(Dispatchers.IO) {
                                            // Turn the error response body into "key: value" lines
                                            val problem = try {
                                                // The failure's response data is read as UTF-8
                                                // bytes; if the failure carries no usable response,
                                                // the exception is caught below.
                                                val json = it.response.data.decodeToString()
                                                var result = ""
                                                // Each key and value pair becomes its own line, so a
                                                // body of {"error":"low balance"} produces "error:
                                                // low balance" followed by a newline.
                                                toJson(json).forEach { (key, value) ->
                                                    result += "$key: $value\n"
                                                }
                                                result
                                            } catch (e: Exception) {
                                                // Any failure while decoding or parsing falls back
                                                // to the exception's message, which may itself be
                                                // null.
                                                it.message
                                            }

                                            Timber.d("upgrade failed $problem")
                                            // Toasts must be shown from the main thread, so only
                                            // the display is switched back to Dispatchers.Main.
                                            withContext(Dispatchers.Main) {
                                                // This inner it is the problem string, not the
                                                // exception, and a null problem skips the toast
                                                // entirely.
                                                problem?.let {
                                                    Toast.makeText(
                                                        context,
                                                        it,
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                        }
                                    }
                            }
                        )

                    } else {

                        // The success view replaces the whole confirm layout in the same card,
                        // using a fixed drawable instead of the level's own picture.
                        Row(
                            Modifier
                                .padding(bottom = SizeUtil().getHeight(20.dp))
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {

                            Image(
                                painterResource(id = R.drawable.rocket11),
                                contentDescription = "",
                                modifier = Modifier.size(130.dp)
                            )
                        }

                        TextCompose(
                            "Way to Go!",
                            Modifier.fillMaxWidth(),
                            textColor,
                            FontWeight.Bold,
                            20,
                            TextAlign.Center
                        )

                        // The stage name again comes from items[currentPage - 1], matching the
                        // name shown on the confirm view.
                        TextCompose(
                            "You have successfully upgraded to ${items[currentPage - 1].stage}",
                            Modifier
                                .padding(
                                    horizontal = 30.dp,
                                    vertical = SizeUtil().getHeight(30.dp)
                                )
                                .fillMaxWidth(),
                            textColor,
                            FontWeight.Normal,
                            16,
                            TextAlign.Center
                        )

                        // Navigation is left to the caller through toLevels; this screen keeps
                        // success true until it leaves composition.
                        OutlineButton(
                            text = "Go to levels" ,
                            modifier =Modifier
                                .height(50.dp)
                                .padding(start = 50.dp, end = 50.dp),
                            backgroundColor = deepBlue,
                            color = Color.White,
                            onclick = {
                               toLevels()
                            }
                        )


                    }// end success check

                }// end inner layout
            }// end main card
            }


    }// end build view
}// end upgrade composable
