/*
 * Top-bar row content for the profile screen, with the user's first name on the left and a
 * clickable Levels group on the right. Its composable invoke
 * receives the enclosing RowScope as a parameter. The body ignores that scope and lays out its own
 * full-width Row. Clicks go through LevelsClick and MenuClick, which only call the toLevels and
 * onMenuClick callbacks passed in.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose

class ProfileTopBar(private val user : User?,
                    private val toLevels: () -> Unit,
                    private val onMenuClick:()->Unit
){
    @Composable
    operator fun invoke(topAppBar: RowScope) {
        Row(
            modifier = Modifier
                .padding(end = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When user is null, the safe call yields null and an empty name is shown.
            TextCompose(
                user?.firstName ?: "",
                Modifier.padding(start = 15.dp),
                style = FontWeight.Bold,
                size = 20,
                textAlign = TextAlign.Start
            )
            // The whole inner row, star icon and label, is the tap target for Levels, while the
            // menu button has its own handler.
            Row(
                modifier = Modifier.clickable(onClick = LevelsClick(toLevels)),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ){
                Icon(
                    painterResource(id = R.drawable.star),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
                TextCompose("Levels", Modifier, style = FontWeight.Medium, size = 13, textAlign = TextAlign.Center)
                // Its content lambda is empty, so the button draws no icon but still takes taps
                // for onMenuClick.
                IconButton(
                    onClick = MenuClick(onMenuClick)
                ){}
            }
        }
    }
}
