// Stand-in for a store-referrer add-on the AppsFlyer SDK can use (not served), written for this project: the JVM's
// verifier (unlike Android's) must load this type when AppsFlyer starts. Nothing here connects to a store.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
