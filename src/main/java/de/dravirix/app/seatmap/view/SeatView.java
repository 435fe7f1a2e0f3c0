/*
 * Draws one seat as a circle whose look follows the validity state kept in SelectionView: a fill
 * plus a check mark when VALID, an outline plus a cross when INVALID. The constructor fixes size
 * and placement from the Seat, onSizeChanged builds the mark paths for the measured size, and
 * onDraw chooses between them with one reused Paint.
 */
package de.dravirix.app.seatmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import de.dravirix.app.R;
import de.dravirix.app.seatmap.model.Seat;

public final class SeatView extends SelectionView {

    private final Paint paint = new Paint();
    private final int radius;
    private final PointF position;

    private final int borderStrokeWidth;
    private final int elementStrokeWidth;

    private Path checkMark;
    private Path cross;


    public SeatView(Context context, Seat seat, int radius) {
        super(context);

        borderStrokeWidth = context.getResources().getDimensionPixelSize(
                R.dimen.seatmap_seat_view_border_stroke_width);
        elementStrokeWidth = context.getResources().getDimensionPixelSize(
                R.dimen.seatmap_seat_view_element_stroke_width);

        setSelected(seat.isSelected());

        // Keeps half of the passed value as the drawn radius, e.g. 40 gives 20; integer division
        // means 41 also gives 20.
        this.radius = radius / 2;

        // Top-left corner chosen so the seat's coordinates land on the circle centre: seat x 100,
        // radius 20 and border 2 give x 78.
        position = new PointF(seat.getX() - this.radius - borderStrokeWidth,
                seat.getY() - this.radius - borderStrokeWidth);

        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Check mark corners are fractions of the view size; on a 44 px square it runs (7.9, 18.5)
        // to (18.5, 28.2) to (34.3, 11).
        float start1 = 0.18f;
        float end1 = 0.42f;

        float start2 = 0.42f;
        float end2 = 0.78f;

        float y1 = 0.42f;
        float y2 = 0.64f;
        float y3 = 0.25f;

        checkMark = new Path();
        checkMark.moveTo(start1 * w, y1 * h);
        checkMark.lineTo(end1 * w, y2 * h);
        checkMark.lineTo(end2 * w, y3 * h);

        float stepW = w / 4f;
        float startX = stepW;
        float endX = stepW * 3;

        float stepH = h / 4f;
        float startY = stepH;
        float endY = stepH * 3;
        cross = new Path();
        cross.moveTo(startX, startY);
        cross.lineTo(endX, endY);
        cross.moveTo(endX, startY);
        cross.lineTo(startX, endY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float cX = getWidth() / 2f, cY = getHeight() / 2f;

        // INVALID seats get no fill, so only the outline and the cross show.
        if (!(ValidViewEnum.INVALID.equals(isInvalid()))) {
            paint.setColor(getFillColor());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cX, cY, radius, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getStrokeColor());
        paint.setStrokeWidth(borderStrokeWidth);
        canvas.drawCircle(cX, cY, radius, paint);

        paint.setStrokeWidth(elementStrokeWidth);

        // ROW_ROULE_VALID has no case, so it gets fill and border but no mark. The null checks
        // cover draws before onSizeChanged has built the paths.
        switch (isInvalid()) {
            case VALID:
                if (null != checkMark) {
                    canvas.drawPath(checkMark, paint);
                }
                break;
            case INVALID:
                if (null != cross) {
                    canvas.drawPath(cross, paint);
                }
                break;
        }
    }

    @Override
    public PointF getPosition() {
        return position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs, because resolveSize with spec 0 (UNSPECIFIED) returns the
        // wanted size. That size is the diameter plus one border width per side, e.g. 2*20 + 2*2 =
        // 44, which leaves room for the stroke that straddles the circle edge.
        setMeasuredDimension(resolveSize((radius * 2) + (borderStrokeWidth * 2), 0),
                resolveSize((radius * 2) + (borderStrokeWidth * 2), 0));
    }

}
