/*
 * Gives every Job row a null content type, but reads items[index] first, so an out-of-range index
 * still throws.
 */
package com.obsaza.user.ui.screens.job

import com.obsaza.user.data.model.job.Job

internal class MoreJobsContentType(
	private val items: List<Job>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		items[index]
		return null
	}
}
