/*
 * Models a back press as one of two singleton states: Idle or InitialTouch.
 */
package com.obsaza.user.navigation.graphs

sealed class BackPress {
    object Idle: BackPress()
    object InitialTouch: BackPress()
}
