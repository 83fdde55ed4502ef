// Stand-in for the Toasty library (com.github.GrenderG:Toasty), written for this project; not vendor code.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

// Plain, unstyled Toast.
public final class Toasty {
  public static final int LENGTH_LONG = Toast.LENGTH_LONG;

  private Toasty() {}

  public static Toast error(Context context, CharSequence message, int duration) {
    return Toast.makeText(context, message, duration);
  }
}
