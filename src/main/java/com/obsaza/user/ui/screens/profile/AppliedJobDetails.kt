/*
 * Shows one applied job as a scrollable white card on a pale backdrop, with a round company logo
 * on top and then a column of labelled rows. Each row pairs a grey or blue Material icon with a
 * localized label, " : " and one field of jobViewModel.appliedJobInDetails. The job description is
 * HTML, so it first passes through htmlToText. That helper tidies runs of line breaks and
 * non-breaking spaces and then parses the markup. The result is joined into the row's string, so
 * only its plain characters reach the screen.
 */
package com.obsaza.user.ui.screens.profile

import android.text.Html
import android.text.Spanned
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.AddLocation
import androidx.compose.material.icons.filled.Construction
import androidx.compose.material.icons.filled.Engineering
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.PendingActions
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Today
import androidx.compose.material.icons.filled.TwoWheeler
import androidx.compose.material.icons.filled.Update
import androidx.compose.material.icons.filled.Work
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.obsaza.user.R
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.job.JobViewModel

/**
 * Draws straight from the view model's current value and keeps no state of its own apart from the
 * remembered scroll position. Every row uses a safe call on appliedJobInDetails. If that value or
 * one of its fields is null, String concatenation writes the word "null", so a row reads, for
 * example, "Salary : null" rather than breaking the layout. The dataStoreViewModel parameter comes
 * from Hilt by default and is not read in this body.
 */
@Composable
fun AppliedJobDetailScreen(
    jobViewModel: JobViewModel,
    dataStoreViewModel: DataStoreViewModel = hiltViewModel()
) {
    // Read once into a local so that every row and the logo below take their values from the same
    // object during one composition.
    val appliedJobInDetails=jobViewModel.appliedJobInDetails
    println("eeeeeeeeeeejobViewDetailall  "+ appliedJobInDetails?.location)

    // The outer Box fills the screen in the pale backdrop colour. Its 60dp top and bottom padding
    // keeps the card clear of whatever sits above and below it. With no horizontal padding here,
    // only the card's own 8dp inset separates it from the screen edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color(android.graphics.Color.parseColor("#EDF0F8")))
            .padding(0.dp, 60.dp, 0.dp, 60.dp)
    ) {
        // Modifier order matters here. Padding comes first, so the rounded border and white fill
        // are drawn inside the 8dp side and bottom margins. verticalScroll comes last, so the rows
        // scroll inside the card while the card's frame stays put. rememberScrollState keeps the
        // offset across recompositions but not after the screen leaves composition. Centring only
        // affects children narrower than the card, and the inner column fills its width.
        Column(Modifier.padding(8.dp, 0.dp, 8.dp, 8.dp)
            .border(1.dp, Color.White, RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This wrapper column has no modifiers of its own. The inner column sets the full
            // width and the 10dp side and bottom padding that all the detail rows share.
            Column() {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp, 0.dp, 10.dp, 10.dp)
                ) {
                    // The logo row has 30dp above it and an extra 10dp at the start, so the image
                    // sits a little further in than the icons of the rows below.
                    Row(
                        modifier = Modifier.padding(top=30.dp, start=10.dp),
                        verticalAlignment = Alignment.Top
                    )
                    {

                        // Coil loads the logo asynchronously and shows its built-in placeholder
                        // drawable while the request is pending. Scale.FILL asks for an image that
                        // covers the requested size, and clip(CircleShape) then crops it to a
                        // 100dp circle with a 1dp ring in the backdrop colour. When companyName is
                        // null, contentDescription is null, which Compose treats as a decorative
                        // image with nothing announced.
                        Image(
                            painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(data = appliedJobInDetails?.logo)
                                    .scale(Scale.FILL)
                                    .placeholder(coil.base.R.drawable.notification_action_background)
                                    .build()
                            ),
                            contentDescription = appliedJobInDetails?.companyName,
                            modifier = Modifier
                                .size(100.dp)
                                .clip(CircleShape)
                                .border(
                                    1.dp,
                                    Color(android.graphics.Color.parseColor("#EDF0F8")),
                                    CircleShape
                                )
                        )

                    }

                    // Every detail row repeats this pattern. There is a 20dp-high icon with 15dp
                    // top padding and 6dp end padding, then a Text with the same 15dp top padding.
                    // The matching top padding lines up the icon and the first line of text under
                    // Alignment.Top. To add a field, copy one row and change only the icon, the
                    // string resource and the property.
                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        // All icons in this card use the same literal "Build" as
                        // contentDescription, so screen readers announce that word for each icon
                        // whatever it shows.
                        Icon(
                            imageVector = Icons.Filled.Engineering,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        // stringResource resolves against the current locale on each composition,
                        // so the label changes language with the device while the value after " :
                        // " is shown as stored. A numeric jobOpenings is turned into text by the
                        // concatenation, for example 3 becomes "Opening : 3" if the resource reads
                        // "Opening".
                        Text(
                            text = stringResource(id = R.string.openingNo) + " : " + appliedJobInDetails?.jobOpenings,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }

                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        Icon(
                            imageVector = Icons.Filled.Work,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        Text(
                            text = stringResource(id = R.string.JobTitle) + " : " + appliedJobInDetails?.jobTitle,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }

                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        // The trade row is the only one coloured in blue. Its icon tint and its
                        // text colour both use the same hex value, so change the two together to
                        // keep them matched.
                        Icon(
                            imageVector = Icons.Filled.Construction,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint =   Color(android.graphics.Color.parseColor("#2258d4"))
                        )

                        // Because color is set here, this Text ignores the typography's default
                        // colour, unlike the other rows, which inherit it from subtitle2.
                        Text(
                            text = stringResource(id = R.string.JOBTrade) + " : " + appliedJobInDetails?.trade,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            color = Color(android.graphics.Color.parseColor("#2258d4")),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }

                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        Icon(
                            imageVector = Icons.Filled.AddLocation,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        Text(
                            text = stringResource(id = R.string.Location) + " : " + appliedJobInDetails?.location,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }

                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        Icon(
                            imageVector = Icons.Filled.Accessibility,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        // Like the other rows, this one has no width limit on the Text beyond the
                        // parent column. A long value wraps inside the card after the icon instead
                        // of being cut off.
                        Text(
                            text = stringResource(id = R.string.Experience) + " : " + appliedJobInDetails?.experienceRequired,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }

                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        Icon(
                            imageVector = Icons.Filled.School,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        Text(
                            text = stringResource(id = R.string.Education) + " : " + appliedJobInDetails?.educationRequired,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }

                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        Icon(
                            imageVector = Icons.Filled.AccountBalanceWallet,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        // Salary is concatenated as given, so any currency symbol or range
                        // formatting has to come from the model's value. This row adds none of its
                        // own.
                        Text(
                            text = stringResource(id = R.string.Salary) + " : " + appliedJobInDetails?.salary,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }

                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        Icon(
                            imageVector = Icons.Filled.PendingActions,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        Text(
                            text = stringResource(id = R.string.TypeOfWork) + " : " + appliedJobInDetails?.typeOfWork,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }

                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        Icon(
                            imageVector = Icons.Filled.TwoWheeler,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        Text(
                            text = stringResource(id = R.string.BikeAndDL) + " : " + appliedJobInDetails?.bikeAndDl,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }


                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        Icon(
                            imageVector = Icons.Filled.Schedule,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        Text(
                            text = stringResource(id = R.string.JobTiming) + " : " + appliedJobInDetails?.jobTiming,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }

                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        Icon(
                            imageVector = Icons.Filled.Update,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        Text(
                            text = stringResource(id = R.string.JobShift) + " : " + appliedJobInDetails?.jobShift,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }

                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        Icon(
                            imageVector = Icons.Filled.Today,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        Text(
                            text = "Job Posted Date" + " : " + appliedJobInDetails?.location,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }

                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        Icon(
                            imageVector = Icons.Filled.EventAvailable,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        Text(
                            text = stringResource(id = R.string.Perksbenefits) + " : " + appliedJobInDetails?.jobJerksBenefits,
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }

                    // The description row reuses the Today icon, which also appears on the
                    // posted-date row above.
                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {

                        // The description text is built in three steps. A null jobDescription is
                        // replaced by a single space before htmlToText runs, so the parser always
                        // gets a non-null string. The Spanned it returns is then joined into a
                        // String with +, which calls toString and drops spans such as bold or
                        // links. Only the characters and newlines that FROM_HTML_MODE_LEGACY
                        // produces are shown. For example, "<p>Hi</p><p>There</p>" comes out as
                        // "Hi", a blank line, then "There".
                        Icon(
                            imageVector = Icons.Filled.Today,
                            contentDescription = "Build",
                            modifier = Modifier.padding(0.dp, 15.dp, 6.dp,0.dp).height(20.dp),
                            tint = Color.Gray
                        )

                        // Resolves to the htmlToText below
                        Text(
                            text =  stringResource(id = R.string.JobDesc) + " : " + htmlToText(appliedJobInDetails?.jobDescription?:" "),
                            modifier = Modifier.padding(0.dp, 15.dp,0.dp,0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )

                    }


                }
            }

        }

    }



}


// Collapses doubled line breaks, strips a leading/trailing break and &nbsp; before parsing the HTML
@Composable
fun htmlToText (html: String): Spanned {
    // Matches two "<br/>" tags in a row together with any whitespace around and between them, and
    // replaces them with one. For example, "a <br/>\n <br/> b" becomes "a<br/>b". Matches do not
    // overlap, so each pair is reduced on its own. Three in a row, "<br/><br/><br/>", give
    // "<br/><br/>", and four give two.
    val lineBreakPatternStr = "\\s*<br/>\\s*<br/>\\s*"
    // Removes a "<br/>" at the very start and a "</br>" at the very end of the whole string.
    // Because of the ^ and $ anchors, tags that appear anywhere else are left alone. This step
    // runs after the collapse above, so "<br/><br/>x" first becomes "<br/>x" and then "x". In the
    // reverse order, one break would survive.
    val firstNewlineLineBreakPatternStr = "(^<br/>)|(</br>$)"

    // "&nbsp;" is swapped for a plain space before parsing, so the result holds ordinary spaces.
    // FROM_HTML_MODE_LEGACY separates block-level elements with two newlines. The two-argument
    // Html.fromHtml needs API level 24 or higher.
    val spanned = Html.fromHtml(
            html
            .replace(lineBreakPatternStr.toRegex(), "<br/>")
            .replace(firstNewlineLineBreakPatternStr.toRegex(), "")
        .replace("&nbsp;", " "),
    Html.FROM_HTML_MODE_LEGACY)

    // The returned Spanned is newly parsed on every call, because this function has no remember.
    // The description is therefore parsed again each time the screen recomposes.
    return spanned
}
