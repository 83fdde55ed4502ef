/*
 * Displays a candidate's paged videos in a vertical pager, starting with the video stored as the
 * view model's current selection. The loaded paging items are snapshotted and reordered so the
 * selected video comes first. Each page gets a player when its path is set, and only the visible
 * page shows the footer actions above a divider.
 */
package com.obsaza.user.ui.screens.candidate

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.videoplayer.VideoPlayerScreenForCandidate
import java.util.Collections

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CandidateVideoDescriptionByCandidateIdScreen(
    uri: String,
    candidateViewModel: CandidateViewModel,
    navController: NavController,
    dataStoreViewModel: DataStoreViewModel
) {

    val context = LocalContext.current
    val videoList = candidateViewModel.candidateVideoByCandidateIdPagingList.collectAsLazyPagingItems()
    // The pager counts and indexes this snapshot of already-loaded items, not the lazy paging
    // items, so pages appear only for what has loaded when the screen recomposes.
    val list = videoList.itemSnapshotList.items
    // Bring the selected video to the front of the list
    for (i in 0..list.indexOf(candidateViewModel.candidateVideosByCandidateId)){
        // For list [a,b,c,d] with selection c at index 2, the swaps give [a,b,c,d], then
        // [b,a,c,d], then [c,a,b,d], so earlier items keep their order after the selection; an
        // index of -1 makes the range empty and nothing moves.
        Collections.swap(list,0,i)
    }
    val scope = rememberCoroutineScope()

    val state = rememberPagerState()
    val configuration = LocalConfiguration.current
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(0.dp, 0.dp, 1.dp, 1.dp))
            .background(Color.Black)
    ) {
        VerticalPager(
            count = list.size,
            state = state,
            modifier = Modifier,
        ) { page: Int ->
            // Reading through the paging items lets further pages load as the pager advances.
            videoList[page]

            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // A video with a null path gets no player, but its page still exists and can still
                // show the footer.
                if (list[page].virtualPath != null) {
                    val videoURI = Uri.parse(list[page].virtualPath)
                    VideoPlayerScreenForCandidate(
                        videoURI,
                        state.currentPage,
                        page
                    )


                }
                // Comparing with the pager's current page limits the footer to the visible page;
                // other composed pages carry only the player.
                if(state.currentPage == page) {
                    Column(modifier = Modifier.align(Alignment.BottomStart)) {
                        CandidateVideoFooterAction(
                            video = list[page],
                            candidateViewModel = candidateViewModel,
                            navController = navController,
                            dataStoreViewModel = dataStoreViewModel
                        )

                        Divider()
                    }
                }
            }
        }

    }

}
