/*
 * Composable content that draws one Material button. Clicking the button opens this app's Settings
 * details page, clears showDialog1 and navigates to the candidate video route through
 * OpenAppSettingsAndNavigateToCandidateVideo. The three fields are captured at construction and
 * passed unchanged into a new click callback on each composition that does not skip. The Composer
 * and the change flags come from the caller, and the button label comes from a lambda held in a
 * shared singleton.
 */
package com.obsaza.user.ui.screens.profile;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class VideoCaptureButtonContent implements Function2<Composer, Integer, Unit> {
    /**
     * These fields are passed unchanged to each click callback. showDialog1 is the caller's state
     * object, so writes from the callback reach whoever reads that same state.
     */
    private final Context context;
    private final MutableState<Boolean> showDialog1;
    private final NavController navController;

    VideoCaptureButtonContent(Context context, MutableState<Boolean> showDialog1, NavController navController) {
        this.context = context;
        this.showDialog1 = showDialog1;
        this.navController = navController;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skip recomposition when the inputs are unchanged
        if (!((changed & 0xb) == 2 && composer.getSkipping())) {
            // The traceEventEnd call further down pairs with this one and is guarded by the same
            // check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1509579769,
                        changed,
                        -1,
                        "com.obsaza.user.ui.screens.profile.VideoCaptureScreen.<anonymous>.<anonymous> (ProfileScreen.kt:1480)"
                );
            }
            // Each time this runs, a fresh click callback is built from the captured fields. The
            // colors use the parsed hex string as the background and white as the content color.
            ButtonKt.Button(
                    new OpenAppSettingsAndNavigateToCandidateVideo(
                            context,
                            showDialog1,
                            navController
                    ),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(
                            ColorKt.Color(Color.parseColor("#2970FF")),
                            androidx.compose.ui.graphics.Color.Companion.getWhite_0d7_KjU(), 0L, 0L,
                            composer, ButtonDefaults.$stable << 12 | 48, 12
                    ),
                    null,
                    ComposableSingletons$ProfileScreenKt.INSTANCE.getLambda_5$app_release(),
                    composer,
                    805306368,
                    382
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted button, together with its earlier click
            // callback, in place.
            composer.skipToGroupEnd();
        }
        // Both paths return Unit, as the Function2 signature requires.
        return Unit.INSTANCE;
    }
}
