/*
 * Holds the route name of the authentication graph, which RootNavigationGraph uses as its NavHost
 * start destination.
 */
package com.obsaza.user.navigation.graphs

object Graph {
    const val AUTHENTICATION = "auth_graph"
}
