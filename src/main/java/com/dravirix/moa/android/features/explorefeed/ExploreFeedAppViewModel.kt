/*
 * Abstract ViewModel whose subclasses must implement create, pause and resume hooks plus an
 * error-screen origin setter.
 */
package com.dravirix.moa.android.features.explorefeed

import androidx.lifecycle.ViewModel

abstract class ExploreFeedAppViewModel : ViewModel() {
    abstract fun setCalledFromErrorScreen(isFromErrorScreen: Boolean)

    abstract fun onCreate()

    abstract fun onPause()

    abstract fun onResume(hasPushPermission: Boolean)

}
