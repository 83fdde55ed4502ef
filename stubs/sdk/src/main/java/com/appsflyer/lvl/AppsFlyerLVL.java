// Stand-in for AppsFlyer's optional licence-verification add-on (not served at the SDK's version), written for this
// project: the AppsFlyer SDK refers to it, and the JVM's verifier (unlike Android's) must load it. It always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("licence verification is not available"));
    }
}
