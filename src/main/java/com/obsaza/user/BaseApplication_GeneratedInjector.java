/*
 * Declares the single method a component uses to fill a BaseApplication's injected members.
 */
package com.obsaza.user;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
