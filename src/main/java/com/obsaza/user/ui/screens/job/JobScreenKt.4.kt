package com.obsaza.user.ui.screens.job

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddLocation
import androidx.compose.material.icons.filled.Construction
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Timer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.R
import com.obsaza.user.data.model.walkIn.WalkinJob
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel

// Lays out one walk-in job card: the employer logo, the apply button and the
// job's title, company, trade, location, date and timing.
@Composable
fun WalkInJobItem(
    job: WalkinJob? = null,
    navController: NavController,
    jobViewModel: WalkInJobViewModel
) {
    // The service is looked up while composing, but connectivity is only queried inside the click
    // handler, so the check reflects the network at the moment of the tap.
    val connectivityMgr =
        LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
    val context = LocalContext.current
    // This colour shows in the 8 dp margin around the card and separates it from neighbouring
    // items.
    Column(modifier = Modifier.background(color = Color(android.graphics.Color.parseColor("#F6F6F6")))) {

        Card(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            elevation = 6.dp
        ) {
            Column(
                modifier = Modifier
            ) {
                // The job's own logo wins; otherwise the employer's logo is used.
                val image = job?.logoVirtualPath?.toString() ?: job?.employer?.logoVirtualPath.toString()
                Row(modifier = Modifier.padding(start = 260.dp, top = 35.dp)) {
                    Image(
                        painter = rememberAsyncImagePainter(image),
                        contentDescription = job?.jobTitle,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(70.dp)
                    )
                }
                Row(modifier = Modifier.padding(start = 268.dp, top = 30.dp)) {
                    Button(onClick = {
                        if (connectivityMgr.activeNetworkInfo?.isConnected == true) {
                            // The route carries no job argument, so the selected job is handed to
                            // the next screen only through the shared view model, and it is stored
                            // before navigating.
                            jobViewModel.jobItem = job
                            navController.navigate(AppDestination.AppliedWalkInScreen.route)
                            // The tapped job is also kept as the previous job, overwriting
                            // whatever an earlier tap stored.
                            jobViewModel.anyPreviousJob = job
                        } else {
                            // Offline, nothing is navigated and neither view model field changes,
                            // so a stale jobItem from an earlier tap stays in place.
                            showNoInternetToastMsg(context)
                        }
                    },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(
                                (android.graphics.Color.parseColor(
                                    "#034078"
                                ))
                            ), contentColor = Color.White
                        )
                    ) {
                        Icon(
                            painter = painterResource(id = com.obsaza.user.R.drawable.ic_thumb_up),
                            "Localized description",
                            modifier = Modifier
                                .padding(end = 3.dp)
                                .size(21.dp),
                            tint = Color.White
                        )
                        // Kotlin's uppercase() ignores the device locale, so the translated label
                        // is uppercased with locale-neutral rules.
                        Text(
                            stringResource(id = com.obsaza.user.R.string.apply).uppercase(),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400
                        )
                    }
                }
            }
            // Card content is stacked in a Box, so this column is drawn over the logo and button
            // column. The 260 and 268 dp start paddings keep those to the right of the 200 to 230
            // dp text widths.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp, top = 0.dp, bottom = 10.dp)
            ) {
                Row {
                    // A missing title or company name shows as an empty line instead of hiding the
                    // row, so the card height stays the same.
                    Text(
                        text = job?.jobTitle ?: "",
                        modifier = Modifier
                            .padding(start = 5.dp, top = 10.dp)
                            .width(220.dp)
                            .weight(0.8f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400, color = Color(
                            android.graphics.Color.parseColor("#034078")
                        ),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                Row() {
                    Text(
                        text = job?.companyName ?: "",
                        modifier = Modifier
                            .padding(start = 5.dp, top = 5.dp)
                            .width(230.dp),
                        color = Color.Gray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.subtitle2
                    )
                }

                Row {
                    Icon(
                        Icons.Filled.Construction,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(end = 5.dp, start = 0.dp, top = 14.dp)
                            .height(16.dp),
                        tint = Color.Gray
                    )
                    // A missing trade leaves just the label and " : " with nothing after it; the
                    // rows below handle missing location, date and time the same way.
                    Text(
                        stringResource(R.string.JOBTrade) + " : " + job?.trade?.masterName.orEmpty(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W400,
                        modifier = Modifier
                            .padding(start = 0.dp, end = 20.dp, top = 13.dp, bottom = 0.dp)
                            .width(220.dp),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                Row {
                    Icon(
                        Icons.Filled.AddLocation,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(end = 5.dp, start = 0.dp, top = 9.dp, bottom = 0.dp)
                            .height(16.dp),
                        tint = Color.Gray
                    )
                    Text(
                        stringResource(R.string.Location) + " : " + job?.walkInInterviewDescription?.interviewLocation.orEmpty(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W400,
                        modifier = Modifier
                            .padding(start = 0.dp, end = 0.dp, bottom = 0.dp, top = 8.dp)
                            .width(200.dp),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                Row {
                    Icon(
                        Icons.Filled.DateRange,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(end = 5.dp, start = 0.dp, top = 9.dp, bottom = 0.dp)
                            .height(16.dp),
                        tint = Color.Gray
                    )
                    Text(
                        stringResource(R.string.Date) + " : " + job?.walkInInterviewDescription?.interviewDate.orEmpty(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W400,
                        modifier = Modifier
                            .padding(start = 0.dp, end = 0.dp, bottom = 0.dp, top = 8.dp)
                            .width(200.dp),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                Row {
                    Icon(
                        Icons.Filled.Timer,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(end = 5.dp, start = 0.dp, top = 9.dp, bottom = 0.dp)
                            .height(16.dp),
                        tint = Color.Gray
                    )
                    // Only the last detail row has bottom padding; it adds space under the final
                    // line inside the card.
                    Text(
                        stringResource(R.string.InterViewTiming) + " : " + job?.walkInInterviewDescription?.interviewTime.orEmpty(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W400,
                        modifier = Modifier
                            .padding(start = 0.dp, end = 0.dp, bottom = 10.dp, top = 8.dp)
                            .width(200.dp),
                        style = MaterialTheme.typography.subtitle2
                    )
                }

            }
        }
    }
}
