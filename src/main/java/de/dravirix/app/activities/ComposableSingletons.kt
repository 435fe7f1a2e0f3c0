/*
 * Holds the two composable lambdas of the license screen: the navigation icon and the body listing
 * the libraries in use.
 */
package de.dravirix.app.activities

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.mikepenz.aboutlibraries.ui.compose.DefaultChipColors
import com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults
import com.mikepenz.aboutlibraries.ui.compose.LibrariesContainer
import com.mikepenz.aboutlibraries.ui.compose.android.produceLibraries
import com.mikepenz.aboutlibraries.ui.compose.libraryColors
import de.dravirix.app.R

/**
 * produceLibraries returns state that fills in once library data is loaded, and the by delegate
 * recomposes the list when it changes. The padding from the enclosing layout goes after the
 * navigation bar padding, and the same accent-on-white chip colors are passed three times.
 */
@Suppress("ClassName")
internal object `ComposableSingletons$LicenseActivityKt` {
  // navigation icon of the license screen
  internal val `lambda$1812490153`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_out_black),
        contentDescription = null
        )
  }

  // content of the license screen: list of the used libraries
  internal val `lambda$795260334`: @Composable (PaddingValues) -> Unit = { innerPadding ->
    val libs by produceLibraries()
    LibrariesContainer(libs, Modifier.navigationBarsPadding().fillMaxSize().padding(innerPadding), colors =
        LibraryDefaults.libraryColors(colorResource(R.color.colorPrimaryDark),
        colorResource(R.color.colorOnPrimaryDark),
        DefaultChipColors(colorResource(R.color.colorAccent), colorResource(R.color.foregroundWhite)),
        DefaultChipColors(colorResource(R.color.colorAccent), colorResource(R.color.foregroundWhite)),
        DefaultChipColors(colorResource(R.color.colorAccent), colorResource(R.color.foregroundWhite)),
        colorResource(R.color.colorPrimaryDark),
        colorResource(R.color.colorOnPrimaryDark), colorResource(R.color.colorAccent)))
  }
}
