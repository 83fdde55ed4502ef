// Stand-in for the Microsoft Clarity SDK (clarity), written for this project; not vendor code.
package com.microsoft.clarity;

import android.content.Context;

// Records nothing; initialize always reports false.
public final class Clarity {
  private Clarity() {}

  public static boolean initialize(Context context, ClarityConfig config) { return false; }
}
