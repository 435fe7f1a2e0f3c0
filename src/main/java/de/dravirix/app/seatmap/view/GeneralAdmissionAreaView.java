/*
 * Draws a general admission area as a view. Its path is copied from the area and shifted so that
 * the stroke-widened bounds start at the view origin, and getPosition returns that corner in map
 * coordinates for placement. onDraw fills the path only when isInvalid() returns
 * ValidViewEnum.VALID, then always strokes it with the stroke colour, reusing one paint for both
 * passes.
 */
package de.dravirix.app.seatmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import de.dravirix.app.R;
import de.dravirix.app.seatmap.model.GeneralAdmissionArea;

public class GeneralAdmissionAreaView extends SelectionView {

    private Paint                paint = new Paint();
    private Path                 path;
    private RectF                bounds;
    private final int            strokeWidth;
    private final int            fillColor;

    public GeneralAdmissionAreaView(final Context context, final GeneralAdmissionArea area) {
        super(context);

        strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.seatmap_seat_view_border_stroke_width);
        fillColor = context.getResources().getColor(R.color.seatmap_selection_view_fill_transparent);

        // The path is copied, so the shift below leaves the area's own path untouched.
        path = new Path(area.getPath());

        bounds = new RectF();
        path.computeBounds(bounds, true);
        // A negative inset grows the bounds by the stroke width on each side, which keeps the
        // outline stroke inside the view.
        bounds.inset(-strokeWidth, -strokeWidth);

        Matrix transformMatrix = new Matrix();
        transformMatrix.setTranslate(-bounds.left, -bounds.top);
        path.transform(transformMatrix);

        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (ValidViewEnum.VALID.equals(isInvalid())) {
            paint.setColor(getFillColor());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }

        paint.setColor(getStrokeColor());
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Each side adds twice the stroke width to the widened bounds before rounding.
        setMeasuredDimension(
                resolveSize(Math.round(bounds.width() + strokeWidth * 2), MeasureSpec.getMode(0)),
                resolveSize(Math.round(bounds.height() + strokeWidth * 2), MeasureSpec.getMode(0)));
    }

    @Override
    public PointF getPosition() {
        return new PointF(bounds.left, bounds.top);
    }

}
