/*
 * Sign-up success callback that shows a Success toast and sets the step state to 2, the same step
 * a token success reaches; the User is ignored.
 */
package com.telvedex.fidle.screens.auth.registration

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.telvedex.fidle.data.dataModels.User

class SignUpSuccess(
    private val context: Context,
    private val stepState: MutableState<Int>
) : (User) -> Unit {
    override fun invoke(user: User) {
        Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show()

        stepState.value = 2
    }
}
