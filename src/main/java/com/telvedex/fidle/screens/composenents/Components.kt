/*
 * Three stateless Compose building blocks: a pill-shaped chip whose fill, text and border colors
 * switch on a selected flag, and two single-line text fields that share one color scheme, with a
 * lightBlue background and hidden indicator lines. The fields keep no text of their own. The
 * caller owns the string and must pass each onValueChange result back in as value, or typed
 * characters never appear. Fields adds an optional trailing icon, and UserFields adds a readOnly
 * switch.
 */
package com.telvedex.fidle.screens.composenents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedMenuItem
import com.telvedex.fidle.ui.theme.Blue2
import com.telvedex.fidle.ui.theme.LightBlue
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.lightBlue
import com.telvedex.fidle.ui.theme.searchColor
import kotlinx.coroutines.delay

/**
 * Selection changes only colors. The chip takes no click callback, so any interaction comes from
 * the modifier applied to the Surface.
 */
@Composable
fun CustomChip(selected: Boolean, text: String, modifier: Modifier = Modifier) {
    // With zero elevation the unselected chip draws only its gray outline. When selected it gets
    // an onSurface fill and a primary-colored border.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = if (selected) MaterialTheme.colors.onSurface else Color.Transparent,
        contentColor = if (selected) MaterialTheme.colors.onPrimary else Color.LightGray,
        border = BorderStroke(
            1.dp,
            if (selected) MaterialTheme.colors.primary else Color.LightGray
        ),
        elevation = 0.dp
    ) {
        // The padding sits on the Text inside the Surface, so the 8 dp gap falls inside the
        // circular border.
        Text(
            text = text,
            modifier = Modifier.padding(8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
fun Fields(
    value: String,
    onValueChange: (String) -> Unit,
    placeholders: String,
    modifier: Modifier,
    isError: Boolean = false,
    trailingIcon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    // No error colors are overridden, so isError falls back to the default Material error colors.
    TextField(
        value = value,
        modifier = modifier,
        onValueChange = onValueChange,
        isError = isError,
        singleLine = true,
        placeholder = { Text(text = placeholders) },
        trailingIcon = trailingIcon,
        leadingIcon = leadingIcon,
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Gray,
            disabledTextColor = Color.Transparent,
            backgroundColor = lightBlue,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            placeholderColor = Color.Gray
        )
    )
}


@Composable
fun UserFields(
    readOnly: Boolean =false,
    name: String,
    onNameChange: (String) -> Unit,
    placeholders: String,
    modifier: Modifier,
    isError: Boolean = false
) {
    // While readOnly is true, the text cannot be edited, so onNameChange receives no edits.
    TextField(
        readOnly = readOnly,
        value = name,
        modifier = modifier,
        onValueChange = onNameChange,
        isError = isError,
        singleLine = true,
        placeholder = { Text(text = placeholders) },
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Gray,
            disabledTextColor = Color.Transparent,
            backgroundColor = lightBlue,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            placeholderColor = Color.Gray
        )
    )
}

/*
 * Shows a Material text field whose text belongs entirely to the caller. It displays `name` and
 * reports each edit through `onNameChange`, so the caller must store the new text and pass it
 * back, or typing will seem to do nothing. The trailing slot holds a row with one icon button that
 * is always shown and a second one that is optional.
 */
// A text field with a placeholder and up to two icon buttons placed in its trailing slot.
@Composable
fun FieldsWithIcon(
    name: String,
    onNameChange: (String) -> Unit,
    placeholders: String,
    modifier: Modifier,
    @DrawableRes icon: Int,
    @DrawableRes icon2: Int = 0,
    icon2Click: (() -> Unit)? = null,
    icon1Click: (() -> Unit)? = null
) {
    // Every indicator is transparent, so the field has no underline in any state and stands out
    // only by its LightBlue background.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = Color.Gray,
        disabledTextColor = Color.Transparent,
        backgroundColor = LightBlue,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        placeholderColor = Color.Gray
    )
    // The caller's modifier is passed straight through, so the caller decides size and padding.
    TextField(
        value = name,
        onValueChange = onNameChange,
        modifier = modifier,
        placeholder = {
            Text(
                text = placeholders
            )

        },
        trailingIcon = {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,

                ) {
                // This button always appears, so `icon` must be a real drawable id. If
                // `icon1Click` is null, the button stays enabled but a tap does nothing.
                IconButton(
                    onClick = { icon1Click?.invoke() }
                ) {
                    // With a null contentDescription, screen readers get no label for this icon.
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null
                    )
                }
                // The second button is shown only when a second icon is given
                if (icon2 != 0) {
                    // Because `icon2` defaults to 0, passing only `icon` gives one button. Passing
                    // `icon2` as well adds a second button right of the first, since the row uses
                    // Arrangement.Start.
                    IconButton(
                        onClick = { icon2Click?.invoke() },
                        modifier = Modifier.wrapContentSize()
                    ) {
                        // This icon also has no accessibility label.
                        Image(
                            painter = painterResource(id = icon2),
                            contentDescription = null
                        )
                    }
                }
            }
        },
        colors = colors,

    )
}

/*
 * Draws a search-style text field whose text is owned by the caller: it shows name and reports
 * each edit through onNameChange, so the caller must store the new text and pass it back, or
 * typing shows no change. Trailing icons are loaded from drawable resource ids, clipped to 20dp
 * circles, and their clicks go to optional callbacks. The background comes from the theme's
 * searchColor.
 */
// Single-line text field with placeholder text and one or two icon buttons
// at its trailing end; the second button is shown only when icon2 is set.
@Composable
fun FieldsWithIcon2(name: String,
                    onNameChange: (String) -> Unit,
                    placeholders: String,
                    modifier: Modifier,
                    icon: Int,
                    icon2: Int = 0,
                    icon2Click: (() -> Unit)? = null,
                    icon1Click: (() -> Unit)? = null
) {
    // Transparent indicator colours hide the underline in both focused and unfocused states, and
    // singleLine keeps Enter from adding new lines.
    TextField(
        value = name,
        onValueChange = onNameChange,
        modifier = modifier,
        placeholder = { Text(placeholders) },
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Gray,
            disabledTextColor = Color.Transparent,
            backgroundColor = searchColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            placeholderColor = Color.Gray
        ),
        trailingIcon = {
            Row(
                modifier = Modifier.wrapContentSize(), Arrangement.Start, Alignment.Top
            ) {
                // The first button is always drawn, so icon must be a valid drawable id. When
                // icon1Click is null, the button still takes taps but does nothing.
                IconButton(onClick = { icon1Click?.invoke() },
                    content = {
                        Image(
                            painterResource(id = icon),
                            contentDescription = "",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(20.dp),
                        )
                    })
                // Zero stands for "no second icon" because Android never gives a resource a zero
                // id. With the default icon2 = 0, only one button appears.
                if (icon2 != 0) {
                    // Only this button has wrapContentSize, so it sizes to its 20dp image. The
                    // first button keeps IconButton's default size.
                    IconButton(
                        onClick = { icon2Click?.invoke() },
                        modifier = Modifier.wrapContentSize(),
                        content = {
                            Image(
                                painterResource(id = icon2),
                                contentDescription = "",
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(20.dp),
                            )
                        })
                }
            }

        }
    )
}

/*
 * Provides two Compose building blocks: a rounded outlined button with bold, centred text, and a
 * dialog that tells the user to check their email and offers a Continue button. The dialog uses
 * the button and passes it a modifier that clears the dialog's remembered visibility flag on
 * click, so that flag is the only state the two share. The button itself passes presses on to an
 * optional callback.
 */
/**
 * Builds the shape, colours and text style from the parameters and passes everything else to
 * Material's OutlinedButton. The border defaults to Material's outlined border and may be null.
 * shapeRadius is in dp, so the default 10 gives 10.dp corners.
 *
 * Screens call OutlineButton under many names for the same few things, so each has a parameter:
 * the text also as title, txt, buttonText, label or buttonName; the modifier as buttonModifier;
 * the button's colour as backgroundColor, backColor, buttonColor, background, bgColor,
 * buttonColorBackground, backGroundColor, containerColor or accentColor; the label's colour as
 * contentColor; the border as borderStroke or outlineBorder, or only its colour as borderColor,
 * strokeColor or outlinedColor (a 1 dp line); the click as onClick, action or func. A caller that
 * names the button's colour in one of those other ways passes the label's colour as color. With
 * no colours given, the button takes Material's outlined-button colours.
 */
@Composable
fun OutlineButton(
    text: String = "",
    modifier: Modifier = Modifier,
    color: Color? = null,
    textColor: Color? = null,
    border: BorderStroke? = ButtonDefaults.outlinedBorder,
    shapeRadius: Int = 10,
    onclick: (() -> Unit)? = null,
    title: String? = null,
    txt: String? = null,
    buttonText: String? = null,
    label: String? = null,
    buttonName: String? = null,
    buttonModifier: Modifier? = null,
    backgroundColor: Color? = null,
    backColor: Color? = null,
    buttonColor: Color? = null,
    background: Color? = null,
    bgColor: Color? = null,
    buttonColorBackground: Color? = null,
    backGroundColor: Color? = null,
    containerColor: Color? = null,
    accentColor: Color? = null,
    contentColor: Color? = null,
    borderStroke: BorderStroke? = border,
    outlineBorder: BorderStroke? = borderStroke,
    borderColor: Color? = null,
    strokeColor: Color? = null,
    outlinedColor: Color? = null,
    fontSize: Int = 18,
    action: (() -> Unit)? = null,
    func: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    val buttonBackground = backgroundColor ?: backColor ?: buttonColor ?: background ?: bgColor
        ?: buttonColorBackground ?: backGroundColor ?: containerColor ?: accentColor
    val labelColor = textColor ?: contentColor ?: (if (buttonBackground != null) color else null)
        ?: MaterialTheme.colors.primary
    val lineColor = borderColor ?: strokeColor ?: outlinedColor
    val borderShape = RoundedCornerShape(shapeRadius.dp)
    // Only the background colour is overridden, so the content and disabled colours keep
    // Material's defaults.
    val bc = ButtonDefaults.outlinedButtonColors(
        backgroundColor = buttonBackground ?: color ?: MaterialTheme.colors.surface
    )
    OutlinedButton(
        onClick = {
            if (onclick != null) {
                onclick()
            }
            onClick?.invoke()
            action?.invoke()
            func?.invoke()
        },
        modifier = buttonModifier ?: modifier,
        shape = borderShape,
        border = if (lineColor != null) BorderStroke(1.dp, lineColor) else outlineBorder,
        colors = bc
    ) {
        // The label colour comes from textColor, not color. weight(1f) inside the button's row
        // lets the label fill the remaining width, so the centring applies across that whole
        // width.
        Text(
            title ?: txt ?: buttonText ?: label ?: buttonName ?: text,
            style = TextStyle(
                color = labelColor,
                fontSize = fontSize.sp,
                fontWeight = FontWeight.Bold
            ),
            fontFamily = FontFamily(Font(R.font.nunito_regular)),
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun AlertDialog() {
    // remember keeps the flag across recompositions. It starts false, so the dialog appears only
    // after something sets it to true.
    val showDialog = remember {
        mutableStateOf(false)
    }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            buttons = { },
            text = {
                Column(
                    modifier = Modifier.background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The message is three joined strings with embedded newlines, so it shows as
                    // three centred lines at 15 sp.
                    TextCompose(
                        "A message have been sent to your" +
                                "\nmail please go and verify your" +
                                "\nemail",
                        Modifier.fillMaxWidth(),
                        Color.Black,
                        FontWeight.Normal,
                        15,
                        TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    OutlineButton(
                        text = "Continue",
                        onClick = { showDialog.value = false },
                        modifier = Modifier
                            .clickable {
                                // Setting the flag to false makes the check above skip the dialog
                                // on the next recomposition, which closes it.
                                showDialog.value = false
                            }
                            .align(Alignment.CenterHorizontally),
                        color = deepBlue,
                        textColor = Color.White
                    )                }
            }
        )
    }
}

/*
 * Two stateless composables each draw one menu row: an icon, a fixed gap and a text label, laid
 * out left to right. DropDownItemImp takes a DropDownData and can show a tick on the selected
 * entry. FeedMenu takes a FeedMenuItem and uses tighter spacing and a smaller, bolder label.
 */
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

/*
 * Shows a full-screen, centered list of eight report reasons as radio-button rows and lets the
 * user pick exactly one. The chosen label is kept as a single remembered Compose state string, and
 * every row compares its own text against it to decide whether it is selected. Tapping either a
 * row or its radio button writes that row's text back to the same state, which triggers
 * recomposition and moves the mark.
 */
@Composable
fun Menu() {
    // Labels appear in this order. Selection is matched by text, so two equal entries would both
    // show as selected.
    val list = listOf<String>(
        "Violence",
        "Harassment",
        "Suicide or self-injury",
        "Misleading information",
        "Hate speech",
        "Spam",
        "Terrorism",
        "Unauthrized sales",
    )
    // The state starts on list[2], "Suicide or self-injury". remember keeps the choice across
    // recompositions, and the pair is destructured into its current value and setter.
    val (selectedIndex, setSelectedIndex) = remember { mutableStateOf(list[2]) }
    // The outer column fills the screen and centers the inner column, which keeps the rows
    // left-aligned.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row is selectable as a whole, so a tap anywhere on it selects that label.
            list.forEach { text ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = (text == selectedIndex),
                            onClick = {
                                setSelectedIndex(text)
                            }
                        )
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The button repeats the row's selected test and setter, so it stays in step
                    // with the row.
                    RadioButton(
                        selected = (text == selectedIndex),
                        modifier = Modifier.padding(8.dp),
                        onClick = {
                            setSelectedIndex(text)
                        }
                    )
                    // The start padding separates the label from the already padded button.
                    Text(
                        text = text,
                        Modifier.padding(start = 16.dp)
                    )
                }
            }
        }
    }
}

/*
 * Provides two Compose widgets: a red full-width dropdown that shows an error message and closes
 * itself, and a row of Step items marking progress. Each Step receives flags for done, current and
 * last.
 */
@Composable
fun AError(message: String, offSet: DpOffset = DpOffset.Unspecified) {
    // Starts true so the menu opens at once; the timer and a dismiss both set it false.
    val errorState = remember{ mutableStateOf(true) }

    // Hides the error dropdown on its own after 3.5 seconds
    LaunchedEffect(key1 = 2){
        delay(3500)
        errorState.value = false
    }

    val expandable = errorState.value

    DropdownMenu(
        expanded = expandable, onDismissRequest = { errorState.value = false },
        modifier = Modifier
            .background(Color.Red)
            .fillMaxWidth(),
        offset = offSet
    ) {
        TextCompose("Error: $message",
            Modifier.padding(10.dp), Color.White, FontWeight.Normal, 20, TextAlign.Start)
    }
}

@Composable
fun StepsProgressBar(
    modifier: Modifier = Modifier,
    numberOfSteps: Int,
    currentStep: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Inclusive range: numberOfSteps 3 draws four Steps, 0 to 3; with currentStep 2, steps 0
        // and 1 are done, 2 is current, 3 is last.
        for (i in 0..numberOfSteps) {
            Step(
                Modifier,
                i < currentStep,
                i == currentStep,
                i == numberOfSteps,
            )
        }
    }
}

/*
 * Draws one marker of a horizontal step indicator: a 25dp circle with a ring, followed by a 100dp
 * connector line unless it is the last step; callers lay several of these side by side.
 */
@Composable
fun Step(modifier: Modifier = Modifier, isCompete: Boolean, isCurrent: Boolean, last: Boolean) {
    // The ring is grey only when the step is neither complete nor current, so a current but
    // incomplete step shows a blue ring around a grey centre.
    val borderColor = if (isCompete.not() && isCurrent.not()) Color.LightGray else Blue2
    val innerCircleColor = if (isCompete) Blue2 else Color.LightGray
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Canvas(modifier = Modifier
                .size(size = 25.dp)
                .border(5.dp, color = borderColor, CircleShape)
            ) {
                // With no radius given, the circle fills the whole 25dp canvas.
                drawCircle(color = innerCircleColor)
            }
            if (last.not()) {
                // The connector shares the inner colour, so it turns blue only once this step is
                // complete.
                TabRowDefaults.Divider(modifier = Modifier.width(100.dp), thickness = 5.dp, color = innerCircleColor)
            }
        }
    }
}

/*
 * Renders a dropdown menu of fixed text entries and records the clicked entry in remembered state.
 * The menu's width comes from a remembered size converted from pixels to dp. A second composable
 * only calls Menu.
 */
@Composable
fun DropDown() {
    // Visibility flag kept across recompositions; dismissing the menu sets it back to false.
    val expanded = remember { mutableStateOf(false) }
    val items = listOf(
        "Delhi", "Nigeria", "South Africa", "Ghana", ""
    )
    val selectedItem = remember { mutableStateOf("") }
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    // Density converts pixel width to dp, so 300 px at density 2 gives 150 dp.
    val context = LocalDensity.current

    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = {
            expanded.value = false
        },
        // Menu is as wide as the measured text field
        modifier = Modifier.width(
            with(context)
            { textFieldSize.value.width.toDp() }
        ),

        ) {
        // Clicking an entry stores its text in selectedItem but leaves expanded unchanged.
        items.forEach { item ->
            DropdownMenuItem(
                content = { Text(text = item) },
                onClick = { selectedItem.value = item }
            )
        }
    }
}

@Composable
fun code() {
    Menu()
}
