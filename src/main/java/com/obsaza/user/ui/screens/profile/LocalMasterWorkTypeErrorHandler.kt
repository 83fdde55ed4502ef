/*
 * Records a flow failure in the view model's errorMessage; a null message becomes the text "null",
 * and the collector emits nothing.
 */
package com.obsaza.user.ui.screens.profile

import com.obsaza.user.data.model.master.Master
import kotlinx.coroutines.flow.FlowCollector

class LocalMasterWorkTypeErrorHandler(
    private val viewModel: ProfileViewModel
) : suspend (FlowCollector<List<Master>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Master>>, e: Throwable) {
        viewModel.errorMessage = e.message.toString()
    }
}
