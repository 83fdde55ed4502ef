/*
 * Wraps a Master-list flow so that each collection sends the source through
 * MasterWorkTypeFlowCollector, which passes every list on unchanged.
 */
package com.obsaza.user.data.local.repository.master

import com.obsaza.user.data.model.master.Master
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MasterWorkTypeFlow(private val source: Flow<List<Master>>) : Flow<List<Master>> {
    override suspend fun collect(collector: FlowCollector<List<Master>>) {
        // A new wrapper collector is built on every collect call, so no state is shared between
        // concurrent collectors.
        source.collect(MasterWorkTypeFlowCollector(collector))
    }
}
