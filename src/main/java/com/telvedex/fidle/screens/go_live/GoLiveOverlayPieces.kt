/*
 * The fixed overlay pieces that GoLive and LiveComment draw: the host badge, the LIVE tag, the
 * viewer counter, the control icons, the comment hint, the send icons and a commenter's avatar.
 * None holds state, and all shown text and numbers are literals.
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.skydoves.landscapist.glide.GlideImage

/** Host badge: a round avatar card, a 10 dp gap, the host's name and a level icon. */
@Composable
fun LiveBadgeOuter() {
    Row(
        modifier = Modifier.padding(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Card(shape = RoundedCornerShape(50)) {
            GlideImage(
                imageModel = R.drawable.pro_pic,
                modifier = Modifier.clip(CircleShape).size(30.dp),
                contentDescription = "post Image"
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        TextCompose("StreamHost", Modifier.wrapContentSize(), Color.White, FontWeight.SemiBold, 20, TextAlign.Center)
        Image(
            painter = painterResource(id = R.drawable.level_yellow),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}

/** The LIVE tag drawn inside the red card. */
@Composable
fun LiveBadgeDot() {
    TextCompose(
        "LIVE",
        Modifier.padding(horizontal = 10.dp, vertical = 6.dp).wrapContentSize(),
        Color.White,
        FontWeight.SemiBold,
        20,
        TextAlign.Center
    )
}

/** Viewer counter: an eye icon and a fixed count. */
@Composable
fun FlipCardContent() {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = R.drawable.ic_eye), contentDescription = "")
        Spacer(modifier = Modifier.width(10.dp))
        TextCompose("13,739", Modifier.wrapContentSize(), Color.White, FontWeight.SemiBold, 20, TextAlign.Center)
    }
}

@Composable
fun BackIcon() {
    WhiteIcon(R.drawable.cancel_icon)
}

@Composable
fun FlipCameraIcon() {
    WhiteIcon(R.drawable.ic_flip_camera)
}

@Composable
fun CloseIcon() {
    WhiteIcon(R.drawable.ic_share_live)
}

@Composable
fun MoreIcon() {
    WhiteIcon(R.drawable.ic_money_live)
}

/** Hint text for the comment input. */
@Composable
fun CommentPlaceholder() {
    Text(text = "Type here...")
}

/** The comment input's trailing send button, which does nothing yet. */
@Composable
fun SendIcon() {
    IconButton(onClick = { }) {
        WhiteIcon(R.drawable.send_icon)
    }
}

@Composable
fun SendButtonIcon() {
    WhiteIcon(R.drawable.cancel_icon)
}

/** A commenter's round 27 dp avatar. */
@Composable
fun CommenterBadge() {
    GlideImage(
        imageModel = R.drawable.pro_pic,
        modifier = Modifier.clip(CircleShape).size(27.dp),
        contentDescription = "post Image"
    )
}

@Composable
private fun WhiteIcon(id: Int) {
    Icon(painter = painterResource(id = id), contentDescription = "", tint = Color.White)
}
