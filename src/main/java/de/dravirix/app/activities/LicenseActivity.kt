/*
 * Shows the licence screen with Jetpack Compose. After injection it reads the localized title
 * once, then sets a Material scaffold whose top bar carries that title and a close icon. The body
 * comes from the prepared lambda it is given.
 */
package de.dravirix.app.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import de.dravirix.app.dagger.Injector
import de.dravirix.app.l10n.L10NService
import javax.inject.Inject

/**
 * The open-source licence screen (section key and page link "ossVersion"): the app's libraries and their licences,
 * with a close icon; the screen's composables stand in `ComposableSingletons$LicenseActivityKt`.
 */
class LicenseActivity : AppCompatActivity() {

    @Inject
    lateinit var l10NService: L10NService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the title lookup, because reading the lateinit l10NService before it is
        // assigned throws.
        Injector.getApplicationComponent().inject(this)
        // Read once into a plain value that the content captures, so the title does not follow
        // later language changes while the screen lives.
        val title = l10NService.getString(TITLE_KEY)
        setContent {
            MaterialTheme {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { Text(title) },
                            navigationIcon = {
                                IconButton(onClick = { finish() }, content = `ComposableSingletons$LicenseActivityKt`.`lambda$1812490153`)
                            }
                        )
                    },
                    content = `ComposableSingletons$LicenseActivityKt`.`lambda$795260334`
                )
            }
        }
    }

    private companion object {
        const val TITLE_KEY = "ossVersion"
    }
}
