/*
 * Composable content shown when the session has expired: a message above a Login button. The
 * scope, done state, view model and login callback are kept only so they can be handed to a
 * LoginAction. Pressing the button therefore flips done and starts the login coroutine. Because
 * the class implements a composable function type, an instance can be passed wherever a composable
 * lambda is expected.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.DeepBlue
import kotlinx.coroutines.CoroutineScope

class ProfileLoginContent(
    private val scope: CoroutineScope,private val done: MutableState<Boolean>,
    private val viewModel : ProfileViewModel, private val onLogin: () -> Unit
): @Composable ()->Unit{
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text is start-aligned within its own bounds, even though the column centers its
            // children horizontally.
            TextCompose(
                text = "Sorry session expired!",
                modifier = Modifier.padding(16.dp),
                style = FontWeight.SemiBold,
                size = 16,
                textAlign = TextAlign.Start
            )
            // Each recomposition builds a new LoginAction from the same four constructor values.
            OutlineButton( "Login",
                Modifier
                    .width(100.dp)
                    .clip(RoundedCornerShape(15.dp)),
                DeepBlue, Color.White,
                onClick= LoginAction(scope,done,viewModel,onLogin))
        }
    }
}
