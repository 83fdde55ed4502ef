/*
 * Collecting this flow collects the source once per call and routes every list through
 * CollegeMapCollector to the caller's collector unchanged. Errors and cancellation pass through
 * the same call.
 */
package com.obsaza.user.data.local.repository.master

import com.obsaza.user.data.model.master.Master
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollegeMapFlow(
    private val source: Flow<List<Master>>
) : Flow<List<Master>> {

    override suspend fun collect(collector: FlowCollector<List<Master>>) {
        source.collect(
            CollegeMapCollector(collector)
        )
    }
}
