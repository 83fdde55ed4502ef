/*
 * Holds walk-in interview details as nullable strings, each defaulting to empty.
 */
package com.obsaza.user.data.model.walkIn

data class WalkinInformation (
         val interviewDate:String? = "",
         val interviewTime:String? ="",
         val interviewDocuments:String? ="",
         val interviewLocation: String? = ""
)
