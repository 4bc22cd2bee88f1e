/*
 * The labelled text field of the sign-up form. The caller owns the value and every error flag:
 * the field shows its label above, the typed text inside, and under it the message of the flag
 * that is set (an empty field, a bad e-mail or user name, or passwords that differ). A password
 * field masks its text until isVisible is true, and its trailing icon calls onClick, so the caller
 * flips the visibility.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.lightBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil

/**
 * How the field takes its text: on one line, and masked as a password.
 */
data class InputType(
    val singleLine: Boolean = false,
    val isPassword: Boolean = false,
)

@Composable
fun FidleTextField(
    label: String,
    onValueChanged: (TextFieldValue) -> Unit,
    value: TextFieldValue,
    imeAction: ImeAction,
    keyboardType: KeyboardType,
    inputType: InputType,
    isNull: Boolean = false,
    isUnEqual: Boolean = false,
    isEmail: Boolean = false,
    isUserName: Boolean = false,
    isVisible: Boolean = false,
    @DrawableRes trailingIcon: Int? = null,
    onClick: () -> Unit = {},
) {
    Column(modifier = Modifier.width(SizeUtil().getWidth(312.dp))) {
        TextCompose(
            text = label,
            modifier = Modifier
                .padding(5.dp, 17.dp, 0.dp, 0.dp)
                .fillMaxWidth(),
            color = textColor,
            textAlign = TextAlign.Start,
            fontSize = 16
        )
        OutlinedTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 8.dp)
                .clip(RoundedCornerShape(12.dp)),
            textStyle = TextStyle(
                fontFamily = FontFamily(Font(R.font.nunito_regular)),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            ),
            placeholder = { Text(text = label, fontSize = 16.sp) },
            isError = isNull || isUnEqual,
            // A password stays masked until the caller reports it visible.
            visualTransformation = if (inputType.isPassword && !isVisible) {
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            singleLine = inputType.singleLine || inputType.isPassword,
            trailingIcon = trailingIcon?.let { icon ->
                {
                    IconButton(onClick = onClick) {
                        Icon(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            colors = TextFieldDefaults.textFieldColors(
                textColor = textColor,
                disabledTextColor = Color.Transparent,
                backgroundColor = lightBlue,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                placeholderColor = blue2.copy(alpha = 0.5f)
            )
        )
        // The user-name message depends on the length: too short, or not letters and digits.
        val error = when {
            isUnEqual -> stringResource(id = R.string.passwords_do_not_match)
            !isNull -> null
            isEmail -> stringResource(id = R.string.invalid_email)
            isUserName && value.text.trim().length < 3 ->
                stringResource(id = R.string.username_must_be_at_least_3_characters)
            isUserName -> stringResource(id = R.string.invalid_username_)
            else -> stringResource(id = R.string.field_required)
        }
        if (error != null) {
            TextCompose(
                text = error,
                modifier = Modifier
                    .padding(10.dp, 0.dp)
                    .wrapContentHeight(),
                textAlign = TextAlign.Center,
                fontSize = 14,
                color = Color.Red,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
