/*
 * Checks under Robolectric that the string resource app_language, read through its R id, resolves
 * to "it".
 */
package de.dravirix.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's resources keep the fixed ids of the checked-in R classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {
    @Test
    public void appLanguageIsReadByItsFixedId() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("it", context.getString(R.string.app_language));
    }
}
