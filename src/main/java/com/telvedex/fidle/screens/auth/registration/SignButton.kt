/*
 * The sign-up form's submit button: its label centred, and while isClicked a small spinner at the
 * end. The button is disabled while isClicked, so a pending request can't be sent twice.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.utils.SizeUtil

/**
 * The caller supplies the shape, and the size comes partly from the caller's scaling helper:
 * SizeUtil's getWidth gets 312dp for the width and its getHeight gets 30dp for the top padding,
 * while the height stays a fixed 44dp.
 */
@Composable
fun SignButton(
    label: String,
    shape: Shape,
    isClicked: Boolean,
    onClick: () -> Unit,
) {
    // The 0dp transparent border hides the outline, so only the deepBlue background shows. While
    // isClicked disables the button, the label takes the colours' default disabled content colour,
    // but the spinner sets white itself.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .padding(top = SizeUtil().getHeight(30.dp))
            .width(SizeUtil().getWidth(312.dp))
            .height(44.dp),
        enabled = !isClicked,
        shape = shape,
        border = BorderStroke(0.dp, Color.Transparent),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = deepBlue,
            contentColor = Color.White
        )
    ) {
        // The Box fills the button's width, so the label stays centred on the whole button. The
        // spinner sits at CenterEnd on top of that area, so showing it does not push the label off
        // centre.
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = label,
                modifier = Modifier.align(Alignment.Center),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.nunito_regular)),
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center
            )
            // The spinner is 25dp with a 2dp stroke, so it fits inside the 44dp height.
            if (isClicked) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(25.dp)
                        .align(Alignment.CenterEnd),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}
