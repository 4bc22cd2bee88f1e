/*
 * Renders the "Creating NFT..." confirmation panel and starts NFT creation when Continue is
 * pressed. The class's composable invoke draws the panel, and its constructor captures the
 * feed item, view model and shared MutableState holders. On click it reads the current name text,
 * description text and selected collection id, calls createNft with the post id, then attaches a
 * success listener given openDialog2 and metadatas and a failure listener given the post id,
 * scope, name and description states and context.
 */
package com.telvedex.fidle.screens.NFT

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Holding MutableState references rather than plain values means the click handler reads whatever
 * the user has typed or picked by the time Continue is pressed, not the values present when this
 * object was built.
 */
internal class CreateNftContent(
    private val fidle: FeedItem,
    private val viewModel: NFTViewModel,
    private val postId: String,
    private val name: MutableState<TextFieldValue>,
    private val descriptionText: MutableState<TextFieldValue>,
    private val selectedCollection: MutableState<Collections>,
    private val openDialog2: MutableState<Boolean>,
    private val metadatas: MutableState<List<Metadata>>,
    private val scope: CoroutineScope,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        val creating = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .padding(
                    horizontal = SizeUtil().getWidth(30.dp),
                    vertical = SizeUtil().getHeight(80.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The card previews the feed item through CreateNftCardContent in a box sized from
            // SizeUtil for 100 by 100 dp, and RoundedCornerShape with an Int argument rounds its
            // corners by 10 percent.
            Card(
                modifier = Modifier
                    .height(SizeUtil().getHeight(100.dp))
                    .width(SizeUtil().getWidth(100.dp)),
                shape = RoundedCornerShape(10),
                content = {
                    MediaImages(fidle)()
                }
            )
            TextCompose(
                "Creating NFT...",
                modifier = Modifier.padding(vertical = SizeUtil().getHeight(30.dp)),
                color = textColor,
                weight = FontWeight.ExtraBold,
                fontSize = 20,
                align = TextAlign.Center
            )
            // A dollar sign followed by a digit does not start a Kotlin string template, so "$12"
            // is shown literally.
            TextCompose(
                "This action will cost $12 worth of Fidle",
                modifier = Modifier.width(SizeUtil().getWidth(221.dp)),
                color = textColor,
                weight = FontWeight.Normal,
                fontSize = 16,
                align = TextAlign.Center
            )

            // The spacer and button use raw dp rather than going through SizeUtil, so they keep
            // fixed sizes while the elements above use the SizeUtil values.
            Spacer(modifier = Modifier.height(20.dp))

            // A press issues a createNft call only when none is pending, and attaches success and
            // failure listeners to its result; a failure allows another press.
            OutlineButton(
                text = "Continue",
                modifier = Modifier
                    .width(204.dp)
                    .height(45.dp)
                    .clip(RoundedCornerShape(15.dp)),
                textColor = deepBlue,
                outlinedColor = Color.White,
                onclick = {
                    if (!creating.value) {
                        creating.value = true
                        viewModel
                            .createNft(
                                postId,
                                name.value.text,
                                descriptionText.value.text,
                                selectedCollection.value.id
                            )
                            .addOnSuccessListener(OnMetadataSelected(openDialog2, metadatas))
                            .addOnFailureListener(
                                OnCreateNftError(
                                    postId,
                                    scope,
                                    name,
                                    descriptionText,
                                    context
                                )
                            )
                            .addOnFailureListener { creating.value = false }
                    }
                }
            )
        }
    }

}
