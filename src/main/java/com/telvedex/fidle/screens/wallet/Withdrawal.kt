/*
 * Shows a withdrawal screen where the user enters a destination address and an FDC amount, sees
 * the wallet balance, and sends the transfer. Pressing Send starts a PIN verification activity.
 * Its result callback calls WalletViewModel.transfer with the returned PIN, the parsed amount and
 * the address. The transfer's success and failure listeners then update shared flags for loading,
 * the button and success. All screen state lives in remembered MutableState holders. The same
 * holders are passed to WithdrawalDialogContent, which is drawn in a dialog over the screen while
 * showDialog is true.
 */
package com.telvedex.fidle.screens.wallet

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.livedata.observeAsState
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.ui.theme.LightBlue
import com.telvedex.fidle.ui.theme.TextColor
import com.telvedex.fidle.ui.theme.TransparentBlue
import com.telvedex.fidle.utils.SizeUtil
import timber.log.Timber

/**
 * Both view models come from Hilt. address only pre-fills the address field once, and onBack and
 * toQRCode are navigation callbacks that run on the back button and the QR icon.
 */
@Composable
fun Withdrawal(
    viewModel: WalletViewModel = hiltViewModel(),
    authViewModel: AuthViewModel = hiltViewModel(),
    address: String = "",
    onBack: () -> Unit = {},
    toQRCode: () -> Unit = {}
){
    val context = LocalContext.current

    // Holds an empty User() until the LiveData emits. The value is used only by the dialog
    // content.
    val user = authViewModel.getThisUser.observeAsState(User()).value

    val description = rememberSaveable{ mutableStateOf("") }

    // The amount is kept as raw text and not as a number. It is parsed only when the PIN result
    // arrives, so anything typed is accepted until then.
    val transferAmount = remember { mutableStateOf(TextFieldValue("")) }

    // Starts as an empty WalletBalance() and is replaced on each emission. It feeds the "Available
    // Balance" label.
    val walletBalance = viewModel.walletBalance.observeAsState(WalletBalance()).value

    // Gates the dialog block at the bottom of the Box. The transfer's success listener sets it, and
    // the dialog's dismiss handler flips it back to false.
    val showDialog = remember { mutableStateOf(false) }

    val clipboardManager = LocalClipboardManager.current

    // Together with transferButtonState, this is reset by both transfer listeners. Both are also
    // handed to the dialog content, which can change them.
    val loadingTransfer = remember { mutableStateOf(false) }

    val transferButtonState = remember { mutableStateOf(true) }

    val fidleAddress = remember { mutableStateOf(TextFieldValue(""))}

    // With key Unit this runs once, on first composition, so the address argument is copied into
    // the field a single time. Edits the user makes later are not overwritten by recomposition,
    // and a later change to address is not applied either.
    LaunchedEffect(key1 = Unit,
        block = {
            fidleAddress.value = TextFieldValue(address)
        }
    )

    // Set to true only by the transfer's success listener, and set back to false when PIN
    // verification is not completed.
    val successTransfer = remember { mutableStateOf(false) }

    val showDialog2 = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // The security screen returns the verified PIN, which authorises the transfer
    val pinSecurity = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Reads the verified PIN from the returned Intent's "pin" extra.
            val data = result.data
            Timber.d("pin success")
            if ((transferAmount.value.text.toDoubleOrNull() ?: 0.0) > 0.0) {
                transferButtonState.value = false
                loadingTransfer.value = true
                viewModel.transfer(
                    data?.extras?.get("pin").toString(),
                    transferAmount.value.text.toDouble(),
                    fidleAddress.value.text
                )
                    .addOnSuccessListener {
                        // On success the button is re-enabled, loading stops, success is
                        // recorded and the dialog opens on it.
                        transferButtonState.value = true
                        loadingTransfer.value = false
                        successTransfer.value = true
                        showDialog.value = true
                    }
                    .addOnFailureListener {
                        // On failure the same two flags are reset, but successTransfer is left as
                        // it was.
                        transferButtonState.value = true
                        loadingTransfer.value = false
                        Toast.makeText(context, " Withdrawal failed ", Toast.LENGTH_SHORT).show()
                    }
            }
        } else {
            // Any result other than RESULT_OK, such as backing out of the PIN screen, clears the
            // success flag and sends nothing.
            successTransfer.value = false
        }
    }


    // The outer Box lets the dialog below be composed over the main column.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        Column (
            modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The back button is aligned to the start and the title to the centre of the same Box,
            // so the title stays centred whatever the button's width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Invokes onBack.
                IconButton(
                    onClick = onBack,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_arrow_back), contentDescription = "back")
                }

                TextCompose(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    text = "Withdraw",
                    fontWeight = FontWeight.SemiBold,
                    textSize = 20,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(80.dp))
            Row(
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 50.dp)
            ) {
                // The address is a single-line text field. It can be typed in, pasted through the
                // trailing "Paste" label, or pre-filled from address.
                TextField(
                    value = fidleAddress.value,
                    onValueChange = {
                        fidleAddress.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 25.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    textStyle = TextStyle(
                        color = TextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    placeholder = {
                        Text(text = "Address")
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    singleLine = true,
                    trailingIcon = {
                        Row(
                            modifier = Modifier.wrapContentSize(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Text(
                                text = "Paste",
                                modifier = Modifier.clickable {
                                    // getText gives null when the clipboard holds no text, and in
                                    // that case the field is left unchanged. The new
                                    // TextFieldValue replaces the whole address with the default
                                    // selection, so the cursor is placed at the start.
                                    clipboardManager.getText()?.let {
                                        fidleAddress.value = TextFieldValue(it.text)
                                    }
                                },
                                color = TextColor,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Start
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // Invokes the toQRCode navigation callback.
                            IconButton(onClick = toQRCode) {
                                Icon(painter = painterResource(id = R.drawable.qr), contentDescription = "scan QR code")
                            }
                        }
                    },
                    colors =
                    TextFieldDefaults
                        .textFieldColors(
                            textColor = Color.Gray,
                            disabledTextColor = Color.Transparent,
                            backgroundColor = LightBlue,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            placeholderColor = Color.Gray
                        )
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(start = 20.dp),
            ) {
                // The checkbox state is remembered inside this Row and drives only the checkbox's
                // own checked appearance.
                val isChecked = remember { mutableStateOf(false) }
                // The checkbox is sized through SizeUtil's getHeight and getWidth rather than
                // fixed dp values.
                val modifier = Modifier
                    .height(SizeUtil().getHeight(15.dp))
                    .width(SizeUtil().getWidth(15.dp))
                    .clip(RoundedCornerShape(5.dp))
                Checkbox(
                    checked = isChecked.value,
                    onCheckedChange = {
                        isChecked.value = it
                    },
                    modifier = modifier,
                    colors = CheckboxDefaults.colors(checkedColor = Color.Blue)
                )

                Spacer(modifier = Modifier.width(12.dp))

                TextCompose(
                    textColor = TextColor,
                    modifier = Modifier.fillMaxWidth(),
                    text = "Save this address",
                    fontWeight = FontWeight.Medium,
                    textSize = 15,
                    textAlign = TextAlign.Start
                )
            }
            Spacer(modifier = Modifier.height(25.dp))
            // The amount card is a bordered Box that holds the FDC badge on the left and the
            // amount field on the right.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(20.dp)
                    .width(SizeUtil().getWidth(312.dp))
                    .height(SizeUtil().getHeight(83.dp))
                    .border(1.dp, Color.Blue, RoundedCornerShape(15.dp))
                    .clip(RoundedCornerShape(15.dp))
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .clip(RoundedCornerShape(10.dp))
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceAround,
                        modifier = Modifier
                            .width(SizeUtil().getWidth(88.dp))
                            .height(SizeUtil().getHeight(30.dp))
                            .clip(RoundedCornerShape(15.dp))
                            .background(TransparentBlue)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.fidle_coin_icon),
                            contentDescription = null,
                            tint = Color.Unspecified,
                            modifier = Modifier
                                .height(15.dp)
                                .width(15.dp)
                        )
                        TextCompose(
                            text = "FDC",
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            modifier = Modifier,
                            textSize = 13,
                            textColor = Color.White
                        )
                    }
                    // The Number keyboard type only picks the soft keyboard. It does not filter
                    // characters, so the stored text may still be non-numeric until the PIN-result
                    // guard rejects it.
                    TextField(
                        value = transferAmount.value,
                        onValueChange = {
                            transferAmount.value = it
                        },
                        modifier = Modifier
                            .width(SizeUtil().getWidth(150.dp))
                            .clip(RoundedCornerShape(12.dp)),
                        textStyle = TextStyle(textAlign = TextAlign.End),
                        placeholder = {
                            Text(text = "0")
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = Color.Black,
                            disabledTextColor = Color.Transparent,
                            backgroundColor = Color.White,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            placeholderColor = Color.Black
                        )
                    )
                }
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp),
            ) {
                // The FIDLE value from balances.main is concatenated into the label as it is,
                // without any formatting.
                TextCompose(
                    text = "Available Balance: " + walletBalance.balances.main.FIDLE + " FDC",
                    fontWeight = FontWeight.Normal,
                    textSize = 18,
                    textAlign = TextAlign.Start,
                    textColor = TextColor,
                    modifier = Modifier
                )
            }

            Spacer(modifier = Modifier.height(40.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Send starts the PIN verification flow whenever no transfer is in progress and the
                // amount text is not empty. Its result comes back through pinSecurity.
                OutlineButton(
                    text = "Send",
                    backgroundColor = DeepBlue,
                    textColor = Color.White,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 20.dp)
                        .height(50.dp)
                        .clip(RoundedCornerShape(30.dp)),
                    onClick = {
                        if (!transferButtonState.value) {
                            Timber.d("transfer in progress")
                        } else if (transferAmount.value.text.isNotEmpty()) {
                            // The check here is only for an empty string. Text such as " " or
                            // "abc" passes it, launches PIN verification, and is then dropped by
                            // the numeric guard in the result callback.
                            Timber.d("true")
                            // The activity is started through an Intent built from this action
                            // string and limited to this app's package. The "action" extra asks it
                            // to verify the PIN, and the outcome is delivered to the pinSecurity
                            // callback.
                            val intentPinSecurity =
                                Intent("com.telvedex.fidle.activities.SecurityActivity")
                            intentPinSecurity.setPackage(context.packageName)
                            intentPinSecurity.putExtra("action", "verifyPin")
                            pinSecurity.launch(intentPinSecurity)
                        } else {
                            Timber.d("false")
                            // An empty amount is stopped here with a short toast, and PIN
                            // verification is never started.
                            Toast.makeText(context, " please input an amount ", Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            }
        }


        // The dialog exists only while showDialog is true. Because its state is created inside
        // this block, it is rebuilt each time the dialog opens.
        if (showDialog.value) {
            // Starts as the transfer's success each time the dialog opens. WithdrawalDialogContent
            // receives it and may set it.
            val dialogSuccess = remember { mutableStateOf(successTransfer.value) }
            // Tapping outside the dialog or pressing back closes it only while dialogSuccess is
            // false. Once the content marks success, only the content itself can leave the dialog,
            // for example through onBack.
            Dialog(onDismissRequest = {
                if (!dialogSuccess.value) {
                    showDialog.value = !showDialog.value
                }
            }
            ) {
                Card(shape = RoundedCornerShape(10)) {
                    // The MutableState holders themselves are passed rather than their values, so
                    // changes the dialog content makes to the transfer flags, the amount or
                    // showDialog2 are seen by this screen on its next recomposition.
                    WithdrawalDialogContent(
                        dialogSuccess ,
                        onBack ,
                        transferButtonState,
                        loadingTransfer,
                        showDialog2,
                        user,
                        transferAmount
                    )
                }
            }
        }
    }

}
