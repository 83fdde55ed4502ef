/*
 * Declares the single method through which ActivityC fills a MainActivity's injected members.
 */
package com.obsaza.user;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
