/*
 * Holds the four text values of a swap form (source currency, which starts as USDT, its amount, the
 * target currency and its amount) in saveable state. It passes four separate PIN digit values to
 * SwapPinContent inside a rounded card, along with the focus manager and the caller's success flag.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalFocusManager

@Composable
internal fun SwapInputsContent(successState: MutableState<Boolean>) {
    // rememberSaveable keeps these values across recreation such as rotation, and the MutableState
    // objects themselves are passed down, so the dialog content shares the same state.
    val firstCurrency = rememberSaveable { mutableStateOf("USDT") }
    val firstCurrencyAmount = rememberSaveable { mutableStateOf("") }
    val secondCurrency = rememberSaveable { mutableStateOf("") }
    val secondCurrencyAmount = rememberSaveable { mutableStateOf("") }
    val pinOne = rememberSaveable { mutableStateOf("") }
    val pinTwo = rememberSaveable { mutableStateOf("") }
    val pinThree = rememberSaveable { mutableStateOf("") }
    val pinFour = rememberSaveable { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    Card(shape = RoundedCornerShape(10)) {
        SwapPinContent()(
            one = pinOne,
            focusManager = focusManager,
            two = pinTwo,
            three = pinThree,
            four = pinFour,
            success = successState
        )
    }
}
