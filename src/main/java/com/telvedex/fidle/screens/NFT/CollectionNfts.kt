/*
 * Shows one NFT collection: a header with the collection image, name, symbol and shortened
 * contract address, a marketplace card, and below it a staggered grid of the collection's NFTs. On
 * first composition the view model is asked to load both the collection and its NFTs. Two LiveData
 * streams are observed as Compose state and start from empty defaults, so the screen draws at once
 * and fills in as data arrives. A tap on the header image opens an enlarged image dialog. A tap on
 * an NFT card clears a shared "comment_id" entry and hands that NFT's post value to the caller.
 */
package com.telvedex.fidle.screens.NFT

import android.widget.Toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.data.dataModels.NFT
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue3
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.utils.SizeUtil
import com.telvedex.fidle.utils.Transformer
import com.cysalor.staggeredgrid.StaggeredCells
import com.cysalor.staggeredgrid.LazyStaggeredGrid
import com.skydoves.landscapist.glide.GlideImage

import timber.log.Timber

/**
 * The collectionId is passed unchanged to both loads. onNftClick receives an NFT's post field, not
 * its token id. The view model comes from Hilt unless the caller supplies one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CollectionNfts(collectionId: String = "",onNftClick: (String) -> Unit = {},nftViewModel: NFTViewModel = hiltViewModel()) {
    // Keyed on Unit, so both loads run once when the screen enters composition and are not
    // repeated on recomposition or when collectionId changes while it stays shown.
    LaunchedEffect(Unit){
        nftViewModel.getSingleCollection(collectionId)
        nftViewModel.nfts(collectionId)
    }
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // The Collections() default lets every field below be read before the load returns, so the
    // first frames show that object's default values.
    val collection = nftViewModel.singleCollection.observeAsState(
        Collections()
    ).value
    // Held across recompositions and passed to the grid as its state, so the grid's scroll
    // position survives data updates.
    val lazyListState = rememberLazyListState()
    // Starts as an empty list, so the grid lays out no items until the view model posts its
    // result.
    val nfts: List<NFT> = nftViewModel.nft.observeAsState(arrayListOf()).value
    // Runs on every recomposition of this function, not only when the list changes.
    Timber.d("nfts: $nfts")

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This flag is the only link between the header thumbnail and the dialog. The thumbnail's
        // click sets it true, and dismissing the dialog sets it false.
        val openDialog = remember { mutableStateOf(false) }
        AnimatedVisibility(visible = openDialog.value) {
            Dialog(
                onDismissRequest = { openDialog.value = false }
            ) {
                // The card is fixed at 400dp high and spans the width, and the image is clipped to
                // a circle inside it, so a wide card shows an oval crop.
                Card(modifier = Modifier
                    .height(400.dp)
                    .fillMaxWidth()) {
                    GlideImage(
                        imageModel = collection.image,
                        modifier = Modifier
                            .clip(CircleShape)
                            .fillMaxSize(),
                        contentDescription = "post Image",
                    )
                }
            }

        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            Spacer(modifier = Modifier.height(10.dp))

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .wrapContentHeight(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Row {
                    // The clickable area is only this box around the 80dp thumbnail, not the whole
                    // header row.
                    Box (modifier = Modifier.clickable {
                     openDialog.value = true
                    }, contentAlignment = Alignment.TopStart){
                        GlideImage(
                            imageModel = collection.image,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(80.dp),
                            contentDescription = "post Image",
                        )
                    }

                    Spacer(modifier = Modifier.width(20.dp))

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start
                    ) {
                        TextCompose(
                            collection.name,
                            Modifier,
                            fontWeight = FontWeight.Bold,
                            fontSize = 20,
                            textAlign = TextAlign.Start,
                        )

                        Spacer(modifier = Modifier.height(4.dp))
                        Row(
                            modifier = Modifier.wrapContentSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ){
                            TextCompose(
                                collection.symbol,
                                Modifier,
                                fontWeight = FontWeight.Normal,
                                fontSize = 16,
                                textAlign = TextAlign.Start
                            )
                            Spacer(modifier = Modifier.width(3.dp))

                            // The first five and last five characters are kept with "..." between
                            // them. For example, "0x12345678abcd" (14 chars) becomes
                            // "0x123...8abcd". A string of ten characters or fewer is not
                            // shortened, and its halves overlap. "abcdefgh" gives "abcde...defgh".
                            val trimmed = collection.contract_address.take(5)+"..."+collection.contract_address.takeLast(5)
                            // The font family is created again on every recomposition of this row.
                            val customFontFamily = FontFamily(
                                Font(R.font.nunito_regular))
                            // The shortened text is only for display. The click copies the full
                            // contract_address to the clipboard and shows a short toast.
                            Text(text = trimmed,fontSize = 12.sp,fontFamily = customFontFamily, color = Color.Gray, modifier = Modifier.clickable {
                                clipboardManager.setText(AnnotatedString(collection.contract_address))
                                Timber.d("copied")
                                Toast.makeText(context,"Copied!",Toast.LENGTH_SHORT).show()
                            })
                            // The icon repeats the text's copy handler, so a tap on either the
                            // address or the icon copies the same full address.
                            Icon(
                                painter = painterResource(R.drawable.ic_copy), contentDescription = "copy",
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .clickable {
                                        clipboardManager.setText(AnnotatedString(collection.contract_address))
                                        Timber.d("copied")
                                        Toast
                                            .makeText(context, "Copied!", Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                    .size(20.dp),

                                tint = Color.Gray
                            )
                        }



                    }
                }
            }

            // The card is offset 90dp from the start edge. Its label is a string resource drawn in
            // white on deepBlue.
            Card(
                onClick = { },
                modifier = Modifier.padding(start = 90.dp),
                shape = RoundedCornerShape(15), backgroundColor = deepBlue) {
                Text(
                    text = stringResource(id = R.string.see_in_marketplace),
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 15.dp, vertical = 5.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
                )
            }


            Spacer(modifier = Modifier.height(10.dp))
        }
        // Adaptive cells fit as many columns as the available width allows, each at least the
        // width returned by SizeUtil for 148dp. Every card also sets its own fixed width of 148dp
        // and height of 210dp.
        LazyStaggeredGrid(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth(),
            state = lazyListState,
            cells = StaggeredCells.Adaptive(SizeUtil().getWidth(148.dp)),
            content = {
                items(nfts) { nft ->
                    Card(
                        onClick = {
                            Transformer.put("comment_id", "")
                            onNftClick(nft.post)
                        },
                        modifier = Modifier
                            .height(210.dp)
                            .padding(horizontal = 10.dp, vertical = 10.dp)
                            .width(148.dp),
                        border = BorderStroke(
                            0.5.dp,
                            blue3
                        )
                    ) {
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(horizontal = 15.dp, vertical = 15.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {


                            // Logs each item every time it is composed, including when it scrolls
                            // back into view.
                            Timber.d("nftItem $nft")
                            // The image is held in a fixed 100 by 110dp card, so every thumbnail
                            // has the same size whatever the image's aspect ratio.
                            Card(
                                modifier = Modifier
                                    .width(100.dp)
                                    .height(110.dp), shape = RoundedCornerShape(8)
                            ) {
                                GlideImage(
                                    imageModel = nft.image,
                                    modifier = Modifier.fillMaxSize(),
                                    contentDescription = ""
                                )
                            }

                            // Long names are cut to 14 characters
                            val firstWord = if (nft.name.length > 16){
                                // Only names longer than 16 characters are cut. A 20-character
                                // name becomes 14 characters plus "...", which is 17 in all. Names
                                // of 15 or 16 characters are shown whole.
                                nft.name.take(14)+"..."
                            }else{
                                nft.name
                            }
                            // The possibly shortened name is drawn centered, with 2dp vertical
                            // padding, above the token id.
                            TextCompose(
                                firstWord,
                                Modifier
                                    .wrapContentSize()
                                    .padding(vertical = 2.dp),
                                fontWeight = FontWeight.Normal,
                                fontSize = 14,
                                textAlign = TextAlign.Center
                            )
                            // The token id is shown with a leading "#". For example, token_id 42
                            // renders as "#42".
                            val id = "#${nft.token_id}"
                            TextCompose(
                                id,
                                Modifier.wrapContentSize(),
                                fontWeight = FontWeight.Bold,
                                fontSize = 16,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        )
}
}
