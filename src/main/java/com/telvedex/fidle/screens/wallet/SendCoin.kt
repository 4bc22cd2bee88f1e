/*
 * Shows a screen for sending FDC coins to the user identified by userId, and runs the transfer
 * through a confirm dialog, a passcode activity and a wallet send call. SendCoin asks
 * AuthViewModel for the recipient, then watches that user and the wallet balance as LiveData to
 * draw the profile header, amount field and available balance. Pressing Send opens a dialog.
 * Confirm there starts PasscodeActivity for a result, and the result callback passes the returned
 * pin and the parsed amount to WalletViewModel.send. Four remembered flags, showDialog,
 * confirmButton, progressLoader and transferComplete, are shared by the callback and the dialog,
 * and together they decide which stage of the dialog is drawn.
 */
package com.telvedex.fidle.screens.wallet

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.composenents.FilledButton
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.CreamGreen
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.ui.theme.LightBlue
import com.telvedex.fidle.ui.theme.LightGrey
import com.telvedex.fidle.ui.theme.SuccessGreen
import com.telvedex.fidle.ui.theme.TextColor
import com.telvedex.fidle.ui.theme.TransparentBlue
import com.telvedex.fidle.utils.SizeUtil
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Composable for the whole send flow. Both view models come from Hilt by default, userId picks the
 * recipient, and onBack is called by the header arrow, the dialog's Cancel and the success
 * screen's Done.
 */
@Composable
fun SendCoin(
    viewModel: WalletViewModel = hiltViewModel(),
    authViewModel: AuthViewModel = hiltViewModel(),
    userId: String,
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    // Keyed on Unit, so the fetch runs once when the screen enters composition and not on each
    // recomposition; the result arrives later through the getThisUser LiveData read below.
    LaunchedEffect(Unit) {
        authViewModel.getThisUser(userId)
    }
    // The User() default only shows until the LiveData emits, but value is still typed nullable,
    // which is why every later read of user goes through ?.
    val user = authViewModel.getThisUser.observeAsState(User()).value
    // rememberSaveable keeps the note text across configuration changes; the other flags below use
    // plain remember and reset when the activity is recreated.
    val note = rememberSaveable { mutableStateOf("") }
    // TextFieldValue holds the cursor and selection as well as the text; only .text is parsed or
    // shown in the dialog.
    val amountToSend = remember { mutableStateOf(TextFieldValue("")) }
    // Supplies the balance shown under the amount field; the empty WalletBalance() is drawn until
    // the view model emits a real one.
    val walletBalance = viewModel.walletBalance.observeAsState(initial = WalletBalance()).value
    val showDialog = remember { mutableStateOf(false) }
    val transferComplete = remember { mutableStateOf(false) }
    val progressLoader = remember { mutableStateOf(false) }
    // confirmButton true means the dialog shows Confirm and Cancel. Once a send succeeds or fails
    // it turns false and the dialog shows either the success panel or, while progressLoader is
    // true, a spinner.
    val confirmButton = remember { mutableStateOf(true) }

    val coroutineScope = rememberCoroutineScope()

    // Registered during composition so it can be launched from the Confirm button; the lambda runs
    // when PasscodeActivity finishes and receives its result code and data intent.
    val pin = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: android.content.Intent? = result.data
            Timber.d("pin success")
            // Parses the amount again rather than trusting the Send check: "12.5" becomes 12.5 and
            // is sent, while "abc", "0" or "" become 0.0 and skip the send call completely.
            if ((amountToSend.value.text.toDoubleOrNull() ?: 0.0) > 0) {
                // send returns a task-like object whose success and failure listeners update the
                // dialog flags; the pin comes from the "pin" extra of the returned intent and is
                // converted with toString.
                viewModel.send(
                    amount = amountToSend.value.text.toDouble(),
                    to = user?.username,
                    pin = data?.extras?.get("pin").toString()
                ).addOnSuccessListener {
                    // Hiding Confirm and setting transferComplete switches the dialog to its
                    // success panel, and the dismiss guard then stops a tap outside from closing
                    // it.
                    confirmButton.value = false
                    progressLoader.value = false
                    transferComplete.value = true
                }
                    .addOnFailureListener {
                        // Run in the composition's coroutine scope so the 3-second delay suspends
                        // instead of blocking the listener; if the screen leaves composition
                        // first, the scope is cancelled and no toast appears.
                        coroutineScope.launch {
                            confirmButton.value = false
                            progressLoader.value = false
                            delay(3000L)
                            // A failure with a null or blank message still resets the flags but
                            // shows no toast.
                            if (!it.message.isNullOrBlank()) {
                                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
            } else {
                progressLoader.value = false
                Toast.makeText(context, " please input an amount ", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Any non-OK result, such as leaving the passcode screen with back, makes no send call
            // and keeps the dialog out of the success state.
            transferComplete.value = false
            progressLoader.value = false
        }
    }

    // Outer container holding the scrolling-free column; the dialog below draws in its own window
    // rather than inside this box.
    Box {
      Column (
          modifier = Modifier
              .fillMaxSize()
              .background(Color.White)
              .padding(15.dp),
          horizontalAlignment = Alignment.CenterHorizontally
      ){
          // Header row: the back arrow is pinned to the start and the title is centred over the
          // full width, so the title stays centred whatever the icon width.
          Box(
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(10.dp)
          ){
              IconButton(
                  onClick = { onBack() },
                  modifier = Modifier.align(Alignment.CenterStart)
              ) {
                  SendCoinComposables.lambda1()
              }
              TextCompose(
                  text = "Send Fidle",
                  modifier = Modifier
                      .align(Alignment.Center)
                      .wrapContentSize(),
                  textWeight = FontWeight.SemiBold,
                  fontSize = 20,
                  textAlign = TextAlign.Center,
              )
          }
          Row(
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(top = 20.dp),
              horizontalArrangement = Arrangement.Center,
              verticalAlignment = Alignment.Top,
          ){
              // Falls back to the bundled pro_pic drawable when the user's nested media string is
              // null or empty; otherwise that string is turned into a Uri for Glide to load.
              GlideImage(
                  imageModel = if(user?.current_profile_image?.media?.media.isNullOrEmpty()){ R.drawable.pro_pic} else user?.current_profile_image?.media?.media?.toUri(),
                  modifier = Modifier
                      .clip(CircleShape)
                      .size(100.dp),
                  contentDescription = "User Image"
              )
          }
          // Recipient name and handle; with user still null these read "null" and "@null" because
          // of toString and string templates.
          Row(
              modifier = Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.Center,
          ){
              Column {
                  TextCompose(
                      text = user?.name ?: "",
                      modifier = Modifier.fillMaxWidth(),
                      textColor = TextColor,
                      textWeight = FontWeight.SemiBold,
                      fontSize = 20,
                      textAlign = TextAlign.Center,
                  )
                  Spacer(modifier = Modifier.height(2.dp))
                  TextCompose(
                      text = "@${user?.username}",
                      modifier = Modifier.fillMaxWidth(),
                      textColor = TextColor,
                      textWeight = FontWeight.SemiBold,
                      fontSize = 15,
                      textAlign = TextAlign.Center,
                  )
              }
          }
          Spacer(Modifier.height(25.dp))
          // Bordered box for the amount entry, with the FDC badge on the left and the number field
          // on the right, spread by SpaceBetween.
          Box(
              modifier = Modifier
                  .padding(20.dp)
                  .width(SizeUtil().getWidth(size = 312.dp))
                  .height(SizeUtil().getHeight(size = 83.dp))
                  .border(1.dp, Color.Blue, RoundedCornerShape(15.dp))
                  .clip(RoundedCornerShape(15.dp)),
              contentAlignment = Alignment.Center
          ){
              Row(
                  verticalAlignment = Alignment.CenterVertically,
                  horizontalArrangement = Arrangement.SpaceBetween,
                  modifier = Modifier
                      .fillMaxWidth()
                      .padding(10.dp)
                      .clip(RoundedCornerShape(10.dp))
              ){
                  // Static badge naming the coin; it holds no state and only labels the amount
                  // field beside it.
                  Row(
                      modifier = Modifier
                          .width(SizeUtil().getWidth(88.dp))
                          .height(SizeUtil().getHeight(30.dp))
                          .clip(RoundedCornerShape(15.dp))
                          .background(TransparentBlue),
                      horizontalArrangement = Arrangement.SpaceAround,
                      verticalAlignment = Alignment.CenterVertically
                  ){
                      Icon(
                          painter = painterResource(id = R.drawable.fidle_coin_icon),
                          contentDescription = null,
                          modifier = Modifier
                              .height(15.dp)
                              .width(15.dp),
                          tint = Color.Unspecified
                      )
                      TextCompose(
                          text = "FDC",
                          modifier = Modifier,
                          textColor = Color.White,
                          textWeight = FontWeight.Bold,
                          fontSize = 13,
                          textAlign = TextAlign.Center,
                      )
                  }
                  // KeyboardType.Number only asks the keyboard for digits and does not filter
                  // pasted or typed text, so the input is validated again when the pin result
                  // returns.
                  TextField(
                      value = amountToSend.value ,
                      onValueChange = {
                          amountToSend.value = it
                      },
                      modifier = Modifier
                          .width(SizeUtil().getWidth(150.dp))
                          .clip(RoundedCornerShape(12.dp)),
                      textStyle = TextStyle(textAlign = TextAlign.End),
                      placeholder = {
                          SendCoinComposables.lambda2()
                      },
                      keyboardOptions = KeyboardOptions(
                          keyboardType = KeyboardType.Number
                      ),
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
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(start = 20.dp),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top
          ){
              // Reads balances.main.FIDLE straight from the observed WalletBalance; the screen
              // never compares this value with the amount entered.
              TextCompose(
                  text = "Available Balance: ${walletBalance.balances.main.FIDLE} FDC",
                  modifier = Modifier,
                  textColor = TextColor,
                  textWeight = FontWeight.Normal,
                  fontSize = 18,
                  textAlign = TextAlign.Start,
              )
          }
          Spacer(Modifier.height(20.dp))
          // Free-text note field bound to the saveable note state; its text does not take part in
          // the send call shown here.
          TextField(
              value = note.value ,
              onValueChange = {
                  note.value = it
              },
              modifier = Modifier
                  .width(SizeUtil().getWidth(312.dp))
                  .clip(RoundedCornerShape(12.dp)),
              placeholder = {
                  SendCoinComposables.lambda3()
              },
              colors = TextFieldDefaults.textFieldColors(
                  textColor = Color.Gray,
                  disabledTextColor = Color.Transparent,
                  backgroundColor = LightBlue,
                  focusedIndicatorColor = Color.Transparent,
                  unfocusedIndicatorColor = Color.Transparent,
                  disabledIndicatorColor = Color.Transparent,
                  placeholderColor = Color.Gray
              )
          )
          Spacer(Modifier.height(40.dp))
          // Only checks that the text is not empty: "0" or "." still opens the dialog, and the
          // numeric check happens after the passcode step.
          OutlineButton(
              text = "Send",
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(horizontal = 10.dp, vertical = 20.dp)
                  .height(height = 50.dp)
                  .clip(RoundedCornerShape(30.dp)),
              textColor = DeepBlue,
              buttonColor = Color.White,
              onClick = {
                  if(amountToSend.value.text.isNotEmpty()) {
                      Timber.d("true")
                      showDialog.value = true
                  } else {
                      Timber.d("false")
                      Toast.makeText(context, " please input an amount ", Toast.LENGTH_SHORT).show()
                  }
              }
          )

          // The dialog has three stages, chosen by the flags: a confirm prompt (confirmButton
          // true), a waiting stage (confirmButton false, spinner while progressLoader is true),
          // and a success panel (transferComplete true).
          if (showDialog.value) {
              Dialog(onDismissRequest = {
                  // Only dismissable while no transfer is running or finished
                  if (!transferComplete.value && !progressLoader.value) {
                      // Since the dialog is only composed while showDialog is true, the toggle
                      // always sets it to false, and confirmButton is reset so a later Send shows
                      // the buttons again.
                      showDialog.value = !showDialog.value
                      confirmButton.value = true
                      progressLoader.value = false
                  }
              }) {
                  Card(
                      shape = RoundedCornerShape(10)
                  ) {
                      Column(
                          verticalArrangement = Arrangement.Center,
                          horizontalAlignment = Alignment.CenterHorizontally,
                          modifier = Modifier
                              .background(Color.White)
                              .padding(20.dp)
                      ) {
                          // Context taken inside the Dialog's own composition; it is used only to
                          // build the intent that starts PasscodeActivity.
                          val dialogContext = LocalContext.current
                          // Prompt branch: the recipient handle and the raw amount text are echoed
                          // back for the user to check before entering a passcode.
                          if (!transferComplete.value) {
                              TextCompose(
                                  text = "@${user?.username}",
                                  modifier = Modifier
                                      .clip(
                                          RoundedCornerShape(12.dp)
                                      )
                                      .background(LightGrey)
                                      .padding(
                                          horizontal = 15.dp,
                                          vertical = 12.dp
                                      ),
                                  textColor = Color.Black,
                                  textWeight = FontWeight.SemiBold,
                                  fontSize = 15,
                                  textAlign = TextAlign.Center,
                              )
                              Spacer(modifier = Modifier.height(13.dp))
                              TextCompose(
                                  text = "Are you sure you want to send ${amountToSend.value.text} FDC to @${user?.username} wallet?",
                                  modifier = Modifier
                                      .padding(horizontal = 10.dp),
                                  textColor = Color.Black,
                                  textWeight = FontWeight.Normal,
                                  fontSize = 16,
                                  textAlign = TextAlign.Center,
                              )
                              Spacer(modifier = Modifier.height(20.dp))
                              if (confirmButton.value) {
                                  // Clicking sets progressLoader first, which also blocks
                                  // dismissal, then starts PasscodeActivity with "forTransfers"
                                  // set to "yes"; the outcome comes back through the pin
                                  // launcher's callback. The same progressLoader state object is
                                  // passed in as progressIndicator.
                                  FilledButton(
                                      text = "Confirm",
                                      modifier = Modifier
                                          .clip(RoundedCornerShape(25.dp))
                                          .fillMaxWidth(0.8f)
                                          .height(40.dp),
                                      buttonColor = DeepBlue,
                                      textColor = Color.White,
                                      progressIndicator = progressLoader,
                                      onClick = {
                                          progressLoader.value = true
                                          val intent = Intent("com.telvedex.fidle.activities.SecurityActivity").setPackage(context.packageName)
                                          intent.putExtra("action", "verifyPin")
                                          pin.launch(intent)
                                      })
                                  Spacer(modifier = Modifier.height(12.dp))
                                  // Clears all three transfer flags before leaving with onBack, so
                                  // the flags are back at their starting values if this composable
                                  // is shown again without being recreated.
                                  OutlineButton(
                                      text = "Cancel",
                                      modifier = Modifier
                                          .clip(RoundedCornerShape(25.dp))
                                          .fillMaxWidth(0.8f)
                                          .height(40.dp),
                                      buttonColor = Color.White,
                                      textColor = DeepBlue,
                                      onClick = {
                                          progressLoader.value = false
                                          confirmButton.value = true
                                          transferComplete.value = false
                                          onBack()
                                      }
                                  )
                              } else {
                                  // Shown only after Confirm is hidden. After a failure both
                                  // confirmButton and progressLoader are false, so this stage
                                  // shows just the prompt text and a tap outside can close the
                                  // dialog.
                                  if (progressLoader.value) {
                                      CircularProgressIndicator(
                                          color = DeepBlue,
                                          modifier = Modifier.size(50.dp)
                                      )
                                  }
                              }

                          } else {
                              // Success panel, drawn only after the send's success listener has
                              // set transferComplete.
                              Column(
                                  modifier = Modifier
                                      .clip(RoundedCornerShape(25.dp))
                                      .fillMaxWidth(0.8f)
                                      .background(CreamGreen)
                                      .padding(12.dp),
                                  verticalArrangement = Arrangement.Center,
                                  horizontalAlignment = Alignment.CenterHorizontally
                              ) {
                                  Icon(
                                      painter = painterResource(id = R.drawable.success_icon),
                                      contentDescription = "success",
                                      modifier = Modifier.size(80.dp),
                                      tint = Color.Unspecified
                                  )
                                  TextCompose(
                                      text = "Sucessful",
                                      modifier = Modifier,
                                      textColor = SuccessGreen,
                                      textWeight = FontWeight.SemiBold,
                                      fontSize = 20,
                                      textAlign = TextAlign.Center,
                                  )
                              }
                              Spacer(modifier = Modifier.height(20.dp))
                              // Same reset as Cancel followed by onBack; with transferComplete
                              // true, this button is the only way out of the dialog, since the
                              // dismiss guard ignores taps outside.
                              FilledButton(
                                  text = "Done",
                                  modifier = Modifier
                                      .clip(RoundedCornerShape(25.dp))
                                      .fillMaxWidth(0.8f)
                                      .height(40.dp),
                                  buttonColor = DeepBlue,
                                  textColor = Color.White,
                                  onClick = {
                                      progressLoader.value = false
                                      confirmButton.value = true
                                      transferComplete.value = false
                                      onBack()
                                  })
                          }

                      }

                  }
              }
          }

        }
    }
}
