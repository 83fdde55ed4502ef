/*
 * Lays out one row of a three-column trade grid inside a lazy list. The row number picks three
 * consecutive entries of the trade list, and each becomes a fixed-height clickable card whose body
 * is drawn by SelectTradeCardContent. The state holders, references and view models taken in the
 * constructor are not read here. They are handed on unchanged to a SelectTradeClickHandler built
 * for each card together with that card's own Master. Every card in every row therefore shares the
 * same MutableState and Ref instances.
 */
package com.obsaza.user.ui.screens.profile

import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SelectTradeRowContent(
    private val allTrade: List<Master>,
    private val connectivityManager: ConnectivityManager,
    private val context: Context,
    private val candidate: MutableState<Candidate>,
    private val composableScope: CoroutineScope,
    private val response: Ref.ObjectRef<String>,
    private val candidateViewModel: CandidateViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val navController: NavHostController,
    private val locationFromPermission: MutableState<Location?>,
    private val candidateResponse: Ref.ObjectRef<Candidate?>,
    private val candidateLocal: Ref.ObjectRef<Candidate?>,
    private val currentLocation: MutableState<Boolean>,
) {

    /**
     * indexPivot is the row number. Row 2 starts at index 6 and covers trades 6, 7 and 8. For
     * every trade to appear, rows must run from 0 up to (size + 2) / 3 - 1.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, indexPivot: Int) {
        // Each row holds three trades; slots past the end of the list become spacers
        val index = indexPivot * 3
        // Every slot carries weight 1f, so the three slots always split the row width equally.
        Row (modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top){
            for (i in 0 until 3) {
                // With 7 trades, row 2 puts trade 6 in the first slot, and the second and third
                // slots become spacers.
                if (index + i < allTrade.size){
                    // A new click handler is created on each composition and captures the Master
                    // at index + i, so a click acts on that card's own trade.
                    Card(
                        modifier = Modifier
                            .clickable(
                                onClick = SelectTradeClickHandler(
                                    connectivityManager,
                                    allTrade[index + i],
                                    context,
                                    candidate,
                                    composableScope,
                                    response,
                                    candidateViewModel,
                                    dataStoreViewModel,
                                    navController,
                                    locationFromPermission,
                                    candidateResponse,
                                    candidateLocal,
                                    currentLocation
                                )
                            )
                            .weight(1f)
                            .padding(horizontal = 5.dp)
                            .width(110.dp)
                            .height(125.dp),
                        shape = RoundedCornerShape(10.dp),
                        backgroundColor = Color.White,
                        elevation = 10.dp,
                        content = {
                            SelectTradeCardContent(allTrade[index + i]).invoke()
                        }
                    )
                } else{
                    // The spacer keeps the same weight, so a short last row keeps its cards at one
                    // third of the width instead of stretching them.
                    Spacer(Modifier.weight(1f))

                }
            }
        }
    }
}
