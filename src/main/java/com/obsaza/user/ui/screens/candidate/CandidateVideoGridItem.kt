/*
 * Turns one index of a paged candidate-video list into a grid cell. Each class reads the item at
 * that index and, only when it is loaded and has a virtualPath, hands it with the NavController
 * and CandidateViewModel to a video composable. CandidateVideoGridItem uses
 * CandidateVideoByCandidateIdItem and AllCandidateVideoGridItem uses CandidateVideoItem; otherwise
 * the cell is an empty Surface.
 */
package com.obsaza.user.ui.screens.candidate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.candiate.CandidateVideo

class CandidateVideoGridItem(
    private val items: LazyPagingItems<CandidateVideo>,
    private val navController: NavController,
    private val candidateViewModel: CandidateViewModel
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, idx: Int) {
        // The empty click handler makes the cell show tap feedback without doing anything.
        Surface(
            Modifier.clickable(onClick = {})
        ) {

            // Indexing LazyPagingItems returns null for a placeholder and tells paging this
            // position was reached, which can start the next page load.
            val item = items[idx]

            if (item?.virtualPath != null) {
                CandidateVideoByCandidateIdItem(items[idx], navController, candidateViewModel)
            }
        }
    }

}

/**
 * The all-videos twin of CandidateVideoGridItem: renders CandidateVideoItem.
 */
class AllCandidateVideoGridItem(
    private val items: LazyPagingItems<CandidateVideo>,
    private val navController: NavController,
    private val candidateViewModel: CandidateViewModel
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        Surface(
            modifier = Modifier.clickable {
            },
            content = {
                if (items[index]?.virtualPath != null) {
                    CandidateVideoItem(
                        video = items[index],
                        navController = navController,
                        candidateViewModel = candidateViewModel
                    )
                }
            },
        )
    }
}
