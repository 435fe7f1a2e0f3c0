/*
 * Draws a fixed crosshair at the centre of its own area: a faint filled disc, a circle outline and
 * four short arms with a gap around the centre, coloured to show the current seat selection
 * result. Colours, stroke widths, radius and arm gap are read from resources once in init, which
 * both constructors call after creating the paint. setCrosshairColor maps a SeatMapSelectionError
 * to one of four colours and requests a redraw. show and hide only change visibility.
 */
package de.dravirix.app.seatmap.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import de.dravirix.app.R;
import de.dravirix.app.seatmap.model.SeatMapSelectionError;

/**
 * Transparente Crosshair, welche sich in der Mitte der Map befindet.
 *
 **/

public class CrosshairView extends View {
    private float radius;
    private int crosshairColor;
    private int neutralColor;
    private int okColor;
    private int warnColor;
    private int errorColor;
    private float lineOffset;
    private Paint paint;
    private int crossStrokeWidth;
    private int circleStrokeWidth;
    private ObjectAnimator shrinkAnimator;

    public CrosshairView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        init();
    }

    public CrosshairView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        init();
    }

    private void init(){
        okColor         = getResources().getColor(R.color.smCrosshairOk);
        warnColor       = getResources().getColor(R.color.smCrosshairWarn);
        errorColor      = getResources().getColor(R.color.smCrosshairError);
        neutralColor    = getResources().getColor(R.color.smCrosshairNeutral);

        crosshairColor  = neutralColor;

        crossStrokeWidth = getResources().getDimensionPixelSize(R.dimen.crosshair_cross_stroke_width);
        circleStrokeWidth = getResources().getDimensionPixelSize(R.dimen.crosshair_circle_stroke_width);

        // The resource holds a diameter, which is halved here to give the radius used for the
        // disc, the circle and the arm length.
        radius = getResources().getDimensionPixelSize(R.dimen.crosshair_diameter)/2f;
        lineOffset = getResources().getDimensionPixelSize(R.dimen.crosshair_line_offset);
}

    public void show() {
        // Visibility is left alone when the view is already visible.
        if(getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        // Pending animations are cleared before hiding, and INVISIBLE keeps the view's layout
        // space.
        clearAnimation();
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = getWidth()/2f;
        float centerY = getHeight()/2f;

        paint.setStyle(Paint.Style.FILL);
        // The disc is drawn first with a fixed low alpha so the arms and circle sit on top of it.
        paint.setARGB(42, 255, 255, 255);
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(crosshairColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(crossStrokeWidth);
        // Each arm is radius long and starts lineOffset from the centre; radius 20 and offset 5
        // give a left arm from centerX-25 to centerX-5.
        canvas.drawLine(centerX-radius-lineOffset, centerY, centerX-lineOffset, centerY, paint);
        canvas.drawLine(centerX+lineOffset, centerY, centerX+radius+lineOffset, centerY, paint);

        canvas.drawLine(centerX, centerY-radius-lineOffset, centerX, centerY-lineOffset, paint);
        canvas.drawLine(centerX, centerY+radius+lineOffset, centerX, centerY+lineOffset, paint);

        paint.setStrokeWidth(circleStrokeWidth);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public void setCrosshairColor(SeatMapSelectionError error) {
        // Switching on a null error throws NullPointerException, and any value not listed falls
        // back to the neutral colour.
        switch (error) {
            case NONE :
                this.crosshairColor = okColor;
                break;
            case NOT_ENOUGH_STANCES :
            case JACKET_SEAT_RULE_VIOLATED :
            case ARMAGEDDON_RULE_VIOLATED :
                this.crosshairColor = errorColor;
                break;
            case ROW_RULE_VIOLATED_GROUP_BY :
            case ROW_RULE_HINT :
            case ROW_RULE_VIOLATED_MAX :
            case ROW_RULE_VIOLATED_MIN :
            case ROW_RULE_VIOLATED :
                this.crosshairColor = warnColor;
                break;
            default :
                this.crosshairColor = neutralColor;
        }
        // invalidate schedules onDraw so the new colour appears.
        invalidate();
    }

}
