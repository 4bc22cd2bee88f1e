/*
 * Shows a registration field's hint in Nunito Regular at 15sp, choosing the string resource from
 * the same integer view code.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.telvedex.fidle.R

private class FieldHint (

    private val view: Int

) {

    @Composable
    operator fun invoke() {
        // Codes 1 to 4 get their own hints, and every other code, including 5 and 6, shows the
        // password hint.
        Text(

            text = stringResource(id = when(view){
                1-> R.string.enter_first_name
                2-> R.string.enter_last_name
                3-> R.string.enter_email
                4-> R.string.enter_username
                else -> R.string.enter_password
            }),
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.nunito_regular))

            )
    }
}
