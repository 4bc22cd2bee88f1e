/*
 * Supplies the row content of the profile top bar as a callable object that receives the RowScope.
 * From start to end, it places a back arrow that calls onBackClick, the user's name, and an
 * overflow icon that flips the shared showMenu flag.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.ui.theme.textColor

// Top app bar content: back button, user name and menu toggle.
internal class FollowerProfileTopBar(
    private val onBackClick: () -> Unit,
    private val user: User,
    private val showMenu: MutableState<Boolean>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) = with(rowScope) {
        // remember keyed on onBackClick keeps one wrapper lambda until a different callback is
        // supplied.
        IconButton(
            onClick = remember(onBackClick) { { onBackClick() } },
            modifier = Modifier.wrapContentSize(),
        ) {
            // A null contentDescription means accessibility services do not announce the icon.
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
        // weight(1f) gives the name all the width the two icons leave, which pushes the menu
        // button to the end.
        Text(
            text = user.name,
            modifier = Modifier.weight(1f),
            color = textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
        )
        IconButton(
            onClick = remember(showMenu) { { showMenu.value = !showMenu.value } },
            modifier = Modifier.wrapContentSize(),
        ) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }
    }
}
