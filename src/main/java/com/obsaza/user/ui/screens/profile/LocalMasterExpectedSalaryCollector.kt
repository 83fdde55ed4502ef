/*
 * Stores each list of Master items a flow emits in the view model's
 * localMasterExpectedSalaryResponse, replacing the prior list.
 */
package com.obsaza.user.ui.screens.profile

import com.obsaza.user.data.model.master.Master
import kotlinx.coroutines.flow.FlowCollector

class LocalMasterExpectedSalaryCollector(
    private val viewModel: ProfileViewModel
) : FlowCollector<List<Master>> {
    override suspend fun emit(value: List<Master>) {
        viewModel.localMasterExpectedSalaryResponse = value
    }

}
