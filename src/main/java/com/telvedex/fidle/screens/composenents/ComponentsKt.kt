/*
 * Renders a password text field whose text is owned by the caller, together with the trailing icon
 * it draws. The field is hoisted: typing only calls onNameChange, and the new text appears once
 * the caller recomposes it with an updated name. The show/hide flag is the one piece of state kept
 * locally. Tapping the trailing button flips that flag, which picks the visual transformation and
 * is passed on to passwordToggleIcon.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.LightBlue
import com.telvedex.fidle.ui.theme.TextColor
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor

@Composable
fun PasswordField(
    name: String,
    onNameChange: (String) -> Unit,
    placeholders: String,
    modifier: Modifier,
    isError: Boolean = false
) {
    // remember keeps the flag across recompositions. It starts false, so the text is masked when
    // the field first appears, and it resets if the field leaves composition.
    var passwordVisible by remember {
        mutableStateOf(false)
    }
    // The caller's modifier comes first and the 15dp rounded clip is added after it. While the
    // flag is false, PasswordVisualTransformation masks every character; when it is true, the text
    // is shown as typed.
    TextField(
        modifier = modifier.clip(RoundedCornerShape(15.dp)),
        value = name,
        onValueChange = onNameChange,
        placeholder = {
            Text(text = placeholders)
        },
        trailingIcon = {
            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                // The current flag is passed down, so the icon recomposes on every toggle.
                passwordToggleIcon(passwordVisible = passwordVisible)
            }
        },
        singleLine = true,
        isError = isError,
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Gray,
            disabledTextColor = Color.Transparent,
            backgroundColor = LightBlue,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            placeholderColor = Color.Gray,
        ),

        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions.Default.copy(
            autoCorrectEnabled = true,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        )
    )
}

/**
 * The row is padded by 10dp on each side and then sized to 40x20dp. Because the padding comes
 * before the size, it is added around that box rather than taken out of it.
 */
@Composable
fun passwordToggleIcon(passwordVisible: Boolean) {
    // The branch is chosen from the flag the field passes in.
    if (passwordVisible) {
        Row(
            modifier = Modifier
                .padding(10.dp)
                .width(40.dp)
                .height(20.dp),
        ) {
            // fillMaxSize takes whatever space the row leaves inside its padding. CenterEnd places
            // the painter against the end edge when it is scaled smaller than that space, and the
            // tint draws it in gray.
            Image(
                painter = painterResource(R.drawable.qr),
                alignment = Alignment.CenterEnd,
                colorFilter = ColorFilter.tint(Color.Gray),
                modifier = Modifier.fillMaxSize(),
                contentDescription = "Allowed image"
            )
        }
    } else {
        Row(
            modifier = Modifier
                .padding(10.dp)
                .width(40.dp)
                .height(20.dp),
        ) {
            // This branch builds the same padded row, tinted image and alignment as the first one.
            Image(
                painter = painterResource(R.drawable.qr),
                alignment = Alignment.CenterEnd,
                colorFilter = ColorFilter.tint(Color.Gray),
                modifier = Modifier.fillMaxSize(),
                contentDescription = "Allowed image"
            )
        }
    }
}

/*
 * Three composables draw text in the bundled Nunito regular font with zero letter spacing, each
 * taking an Int font size that is applied in sp. TextCompose is the plain form with a default
 * colour and normal weight, and ClickText underlines its text and right-aligns it.
 * ProgressingButton is a full-width rounded button whose label shares its row with a spinner slot
 * that fills after a click.
 */
/**
 * Screens call TextCompose under many names for the same few things, so each has a parameter:
 * the text also as txt, name, value or message; the modifier as modifierx or textModifier; the
 * colour as textColor, fontColor or foregroundColor; the weight as weight, fw, textWeight,
 * fontweight, fontWeightStyle, FontWeight, style, fontStyle or fontFamily (callers pass a
 * FontWeight under each); the size in sp as size, textSize, textsize, fontsize, font, sp,
 * componentSize or fontSizeInSp; the alignment as align, alignment, textAlignment or centerText.
 * A name the caller gives wins over the default of the first six. The parameter FontWeight
 * hides the class of that name inside this function, hence the full name in fontWeight's default.
 */
@Composable
fun TextCompose(
    text: String = "",
    modifier: Modifier = Modifier,
    color: Color = TextColor,
    fontWeight: FontWeight? = androidx.compose.ui.text.font.FontWeight.Normal,
    fontSize: Int = 16,
    textAlign: TextAlign = TextAlign.Start,
    txt: String? = null,
    name: String? = null,
    value: String? = null,
    message: String? = null,
    modifierx: Modifier? = null,
    textModifier: Modifier? = null,
    textColor: Color? = null,
    fontColor: Color? = null,
    foregroundColor: Color? = null,
    weight: FontWeight? = null,
    fw: FontWeight? = null,
    textWeight: FontWeight? = null,
    fontweight: FontWeight? = null,
    fontWeightStyle: FontWeight? = null,
    style: FontWeight? = null,
    fontStyle: FontWeight? = null,
    fontFamily: FontWeight? = null,
    size: Int? = null,
    textSize: Int? = null,
    textsize: Int? = null,
    fontsize: Int? = null,
    font: Int? = null,
    sp: Int? = null,
    componentSize: Int? = null,
    fontSizeInSp: Int? = null,
    align: TextAlign? = null,
    alignment: TextAlign? = null,
    textAlignment: TextAlign? = null,
    centerText: TextAlign? = null,
    FontWeight: FontWeight? = null
) {
    // The font family is built again on each recomposition, and a fontSize of 16 becomes 16.sp.
    val family = FontFamily(
        Font(R.font.nunito_regular)
    )
    Text(
        text = txt ?: name ?: value ?: message ?: text,
        modifier = modifierx ?: textModifier ?: modifier,
        color = textColor ?: fontColor ?: foregroundColor ?: color,
        fontSize = (size ?: textSize ?: textsize ?: fontsize ?: font ?: sp ?: componentSize
            ?: fontSizeInSp ?: fontSize).sp,
        fontWeight = weight ?: fw ?: textWeight ?: fontweight ?: fontWeightStyle ?: FontWeight
            ?: style ?: fontStyle ?: fontFamily ?: fontWeight,
        fontFamily = family,
        letterSpacing = 0.sp,
        textAlign = align ?: alignment ?: textAlignment ?: centerText ?: textAlign
    )
}

@Composable
fun ClickText(text: String, modifier: Modifier, color: Color, fontWeight: FontWeight, fontSize: Int) {
    val family = FontFamily(
        Font(R.font.nunito_regular)
    )
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize.sp,
        fontWeight = fontWeight,
        fontFamily = family,
        letterSpacing = 0.sp,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.End
    )
}

// Button that shows a progress spinner once it has been clicked.
@Composable
fun ProgressingButton(text: String, onclick: (() -> Unit)?) {
    // The flag starts false and nothing here resets it, so once shown the spinner stays for as
    // long as this composition lives.
    val state = remember {
        mutableStateOf(false)
    }
    val colors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = deepBlue,
        contentColor = Color.White
    )
    Button(
        onClick = {
            state.value = true
            onclick?.let { it() }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(20.dp)),
        colors = colors
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center
        )

        Row(
            modifier = Modifier.weight(0.1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The row keeps its space even when empty, so the label does not move when the spinner
            // appears.
            if (state.value) {
                CircularProgressIndicator(modifier = Modifier.padding(top = 8.dp), color = Color.White)
            }
        }
    }
}
