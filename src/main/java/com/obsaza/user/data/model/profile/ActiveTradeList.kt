/*
 * Nullable id and name pair, reused as the item type for college and district lists.
 */
package com.obsaza.user.data.model.profile

data class ActiveTradeList(
    val id:Int? = null,
    val masterName:String? = null,
    )
