/*
 * Shows onboarding in a dark-themed, edge-to-edge Compose screen. On creation it first checks that
 * the translation map is ready. If it is not, it logs an error and closes at once. Otherwise it
 * shows the onboarding workflow, which finishes the activity when it reports completion.
 */
package com.dravirix.moa.android.features.onboarding

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

import com.dravirix.moa.addon.AddonSDK
import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.features.onboarding.flow.OnboardingWorkflow

class OnboardingActivity : ComponentActivity() {
    private val logger = AndroidKLogger(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(SystemBarStyle.dark(Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        // Returning right after finish() skips setContent, so no onboarding UI is built without
        // translations.
        if (!AddonSDK.translationService().isTranslationMapInitialized()) {
            logger.e { "Translation map is not initialized, finishing OnboardingActivity" }
            finish()
            return
        }
        setContent {
            EDSAppTheme(darkTheme = true) {
                OnboardingWorkflow(
                    onOnboardingComplete = { finish() },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
