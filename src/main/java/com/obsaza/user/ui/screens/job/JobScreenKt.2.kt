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
import androidx.compose.material.MaterialTheme.typography
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.AddLocation
import androidx.compose.material.icons.filled.Construction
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
import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberImagePainter
import com.obsaza.user.R
import com.obsaza.user.data.model.job.Job
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * A card that shows a job's logo, apply button and details.
 */
@ExperimentalCoilApi
@Composable
fun JobItem(job:Job?=null, navController: NavController, jobViewModel:JobViewModel){

    // The context is kept so the toast in onClick has one to show on. The click happens outside
    // composition, where LocalContext cannot be read.
    var context = LocalContext.current
    // This is looked up again on every recomposition. The click handler reads the network state at
    // the moment of the tap, not when the card was drawn.
    val connectivityManager = LocalContext.current.getSystemService(
        Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // The light grey background around the card shows through the 8dp padding of the Card. That
    // padding sets the gap between cards stacked in a list.
    Column(
            modifier = Modifier
                    .background(Color(0xFFF6F6F6)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
        //Start Card
        Card(
                modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp, end= 8.dp, bottom = 8.dp)
                        .fillMaxWidth(),
                elevation = 6.dp,
                shape = RoundedCornerShape(8.dp),

        ) {
            //Header
            Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,

            ) {
                // The job's own logo wins, and the employer's logo is the fallback. If both are
                // null, toString() on null gives the text "null", and that text is what goes to
                // the image loader.
                var logoPath = if(job?.logoVirtualPath != null){
                    job?.logoVirtualPath.toString()
                } else{
                    job?.employer?.logoVirtualPath.toString()
                }
                //Job Logo
                Row(
                        modifier = Modifier
                                .padding(start = 260.dp, end = 0.dp, top = 35.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top

                ) {
                    // rememberImagePainter is keyed on logoPath, so a different path on
                    // recomposition starts a new image request.
                    Image(
                            painter = rememberImagePainter(data = logoPath),
                            contentDescription = job?.jobTitle,
                            contentScale = ContentScale.Fit,
                            modifier = Modifier.size(size =70.dp)
                    )
                }
                //Job Apply Button
                Row(
                        modifier = Modifier
                                .padding(start = 268.dp, end = 0.dp, top = 30.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top

                ) {
                    Button(
                            onClick = {
                                if(connectivityManager.activeNetworkInfo?.isConnected!=true){
                                    Toasty.error(context,"Check Your Internet Connection",Toasty.LENGTH_LONG).show()
                                } else {
                                // job!! throws a NullPointerException when the card was built
                                // without a job, so the fetch and navigation below never run in
                                // that case.
                                jobViewModel.setJob(job!!)

                                if (job != null) {

                                    // The lookup starts on an IO coroutine, but the work inside
                                    // the async block runs on the main dispatcher. runBlocking
                                    // holds the main thread until getJobDetails returns, so
                                    // jobDetails is read only after the fetch has finished or
                                    // failed.
                                    CoroutineScope(IO).launch {
                                        val DispatchersMain = async(Main) {
                                            try {
                                                runBlocking {

                                                    jobViewModel.getJobDetails(job?.id)

                                                }

                                            } catch (e: Exception) {

                                            }
                                        }

                                        // Navigation waits on this await. Because the catch above
                                        // is empty, a failed fetch still reaches the check below,
                                        // and the branch then depends on whatever jobDetails
                                        // already held.
                                        DispatchersMain.await()

                                        // Jobs without stored details go to the apply screen
                                        if (jobViewModel.jobDetails.value.isNullOrEmpty()) {
                                            // The id is passed as text in the route. A null id
                                            // would turn into the text "null" in the argument.
                                            navController.navigate(NavigationJob.JobApply.withArgs(job.id.toString()))
                                        } else {
                                            navController.navigate(NavigationJob.JobApplied.withArgs(job.id.toString()))
                                        }
                                    }
                                }
                            }},

                            colors = ButtonDefaults.buttonColors(
                                    backgroundColor  = Color(0xFF1F7A8C),
                                    contentColor = Color.White,
                            ),
                            content = {
                                Text(text = stringResource(id = R.string.Apply),fontSize = 10.sp,color = Color.White)
                            }
                    )
                }

            }

            //Details Header
            Column(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 10.dp, top = 0.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {


                //Job Title
                Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    // With weight(0.8f, false) the title gets at most its weighted share of the
                    // row without being stretched to fill it. A long title wraps instead of
                    // pushing past the 220dp width.
                    Text(
                            text = job?.jobTitle?:"",
                            modifier = Modifier
                                    .padding(start = 5.dp, end=0.dp, top = 10.dp, bottom = 0.dp)
                                    .width(220.dp)
                                    .weight(0.8f,false),
                            color = Color(0xFF1F7A8C),
                            style = typography.subtitle2,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,

                            )
                }
                //Company
                Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    //Company Name
                    Text(
                            text = job?.companyName?:"",
                            modifier = Modifier
                                    .padding(start = 5.dp, end=0.dp, top = 5.dp, bottom = 0.dp)
                                    .width(230.dp),
                            color = Color.Gray,
                            style = typography.subtitle2,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,

                            )
                }
                //Trade
                Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    //Build Icon
                    Icon(
                            imageVector = Icons.Filled.Construction,
                            contentDescription = "Build",
                            modifier = Modifier
                                    .padding(start = 0.dp, end = 5.dp, top = 14.dp, bottom = 0.dp)
                                    .height(16.dp),
                            tint = Color.Gray
                    )
                    // When the trade or its masterName is missing, the label still shows, followed
                    // by " : " and nothing after it. The same holds for the location, experience
                    // and salary rows below.
                    Text(
                            text = stringResource(R.string.JOBTrade)+" : "+(job?.trade?.masterName?:""),
                            modifier = Modifier
                                    .padding(start = 0.dp, end=20.dp, top = 13.dp, bottom = 0.dp)
                                    .width(220.dp),
                            style = typography.subtitle2,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            )
                }
                //location
                Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    //Build Icon
                    Icon(
                            imageVector = Icons.Filled.AddLocation,
                            contentDescription = "Build",
                            modifier = Modifier
                                    .padding(start = 0.dp, end = 5.dp, top = 9.dp, bottom = 0.dp)
                                    .height(16.dp),
                            tint = Color.Gray
                    )
                    // A location name wider than 200dp wraps onto more lines and does not get cut
                    // off.
                    Text(
                            text = stringResource(R.string.Location)+" : "+(job?.location?.masterName?:""),
                            modifier = Modifier
                                    .padding(start = 0.dp, end=0.dp, top = 8.dp, bottom = 0.dp)
                                    .width(200.dp),
                            style = typography.subtitle2,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            )
                }
                //experience
                Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    //Build Icon
                    Icon(
                            imageVector = Icons.Filled.Accessibility,
                            contentDescription = "Build",
                            modifier = Modifier
                                    .padding(start = 0.dp, end = 5.dp, top = 9.dp, bottom = 0.dp)
                                    .height(16.dp),
                            tint = Color.Gray
                    )
                    // This row has no width limit, so an experience value can run the full width
                    // of the card minus its padding.
                    Text(
                            text = stringResource(R.string.Experience)+" : "+(job?.experience?.masterName?:""),
                            modifier = Modifier
                                    .padding(start = 0.dp, end=0.dp, top = 8.dp, bottom = 0.dp),
                            style = typography.subtitle2,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,

                            )
                }
                //salary
                Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    //Build Icon
                    Icon(
                            imageVector = Icons.Filled.AccountBalanceWallet,
                            contentDescription = "Build",
                            modifier = Modifier
                                    .padding(start = 0.dp, end = 5.dp, top = 9.dp, bottom = 0.dp)
                                    .height(16.dp),
                            tint = Color.Gray
                    )
                    // The 10dp bottom padding on this last row gives the space between the final
                    // detail and the card edge.
                    Text(
                            text = stringResource(R.string.Salary)+" : "+(job?.salary?.masterName?:""),
                            modifier = Modifier
                                    .padding(start = 0.dp, end=0.dp, top = 8.dp, bottom = 10.dp),
                            style = typography.subtitle2,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            )
                }


            }
        }
        //End Card
    }

}
