/*
 * Holds districts as id and name items, defaulting to a null list and an empty message.
 */
package com.obsaza.user.data.model.profile

data class DistrictResponse(
    val districts: List<ActiveTradeList>? = null,
    val message: String? =""
)
