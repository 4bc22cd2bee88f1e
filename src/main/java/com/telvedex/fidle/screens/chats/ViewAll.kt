/*
 * Composables for the chats notifications area. ViewAll and Likes each keep remembered flags that
 * drive an enlarged-image dialog. ViewAll also keeps a login prompt dialog whose OK button
 * navigates to the "registration" route. Likes shows an empty-state illustration when its list is
 * empty; otherwise it splits the likes by message into "New" and "This Week" sections of a lazy
 * list. Tapping a row in the New section first swaps the image resource and then opens the
 * enlarged-image dialog, which reads the same painter. Convers renders Likes with a single
 * placeholder entry and a remembered nav controller.
 */
package com.telvedex.fidle.screens.chats

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.ExperimentalPagingApi
import coil.compose.rememberAsyncImagePainter
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.utils.Settings

@ExperimentalPagingApi
@ExperimentalMaterialApi
@Composable
fun ViewAll(notificationList: List<NotificationData>, navController: NavController, dataStore: Settings) {
    // expandImage controls the enlarged-image dialog, and the dialog's dismiss handler is what
    // sets it back to false.
    val expandImage = remember {
        mutableStateOf(false)
    }
    val profilePic = remember {
        mutableStateOf(R.drawable.pro_pic)
    }
    rememberAsyncImagePainter(model = R.drawable.pro_pic)
    // The painter is built from profilePic.value, so assigning a new drawable id to that state
    // makes the painter load the new image on the next recomposition.
    val painter = rememberAsyncImagePainter(model = profilePic.value)
    AnimatedVisibility(visible = expandImage.value) {
        Dialog(onDismissRequest = {
            expandImage.value = false
        }) {
            Card(Modifier.height(400.dp).fillMaxWidth()) {
                Image(painter = painter, contentDescription = "image", modifier = Modifier.fillMaxSize())
            }
        }
    }
    // message fills the end of the alert title, so with its initial empty value the title reads
    // "Login or Register to ".
    val message = remember {
        mutableStateOf("")
    }
    val showDialog = remember {
        mutableStateOf(false)
    }
    // The alert is composed only while showDialog is true, so toggling it in onDismissRequest
    // always sets it to false.
    if (showDialog.value) {
        AlertDialog(onDismissRequest = { showDialog.value = !showDialog.value },
            buttons = {
                Row(
                    Modifier.fillMaxWidth().padding(20.dp),
                    Arrangement.End, Alignment.Top
                ) {
                    // OK clears the flag and then navigates to the "registration" route, while
                    // Cancel below only clears the flag and stays on this screen.
                    OutlineButton(text = "OK", modifier = Modifier
                        .width(100.dp)
                        .clip(RoundedCornerShape(15.dp)),
                        color = DeepBlue,
                        contentColor = Color.White,
                        onClick = {
                            showDialog.value = false
                            navController.navigate("registration")
                        }
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    OutlineButton(
                        "Cancel",
                        modifier = Modifier.width(100.dp).clip(RoundedCornerShape(15.dp)),
                        Color.Unspecified,
                        DeepBlue,
                        border = BorderStroke(2.dp, DeepBlue),
                        onClick = {
                            showDialog.value = false
                        }
                    )
                }
            },
            title = {
                TextCompose(
                    text = "Login or Register to ${message.value}",
                    modifier = Modifier.wrapContentSize(),
                    fontWeightStyle = FontWeight.Normal, fontSize = 20, align = TextAlign.Start
                )
            })
    }
}

/**
 * Both sections feed rows keyed by id into one lazy list, so every id in likeList must be unique
 * across the whole list, because Compose throws on a duplicate key.
 */
@Composable
fun Likes(likeList: List<LikeData>, navController: NavController) {
    val expandImage = remember {
        mutableStateOf(false)
    }
    val imagePop = remember {
        mutableStateOf(R.drawable.pro_pic)
    }
    rememberAsyncImagePainter(model = R.drawable.pro_pic)
    // As in ViewAll, the painter follows imagePop, so the enlarged dialog always shows whichever
    // drawable id was stored last.
    val painter = rememberAsyncImagePainter(model = imagePop.value)
    AnimatedVisibility(visible = expandImage.value) {
        Dialog(onDismissRequest = {
            expandImage.value = false
        }) {
            Card(Modifier.height(400.dp).fillMaxWidth()) {
                Image(painter = painter, contentDescription = "image", modifier = Modifier.fillMaxSize())
            }
        }
    }

    // An empty list shows only the big-like illustration and the hint text, with no lazy list at
    // all.
    if (likeList.isEmpty()) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(id = R.drawable.ic_big_like), contentDescription = "", modifier = Modifier)
            Spacer(modifier = Modifier.height(50.dp))
            TextCompose(
                text = "You will see likes from your post here",
                modifier = Modifier.fillMaxWidth(), fontWeightStyle = FontWeight.Normal, fontSize = 20, align = TextAlign.Center
            )
        }
    } else {
        // Only an exact "new" message counts as new, and everything else, including an empty
        // string, lands in This Week; for example, messages "new", "seen", "new" give two New rows
        // and one This Week row.
        val newLikes = likeList.filter {
            it.message == "new"
        }
        val thisWeekLikes = likeList.filter {
            it.message != "new"
        }
        LazyColumn(modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = 10.dp, bottom = 60.dp)) {
            // Each header is emitted only when its section has rows, so an empty section leaves no
            // orphan heading.
            if (newLikes.isNotEmpty()) {
                item {
                    TextCompose("New", modifier = Modifier.fillMaxWidth(), fontSize = 15, fontWeightStyle = FontWeight.ExtraBold)
                }
                items(newLikes, key = {
                    it.id
                })
                {
                    // The click stores R.drawable.img before raising expandImage, so the dialog
                    // opens with that image already set as the painter's model.
                    Notifications({
                        imagePop.value = R.drawable.img
                        expandImage.value = true
                    })
                }
            }
            if (thisWeekLikes.isNotEmpty()) {
                item {
                    TextCompose(
                        "This Week", modifier = Modifier.fillMaxWidth(), fontSize = 15,
                        fontWeightStyle = FontWeight.ExtraBold
                    )
                }
                items(thisWeekLikes, key = {
                    it.id
                })
                {
                    // This Week rows are composed without the lambda that opens the enlarged
                    // image.
                    Notifications()
                }
            }
        }
    }
}

@Composable
fun Convers() {
    // The single placeholder has all strings empty, so its message is not "new" and it appears as
    // one This Week row with id 0.
    Likes(listOf(LikeData(0, "", "", "")), navController = rememberNavController())
}
