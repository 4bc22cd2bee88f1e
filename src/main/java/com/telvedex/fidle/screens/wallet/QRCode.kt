/*
 * The withdrawal's QR scanner: on entering it opens the camera scanner of zxing-android-embedded
 * (ScanContract, QR codes only), and a scanned code is handed on as the address to withdraw to. A
 * cancelled scan leaves the screen with a button to scan again.
 */
package com.telvedex.fidle.screens.wallet

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue

@Composable
fun QRCode(navigateToSelectAddress: (String) -> Unit = {}) {
    val scanner = rememberLauncherForActivityResult(ScanContract()) { result ->
        result.contents?.takeIf { it.isNotBlank() }?.let { navigateToSelectAddress(it.trim()) }
    }
    val options = ScanOptions()
        .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
        .setPrompt("Scan a FIDLE address")
        .setBeepEnabled(false)
    LaunchedEffect(Unit) { scanner.launch(options) }
    Column(
        Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextCompose(text = "Scan the QR code of the address to withdraw to")
        OutlineButton(text = "Scan", strokeColor = deepBlue, onClick = { scanner.launch(options) })
    }
}
