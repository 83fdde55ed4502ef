/*
 * Relays every List<Master> to the wrapped collector as is and in the same order, returning only
 * after the downstream emit completes.
 */
package com.obsaza.user.data.local.repository.master

import com.obsaza.user.data.model.master.Master
import kotlinx.coroutines.flow.FlowCollector

class EducationMapCollector(
    private val collector: FlowCollector<List<Master>>
) : FlowCollector<List<Master>> {

    override suspend fun emit(value: List<Master>) {
        collector.emit(value)
    }
}
