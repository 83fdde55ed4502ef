/*
 * Shows a candidate's videos in a vertical pager on a black background, starting with the video
 * held in candidateViewModel.candidateVideos. The paged video list is collected, and its loaded
 * snapshot is reordered so the selected item comes first. Each page plays its item's virtualPath,
 * and only the current page also shows the footer actions. An extension on LazyListState reports
 * whether a list has moved away from its top.
 */
package com.obsaza.user.ui.screens.candidate

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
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

val horizontalPadding = 10.dp
@OptIn(ExperimentalPagerApi::class)
@Composable
fun CandidateVideoDescriptionScreen(
    uri: String,
    candidateViewModel: CandidateViewModel,
    navController: NavController,
    dataStoreViewModel: DataStoreViewModel,
) {
    val context = LocalContext.current

    var mediaItems = candidateViewModel.candidateVideoPagingList.collectAsLazyPagingItems()
    // newList holds only the items loaded so far, so both the pager's page count and the
    // reordering below depend on how much has been paged in.
    val newList = mediaItems.itemSnapshotList.items
    // Move the selected video to the front of the list
    val index = newList.indexOf(candidateViewModel.candidateVideos)
    // For a list [a,b,c,d] with index 2, the swaps give [b,a,c,d] and then [c,a,b,d], so the items
    // ahead of the selected one keep their order behind it. If the video isn't found, index is -1,
    // the range is empty and nothing moves.
    for (i in 0..index) {
        Collections.swap(newList, 0, i)
    }

    val coroutineScope = rememberCoroutineScope()
    // Page 0 is the selected video after the reordering above.
    val pagerState = rememberPagerState(0)
    val configuration = LocalConfiguration.current

        Box(modifier = Modifier
            .clip(RoundedCornerShape(bottomEnd = 1.dp, bottomStart = 1.dp))
            .background(Color.Black),
            contentAlignment = Alignment.TopStart){

            VerticalPager(
                count = newList.size,
                modifier = Modifier,
                state = pagerState
            ) { page: Int ->
                // Reading through the paging items lets further pages load as the pager advances.
                mediaItems[page]

                Box(modifier = Modifier.fillMaxWidth(), contentAlignment=Alignment.TopStart) {
                    // Items with no virtualPath get no player, but the footer can still appear.
                    if (newList[page]!!.virtualPath != null) {
                        var uri = Uri.parse(newList[page]!!.virtualPath)
                        VideoPlayerScreenForCandidate(
                            uri,
                            pagerState.currentPage,
                            page
                        )
                    }
                    // Only the page the pager currently shows builds its footer, so off-screen
                    // pages carry no actions.
                    if (pagerState.currentPage == page) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                        ) {
                            CandidateVideoFooterAction(
                                video = newList[page], candidateViewModel, navController, dataStoreViewModel
                            )
                            Divider()
                        }
                    }
                }
            }
        }
}

/**
 * A list at item 0 with a 12-pixel offset counts as scrolled, while item 0 with a 0 offset does
 * not.
 */
val LazyListState.isScrolled: Boolean
    get() = firstVisibleItemIndex > 0 || firstVisibleItemScrollOffset > 0
