/*
 * Lets Hilt generate the app-level dependency injection setup through its base class.
 */
package com.obsaza.user

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class BaseApplication : Hilt_BaseApplication(){

}
