/*
 * The pieces UpdateProfile calls. The four picker cards (country, state, city, interests) show the
 * choice, or the picker's name while nothing is chosen; a tap names the picker through the
 * screen's trigger setter and opens the bottom sheet. isAnimationRunning tells whether the sheet
 * is moving between collapsed and expanded. AuthViewModel.updateProfile sends the completed
 * profile (PUT /auth/users/me/ with the chosen ids, gender, username and interests), waits for the
 * answer and says by toast how it went. ProfileViewModel.searchInterests runs the sheet's search
 * for the picker that trigger names, and setLocation stores the picked place for it.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Country
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.utils.AuthManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@OptIn(ExperimentalMaterialApi::class)
val BottomSheetState.isAnimationRunning: Boolean
    get() = currentValue != targetValue

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun cardContentCountry(scope: CoroutineScope, sheet: BottomSheetScaffoldState, setTrigger: (String) -> Unit, selected: Country) =
    PickerCard(scope, sheet, setTrigger, "Country", selected.name)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun cardContentState(scope: CoroutineScope, sheet: BottomSheetScaffoldState, setTrigger: (String) -> Unit, selected: Country) =
    PickerCard(scope, sheet, setTrigger, "State", selected.name)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun cardContentCity(scope: CoroutineScope, sheet: BottomSheetScaffoldState, setTrigger: (String) -> Unit, selected: Country) =
    PickerCard(scope, sheet, setTrigger, "City", selected.name)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun cardContentInterest(scope: CoroutineScope, sheet: BottomSheetScaffoldState, setTrigger: (String) -> Unit, interests: String) =
    PickerCard(scope, sheet, setTrigger, "Interest", interests)

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PickerCard(
    scope: CoroutineScope,
    sheet: BottomSheetScaffoldState,
    setTrigger: (String) -> Unit,
    picker: String,
    choice: String
) {
    Row(
        Modifier
            .fillMaxSize()
            .clickable {
                setTrigger(picker)
                scope.launch { sheet.bottomSheetState.expand() }
            }
            .padding(10.dp),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically,
    ) {
        TextCompose(
            text = choice.ifEmpty { picker },
            modifier = Modifier,
            fontWeight = FontWeight.Medium,
            fontSize = 18,
            textAlign = TextAlign.Start
        )
        Icon(painter = painterResource(id = R.drawable.icon_pass), contentDescription = "")
    }
}

/**
 * Returns once the server has answered; true when the profile was saved.
 */
suspend fun AuthViewModel.updateProfile(
    username: String,
    gender: String,
    country: Country,
    state: Country,
    city: Country,
    interest: String,
    context: Context
): Boolean = suspendCancellableCoroutine { done ->
    AuthManager.updateUser(city.id, state.id, country.id, gender, username, interest)
        .addOnSuccessListener {
            Toast.makeText(context, "Profile updated", Toast.LENGTH_SHORT).show()
            done.resume(true)
        }
        .addOnFailureListener {
            Toast.makeText(context, it.localizedMessage ?: "Update failed", Toast.LENGTH_SHORT).show()
            done.resume(false)
        }
}

fun ProfileViewModel.searchInterests(query: String, trigger: String) = search(trigger, query)

fun ProfileViewModel.setLocation(trigger: String, location: Country) = selectLocation(trigger, location)
