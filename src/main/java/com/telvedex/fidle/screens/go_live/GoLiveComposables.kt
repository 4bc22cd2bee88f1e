/*
 * Holds fixed composable content blocks for the coming-soon, go-live and description screens. Each
 * block is a parameterless val, so callers reuse one lambda instance instead of building a new one
 * on every recomposition. The GoLiveKt blocks assemble overlay pieces: host avatar and name badge,
 * live tag, viewer counter, control icons, a chat hint and a send button. Some blocks invoke
 * others by reference, such as lambda_2 passing lambda_1 as card content and lambda_11 passing
 * lambda_10 as button content. No block holds state, and all shown text and numbers are literals.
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

/**
 * Nested objects group the blocks by the screen that uses them. Each val is created once, when its
 * enclosing object is first accessed.
 */
internal object GoLiveComposables {

    object ComingSoonKt {
        /**
         * Sets no tint, so Material's Icon draws with the current content color and alpha supplied
         * by the surrounding container.
         */
        internal val lambda_1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = "back"
            )
        }
    }

    object GoLiveKt {
        /**
         * Round avatar: the clip applies to the 30 dp square set by size, so a 30 by 30 image
         * shows as a 30 dp circle. Glide loads a packaged drawable resource here rather than a
         * remote image.
         */
        internal val lambda_1: @Composable () -> Unit = {
            GlideImage(
                imageModel = R.drawable.pro_pic,
                modifier = Modifier.clip(CircleShape).size(30.dp),
                contentDescription = "post Image"
            )
        }

        /**
         * Host badge laid out left to right: avatar card, a 10 dp gap, the name in size 20
         * semibold white, then a 24 dp level icon. All items are centered vertically.
         */
        internal val lambda_2: @Composable () -> Unit = {
            Row(
                modifier = Modifier.padding(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Card(
                    shape = RoundedCornerShape(50),
                    content = lambda_1
                )
                Spacer(modifier = Modifier.width(10.dp))
                TextCompose(
                    "StreamHost",
                    Modifier.wrapContentSize(),
                    Color.White,
                    FontWeight.SemiBold,
                    20,
                    TextAlign.Center
                )
                Image(
                    painter = painterResource(id = R.drawable.level_yellow),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
        }

        /**
         * The padding sits inside whatever background or card the caller wraps around this text.
         */
        internal val lambda_3: @Composable () -> Unit = {
            TextCompose(
                "LIVE",
                Modifier.padding(horizontal = 10.dp, vertical = 6.dp).wrapContentSize(),
                Color.White,
                FontWeight.SemiBold,
                20,
                TextAlign.Center
            )
        }

        /**
         * Uses the same 10 dp by 6 dp padding as lambda_3, so the viewer tag and the LIVE tag get
         * matching insets.
         */
        internal val lambda_4: @Composable () -> Unit = {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_eye),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The count is a fixed string, so the shown number never changes.
                TextCompose(
                    "13,739",
                    Modifier.wrapContentSize(),
                    Color.White,
                    FontWeight.SemiBold,
                    20,
                    TextAlign.Center
                )
            }
        }

        /**
         * White cancel icon. lambda_12 draws the same drawable as a separate instance.
         */
        internal val lambda_5: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.cancel_icon),
                contentDescription = "",
                tint = Color.White
            )
        }

        /**
         * This and the following control icons set their tint to white explicitly, overriding the
         * inherited content color.
         */
        internal val lambda_6: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_flip_camera),
                contentDescription = "",
                tint = Color.White
            )
        }

        internal val lambda_7: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_share_live),
                contentDescription = "",
                tint = Color.White
            )
        }

        internal val lambda_8: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_money_live),
                contentDescription = "",
                tint = Color.White
            )
        }

        /**
         * Hint text for the chat input, drawn with default Text styling.
         */
        internal val lambda_9: @Composable () -> Unit = {
            Text(text = "Type here...")
        }

        internal val lambda_10: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.send_icon),
                contentDescription = "",
                tint = Color.White
            )
        }

        /**
         * IconButton gives the send icon Material's minimum touch target around it.
         */
        internal val lambda_11: @Composable () -> Unit = {
            IconButton(
                onClick = { },
                content = lambda_10
            )
        }

        internal val lambda_12: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.cancel_icon),
                contentDescription = "",
                tint = Color.White
            )
        }

        /**
         * Same avatar as lambda_1 but 27 dp, for a smaller slot.
         */
        internal val lambda_13: @Composable () -> Unit = {
            GlideImage(
                imageModel = R.drawable.pro_pic,
                modifier = Modifier.clip(CircleShape).size(27.dp),
                contentDescription = "post Image"
            )
        }
    }

    object DescriptionKt {
        /**
         * Hint text for the description input field.
         */
        internal val lambda_1: @Composable () -> Unit = {
            Text(text = "Add your description...")
        }
    }
}
