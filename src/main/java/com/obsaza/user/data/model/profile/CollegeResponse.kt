/*
 * Holds a nullable list of id and name items plus a message; neither field has a default.
 */
package com.obsaza.user.data.model.profile

data class CollegeResponse(
    val colleges : List<ActiveTradeList>?,
    val message : String?
)
