/*
 * Draws a stage marker: two mirrored filled shapes in two shades that meet on the horizontal
 * centre line, with a grey text label centred below them. init reads sizes and colours from
 * resources, onSizeChanged rebuilds the shapes for the current width, and onDraw paints them.
 * Rotation is applied as a view animation, not in the drawing.
 */
package de.dravirix.app.seatmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;

import javax.inject.Inject;

public class StageIndicatorView extends View {

    @Inject
    L10NService l10NService;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path leftPart;
    private Path rightPart;
    private int leftColor;
    private int rightColor;

    private int innerWidth;
    private int innerHeight;

    private int outerWidth;
    private int outerHeight;

    private float rotate;
    private float distance;
    private int labelSize;

    private String labelText;

    public StageIndicatorView(Context context) {
        super(context);
        init();
    }

    public StageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Injection has to come first, because the label lookup below uses l10NService.
        Injector.INSTANCE.getApplicationComponent().inject(this);

        paint.setDither(true);
        paint.setAntiAlias(true);
        leftColor = getResources().getColor(R.color.foregroundDarkMantis);
        rightColor = getResources().getColor(R.color.foregroundMantis);

        innerHeight = getResources().getDimensionPixelSize(R.dimen.stage_indicator_inner_height);
        outerHeight = getResources().getDimensionPixelSize(R.dimen.stage_indicator_outer_height);

        innerWidth = getResources().getDimensionPixelOffset(R.dimen.stage_indicator_inner_width);
        outerWidth = getResources().getDimensionPixelOffset(R.dimen.stage_indicator_outer_width);

        labelSize = getResources().getDimensionPixelSize(R.dimen.stage_indicator_label);

        // Layout previews in edit mode take a fixed label instead of asking the localisation
        // service.
        if (!isInEditMode()) {
            labelText = l10NService.getString(R.string.ux_app_seatmap_stage);
        } else {
            labelText = "Bühne";
        }
    }

    public float getRotate() {
        return rotate;
    }

    /**
     * Animates from the previously stored angle to the new one around the view centre, and
     * setFillAfter keeps the final angle applied. The field is updated afterwards so the next call
     * starts from this angle.
     */
    public void setRotate(float rotate) {
        RotateAnimation animation = new RotateAnimation(this.rotate, rotate,
                getWidth() / 2, getHeight() / 2);
        animation.setFillAfter(true);
        setAnimation(animation);
        this.rotate = rotate;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Clearing the animation drops the applied rotation, while INVISIBLE keeps the view's layout
     * space.
     */
    public void hide() {
        clearAnimation();
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Both shapes share the centre line from the top down to innerHeight. With width 200,
        // inner 20x30 and outer 60x40, the left shape runs (100,0), (100,30), (80,30), (40,40) and
        // closes back to the top; the right shape mirrors it.
        float xCenter = getWidth() / 2f;
        leftPart = new Path();
        leftPart.moveTo(xCenter, 0);
        leftPart.lineTo(xCenter, innerHeight);
        leftPart.lineTo(xCenter - innerWidth, innerHeight);
        leftPart.lineTo(xCenter - outerWidth, outerHeight);
        leftPart.close();

        rightPart = new Path();
        rightPart.moveTo(xCenter, 0);
        rightPart.lineTo(xCenter, innerHeight);
        rightPart.lineTo(xCenter + innerWidth, innerHeight);
        rightPart.lineTo(xCenter + outerWidth, outerHeight);
        rightPart.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(leftColor);
        canvas.drawPath(leftPart, paint);

        paint.setColor(rightColor);
        canvas.drawPath(rightPart, paint);

        paint.setColor(Color.GRAY);
        paint.setTextSize(labelSize);
        float width = paint.measureText(labelText);
        float xCenter = getWidth() / 2f;
        // The text is centred by its measured width, and its baseline sits one label size below
        // the shapes; e.g. width 200 and text 50 wide give x 75.
        canvas.drawText(labelText, xCenter - (width / 2f), outerHeight + labelSize, paint);
    }
}
