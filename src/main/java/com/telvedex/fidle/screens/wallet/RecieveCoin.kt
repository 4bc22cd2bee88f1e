/*
 * Builds the "Receive Fidle" screen from the wallet address held in WalletViewModel's
 * walletBalance LiveData. The address is shown as scrollable text, copied to the clipboard with a
 * toast by the outlined button, and passed through GenerateQR into a GlideImage. Every part reads
 * the same observed snapshot, so a new emission recomposes the screen and the text, the copy
 * payload and the QR image all move to the new address together. A header row overlaid at the top
 * holds a back arrow that only calls onBack, leaving the actual navigation to the caller.
 */
package com.telvedex.fidle.screens.wallet

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue6
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.utils.GenerateQR
import com.telvedex.fidle.utils.SizeUtil
import com.skydoves.landscapist.glide.GlideImage
import timber.log.Timber

/**
 * Receive screen whose view model defaults to the one hiltViewModel supplies, and whose onBack
 * defaults to a no-op, so callers that do not pass a handler get a back button that does nothing.
 */
@Composable
fun ReceiveCoin(model: WalletViewModel = hiltViewModel(), onBack: () -> Unit = {}) {

    // Until the LiveData emits, the screen renders from a freshly constructed WalletBalance, so
    // the address text, the clipboard payload and the QR input are whatever that default
    // wallet_address holds.
    val value = model.walletBalance.observeAsState(
        initial = WalletBalance()
    ).value

    // Remembered so the horizontal offset of the address text survives recompositions; it lets an
    // address wider than the card be swiped sideways.
    val state = rememberScrollState()
    // The clipboard manager and context are read here, during composition, because the onClick
    // lambda below is not composable and cannot read CompositionLocals itself.
    val manager = LocalClipboardManager.current
    val context = LocalContext.current

        // Children of a Box stack in order, so the header Box declared after the centered Column
        // is drawn on top of it at the top edge rather than pushing the content down.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Card around the address and copy button, with the same SizeUtil width of 340.dp
                // as the divider below so their edges line up.
                Box(modifier = Modifier
                    .wrapContentHeight()
                    .width(
                        SizeUtil().getWidth(340.dp)
                    )
                    .border(1.dp, blue6, shape = RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(15.dp)), contentAlignment = Alignment.Center){
                    Column(
                        modifier = Modifier.padding(
                            vertical = SizeUtil().getHeight(25.dp),
                            horizontal = SizeUtil().getWidth(5.dp),
                        ),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        TextCompose(
                            text = "YOUR FIDLE ADDRESS",
                            Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally),
                            weight = FontWeight.Medium,
                            alignment = TextAlign.Center,
                            color = Color.DarkGray, fontSize = 15
                        )
                        Spacer(modifier = Modifier.height(SizeUtil().getHeight(15.dp)))

                        // The horizontalScroll is applied after fillMaxWidth, so the visible
                        // window is the full card width and any overflow of the address scrolls
                        // within it.
                        TextCompose(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .horizontalScroll(state),
                            text = value.wallet_address,
                            weight = FontWeight.Normal,
                            color = Color.DarkGray,
                            fontSize = 15,
                            alignment = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(SizeUtil().getHeight(25.dp)))

                        Row(
                            Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // On click, the address from the snapshot of the most recent
                            // composition is put on the clipboard, then logged and confirmed with
                            // a short toast that repeats the address.
                            OutlinedButton(
                                onClick = {
                                   manager.setText(AnnotatedString(value.wallet_address))
                                    Timber.d("copied")
                                    Toast.makeText(context, "copy address ${value.wallet_address}", Toast.LENGTH_SHORT).show()
                                },
                                modifier = Modifier
                                    .width(SizeUtil().getWidth(166.dp))
                                    .height(50.dp)
                                    .clip(CircleShape),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    deepBlue
                                )
                            ) {

                                // The button content is only the copy icon, kept small at 20.dp
                                // and scaled with ContentScale.Inside so it is never enlarged
                                // beyond its source size.
                                Image(
                                    painterResource(id = R.drawable.copy_icon),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(20.dp),
                                    contentScale = ContentScale.Inside
                                )
                            }
                        }

                    }
                }

                Spacer(modifier = Modifier.height(SizeUtil().getHeight(15.dp)))

                // Thin separator between the address card and the QR section.
                Divider(
                    Modifier.width(SizeUtil().getWidth(340.dp)),
                    color = Color.LightGray,
                    thickness = 1.dp
                )

                Spacer(modifier = Modifier.height(SizeUtil().getHeight(15.dp)))

                // Heading for the QR code, centered across the full width of the column.
                TextCompose(
                    text = "YOUR FIDLECOIN QR CODE ADDRESS",
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                    weight = FontWeight.Normal,
                    alignment = TextAlign.Center,
                    color = Color.DarkGray,
                    fontSize = 17
                )

                // The Row only serves to center the fixed-size QR image horizontally.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // GenerateQR is called with the current address whenever this part recomposes,
                    // and whatever it returns is handed to Glide as the image model; the image is
                    // a fixed 250.dp square, not scaled through SizeUtil like the rest.
                    GlideImage(
                        imageModel = GenerateQR(
                            value.wallet_address
                        ),
                        modifier = Modifier
                            .height(250.dp)
                            .width(250.dp)
                    )
                }

            }
            // Header overlay pinned to the top of the outer Box with 10.dp padding; the back
            // button sits at CenterStart and the title at Center, so the title stays centered
            // regardless of the icon's width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .align(Alignment.TopCenter), contentAlignment = Alignment.TopStart
            ) {
                // Only invokes onBack, so what "back" means is decided by the caller.
                IconButton(
                    onClick = {
                        onBack()
                    }, Modifier.align(Alignment.CenterStart)
                ) {

                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        tint = Color.Black
                    )

                }

                TextCompose(modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
                    text = "Receive Fidle",
                    weight = FontWeight.Bold,
                    alignment = TextAlign.Center, fontSize = 20
                )
            }
        }

}

/**
 * Preview entry that renders ReceiveCoin with its default arguments, so it obtains the view model
 * through hiltViewModel and uses the no-op onBack.
 */
@Composable
@Preview
fun coin(){

    ReceiveCoin()
}
