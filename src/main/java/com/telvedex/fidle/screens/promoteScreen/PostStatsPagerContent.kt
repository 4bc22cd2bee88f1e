/*
 * Renders the two pages of a post statistics pager. Page 0 shows a chart, three stat cards and a
 * time frame picker, all built from one PostStat. Page 1 lists the first AdDetailModel as label
 * and value rows. PostStatsPagerContent holds everything as constructor values and exposes a
 * composable operator invoke on PagerScope, so pager content can call it with the current page
 * index. The chart inputs (size, values, colors, sweepAngles, thickness) are only passed on to
 * PostStatsChart. The one shared, writable value is timeFrame: clicks on page 0 write it, and the
 * same page reads it to decide which option is highlighted.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.AdDetailModel
import com.telvedex.fidle.data.dataModels.PostStat
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.lightGray
import com.telvedex.fidle.ui.theme.textStroke
import com.google.accompanist.pager.PagerScope

/**
 * Holds its inputs as private vals set once at construction. Only timeFrame is observable Compose
 * state, so a change to any other input reaches the screen only through a new instance. adDetail
 * may be empty, and page 1 handles that case; when it has several entries, only index 0 is shown.
 */
class PostStatsPagerContent(
    private val adDetail: List<AdDetailModel>,
    private val size: Float,
    private val values: List<Float>,
    private val colors: List<Color>,
    private val sweepAngles: List<Float>,
    private val thickness: Float,
    private val postStat: PostStat,
    private val timeFrame: MutableState<String>
){


    /**
     * Declared as a member extension, so a call needs both a PagerScope receiver and this instance
     * in scope, for example by using with or run on the instance inside a pager's content lambda.
     * The body does not read the PagerScope receiver; page alone picks what is drawn.
     */
    @Composable
    operator fun PagerScope.invoke(page: Int){
        // Only 0 and 1 have branches and the when has no else, so any other page index emits
        // nothing and that page stays blank.
        when(page){
            0 -> {
                // Fills the width but wraps its height, unlike page 1, which fills the whole page.
                // verticalScroll with rememberScrollState lets the chart, cards and picker scroll
                // when together they are taller than the pager, and the remembered state keeps the
                // scroll offset across recompositions of this page.
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // RoundedCornerShape with an Int takes a percent of the card's shorter side,
                    // so these corners scale with the card. The stat cards below use 20 percent,
                    // which makes them rounder.
                    Card(
                        shape = RoundedCornerShape(6),
                        elevation = 5.dp
                    ){
                        // The constructor's chart inputs are forwarded unchanged, together with
                        // postStat. This class neither reads nor checks them, so keeping values,
                        // colors and sweepAngles consistent with each other is up to the caller
                        // and PostStatsChart.
                        PostStatsChart(size = size, values = values, colors = colors, sweepAngles = sweepAngles, thickness = thickness, data = postStat)
                    }

                    // The 20.dp vertical padding sets the gap both between the chart card and the
                    // heading and between the heading and the first stat card.
                    TextCompose(
                        text = "Post Analysis",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 20.dp),
                        color = textStroke,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 20,
                        textAlign = TextAlign.Start
                    )

                    // Stacks the three stat cards top to bottom in the order A, B, C. Its modifier
                    // is bare, so the column's width wraps its widest card instead of filling the
                    // page.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each card gets 5.dp of vertical padding, so neighbouring cards end up
                        // 10.dp apart: 5.dp below one plus 5.dp above the next.
                        Card(
                            modifier = Modifier.padding(vertical = 5.dp),
                            shape = RoundedCornerShape(20),
                            elevation = 5.dp
                        ){
                            // All three cards receive the same postStat that the chart gets; they
                            // differ only in which composable draws the content.
                            PostStatsCardA(data = postStat)
                        }

                        Card(
                            modifier = Modifier.padding(vertical = 5.dp),
                            shape = RoundedCornerShape(20),
                            elevation = 5.dp
                        ){
                            PostStatsCardB(data = postStat)
                        }

                        Card(
                            modifier = Modifier.padding(vertical = 5.dp),
                            shape = RoundedCornerShape(20),
                            elevation = 5.dp
                        ){
                            // Card C is the last of the group; the time frame row follows with its
                            // own 15.dp vertical padding.
                            PostStatsCardC(data = postStat)
                        }

                    }
                    // Time frame selector; the selected entry is highlighted
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ){
                        // These strings are both the labels shown and the exact values written
                        // into timeFrame. After any click, timeFrame therefore holds one of these
                        // four. If the caller starts it with some other value, no option is
                        // highlighted until the first click.
                        val options = listOf(
                            "24h",
                            "7d",
                            "30d",
                            "1yr"
                        )
                        // The row uses SpaceBetween, so the four labels spread out: the first sits
                        // at the start, the last at the end, and the gaps between them are equal.
                        options.forEach {
                            // The colour comes from comparing the option with timeFrame.value,
                            // which is read during composition. Writing the state therefore
                            // recomposes this row and moves the highlight. Example: with timeFrame
                            // at "7d", "7d" is drawn in deepBlue and "24h", "30d" and "1yr" in
                            // textStroke; clicking "30d" sets the value to "30d", and the next
                            // composition turns only "30d" deepBlue.
                            TextCompose(
                                text = it,
                                modifier = Modifier.clickable {
                                    // Each click lambda captures its own option string, so a label
                                    // writes exactly its own text. This is the only write to
                                    // shared state in the class, and the new value reaches other
                                    // code only through the caller's MutableState.
                                    timeFrame.value = it
                                },
                                color = if(it == timeFrame.value) deepBlue else textStroke,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 18,
                                textAlign = TextAlign.Start
                            )
                        }

                    }
                }
            }
            // Page 1 shows the details of an ad, or a message when there is none.
            1 -> {
                // This check guards the adDetail[0] access below, which would throw
                // IndexOutOfBoundsException on an empty list.
                if(adDetail.isEmpty()){
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ){
                        // Modifier.align(Alignment.Center) overrides the Box's TopStart
                        // contentAlignment for this child, so the message sits in the middle of
                        // the page. Its text comes from the R.string.no_active_ad resource.
                        TextCompose(
                            text = stringResource(id = R.string.no_active_ad),
                            modifier= Modifier.align(Alignment.Center),
                            color = textStroke,
                            fontWeight = FontWeight.Bold,
                            fontSize = 20,
                            textAlign = TextAlign.Center
                        )
                    }
                }else{
                    // Only the first entry is read; any later entries in adDetail are never shown.
                    val data = adDetail[0]
                    // The white background fills the whole page behind the scrolling column,
                    // including any space left below the last row.
                    Box(
                        modifier = Modifier.fillMaxSize().background(Color.White),
                        contentAlignment = Alignment.TopStart
                    ){

                        // The column has 10.dp of padding on every side and scrolls. It holds ten
                        // rows, each 50.dp tall and followed by a 1.dp divider, which comes to
                        // 510.dp before the title and spacer are added, so short screens need the
                        // scroll.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 10.dp, vertical = 10.dp)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // CenterHorizontally centers only this title; the rows below keep the
                            // column's Start alignment. No colour is passed here, unlike the texts
                            // on page 0.
                            TextCompose(
                                text = "Post Review",
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                fontWeight = FontWeight.Bold,
                                fontSize = 18,
                                textAlign = TextAlign.Center
                            )
                            // The 5.dp spacer is the only gap between the title and the first row.
                            Spacer(modifier = Modifier.height(5.dp))
                            // Every row below follows the same pattern. SpaceBetween puts the
                            // label at the start and the value at the end, the height is fixed at
                            // 50.dp with the text centered vertically, and a 1.dp lightGray
                            // Divider follows.
                            Row(
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ){
                                TextCompose(
                                    text = "Duration",
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                                // duration, total_audience and days_left are turned into text with
                                // toString. The remaining fields are passed to text as they are.
                                TextCompose(
                                    text = data.duration.toString(),
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                            }
                            // A divider follows every row, including the last, so the list also
                            // ends with a line.
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = lightGray,
                                thickness = 1.dp,
                                startIndent = 0.dp
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ){
                                TextCompose(
                                    text = "Budget",
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                                // budget is shown exactly as stored; no currency sign or number
                                // format is added here.
                                TextCompose(
                                    text = data.budget,
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                            }
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = lightGray,
                                thickness = 1.dp,
                                startIndent = 0.dp
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ){
                                TextCompose(
                                    text = "Target Gender",
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                                // target_gender is shown as stored, with no mapping to other
                                // wording.
                                TextCompose(
                                    text = data.target_gender,
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                            }
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = lightGray,
                                thickness = 1.dp,
                                startIndent = 0.dp
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ){
                                TextCompose(
                                    text = "Age Range",
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                                // The two bounds are joined with a hyphen and no spaces. For
                                // example, min_age 18 and max_age 35 give "18-35"; the order is
                                // not checked, so the text simply follows the two values.
                                TextCompose(
                                    text = "${data.min_age}-${data.max_age}",
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                            }
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = lightGray,
                                thickness = 1.dp,
                                startIndent = 0.dp
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ){
                                TextCompose(
                                    text = "Total Audience",
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                                // Shows the plain toString form of total_audience, without any
                                // grouping separators; for example, 1500 appears as "1500".
                                TextCompose(
                                    text = data.total_audience.toString(),
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                            }
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = lightGray,
                                thickness = 1.dp,
                                startIndent = 0.dp
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ){
                                TextCompose(
                                    text = "Goal",
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                                // goal is shown as stored.
                                TextCompose(
                                    text = data.goal,
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                            }
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = lightGray,
                                thickness = 1.dp,
                                startIndent = 0.dp
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ){
                                TextCompose(
                                    text = "Days Left",
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                                // Shows days_left as a bare number with no unit appended; for
                                // example, 7 appears as "7".
                                TextCompose(
                                    text = data.days_left.toString(),
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                            }
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = lightGray,
                                thickness = 1.dp,
                                startIndent = 0.dp
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ){
                                TextCompose(
                                    text = "Status",
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                                // status is shown as stored, with no mapping or colour that
                                // depends on its value.
                                TextCompose(
                                    text = data.status,
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                            }
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = lightGray,
                                thickness = 1.dp,
                                startIndent = 0.dp
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ){
                                TextCompose(
                                    text = "Location: ",
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                                // location is shown as a single text inside the fixed 50.dp row.
                                TextCompose(
                                    text = data.location,
                                    modifier = Modifier ,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                            }
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = lightGray,
                                thickness = 1.dp,
                                startIndent = 0.dp
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ){
                                TextCompose(
                                    text = "Interest:",
                                    modifier = Modifier,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                                // interest is shown as stored, as a single text like location.
                                TextCompose(
                                    text = data.interest,
                                    modifier = Modifier,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )

                            }
                            // This closing divider ends the list, matching the line drawn under
                            // every other row.
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = lightGray,
                                thickness = 1.dp,
                                startIndent = 0.dp
                            )
                        }
                    }
                }
            }
        }
    }
}
