/*
 * Empty marker class with no members, state or behavior.
 */
package com.obsaza.user;

public final class BaseApplication_ComponentTreeDeps {
}
