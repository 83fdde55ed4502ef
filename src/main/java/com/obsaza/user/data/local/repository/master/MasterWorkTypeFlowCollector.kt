/*
 * Hands each Master list it receives to the wrapped downstream collector, in the same order and
 * without changes.
 */
package com.obsaza.user.data.local.repository.master

import com.obsaza.user.data.model.master.Master
import kotlinx.coroutines.flow.FlowCollector

class MasterWorkTypeFlowCollector(private val collector: FlowCollector<List<Master>>) :
    FlowCollector<List<Master>> {
    override suspend fun emit(value: List<Master>) {
        collector.emit(value)
    }
}
