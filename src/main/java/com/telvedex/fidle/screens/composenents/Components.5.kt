/*
 * Two stateless composables each draw one menu row: an icon, a fixed gap and a text label, laid
 * out left to right. DropDownItemImp takes a DropDownData and can show a tick on the selected
 * entry. FeedMenu takes a FeedMenuItem and uses tighter spacing and a smaller, bolder label.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedMenuItem

@Composable
fun DropDownItemImp(item: DropDownData, current: Boolean = false) {
    // The Row fills the width and top-aligns its children. The tick below is emitted after this
    // Row closes, so where it lands depends on the caller's layout. Since current defaults to
    // false, callers that omit it get no tick.
    Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement =  Arrangement.Start,
            verticalAlignment = Alignment.Top) {
        Icon(painter = painterResource(item.Icon), contentDescription = "")
        Spacer(Modifier.width(20.dp))
        TextCompose(text = item.text,
                modifier = Modifier,
                weight = FontWeight.Normal,
                textSize = 18,
                textAlign = TextAlign.Center)
    }
    // Tick marks the currently selected item.
    if (current) Image(painter = painterResource(R.drawable.ic_tick), contentDescription = "")
}

@Composable
fun FeedMenu(menuItem: FeedMenuItem) {
    // Unlike DropDownItemImp, this row is padded 5dp on every side and centres icon and label
    // vertically.
    Row(modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(id = menuItem.menuIcon), contentDescription = "menu icon")
        Spacer(Modifier.width(5.dp))
        TextCompose(text = menuItem.menuText, modifier = Modifier.wrapContentSize(), textSize = 15, weight = FontWeight.SemiBold, textAlign = TextAlign.Center)
    }
}
