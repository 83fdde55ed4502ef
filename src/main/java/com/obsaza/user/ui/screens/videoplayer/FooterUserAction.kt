/*
 * Shows a footer row with a like action and a share action for one video, each with its count
 * underneath. When the video has an id, a LaunchedEffect fetches the video through the
 * CandidateViewModel and writes its liked and shared totals into that view model's likeCounter and
 * shareCounter. The two Text labels read those same fields, so the view model is the shared state
 * between loading and display. Both actions pass the same video, view model and data store to
 * UserAction.
 */
package com.obsaza.user.ui.screens.videoplayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun FooterUserAction(
    modifier: Modifier,
    video:CandidateVideo?,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel
) {


    val coroutine = rememberCoroutineScope()



    // Load the current share and like counts for this video
    with(video) {
       // With a null video or a null id no effect is launched, so the counters keep whatever
       // values the view model already holds.
       this?.id?.let {videoId->
           LaunchedEffect(videoId)
           {
               val result = candidateViewModel.getCandidateVideoByVideoId(videoId)
               // A null result or a null field stores 0; for example, a video with liked = 5 and
               // shared = null shows 5 and 0.
               candidateViewModel.shareCounter = result?.shared?:0
               candidateViewModel.likeCounter = result?.liked?:0

           }
       }
    }









    val context = LocalContext.current





    // The caller's modifier is applied to this row and to both columns, so whatever it sets acts
    // at each level.
    Row(
        modifier = modifier.height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {



        Column(
            modifier = modifier.padding(start = 30.dp,top = 0.dp,end = 0.dp,bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UserAction(
                icon = Icons.Outlined.Favorite,
                action1 = "like",
                candidateViewModel = candidateViewModel,
                video = video,
                dataStoreViewModel
            )
            // Shows the likeCounter value on the view model at composition time.
            Text(text = candidateViewModel.likeCounter.toString()
                , color = Color.White, fontWeight = FontWeight.Bold)
        }


        Column(
            modifier = modifier.padding(start =0.dp,top = 0.dp,end = 20.dp,bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UserAction(
                icon = Icons.Filled.Share,
                action1 = "Send",
                candidateViewModel = candidateViewModel,
                video = video,
                dataStoreViewModel
            )
            // Shows the shareCounter value on the view model, the field the effect above writes.
            Text(text = candidateViewModel.shareCounter.toString(),color = Color.White
                , fontWeight = FontWeight.Bold)
        }

    }


}
