/*
 * Builds the footer drawn over a candidate video: one full-width row that splits its width between
 * the video's view count and the actions from FooterUserAction. The video may be null, and the
 * view count then falls back to 0. Both view models are passed through unchanged to the two
 * children.
 */
package com.obsaza.user.ui.screens.candidate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.videoplayer.FooterUserAction

@Composable
fun CandidateVideoFooterAction(
    video: CandidateVideo?,
    candidateViewModel: CandidateViewModel,
    navController: NavController,
    dataStoreViewModel: DataStoreViewModel
) {
    // The 80dp bottom padding lifts the 50dp row above the bottom edge. Alignment.Bottom sets both
    // children on the row's lower edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 80.dp)
            .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Weights 2.3 and 2 give this part 2.3/4.3, about 53%, of the width left after the 10dp
        // side padding, and the actions the rest.
        FooterCandidateVideoData(
            video,
            modifier = Modifier
                .weight(2.3f),
            candidateViewModel,
            dataStoreViewModel
        )
        FooterUserAction(
            modifier = Modifier.weight(2f),
            video,
            candidateViewModel,
            dataStoreViewModel
        )
    }
}

/**
 * The video's own data in the footer: its view count, white over the player.
 */
@Composable
fun FooterCandidateVideoData(
    video: CandidateVideo?,
    modifier: Modifier,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Outlined.Visibility, null, tint = Color.White)
        // A null video prints "0". Counts print as plain digits, so 1200 shows as "1200".
        Text(text = (video?.viewed ?: 0).toString(), color = Color.White, fontWeight = FontWeight.Bold)
    }
}
