package com.obsaza.user.ui.screens.job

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.obsaza.user.R
import com.obsaza.user.data.model.government.GovernmentJob
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Draws one government job as a card with its logo, title and details.
@Composable
fun GovernmentJobItem(
    job: GovernmentJob? = null,
    navController: NavController,
    governmentJobViewModel: GovernmentJobViewModel
) {

    // The light grey background sits behind the card, so it shows in the 8 dp padding around it.
    Column(
        modifier = Modifier
            .background(color = Color(android.graphics.Color.parseColor("#F6F6F6"))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Card(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            elevation = 6.dp
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

                ) {


                // A fixed start padding of 260 dp puts the logo at the same offset on every screen
                // width.
                Row(
                    modifier = Modifier.padding(start = 260.dp, top = 30.dp, end = 0.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The context is read here because ImageRequest.Builder needs one.
                    var context= LocalContext.current

                    // When job is null, both the image data and the content description are null.
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context).data(
                                data = job?.logoVirtualPath
                            ).apply(block = fun ImageRequest.Builder.() {
                                // Scale.FILL makes the image fill the whole 70 dp box rather than
                                // fit inside it.
                                scale(Scale.FILL)

                                // This drawable is shown while the logo is loading.
                                placeholder(coil.base.R.drawable.notification_action_background)
                            }).build()
                        ),
                        job?.jobTitle,
                        modifier = Modifier
                            .size(70.dp)

                    )
                }
                Row(
                    modifier = Modifier.padding(start = 268.dp, top = 25.dp, end = 0.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The button has no content, so it shows as a filled green shape with no
                    // label.
                    Button(
                        enabled = true,
                        onClick = {
                            governmentJobViewModel.jobId = (job?.govtJobId).toString()
                            governmentJobViewModel.navController = navController
                            if (governmentJobViewModel.disabledNavigation) return@Button
                            navController.navigate("${Destinations.GovernmentJobDetailScreen}/${(job?.govtJobId).toString()}")
                            governmentJobViewModel.disabledNavigation = true
                            CoroutineScope(Dispatchers.IO).launch {
                                // Taps are ignored for 4000 ms, i.e. 4 seconds, after a successful
                                // navigation.
                                delay(4000)
                                // This is the only place in this file that clears the flag. Until
                                // it runs, every card sharing this view model stays blocked.
                                governmentJobViewModel.disabledNavigation = false
                            }
                        },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(android.graphics.Color.parseColor("#38A78A")),
                            contentColor = Color.White
                        ),
                    ) {

                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,


                    ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each text falls back to an empty string, so a card with a null job still
                        // renders, just with blank fields.
                        Text(
                            text = job?.jobTitle.orEmpty(),
                            modifier = Modifier
                                .padding(start = 5.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)
                                .width(220.dp)
                                .weight(0.8f),

                            color = Color(android.graphics.Color.parseColor("#38A78A")),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                            

                            )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = job?.companyName.orEmpty(),
                            modifier = Modifier
                                .padding(start = 5.dp, top = 5.dp, end = 0.dp, bottom = 0.dp)
                                .width(230.dp),
                            color = Color.Gray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                            

                            )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                       

                        // All four detail icons are 16 dp high. Their top padding is 1 dp larger
                        // than their text's, which keeps icon and text aligned.
                        Icon(
                            imageVector = Icons.Filled.Construction,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 14.dp, end = 5.dp, bottom = 0.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )

                        // Each detail line is its label, " : ", then the value. When trade or its
                        // masterName is null, only the label and " : " are shown.
                        Text(
                            text = stringResource(id = R.string.JOBTrade) + " : " + job?.trade?.masterName.orEmpty(),
                            modifier = Modifier
                                .padding(start = 0.dp, top = 13.dp, end = 20.dp, bottom = 0.dp)
                                .width(220.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                            

                            )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            imageVector = Icons.Filled.AddLocation,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 9.dp, end = 5.dp, bottom = 0.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )

                        Text(
                            text = stringResource(id = R.string.Location) + " : " + job?.location?.masterName.orEmpty(),
                            modifier = Modifier
                                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
                                .width(200.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                            

                            )
                    }

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Accessibility,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 9.dp, end = 5.dp, bottom = 0.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )

                        Text(
                            text = stringResource(id = R.string.Experience) + " : " + job?.experience?.masterName.orEmpty(),
                            modifier = Modifier
                                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                            

                            )
                    }

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            imageVector = Icons.Filled.AccountBalanceWallet,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 9.dp, end = 5.dp, bottom = 0.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )

                        Text(
                            text = stringResource(id = R.string.Salary) + " : " + job?.salary?.masterName.orEmpty(),
                            modifier = Modifier
                                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                            

                            )
                    }
                }


            }

        }

    }
}
