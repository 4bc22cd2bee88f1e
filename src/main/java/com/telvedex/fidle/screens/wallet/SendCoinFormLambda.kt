/*
 * Draws the send-coin form: a user avatar or, once successState is true, a confirm icon, then a
 * title, the amount details and one action button. The caller owns every MutableState passed in,
 * and the send callbacks flip those same flags, so this layout switches between the form and the
 * success view. The button's click handler is built by SendCoinConfirmClick from these states,
 * onBack and the security launcher.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Intent
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.skydoves.landscapist.glide.GlideImage

@Composable
internal fun SendCoinFormLambda(
	user: User?,
	buttonState: MutableState<Boolean>,
	successState: MutableState<Boolean>,
	amountState: MutableState<TextFieldValue>,
	onBack: () -> Unit,
	progress: MutableState<Boolean>,
	launchSecurity: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
	Column(
		modifier = Modifier.padding(30.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		if (successState.value) {
			Image(
				painter = painterResource(id = R.drawable.confirm_icon),
				contentDescription = "",
			)
		} else {
			// Fall back to the default avatar when the user has no profile image
			GlideImage(
				imageModel = if (user?.current_profile_image?.media?.media.isNullOrEmpty()) R.drawable.pro_pic else user?.current_profile_image?.media?.media?.let {
					// This branch runs only when the media string is non-empty, so Uri.parse
					// always receives real text.
					Uri.parse(it)
				},
				contentDescription = "User Image",
				modifier = Modifier
					.clip(CircleShape)
					.size(100.dp),
			)

		}
		// The title depends only on successState and chooses between two fixed strings.
		TextCompose(
			text = if (successState.value) "Sent Successful" else "Send FIDLE",
			modifier = Modifier
				.padding(vertical = 20.dp)
				.wrapContentSize(),
			color = deepBlue,
			fontWeight = FontWeight.Bold,
			fontSize = 17,
			textAlign = TextAlign.Center
		)
		// Once successState turns true, the amount details animate out, leaving the icon, title
		// and button.
		AnimatedVisibility(visible = !successState.value) {
			if (user != null) SendFidleAmountText(
				user = user,
				amount = amountState
			)
		}

		Spacer(modifier = Modifier.height(20.dp))
		// While buttonState is false the button cannot be pressed; SendCoinLaunchSecurityLambda
		// and SendCoinLaunchSecurityFailure both set it back to true.
		Button(
			onClick = SendCoinConfirmClick(
				onBack = onBack,
				buttonState = buttonState,
				progress = progress,
				launchSecurity = launchSecurity,
				success = successState
			),
			modifier = Modifier
				.width(204.dp)
				.height(45.dp)
				.clip(RoundedCornerShape(15.dp)),
			enabled = buttonState.value,
			colors = ButtonDefaults.outlinedButtonColors(
				backgroundColor = deepBlue,
				contentColor = Color.White
			)
		) {
			// The label receives the same progress and successState holders that the send
			// callbacks update.
			SendCoinButtonContent(
				progress = progress,
				success = successState
			).run { invoke() }
		}
	}
}
