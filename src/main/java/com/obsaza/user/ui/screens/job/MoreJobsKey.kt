/*
 * Turns an index into a key by looking up items[index] and passing the index and the Job to the
 * supplied key function.
 */
package com.obsaza.user.ui.screens.job

import com.obsaza.user.data.model.job.Job

internal class MoreJobsKey(
	private val key: (Int, Job) -> Any,
	private val items: List<Job>
) : (Int) -> Any {
	override fun invoke(index: Int): Any {
		return key(index, items[index])
	}
}
