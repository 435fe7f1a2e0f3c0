/*
 * Checks the crosshair colour each seat selection error gives. onDraw is called on a Canvas
 * subclass that records the paint colour of drawLine, and that colour is compared with the colour
 * resource. The plain Application in the config keeps the app's own start from running.
 */
package de.dravirix.app.seatmap.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.test.core.app.ApplicationProvider;

import de.dravirix.app.R;
import de.dravirix.app.seatmap.model.SeatMapSelectionError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The crosshair shows the seat selection's rule result: a row rule hint warns, a jacket seat violation is an error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrosshairViewTest {

    /**
     * Keeps the colour of the last line drawn; if onDraw draws no line, it stays 0.
     */
    private int drawnLineColor(CrosshairView view) {
        int[] color = new int[1];
        // A Canvas with no bitmap; only drawLine is intercepted.
        view.onDraw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                color[0] = paint.getColor();
            }
        });
        return color[0];
    }

    @Test
    public void selectionErrorSetsTheCrosshairColour() {
        Context context = ApplicationProvider.getApplicationContext();
        CrosshairView view = new CrosshairView(context);

        view.setCrosshairColor(SeatMapSelectionError.ROW_RULE_HINT);
        // Each call to setCrosshairColor changes what the next onDraw paints.
        assertEquals(context.getColor(R.color.smCrosshairWarn), drawnLineColor(view));

        view.setCrosshairColor(SeatMapSelectionError.JACKET_SEAT_RULE_VIOLATED);
        assertEquals(context.getColor(R.color.smCrosshairError), drawnLineColor(view));
    }
}
