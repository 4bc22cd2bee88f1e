/*
 * Renders the ad-budget step of promoting a post: a slider picks a spend from 100 to 1000, a
 * stepper picks a run length of 3 to 5 days, and a date dialog picks the start day. All choices
 * live in remembered state, so each change recomposes the screen and rebuilds the start and end
 * dates, their formatted strings, the estimated-reach text and the date dialog from the current
 * values. Pressing Continue launches a coroutine that hands the formatted dates, the slider state
 * and the day-count state to submitBudget with the view model and nav controller.
 */
package com.telvedex.fidle.screens.promoteScreen

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.Blue4
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.utils.SizeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The opt-in is needed for the Card overload that takes onClick, used on the Continue button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun YourBudget(navController: NavController, boostPostViewModel: BoostPostViewModel) {
    // The Android context is needed to build the platform DatePickerDialog below.
    val ctx = LocalContext.current
    // Tied to this composition, so a submit still running when the screen leaves composition is
    // cancelled with it.
    val scope = rememberCoroutineScope()

    // Used as the slider's valueRange; the right-hand label under the slider is the literal
    // "1000", so both must change together.
    val sliderPosition = 100f..1000f

    // Starts at the lower bound of the range, so the first reach estimate reads 1000 ~ 1500.
    val sliderValue = remember { mutableStateOf(100f) }
    // Each field reads its own Calendar instance once, on first composition only; later changes
    // come from the date dialog, which writes only year, month and day, so hour, minute and second
    // stay at the time the screen opened.
    val mYear = remember { mutableStateOf(Calendar.getInstance()[Calendar.YEAR]) }
    val mMonth = remember { mutableStateOf(Calendar.getInstance()[Calendar.MONTH]) }
    val mDay = remember { mutableStateOf(Calendar.getInstance()[Calendar.DAY_OF_MONTH]) }
    val mHour = remember { mutableStateOf(Calendar.getInstance()[Calendar.HOUR_OF_DAY]) }
    val mMinute = remember { mutableStateOf(Calendar.getInstance()[Calendar.MINUTE]) }
    val mSec = remember { mutableStateOf(Calendar.getInstance()[Calendar.SECOND]) }

    // Run length in days; the minus and plus handlers keep it within 3..5.
    val mDueDays = remember { mutableStateOf(3) }

    val c: Calendar = Calendar.getInstance()
    // Rebuilt on every recomposition from the state fields, so a new date or day count is
    // reflected at once.
    val newDate: Calendar = Calendar.getInstance()

    newDate[Calendar.YEAR] = mYear.value
    newDate[Calendar.MONTH] = mMonth.value
    newDate[Calendar.DAY_OF_MONTH] = mDay.value
    newDate[Calendar.HOUR_OF_DAY] = mHour.value
    newDate[Calendar.MINUTE] = mMinute.value
    newDate[Calendar.SECOND] = mSec.value

    val start_date = newDate.time

    val dueDate: Calendar = Calendar.getInstance()

    dueDate[Calendar.YEAR] = mYear.value
    dueDate[Calendar.MONTH] = mMonth.value
    // Calendar is lenient by default, so an out-of-range day rolls into the next month: day 30 of
    // April plus 3 days becomes 3 May.
    dueDate[Calendar.DAY_OF_MONTH] = mDay.value + mDueDays.value
    dueDate[Calendar.HOUR_OF_DAY] = mHour.value
    dueDate[Calendar.MINUTE] = mMinute.value
    dueDate[Calendar.SECOND] = mSec.value

    val end_date = dueDate.time

    // The pattern gives a date, a literal T, a 24-hour time and a literal Z; the Z is quoted text,
    // not a computed offset, and the time fields come from the device's local calendar.
    val start_date_: String = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        Locale.getDefault()
    ).format(start_date)

    val end_date_: String = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        Locale.getDefault()
    ).format(end_date)


    c.time = Date()

    // Called by the dialog with a zero-based month, matching Calendar.MONTH. Writing the state
    // triggers recomposition, which recomputes both dates; the log line prints the strings
    // captured when this lambda was created, so it shows the dates from before the new pick.
    val mDate =
        { _: DatePicker, mYear_: Int, mMonth_: Int, mDay_: Int ->

            mYear.value = mYear_
            mMonth.value = mMonth_
            mDay.value = mDay_

            Timber.d("formatted: $start_date_ ~ $end_date_")


        }


    // Recreated on each recomposition with the current state as its initial selection; it appears
    // only when the calendar button calls show().
    val mDatePickerDialog = DatePickerDialog(
        ctx, mDate, mYear.value, mMonth.value, mDay.value
    )


    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        TextCompose(
            text = "Your Budget",
            fontWeight = FontWeight.Bold,
            fontSize = 20,
            align = TextAlign.Start,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(15.dp)))
        TextCompose(
            text = "How much are you willing to spend. this will determine the number of people your post will reach with this Ad.",
            fontWeight = FontWeight.Normal,
            fontSize = 15,
            align = TextAlign.Start,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(15.dp)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_info_24),
                contentDescription = "",
                tint = DeepBlue
            )
        }
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(5.dp)))
        TextCompose(
            text = stringResource(R.string.estimated_reach),
            fontWeight = FontWeight.Bold,
            fontSize = 20,
            align = TextAlign.Start,
            modifier = Modifier
        )
        // Reach is value × 15 − 500 to value × 15 on the truncated slider value: 250.7 becomes 250
        // and reads 3250 ~ 3750, and 1000 reads 14500 ~ 15000.
        Box(
            modifier = Modifier
                .width(SizeUtil().getWidth(328.dp))
                .height(SizeUtil().getHeight(61.dp))
                .border(1.dp, DeepBlue, RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.CenterStart
        ) {
            // Estimated reach range derived from the chosen budget
            TextCompose(
                text = "${sliderValue.value.toInt() * 15 - 500} ~ ${sliderValue.value.toInt() * 15}",
                fontWeight = FontWeight.Bold,
                fontSize = 20,
                align = TextAlign.Start,
                modifier = Modifier
                    .padding(start = 10.dp)
            )
        }
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(35.dp)))
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            TextCompose(
                text = "FPW",
                fontWeight = FontWeight.Bold,
                fontSize = 20,
                align = TextAlign.Start,
                modifier = Modifier.align(Alignment.CenterStart)
            )
            // Centred over the whole row, independent of the FPW label aligned to the start.
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // toInt truncates the slider's float, so 999.9 shows as 999.
                Text(
                    text = sliderValue.value.toInt().toString(),
                    color = Blue4,
                    fontWeight = FontWeight.Bold,
                    fontSize = 30.sp,
                    textAlign = TextAlign.Center,

                    )
                Spacer(modifier = Modifier.width(4.dp))


                // The transparent tint keeps the icon's space in the layout while leaving it
                // invisible.
                Icon(
                    painter = painterResource(id = R.drawable.edit_filled),
                    contentDescription = "",
                    tint = Color.Transparent
                )
            }

        }
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(35.dp)))
        Box(
            modifier = Modifier
                .width(SizeUtil().getWidth(328.dp))
                .height(SizeUtil().getHeight(61.dp))
                .border(1.dp, DeepBlue, RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
        ) {

            // No steps are set, so the slider moves continuously and sliderValue holds fractional
            // floats; only the displays truncate them.
            Slider(

                value = sliderValue.value,
                onValueChange = { sliderValue.value = it },

                valueRange = sliderPosition,
                colors = SliderDefaults.colors(
                    thumbColor = DeepBlue,
                    activeTrackColor = DeepBlue,
                )
            )

        }
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(8.dp)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left label shows the current value rather than the range minimum, while the
            // right label is fixed.
            Text(text = sliderValue.value.toInt().toString())
            Text(text = "1000")
        }
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(15.dp)))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.LightGray,
            thickness = 1.dp,
        )
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(15.dp)))
        TextCompose(
            text = "Your Audience",
            fontWeight = FontWeight.Bold,
            fontSize = 20,
            align = TextAlign.Start,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(8.dp)))
        TextCompose(
            text = "How long do you want this Ad to run?",
            fontWeight = FontWeight.Normal,
            fontSize = 15,
            align = TextAlign.Start,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(10.dp)))
        Box(
            modifier = Modifier
                .width(SizeUtil().getWidth(328.dp))
                .height(SizeUtil().getHeight(66.dp))
                .border(1.dp, DeepBlue, RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = "-", modifier = Modifier.clickable {
                        // Lower bound of the run length; presses at 3 do nothing.
                        if (mDueDays.value > 3) {
                            mDueDays.value = mDueDays.value - 1
                        }
                    },
                    fontWeight = FontWeight.Bold,
                    fontSize = 40.sp
                )
                // The empty clickable makes the count respond to taps without changing anything.
                Text(
                    text = mDueDays.value.toString(), modifier = Modifier.clickable {
                    },
                    fontWeight = FontWeight.Bold,

                    fontSize = 30.sp
                )
                Text(
                    text = "+", modifier = Modifier.clickable {
                        // Upper bound of the run length, so the end date is always 3 to 5 days
                        // after the start.
                        if (mDueDays.value < 5) {
                            mDueDays.value = mDueDays.value + 1
                        }
                    },
                    fontWeight = FontWeight.Bold,
                    fontSize = 40.sp
                )

            }

        }
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(10.dp)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Opens the dialog built in this composition, preselected with the current start day.
            IconButton(onClick = {
                mDatePickerDialog.show()
            }) {
                Icon(
                    imageVector = Icons.Outlined.CalendarMonth,
                    contentDescription = "",
                    tint = DeepBlue
                )


            }
            Spacer(modifier = Modifier.width(2.dp))

            // take(10) keeps only the yyyy-MM-dd part of each formatted string, dropping the time
            // and the Z.
            TextCompose(
                text = start_date_.take(10) + " ~ " + end_date_.take(10),
                fontWeight = FontWeight.Bold,
                fontSize = 15,
                align = TextAlign.Center,
                modifier = Modifier
            )


        }
        // The fixed 250 dp height includes the scaled vertical padding, leaving the Continue card
        // whatever space remains between.
        Column(
            modifier = Modifier
                .height(250.dp)
                .padding(
                    vertical = SizeUtil().getHeight(40.dp),
                    horizontal = 0.dp
                )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Each press launches a separate coroutine, so repeated taps call submitBudget
                // repeatedly.
                Card(modifier = Modifier,
                    onClick = {
                        scope.launch {
                            // The slider and day-count arguments are the MutableState holders
                            // themselves, not snapshots of their values; the two date strings are
                            // fixed at the time of this composition.
                            confirmBudget(
                                model = boostPostViewModel,
                                start_date_,
                                end_date_,
                                navController = navController,
                                sliderValue,
                                mDueDays
                            )

                        }
                    }) {
                    TextCompose(
                        text = "Continue",
                        fontWeight = FontWeight.Bold,
                        fontSize = 15,
                        align = TextAlign.End,
                        modifier = Modifier
                            .padding(15.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}
