/*
 * Draws a rounded card with two full-width tappable rows, each pairing a bold label with a forward
 * icon. Tapping a row builds an Intent carrying an "action" extra and passes it to the injected
 * result launcher. Any result therefore goes back to whoever registered that launcher. Only the
 * first row also writes to the shared option state, and it does so before launching.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.activities.SecurityActivity
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.textColor

/**
 * Every field comes from the caller and nothing is created here, so the launcher must already be
 * registered when invoke runs.
 */
internal class TokenScreenSecurityCard(
    private val option: MutableState<Int>,
    private val launchSecurity: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context
) {
    /**
     * Must be called during composition because it emits Card, Column and Row; each recomposition
     * rebuilds the click lambdas over the same captured fields.
     */
    @Composable
    fun invoke() {
        // The Int overload of RoundedCornerShape is a percent, so each corner rounds to 10% of the
        // card's shorter side.
        Card(
            shape = RoundedCornerShape(10)
        ) {
            // Pads the content by 30dp on every side, centres the rows horizontally and stacks
            // them from the top.
            Column(
                modifier = Modifier
                    .padding(30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Sets option to 5 before launching, so the shared value is already updated when
                // the result comes back; this Intent names its target by an action string rather
                // than a class and carries action=setPin.
                Row(
                    modifier = Modifier
                        .clickable(onClick = {
                            option.value = 5
                            val intent = Intent("com.telvedex.fidle.activities.SecurityActivity").setPackage(context.packageName)
                            intent.putExtra("action", "setPin")
                            launchSecurity.launch(intent)

                        })
                        .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // SpaceBetween on the row puts this label at the start edge and the icon at
                    // the end.
                    TextCompose(
                        text = "Set pin",
                        modifier = Modifier.wrapContentSize(),
                        color = textColor,
                        fontWeight = FontWeight.Bold,
                        fontSize = 20,
                        textAlign = TextAlign.Center,
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_forword),
                        contentDescription = "",
                        tint = textColor
                    )

                }
                // Keeps a 10dp gap between the two rows.
                Spacer(modifier = Modifier.height(10.dp))
                // Unlike the first row, this one leaves option unchanged and names
                // SecurityActivity explicitly through the captured context, sending
                // action=changePin.
                Row(
                    modifier = Modifier
                        .clickable(onClick = {
                            val intent = Intent(context, SecurityActivity::class.java)
                            intent.putExtra("action", "changePin")
                            launchSecurity.launch(intent)
                        })
                        .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextCompose(
                        text = "Change pin",
                        modifier = Modifier.wrapContentSize(),
                        color = textColor,
                        fontWeight = FontWeight.Bold,
                        fontSize = 20,
                        textAlign = TextAlign.Center,
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_forword),
                        contentDescription = "",
                        tint = textColor
                    )

                }
            }
        }


    }
}
