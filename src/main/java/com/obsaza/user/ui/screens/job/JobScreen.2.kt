package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.AddLocation
import androidx.compose.material.icons.filled.Construction
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Timer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.R
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.ui.screens.allTpeJob.AllinJobViewModel
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel

// Draws one job card with its logo, action button, title and detail rows.
@Composable
fun AllinJobItem(job: AllinJob? = null, navController: NavController,allinJobViewModel : AllinJobViewModel,
                 governmentJobViewModel : GovernmentJobViewModel, walkInJobViewModel: WalkInJobViewModel,jobViewModel : JobViewModel) {

    val context = LocalContext.current
    // The ConnectivityManager is fetched on each composition and handed to whichever button action
    // is built below. The cast throws if getSystemService returns null.
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Posting type 9732 marks walk-in interview jobs, 119 government jobs
    val postJ=job?.jobPostingTypeId
    Column(
        modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6"))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment=Alignment.Start

    ){

        Card(modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp).fillMaxWidth(),
            shape= RoundedCornerShape(8.dp),
            elevation=6.dp,

            ){


            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment=Alignment.Start
            ){
                // A null logoVirtualPath on the job falls back to the employer's path. If that is
                // null too, or job or employer is null, the nullable toString() yields the literal
                // text "null", so the painter receives the string "null" rather than a null model.
                val logoPath = if (job?.logoVirtualPath != null) job.logoVirtualPath.toString() else job?.employer?.logoVirtualPath.toString()
                // The 260dp start padding places the logo by a fixed offset rather than aligning
                // it to the card's end, so its position depends on the card being wide enough.
                Row(modifier = Modifier
                    .padding(
                        start = 260.dp, top = 35.dp,
                    ),
                    horizontalArrangement= Arrangement.Start,
                    verticalAlignment=Alignment.Top,
                    ){
                    // The painter is remembered across recompositions and loads the image
                    // asynchronously, so the logo area stays blank until the load finishes. A
                    // changed logoPath starts a new request.
                    val painter = rememberAsyncImagePainter(
                        logoPath

                    )
                    // The job title doubles as the image's content description, so it is null when
                    // job is null.
                    Image(
                        contentDescription = job?.jobTitle,
                        painter = painter,
                        modifier = Modifier
                            .size(70.dp),
                        contentScale = ContentScale.Fit

                    )
                }
                // A null job leaves postJ null, which matches neither 9732 nor 119. It falls into
                // the innermost default branch and gets the buttonAction4 button wired to
                // jobViewModel. Each of the three branches pairs one view model with one button
                // colour.
                if(postJ!=9732){
                    if(postJ!=119){
                        // The button row uses a fixed 268dp start offset, 8dp more than the logo
                        // row, and this offset is repeated in all three branches.
                        Row(modifier = Modifier.padding(
                            start = 268.dp,top = 30.dp,
                        ),
                            horizontalArrangement= Arrangement.Start,
                            verticalAlignment=Alignment.Top,
                        ) {
                            // buttonAction4 is called while the card composes, not when it is
                            // tapped. Its return value is the handler the Button invokes, so any
                            // work done outside that returned lambda repeats on every
                            // recomposition. The same holds for buttonAction3 and buttonAction2
                            // below.
                            Button(onClick = buttonAction4(manager,job,jobViewModel,navController,context), colors = ButtonDefaults.buttonColors(backgroundColor = Color(
                                android.graphics.Color.parseColor("#1F7A8C")
                            ), contentColor = Color.White)){

                                buttonLabel15(0)
                            }
                        }
                    }
                    else{
                        Row(modifier = Modifier.padding(
                            start = 268.dp,top = 30.dp,
                        ),
                            horizontalArrangement= Arrangement.Start,
                            verticalAlignment=Alignment.Top,
                        ) {
                            Button(onClick = buttonAction3(manager,job,governmentJobViewModel,navController,context), colors = ButtonDefaults.buttonColors(backgroundColor = Color(
                                android.graphics.Color.parseColor("#38A78A")
                            ), contentColor = Color.White)){

                                buttonLabel14(0)
                            }
                        }

                    }
                }
                else {
                    Row(modifier = Modifier.padding(
                        start = 268.dp,top = 30.dp,
                    ),
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Button(onClick = buttonAction2(manager,job,walkInJobViewModel,navController,context), colors = ButtonDefaults.buttonColors(backgroundColor = Color(
                            android.graphics.Color.parseColor("#034078")
                        ), contentColor = Color.White)){

                            buttonLabel13(0)
                        }
                    }

                }

            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    start = 10.dp,top = 0.dp, end = 10.dp,
                    bottom = 10.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment=Alignment.Start

            ){
                // Every branch below assigns jobTi before its Text reads it, and compN is set
                // before its Text as well. So "please wait" never reaches the screen, and a null
                // title or company name shows as an empty string.
                var jobTi="please wait"
                var compN="please wait"
                // The title colour follows the same type split as the button above and uses the
                // same hex value per branch. Changing one type's colour means changing it in both
                // places.
                if(postJ!=9732){
                    if(postJ!=119){
                        Row(modifier = Modifier,
                            horizontalArrangement= Arrangement.Start,
                            verticalAlignment=Alignment.Top,
                        ) {
                            jobTi=job?.jobTitle?:""
                            Text( modifier = Modifier
                                .padding(start = 5.dp, top = 10.dp, end = 0.dp,
                                    bottom = 0.dp,
                                )
                                .width(220.dp).weight(0.8f),
                                color= Color(android.graphics.Color.parseColor("#1F7A8C")),
                                fontSize= 16.sp,
                                fontWeight= FontWeight.W400,
                                text = jobTi,
                                style = MaterialTheme.typography.subtitle2,
                            )


                        }
                    }
                    else {
                        Row(modifier = Modifier,
                            horizontalArrangement= Arrangement.Start,
                            verticalAlignment=Alignment.Top,
                        ) {
                            jobTi=job?.jobTitle?:""
                            Text( modifier = Modifier
                                .padding(start = 5.dp, top = 10.dp, end = 0.dp,
                                    bottom = 0.dp,
                                )
                                .width(220.dp).weight(0.8f),
                                color= Color(android.graphics.Color.parseColor("#38A78A")),
                                fontSize= 16.sp,
                                fontWeight= FontWeight.W400,
                                text = jobTi,
                                style = MaterialTheme.typography.subtitle2,
                            )



                        }

                    }
                }
                else{
                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        jobTi=job?.jobTitle?:""
                        Text( modifier = Modifier
                            .padding(start = 5.dp, top = 10.dp, end = 0.dp,
                                bottom = 0.dp,
                            )
                            .width(220.dp).weight(0.8f),
                            color= Color(android.graphics.Color.parseColor("#034078")),
                            fontSize= 16.sp,
                            fontWeight= FontWeight.W400,
                            text = jobTi,
                            style = MaterialTheme.typography.subtitle2,
                        )


                    }


                }
                // The company row renders for every posting type, unlike the title rows above,
                // which are split three ways only for colour.
                Row(modifier = Modifier,
                    horizontalArrangement= Arrangement.Start,
                    verticalAlignment=Alignment.Top,
                ) {
                    compN=job?.companyName?:""
                    Text( modifier = Modifier
                        .padding(start = 5.dp, top = 5.dp, end = 0.dp,
                            bottom = 0.dp,
                        )
                        .width(230.dp),
                        color=Color.Gray,
                        fontSize= 14.sp,
                        fontWeight= FontWeight.W400,
                        text = compN,
                        style = MaterialTheme.typography.subtitle2,
                    )


                }
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // All detail icons share a 16dp height and a gray tint. Their top padding is
                    // kept 1dp above the neighbouring text's padding so icon and text line up.
                    Icon(
                        imageVector = Icons.Default.Construction,
                        contentDescription = "Build",
                        modifier = Modifier.padding(
                            start=0.dp, top=14.dp, end=5.dp, bottom=0.dp
                        ).height(16.dp), tint = Color.Gray
                    )

                    // Label and value are joined with " : ". If the label resolves to "Trade" and
                    // masterName is "Welder", the text reads "Trade : Welder". A missing trade
                    // leaves "Trade : " with an empty value.
                    val trade=stringResource(R.string.JOBTrade)+" : "+(job?.trade?.masterName?:"")
                    Text(modifier = Modifier
                        .padding(
                            start = 0.dp, top = 13.dp, end = 20.dp,
                            bottom = 0.dp,
                        ).width(220.dp),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W400,
                        text = trade,
                        style = MaterialTheme.typography.subtitle2
                    )

                }

                // Only the 9732 type reads its rows from walkInInterviewDescription. Every other
                // value, including 119 and a null job, shows location, experience and salary from
                // the master entries.
                if(postJ!=9732){
                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.AddLocation,
                            contentDescription = "Build",
                            modifier = Modifier.padding(
                                start=0.dp,
                                top=9.dp,
                                end=5.dp,
                                bottom=0.dp
                            ).height(16.dp), tint = Color.Gray
                        )

                        val loc=stringResource(R.string.Location)+" : "+(job?.location?.masterName?:"")
                        Text( modifier = Modifier
                            .padding(start = 0.dp, top = 8.dp, end = 0.dp,
                                bottom = 0.dp,
                            ).width(200.dp),
                            fontSize= 13.sp,
                            fontWeight= FontWeight.W400,
                            text = loc,
                            style = MaterialTheme.typography.subtitle2,
                        )

                    }

                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Accessibility,
                            contentDescription = "Build",
                            modifier = Modifier.padding(
                                start=0.dp,
                                top=9.dp,
                                end=5.dp,
                                bottom=0.dp
                            ).height(16.dp), tint = Color.Gray
                        )
                        val exp=stringResource(R.string.Experience)+" : "+(job?.experience?.masterName?:"")
                        Text( modifier = Modifier
                            .padding(
                                start = 0.dp, top = 8.dp, end = 0.dp,
                                bottom = 0.dp,
                            ),
                            fontSize= 13.sp,
                            fontWeight= FontWeight.W400,
                            text = exp,
                            style = MaterialTheme.typography.subtitle2,
                        )



                    }

                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.AccountBalanceWallet,
                            contentDescription = "Build",
                            modifier = Modifier.padding(
                                start=0.dp,
                                top=9.dp,
                                end=5.dp,
                                bottom=0.dp
                            ).height(16.dp), tint = Color.Gray
                        )
                        // This last row of the non-walk-in list carries the 10dp bottom padding
                        // that separates the details from the card edge. Move that padding if rows
                        // are reordered or removed.
                        val sal=stringResource(R.string.Salary)+" : "+(job?.salary?.masterName?:"")
                        Text( modifier = Modifier
                            .padding(
                                start = 0.dp, top = 8.dp, end = 0.dp,
                                bottom = 10.dp,
                            ),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            text = sal,
                            style = MaterialTheme.typography.subtitle2
                        )


                    }
                }

                else{
                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.AddLocation,
                            contentDescription = "Build",
                            modifier = Modifier.padding(
                                start=0.dp,
                                top=9.dp,
                                end=5.dp,
                                bottom=0.dp
                            ).height(16.dp), tint = Color.Gray
                        )
                        // The walk-in location comes from the interview description, not from
                        // job.location. A walk-in job with only a master location therefore shows
                        // the label with nothing after the colon.
                        val loc=stringResource(R.string.Location)+" : "+(job?.walkInInterviewDescription?.interviewLocation?:"")
                        Text( modifier = Modifier
                            .padding(start = 0.dp, top = 8.dp, end = 0.dp,
                                bottom = 0.dp,
                            ).width(200.dp),
                            fontSize= 13.sp,
                            fontWeight= FontWeight.W400,
                            text = loc,
                            style = MaterialTheme.typography.subtitle2,
                        )

                    }

                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.DateRange,
                            contentDescription = "Build",
                            modifier = Modifier.padding(
                                start=0.dp,
                                top=9.dp,
                                end=5.dp,
                                bottom=0.dp
                            ).height(16.dp), tint = Color.Gray
                        )
                        // The date is shown exactly as stored in interviewDate; this card applies
                        // no formatting or parsing.
                        val date=stringResource(R.string.Date)+" : "+(job?.walkInInterviewDescription?.interviewDate?:"")
                        Text( modifier = Modifier
                            .padding(
                                start = 0.dp, top = 8.dp, end = 0.dp,
                                bottom = 0.dp,
                            ).width(200.dp),
                            fontSize= 13.sp,
                            fontWeight= FontWeight.W400,
                            text = date,
                            style = MaterialTheme.typography.subtitle2,
                        )



                    }

                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Timer,
                            contentDescription = "Build",
                            modifier = Modifier.padding(
                                start=0.dp,
                                top=9.dp,
                                end=5.dp,
                                bottom=0.dp
                            ).height(16.dp), tint = Color.Gray
                        )
                        // The timing text is shown exactly as stored in interviewTime, with no
                        // formatting applied here.
                        val time=stringResource(R.string.InterViewTiming)+" : "+(job?.walkInInterviewDescription?.interviewTime?:"")
                        // This last walk-in row carries the 10dp bottom padding that closes the
                        // card, matching the salary row in the other branch.
                        Text( modifier = Modifier
                            .padding(
                                start = 0.dp, top = 8.dp, end = 0.dp,
                                bottom = 10.dp,
                            ).width(200.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            text = time,
                            style = MaterialTheme.typography.subtitle2
                        )



                    }

                }


            }
        }

    }

}
